/*
 * Hands loading changes to a ProgressIndicator that hides children as INVISIBLE, so they keep
 * their space, and adds the progress bar centred.
 */
package net.zenvevik.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * FrameLayout that shows a centred progress indicator instead of its content while loading.
 */
public class ProgressFrameLayout extends FrameLayout {
    private final ProgressIndicator progressIndicator = new ProgressIndicator(this, INVISIBLE);

    public ProgressFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoading(boolean loading) {
        // The placement lambda runs only when the bar is first created.
        progressIndicator.setLoading(loading, progressBar -> addView(progressBar,
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)));
    }
}
