/*
 * Registers this device's JPush alias and tags and retries them when JPush reports a timeout.
 * setAlias and setTag validate their input with JpushTools, store the Context and post a message
 * to mHandler. The handler calls JPushInterface.setAliasAndTags, and the matching callback logs
 * the result code. On code 6002 the callback reposts the same alias or tag set 60 seconds later if
 * JpushTools reports a connection, so repeated timeouts retry once a minute. The handler and both
 * callbacks read the stored context, so one of the setters must run before any message is handled.
 */
package com.sybelix.customer.jpush;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 推送工具类
 */
public class JpushUtils {
    private final String TAG = "jpush";
    private static JpushUtils instance = null;
    private static final Object lock = new Object();

    public JpushUtils() {}

    /**
     * Creates the shared instance on the first call; the second null check inside the lock stops
     * two threads that both saw null from each building one.
     */
    public static JpushUtils getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new JpushUtils();
                }
            }
        }
        return instance;
    }

    /**
     * These are the message codes handleMessage switches on: obj holds a String for MSG_SET_ALIAS
     * and a Set<String> for MSG_SET_TAGS.
     */
    private static final int MSG_SET_ALIAS = 2;
    private static final int MSG_SET_TAGS = 1;

    /**
     * Handler() takes the Looper of the thread that constructs this object, so both the setter
     * calls and the timeout retries run on that thread.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            case MSG_SET_TAGS:
                Log.d(TAG, "Set tags in handler.");
                // The alias argument is null, so this call passes only the tag set, and
                // mTagsCallback handles the result.
                JPushInterface.setAliasAndTags(context, null, (Set<String>) msg.obj, mTagsCallback);
                break;

            case MSG_SET_ALIAS:
                Log.d(TAG, "Set alias in handler.");
                JPushInterface.setAliasAndTags(context, (String) msg.obj, null, mAliasCallback);
                break;

            default:
                Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
            case 0:
                logs = "Set tag and alias success";
                Log.i(TAG, logs);
                break;

            // 6002 is the timeout code; any other nonzero code is logged as an error and never
            // retried.
            case 6002:
                logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                Log.i(TAG, logs);
                if (JpushTools.isConnected(context)) {
                    // 1000 * 60 = 60,000 ms; the alias that JPush returned to the callback is
                    // posted again.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                } else {
                    Log.i(TAG, "No network");
                }
                break;

            default:
                logs = "Failed with errorCode = " + code;
                Log.e(TAG, logs);
            }
        }

    };
    private final TagAliasCallback mTagsCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
            case 0:
                logs = "Set tag and alias success";
                Log.i(TAG, logs);
                break;

            case 6002:
                logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                Log.i(TAG, logs);
                if (JpushTools.isConnected(context)) {
                    // The tag set that JPush returned is reposted after the same 60,000 ms delay.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_TAGS, tags), 1000 * 60);
                } else {
                    Log.i(TAG, "No network");
                }
                break;

            default:
                logs = "Failed with errorCode = " + code;
                Log.e(TAG, logs);
            }
        }

    };
    /**
     * Written by each setter and read later on the handler thread, so the most recent caller's
     * context is the one used.
     */
    private Context context;

    /**
     * 设置别名
     */
    public void setAlias(Context context, String alias) {
        this.context = context;
        // An alias that fails validation is dropped without a log entry, and no message is posted.
        if (JpushTools.isValidTagAndAlias(alias)) {
            Log.d(TAG, alias);
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
        }

    }

    /**
     * 绑定标签
     */
    public void setTag(Context context, String tag) {
        this.context = context;
        // tag must not be null; for example "vip,north,vip" splits into three items, and the
        // LinkedHashSet keeps [vip, north] in first-seen order.
        String[] sArray = tag.split(",");
        Set<String> tagSet = new LinkedHashSet<String>();
        for (String sTagItme : sArray) {
            // A single invalid item aborts the whole call, so no tags are sent at all.
            if (!JpushTools.isValidTagAndAlias(sTagItme)) {
                return;
            }
            tagSet.add(sTagItme);
        }
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TAGS, tagSet));

    }
}
