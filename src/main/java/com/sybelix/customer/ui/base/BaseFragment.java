/*
 * Base for the app's fragments. onCreateView builds the view once and returns that same instance
 * on every later call. Futures attached during the fragment's life are cancelled in onDestroy, and
 * in-app broadcasts for the registered actions go to handleIntent. Subclasses fill in the three
 * init hooks and may override handleIntent and the scroll callbacks.
 */
package com.sybelix.customer.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sybelix.customer.scrolltab.ScrollTabHolder;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the customer fragments. The first onCreateView builds the frame with initBaseViews, then
 * initLayout fills it and initViews wires it; later ones (a tab attached again) return that view.
 * Futures given to attachDestroyFutures are cancelled with the fragment; broadcasts registered
 * with registerAction reach handleIntent.
 */
public abstract class BaseFragment extends Fragment implements ScrollTabHolder {

    protected boolean mNetOption;

    /**
     * Filled by attachDestroyFutures and emptied in onDestroy after each entry is cancelled; null
     * futures are never added.
     */
    private final List<AgnettyFuture> mFutures = new ArrayList<AgnettyFuture>();

    private BroadcastReceiver mReceiver;

    /**
     * Collects every action passed to registerAction, so the single receiver always listens for
     * all of them together.
     */
    private final IntentFilter mFilter = new IntentFilter();

    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The init hooks run only on the first call, so a fragment whose view is destroyed and
        // recreated keeps its widgets and their state instead of being rebuilt.
        if (mView == null) {
            mView = initBaseViews();
            initLayout();
            initViews();
        }
        return mView;
    }

    protected abstract View initBaseViews();

    protected abstract void initLayout();

    protected abstract void initViews();

    /**
     * Null before the fragment is attached; the host must be a BaseFragmentActivity or the cast
     * throws ClassCastException.
     */
    public BaseFragmentActivity getBaseFragmentActivity() {
        return (BaseFragmentActivity) getActivity();
    }

    public void attachDestroyFutures(AgnettyFuture future) {
        if (future != null) {
            mFutures.add(future);
        }
    }

    public void registerAction(String action) {
        mFilter.addAction(action);
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getActivity());
        // The old receiver is dropped and a new one registered with the grown filter, so the
        // manager sees the full action list rather than only what the filter held at the earlier
        // registration.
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

    /**
     * No-op by default; receives every broadcast matching a registered action, delivered on the
     * main thread by LocalBroadcastManager.
     */
    protected void handleIntent(Intent intent) {
    }

    /** The holder the page reports its scrolling to. */
    protected ScrollTabHolder mScrollTabHolder;

    public void setScrollTabHolder(ScrollTabHolder holder) {
        mScrollTabHolder = holder;
    }

    /**
     * Empty defaults, so fragments that take no part in tab scrolling need not implement the
     * holder's methods.
     */
    @Override
    public void adjustScroll(int scrollHeight) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount,
            int pagerPosition) {
    }

    /**
     * Futures are cancelled here rather than when the view goes, which fits keeping the view
     * itself across recreation.
     */
    @Override
    public void onDestroy() {
        for (AgnettyFuture future : mFutures) {
            future.cancel();
        }
        mFutures.clear();
        // Unregisters only while still attached to an activity, and clears the field so the
        // receiver is never unregistered twice.
        if (mReceiver != null && getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        super.onDestroy();
    }
}
