/*
 * Holds a title and message and shows them in one of three ways chosen by displayMode.
 */
package app.picker;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.zhihu.matisse.internal.ui.widget.IncapableDialog;

public class IncapableNotifier {

    private String title;
    /**
     * No code in this class assigns displayMode or title after construction, so they stay 0 and
     * null and show2 uses the toast branch.
     */
    private int displayMode = 0;
    private String message;
    public IncapableNotifier(String message) {
        this.message = message;
    }


    public static void show2(Context context, IncapableNotifier notifier) {
        if (notifier == null) return;
        if (notifier.displayMode == 1) {
            //Dialog
            IncapableDialog.newInstance(notifier.title, notifier.message).
                    show(((FragmentActivity)context).getSupportFragmentManager(),
                            IncapableDialog.class.getName());
        } else if (notifier.displayMode == 2) {
            // mode 2 shows nothing
        } else {
            //Toast
            Toast.makeText(context, notifier.message, Toast.LENGTH_SHORT).show();
        }
    }
}
