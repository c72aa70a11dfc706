/*
 * Shows a city's exchange cards grouped by tag, with a tab strip kept in step with a vertical
 * list. On lazy init it resolves an address: the stored one if its city id is positive, else a
 * location fix if permission is held, else an empty view. It then requests the card list for the
 * fragment's tagId and that city, builds one list row and one tab per tag, and records each tag's
 * row in tagPositions. Tapping a tab scrolls the list to that row, and settling a scroll selects
 * the matching tab; tabScrollSyncing stops that programmatic selection from scrolling back.
 */
package com.melnevik.ec.ui.fragment.exchangeCard;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.melnevik.ec.adapter.ExchangeHomeListAdapter;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.data.entity.exchangeCard.ExchangeCardHomeInfo;
import com.melnevik.ec.data.entity.exchangeCard.ExchangeCardHomeItem;
import com.melnevik.ec.data.entity.request.BuyExchangeCardListReq;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.net.bean.BaseResult;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import app.api.ApiProvider;
import app.checkout.AddressManager;
import app.helper.DialogHelper;
import com.melnevik.ec.util.image.GlideRoundTransform;
import com.bumptech.glide.request.RequestOptions;
import com.melnevik.ec.R;
import app.util.ListUtil;
import app.util.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Expects to be created through newInstance, because onBindView reads "tagId" from its arguments.
 */
public class ExchangeCardHomeFragment extends BaseBackFragment {

    MyToolbar toolbar;

    RecyclerView recyclerView;
    ImageView advertImage;
    TextView locationText;

    CoordinatorLayout rootLayout;
    FrameLayout emptyViewContainer;

    AppBarLayout appBar;
    TabLayout tabLayout;

    /**
     * Tag id from the arguments, sent with every card list request.
     */
    private int tagId;
    /**
     * Null until an address is resolved, picked or located; loadCardList does nothing while it is
     * null.
     */
    Address address;
    private ExchangeHomeListAdapter listAdapter;
    private ExchangeCardHomeInfo homeInfo;
    /**
     * Maps a tag id to the adapter position of that tag's row. It is cleared on each successful
     * load and refilled in bindCardTags. A missing key reads as 0, so an unknown tag falls back to
     * the first row and tab.
     */
    private final SparseIntArray tagPositions = new SparseIntArray();
    /**
     * Distance in pixels from full collapse within which tabs take the collapsed style; for
     * example, a 48 px tab strip gives 96.
     */
    private int collapseThreshold;
    /**
     * Set just before the scroll listener selects a tab, and cleared by onTabSelected, so that
     * selection does not scroll the list again.
     */
    private boolean tabScrollSyncing = false;
    private ImageView footerView;
    /**
     * Held in a field so onDestroyView can remove this exact listener instance.
     */
    private final AppBarLayout.OnOffsetChangedListener offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // The offset is zero when the bar is fully expanded and grows more negative as it
            // collapses, so its absolute value is the distance collapsed.
            final int offset = Math.abs(verticalOffset);

