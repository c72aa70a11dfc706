/*
 * Builds a fresh text-only popup on every show. A click closes it and then runs the copy action,
 * if one is set.
 */
package popup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.callback.ActionCallback;
import app.res.StringIds;

/**
 * A small action menu shown above a long-pressed view; it offers "copy", which runs the copy
 * action and closes the menu.
 */
public class ActionPopup {

    private ActionCallback copyAction;
    private PopupWindow window;

    public void setCopyAction(ActionCallback copyAction) {
        this.copyAction = copyAction;
    }

    public void show(View anchor) {
        TextView copyView = new TextView(anchor.getContext());
        copyView.setText(StringIds.copy);
        copyView.setTextColor(Color.WHITE);
        // Ten density-independent pixels: at density 2.0 that is 20 px at the sides and 10 px
        // above and below.
        int padding = (int) (10 * anchor.getResources().getDisplayMetrics().density);
        copyView.setPadding(padding, padding / 2, padding, padding / 2);
        copyView.setOnClickListener(v -> {
            window.dismiss();
            if (copyAction != null) {
                copyAction.onAction();
            }
        });
        // Focusable, so the popup takes input focus while it is open.
        window = new PopupWindow(copyView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.DKGRAY));
        // Offset right by half the anchor's width and up by its height, so the menu's top lines up
        // with the anchor's top, starting from the anchor's centre.
        window.showAsDropDown(anchor, anchor.getWidth() / 2, -anchor.getHeight(), Gravity.START);
    }
}
