/*
 * Drives the main shopping cart screen. Every reload goes through resetEditMode, which asks the
 * shared ShoppingCartManager for the cart and then refreshes the list adapter, the bottom checkout
 * bar, the price summary and an optional water ticket header. Pull-to-refresh, updateSummary and
 * onAddressUnavailable all lead to that one reload, and so does onAddressSelected when the manager
 * reports dirty data. The last OrderAmount received is kept so the discount row can open an amount
 * detail popup, which is created once and dismissed when the page is hidden. Tapping the header
 * opens WaterTicketGoodsFragment through the parent fragment.
 */
package com.melnevik.ec.ui.fragment.shoppingcart;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.growingio.android.sdk.track.log.Logger;
import com.melnevik.ec.data.entity.order.OrderAmount;
import com.melnevik.ec.data.entity.shoppingCart.ShoppingCart;
import com.melnevik.store.core.fragment.BaseFragment;
import com.melnevik.store.core.net.callback.ISuccess;

import app.checkout.AnalyticsManager;
import app.checkout.ShoppingCartManager;
import app.helper.StringFormatter;
import app.helper.TrackingHelper;
import popup.AmountDetailPopup;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;
import app.util.ListUtil;

import java.util.Locale;

public class ShoppingCartMainFragment extends BaseShoppingCartGoodsFragment {

    TextView totalMoneyView;
    TextView discountView;
    LinearLayout discountLayout;
    TextView commitView;
    LinearLayout accountLayout;
    SwipeRefreshLayout refreshLayout;
    LinearLayout bottomLayout;

    private OrderAmount orderAmount;
    private AmountDetailPopup amountPopup;
    /**
     * Number of ticket commodities from the last cart response. Zero removes the header, and zero
     * together with no commodity groups lets the adapter show its empty view.
     */
    private int ticketCount;
    /**
     * Count label inside the water ticket header. It is set when the header is inflated and reused
     * later to update the count without inflating again.
     */
    private TextView waterNumView;

    /**
     * True only between a pull-to-refresh and the end of the resulting query, whether it succeeds
     * or fails. The value is passed through to queryCart.
     */
    private boolean refreshing;

    @Override
    void resetEditMode() {
        // The success path rebuilds the whole screen from one cart. The failure path only stops
        // the spinner and clears the flag, leaving the previous list and totals on screen.
        ShoppingCartManager.getInstance().queryCart(this, refreshing, (ISuccess<ShoppingCart>) cart -> {
            ticketCount = cart.getTicketCommodityCount();
            // The empty view is allowed only when there are no ticket commodities and no commodity
            // groups, because a cart holding only tickets still gets the header below.
            cartAdapter.setUseEmpty(ticketCount == 0 && ListUtil.isCollectionEmpty(cart.getCommodityGroupVOs()));
            refreshLayout.setRefreshing(false);
            refreshing = false;
            // The checkout bar is hidden whenever the response has no commodity groups, even if
            // tickets exist.
            bottomLayout.setVisibility(ListUtil.isCollectionEmpty(cart.getCommodityGroupVOs()) ? View.GONE : View.VISIBLE);
            cartAdapter.setNewInstance(cart.getCommodityGroupVOs());
            // The selected count comes from the manager's check state over the new groups. The
            // prices come from the server's OrderAmount, which may be null.
            updateCartSummary(ShoppingCartManager.getInstance().getCheckedAmount(cart.getCommodityGroupVOs()), cart.getOrderAmountVO());
            if (ticketCount == 0) {
                removeWaterTicketHeader();
            } else {
                addWaterTicketHeader();
            }
        }, throwable -> {
            refreshLayout.setRefreshing(false);
            refreshing = false;
        });
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        commitView = (TextView) findView(ResourceIds.tv_commit);
        accountLayout = (LinearLayout) findView(ResourceIds.ll_account);
        totalMoneyView = (TextView) findView(ResourceIds.tv_count_money);
        discountView = (TextView) findView(ResourceIds.tv_discount);
        discountLayout = (LinearLayout) findView(ResourceIds.ll_discount);
        refreshLayout = (SwipeRefreshLayout) findView(ResourceIds.swipeLayout);
        bottomLayout = (LinearLayout) findView(ResourceIds.ll_bottom);
        refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // The flag is set before reloading so that the query receives true for a pull-to-refresh.
        refreshLayout.setOnRefreshListener(() -> {
            refreshing = true;
            resetEditMode();
        });
        // The discount row opens the amount popup, which does nothing until a cart response with
        // an OrderAmount has arrived.
        setClickListener(ResourceIds.ll_discount, view -> {
            ViewClickInjector.viewOnClick(null, view);
            showAmountPopup();
            Logger.d("[GenerateDynamicMethod]", "lambda$initView$1$GIO0");
        });
        setPageTitle(getString(StringIds.shopping_cart));
    }

    @Override
    void refreshCheckout() {
        setupMainToolbar(toolbar);
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_shopping_cart;
    }

