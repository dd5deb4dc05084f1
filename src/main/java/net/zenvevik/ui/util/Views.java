package net.zenvevik.ui.util;

import android.support.annotation.IdRes;
import android.view.View;

public final class Views {
    private Views() {
    }

    /**
     * findViewById with the cast done by the caller's type.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findById(View view, @IdRes int id) {
        return (T) view.findViewById(id);
    }
}
