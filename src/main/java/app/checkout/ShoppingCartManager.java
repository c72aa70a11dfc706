/*
 * Performs the shopping-cart network calls through RxHttpCenter and CartApi: query, check and
 * uncheck, quantity, add and delete. It also holds two flags that callers share. Calls that depend
 * on location read the current address from AddressManager when they run. dirty starts true, is
 * cleared when a query succeeds and is set again after a successful add, so it tells callers
 * whether their cart copy is stale. Deleting posts a ShoppingCartEvent on the top activity's
 * scoped EventBus, and the local helpers walk CommodityGroup lists while skipping groups of type
 * 2.
 */
package app.checkout;

import com.blankj.utilcode.util.ToastUtils;
import com.melnevik.ec.data.entity.CommodityInfo;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.data.entity.request.AddShopCartReq;
import com.melnevik.ec.data.entity.request.DeleteGoodsReq;
import com.melnevik.ec.data.entity.request.SelectShoppingCartGoodsReq;
import com.melnevik.ec.data.entity.request.UpdateShoppingCartReq;
import com.melnevik.ec.data.entity.shoppingCart.CommodityGroup;
import com.melnevik.ec.data.entity.shoppingCart.ShoppingCart;
import com.melnevik.ec.data.entity.shoppingCart.ShoppingCartGoods;
import com.melnevik.ec.event.ShoppingCartEvent;
import com.melnevik.store.core.fragment.BaseFragment;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.IComplete;
import com.melnevik.store.core.net.callback.IError;
import com.melnevik.store.core.net.callback.ISuccess;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import app.core.AppContext;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import app.api.CartApi;
import app.res.StringIds;
import app.util.ListUtil;

public class ShoppingCartManager {
    /**
     * Starts true, so the cart counts as needing a load before the first successful query.
     */
    private boolean dirty = true;
    /**
     * Only read and written through isReady and setReady; no other method in this class changes
     * it.
     */
    private boolean ready = true;

    /**
     * Turns one checked goods item into the value collected by mapCheckedGoods, such as its
     * package code in deleteSelected.
     */
    public interface GoodsKeyMapper {
        Object toKey(ShoppingCartGoods goods);
    }

    private static class ShoppingCartManagerHolder {
        private static final ShoppingCartManager INSTANCE = new ShoppingCartManager();
    }

