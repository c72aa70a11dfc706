/*
 * Keeps at most one spinner dialog in a static field. show() always calls dismiss() first, and
 * dismiss() is the only code here that closes the dialog.
 */
package app.loading;

import android.app.Dialog;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import app.core.AppContext;

/**
 * The one loading indicator: a spinner dialog over the activity on top. show() replaces any
 * spinner already showing; dismiss() hides it. Both run on the main thread.
 */
public final class LoadingHelper {

    /**
     * Holds the activity the dialog was built on until dismiss() clears it.
     */
    private static Dialog dialog;

    public static void show() {
        dismiss();
        FragmentActivity activity = AppContext.getTopActivity();
        // The earlier dialog is already gone at this point, so with no usable activity nothing is
        // showing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        // Back presses and outside taps cannot close it, so every show() needs a matching
        // dismiss().
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    private LoadingHelper() {
    }
}
