/*
 * Supplies the three pages of the message center and their tab titles. Each page is a fresh
 * ConversationListFragment that is told which list to show through its arguments.
 */
package net.zenvevik.howtoweb.ui.chat;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class MessageCenterPagerAdapter extends FragmentStatePagerAdapter {

    public MessageCenterPagerAdapter(FragmentManager fm, MessageCenterFragment messageCenterFragment) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Position maps one-to-one onto list type; any position outside 0 to 2 falls back to list
        // type 0.
        int listType = 0;
        switch (position) {
            case 0:
                listType = 0;
                break;
            case 1:
                listType = 1;
                break;
            case 2:
                listType = 2;
                break;
        }
        ConversationListFragment conversationListFragment = new ConversationListFragment();
        Bundle bundle = new Bundle();
        // Stored in the fragment's arguments, which Android keeps when the page fragment is
        // recreated.
        bundle.putInt("ARG_LIST_TYPE", listType);
        conversationListFragment.setArguments(bundle);
        return conversationListFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        switch (position) {
            case 0:
                // The newline splits each title over two lines in its tab; a position outside 0 to
                // 2 yields an empty title.
                title = "You want\nto meet";
                break;
            case 1:
                title = "Active\nconversations";
                break;
            case 2:
                title = "Want\nto meet you";
                break;
        }
        return title;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