    public static ShoppingCartManager getInstance() {
        return ShoppingCartManagerHolder.INSTANCE;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    // ── Query ─────────────────────────────────────────────────────────────────────────────────────

    private static Observable<BaseResult<ShoppingCart>> requestQueryByAddress(Address address, CartApi api) {
        return api.getCart(
                address.getDistrictId(), address.getProvinceId(), address.getCityId());
    }

    public void queryCart(BaseFragment fragment, boolean silent,
                          ISuccess<ShoppingCart> onSuccess, IError onError) {
        final Address address = AddressManager.getInstance().getCurrentAddress();
        // With no current address the method returns without a request, and neither callback runs.
        if (address == null) return;
        // silent only hides the loading indicator. Errors go straight to onError and leave dirty
        // unchanged.
        RxHttpCenter.getInstance()
                .observable(CartApi.class, api -> requestQueryByAddress(address, api))
                .showLoading(!silent)
                .form(fragment)
                .success(result -> onQuerySuccess(onSuccess, result))
                .error(onError)
                .request();
    }

    private void onQuerySuccess(ISuccess<ShoppingCart> onSuccess, BaseResult<ShoppingCart> result) {
        dirty = false;
        if (onSuccess != null) {
            // Null response data still yields an empty ShoppingCart, so onSuccess never receives
            // null; a null onSuccess still clears dirty.
            onSuccess.onSuccess(result.getData() != null ? result.getData() : new ShoppingCart());
        }
    }

    // ── Checkbox ──────────────────────────────────────────────────────────────────────────────────

    private static Observable<BaseResult<String>> requestSelectAll(SelectShoppingCartGoodsReq req, CartApi api) {
        return api.checkCartGoods(req);
    }

    private static Observable<BaseResult<String>> requestSelectGoods(SelectShoppingCartGoodsReq req, CartApi api) {
        return api.checkCartGoods(req);
    }

    public void setGroupsChecked(BaseFragment fragment, List<CommodityGroup> groups,
                                 boolean checked, IComplete onComplete) {
        // The checked flags change locally before the request is sent, and the request's outcome
        // is reported only through onComplete.
        if (ListUtil.isCollectionEmpty(groups)) return;
        for (CommodityGroup group : groups) {
            // Items in groups of type 2 keep their checked state, in line with the same skip in
            // getCheckedAmount and mapCheckedGoods.
            if (group.getGroupType() == 2) continue;
            if (ListUtil.isCollectionEmpty(group.getCommodityInfos())) continue;
            for (ShoppingCartGoods goods : group.getCommodityInfos()) {
                goods.setChecked(checked);
            }
        }
        // One request built from (true, checked) is sent instead of one request per item.
        final SelectShoppingCartGoodsReq req = new SelectShoppingCartGoodsReq(true, checked);
        RxHttpCenter.getInstance()
                .observable(CartApi.class, api -> requestSelectAll(req, api))
                .form(fragment)
                .complete(onComplete)
                .request();
    }

    public void setGoodsChecked(BaseFragment fragment, String goodsId,
                                boolean checked, IComplete onComplete) {
        // Only the server is told about the change; the caller's ShoppingCartGoods objects are not
        // updated here.
        final SelectShoppingCartGoodsReq req = new SelectShoppingCartGoodsReq(goodsId, checked);
        RxHttpCenter.getInstance()
                .observable(CartApi.class, api -> requestSelectGoods(req, api))
                .form(fragment)
                .complete(onComplete)
                .request();
    }

    // ── Quantity ──────────────────────────────────────────────────────────────────────────────────

    private static Observable<BaseResult<String>> requestUpdateAmount(ShoppingCartGoods g, CartApi api) {
        // Sends the amount already stored on the goods, so the caller must set the new quantity
        // before calling updateAmount.
        return api.updateCartItem(new UpdateShoppingCartReq(
                g.getPackageCommodityCode(), g.getAmount()));
    }

    public void updateAmount(BaseFragment fragment, ShoppingCartGoods goods, IComplete onComplete) {
        RxHttpCenter.getInstance()
                .observable(CartApi.class, api -> requestUpdateAmount(goods, api))
                .form(fragment)
                .complete(onComplete)
                .request();
    }

    // ── Add ───────────────────────────────────────────────────────────────────────────────────────

    private static Observable<BaseResult<String>> requestAddToCart(AddShopCartReq req, CartApi api) {
        return api.addCartItem(req);
    }

    public void addToCart(BaseFragment fragment, Integer activityId, IComplete onComplete,
                          CommodityInfo... commodities) {
        // A logged-out user is sent to login, and no request is made and no callback runs.
        if (!SessionManager.getInstance().isLoggedIn()) {
            SessionManager.getInstance().startLogin(fragment);
            return;
        }
        AnalyticsManager.getInstance().logEventWithLabel("PD", 3, "btn");
        AddShopCartReq req = new AddShopCartReq();
        List<AddShopCartReq.CommodityInfo> infoList = new ArrayList<>();
        // With no commodities, only activityId is set and an empty commodity list is sent.
        // Otherwise each commodity carries the current district id, which is -1 when there is no
        // current address.
        if (ListUtil.isArrayEmpty(commodities)) {
            req.setActivityId(activityId);
        } else {
            for (CommodityInfo c : commodities) {
                infoList.add(new AddShopCartReq.CommodityInfo(
                        c.getSkuId(), c.getCommodityId(), c.getCommodityType(),
                        AddressManager.getInstance().getCurrentDistrictId(),
                        activityId, c.getAmount()));
            }
        }
        req.setCommodityInfo(infoList);
        final CommodityInfo[] finalCommodities = commodities;
        RxHttpCenter.getInstance()
                .observable(CartApi.class, api -> requestAddToCart(req, api))
                .form(fragment)
                .showLoading()
                .success(result -> onAddSuccess(finalCommodities, result))
                .complete(onComplete)
                .request();
    }

    private void onAddSuccess(CommodityInfo[] commodities, BaseResult result) {
        // A successful add marks the cart stale; the toast appears only when explicit commodities
        // were added.
        dirty = true;
        if (!ListUtil.isArrayEmpty(commodities)) {
            ToastUtils.showShort(StringIds.add_shop_cart_success);
        }
    }

    // ── Delete ────────────────────────────────────────────────────────────────────────────────────

    private static Observable<BaseResult<String>> requestDelete(List<String> codes, CartApi api) {
        // The district id comes from whatever address is current when the request observable is
        // built.
        return api.deleteCartItem(new DeleteGoodsReq(codes, AddressManager.getInstance().getCurrentDistrictId()));
    }

    public void deleteGoods(BaseFragment fragment, List<String> packageCodes) {
        if (ListUtil.isCollectionEmpty(packageCodes)) return;
        // The refresh event is posted from the complete callback, not from a success callback.
        RxHttpCenter.getInstance()
                .observable(CartApi.class, api -> requestDelete(packageCodes, api))
                .form(fragment)
                .complete(ShoppingCartManager::postRefreshEvent)
                .request();
    }

    private static void postRefreshEvent() {
        EventBusActivityScope.getDefault(AppContext.getTopActivity()).post(new ShoppingCartEvent(2));
    }

    public void deleteSelected(BaseFragment fragment, List<CommodityGroup> groups) {
        if (ListUtil.isCollectionEmpty(groups)) return;
        // Collects the package codes of the checked goods; deleteGoods then returns early if none
        // are checked.
        deleteGoods(fragment, mapCheckedGoods(groups, ShoppingCartGoods::getPackageCommodityCode));
    }

    // ── Helpers ───────────────────────────────────────────────────────────────────────────────────

    /**
     * Sums quantities of checked goods across all groups, skipping groups of type 2.
     */
    public int getCheckedAmount(List<CommodityGroup> groups) {
        // For example, a group with checked amounts 2 and 3 and an unchecked 5, plus a type-2
        // group with a checked 4, gives a total of 5.
        if (ListUtil.isCollectionEmpty(groups)) return 0;
        int total = 0;
        for (CommodityGroup group : groups) {
            if (ListUtil.isCollectionEmpty(group.getCommodityInfos())) continue;
            if (group.getGroupType() == 2) continue;
            for (ShoppingCartGoods goods : group.getCommodityInfos()) {
                if (goods.isChecked()) total += goods.getAmount();
            }
        }
        return total;
    }

    /**
     * Maps each checked goods item, outside groups of type 2, to a value via {@code mapper}.
     */
    public List mapCheckedGoods(List<CommodityGroup> groups, GoodsKeyMapper mapper) {
        // Returns a new raw List in group order, then item order; an empty groups list gives an
        // empty list.
        List result = new ArrayList<>();
        if (ListUtil.isCollectionEmpty(groups)) return result;
        for (CommodityGroup group : groups) {
            if (ListUtil.isCollectionEmpty(group.getCommodityInfos())) continue;
            if (group.getGroupType() == 2) continue;
            for (ShoppingCartGoods goods : group.getCommodityInfos()) {
                if (goods.isChecked()) result.add(mapper.toKey(goods));
            }
        }
        return result;
    }
}
