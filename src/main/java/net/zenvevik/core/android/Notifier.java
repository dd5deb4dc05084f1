/*
 * Static helpers that show a short or long Toast, an alert with only an OK button, or a prompt
 * whose OK button runs a callback.
 */
package net.zenvevik.core.android;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import net.zenvevik.core.functions.Action0;

/**
 * Toasts and simple dialogs.
 */
public final class Notifier {
    private Notifier() {
    }

    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void toastLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void alert(Context context, String message) {
        // Passing null as the OK listener leaves the button to do nothing more than dismiss the
        // dialog.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * onOk runs only when OK is pressed; cancel and back just close the dialog.
     */
    public static void prompt(Context context, String message, Action0 onOk) {
        // The callback is captured by the click lambda, so onOk is only called, and only read,
        // when OK is pressed.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onOk.run())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
