package net.zenvevik.howtoweb.utils;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.concurrent.atomic.AtomicBoolean;

import net.zenvevik.howtoweb.R;
import net.zenvevik.ui.views.ExEditText;

public class ExEditTextHelper {

    public static final String KEY_HAS_ERRORS = "KEY_HAS_ERRORS";

    /**
     * Use this helper method to set changing error text color and left icon drawable for passed
     * {@link ExEditText} field. You may as well set custom error text via
     * {@link ExEditText#setError(CharSequence)}.
     *
     * @param editText in which to set new error.
     * @param errorDrawable shown as left icon on errored {@code editText}.
     * @param defaultDrawable default left icon instead of {@code errorDrawable}.
     */
    public static void setEditTextError(final ExEditText editText, Drawable errorDrawable,
                                        final Drawable defaultDrawable) {
        // Atomic only as a mutable holder the anonymous watcher can flip; the reset runs once, on
        // the first edit after an error was shown.
        final AtomicBoolean errorShown = new AtomicBoolean(false);
        if (!editText.isValid()) {
            errorShown.set(true);
            editText.setTextColor(ContextCompat.getColor(editText.getContext(), R.color.red_error));
            editText.setCompoundDrawablesWithIntrinsicBounds(errorDrawable, null, null, null);
        }
        // Every call adds another watcher and none is ever removed, so repeated calls stack
        // listeners on the same field.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (errorShown.get()) {
                    errorShown.set(false);
                    editText.setTextColor(
                            ContextCompat.getColor(editText.getContext(),
                                    R.color.color_primary_dark));
                    editText.setCompoundDrawablesWithIntrinsicBounds(defaultDrawable, null, null, null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * Also clears the error text; unlike setEditTextError it adds no listener and ignores whether
     * the field is valid.
     */
    public static void resetEditTextError(final ExEditText editText, final Drawable defaultDrawable) {
        editText.setError(null);
        editText.setTextColor(
                ContextCompat.getColor(editText.getContext(), R.color.color_primary_dark));
        editText.setCompoundDrawablesWithIntrinsicBounds(defaultDrawable, null, null, null);
    }
}
