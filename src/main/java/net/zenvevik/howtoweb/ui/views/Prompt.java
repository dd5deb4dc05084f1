/*
 * Static helpers that build and show an AlertDialog titled with the app name. The two alert
 * overloads differ only in taking a message resource id or a plain string, and both dismiss on OK
 * or cancel. retry offers retry and cancel buttons.
 */
package net.zenvevik.howtoweb.ui.views;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import net.zenvevik.core.functions.Action0;
import net.zenvevik.howtoweb.R;

public class Prompt {
    public static void alert(Context context, int message) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setNeutralButton(R.string.btn_ok, (dialog, which) -> dialog.dismiss())
                .setOnCancelListener(dialog -> dialog.dismiss())
                .create()
                .show();
    }

    public static void alert(Context context, String message) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setNeutralButton(R.string.btn_ok, (dialog, which) -> dialog.dismiss())
                .setOnCancelListener(dialog -> dialog.dismiss())
                .create()
                .show();
    }

    /**
     * The negative button and cancelling the dialog (back press or outside tap) both run onCancel,
     * so it is the one place to handle giving up. Both actions must be non-null once their path is
     * reached.
     */
    public static void retry(Context context, int message, Action0 onRetry, Action0 onCancel) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setPositiveButton(R.string.retry, (dialog, which) -> onRetry.run())
                .setNegativeButton(R.string.cancel, (dialog, which) -> onCancel.run())
                .setOnCancelListener(dialog -> onCancel.run())
                .create()
                .show();
    }
}
