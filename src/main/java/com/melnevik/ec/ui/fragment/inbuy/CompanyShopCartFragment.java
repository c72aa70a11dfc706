/*
 * Internal-purchase shopping cart screen. The data-bound CartClickHandler turns user actions
 * (select, change amount, delete, settle) into changes on the view model's cart repository.
 * Observers on the repository's cart list then recompute the selected count and price total. Each
 * time the page becomes visible it reloads the cart and refreshes the shown address, which may run
 * location first and reload again. Settling copies the checked items into order data and opens
 * order confirmation through the parent fragment.
 */
package com.melnevik.ec.ui.fragment.inbuy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.callback.ActionCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.melnevik.ec.adapter.CompanyShopCartRvAdapter;
import com.melnevik.ec.base.BaseBusinessFragment;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.data.entity.inbuy.CompanyGoodsDetailData;
import com.melnevik.ec.data.entity.shoppingCart.CommodityInfoBean;
import com.melnevik.ec.databinding.FragmentCompanyShopCartBinding;
import com.melnevik.ec.dialog.GoodsDetailAddressDialog;
import com.melnevik.ec.event.CommonEvent;
import com.melnevik.ec.event.ShoppingCartEvent;
import com.melnevik.ec.ui.fragment.address.AddAddressFragment;
import com.melnevik.ec.ui.fragment.address.LbsMainFragment;
import com.melnevik.ec.ui.state.CompanyShopCartViewModel;
import com.melnevik.store.core.fragment.BaseFragment;
import com.melnevik.store.core.fragment.MySupportFragment;

import app.checkout.AddressManager;

import app.helper.DialogHelper;

import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.StringIds;

