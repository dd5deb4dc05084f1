package net.zenvevik.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import java.util.HashSet;
import java.util.Set;

/**
 * ScrollView that shows a centred progress indicator instead of its content while loading.
 */
public class ProgressScrollView extends ScrollView {
    private final Set<View> hiddenChildren = new HashSet<>();
    private ProgressBar progressBar;

    public ProgressScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loading makes the visible children invisible; when it ends they are shown again, unless their
     * visibility was changed meanwhile.
     */
    public void setLoading(boolean loading) {
        if (loading) {
            if (progressBar == null) {
                progressBar = new ProgressBar(getContext());
                // addView allows a ScrollView one child only; the content stays child 0, which is
                // the one ScrollView scrolls.
                addViewInLayout(progressBar, -1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                requestLayout();
            }
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != progressBar && child.getVisibility() == VISIBLE) {
                    hiddenChildren.add(child);
                    child.setVisibility(INVISIBLE);
                }
            }
            progressBar.setVisibility(VISIBLE);
        } else if (progressBar != null) {
            progressBar.setVisibility(GONE);
            for (View child : hiddenChildren) {
                if (child.getVisibility() == INVISIBLE) {
                    child.setVisibility(VISIBLE);
                }
            }
            hiddenChildren.clear();
        }
    }
}
