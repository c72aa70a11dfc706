/*
 * Shopping cart screen backed by ShoppingCartViewModel and its repository. One CartActions
 * instance is shared by the adapter rows, the header binding and the page binding, and it handles
 * check toggles, amount changes, deletion, address choice and checkout. Cart data arrives through
 * the repository LiveData into onCartLoaded, which recomputes the totals, and when loadingState
 * emits true the cart reloads. Becoming visible, pull-to-refresh and choosing an address all go
 * through reloadCart. Every check or amount change must call updateTotals, so that totalPrice,
 * selectedCount and selectedIds keep matching the rows.
 */
package com.melnevik.ec.ui.fragment.buying;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.callback.ActionCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.adapter.BuyingShoppingCartAdapter;
import com.melnevik.ec.base.BaseBusinessFragment;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.data.entity.markup.ExchangeGoods;
import com.melnevik.ec.data.entity.shoppingCart.ShoppingCartGoods;
import com.melnevik.ec.databinding.FragmentBuyingShoppingCartBinding;
import com.melnevik.ec.databinding.HeadViewShoppingCartBinding;
import com.melnevik.ec.dialog.ContractAddressDialog;
import com.melnevik.ec.event.CommonEvent;
import com.melnevik.ec.ui.state.ShoppingCartViewModel;
import com.melnevik.store.core.fragment.MySupportFragment;

import app.checkout.AddressManager;

import app.helper.DialogHelper;

import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.StringIds;

