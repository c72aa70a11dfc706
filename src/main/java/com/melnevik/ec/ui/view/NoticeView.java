/*
 * NoticeView is a banner that asks the user to turn on notifications. It checks the permission
 * once, when it is built. If notifications are already on, it hides itself and inflates nothing.
 * Otherwise it shows an open button that goes to the settings screen and a close button that hides
 * the banner.
 */
package com.melnevik.ec.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.growingio.android.sdk.track.log.Logger;

import app.res.LayoutRes;
import app.res.ResourceIds;

import app.util.PermissionUtils;

/**
 * 通知权限提示
 */
public class NoticeView extends LinearLayout {

    public NoticeView(Context context) {
        super(context);
        init(context);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The check runs only at construction; coming back from settings does not re-check within
        // this instance.
        if (PermissionUtils.isNotificationEnabled(context)) {
            setVisibility(View.GONE);
            return;
        }
        View view = LayoutInflater.from(context).inflate(LayoutRes.view_notice, this, true);
        // The click is reported to ViewClickInjector first, then the system notification settings
        // are opened.
        view.findViewById(ResourceIds.tv_open).setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            PermissionUtils.openNotificationSettings(context);
        });
        view.findViewById(ResourceIds.iv_close).setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            // Hiding lasts only for this view instance; nothing is stored, so a newly built
            // NoticeView shows again while notifications stay off.
            setVisibility(View.GONE);
            Logger.d("[GenerateDynamicMethod]", "lambda$init$1$GIO0");
        });
    }
}
