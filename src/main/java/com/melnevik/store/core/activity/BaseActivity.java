/*
 * Base screen that sets the status bar style, lets a subclass configure fragment handling, then
 * hosts every page in one FrameLayout built in code, and records whether the activity is between
 * onStart and onStop.
 */
package com.melnevik.store.core.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.melnevik.store.core.fragment.BaseFragment;

import app.util.StatusBarUtil;

import app.res.ResourceIds;

public abstract class BaseActivity extends MySupportActivity {

    FrameLayout container;
    /**
     * Starts true before the first onStart; onStart sets it and onStop clears it.
     */
    public boolean started = true;

    public abstract void setupFragmentation();

    public abstract BaseFragment createRootFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarDefault(this);
        setupFragmentation();
        initContainer(savedInstanceState);
    }

    private void initContainer(Bundle savedInstanceState) {
        container = new FrameLayout(this);
        container.setId(ResourceIds.delegate_container);
        setContentView(container);

        // On recreation the fragment manager restores the previous fragments, so the root fragment
        // is only added on a fresh start.
        if (savedInstanceState == null) {
            loadRootFragment(ResourceIds.delegate_container, createRootFragment());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
        System.runFinalization();
    }

    @Override
    protected void onStart() {
        super.onStart();
        started = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        started = false;
    }
}
