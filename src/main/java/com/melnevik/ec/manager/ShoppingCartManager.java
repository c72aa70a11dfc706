/*
 * Keeps an in-memory cart keyed by package commodity code, recomputes totals after each change and
 * broadcasts them as a ShoppingCartAccountEvent on the default EventBus. Every add and remove path
 * ends in notifyChange, which counts item and ticket quantities (commodity type 3 marks a ticket).
 * It then either posts at once or first asks the server to price the checked non-ticket goods. A
 * separate queue sends quantity updates to the server, one request per second. clearCache resets
 * goods, queue and activity id together.
 */
package com.melnevik.ec.manager;

import android.text.TextUtils;

import com.melnevik.ec.entity.address.Address;
import com.melnevik.ec.entity.order.CalculateOrderResp;
import com.melnevik.ec.entity.request.CalculateOrderReq;
import com.melnevik.ec.entity.request.UpdateShoppingCartReq;
import com.melnevik.ec.entity.shoppingCart.ShoppingCartGoods;
import com.melnevik.ec.event.ShoppingCartAccountEvent;
import com.melnevik.ec.net.RxCreator;
import com.melnevik.store.core.global.YstCenter;
import com.melnevik.store.core.util.CollectionUtil;
import com.melnevik.store.core.util.RxUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCartManager {

    /**
     * Activity id set from outside; when non-empty, notifyChange reports hasActivity even if no
     * cart item carries an activity id.
     */
    private String mActivityId;
    /**
     * Putting the same code again replaces the earlier entry, so a modified item overwrites its
     * old copy instead of adding a second one.
     */
    private Map<String, ShoppingCartGoods> mShoppingCartGoods = new HashMap<>();
    /**
     * FIFO of pending quantity updates; the head is resent on each tick until its request
     * succeeds, and the same goods object may be queued more than once.
     */
    private LinkedList<ShoppingCartGoods> mUpdateGoodsList = new LinkedList<>();
    /**
     * While this subscription is live, startUpdateService only appends to the queue.
     */
    private Disposable mSubscribe;

    /**
     * Holder's static field is built on the first call, so every caller shares one instance.
     */
    public static ShoppingCartManager getInstance() {
        return Holder.INSTANCE;
    }

    public void modifyGoods(ShoppingCartGoods shoppingCartGoods) {
        boolean isTicket = isTicketGoods(shoppingCartGoods.getCommodityType());
        mShoppingCartGoods.put(shoppingCartGoods.getPackageCommodityCode(), shoppingCartGoods);
        notifyChange(isTicket);
    }

    public void modifyList(List<ShoppingCartGoods> shoppingCartGoods) {
        if (CollectionUtil.isEmpty(shoppingCartGoods)) {
            return;
        }
        // Only the first item's type decides the ticket flag passed on for the whole batch.
        boolean isTicket = isTicketGoods(shoppingCartGoods.get(0).getCommodityType());
        for (ShoppingCartGoods goods : shoppingCartGoods) {
            mShoppingCartGoods.put(goods.getPackageCommodityCode(), goods);
        }
        notifyChange(isTicket);
    }

    public void removeGoods(String packageCommodityCode) {
        ShoppingCartGoods goods = mShoppingCartGoods.get(packageCommodityCode);
        // An unknown code returns without posting an event.
        if (null == goods) {
            return;
        }
        boolean isTicket = isTicketGoods(goods.getCommodityType());
        try {
            mShoppingCartGoods.remove(packageCommodityCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyChange(isTicket);
    }

    public void removeList(List<String> packageCommodityCodes) {
        if (CollectionUtil.isEmpty(packageCommodityCodes) || CollectionUtil.isEmpty(mShoppingCartGoods)) {
            return;
        }
        boolean isTicket = false;
        // If the first code is not in the cart, the flag stays false, so the totals go through the
        // server pricing path whenever any non-ticket quantity remains.
        if (mShoppingCartGoods.containsKey(packageCommodityCodes.get(0))) {
            isTicket = isTicketGoods(mShoppingCartGoods.get(packageCommodityCodes.get(0)).getCommodityType());
        }
        for (String code : packageCommodityCodes) {
            try {
                mShoppingCartGoods.remove(code);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        notifyChange(isTicket);
    }

    /**
     * Appends to the queue and, if no polling subscription is running, starts one that sends the
     * queue head's code and amount to updateShoppingCart once a second.
     */
    public void startUpdateService(ShoppingCartGoods goods) {
        mUpdateGoodsList.addLast(goods);
        if (mSubscribe != null && !mSubscribe.isDisposed()) {
            return;
        }
        mSubscribe = Observable.interval(1, 1, TimeUnit.SECONDS)
                .concatMap(aLong -> {
                    // An empty queue at a tick ends the stream with an error, which the empty
                    // error handler absorbs; the next startUpdateService call then finds the
                    // subscription disposed and starts a new one.
                    if (mUpdateGoodsList.isEmpty()) {
                        return Observable.error(new Exception());
                    }
                    final ShoppingCartGoods head = mUpdateGoodsList.getFirst();
                    // A failed request emits nothing, so the head stays queued and is retried on
                    // the next tick.
                    return RxCreator.getRxApiService()
                            .updateShoppingCart(new UpdateShoppingCartReq(head.getPackageCommodityCode(), head.getAmount()))
                            .map(baseResult -> head)
                            .onErrorResumeNext(Observable.<ShoppingCartGoods>empty());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sentGoods -> {
                    // The sent item is dequeued only on a successful response, so the next tick
                    // sends the following item.
                    ShoppingCartGoods updatedGoods = sentGoods;
                    // remove(Object) drops only the first equal entry, so a duplicate of the same
                    // goods queued later is still sent.
                    mUpdateGoodsList.remove(sentGoods);
                }, throwable -> {
                });
    }

    /**
     * An empty cart posts an all-zero event and skips the server.
     */
    private void notifyChange(boolean isTicket) {
        if (CollectionUtil.isEmpty(mShoppingCartGoods)) {
            postEvent(0, 0, 0, 0, false, 0, false, false, 0, 0);
            return;
        }

        boolean containActivity = false;
        int amount = 0;
        int ticketAmount = 0;

        // Example: non-ticket items with amounts 2 and 3 plus a ticket with amount 1 give amount 5
        // and ticketAmount 1; with isTicket false this ends in calculate.
        for (ShoppingCartGoods g : mShoppingCartGoods.values()) {
            if (g.getCommodityType() != 3) {
                amount += g.getAmount();
            } else {
                ticketAmount += g.getAmount();
            }
            // Tickets never set containActivity, even when they carry an activity id.
            if (g.getCommodityType() == 3) {
                continue;
            }
            if (!TextUtils.isEmpty(g.getActivityId())) {
                containActivity = true;
            }
        }
        boolean hasActivity = false;
        if (!TextUtils.isEmpty(mActivityId) || containActivity) {
            hasActivity = true;
        }
        // When the change came from a ticket or no non-ticket quantity is left, the money fields
        // are posted as zero without a server call.
        if (isTicket || amount == 0) {
            // 门票不关心金额
            postEvent(0, 0, amount, ticketAmount, false, 0, hasActivity, isTicket, 0, 0);
        } else {
            final boolean finalHasActivity = hasActivity;
            final int finalAmount = amount;
            final int finalTicketAmount = ticketAmount;
            calculate(finalAmount, finalTicketAmount, finalHasActivity);
        }
    }

    /**
     * Prices the cart on the server while showing a loading indicator for the current activity,
     * then posts the returned money fields together with the locally counted amounts.
     */
    private void calculate(final int amount, final int ticketAmount, final boolean hasActivity) {
        if (CollectionUtil.isEmpty(mShoppingCartGoods)) {
            return;
        }
        RxUtil.startRequestWithLoading(YstCenter.getActivity(), YstCenter.getActivity(),
                RxCreator.getRxApiService()
                        .calculateOrder(getCalculateOrderReq())
                , data -> {
                    CalculateOrderResp resp = data.getData();
                    // A response without data posts no event, so listeners keep the previous
                    // totals.
                    if (null == resp) {
                        return;
                    }
                    // completePrice is true when lackingMoney is zero or negative; isTicket is
                    // always false on this path.
                    postEvent(resp.getTotalPayMoney(), resp.getTotalDiscountMoney(),
                            amount, ticketAmount, resp.getLackingMoney() <= 0,
                            resp.getLackingMoney(), hasActivity, false, resp.getCommodityDiscount(), resp.getCouponDiscount());
                });
    }

    /**
     * Only checked, non-ticket goods go into buyInfo; the province, city, district and user ids
     * are sent only when AddressManager holds an address.
     */
    private CalculateOrderReq getCalculateOrderReq() {
        CalculateOrderReq req = new CalculateOrderReq();
        List<CalculateOrderReq.BuyInfoBean> buyInfo = new ArrayList<>();
        req.setBuyFrom("cart");

        Address address = AddressManager.getInstance().getAddress();
        if (null != address) {
            req.setProvinceId(address.getProvinceId());
            req.setCityId(address.getCityId());
            req.setDistrictId(address.getDistrictId());
            req.setUserId(address.getUserId());
        }

        for (ShoppingCartGoods g : mShoppingCartGoods.values()) {
            if (g.getCommodityType() == 3) {
                continue;
            }
            if (!g.isChecked()) {
                continue;
            }
            CalculateOrderReq.BuyInfoBean buyInfoBean = new CalculateOrderReq.BuyInfoBean();
            buyInfoBean.setAmount(g.getAmount());
            buyInfoBean.setCommodityId(g.getCommodityId());
            buyInfoBean.setCommodityType(g.getCommodityType());
            buyInfoBean.setPackageCommodityCode(g.getPackageCommodityCode());
            buyInfoBean.setSkuId(g.getSkuId());
            buyInfo.add(buyInfoBean);
        }
        req.setBuyInfo(buyInfo);
        return req;
    }

    public ShoppingCartGoods getShoppingCartGoods(String packageCommodityCode) {
        return mShoppingCartGoods.get(packageCommodityCode);
    }

    public String getActivityId() {
        return mActivityId;
    }

    public void setActivityId(String activityId) {
        this.mActivityId = activityId;
    }

    /**
     * getInstance returns this same object; the all-zero event that follows lets listeners reset
     * their totals.
     */
    public void clearShoppingCartData() {
        ShoppingCartManager.getInstance().clearCache();
        postEvent(0, 0, 0, 0, false, 0, false, false, 0, 0);
    }

    public void postEvent(double totalPayMoney, double totalDiscountMoney, int totalAmount, int ticketAmount, boolean completePrice, double lackingMoney, boolean hasActivity, boolean isTicket, double commodityDiscount, double couponDiscount) {
        EventBus.getDefault().post(new ShoppingCartAccountEvent(totalPayMoney, totalDiscountMoney, totalAmount, ticketAmount, completePrice, lackingMoney, hasActivity, isTicket, commodityDiscount, couponDiscount));
    }

    /**
     * Clears state without posting an event; clearShoppingCartData is the variant that also
     * notifies listeners.
     */
    public void clearCache() {
        mShoppingCartGoods.clear();
        mUpdateGoodsList.clear();
        mActivityId = null;
    }

    private boolean isTicketGoods(int commodityType) {
        return commodityType == 3;
    }

    private static final class Holder {
        private static final ShoppingCartManager INSTANCE = new ShoppingCartManager();
    }
}
