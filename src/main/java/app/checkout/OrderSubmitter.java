/*
 * Builds order requests from the selected address, cart items and confirmation data, posts them to
 * the order endpoints, and hands parsed results to an ExchangeConfirmListener. The three submit
 * paths (addOrder, addGiveawayOrder and addGroupBuyOrder) share the same setup. Each runs the call
 * on the io scheduler, delivers on the main thread and ties the subscription to the fragment's
 * lifecycle. Each shows a loading indicator from subscribe until error or completion. Every
 * response goes through parseSubmitResponse, which calls the listener only when the X-Csrf-Id
 * header is present and the body parses as a successful OrderAccountResponse.
 * buildSubmitOrderReqFull separately merges confirmation data with per-group delivery choices into
 * a SubmitOrderReq.
 */
package app.checkout;

import android.text.TextUtils;
import android.util.SparseArray;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.melnevik.ec.data.entity.CommodityInfo;
import com.melnevik.ec.data.entity.order.OrderAccountDeliveryInfo;
import com.melnevik.ec.data.entity.order.OrderAccountResponse;
import com.melnevik.ec.data.entity.order.OrderConfirmAccountInfo;
import com.melnevik.ec.data.entity.order.OrderConfirmCommodityInfo;
import com.melnevik.ec.data.entity.order.OrderConfirmDeliveryInfo;
import com.melnevik.ec.data.entity.order.OrderConfirmInfo;
import com.melnevik.ec.data.entity.request.AddOrderReq;
import com.melnevik.ec.data.entity.request.GroupBuyAddOrderReq;
import com.melnevik.ec.data.entity.request.SubmitOrderReq;
import com.melnevik.store.core.fragment.BaseFragment;
import com.melnevik.store.core.net.rx.RxLifecycle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import listener.ExchangeConfirmListener;

import app.api.ApiProvider;
import app.util.LogUtil;

