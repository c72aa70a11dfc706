/*
 * Binds the home floor that pairs a TabLayout of navigate tags with a ViewPager2 of GoodsFragment
 * pages, one per NavigateData entry. bindTabs rebuilds only when no HomeFragment is found or its
 * isNeedRefresh is set, and it clears that flag after a full rebind. The page callback and tab
 * listener are created once per provider and kept in fields, so later binds reuse them. They keep
 * tab and page selection in step. Tab selection also toggles the smile icon and logs analytics and
 * tracking for the chosen entry, read through currentFloor.
 */
package app.ui.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.melnevik.ec.data.entity.home.FloorData;
import com.melnevik.ec.data.entity.home.FloorItemType;
import com.melnevik.ec.data.entity.home.NavigateData;
import com.melnevik.ec.ui.fragment.home.GoodsFragment;
import com.melnevik.ec.ui.fragment.home.HomeFragment;
import com.melnevik.store.core.fragment.BaseFragment;

import app.checkout.AnalyticsManager;
import app.core.AppContext;
import app.helper.TrackingHelper;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;
import app.util.ListUtil;

import java.util.List;

/**
 * 首页 tabs内容区块
 */
public class HomeNavigateProvider extends BaseItemProvider {
    private final BaseFragment fragment;
    /**
     * Created on the first full bind and registered on that bind's TabLayout; it captures that
     * bind's pager.
     */
    private TabLayout.OnTabSelectedListener tabListener;
    /**
     * Created on the first full bind and registered on that bind's pager; it captures that bind's
     * tabs.
     */
    private ViewPager2.OnPageChangeCallback pageCallback;
    /**
     * Floor of the latest full bind; the tab listener reads its navigate list and name.
     */
    private FloorData currentFloor;

    public HomeNavigateProvider(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.item_home_goods;
    }

    @Override
    public int getItemViewType() {
        return FloorItemType.FLOOR_ITEM_TYPE_NAVIGATION;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data) {
        bindTabs(helper, (FloorData) data);
    }

    /**
     * Inflates a detached tab view from the application context and fills its two labels with the
     * entry's tag and subtag.
     */
    private View createTabView(NavigateData navigate) {
        View view = LayoutInflater.from(AppContext.getContext()).inflate(LayoutRes.view_home_goods_tab, null, false);
        TextView title = view.findViewById(ResourceIds.tv_title);
        TextView subtitle = view.findViewById(ResourceIds.tv_subtitle);
        title.setText(navigate.getTag());
        subtitle.setText(navigate.getSubtag());
        return view;
    }

    /**
     * Shows the smile icon only on the selected tab; null tabs and tabs without a custom view are
     * skipped.
     */
    private void updateSmileIcon(TabLayout.Tab tab) {
        if (tab == null) {
            return;
        }
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        ImageView smile = customView.findViewById(ResourceIds.iv_smile);
        smile.setVisibility(tab.isSelected() ? View.VISIBLE : View.GONE);
    }

    /**
     * 绑定Tab布局
     *
     * @param holder 控件容器
     * @param floor  模型
     */
    public void bindTabs(BaseViewHolder holder, FloorData floor) {
        // When no HomeFragment is found, the floor is rebuilt on every bind.
        HomeFragment home = (HomeFragment) fragment.findChildFragment(HomeFragment.class);
        if (home != null && !home.isNeedRefresh) {
            return; // 全局控制，需要刷新才往下走
        }

        ViewPager2 pager = holder.getView(ResourceIds.view_pager);
        TabLayout tabs = holder.getView(ResourceIds.tab_layout);

        // Tabs are cleared before the early returns below, so a floor without spaces or entries
        // leaves an empty tab strip.
        tabs.removeAllTabs();

        if (floor.getSpaces() == null) {
            return;
        }
        List<NavigateData> navigateList = floor.getSpaces().getNavigateList();
        if (ListUtil.isCollectionEmpty(navigateList)) {
            return;
        }
        // Set before the tabs are added: adding the first tab selects it, which the tab listener of
        // an earlier bind reads.
        currentFloor = floor;
        for (NavigateData navigate : navigateList) {
            View custom = createTabView(navigate);

            TabLayout.Tab tab = tabs.newTab()
                    .setCustomView(custom);
            tabs.addTab(tab);
        }
        // 初始化viewpager
        pager.setAdapter(new FragmentStateAdapter(fragment) {
            @Override
            public Fragment createFragment(int position) {
                // Each page gets its own navigate entry plus the floor name; the adapter captures
                // this bind's list.
                return GoodsFragment.newInstance(navigateList.get(position), floor.getFloorName());
            }

            @Override
            public int getItemCount() {
                // Page count equals tab count, so tab positions and page positions map one to one.
                return navigateList.size();
            }
        });
        // 关联TabLayout和viewpager
        if (pageCallback == null) {
            pageCallback = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Selecting the matching tab fires the tab listener, whose setCurrentItem then
                    // targets the page already shown.
                    tabs.getTabAt(position).select();
                }
            };
            pager.registerOnPageChangeCallback(pageCallback);
        }
        if (tabListener == null) {
            tabListener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Position indexes both the pager and currentFloor's navigate list, which have
                    // the same size after a full bind.
                    int position = tab.getPosition();
                    // 注意，false是不要viewpager 左右进行切换时的滑动效果
                    pager.setCurrentItem(position, false);
                    updateSmileIcon(tab);
                    AnalyticsManager.getInstance().logEventByResWithValue(
                            "PH", position, StringIds.elevator);

                    // Reads the list through the floor of the latest full bind.
                    NavigateData navigate = currentFloor.getSpaces().getNavigateList().get(position);
                    TrackingHelper.trackEvent(
                            AppContext.getApplication().getString(StringIds.home),
                            navigate.getTag(),
                            currentFloor.getFloorName(),
                            position,
                            navigate.getId(),
                            null);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    updateSmileIcon(tab);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            };
            tabs.addOnTabSelectedListener(tabListener);
        }

        // Adding the first tab selects it, but on the first bind no listener is registered yet, so
        // its icon is set here directly.
        TabLayout.Tab tab = tabs.getTabAt(0);
        updateSmileIcon(tab);

        if (home != null) {
            // Clearing the flag makes later binds return at the top until the flag is set true
            // again.
            home.isNeedRefresh = false;
        }
    }
}
