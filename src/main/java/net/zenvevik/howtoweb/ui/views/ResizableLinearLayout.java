package net.zenvevik.howtoweb.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout that reports the soft keyboard: with an adjustResize window the layout shrinks
 * when the keyboard shows and grows back when it hides.
 */
public class ResizableLinearLayout extends LinearLayout {

    private OnSoftKeyboardListener onSoftKeyboardListener;

    public ResizableLinearLayout(Context context) {
        super(context);
    }

    public ResizableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSoftKeyboardListener(OnSoftKeyboardListener listener) {
        this.onSoftKeyboardListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first layout (old height 0) and width changes such as rotation are not keyboard
        // changes.
        if (onSoftKeyboardListener == null || oldh == 0 || w != oldw) {
            return;
        }
        // Posted, so listeners that change views do not do so in the middle of this layout pass.
        final OnSoftKeyboardListener listener = onSoftKeyboardListener;
        if (h < oldh) {
            post(listener::onShown);
        } else if (h > oldh) {
            post(listener::onHidden);
        }
    }

    public interface OnSoftKeyboardListener {
        void onShown();

        void onHidden();
    }
}