    /**
     * Any summary change triggers a full cart reload rather than a local recount, because the
     * totals shown come from the OrderAmount in the cart response.
     */
    @Override
    void updateSummary() {
        resetEditMode();
    }

    @Override
    protected void onAddressSelected() {
        // Reloads only when the shared manager is dirty, which the water ticket screen sets on its
        // later reloads. Otherwise the current data is kept.
        if (ShoppingCartManager.getInstance().isDirty()) {
            resetEditMode();
        }
    }

    @Override
    void setEditMode(boolean edit) {
        // INVISIBLE rather than GONE keeps the checkout area's space while editing, so the bottom
        // bar keeps its layout.
        if (edit) {
            accountLayout.setVisibility(View.INVISIBLE);
        } else {
            accountLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    boolean canToggleSelect() {
        return true;
    }

    @Override
    protected void commitOrder() {
        super.commitOrder();
        AnalyticsManager.getInstance().logEventByRes("PCA", StringIds.account);
        TrackingHelper.trackFunctionClick(getString(StringIds.shopping_cart), getString(StringIds.account));
    }

    @Override
    protected void openLbsMainPage() {
        super.openLbsMainPage();
        AnalyticsManager.getInstance().logEventByRes("PCA", StringIds.address);
        TrackingHelper.trackFunctionClick(getString(StringIds.shopping_cart),getString(StringIds.address));
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // The popup is created lazily, so it may not exist yet.
        if (amountPopup == null) {
            return;
        }
        amountPopup.dismiss();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        setupMainToolbar(toolbar);
    }

    @Override
    protected void onAddressUnavailable() {
        resetEditMode();
    }

    /**
     * Needs a stored OrderAmount. The popup is built on first use and reused afterwards, then
     * shown anchored to the checkout area and given the latest amount.
     */
    void showAmountPopup() {
        if (orderAmount == null) {
            return;
        }
        if (amountPopup == null) {
            amountPopup = new AmountDetailPopup();
        }
        amountPopup.show(accountLayout);
        amountPopup.setOrderAmount(orderAmount);
    }

    private void addWaterTicketHeader() {
        // If a header is already attached, only the count text is updated, so a reload with
        // tickets reuses the existing header instead of adding another.
        if (cartAdapter.getHeaderLayoutCount() > 0 && waterNumView != null) {
            waterNumView.setText(StringFormatter.format(StringIds.total_num, ticketCount));
            return;
        }
        // Inflated without a parent. The adapter attaches it as a header.
        View headerView = LayoutInflater.from(activity).inflate(LayoutRes.view_shopping_cart_water, null, false);
        waterNumView = headerView.findViewById(ResourceIds.tv_water_num);
        waterNumView.setText(StringFormatter.format(StringIds.total_num, ticketCount));
        headerView.setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            AnalyticsManager.getInstance().logEventByRes("PCA", StringIds.ticket_shopping);
           ((BaseFragment) getParentFragment()).start(WaterTicketGoodsFragment.newInstance());
            Logger.d("[GenerateDynamicMethod]", "lambda$addHeaderView$4$GIO1");
        });
        cartAdapter.addHeaderView(headerView);
    }

    public static ShoppingCartMainFragment newInstance() {
        Bundle bundle = new Bundle();
        ShoppingCartMainFragment fragment = new ShoppingCartMainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Example: a total pay of 12.5 with a discount of 3 shows ¥12.50 and reveals the discount row
     * formatted from the preferential_offer pattern. A selected count of 4 shows the account_num
     * text with 4. A null OrderAmount shows ¥0.00 and hides the discount row.
     */
    private void updateCartSummary(int selectedCount, OrderAmount orderAmount) {
        this.orderAmount = orderAmount;
        // Stores the count in the inherited selectedCount field.
        this.selectedCount = selectedCount;
        totalMoneyView.setText(String.format(Locale.CHINA, "¥%.2f", orderAmount != null ? orderAmount.getTotalPayMoney() : 0d));
        if (orderAmount != null && orderAmount.getTotalDiscountMoney() != 0) {
            discountLayout.setVisibility(View.VISIBLE);
            discountView.setText(String.format(Locale.CHINA, getString(StringIds.preferential_offer), orderAmount.getTotalDiscountMoney()));
        } else {
            discountLayout.setVisibility(View.GONE);
        }
        // Counts above 9999, for example 10000, switch to the fixed account_max text instead of a
        // number.
        if (selectedCount > 9999) {
            commitView.setText(StringIds.account_max);
        } else {
            commitView.setText(String.format(Locale.CHINA, getString(StringIds.account_num), selectedCount));
        }
    }

    private void removeWaterTicketHeader() {
        // Removes every header, not only the water ticket one. The guard skips the call when none
        // is attached.
        if (cartAdapter.getHeaderLayoutCount() <= 0) {
            return;
        }
        cartAdapter.removeAllHeaderView();
    }
}
