package com.sybelix.customer.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.sybelix.customer.data.bean.base.AppInfo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Locale;

/**
 * Helpers about the app and the device: its version, locale and process, the keyboard, text
 * length and sending a message to a page's handler.
 */
public class ActivityUtil {

    private ActivityUtil() {
    }

    /** Version name and code and the channel of the installed app. */
    public static AppInfo getAppInfo(Context context) {
        AppInfo info = new AppInfo();
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info.setVersionName(pi.versionName);
            info.setVersionCode(pi.versionCode);
        } catch (Exception e) {
            info.setVersionName("");
        }
        info.setAppChannel("official");
        return info;
    }

    public static String getLocale() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage() + "-" + locale.getCountry();
    }

    /** Name of the process with this pid, from /proc; null if it can't be read. */
    public static String getProcessName(int pid) {
        try {
            BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String name = reader.readLine();
            reader.close();
            return name == null ? null : name.trim().replace("\u0000", "");
        } catch (Exception e) {
            return null;
        }
    }

    /** Name of the current process; the package name when the system doesn't tell. */
    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo p : am.getRunningAppProcesses()) {
                if (p.pid == pid) {
                    return p.processName;
                }
            }
        }
        return context.getPackageName();
    }

    /** The device's maker and model. */
    public static DeviceInfo getDeviceInfo(Context context) {
        return new DeviceInfo(Build.MANUFACTURER, Build.MODEL);
    }

    public static class DeviceInfo {
        private final String manufacturer;
        private final String model;

        DeviceInfo(String manufacturer, String model) {
            this.manufacturer = manufacturer;
            this.model = model;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public String getModel() {
            return model;
        }
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Length counting each non-ASCII character as two. */
    public static int calculateLength(String text) {
        int len = 0;
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                len += text.charAt(i) < 128 ? 1 : 2;
            }
        }
        return len;
    }

    public static void sendMessage(Handler handler, Message message) {
        if (handler != null) {
            handler.sendMessage(message);
        }
    }
}
