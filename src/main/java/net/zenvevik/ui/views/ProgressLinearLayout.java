package net.zenvevik.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.HashSet;
import java.util.Set;

/**
 * LinearLayout that shows a centred progress indicator instead of its content while loading.
 */
public class ProgressLinearLayout extends LinearLayout {
    private final Set<View> hiddenChildren = new HashSet<>();
    private ProgressBar progressBar;

    public ProgressLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loading hides (GONE) the visible children; when it ends they are shown again, unless their
     * visibility was changed meanwhile.
     */
    public void setLoading(boolean loading) {
        if (loading) {
            if (progressBar == null) {
                progressBar = new ProgressBar(getContext());
                // The weight gives it the space the hidden children leave; gravity centres it across.
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f);
                params.gravity = Gravity.CENTER;
                addView(progressBar, params);
            }
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != progressBar && child.getVisibility() == VISIBLE) {
                    hiddenChildren.add(child);
                    child.setVisibility(GONE);
                }
            }
            progressBar.setVisibility(VISIBLE);
        } else if (progressBar != null) {
            progressBar.setVisibility(GONE);
            for (View child : hiddenChildren) {
                if (child.getVisibility() == GONE) {
                    child.setVisibility(VISIBLE);
                }
            }
            hiddenChildren.clear();
        }
    }
}
