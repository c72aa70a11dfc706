/*
 * Builds an ACTION_SEND text intent and opens the system chooser from the held activity. After
 * release drops the activity, share does nothing.
 */
package com.sybelix.customer.ui.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares a link with a text through the system's share sheet.
 */
public class ShareHelper {

    private Activity mActivity;

    public ShareHelper(Activity activity) {
        mActivity = activity;
    }

    public void share(String url, String content, String title) {
        if (mActivity == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        // Content and URL go into one text separated by a space; for example, content "Try this"
        // and url "u" become "Try this u".
        send.putExtra(Intent.EXTRA_TEXT, content + " " + url);
        mActivity.startActivity(Intent.createChooser(send, title));
    }

    public void release() {
        mActivity = null;
    }
}
