/*
 * Places payment orders in two stages through BuyingApi. addOrder sends an AddOrderReq and reports
 * through two callbacks. On success, successCallback gets the parsed response with its X-Csrf-Id
 * header, then errorCallback receives false; on failure errorCallback receives true. submitOrder
 * calls getIndependentTrade, reads X-Csrf-Token from that reply and builds a SubmitOrderReq
 * carrying the chosen pay type. It posts that request and passes the result's data string to the
 * success callback. Each caller shares one instance from getInstance.
 */
package order;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.melnevik.ec.data.entity.order.OrderAccountDeliveryInfo;
import com.melnevik.ec.data.entity.order.OrderAccountResponse;
import com.melnevik.ec.data.entity.order.OrderConfirmDeliveryInfo;
import com.melnevik.ec.data.entity.order.OrderConfirmInfo;
import com.melnevik.ec.data.entity.request.AddOrderReq;
import com.melnevik.ec.data.entity.request.SubmitOrderReq;
import com.melnevik.store.core.net.BaseObserver;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;
import com.melnevik.store.core.net.rx.RxHttpCenter;
import com.melnevik.store.core.net.rx.RxTransformer;

import app.checkout.AddressManager;
import app.checkout.MemberCache;
import app.checkout.RiskManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Response;

import app.api.BuyingApi;
import app.api.MallApi;
import app.res.StringIds;

import io.reactivex.disposables.Disposable;

public class PaymentOrderSubmitter extends OrderServiceBase {

    public static PaymentOrderSubmitter getInstance() {
        // Every call returns the single instance that InstanceHolder creates on its first use.
        return InstanceHolder.getInstance();
    }

    // errorCallback 收到 true 表示下单失败，false 表示成功
    private void handleAddOrderResponse(ISuccess errorCallback, ISuccess successCallback, Response<ResponseBody> response) {
        // The id header is kept aside and set on the parsed response only if the order succeeds.
        final String headerId = response.headers().get("X-Csrf-Id");
        String responseJson = readBody(response);
        // A null or empty body is reported as failure without showing any message.
        if (TextUtils.isEmpty(responseJson)) {
            errorCallback.onSuccess(true);
            return;
        }
        final OrderAccountResponse accountResponse = JSON.parseObject(responseJson, OrderAccountResponse.class);
        // When the server reports failure, its message is shown as a toast and successCallback is
        // skipped.
        if (!accountResponse.isSuccess()) {
            ToastUtils.showShort(accountResponse.getMessage());
            errorCallback.onSuccess(true);
        } else {
            // The order of calls matters: the response reaches successCallback before
            // errorCallback is told false.
            accountResponse.setHeaderId(headerId);
            successCallback.onSuccess(accountResponse);
            errorCallback.onSuccess(false);
        }
    }

    /**
     * Any error in the request stream is reported as failure; the throwable itself is ignored.
     */
    private static void onAddOrderError(ISuccess errorCallback, Throwable throwable) {
        errorCallback.onSuccess(true);
    }

