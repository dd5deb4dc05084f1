/*
 * Passes the loading flag to a ProgressIndicator made with INVISIBLE, and gives it a callback that
 * adds the progress bar it receives, at its own size, centred in this layout.
 */
package net.zenvevik.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that shows a centred progress indicator instead of its content while loading.
 */
public class ProgressRelativeLayout extends RelativeLayout {
    private final ProgressIndicator progressIndicator = new ProgressIndicator(this, INVISIBLE);

    public ProgressRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoading(boolean loading) {
        progressIndicator.setLoading(loading, progressBar -> {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // CENTER_IN_PARENT centres the bar on both axes, so no weight or gravity is needed
            // here.
            params.addRule(CENTER_IN_PARENT);
            addView(progressBar, params);
        });
    }
}
