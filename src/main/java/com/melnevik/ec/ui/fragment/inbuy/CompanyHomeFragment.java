/*
 * Builds the home tab of the internal-buy section, shown as a child of CompanyMainFragment. It
 * observes two LiveData sources from homeRepo. Home data goes to renderHomeData, which fills the
 * user fields and picks a layout for the single RecyclerView: an address prompt, a no-activity
 * tip, a two-column goods grid or a linear card list, chosen by the AddressManager district state
 * and the activity's skuType. The unbind result pops the parent. initData does nothing; loading
 * starts from onSupportVisible through refreshAddress, which may locate the user first, and from
 * pull-to-refresh. Navigation to the LBS page and to goods detail goes through the parent's start.
 */
package com.melnevik.ec.ui.fragment.inbuy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.adapter.CompanyCardHomeAdapter;
import com.melnevik.ec.adapter.CompanyGoodsListAdapter;
import com.melnevik.ec.base.BaseBusinessFragment;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.data.entity.exchangeCard.CompanyHomeCardEntity;
import com.melnevik.ec.data.entity.inbuy.ActivityInfoBean;
import com.melnevik.ec.data.entity.inbuy.CommodityListBean;
import com.melnevik.ec.data.entity.inbuy.HomeListResp;
import com.melnevik.ec.data.entity.inbuy.UserInfoBean;
import com.melnevik.ec.data.entity.login.Member;
import com.melnevik.ec.databinding.FragmentCompanyHomeBinding;
import com.melnevik.ec.ui.fragment.address.LbsMainFragment;
import com.melnevik.ec.ui.state.CompanyHomeViewModel;
import com.melnevik.ec.ui.view.CompanyGridDecoration;
import com.melnevik.store.core.net.callback.ISuccess;

import app.checkout.AddressManager;
import app.checkout.MemberCache;

import app.helper.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import app.res.DrawableIds;

import app.res.LayoutRes;

import app.res.StringIds;

public class CompanyHomeFragment extends BaseBusinessFragment<FragmentCompanyHomeBinding, CompanyHomeViewModel> {
    private CompanyCardHomeAdapter cardAdapter;
    private CompanyGoodsListAdapter goodsAdapter;
    /**
     * One decoration instance is reused. decorationAdded records whether it is attached, so it is
     * never added twice, which would double the spacing, nor removed when absent.
     */
    private CompanyGridDecoration gridDecoration = new CompanyGridDecoration();
    private boolean decorationAdded = false;
    /**
     * Set once the first home request is made; loadHomeData uses it to skip repeat requests while
     * no address is shown.
     */
    private boolean hasLoadedHome = false;

