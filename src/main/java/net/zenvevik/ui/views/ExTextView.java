package net.zenvevik.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView of the app's layouts; its look comes from the layout attributes.
 */
public class ExTextView extends TextView {
    public ExTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
