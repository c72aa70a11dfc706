/*
 * Shared base for shopping-cart list screens: it binds the toolbar, list, select-all icon and
 * delete button, and sends delete, select-all and checkout taps on to ShoppingCartManager,
 * AddressCheckGate and OrderSubmitter. Subclasses supply edit mode, summary updates, the
 * select-all permission and checkout refresh, while delete and checkout both stop when
 * selectedCount is zero. The fragment registers on the activity-scoped event bus in onBindView and
 * unregisters in onDestroy; while visible it reacts to ShoppingCartEvent types 1 to 3. Checkout
 * runs a count check, an address check, mapping of the checked goods, submission, then per-item
 * analytics and navigation to order confirmation.
 */
package com.melnevik.ec.ui.fragment.shoppingcart;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.melnevik.ec.adapter.ShoppingCartRvAdapter;
import com.melnevik.ec.base.BaseMainFragment;
import com.melnevik.ec.data.entity.BusinessProduct;
import com.melnevik.ec.data.entity.CommodityInfo;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.data.entity.order.OrderAccountResponse;
import com.melnevik.ec.data.entity.order.OrderConfirmCommodityInfo;
import com.melnevik.ec.data.entity.order.OrderConfirmDeliveryInfo;
import com.melnevik.ec.data.entity.order.OrderConfirmInfo;
import com.melnevik.ec.data.entity.shoppingCart.ShoppingCartGoods;
import com.melnevik.ec.event.ShoppingCartEvent;
import com.melnevik.ec.event.TabSelectedEvent;
import com.melnevik.ec.ui.fragment.order.confirm.OrderConfirmFragment;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.fragment.BaseFragment;

