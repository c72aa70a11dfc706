/*
 * Pairs a fragment with two int values for a tab's label and icon. Both are stored as int, not as
 * text or images.
 */
package com.melnevik.ec.data.entity;

import com.melnevik.store.core.fragment.BaseFragment;

/**
 * 包含触发后要跳转的Fragment,还有tab的图片和文字
 */

public class BottomBarItem {

    private BaseFragment fragment;

    /**
     * Both constructor arguments are copied here unchanged; no check is made on their values.
     */
    private int name;
    private int icon;

    public BottomBarItem(BaseFragment fragment, int name, int icon) {
        this.fragment = fragment;
        this.name = name;
        this.icon = icon;
    }

    public BaseFragment getFragment() {
        return fragment;
    }

    public int getIcon() {
        return icon;
    }

    public int getName() {
        return name;
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setName(int name) {
        this.name = name;
    }
}
