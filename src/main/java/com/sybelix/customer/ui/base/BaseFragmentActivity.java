/*
 * Same broadcast scheme as BaseFragment at the activity level: registerReceiverAction grows one
 * filter and re-registers a single receiver for it. handleIntent receives each match, and
 * onDestroy unregisters the receiver.
 */
package com.sybelix.customer.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Base of the pages that host fragments. Same hooks as BaseActivity; in addition it listens for
 * in-app broadcasts registered with registerReceiverAction and hands each to handleIntent.
 */
public abstract class BaseFragmentActivity extends BaseActivity {

    private BroadcastReceiver mReceiver;

    private final IntentFilter mFilter = new IntentFilter();

    /**
     * Each call replaces the receiver, so one registration covers every action added so far and
     * there is never more than one receiver.
     */
    public void registerReceiverAction(String action) {
        mFilter.addAction(action);
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        if (mReceiver != null) {
            manager.unregisterReceiver(mReceiver);
        }
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                handleIntent(intent);
            }
        };
        manager.registerReceiver(mReceiver, mFilter);
    }

    protected void handleIntent(Intent intent) {
    }

    /**
     * Unregistering before super.onDestroy stops broadcasts reaching a page that is being
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        super.onDestroy();
    }
}