    /**
     * 订单提交
     *
     * @param orderConfirmInfo 订单确认信息
     * @param payType          支付方式
     * @param csrfToken        提交接口的第一个参数
     * @param response         带 X-Csrf-Token 头的响应
     * @return Observable
     */
    private static ObservableSource buildSubmitOrder(OrderConfirmInfo orderConfirmInfo,
                                                    int payType,
                                                    String csrfToken,
                                                    Response<ResponseBody> response) {
        Headers headers = response.headers();
        // Without an X-Csrf-Token header the chain ends with a message-less error before any
        // request body is built; onError tells it as order_submit_fail.
        if (headers.size() == 0 || TextUtils.isEmpty(headers.get("X-Csrf-Token"))) {
            return Observable.error(new Throwable());
        }

        final SubmitOrderReq submitOrderReq = new SubmitOrderReq();
        // The current address and user id are read when this runs, after the trade reply arrives.
        submitOrderReq.setAddress(AddressManager.getInstance().getCurrentAddress());
        submitOrderReq.setBuyFrom(orderConfirmInfo.getBuyFrom());
        submitOrderReq.setSourceTime(orderConfirmInfo.getSourceTime());
        submitOrderReq.setDeviceFingerPrint(RiskManager.getInstance().getBlackBox());
        // The pay type is passed through unchanged from submitOrder; no activity id is set in this
        // variant.
        submitOrderReq.setPayType(payType);
        submitOrderReq.setUserId(MemberCache.getInstance().getUserId());

        // One SubmitOrderDeliveryInfo is built per delivery group of the confirmation, preserving
        // order.
        for (OrderConfirmDeliveryInfo deliveryInfo : orderConfirmInfo.getDeliveryInfo()) {
            final SubmitOrderReq.SubmitOrderDeliveryInfo submitDeliveryInfo = new SubmitOrderReq.SubmitOrderDeliveryInfo();
            OrderAccountDeliveryInfo orderAccountDeliveryInfo = deliveryInfo.getDeliveryInfo();
            submitDeliveryInfo.setBuyerMemo(orderAccountDeliveryInfo.getBuyerMemo());
            // The commodity list is reused as it is, with no per-item changes.
            submitDeliveryInfo.setCommodityInfo(deliveryInfo.getCommodityInfo());
            submitDeliveryInfo.setDelivery(orderAccountDeliveryInfo.getSelectedDeliveryType());
            // The station object is always present and carries the day; time, timeliness and
            // station fields are filled only when a choice exists.
            final SubmitOrderReq.SubmitOrderDeliveryStation deliveryStation = new SubmitOrderReq.SubmitOrderDeliveryStation();
            deliveryStation.setDeliveryDay(orderAccountDeliveryInfo.getSelectedDeliveryDay());
            if (orderAccountDeliveryInfo.getSelectedDeliveryTime() != null) {
                deliveryStation.setDeliveryTime(orderAccountDeliveryInfo.getSelectedDeliveryTime().getTime());
                deliveryStation.setIsTimely(orderAccountDeliveryInfo.getSelectedDeliveryTime().getIsTimely());
            }
            if (orderAccountDeliveryInfo.getSelectedStation() != null) {
                deliveryStation.setStationAccount(orderAccountDeliveryInfo.getSelectedStation().getStationAccount());
                deliveryStation.setStationName(orderAccountDeliveryInfo.getSelectedStation().getStationName());
                deliveryStation.setStationId(orderAccountDeliveryInfo.getSelectedStation().getStationId());
            }
            submitDeliveryInfo.setDeliveryStation(deliveryStation);
            submitOrderReq.getDeliveryInfo().add(submitDeliveryInfo);
        }

        // The submit call takes the caller's csrfToken and the header token from the trade reply.
        final String xCsrfToken = headers.get("X-Csrf-Token");
        return RxHttpCenter.getInstance().getApi(BuyingApi.class).submitOrder(csrfToken, xCsrfToken, submitOrderReq);
    }

    /**
     * No start or completion handling happens here. On failure the success callback is never
     * called: BaseObserver shows a failure's own message, and onError one that has none.
     */
    private static void onStart(Disposable countdownSubscription) {
    }

    private static void handleSubmitResult(ISuccess success, BaseResult<String> result) {
        // The result's data string goes to the caller unchanged.
        success.onSuccess(result.getData());
    }

    private static void onComplete() {

    }

    private static void onError(Throwable throwable) {
        // A failure that carries text gets no toast here.
        if (TextUtils.isEmpty(throwable.getMessage())) {
            ToastUtils.showShort(StringIds.order_submit_fail);
        }
    }

    public void addOrder(String buyFrom, List buyInfo, ISuccess successCallback, ISuccess errorCallback) {
        final AddOrderReq addOrderReq = new AddOrderReq();
        addOrderReq.setBuyFrom(buyFrom);
        addOrderReq.setBuyInfo(buyInfo);
        // Appending "" turns the member id into a string, so a value of 42 is sent as "42".
        addOrderReq.setUserId(MemberCache.getInstance().getUserId() + "");
        addOrderReq.setAddressId(AddressManager.getInstance().getCurrentAddressId());
        RxHttpCenter.getInstance()
                .getApi(BuyingApi.class)
                .addOrder(addOrderReq)
                .compose(RxTransformer.observeOnMain())
                .subscribe(new BaseObserver<>(null,
                        response -> handleAddOrderResponse(errorCallback, successCallback, response),
                        throwable -> onAddOrderError(errorCallback, throwable),
                        null));
    }

    /**
     * The trade request carries csrfToken and the current time in milliseconds. Building and
     * sending the submit request happens in flatMap, after observeOnIo.
     */
    public void submitOrder(OrderConfirmInfo orderConfirmInfo, String csrfToken, int payType, ISuccess<String> success) {
        RxHttpCenter.getInstance()
                .getApi(MallApi.class)
                .getIndependentTrade(csrfToken, System.currentTimeMillis())
                .compose(RxTransformer.observeOnIo())
                .flatMap(res -> buildSubmitOrder(orderConfirmInfo, payType, csrfToken, res))
                .compose(RxTransformer.handResult())
                .subscribe(new BaseObserver<BaseResult<String>>(true,
                        PaymentOrderSubmitter::onStart,
                        result -> handleSubmitResult(success, result),
                        PaymentOrderSubmitter::onComplete,
                        PaymentOrderSubmitter::onError));
    }

    /**
     * An abstract holder that is never instantiated; its static field gives the lazy single
     * instance.
     */
    private abstract static class InstanceHolder {
        private static final PaymentOrderSubmitter INSTANCE = new PaymentOrderSubmitter();

        static PaymentOrderSubmitter getInstance() {
            return INSTANCE;
        }
    }

}
