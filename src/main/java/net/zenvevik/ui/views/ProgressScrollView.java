package net.zenvevik.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ScrollView;

/**
 * ScrollView that shows a centred progress indicator instead of its content while loading.
 */
public class ProgressScrollView extends ScrollView {
    private final ProgressIndicator progressIndicator = new ProgressIndicator(this, INVISIBLE);

    public ProgressScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoading(boolean loading) {
        progressIndicator.setLoading(loading, progressBar -> {
            // addView allows a ScrollView one child only; the content stays child 0, which is the
            // one ScrollView scrolls.
            addViewInLayout(progressBar, -1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            requestLayout();
        });
    }
}
