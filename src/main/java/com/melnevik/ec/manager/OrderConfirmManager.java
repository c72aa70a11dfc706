/*
 * Prepares and submits checkout requests. addOrder (single item or list) and startGroupBuy send a
 * request on the io scheduler and show a loading spinner while it runs. They then pass the raw
 * response to getResult on the main thread. getResult checks the CSRF header and body, then hands
 * a successful OrderAccountResponse, tagged with that header, to the listener. hasInvalidGoods and
 * getSubmitParams work on the confirmed order, and the latter turns delivery groups and per-group
 * account choices into a SubmitOrderReq. Address data comes from AddressManager, so a current
 * address must be set before either request is built.
 */
package com.melnevik.ec.manager;

import android.text.TextUtils;
import android.util.SparseArray;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.melnevik.ec.entity.CommodityInfo;
import com.melnevik.ec.entity.order.OrderAccountDeliveryInfo;
import com.melnevik.ec.entity.order.OrderAccountResponse;
import com.melnevik.ec.entity.order.OrderConfirmAccountInfo;
import com.melnevik.ec.entity.order.OrderConfirmCommodityInfo;
import com.melnevik.ec.entity.order.OrderConfirmDeliveryInfo;
import com.melnevik.ec.entity.order.OrderConfirmInfo;
import com.melnevik.ec.entity.request.AddOrderReq;
import com.melnevik.ec.entity.request.GroupBuyAddOrderReq;
import com.melnevik.ec.entity.request.SubmitOrderReq;
import com.melnevik.ec.listener.OnConfirmListener;
import com.melnevik.ec.net.RxCreator;
import com.melnevik.store.core.fragment.BaseFragment;
import com.melnevik.store.core.loader.LoaderStyle;
import com.melnevik.store.core.loader.YstLoader;
import com.melnevik.store.core.net.rx.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class OrderConfirmManager {
    public static final String BUY_FROM_DETAIL = "detail";
    public static final String BUY_FROM_CART = "cart";

    public static OrderConfirmManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * One item is wrapped in a list so that both entry points share the same request path.
     */
    public void addOrder(String buyFrom, CommodityInfo commodityInfo, BaseFragment fragment, OnConfirmListener<OrderAccountResponse> listener ) {
        List<CommodityInfo> list = new ArrayList<>();
        list.add(commodityInfo);
        addOrder(buyFrom, list, fragment, listener);
    }

    public void addOrder(String buyFrom, List<CommodityInfo> commodityInfoList, BaseFragment fragment, OnConfirmListener<OrderAccountResponse> listener) {
        Observable<Response<ResponseBody>> responseBodyObservable =
                RxCreator.getRxApiService().addOrder(getAddOrderParams(buyFrom, commodityInfoList, null));

        responseBodyObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycle.bindLifecycle(fragment))
                .subscribe(new Observer<Response<ResponseBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The spinner appears on subscribe and is stopped in both onError and
                        // onComplete, so it is dismissed on each terminal path.
                        YstLoader.showLoading(fragment.getActivity(), LoaderStyle.BallClipRotatePulseIndicator);
                    }

                    @Override
                    public void onNext(Response<ResponseBody> bodyResponse) {
                        try {
                            getResult(bodyResponse, listener);
                        } catch (Exception e){
                            // Parse or IO failures inside getResult are only printed, so the
                            // listener is not called and no error reaches the user.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        YstLoader.stopLoading();
                    }

                    @Override
                    public void onComplete() {
                        YstLoader.stopLoading();
                    }
                });
    }

    /**
     * Same flow as addOrder, but the caller-built group-buy request is sent as given.
     */
    public void startGroupBuy(GroupBuyAddOrderReq req, BaseFragment fragment, OnConfirmListener<OrderAccountResponse> listener) {
        Observable<Response<ResponseBody>> responseBodyObservable =
                RxCreator.getRxApiService().getGroupBuyOrder(req);

        responseBodyObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycle.bindLifecycle(fragment))
                .subscribe(new Observer<Response<ResponseBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        YstLoader.showLoading(fragment.getActivity(), LoaderStyle.BallClipRotatePulseIndicator);
                    }

                    @Override
                    public void onNext(Response<ResponseBody> bodyResponse) {
                        try {
                            getResult(bodyResponse, listener);
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        YstLoader.stopLoading();
                    }

                    @Override
                    public void onComplete() {
                        YstLoader.stopLoading();
                    }
                });
    }

    /**
     * Each guard returns silently: first a missing X-Csrf-Id header, then an empty body, then a
     * server-side failure, which only shows its message as a toast. Only a successful response
     * reaches the listener.
     */
    private void getResult(Response<ResponseBody> result, OnConfirmListener<OrderAccountResponse> listener) throws Exception{
        String headerId = result.headers().get("X-Csrf-Id");
        if (TextUtils.isEmpty(headerId)) {
            return;
        }

        String msg = "";
        if (result.body() != null) {
            // ResponseBody.string() consumes the stream, so the body can be read only this once.
            msg = result.body().string();
        }
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        OrderAccountResponse response = JSON.parseObject(msg, OrderAccountResponse.class);
        if (!response.isSuccess()) {
            ToastUtils.showShort(response.getMessage());
            return;
        }
        if (listener != null) {
            // The header value is attached to the response so the listener receives it together
            // with the result.
            response.setHeaderId(headerId);
            listener.confirm(response);
        }
    }

    private AddOrderReq getAddOrderParams(String buyFrom, List<CommodityInfo> buyInfo, String activityId) {
        AddOrderReq params = new AddOrderReq();
        params.setBuyFrom(buyFrom);
        // Both the address id and the user id come from the current address, so a current address
        // is required here.
        params.setAddressId(AddressManager.getInstance().getAddress().getId());
        params.setUserId(AddressManager.getInstance().getAddress().getUserId());
        // A null or empty activity id leaves the field unset rather than sending "".
        if (!TextUtils.isEmpty(activityId)) {
            params.setActivityId(activityId);
        }

        params.setBuyInfo(buyInfo);

        return params;
    }


    /**
     * 判断所确认订单中是否有失效商品
     */
    public boolean hasInvalidGoods(List<OrderConfirmDeliveryInfo> commodityList) {
        // The break only ends the scan of one group, and the outer loop continues. Once the flag
        // is true it stays true, so the result says whether any item in any group is unavailable.
        // An empty list returns false.
        boolean isInvalid = false;
        for (OrderConfirmDeliveryInfo info : commodityList) {
            List<OrderConfirmCommodityInfo> value = info.getCommodityInfo();
            for (OrderConfirmCommodityInfo commodityInfo : value) {
                if (!commodityInfo.isAvailable()) {
                    isInvalid = true;
                    break;
                }
            }
        }

        return isInvalid;
    }

    /**
     * Builds the final submit request. Delivery groups are matched to account choices by position,
     * so group i reads key i from the delivery-account SparseArray.
     */
    public SubmitOrderReq getSubmitParams(OrderConfirmInfo orderConfirmInfo, OrderConfirmAccountInfo accountInfo, String groupActId, String seckillActId, String areaCommodityId, String cardInfoId) {
        SubmitOrderReq params = new SubmitOrderReq();
        params.setAddress(AddressManager.getInstance().getAddress());
        params.setBuyFrom(orderConfirmInfo.getBuyFrom());
        params.setSourceTime(orderConfirmInfo.getSourceTime());
        params.setCouponId(accountInfo.getCouponId());
        params.setGroupBuyingId(groupActId);
        params.setActivityId(seckillActId);
        params.setDeviceFingerPrint(SafeManager.getInstance().getBlackBox());
        params.setCardInfoId(cardInfoId);

        List<OrderConfirmDeliveryInfo> deliveryInfoList = orderConfirmInfo.getDeliveryInfo();
        for (int i = 0; i < deliveryInfoList.size(); i++) {
            OrderConfirmDeliveryInfo deliveryInfo = deliveryInfoList.get(i);

            SubmitOrderReq.SubmitOrderDeliveryInfo submitOrderDeliveryInfo = new SubmitOrderReq.SubmitOrderDeliveryInfo();
            List<OrderConfirmCommodityInfo> commodityInfoList = deliveryInfo.getCommodityInfo();
            // Every commodity in the group gets the same areaCommodityId, which may be null,
            // before the list is attached.
            for (OrderConfirmCommodityInfo commodityInfo : commodityInfoList) {
                commodityInfo.setAreaCommodityId(areaCommodityId);
            }
            submitOrderDeliveryInfo.setCommodityInfo(deliveryInfo.getCommodityInfo());

            SparseArray<OrderAccountDeliveryInfo> deliveryAccountArray = accountInfo.getDeliveryAccountArray();
            // A group with no account entry is added with its commodities only, without delivery
            // type, memo or station. Example: with two groups but only key 0 in the array, group 1
            // goes out bare.
            if (deliveryAccountArray.size() == 0 || deliveryAccountArray.get(i) == null) {
                params.getDeliveryInfo().add(submitOrderDeliveryInfo);
                continue;
            }

            OrderAccountDeliveryInfo accountDeliveryInfo = deliveryAccountArray.get(i);
            submitOrderDeliveryInfo.setDelivery(accountDeliveryInfo.getSelectedDeliveryType());
            submitOrderDeliveryInfo.setBuyerMemo(accountDeliveryInfo.getBuyerMemo());
            // Only "city" delivery gets a station block, while other types send just the type and
            // memo.
            if (accountDeliveryInfo.getSelectedDeliveryType().equals("city")) {
                SubmitOrderReq.SubmitOrderDeliveryStation station = new SubmitOrderReq.SubmitOrderDeliveryStation();
                station.setDeliveryDay(accountDeliveryInfo.getSelectedDeliveryDay());
                // Time and station are optional, and a null one leaves its fields unset, while the
                // delivery day is always copied.
                if (accountDeliveryInfo.getSelectedDeliveryTime() != null) {
                    station.setDeliveryTime(accountDeliveryInfo.getSelectedDeliveryTime().getTime());
                    station.setIsTimely(accountDeliveryInfo.getSelectedDeliveryTime().getIsTimely());
                }
                if (accountDeliveryInfo.getSelectedStation() != null) {
                    station.setStationAccount(accountDeliveryInfo.getSelectedStation().getStationAccount());
                    station.setStationName(accountDeliveryInfo.getSelectedStation().getStationName());
                    station.setStationId(accountDeliveryInfo.getSelectedStation().getStationId());
                }

                submitOrderDeliveryInfo.setDeliveryStation(station);
            }

            params.getDeliveryInfo().add(submitOrderDeliveryInfo);
        }

        return params;
    }


    private static final class Holder {
        private static final OrderConfirmManager INSTANCE = new OrderConfirmManager();
    }
}
