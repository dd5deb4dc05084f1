/*
 * Supplies the agenda pager's four pages, one AgendaListFragment per day and track pair, told
 * which pair to show by its arguments. Pages 0 and 1 are day 1 and pages 2 and 3 are day 2, with
 * track 1 on even pages and track 2 on odd ones. Titles name the track, so each name appears once
 * per day.
 */
package net.zenvevik.howtoweb.ui.agenda;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

import net.zenvevik.howtoweb.models.Track;

public class AgendaPagerAdapter extends FragmentStatePagerAdapter {

    private List<Track> tracks;

    public AgendaPagerAdapter(FragmentManager fm, List<Track> tracks) {
        super(fm);
        this.tracks = tracks;
    }

    @Override
    public Fragment getItem(int position) {
        // Filled from the position: day = position / 2 + 1, track = position % 2 + 1, e.g.
        // position 3 gives day 2, track 2.
        Bundle arguments = new Bundle();

        switch (position) {
            case 0:
                arguments.putInt("ARG_EVENT_DAY", 1);
                arguments.putInt("ARG_EVENT_TRACK", 1);
                break;
            case 1:
                arguments.putInt("ARG_EVENT_DAY", 1);
                arguments.putInt("ARG_EVENT_TRACK", 2);
                break;
            case 2:
                arguments.putInt("ARG_EVENT_DAY", 2);
                arguments.putInt("ARG_EVENT_TRACK", 1);
                break;
            case 3:
                arguments.putInt("ARG_EVENT_DAY", 2);
                arguments.putInt("ARG_EVENT_TRACK", 2);
                break;
        }

        // A new fragment each call; FragmentStatePagerAdapter keeps and restores the state of
        // pages it destroys.
        Fragment fragment = new AgendaListFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any position outside 0 to 3 gets an empty title, though getCount keeps the pager within
        // that range.
        String title = "";
        switch (position) {
            case 0:
                title = "Studio";
                break;
            case 1:
                title = "Atelier";
                break;
            case 2:
                title = "Studio";
                break;
            case 3:
                title = "Atelier";
                break;
        }
        return title;
    }

    @Override
    public int getCount() {
        // Fixed at two days times two tracks, matching the cases in getItem and getPageTitle.
        return 4;
    }
}
