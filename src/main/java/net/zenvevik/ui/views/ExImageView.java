package net.zenvevik.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView of the app's layouts; its look comes from the layout attributes.
 */
public class ExImageView extends ImageView {
    public ExImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