import app.util.ListUtil;
import app.util.StatusBarUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompanyShopCartFragment extends BaseBusinessFragment<FragmentCompanyShopCartBinding, CompanyShopCartViewModel> {

    /**
     * One instance is bound to the layout as its proxy and also passed to the adapter, so footer
     * and row actions share these callbacks. As an inner class it reads the fragment's viewModel
     * and adapter directly.
     */
    public class CartClickHandler {

        public void onAddressClick() {
            // The cast assumes the parent is a CompanyMainFragment; the null check only covers
            // having no parent at all.
            CompanyMainFragment mainFragment = (CompanyMainFragment) getParentFragment();
            if (mainFragment != null) {
                mainFragment.start(LbsMainFragment.newInstance());
            }
        }

        public void onEditModeToggle() {
            viewModel.editMode.set(!viewModel.editMode.get());
        }

        public void onDeleteClick() {
            // selectedCount is the summed amount of checked items set by refreshTotals, so zero
            // means nothing is checked as of the last recompute.
            if (viewModel.selectedCount.get() == 0) {
                ToastUtils.showShort(StringIds.selected_delete_goods);
                return;
            }
            // Deletion only happens if the user confirms the dialog.
            showDeleteConfirmDialog(this::deleteSelectedGoods);
        }

        public void onSelectAllClick() {
            // The flag is flipped first and that new value is then forced onto every item,
            // whatever the items' current states are.
            viewModel.allSelected.set(!viewModel.allSelected.get());
            List<CommodityInfoBean> itemList = viewModel.shopCartRepo.getGoods();
            for (CommodityInfoBean item : itemList) {
                item.setIsChecked(viewModel.allSelected.get());
            }
            adapter.notifyDataSetChanged();
            refreshTotals();
        }

        public void onItemCheckChanged(CommodityInfoBean item, int position) {
            // The item is changed in place on the repository's own list, so refreshTotals sees the
            // new state without a reload.
            item.setIsChecked(!item.isIsChecked());
            adapter.notifyDataSetChanged();
            refreshTotals();
        }

        public void onAmountChanged(CommodityInfoBean item, int newNum) {
            // Zero is not stored. It asks to delete the whole line instead, and if the user
            // cancels, the item keeps its old amount.
            if (newNum == 0) {
                showDeleteConfirmDialog(() -> deleteGoods(item));
            } else {
                item.setAmount(newNum);
                // Any other amount is saved locally and pushed to the repository, keyed by package
                // commodity code.
                viewModel.shopCartRepo.updateAmount(item.getPackageCommodityCode(), item.getAmount());
                refreshTotals();
            }
        }

        public void onSettleClick() {
            // Without an address the user is offered the address dialog and no order is built.
            if (!AddressManager.getInstance().hasAddress()) {
                DialogHelper.showSimpleCustomAlert(activity.getSupportFragmentManager(),
                        CompanyShopCartFragment.this.getString(StringIds.toast_select_address),
                        getString(StringIds.go_select),
                        this::showAddressDialog
                );
                return;
            }
            List<CompanyGoodsDetailData> mPickGoodsData = new ArrayList<>();
            if (ListUtil.isCollectionEmpty(viewModel.shopCartRepo.getGoods())) {
                return;
            }
            // The activity id comes from the first cart item even if that item is unchecked, and
            // goes with the order.
            String activityId = viewModel.shopCartRepo.getGoods().get(0).getInternalBuyActivityId();
            for (CommodityInfoBean item : viewModel.shopCartRepo.getGoods()) {
                // Only checked items are copied, field by field, into the detail objects that
                // order confirmation takes.
                if (item.isIsChecked()) {
                    CompanyGoodsDetailData goodsData = new CompanyGoodsDetailData();
                    goodsData.setCommodityId(item.getCommodityId());
                    goodsData.setCommodityType(item.getCommodityType());
                    goodsData.setCommodityName(item.getCommodityName());
                    goodsData.setSpecCode(item.getSpecCode());
                    goodsData.setReason(item.getReason());
                    goodsData.setSalePrice(item.getSalePrice());
                    goodsData.setCommodityMainImg(item.getCommodityMainImg());
                    goodsData.setTags(item.getTags());
                    goodsData.setAvailable(item.isAvailable());
                    goodsData.setSkuId(item.getSkuId());
                    goodsData.setInternalBuyActivityId(item.getInternalBuyActivityId());
                    goodsData.setInternalBuyPrice(item.getInternalBuyPrice());
                    goodsData.setInternalBuyLimit(item.getInternalBuyLimit());
                    goodsData.setAmount(item.getAmount());
                    mPickGoodsData.add(goodsData);
                }
            }
            // If nothing is checked, settling silently does nothing.
            if (ListUtil.isCollectionEmpty(mPickGoodsData)) {
                return;
            }
            ((MySupportFragment) getParentFragment()).start(CompanyOrderConfirmFragment.newInstance("cart", new ArrayList<>(mPickGoodsData), activityId));
        }

        /**
         * Picking an address refreshes the header. Cancelling sends the user to create a new
         * address in the parent page.
         */
        public void showAddressDialog() {
            DialogHelper.showDialogSafely(
                    GoodsDetailAddressDialog.newInstance()
                            .setCallback(new GoodsDetailAddressDialog.SelectCallback() {
                                @Override
                                public void onSelect(Address address) {
                                    refreshSelectedAddress();
                                }

                                @Override
                                public void onCancel() {
                                    CompanyMainFragment mainFragment = (CompanyMainFragment) getParentFragment();
                                    if (mainFragment != null) {
                                        mainFragment.start(AddAddressFragment.newInstance());
                                    }
                                }
                            }),
                    getChildFragmentManager(), GoodsDetailAddressDialog.class.getSimpleName());
        }

        private void deleteSelectedGoods() {
            // The loading state is handed to the repository, and the observer in bindViewModel
            // reloads the cart whenever it becomes true.
            viewModel.shopCartRepo.deleteChecked(viewModel.loadingState);
        }

        private void deleteGoods(CommodityInfoBean item) {
            viewModel.shopCartRepo.deleteGoods(item.getPackageCommodityCode(), viewModel.loadingState);
        }
    }

    /**
     * Created in initViews, and both the handler and loadCartData use it, so neither may run
     * before initViews.
     */
    private CompanyShopCartRvAdapter adapter;

    public static CompanyShopCartFragment newInstance() {
        Bundle args = new Bundle();
        CompanyShopCartFragment companyShopCartFragment = new CompanyShopCartFragment();
        companyShopCartFragment.setArguments(args);
        return companyShopCartFragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_company_shop_cart;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarUtil.applyStatusBarPadding(this.activity, binding.mFooterLayout);
        CartClickHandler cartClickHandler = new CartClickHandler();
        adapter = new CompanyShopCartRvAdapter((BaseFragment) getParentFragment(), cartClickHandler);
        binding.setAdapter(adapter);
        binding.setProxy(cartClickHandler);
        // 添加空布局
        adapter.setEmptyView(this.createTipViewWithButton(getString(StringIds.shopping_cart_empty), DrawableIds.img_default_shop_cart, getString(StringIds.go_shopping), v -> {
            // 切换主界面的标签
            EventBusActivityScope.getDefault(activity).post(new CommonEvent("mainTab", 0));
        }));
        // The empty view stays off until loadCartData first runs, so no empty placeholder shows
        // before any fetch is asked for.
        adapter.setUseEmpty(false);
        // Pull-to-refresh uses the same path as every other reload; the spinner is stopped by the
        // cart-list observer.
        binding.mSwipeLayout.setOnRefreshListener(this::loadCartData);

        setPageAlias("内购-购物车");
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void bindViewModel(FragmentCompanyShopCartBinding binding, CompanyShopCartViewModel viewModel) {
        binding.setViewModel(viewModel);
        // Two observers watch the same list. This one stops the refresh spinner on any update and
        // recomputes totals, and the one below hides the bottom bar when the list is empty.
        viewModel.shopCartRepo.getCartList().observe(this, itemList -> {
            if (binding.mSwipeLayout.isRefreshing()) {
                binding.mSwipeLayout.setRefreshing(false);
            }
            refreshTotals();
        });
        // Only true triggers a reload; false is ignored.
        viewModel.loadingState.observe(this, show -> {
            if (show)
                loadCartData();
        });
        viewModel.shopCartRepo.getCartList().observe(this, mCartItemList -> binding.mBottomLayout.setVisibility(ListUtil.isCollectionEmpty(mCartItemList) ? View.GONE : View.VISIBLE));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShoppingCartEvent event) {
        // Events are dropped while hidden; onSupportVisible reloads anyway, so a missed type-4
        // event is covered.
        if (!isSupportVisible()) return;
        if (event.type == 4) {
            loadCartData();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        setStatusBarLight(false);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        setStatusBarLight(true);
        // refreshSelectedAddress may reload too, so becoming visible can fetch the cart twice.
        loadCartData();
        refreshSelectedAddress();
    }

    private void loadCartData() {
        adapter.setUseEmpty(true);
        // The commodity ids last gathered by refreshTotals are passed along with the fetch.
        viewModel.shopCartRepo.fetchCart(viewModel.selectedIds);
    }

    /**
     * Example: if the stored display address and the shown text are both "A", it returns early
     * with no reload. With no display address it shows the placeholder and, if location permission
     * is granted, locates, with loadCartData as the other callback; otherwise it just reloads.
     */
    private void refreshSelectedAddress() {
        String address = getString(StringIds.please_select_address);
        boolean useCurrentAddress = false;
        if (AddressManager.getInstance().getDisplayAddress() != null) {
            address = AddressManager.getInstance().getDisplayAddress();
            useCurrentAddress = true;
            String mCurrentAddress = viewModel.addressText.get();
            if (!TextUtils.isEmpty(mCurrentAddress)) {
                if (address.equals(mCurrentAddress)) {
                    return;
                }
            }
        }

        viewModel.addressText.set(address);
        // 尚无地址时才进行定位
        if (AddressManager.getInstance().hasLocationPermission() && !useCurrentAddress) {
            AddressManager.getInstance().locate(this, this::onAddressResult, this::loadCartData);
        } else {
            loadCartData();
        }
    }

    private void onAddressResult(Address result) {
        // The located address is only shown in the header here and the cart reloaded.
        viewModel.addressText.set(result.getReceiverAddress());
        loadCartData();
    }

    private void showDeleteConfirmDialog(ActionCallback onConfirm) {
        DialogHelper.showSimpleCustomAlert(getChildFragmentManager(), getString(StringIds.confirm_delete_goods), getString(StringIds.delete), onConfirm);
    }

    private void refreshTotals() {
        // Starting at scale 2 makes an empty selection show 0.00, and add keeps the larger scale.
        // Example: amount 2 times a price of 10 gives 20, and 0.00 plus 20 shows as 20.00.
        BigDecimal mTotalPrice = new BigDecimal("0").setScale(2, BigDecimal.ROUND_HALF_UP);
        int mGoodCount = 0;
        // Cleared first so that it holds only the ids checked in the current pass.
        viewModel.selectedIds.clear();
        for (CommodityInfoBean item : viewModel.shopCartRepo.getGoods()) {
            if (item.isIsChecked()) {
                // The count adds up amounts, not lines. Example: checked lines with amounts 2 and
                // 3 give 5.
                mGoodCount += item.getAmount();
                mTotalPrice = mTotalPrice.add(new BigDecimal(item.getAmount()).multiply(new BigDecimal(item.getInternalBuyPrice())));
                viewModel.selectedIds.add(item.getCommodityId());
            } else {
                viewModel.selectedIds.remove(item.getCommodityId());
            }
        }
        viewModel.totalPrice.set(mTotalPrice.toString());
        viewModel.selectedCount.set(mGoodCount);
    }
}
