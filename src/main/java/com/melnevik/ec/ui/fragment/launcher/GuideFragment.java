/*
 * Shows a three-page guide in a banner and, once the user reaches the last page, sets the
 * "show_guide" preference to true and replaces itself with MainFragment. onBindView fills the page
 * list before handing it to BannerCreator. The banner's page-change callback, onPageChanged,
 * drives the exit.
 */
package com.melnevik.ec.ui.fragment.launcher;

import android.os.Bundle;
import android.view.View;

import com.melnevik.ec.base.BaseECFragment;
import com.melnevik.ec.ui.fragment.MainFragment;
import com.youth.banner.Banner;

import com.melnevik.ec.ui.banner.BannerCreator;

import java.util.ArrayList;
import java.util.List;

import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.util.PrefsUtil;

public class GuideFragment extends BaseECFragment {

    Banner banner;
    /**
     * Drawable ids of the guide pages, in display order. Its size sets the last-page index that
     * onPageChanged compares against.
     */
    private final List guidePages = new ArrayList<>();

    private void initPages() {
        // Cleared first so that a second onBindView does not append the pages again, which would
        // move the last index from 2 to 5.
        guidePages.clear();
        guidePages.add(DrawableIds.launch_guide_page_1);
        guidePages.add(DrawableIds.launch_guide_page_2);
        guidePages.add(DrawableIds.launch_guide_page_3);
    }

    public static GuideFragment newInstance() {
        Bundle args = new Bundle();
        GuideFragment fragment = new GuideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_guide;
    }

    // Leaves the guide once the last page is reached
    private void onPageChanged(Object data, int pos) {
        // With three pages, enterMain fires only on position 2.
        if (pos == guidePages.size() - 1) {
            enterMain();
        }
    }

    private void enterMain() {
        // LauncherFragment sends users to this guide only while this flag reads false, so setting
        // it true keeps the guide from showing on later launches.
        PrefsUtil.putBoolean2("show_guide", true);
        startWithPop(MainFragment.newInstance());
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // newInstance always attaches an arguments Bundle. Without arguments, the banner is left
        // unbound.
        if (getArguments() == null) {
            return;
        }
        banner = (Banner) findView(ResourceIds.banner);
        initPages();
        BannerCreator.create(banner, this, guidePages, this::onPageChanged, null);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }
}
