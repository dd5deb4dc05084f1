package net.zenvevik.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * LinearLayout that shows a centred progress indicator instead of its content while loading.
 */
public class ProgressLinearLayout extends LinearLayout {
    // GONE rather than INVISIBLE, so the weighted indicator takes the space the children leave.
    private final ProgressIndicator progressIndicator = new ProgressIndicator(this, GONE);

    public ProgressLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoading(boolean loading) {
        progressIndicator.setLoading(loading, progressBar -> {
            // The weight gives it the space the hidden children leave; gravity centres it across.
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f);
            params.gravity = Gravity.CENTER;
            addView(progressBar, params);
        });
    }
}
