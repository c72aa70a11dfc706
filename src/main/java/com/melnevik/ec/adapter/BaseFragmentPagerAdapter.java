/*
 * Narrows getItem to return BaseFragment and passes the fragment manager on to
 * FragmentPagerAdapter.
 */
package com.melnevik.ec.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melnevik.store.core.fragment.BaseFragment;

/**
 * A pager of the app's fragment pages: subclasses give each position's page (getItem) and the
 * page count. Pages learn they are in view through setUserVisibleHint, as the page base expects.
 */
public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    public BaseFragmentPagerAdapter(@NonNull FragmentManager fm) {
        // The one-argument FragmentPagerAdapter constructor selects the user-visible-hint
        // behaviour.
        super(fm);
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment is cached for the position, so each
     * page is built once and then reused.
     */
    @NonNull
    @Override
    public abstract BaseFragment getItem(int position);
}
