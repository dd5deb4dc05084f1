/*
 * Holds one tag label for a contact card; its type constant only chooses which background drawable
 * the tag shows.
 */
package net.zenvevik.howtoweb.ui.viewmodels;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import net.zenvevik.howtoweb.R;

public class ItemTagMineViewModel {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_SPECIAL = 1;

    private final Context context;
    private final int type;
    private final String domain;

    public ItemTagMineViewModel(Context context, int type, String domain) {
        this.context = context;
        this.type = type;
        this.domain = domain;
    }

    public String getDomain() {
        return domain;
    }

    /**
     * TYPE_NORMAL gets the selected-tag background, and any other value, TYPE_SPECIAL included,
     * gets the special one. The drawable is looked up anew on every call.
     */
    public Drawable getBackground(){
        return type == TYPE_NORMAL ? ContextCompat.getDrawable(context, R.drawable.bg_tag_mine_selected) : ContextCompat.getDrawable(context, R.drawable.bg_tag_special);
    }

}
