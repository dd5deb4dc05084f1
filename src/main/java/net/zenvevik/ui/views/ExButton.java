package net.zenvevik.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button of the app's layouts; its look comes from the layout attributes.
 */
public class ExButton extends Button {
    public ExButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