            final int scrollRange = appBarLayout.getTotalScrollRange();
            // Example: with a scroll range of 300 and a threshold of 96, an offset of 204 or more
            // gives a white strip with red names and no tab backgrounds. A smaller offset restores
            // the gray strip, the colour state list and the selector background.
            if (scrollRange - offset <= collapseThreshold) {

                tabLayout.setBackgroundColor(getResources().getColor(R.color.white));

                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    final TabLayout.Tab tab = tabLayout.getTabAt(i);
                    if (tab != null && tab.getCustomView() != null) {
                        ((TextView) tab.getCustomView().findViewById(R.id.tv_name)).setTextColor(getResources().getColor(R.color.red));
                        tab.getCustomView().findViewById(R.id.rl_bg).setBackground(null);
                    }

                }
            } else {

                tabLayout.setBackgroundColor(getResources().getColor(R.color.gray_6));

                for (int i = 0; i < tabLayout.getTabCount(); i++) {

                    final TabLayout.Tab tab = tabLayout.getTabAt(i);
                    if (tab != null && tab.getCustomView() != null) {
                        ((TextView) tab.getCustomView().findViewById(R.id.tv_name)).setTextColor(getResources().getColorStateList(R.color.tab_exchange_card));
                        tab.getCustomView().findViewById(R.id.rl_bg).setBackground(getResources().getDrawable(R.drawable.bg_tab_exchange_card));
                    }
                }
            }
        }
    };

    /**
     * The footer image starts hidden and is only shown by bindCardTags once rows exist. It has a
     * 40dp top margin and a 24dp bottom margin.
     */
    private void addFooter() {
        footerView = new ImageView(getContext());

        final ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        params.setMargins(0, QMUIDisplayHelper.dp2px(getContext(), 40),0, QMUIDisplayHelper.dp2px(getContext(), 24));
        footerView.setLayoutParams(params);
        footerView.setImageDrawable(getResources().getDrawable(R.drawable.img_foot));
        footerView.setVisibility(View.GONE);

        listAdapter.addFooterView(footerView);
    }
    @Override
    public Object provideLayout() {
        return R.layout.fragment_exchange_card;
    }

    @Override
    public void onBindView(Bundle arguments, View savedInstanceState) {
        // A non-zero default is not applied here; if the key is absent the int default of the
        // Bundle is used.
        tagId = getArguments().getInt("tagId");

        toolbar = (MyToolbar) findView(R.id.toolbar);
        recyclerView = (RecyclerView) findView(R.id.recycler_view_exchange_card);
        advertImage = (ImageView) findView(R.id.iv_advert);
        locationText = (TextView) findView(R.id.location);
        appBar = (AppBarLayout) findView(R.id.app_bar);
        tabLayout = (TabLayout) findView(R.id.tab);
        rootLayout = (CoordinatorLayout) findView(R.id.root);
        emptyViewContainer = (FrameLayout) findView(R.id.fl_empty_view);

        setupToolbar(toolbar, getString(R.string.exchange_card));
        // Derived from the tab strip's height at bind time and used by offsetChangedListener on
        // every app bar offset change.
        collapseThreshold = tabLayout.getHeight() * 2;
        Log.d("height", "控件高度:" + tabLayout.getHeight());
        // The adapter must exist before bindListeners and before any load, because
        // refreshByAddress and the empty views call into listAdapter.
        initList();
        bindListeners();
        setPageAlias("兑换卡首页");
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Address resolution starts here rather than in onBindView, so views, adapter and
        // listeners already exist when a result arrives.
        initAddress();
    }

    @Override
    public void onDestroyView() {
        if (appBar != null) {
            // Detaches the listener so offset changes no longer reach this fragment's tab views
            // once its view is destroyed.
            appBar.removeOnOffsetChangedListener(offsetChangedListener);
        }
        super.onDestroyView();
    }

    private void initAddress() {
        final Address currentAddress = AddressManager.getInstance().getCurrentAddress();

        // A stored address counts only when its city id is positive; otherwise it falls through to
        // location or the empty view.
        if (currentAddress != null && currentAddress.getCityId() > 0) {
            address = currentAddress;
            refreshByAddress();
        } else if (AddressManager.getInstance().hasLocationPermission()) {
            requestLocationAddress();
        } else {
            // Without permission, the empty view offers a permission request button and a city
            // picker button.
            showNoAddressEmpty();
        }
    }

    private void refreshByAddress() {
        Log.d("jdoe", "refreshByAddress: 开始请求兑换卡数据 address:" + address.toString());
        // The city name and the adapter's address are updated before the request, so they show the
        // new city even if the load fails.
        locationText.setText(address.getCityName());
        listAdapter.setAddress(address);
        loadCardList();
    }

    private BuyExchangeCardListReq buildCardListRequest() {
        final BuyExchangeCardListReq request = new BuyExchangeCardListReq();
        request.setTagId(tagId);
        if (address != null) {
            // The city id goes as a string; loadCardList only builds a request once address is
            // set, so the city is always included.
            request.setCityId(address.getCityId() + "");
        }
        return request;
    }

    private void loadCardList() {
        if (address == null) return;
        // On success the result is handed to onCardListLoaded; any error shows the no-card empty
        // view.
        requestWithError(ApiProvider.getApi().getBannerCardList(buildCardListRequest()),
                result -> onCardListLoaded((BaseResult) result),
                error -> onCardListError(error));
    }

    private void onCardListLoaded(BaseResult result) {

        // The payload is cast directly; a null payload is treated as no cards for this city.
        homeInfo = (ExchangeCardHomeInfo) result.getData();

        if (homeInfo == null) {
            showNoCardEmpty();
            return;
        }

        // Returns from an empty view to content by showing the coordinator and dropping the empty
        // views added by showNoAddressEmpty or showNoCardEmpty.
        if (rootLayout.getVisibility() == View.GONE) {
            rootLayout.setVisibility(View.VISIBLE);
            emptyViewContainer.removeAllViews();
        }

        // Cleared before bindCardTags refills it, so tag ids from a previous city cannot map to
        // stale rows.
        tagPositions.clear();

        // Tabs are built before rows; bindCardTags fills tagPositions in the same tag order, so
        // the row index and the tab index match.
        loadHeaderImage();
        bindTabs();
        bindCardTags();
        setShareData(toolbar, homeInfo.getShareResponse(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExchangeCardHomeFragment.this.showShareDialog();
            }
        });
    }

    private void onCardListError(Throwable error) {
        showNoCardEmpty();
    }

    private void initList() {
        listAdapter = new ExchangeHomeListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(listAdapter);
        addFooter();
    }

    /**
     * 点击定位兑换卡城市，跳转选择城市弹框
     */
    private void onLocationClick(View v) {
        showCityPicker();
    }

    /**
     * 点击分享弹出分享弹窗，分享兑换卡首页
     */
    private void showShareDialog() {
        // Shares with the share data of the last successful load; the dialog type value is passed
        // through as is.
        DialogHelper.showShareDialog(getFragmentManager(), homeInfo.getShareResponse(), 4);
    }

    /**
     * 拿到当前地址后走进来这里。
     */
    private void onAddressLoaded(Address result) {
        address = result;
        refreshByAddress();
    }

    /**
     * 定位接口调用失败，走到这里。这里初始化空视图界面。
     */
    private void onLocationFailed() {
        ToastUtils.showShort(getString(R.string.location_fail));
        showNoAddressEmpty();
    }

    /**
     * 申请定位权限的时候走到这里。如果成功，申请定位服务。否则提示没有定位权限。
     */
    private void onPermissionResult(Boolean result) {
        // On a grant it goes straight to location; on a denial it only shows a toast, and the
        // empty view stays for another try.
        if (result) {
            requestLocationAddress();
        } else {
            ToastUtils.showShort(getString(R.string.no_location_permission));
        }
    }

    /**
     * 请求定位，成功后走入 onAddressLoaded，失败后走入 onLocationFailed。
     */
    private void requestLocationAddress() {
        AddressManager.getInstance().locate(this,
                result -> onAddressLoaded(result),
                () -> onLocationFailed());
    }

    /**
     * 通过点击空视图界面请求获取定位权限
     */
    private void requestLocationPermission() {
        PermissionHelper.requestPermission(this, Manifest.permission.ACCESS_FINE_LOCATION,
                result -> onPermissionResult(result));
    }

    /**
     * 空视图界面获取定位权限按钮点击事件，点击后走到 requestLocationPermission 中
     */
    private void onPermissionClick(View view) {
        requestLocationPermission();
    }


    /**
     * 空视图界面的选择城市点击事件，点击后走到 showCityPicker 方法中
     */
    private void onSelectCityFromEmptyClick(View view) {
        showCityPicker();
    }

    /**
     * 空卡数据页面切换城市的点击事件
     */
    private void onSwitchCityClick(View view) {
        showCityPicker();
    }

    private void showCityPicker() {
        // Picking a city in the dialog replaces address and reloads through onAddressPicked.
        DialogHelper.showAddressDialog(getChildFragmentManager(), 2, result -> onAddressPicked((Address) result));
    }

    private void onAddressPicked(Address result) {
        address = result;
        refreshByAddress();
    }

    private void bindListeners() {
        appBar.addOnOffsetChangedListener(offsetChangedListener);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.d("rroe", "initClick onTabSelected");
                // The icon marks only the selected tab; onTabUnselected hides it again.
                if (tab.getCustomView() != null) {
                    tab.getCustomView().findViewById(R.id.iv_icon).setVisibility(View.VISIBLE);
                }

                // Selection triggered by list scrolling only resets the flag; user selection scrolls the list
                if (!tabScrollSyncing) {
                    // The tab tag is the tag id set in createTab, used here as the key into
                    // tagPositions.
                    if (tab.getTag() == null) return;
                    final int specificPositionForTag = tagPositions.get((Integer) tab.getTag());
                    // Jumping to row 0 leaves the app bar as it is, while any later row collapses
                    // the bar so that row sits directly under the tabs.
                    if (specificPositionForTag != 0) {
                        appBar.setExpanded(false);
                    }
                    // The offset of 0 puts the chosen row's top edge at the top of the list.
                    final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager == null) return;
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(specificPositionForTag, 0);
                } else {
                    // Consumes the flag set by the scroll listener, so the next user tap scrolls
                    // again.
                    tabScrollSyncing = false;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    tab.getCustomView().findViewById(R.id.iv_icon).setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                // Guards against scroll events arriving after the adapter or list has gone.
                if (listAdapter == null || recyclerView == null) return;
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rv.getLayoutManager();
                        if (linearLayoutManager == null) return;
                        // Checked only when scrolling settles, so tabs change once per fling
                        // rather than on every frame.
                        final int position = linearLayoutManager.findFirstVisibleItemPosition();
                        if (position == RecyclerView.NO_POSITION) return;
                        final ExchangeCardHomeItem item = listAdapter.getItem(position);
                        // Positions with no card item, such as one outside the row list, leave the
                        // tabs unchanged.
                        if (item == null) return;
                        // The row position is used as a tab index; because rows and tabs are built
                        // one per tag in the same order, tags [A, B, C] give rows 0, 1, 2 and tabs
                        // 0, 1, 2.
                        final int i = tagPositions.get(item.getTagId());
                        // The flag is set only when a selection change follows, so onTabSelected
                        // is there to clear it.
                        if (i == tabLayout.getSelectedTabPosition()) break;

                        tabScrollSyncing = true;
                        tabLayout.selectTab(tabLayout.getTabAt(i));

                        break;

                    default:
                        break;
                }
            }
        });

        locationText.setOnClickListener(this::onLocationClick);
    }

    private void bindTabs() {
        // An empty tag list leaves the existing tabs as they are; bindCardTags then shows the
        // no-card view.
        if (ListUtil.isCollectionEmpty(homeInfo.getTagList())) return;
        tabLayout.removeAllTabs();
        for (ExchangeCardHomeInfo.TagListBean tagListBean : homeInfo.getTagList()) {
            tabLayout.addTab(createTab(tagListBean));
        }
        // With a single tag there is nothing to switch between, so the strip is hidden.
        if (homeInfo.getTagList().size() > 1) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
    }

    private TabLayout.Tab createTab(ExchangeCardHomeInfo.TagListBean tagListBean) {
        // Inflated without a parent, so layout params are set explicitly to fill the tab.
        final View mTabView = LayoutInflater.from(getContext()).inflate(R.layout.tab_exchange_card, null, false);
        mTabView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ((TextView) mTabView.findViewById(R.id.tv_name)).setText(tagListBean.getTagName());

        ImageView ivIcon = mTabView.findViewById(R.id.iv_icon);
        ivIcon.setVisibility(View.GONE);
        // The tag id stored on the tab links the tab back to tagPositions when it is tapped.
        return tabLayout.newTab().setCustomView(mTabView).setTag(tagListBean.getTagId());
    }

    private void bindCardTags() {
        if (com.blankj.utilcode.util.CollectionUtils.isEmpty(homeInfo.getTagList())) {
            showNoCardEmpty();
            return;
        }

        final List<ExchangeCardHomeItem> list = new ArrayList<>();

        for (int i = 0; i < homeInfo.getTagList().size(); i++) {

            final ExchangeCardHomeItem cardItem = new ExchangeCardHomeItem();

            final ExchangeCardHomeInfo.TagListBean tagListBean = homeInfo.getTagList().get(i);
            cardItem.setTagId(tagListBean.getTagId());
            cardItem.setTagName(tagListBean.getTagName());

            // list.size() before the add equals i, so each tag maps to its own row index.
            tagPositions.put(tagListBean.getTagId(), list.size());

            // Cards are looked up by tag id in the map and may be null when the map has no entry
            // for that tag.
            cardItem.setCardList(homeInfo.getTagCardListMap().get(tagListBean.getTagId()));

            list.add(cardItem);
        }

        listAdapter.setList(list);
        // The footer appears only once rows are set and stays visible on later loads.
        if (footerView.getVisibility() == View.GONE) {
            footerView.setVisibility(View.VISIBLE);
        }
    }

    private void showNoAddressEmpty() {
        // Hides the content and adds the tip view; onCardListLoaded removes it once data arrives.
        rootLayout.setVisibility(View.GONE);
        emptyViewContainer.addView(createFullTipView(
                getString(R.string.exchange_card_select_city),
                getString(R.string.exchange_card_select_city_tip),
                R.drawable.img_default_address,
                getString(R.string.coupon_goods_start_location),
                this::onPermissionClick,
                getString(R.string.select_city_1),
                this::onSelectCityFromEmptyClick));
        // Clears the rows so no cards from a previous city stay behind the empty view.
        listAdapter.setList(null);
    }

    private void showNoCardEmpty() {
        rootLayout.setVisibility(View.GONE);
        emptyViewContainer.addView(createTipViewWithButton(
                getString(R.string.exchange_card_city_no_activity),
                R.drawable.img_default_notfound,
                getString(R.string.switch_city),
                this::onSwitchCityClick
        ));
        // Clears the rows, as showNoAddressEmpty does, when a city has no cards or the request
        // fails.
        listAdapter.setList(null);
    }

    private void loadHeaderImage() {
        // With an empty header URL no load is started, so the image view keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(homeInfo.getActivityHeaderImage())) {
            // Centre-crops, then rounds the image with GlideRoundTransform using its flags and a
            // 35 radius.
            final RequestOptions requestOptions = new RequestOptions().centerCrop()
                    .transform(new GlideRoundTransform(false, false, false, true, 35.0F));
            Glide.with(advertImage).load(homeInfo.getActivityHeaderImage()).apply(requestOptions).into(advertImage);
        }
    }
    /**
     * Puts tagId in the arguments that onBindView reads back under the same key.
     */
    public static ExchangeCardHomeFragment newInstance(int tagId) {
        final Bundle args = new Bundle();
        args.putInt("tagId", tagId);
        final ExchangeCardHomeFragment fragment = new ExchangeCardHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
