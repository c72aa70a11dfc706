package com.melnevik.ec.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melnevik.store.core.fragment.BaseFragment;

/**
 * A pager of the app's fragment pages: subclasses give each position's page (getItem) and the
 * page count. Only the page in view is resumed.
 */
public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    public BaseFragmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public abstract BaseFragment getItem(int position);
}