import app.checkout.AddressCheckGate;
import app.checkout.AnalyticsManager;
import app.checkout.OrderSubmitter;
import app.checkout.ShoppingCartManager;
import app.helper.DialogHelper;
import app.helper.StringFormatter;
import app.helper.TrackingHelper;
import app.res.DrawableIds;
import app.res.ResourceIds;
import app.res.StringIds;
import app.util.ListUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseShoppingCartGoodsFragment extends BaseMainFragment {
    MyToolbar toolbar;
    RecyclerView recyclerView;
    ImageView selectAllIcon;
    TextView deleteTextView;

    protected ShoppingCartRvAdapter cartAdapter;
    /**
     * Number of checked goods; it is not changed in this class, and delete and checkout refuse to
     * act while it is 0.
     */
    protected int selectedCount;

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Registers before any view work so cart events can arrive; onDestroy unregisters from the
        // same activity-scoped bus.
        EventBusActivityScope.getDefault(activity).register(this);
        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        recyclerView = (RecyclerView) findView(ResourceIds.recycler_view);
        selectAllIcon = (ImageView) findView(ResourceIds.iv_select);
        deleteTextView = (TextView) findView(ResourceIds.tv_delete);
        initToolbar();
        initRecyclerView();

        setClickListener(ResourceIds.tv_delete, this::onDeleteButtonClick);
        setClickListener(ResourceIds.ll_select_all, this::onSelectAllClick);
        setClickListener(ResourceIds.tv_commit, this::onCommitClick);
    }

    /**
     * When the cart is nested inside a parent fragment, the parent is the host for the adapter and
     * the address check; otherwise this fragment is.
     */
    private BaseFragment getHostFragment() {
        return getParentFragment() == null ? this : (BaseFragment) getParentFragment();
    }

    protected void initToolbar() {
        // The right toolbar text toggles manage mode and requires login before its click handler
        // runs.
        toolbar.setRightTextRequiringLogin(getString(StringIds.manage), this::onManageClick);
    }

    protected void initRecyclerView() {
        cartAdapter = new ShoppingCartRvAdapter(getHostFragment());
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(cartAdapter);

        cartAdapter.setEmptyView(createTipViewWithButton(getString(StringIds.shopping_cart_empty),
                DrawableIds.img_default_shop_cart,
                getString(StringIds.go_shopping),
                this::onContinueShopping));
        // The empty tip is attached to the adapter but not shown until something turns setUseEmpty
        // back on.
        cartAdapter.setUseEmpty(false);     // hide empty view
    }

    abstract void refreshCheckout();

    /**
     * Called after the address gate collects an address, so the subclass can recompute checkout
     * for it.
     */
    private void onAddressSelected(Address address) {
        refreshCheckout();
    }

    private void onManageClick(View v) {
        AnalyticsManager.getInstance().logEventByRes("PCA", StringIds.manage);
        TextView button = (TextView) v;
        // The mode is read from the button text: showing "manage" enters edit mode and relabels it
        // "finish", showing anything else leaves edit mode and hides delete.
        if (getString(StringIds.manage).equals(button.getText().toString())) {
            button.setText(getString(StringIds.finish));
            deleteTextView.setVisibility(View.VISIBLE);
            setEditMode(true);
        } else {
            button.setText(getString(StringIds.manage));
            deleteTextView.setVisibility(View.GONE);
            setEditMode(false);
        }
    }

    private void onContinueShopping(View view) {
        AnalyticsManager.getInstance().logEventWithLabel("PCA", 0, "btn");
        // A standalone cart pops itself before asking the activity to switch to tab 0; a nested
        // one only posts the tab switch.
        if (getParentFragment() == null) {
            pop();
        }
        EventBusActivityScope.getDefault(activity).post(new TabSelectedEvent(0));
    }

    /**
     * ShoppingCartGoods is returned as is, typed as CommodityInfo, for mapCheckedGoods.
     */
    private static CommodityInfo toCommodityInfo(ShoppingCartGoods goods) {
        return goods;
    }

    private void onDeleteButtonClick(View view) {
        deleteSelected();
    }

    private void onSelectAllClick(View view) {
        toggleSelectAll();
    }

    private void onCommitClick(View v) {
        commitOrder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusActivityScope.getDefault(activity).unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShoppingCartEvent event) {
        // Events are ignored while this screen is not visible, so only the visible cart screen
        // reacts to them.
        if (!isSupportVisible()) {
            return;
        }
        // Type 1 clears the select-all mark, type 2 resets edit mode and type 3 recomputes the
        // summary; other types do nothing.
        if (event.type == 1) {
            if (selectAllIcon.isSelected()) {
                selectAllIcon.setSelected(false);
            }
        } else if (event.type == 2) {
            resetEditMode();
        } else if (event.type == 3) {
            updateSummary();
        }
    }

    abstract void setEditMode(boolean manageMode);

    abstract void resetEditMode();

    abstract void updateSummary();

    abstract boolean canToggleSelect();

    protected void commitOrder() {
        // Checking the count first avoids the address prompt and the request when nothing is
        // selected.
        if (selectedCount == 0) {
            ToastUtils.showShort(StringIds.no_goods_selected);
            return;
        }
        // stops here when the address still has to be chosen; the callback refreshes afterwards
        if (!AddressCheckGate.getInstance().checkAddress(getHostFragment(),
                address -> onAddressSelected((Address) address))) {
            return;
        }
        // Only checked goods are mapped, each through toCommodityInfo, into the list that is
        // submitted.
        List list = ShoppingCartManager.getInstance().mapCheckedGoods(cartAdapter.getData(),
                goods -> toCommodityInfo(goods));
        // Submitted with source "cart" and a null third argument; on response the app tracks
        // checkout and opens the confirm screen.
        OrderSubmitter.getInstance().submitOrder("cart", list, null, this,
                response -> goToOrderConfirm((OrderAccountResponse) response));
    }

    void deleteSelected() {
        confirmDelete();
    }

    void toggleSelectAll() {
        // Subclasses can forbid the toggle, and in that case no analytics event is logged either.
        if (!canToggleSelect()) return;

        AnalyticsManager.getInstance().logEventWithLabel("PCA", 0, "option");

        // The icon is flipped first so that its new state is the checked value passed to every
        // group.
        selectAllIcon.setSelected(!selectAllIcon.isSelected());
        ShoppingCartManager.getInstance().setGroupsChecked(this,
                cartAdapter.getData(),
                selectAllIcon.isSelected(),
                () -> refreshList());
    }

    private void refreshList() {
        cartAdapter.notifyDataSetChanged();
        updateSummary();
    }

    protected void confirmDelete() {
        if (selectedCount == 0) {
            ToastUtils.showShort(StringIds.selected_delete_goods);
            return;
        }

        // Deletion only happens after the user confirms in the dialog.
        DialogHelper.showSimpleCustomAlert(activity.getSupportFragmentManager(),
                getString(StringIds.confirm_delete_selected_goods),
                getString(StringIds.delete),
                this::doDeleteSelected);
    }

    private void doDeleteSelected() {
        // Deletes the selected goods in the adapter's data through ShoppingCartManager, with this
        // fragment passed along.
        ShoppingCartManager.getInstance().deleteSelected(this, cartAdapter.getData());
    }

    private void goToOrderConfirm(OrderAccountResponse orderAccount) {
        trackCheckout(orderAccount);
        // A standalone cart starts the confirm screen itself with true; a nested one starts it
        // from the parent fragment with false.
        if (getParentFragment() == null) {
            start(OrderConfirmFragment.newInstance(orderAccount, true));
        } else {
            ((BaseFragment) getParentFragment()).start(OrderConfirmFragment.newInstance(orderAccount, false));
        }
    }

    /**
     * 订单提交事件
     * <p>
     * Event: checkOut
     */
    private void trackCheckout(OrderAccountResponse orderAccount) {
        // Nothing is tracked without a response, data or delivery groups, and empty commodity
        // groups are skipped.
        if (orderAccount == null || orderAccount.getData() == null) {
            return;
        }
        OrderConfirmInfo orderConfirmInfo = orderAccount.getData();
        List<OrderConfirmDeliveryInfo> deliveryInfoList = orderConfirmInfo.getDeliveryInfo();
        if (ListUtil.isCollectionEmpty(deliveryInfoList)) {
            return;
        }
        // One checkOut event is sent per business product, or one per commodity with "-" ids when
        // it has none; a commodity with 2 business products plus one with none gives 3 events.
        for (OrderConfirmDeliveryInfo deliveryInfo : deliveryInfoList) {
            List<OrderConfirmCommodityInfo> commodityInfoList = deliveryInfo.getCommodityInfo();
            if (ListUtil.isCollectionEmpty(commodityInfoList)) {
                continue;
            }
            for (OrderConfirmCommodityInfo commodityInfo : commodityInfoList) {
                List<BusinessProduct> businessProductList = commodityInfo.getBusinessProduct();
                if (ListUtil.isCollectionEmpty(businessProductList)) {
                    Map<String, String> params = new HashMap<>();
                    params.put("productSku_var", commodityInfo.getCommodityId());
                    params.put("productName_var", commodityInfo.getCommodityName());
                    params.put("quantity_var", String.valueOf(commodityInfo.getAmount()));
                    params.put("firstCategory_var", commodityInfo.getFirstCategory());
                    params.put("secondCategory_var", commodityInfo.getSecondCategory());
                    params.put("thirdCategory_var", commodityInfo.getThirdCategory());
                    params.put("businessProductId_var", "-");
                    params.put("businessProductName_var", "-");
                    // "true" when the commodity has an activity id, whatever its commodity type.
                    params.put("ifActivity_var", String.valueOf(commodityInfo.getActivityId() != null));
                    putActivityInfo(params, commodityInfo);
                    TrackingHelper.trackCustomEvent2("checkOut", params);
                } else {
                    for (BusinessProduct businessProduct : businessProductList) {
                        Map<String, String> params = new HashMap<>();
                        params.put("productSku_var", commodityInfo.getCommodityId());
                        params.put("productName_var", commodityInfo.getCommodityName());
                        params.put("quantity_var", String.valueOf(commodityInfo.getAmount()));
                        params.put("firstCategory_var", commodityInfo.getFirstCategory());
                        params.put("secondCategory_var", commodityInfo.getSecondCategory());
                        params.put("thirdCategory_var", commodityInfo.getThirdCategory());
                        params.put("businessProductId_var", businessProduct.getSapCode() != null ? businessProduct.getSapCode() : "-");
                        params.put("businessProductName_var", businessProduct.getSapName() != null ? businessProduct.getSapName() : "-");
                        params.put("ifActivity_var", String.valueOf(commodityInfo.getActivityId() != null));
                        putActivityInfo(params, commodityInfo);
                        TrackingHelper.trackCustomEvent2("checkOut", params);
                    }
                }
            }
        }
    }

    private void putActivityInfo(Map<String, String> params, CommodityInfo commodityInfo) {
        // Type 1 reads the special activity fields; all other types use the normal activity id,
        // the activity types joined by commas (["A","B"] gives "A,B") and the title, with "-" for
        // each missing value.
        if (commodityInfo.getCommodityType() == 1) {
            params.put("activityID_var", commodityInfo.getSpecialActivityId() != null ? String.valueOf(commodityInfo.getSpecialActivityId()) : "-");
            params.put("activityType_var", commodityInfo.getSpecialActivityType() != null ? commodityInfo.getSpecialActivityType() : "-");
            params.put("activityName_var", commodityInfo.getSpecialActivityTitle() != null ? commodityInfo.getSpecialActivityTitle() : "-");
        } else {
            params.put("activityID_var", commodityInfo.getActivityId() != null ? String.valueOf(commodityInfo.getActivityId()) : "-");
            params.put("activityType_var", ListUtil.isCollectionEmpty(commodityInfo.getActivityTypeList()) ? "-" : StringFormatter.join(",", commodityInfo.getActivityTypeList()));
            params.put("activityName_var", commodityInfo.getActivityTitle() != null ? commodityInfo.getActivityTitle() : "-");
        }
    }
}
