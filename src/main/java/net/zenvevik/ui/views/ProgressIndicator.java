package net.zenvevik.ui.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.HashSet;
import java.util.Set;

/**
 * The loading state that the Progress* layouts share: a progress indicator shown instead of the
 * layout's content. Loading hides the visible children; when it ends they are shown again, unless
 * their visibility was changed meanwhile.
 */
final class ProgressIndicator {

    /** Places the progress indicator in its layout, the first time it is needed. */
    interface Placement {
        void place(ProgressBar progressBar);
    }

    private final ViewGroup layout;
    private final int hiddenVisibility;
    private final Set<View> hiddenChildren = new HashSet<>();
    private ProgressBar progressBar;

    ProgressIndicator(ViewGroup layout, int hiddenVisibility) {
        this.layout = layout;
        this.hiddenVisibility = hiddenVisibility;
    }

    void setLoading(boolean loading, Placement placement) {
        if (loading) {
            if (progressBar == null) {
                progressBar = new ProgressBar(layout.getContext());
                placement.place(progressBar);
            }
            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                if (child != progressBar && child.getVisibility() == View.VISIBLE) {
                    hiddenChildren.add(child);
                    child.setVisibility(hiddenVisibility);
                }
            }
            progressBar.setVisibility(View.VISIBLE);
        } else if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
            for (View child : hiddenChildren) {
                if (child.getVisibility() == hiddenVisibility) {
                    child.setVisibility(View.VISIBLE);
                }
            }
            hiddenChildren.clear();
        }
    }
}
