/*
 * Shows the water ticket part of the cart, loading it straight from the cart API for the current
 * district rather than through ShoppingCartManager's queryCart. Each response is split into a
 * usable group (type 1) and a disabled group (type 2) for the shared adapter, and then
 * updateSummary recounts the checked items locally. Two flags are shared with the manager. Reloads
 * after the first set dirty, which the main cart checks in onAddressSelected, and each successful
 * load clears ready. onSupportVisible reloads on the first showing, or later whenever the manager
 * reports ready.
 */
package com.melnevik.ec.ui.fragment.shoppingcart;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.growingio.android.sdk.track.log.Logger;
import com.melnevik.ec.data.entity.request.WaterTicketGoodsReq;
import com.melnevik.ec.data.entity.shoppingCart.CommodityGroup;
import com.melnevik.ec.data.entity.shoppingCart.WaterTicketShoppingCart;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import app.api.CartApi;
import app.checkout.AddressManager;
import app.checkout.AnalyticsManager;
import app.checkout.ShoppingCartManager;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;
import app.util.ListUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WaterTicketGoodsFragment extends BaseShoppingCartGoodsFragment {

    RelativeLayout commitLayout;
    TextView commitText;
    LinearLayout bottomLayout;

    /**
     * Becomes true when a response contains usable tickets. canToggleSelect returns this value.
     */
    private boolean hasTicketGroup = false;
    /**
     * True until the first onSupportVisible has started a load.
     */
    private boolean firstLoad = true;

    @Override
    void resetEditMode() {
        // The first load leaves the dirty flag alone. Reloads after that mark the shared cart
        // dirty so the main cart reloads.
        if (!firstLoad) {
            ShoppingCartManager.getInstance().setDirty(true);
        }
        RxHttpCenter.getInstance()
                .observable(CartApi.class, cartApi -> cartApi.getWaterTicketCart(new WaterTicketGoodsReq(AddressManager.getInstance().getCurrentDistrictId())))
                .showLoading()
                .form(this)
                .success(data -> {
                    // Clears ready, so onSupportVisible will not reload again until something sets
                    // the flag back.
                    ShoppingCartManager.getInstance().setReady(false);
                    // The empty view is always allowed here, since an empty ticket cart has no
                    // header to show instead.
                    cartAdapter.setUseEmpty(true);
                    // The response payload is cast to the ticket cart type. A null payload binds
                    // an empty list.
                    bindTicketCart((WaterTicketShoppingCart) data.getData());
                    updateSummary();
                })
                .request();

    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // The back icon pops this fragment, the same as the system back key.
        toolbar.setBackIcon(false, v -> {
            ViewClickInjector.viewOnClick(null, v);
            pop();
            Logger.d("[GenerateDynamicMethod]", "lambda$initTitle$0$GIO0");
        });
        // Views are looked up here, so setEditMode and updateSummary rely on initToolbar having
        // run first.
        commitLayout = (RelativeLayout) findView(ResourceIds.rl_commit);
        commitText = (TextView) findView(ResourceIds.tv_commit);
        bottomLayout = (LinearLayout) findView(ResourceIds.ll_bottom);
        setPageAlias("水票购物车页");
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_shopping_cart_ticket;
    }

    @Override
    public boolean onBackPressedSupport() {
        // Pops and returns true, so the back press is consumed here.
        pop();
        return true;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (firstLoad || ShoppingCartManager.getInstance().isReady()) {
            resetEditMode();
            firstLoad = false;
        }
    }

    @Override
    void setEditMode(boolean edit) {
        if (edit) {
            // INVISIBLE keeps the commit area's space while editing.
            commitLayout.setVisibility(View.INVISIBLE);
        } else {
            commitLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void commitOrder() {
        super.commitOrder();
        AnalyticsManager.getInstance().logEventByRes("PCA", StringIds.water_account);
    }

    @Override
    void refreshCheckout() {
        resetEditMode();
    }

    public static WaterTicketGoodsFragment newInstance() {
        Bundle bundle = new Bundle();
        WaterTicketGoodsFragment fragment = new WaterTicketGoodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Null data, or both ticket lists empty, yields an empty group list, which also hides the
     * bottom bar. Usable tickets come first, then disabled ones.
     */
    private void bindTicketCart(WaterTicketShoppingCart data) {
        List<CommodityGroup> commodityGroupVoS = new ArrayList<>();
        if (data != null) {
            if (!ListUtil.isCollectionEmpty(data.getTicketCommodityVOList())) {
                CommodityGroup ticketGroup = new CommodityGroup();
                ticketGroup.setGroupType(1);
                ticketGroup.setCommodityInfos(data.getTicketCommodityVOList());
                commodityGroupVoS.add(ticketGroup);
                hasTicketGroup = true;
            }
            if (!ListUtil.isCollectionEmpty(data.getTicketDisableCommodityVOList())) {
                CommodityGroup disableTicketGroup = new CommodityGroup();
                disableTicketGroup.setGroupType(2);
                disableTicketGroup.setCommodityInfos(data.getTicketDisableCommodityVOList());
                commodityGroupVoS.add(disableTicketGroup);
            }
        }
        cartAdapter.setNewInstance(commodityGroupVoS);
        bottomLayout.setVisibility(ListUtil.isCollectionEmpty(commodityGroupVoS) ? View.GONE : View.VISIBLE);
    }

    @Override
    void updateSummary() {
        // The count comes from the manager's check state over the adapter data. For example, 10000
        // shows the fixed commit_max text, and 3 shows commit_num formatted with 3.
        selectedCount = ShoppingCartManager.getInstance().getCheckedAmount(cartAdapter.getData());
        if (selectedCount > 9999) {
            commitText.setText(StringIds.commit_max);
        } else {
            commitText.setText(String.format(Locale.CHINA, getString(StringIds.commit_num), selectedCount));
        }
    }

    @Override
    boolean canToggleSelect() {
        return hasTicketGroup;
    }
}
