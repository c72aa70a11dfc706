/*
 * Shows content groups as tabs over a ViewPager, with one ContentGroupItemFragment per group,
 * opening at the group whose id came in the arguments. initViews shows a stub while initData
 * fetches the groups. Success and failure both end in showGroups, which removes the stub and
 * builds the tabs, the pages and the links between them. Tabs and pager follow each other both
 * ways, and the selected tab is drawn bold and logged to analytics by its group name.
 */
package com.melnevik.ec.ui.fragment.content;

import android.os.Bundle;

import app.api.ContentApi;
import app.checkout.AnalyticsManager;
import app.res.LayoutRes;
import app.res.StringIds;
import com.melnevik.ec.R;
import app.util.ListUtil;
import app.util.TabTextAppearance;

import com.google.android.material.tabs.TabLayout;
import com.melnevik.ec.adapter.BaseFragmentPagerAdapter;
import com.melnevik.ec.base.BaseDataBindingFragment;
import com.melnevik.ec.data.entity.content.ContentGroup;
import com.melnevik.ec.databinding.FragmentContentGroupBinding;
import com.melnevik.store.core.fragment.BaseFragment;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 内容分组
 */
public class ContentGroupFragment extends BaseDataBindingFragment<FragmentContentGroupBinding> {

    private String groupId;

    private void showGroups(BaseResult result) {
        removeStubViewFrom(binding.rootLayout);
        // The stub is removed whether or not data came. An empty result, or none when the request
        // failed, leaves no tabs and no pager.
        if (result == null || ListUtil.isCollectionEmpty((Collection) result.getData())) {
            return;
        }
        List fragments = new ArrayList<>();
        List<ContentGroup> groupList = (List<ContentGroup>) result.getData();
        int initPage = 0;
        // Tab i and page i belong to the same group, so list order fixes both. initPage is the
        // index of the group whose id equals groupId; for example, "b" in groups a, b, c gives 1.
        // With no match it stays 0, and with duplicate ids the last match wins.
        for (int i = 0; i < groupList.size(); i++) {
            ContentGroup group = groupList.get(i);
            // 选中的分组ID
            if (groupId != null && groupId.equals(group.getGroupId())) {
                initPage = i;
            }
            binding.tabLayout.addTab(
                    binding.tabLayout.newTab().setText(group.getGroupName()).setTag(group.getGroupName())
            );
            fragments.add(ContentGroupItemFragment.newInstance(group.getGroupId()));
        }

        // Pages are built in advance and handed out by position.
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public BaseFragment getItem(int position) {
                return (BaseFragment) fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        binding.viewPager.setAdapter(adapter);
        // Pager swipes select the matching tab.
        binding.viewPager.addOnPageChangeListener(
                new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout)
        );
        // Tab taps move the pager, log the group name with position -1, and switch between the
        // bold and normal styles.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                if (tab.getTag() != null) {
                    AnalyticsManager.getInstance().logEventByResWithTag("DPC", -1, StringIds.content_classification, tab.getTag().toString());
                }
                TabTextAppearance.setTabTextAppearance(tab, R.style.content_tab_bold);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                TabTextAppearance.setTabTextAppearance(tab, R.style.content_tab_normal);
            }
        });
        // For initPage above 0, this fires the page and tab callbacks, which bold and log that
        // tab. For initPage 0 no callback fires, because the first tab was already selected when
        // it was added, before the listener existed, so the next line bolds it directly.
        binding.viewPager.setCurrentItem(initPage);
        // 选中 bold 状态
        TabTextAppearance.setTabTextAppearance(binding.tabLayout.getTabAt(initPage), R.style.content_tab_bold);
    }

    public static ContentGroupFragment newInstance(String groupId) {
        Bundle args = new Bundle();
        args.putString("groupId", groupId);
        ContentGroupFragment fragment = new ContentGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_content_group;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Read before the request so that showGroups can match it.
        groupId = getArgumentString("groupId");
        // The stub stays until showGroups removes it.
        inflateStub(binding.viewStubVs.getViewStub());
    }

    @Override
    public void initData() {
        // A failure is passed on as null, so the stub is still removed.
        RxHttpCenter.getInstance()
                .observable(ContentApi.class, ContentApi::getContentGroups)
                .form(this)
                .success(this::showGroups)
                .error(e -> showGroups(null))
                .request();
    }
}