    public static CompanyHomeFragment newInstance() {
        Bundle args = new Bundle();
        CompanyHomeFragment fragment = new CompanyHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void addGridDecoration() {
        if (decorationAdded) return;
        binding.recyclerView.addItemDecoration(gridDecoration);
        decorationAdded = true;
    }

    private void removeGridDecoration() {
        if (decorationAdded) {
            binding.recyclerView.removeItemDecoration(gridDecoration);
            decorationAdded = false;
        }
    }

    @Override
    public void bindViewModel(FragmentCompanyHomeBinding binding, CompanyHomeViewModel viewModel) {
        binding.setViewModel(viewModel);
        viewModel.homeRepo.getHomeData().observe(this, data -> renderHomeData(binding, viewModel, (HomeListResp) data));
        viewModel.homeRepo.getUnbindResult().observe(this, data -> onPopRequested((Boolean) data));
    }

    public class HomeClickHandler {
        public void onAddressRowClick() {
            openLbs();
        }

        public void onUnbindClick() {
            // Confirming the alert runs confirmUnbind. The result comes back through the
            // getUnbindResult observer.
            DialogHelper.showSimpleCustomAlert(getChildFragmentManager(), "是否确认解绑该企业？", "解绑", this::confirmUnbind);
        }

        private void confirmUnbind() {
            // email, filled from userInfo.getEmail() in renderHomeData, is the value
            // passed to unbind.
            viewModel.homeRepo.unbind(viewModel.email.get());
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_company_home;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        this.binding.setListener(new HomeClickHandler());
        setupAdapters();
        this.binding.swipeLayout.setOnRefreshListener(() -> onRefresh());
        setPageAlias("企业内购首页");

    }

    @Override
    public void initData() {
    }

    private void setupAdapters() {
        // getParentFragment is cast to CompanyMainFragment, so this fragment must be hosted by
        // one, or by no parent at all.
        cardAdapter = new CompanyCardHomeAdapter((CompanyMainFragment) getParentFragment());
        goodsAdapter = new CompanyGoodsListAdapter();
        // 设置商品列表的点击监听器
        goodsAdapter.setOnItemClickListener(this::onGoodsItemClick);

        // Starts as a linear list on the card adapter until the first home data arrives.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(cardAdapter);
    }

    private void onRefresh() {
        this.viewModel.homeRepo.refresh();
    }

    private void renderHomeData(FragmentCompanyHomeBinding binding, CompanyHomeViewModel viewModel, HomeListResp data) {
        // The spinner stops even when data is null, so a refresh with no data does not leave it
        // spinning.
        binding.swipeLayout.setRefreshing(false);
        if (data == null) return;

        UserInfoBean userInfo = data.getUserInfo();
        if (userInfo != null) {
            // With a cached member, its nickname and avatar fill the header fields. Otherwise only
            // the nickname comes from userInfo, and avatarUrl keeps its previous value.
            Member member = MemberCache.getInstance().getMember();
            if (member != null) {
                viewModel.nickname.set(member.getNickname());
                viewModel.avatarUrl.set(member.getAvatar());
            } else {
                viewModel.nickname.set(userInfo.getNickName());
            }
            viewModel.companyName.set(userInfo.getCompanyName());
            viewModel.email.set(userInfo.getEmail());
        }
        // Footers are cleared from both adapters before branching, so repeated renders do not pile
        // up footers. Each branch then adds at most one.
        goodsAdapter.removeAllFooterView();
        cardAdapter.removeAllFooterView();

        // The address check comes first. With no district, the address prompt is shown whatever
        // activity data came back.
        if (AddressManager.getInstance().isDistrictMissing()) {
            // 未选择收货地址
            removeGridDecoration();
            binding.skuTypeImage.setImageResource(DrawableIds.ic_company_home_title);
            cardAdapter.setEmptyView(createAddressEmptyView());
            cardAdapter.setList(new ArrayList<>());
            // Every branch sets both the layout manager and the adapter, because the previous
            // render may have used the other adapter or the grid.
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            binding.recyclerView.setAdapter(cardAdapter);

        } else {
            ActivityInfoBean activityInfo = data.getActivityInfo();
            if (activityInfo == null || activityInfo.getActivityInternalBuying() == null) {
                // 没有活动
                removeGridDecoration();
                binding.skuTypeImage.setImageResource(DrawableIds.ic_company_home_title);
                cardAdapter.setEmptyView(createTipView(getString(StringIds.company_home_no_activity), DrawableIds.img_default_notfound));
                cardAdapter.setList(new ArrayList<>());
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                binding.recyclerView.setAdapter(cardAdapter);
            } else {
                // 1 selects the goods grid and 2 the card list. Any other value changes nothing
                // more here, so the list keeps the previous render's layout and adapter, without
                // its footer.
                Integer skuType = data.getActivityInfo().getActivityInternalBuying().getSkuType();
                if (1 == skuType) {
                    // 商品类型
                    addGridDecoration();
                    binding.skuTypeImage.setImageResource(DrawableIds.ic_company_home_title);
                    goodsAdapter.addFooterView(inflateLayout(LayoutRes.foot_view_company_home));
                    goodsAdapter.setEmptyView(createTipViewWithButton(getString(StringIds.company_home_no_goods), DrawableIds.img_default_address, getString(StringIds.change_address), v -> openLbs()));
                    // Two columns, with gridDecoration attached just above; the other branches
                    // detach it.
                    binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
                    binding.recyclerView.setAdapter(goodsAdapter);
                    goodsAdapter.setList(data.getCommodityList());
                } else if (2 == skuType) {
                    // 卡类型
                    removeGridDecoration();
                    binding.skuTypeImage.setImageResource(DrawableIds.ic_company_home_title_2);
                    cardAdapter.addFooterView(inflateLayout(LayoutRes.foot_view_company_home));
                    cardAdapter.setEmptyView(createTipViewWithButton(getString(StringIds.company_home_no_goods), DrawableIds.img_default_address, getString(StringIds.change_address), v -> openLbs()));
                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    binding.recyclerView.setAdapter(cardAdapter);

                    // The card adapter gets a one-element list, and that element holds the whole
                    // card activity list. For example, three cards become a list of size 1
                    // containing all three.
                    List wrapperList = new ArrayList<>();
                    CompanyHomeCardEntity entity = new CompanyHomeCardEntity();
                    entity.setCardList(data.getCardActivityList());
                    wrapperList.add(entity);
                    cardAdapter.setList(wrapperList);
                }
            }
        }
    }

    private void onPopRequested(Boolean shouldPop) {
        // Only a true result acts. It pops the parent CompanyMainFragment, so the whole section
        // closes, not just this tab.
        if (shouldPop) {
            CompanyMainFragment mainFragment = (CompanyMainFragment) getParentFragment();
            if (mainFragment != null) {
                mainFragment.pop();
            }
        }
    }

    private View createAddressEmptyView() {
        return createTipViewWithButtons(getString(StringIds.notification_selection_address), DrawableIds.img_default_address, getString(StringIds.coupon_goods_start_location), v -> openAddressPicker(v), getString(StringIds.coupon_goods_select_address), v -> openLbs());
    }

    private void openAddressPicker(View view) {
        // Asks AddressManager to request location permission on behalf of this fragment.
        AddressManager.getInstance().requestLocationPermission(this);
    }

    public void openLbs() {
        // Started on the parent, because this fragment is its child. Nothing happens when there is
        // no parent.
        CompanyMainFragment mainFragment = (CompanyMainFragment) getParentFragment();
        if (mainFragment != null) {
            mainFragment.start(LbsMainFragment.newInstance());
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs each time the tab becomes visible, so coming back from the LBS page re-checks the
        // address.
        refreshAddress();
    }

    private void refreshAddress() {
        // If AddressManager has a display address equal to the text already shown, this returns
        // without loading. If it differs, it is shown and data loads directly, with no locating.
        // Without one, the placeholder is shown; if location permission is held, locate runs and
        // both of its callbacks end in loadHomeData, otherwise data loads directly. For example,
        // "A" shown and "A" stored does nothing, while "A" shown and "B" stored shows "B" and
        // refreshes.
        String address = getString(StringIds.please_select_address);
        boolean isLatLng = false;
        if (AddressManager.getInstance().getDisplayAddress() != null) {
            address = AddressManager.getInstance().getDisplayAddress();
            String current = viewModel.address.get();
            if (!TextUtils.isEmpty(current) && address.equals(current)) {
                // 当前地址无变化，无需刷新
                return;
            }
            isLatLng = true;
        }
        viewModel.address.set(address);
        if (AddressManager.getInstance().hasLocationPermission() && !isLatLng) {
            AddressManager.getInstance().locate(this, (ISuccess<Address>) address1 -> onAddressSelected(address1), this::loadHomeData);
        } else {
            loadHomeData();
        }
    }

    private void onAddressSelected(Address address1) {
        // Shows the located receiver address, then loads.
        viewModel.address.set(address1.getReceiverAddress());
        loadHomeData();
    }

    private void loadHomeData() {
        // The first call always refreshes. Later calls are skipped while AddressManager still has
        // no display address, so repeated visits without an address do not re-request.
        if (hasLoadedHome && AddressManager.getInstance().getDisplayAddress() == null) {
            // 已加载过且仍未选择地址时不再请求
            return;
        }
        viewModel.homeRepo.refresh();
        hasLoadedHome = true;
    }

    private void onGoodsItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is taken from goodsAdapter, the adapter this listener is registered on. Its ids
        // open the detail page through the parent.
        CommodityListBean item = goodsAdapter.getItem(position);
        CompanyMainFragment mainFragment = (CompanyMainFragment) getParentFragment();
        if (mainFragment != null) {
            mainFragment.start(CompanyGoodsDetailFragment.newInstance(item.getCommodityId(), item.getInternalBuyActivityId()));
        }
    }
}