import app.util.StatusBarUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class ShoppingCartFragment extends BaseBusinessFragment<FragmentBuyingShoppingCartBinding, ShoppingCartViewModel> {

    /**
     * Created in initViews, and its header and footer views are added there as well.
     */
    private BuyingShoppingCartAdapter cartAdapter;
    /**
     * bindViewModel uses this binding, so it depends on initViews having already inflated it.
     */
    private HeadViewShoppingCartBinding headBinding;

    public class CartActions {
        /**
         * Deletes the checked goods through the repository. It runs only after the delete dialog
         * is confirmed.
         */
        private void deleteChecked() {
            // loadingState is handed to the repository, and if it later holds true,
            // onRefreshRequested reloads the cart.
            viewModel.shopCartRepo.deleteChecked(viewModel.loadingState);
        }

        private void applyAddress(Address address) {
            // The address text is stored in addressText, the same field onSupportVisible fills, and
            // then the cart is fetched again.
            viewModel.addressText.set(address.getFullAddress());
            reloadCart();
        }

        private void deleteGoods(ShoppingCartGoods goods) {
            // Goods are deleted by their package commodity code, not by their commodity id.
            viewModel.shopCartRepo.deleteGoods(goods.getPackageCommodityCode(), viewModel.loadingState);
        }

        public void onDeleteSelected() {
            // selectedCount is a sum of quantities, so it is 0 when no checked row carries any
            // quantity.
            if (viewModel.selectedCount.get() == 0) {
                ToastUtils.showShort(StringIds.selected_delete_goods);
                return;
            }

            CartActions actions = this;
            showDeleteConfirmDialog(() -> actions.deleteChecked());
        }

        public void toggleEditMode() {
            // Only the editMode flag is flipped here, and the bound layout reacts to it.
            viewModel.editMode.set(!viewModel.editMode.get());
        }

        public void chooseAddress() {
            // The selected item is cast to Address, and the dialog is shown in the child fragment
            // manager.
            ContractAddressDialog.Builder ab = (ContractAddressDialog.Builder) new ContractAddressDialog.Builder()
                    .setListener(selected -> applyAddress((Address) selected));
            ab.build().show(getChildFragmentManager());
        }

        public void toggleCheckAll() {
            // The flag is flipped first and then copied to every row, without reading the rows'
            // current state. So if every row was checked by hand while allSelected was false, the
            // first tap changes nothing visible and the second tap unchecks them all.
            viewModel.allSelected.set(!viewModel.allSelected.get());
            for (ShoppingCartGoods checkedGoods : viewModel.shopCartRepo
                    .getGoods()) {
                checkedGoods.setChecked(viewModel.allSelected.get());
            }
            // The whole list is redrawn because every row may have changed, and then the totals
            // are recomputed.
            cartAdapter.notifyDataSetChanged();
            updateTotals();
        }

        public void toggleGoodsChecked(ShoppingCartGoods goods, int position) {
            goods.setChecked(!goods.isChecked());
            cartAdapter.notifyItemChanged(position);
            updateTotals();
        }

        public void checkout() {
            // The quantity sum must reach the cart limit. For example, with a limit of 3, two
            // checked rows with amount 1 each give 2, so a toast is shown and checkout stops.
            if (viewModel.selectedCount.get() < viewModel.shopCartRepo.getCartLimit().get()) {
                ToastUtils.showShort(StringIds.shopping_cart_toast);
                return;
            }

            List<ExchangeGoods> toCheckout = new ArrayList<>();
            // Checked goods are collected as ExchangeGoods and passed as a new list, with the
            // source tag "cart", to the confirm page on the parent's stack.
            for (ExchangeGoods container : viewModel.shopCartRepo.getGoods()) {
                if (container.isChecked()) {
                    toCheckout.add(container);
                }
            }

            ((MySupportFragment)getParentFragment()).start(
                    OrderConfirmFragment.newInstanceWithCommodities(
                            "cart", new ArrayList<>(toCheckout)));
        }

        public void goToHome() {
            EventBusActivityScope.getDefault(activity).post(new CommonEvent("mainTab", 0));
        }

        public void changeAmount(ShoppingCartGoods goods, int amount) {
            // An amount of 0 asks for delete confirmation instead of being stored, so the amount
            // stays unchanged unless the delete goes through.
            if (0 == amount) {
                CartActions actions = this;
                showDeleteConfirmDialog(() -> actions.deleteGoods(goods));
            } else {
                goods.setAmount(amount);
                // The local item is updated first, the repository gets the new amount by package
                // code, and then the totals are recomputed.
                viewModel.shopCartRepo.updateAmount(goods.getPackageCommodityCode(), goods.getAmount());
                updateTotals();
            }
        }
    }

    private void reloadCart() {
        // The empty view is switched on only when a load starts, because initViews leaves it off.
        cartAdapter.setUseEmpty(true);
        // The current selectedIds, as rebuilt by updateTotals, are passed with the fetch.
        viewModel.shopCartRepo.fetchCart(viewModel.selectedIds);
    }

    private void onGoodsClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The item is cast to ShoppingCartGoods, and its detail page starts on the parent's stack.
        ShoppingCartGoods clicked = (ShoppingCartGoods) cartAdapter.getItem(position);
        ((MySupportFragment)getParentFragment()).start(GoodsDetailFragment.newInstance(clicked.getCommodityId()));
    }

    private void openMainTab(View view) {
        EventBusActivityScope.getDefault(activity).post(new CommonEvent("mainTab", 0));
    }

    private void onCartLoaded(FragmentBuyingShoppingCartBinding binding, List<ShoppingCartGoods> containers) {
        // The refresh spinner is stopped only if it is showing. The totals are then recomputed
        // from the repository's goods, not from the emitted list.
        if (binding.swipeLayout.isRefreshing()) {
            binding.swipeLayout.setRefreshing(false);
        }
        updateTotals();
    }

    private void onRefreshRequested(Boolean shouldRefresh) {
        if (shouldRefresh) {
            reloadCart();
        }
    }

    public static ShoppingCartFragment newInstance() {
        Bundle args = new Bundle();
        ShoppingCartFragment fragment = new ShoppingCartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void updateTotals() {
        // The total starts at 0.00 with scale 2. For example, amount 2 at sale price 5 adds 10,
        // giving "10.00".
        BigDecimal total = new BigDecimal("0")
                .setScale(2, RoundingMode.HALF_UP);
        int totalAmount = 0;
        // Because the ids are cleared first, the remove branch only matters when an unchecked row
        // shares a commodity id with an earlier checked row, and in that case it removes that id.
        viewModel.selectedIds.clear();
        for (ShoppingCartGoods cartGoods
                : viewModel.shopCartRepo
                .getGoods()) {
            if (cartGoods.isChecked()) {
                totalAmount += cartGoods.getAmount();
                total = total.add(new BigDecimal(cartGoods.getAmount())
                        .multiply(new BigDecimal(cartGoods.getSalePrice())));
                viewModel.selectedIds.add(cartGoods.getCommodityId());
            } else {
                viewModel.selectedIds.remove(cartGoods.getCommodityId());
            }
        }

        // The price total goes into totalPrice. selectedCount receives the quantity sum, not the
        // number of lines.
        viewModel.totalPrice.set(total.toString());
        viewModel.selectedCount.set(totalAmount);
    }

    private void showDeleteConfirmDialog(ActionCallback onConfirmed) {
        // extract title and confirm button string resources
        String title = getString(StringIds.confirm_delete_goods);
        String delete = getString(StringIds.delete);

        // show custom dialog
        DialogHelper.showSimpleCustomAlert(getChildFragmentManager(), title, delete, onConfirmed);
    }

    @Override
    public void bindViewModel(FragmentBuyingShoppingCartBinding binding, ShoppingCartViewModel viewModel) {
        // The same view model is bound to both the page and the header view.
        binding.setViewModel(viewModel);
        headBinding.setViewModel(viewModel);
        // Both observers use this fragment as their lifecycle owner. Cart data recomputes the
        // totals, and loadingState may trigger a reload.
        viewModel.shopCartRepo.getData().observe(this, containers -> onCartLoaded(binding, containers));
        viewModel.loadingState.observe(this, shouldRefresh -> onRefreshRequested(shouldRefresh));
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Turns the light status bar off again on leaving, undoing the true set in
        // onSupportVisible.
        setStatusBarLight(false);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        setStatusBarLight(true);
        // Each time the screen is shown, the address text is reset from AddressManager, replacing
        // any text set earlier through chooseAddress.
        viewModel.addressText.set(AddressManager.getInstance().getFullAddressText());
        reloadCart();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_buying_shopping_cart;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarUtil.applyStatusBarPadding(activity, binding.llFooter);
        CartActions actions = new CartActions();
        cartAdapter = new BuyingShoppingCartAdapter(actions);
        cartAdapter.setOnItemClickListener((adapter, view, position) -> onGoodsClick(adapter, view, position));
        // The header is inflated without a parent and attached through addHeaderView, and it
        // shares the same CartActions as the rows.
        headBinding = DataBindingUtil.inflate(getLayoutInflater(),
                LayoutRes.head_view_shopping_cart, null, false);
        headBinding.setClickHandler(actions);
        cartAdapter.addHeaderView(headBinding.getRoot());
        cartAdapter.addFooterView(inflateLayout(LayoutRes.foot_view_shopping_cart));
        binding.setAdapter(cartAdapter);
        binding.setPresenter(actions);
        // The empty view's button posts the same "mainTab" event as goToHome.
        cartAdapter.setEmptyView(createTipViewWithButton(
                getString(StringIds.shopping_cart_empty),
                DrawableIds.img_default_shop_cart,
                getString(StringIds.go_shopping),
                view -> openMainTab(view)));
        // The empty view stays off until reloadCart turns it on.
        cartAdapter.setUseEmpty(false);
        binding.swipeLayout.setOnRefreshListener(() -> reloadCart());
    }

    @Override
    public void initData() {
    }


}