import app.loading.LoadingHelper;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class OrderSubmitter {

    /**
     * Static bridge the anonymous observers use to reach the private parser. An IOException from
     * reading the body propagates to the caller's catch block.
     */
    static void dispatchResponse(OrderSubmitter obj, Response<ResponseBody> response,
                                 ExchangeConfirmListener<OrderAccountResponse> operateListener) throws IOException {
        obj.parseSubmitResponse(response, operateListener);
    }

    /**
     * Reads id and userId from AddressManager's current address, so a current address must be set
     * before submitting. The built request is logged as JSON at debug level.
     */
    private AddOrderReq buildAddOrderReq(String buyFrom, List<CommodityInfo> buyInfo, String cardInfoId) {
        AddOrderReq req = new AddOrderReq();
        req.setBuyFrom(buyFrom);
        req.setAddressId(AddressManager.getInstance().getCurrentAddress().getId());
        req.setUserId(AddressManager.getInstance().getCurrentAddress().getUserId());
        req.setCardInfoId(cardInfoId);
        req.setBuyInfo(buyInfo);
        LogUtil.logDebug("AddOrderReq req: " + JSON.toJSON(req).toString());
        return req;
    }


    /**
     * Same as buildAddOrderReq but without a card id. activityId is set only when it is non-empty,
     * and submitOrderList passes null, so requests built there never carry one.
     */
    private AddOrderReq buildActivityOrderReq(String buyFrom, List<CommodityInfo> buyInfo, String activityId) {
        AddOrderReq req = new AddOrderReq();
        req.setBuyFrom(buyFrom);
        req.setAddressId(AddressManager.getInstance().getCurrentAddress().getId());
        req.setUserId(AddressManager.getInstance().getCurrentAddress().getUserId());
        if (!TextUtils.isEmpty(activityId))
            req.setActivityId(activityId);
        req.setBuyInfo(buyInfo);
        LogUtil.logDebug("AddOrderReq req: " + JSON.toJSON(req).toString());
        return req;
    }

    private static class OrderSubmitterHolder {
        private static final OrderSubmitter instance = new OrderSubmitter();

        static OrderSubmitter getInstance() {
            return instance;
        }
    }


    public static OrderSubmitter getInstance() {
        return OrderSubmitterHolder.getInstance();
    }


    private void parseSubmitResponse(Response<ResponseBody> response, ExchangeConfirmListener<OrderAccountResponse> operateListener) throws IOException {
        String headerId = response.headers().get("X-Csrf-Id");
        // A missing or empty X-Csrf-Id header ends handling before the body is read. In that case
        // the listener is never called and no message is shown.
        if (TextUtils.isEmpty(headerId)) {
            return;
        }
        String json = "";
        // body().string() consumes the stream, so the body can be read only once here. A null or
        // empty body also ends handling without any message.
        if (response.body() != null) {
            json = response.body().string();
        }
        if (TextUtils.isEmpty(json)) {
            return;
        }
        OrderAccountResponse orderResponse = JSON.parseObject(json, OrderAccountResponse.class);
        // A failed result only shows its message as a short toast. The listener hears nothing, so
        // callers cannot learn of failures through it.
        if (!orderResponse.isSuccess()) {
            ToastUtils.showShort(orderResponse.getMessage());
            return;
        }

        if (operateListener != null) {
            // The header id is attached only here, after success, so every OrderAccountResponse
            // the listener receives carries it.
            orderResponse.setHeaderId(headerId);
            operateListener.onConfirm(orderResponse);
        }
    }

    /**
     * Sets skuType 2 on the given commodity in place, so the caller's object is changed. It then
     * submits the commodity as a one-item list through submitOrder.
     */
    public void submitSkuOrder(String buyFrom, CommodityInfo commodityInfo, String cardInfoId, BaseFragment fragment, ExchangeConfirmListener<OrderAccountResponse> operateListener) {
        List<CommodityInfo> commodityInfos = new ArrayList<>();
        commodityInfo.setSkuType(2);
        commodityInfos.add(commodityInfo);
        submitOrder(buyFrom, commodityInfos, cardInfoId, fragment, operateListener);
    }


    public void submitOrder(String buyFrom, List<CommodityInfo> buyInfo, String cardInfoId, BaseFragment fragment, ExchangeConfirmListener<OrderAccountResponse> operateListener) {

        // buildAddOrderReq runs as soon as submitOrder is called, so the address is read before
        // any network work starts. Only the call itself runs on the io scheduler.
        ApiProvider.getApi().addOrder(buildAddOrderReq(buyFrom, buyInfo, cardInfoId))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(RxLifecycle.bindLifecycle(fragment))
                .subscribe(new Observer<Response<ResponseBody>>() {
                    // Loading is shown on subscribe and hidden in onError or onComplete. A parse
                    // exception in onNext is only printed, and the stream's later onComplete still
                    // hides the indicator.
                    @Override
                    public void onSubscribe(Disposable d) {
                        LoadingHelper.show();
                    }

                    @Override
                    public void onNext(Response<ResponseBody> response) {
                        try {
                            OrderSubmitter.dispatchResponse(OrderSubmitter.this, response, operateListener);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingHelper.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        LoadingHelper.dismiss();
                    }
                });

    }

    /**
     * Unlike submitSkuOrder, this leaves skuType untouched and posts to addGiveawayOrder without
     * an activity id.
     */
    public void submitSingleOrder(String buyFrom, CommodityInfo commodityInfo, BaseFragment fragment, ExchangeConfirmListener<OrderAccountResponse> operateListener) {
        List<CommodityInfo> commodityInfos = new ArrayList<>();
        commodityInfos.add(commodityInfo);
        submitOrderList(buyFrom, commodityInfos, fragment, operateListener);
    }


    public void submitOrderList(String buyFrom, List<CommodityInfo> buyInfo, BaseFragment fragment, ExchangeConfirmListener<OrderAccountResponse> operateListener) {
        // Posts to addGiveawayOrder with no card id or activity id. Response and loading handling
        // match submitOrder.
        ApiProvider.getApi().addGiveawayOrder(buildActivityOrderReq(buyFrom, buyInfo, null))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(RxLifecycle.bindLifecycle(fragment))
                .subscribe(new Observer<Response<ResponseBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LoadingHelper.show();
                    }

                    @Override
                    public void onNext(Response<ResponseBody> response) {
                        try {
                            OrderSubmitter.dispatchResponse(OrderSubmitter.this, response, operateListener);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingHelper.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        LoadingHelper.dismiss();
                    }
                });

    }

    /**
     * Shorthand for buildSubmitOrderReqFull with no checked price and no order source.
     */
    public SubmitOrderReq buildSubmitOrderReq(OrderConfirmInfo originalOrderInfo, OrderConfirmAccountInfo accountInfo, String groupBuyingId, String activityId, String areaCommodityId, String cardInfoId) {
        return buildSubmitOrderReqFull(originalOrderInfo, accountInfo, groupBuyingId, activityId, areaCommodityId, cardInfoId, null, null);
    }

    /**
     * Merges the confirmation data with the user's per-group delivery choices. Groups are copied
     * in input order, so index i in the request matches index i in originalOrderInfo.
     */
    public SubmitOrderReq buildSubmitOrderReqFull(OrderConfirmInfo originalOrderInfo, OrderConfirmAccountInfo accountInfo, String groupBuyingId, String activityId, String areaCommodityId, String cardInfoId, String checkPrice, Integer orderSource) {

        SubmitOrderReq req = new SubmitOrderReq();
        req.setAddress(AddressManager.getInstance().getCurrentAddress());
        req.setBuyFrom(originalOrderInfo.getBuyFrom());
        req.setSourceTime(originalOrderInfo.getSourceTime());
        req.setCouponId(accountInfo.getCouponId());
        req.setGroupBuyingId(groupBuyingId);
        req.setActivityId(activityId);
        req.setDeviceFingerPrint(RiskManager.getInstance().getBlackBox());
        req.setCardInfoId(cardInfoId);
        // checkPrice is sent as the pay amount. It is null when the request comes through
        // buildSubmitOrderReq.
        req.setPayAmount(checkPrice);
        req.setOrderSource(orderSource);

        List<OrderConfirmDeliveryInfo> deliveryInfoList = originalOrderInfo.getDeliveryInfo();

        for (int i = 0; i < deliveryInfoList.size(); i++) {
            OrderConfirmDeliveryInfo submitDeliveryInfo = deliveryInfoList.get(i);
            SubmitOrderReq.SubmitOrderDeliveryInfo deliveryInfo = new SubmitOrderReq.SubmitOrderDeliveryInfo();
            // Every commodity in the group gets the same areaCommodityId before the group's
            // commodity list is attached to the request.
            for (OrderConfirmCommodityInfo commodityInfo : submitDeliveryInfo.getCommodityInfo()) {
                commodityInfo.setAreaCommodityId(areaCommodityId);
            }
            deliveryInfo.setCommodityInfo(submitDeliveryInfo.getCommodityInfo());
            SparseArray<OrderAccountDeliveryInfo> accountDeliveryArray = accountInfo.getDeliveryAccountArray();
            // SparseArray keys are group indexes. When index i has no entry, the group is sent
            // with commodities only. Example: with two groups and only key 1 present, group 0 gets
            // no delivery fields and group 1 gets the user's delivery type and memo.
            if (accountDeliveryArray.size() == 0 || accountDeliveryArray.get(i) == null) {
                req.getDeliveryInfo().add(deliveryInfo);
                continue;
            }

            OrderAccountDeliveryInfo accountDelivery = accountDeliveryArray.get(i);
            deliveryInfo.setDelivery(accountDelivery.getSelectedDeliveryType());
            deliveryInfo.setBuyerMemo(accountDelivery.getBuyerMemo());
            // When an entry exists, its selected delivery type must be non-null, because equals is
            // called on it. Only "city" adds station data. Time and station fields are filled only
            // when those selections are non-null.
            if (accountDelivery.getSelectedDeliveryType().equals("city")) {
                SubmitOrderReq.SubmitOrderDeliveryStation deliveryStation = new SubmitOrderReq.SubmitOrderDeliveryStation();
                deliveryStation.setDeliveryDay(accountDelivery.getSelectedDeliveryDay());
                deliveryStation.setDeliveryDate(accountDelivery.getDeliveryDate());
                if (accountDelivery.getSelectedDeliveryTime() != null) {
                    deliveryStation.setDeliveryTime(accountDelivery.getSelectedDeliveryTime().getTime());
                    deliveryStation.setIsTimely(accountDelivery.getSelectedDeliveryTime().getIsTimely());
                }
                if (accountDelivery.getSelectedStation() != null) {
                    deliveryStation.setStationAccount(accountDelivery.getSelectedStation().getStationAccount());
                    deliveryStation.setStationName(accountDelivery.getSelectedStation().getStationName());
                    deliveryStation.setStationId(accountDelivery.getSelectedStation().getStationId());
                }
                deliveryInfo.setDeliveryStation(deliveryStation);
            }
            req.getDeliveryInfo().add(deliveryInfo);
        }


        return req;
    }


    /**
     * Scans groups in order and returns true at the first commodity whose isAvailable is false. An
     * empty list, or groups whose items are all available, give false.
     */
    public boolean hasUnavailableCommodity(List<OrderConfirmDeliveryInfo> deliveryInfoList) {
        for (OrderConfirmDeliveryInfo orderDeliveryInfo : deliveryInfoList) {
            for (OrderConfirmCommodityInfo orderCommodityInfo : orderDeliveryInfo.getCommodityInfo()) {
                if (!orderCommodityInfo.isAvailable()) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * The caller builds the request. Response parsing, the loading display and lifecycle binding
     * match the other submit methods.
     */
    public void submitGroupBuyOrder(GroupBuyAddOrderReq addOrderReq, BaseFragment fragment, ExchangeConfirmListener<OrderAccountResponse> operateListener) {
        ApiProvider.getApi().addGroupBuyOrder(addOrderReq)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(RxLifecycle.bindLifecycle(fragment))
                .subscribe(new Observer<Response<ResponseBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LoadingHelper.show();
                    }

                    @Override
                    public void onNext(Response<ResponseBody> response) {
                        try {
                            OrderSubmitter.dispatchResponse(OrderSubmitter.this, response, operateListener);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingHelper.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        LoadingHelper.dismiss();
                    }
                });
    }


}
