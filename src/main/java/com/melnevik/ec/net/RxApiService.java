/*
 * Declares the mall backend's HTTP endpoints as a Retrofit service interface; Retrofit generates
 * the implementation, and each method maps to exactly one request built from its verb annotation,
 * relative path and annotated parameters. Every method returns an RxJava Observable that starts
 * its request only when subscribed, and a second subscription sends the request again, so
 * subscribing is what triggers network traffic. Most responses are decoded into BaseResult
 * wrapping the typed payload, while addOrder, getGroupBuyOrder and getHeaderInfo return the raw
 * Response<ResponseBody> so callers can read the status and headers. The interface holds no state:
 * the auth token for bindMobil and the CSRF values for the submit methods are passed in by the
 * caller on each call.
 */
package com.melnevik.ec.net;

import com.melnevik.ec.entity.BasePageReq;
import com.melnevik.ec.entity.CouponDialogData;
import com.melnevik.ec.entity.CouponGoodsData;
import com.melnevik.ec.entity.FileInfo;
import com.melnevik.ec.entity.GoodsDetailData;
import com.melnevik.ec.entity.LogisticsData;
import com.melnevik.ec.entity.MineCountInfo;
import com.melnevik.ec.entity.MsgData;
import com.melnevik.ec.entity.ShareData;
import com.melnevik.ec.entity.address.Address;
import com.melnevik.ec.entity.address.AddressCheck;
import com.melnevik.ec.entity.address.AreaInfo;
import com.melnevik.ec.entity.coupon.GetCouponData;
import com.melnevik.ec.entity.exchangeCard.ExchangeCardDetialInfo;
import com.melnevik.ec.entity.exchangeCard.ExchangeCardGiftInfo;
import com.melnevik.ec.entity.exchangeCard.ExchangeCardGiftReq;
import com.melnevik.ec.entity.exchangeCard.ExchangeCardGoodsInfo;
import com.melnevik.ec.entity.exchangeCard.ExchangeCardHomeInfo;
import com.melnevik.ec.entity.exchangeCard.ExchangeCardItemInfo;
import com.melnevik.ec.entity.exchangeCard.ExchangeNumReq;
import com.melnevik.ec.entity.exchangeCard.GiveExchangeCardReq;
import com.melnevik.ec.entity.exchangeCard.MyExchangeCardInfo;
import com.melnevik.ec.entity.exchangeCard.PurchaseRecordInfo;
import com.melnevik.ec.entity.goodsClassify.ClassifyInfo;
import com.melnevik.ec.entity.goodsClassify.GroupGoodsInfo;
import com.melnevik.ec.entity.groupBuying.GroupBuyNotReachListInfo;
import com.melnevik.ec.entity.groupBuying.GroupBuyPaySuccessInfo;
import com.melnevik.ec.entity.groupBuying.GroupBuyingDetail;
import com.melnevik.ec.entity.groupBuying.GroupBuyingHomeEntity;
import com.melnevik.ec.entity.groupBuying.GroupDetailEntity;
import com.melnevik.ec.entity.home.HomeData;
import com.melnevik.ec.entity.home.WaterGoodsData;
import com.melnevik.ec.entity.login.AppInfo;
import com.melnevik.ec.entity.login.BindAccountInfo;
import com.melnevik.ec.entity.login.Member;
import com.melnevik.ec.entity.order.CalculateOrderResp;
import com.melnevik.ec.entity.order.CancelReason;
import com.melnevik.ec.entity.order.CouponInfo;
import com.melnevik.ec.entity.order.GiftsForShoppingInfo;
import com.melnevik.ec.entity.order.HomePopupActivityInfo;
import com.melnevik.ec.entity.order.OrderDetailInfo;
import com.melnevik.ec.entity.order.OrderListItemInfo;
import com.melnevik.ec.entity.order.OrderRefundListResult;
import com.melnevik.ec.entity.order.OrderStatusInfo;
import com.melnevik.ec.entity.order.PaymentInfo;
import com.melnevik.ec.entity.pay.ThirdPayChannel;
import com.melnevik.ec.entity.privacy.AccountUnregisterReq;
import com.melnevik.ec.entity.privacy.CheckMobilePhoneBySmsCodeReq;
import com.melnevik.ec.entity.privacy.PrivacyPolicyUpdateResult;
import com.melnevik.ec.entity.refund.RefundData;
import com.melnevik.ec.entity.refund.RefundReturnData;
import com.melnevik.ec.entity.refund.SaleAfterData;
import com.melnevik.ec.entity.request.AddOrderReq;
import com.melnevik.ec.entity.request.AddReceiverAddressesReq;
import com.melnevik.ec.entity.request.AddShopCartReq;
import com.melnevik.ec.entity.request.BindReq;
import com.melnevik.ec.entity.request.BuyExchangeCardListReq;
import com.melnevik.ec.entity.request.CalculateOrderReq;
import com.melnevik.ec.entity.request.DeleteAddressReq;
import com.melnevik.ec.entity.request.DeleteGoodsReq;
import com.melnevik.ec.entity.request.ExchangeBatchCheckReq;
import com.melnevik.ec.entity.request.ExchangeCardCreateOrderReq;
import com.melnevik.ec.entity.request.ExchangeCardDetailReq;
import com.melnevik.ec.entity.request.GetCouponDetailReq;
import com.melnevik.ec.entity.request.GiftsForShoppingReq;
import com.melnevik.ec.entity.request.GoodsDetailReq;
import com.melnevik.ec.entity.request.GoodsGroupListReq;
import com.melnevik.ec.entity.request.GroupBuyAddOrderReq;
import com.melnevik.ec.entity.request.GroupBuyGoodsDetailReq;
import com.melnevik.ec.entity.request.GroupBuyListReq;
import com.melnevik.ec.entity.request.GroupBuyNotReachListReq;
import com.melnevik.ec.entity.request.GroupBuyShareDetailReq;
import com.melnevik.ec.entity.request.HomePopupActivityClickReq;
import com.melnevik.ec.entity.request.HomePopupActivityReq;
import com.melnevik.ec.entity.request.JPushBindReq;
import com.melnevik.ec.entity.request.MyExchangeCardListReq;
import com.melnevik.ec.entity.request.MyExchangeCardUseDetailReq;
import com.melnevik.ec.entity.request.MyExchangeGoodsReq;
import com.melnevik.ec.entity.request.OrderCancelReq;
import com.melnevik.ec.entity.request.OrderListReq;
import com.melnevik.ec.entity.request.OrderRefundDetailReq;
import com.melnevik.ec.entity.request.PasswordLoginReq;
import com.melnevik.ec.entity.request.PaymentReq;
import com.melnevik.ec.entity.request.PurchaseRecordsReq;
import com.melnevik.ec.entity.request.QueryAddressReq;
import com.melnevik.ec.entity.request.QueryAreaInfoReq;
import com.melnevik.ec.entity.request.QueryMyCouponGoodsReq;
import com.melnevik.ec.entity.request.QueryMyCouponReq;
import com.melnevik.ec.entity.request.QueryPayResultReq;
import com.melnevik.ec.entity.request.RefundApplyReq;
import com.melnevik.ec.entity.request.RefundReturnApplyReq;
import com.melnevik.ec.entity.request.RemoveSearchHistoryReq;
import com.melnevik.ec.entity.request.SearchGoodsReq;
import com.melnevik.ec.entity.request.SendSmsReq;
import com.melnevik.ec.entity.request.ShareReq;
import com.melnevik.ec.entity.request.SmsLoginReq;
import com.melnevik.ec.entity.request.SubmitOrderReq;
import com.melnevik.ec.entity.request.ThirdPartyLoginReq;
import com.melnevik.ec.entity.request.ThirdPayChannelReq;
import com.melnevik.ec.entity.request.UpdateReq;
import com.melnevik.ec.entity.request.UpdateShoppingCartReq;
import com.melnevik.ec.entity.request.VisitReq;
import com.melnevik.ec.entity.request.WaterCouponReq;
import com.melnevik.ec.entity.search.SearchHistoryEntity;
import com.melnevik.ec.entity.search.SearchResultEntity;
import com.melnevik.ec.entity.shoppingCart.ShoppingCart;
import com.melnevik.ec.entity.update.UpdateInfo;
import com.melnevik.store.core.net.bean.BaseResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 接口请求
 *
 */
public interface RxApiService {

    /**
     * 验证账户是否存在
     * @param accountUnregisterReq
     * @return
     */
    @POST("ecu-mall/member/v1/member/account:check")
    Observable<BaseResult<String>> checkAccountUnregister(@Body CheckMobilePhoneBySmsCodeReq accountUnregisterReq);
    /**
     * 注销账户
     * @param accountUnregisterReq
     * @return
     */
    @POST("ecu-mall/member/v1/member/account:disposal")
    Observable<BaseResult<Boolean>> accountUnregister(@Body AccountUnregisterReq accountUnregisterReq);

    /**
     * 验证原手机号是否存在
     * @param checkMobilePhoneBySmsCodeReq
     * @return
     */
    @POST("ecu-mall/member/v1/member/mobile:check")
    Observable<BaseResult<String>> checkChangeMobilePhoneNum(@Body CheckMobilePhoneBySmsCodeReq checkMobilePhoneBySmsCodeReq);


    /**
     * 更换手机号
     * @param accountUnregisterReq
     * @return
     */
    @POST("ecu-mall/member/v1/member/mobile:replace")
    Observable<BaseResult<Boolean>> updateMobilePhoneNum(@Body AccountUnregisterReq accountUnregisterReq);


    /**
     * Password login; the request object is serialized as the JSON (or other converter) body, and
     * the decoded Member is returned inside BaseResult, the same payload type as smsLogin,
     * thirdPartyLogin and bindMobil.
     */
    @POST("ecu-mall/member/v1/members/account/login")
    Observable<BaseResult<Member>> login(@Body PasswordLoginReq loginReq);

    /**
     * SMS-code login sits under v2 while password login above uses v1; changing one version
     * segment does not affect the other, since each path is a separate literal.
     */
    @POST("ecu-mall/member/v2/members/sms/login")
    Observable<BaseResult<Member>> smsLogin(@Body SmsLoginReq smsLoginReq);

    /**
     * Declares no body or header parameter, so nothing from the caller is added to the request;
     * the Object payload means the result's data is not mapped to a specific type.
     */
    @POST("ecu-mall/member/v1/members/account/logout")
    Observable<BaseResult<Object>> logout();

    /**
     * The token is a method argument sent as the X-AUTH-TOKEN header on this call only; if the
     * caller passes null, Retrofit omits the header rather than sending an empty value.
     */
    @POST("ecu-mall/member/v2/members/mobile/bind")
    Observable<BaseResult<Member>> bindMobil(@Header("X-AUTH-TOKEN") String token,@Body BindReq bindReq);

    /**
     * GET with the user name appended as the username query parameter, URL-encoded by Retrofit; a
     * null userName drops the parameter from the URL entirely.
     */
    @GET("ecu-mall/member/v1/members/account/bind/verification")
    Observable<BaseResult<BindAccountInfo>> getAccountBind(@Query("username") String userName);

    /**
     * The String payload is returned as decoded; callers must interpret it themselves, as with the
     * other String-typed results in this interface.
     */
    @POST("ecu-mall/common/v2/sms/send")
    Observable<BaseResult<String>> sendSms(@Body SendSmsReq smsReq);

    /**
     * Third-party login returns the same Member type as the other login calls, so the same
     * handling can apply to every login path.
     */
    @POST("ecu-mall/thirdparty/v1/users/thirdparty/login")
    Observable<BaseResult<Member>> thirdPartyLogin(@Body ThirdPartyLoginReq thirdPartyLoginReq);

    /**
     * Version checking is a POST carrying the request object, not a GET with query parameters.
     */
    @POST("ecu-mall/common/v1/app/version")
    Observable<BaseResult<UpdateInfo>> getUpdateInfo(@Body UpdateReq appVersionReq);

    /**
     * Sends the whole Member object as the body to the base members path; the GET below differs
     * from it only by its trailing slash and verb.
     */
    @POST("ecu-mall/member/v1/members")
    Observable<BaseResult<String>> modifyMemberInfo(@Body Member info);

    /**
     * The trailing slash is part of the literal path and is sent as written; removing it would
     * make the request path identical to modifyMemberInfo's apart from the verb.
     */
    @GET("ecu-mall/member/v1/members/")
    Observable<BaseResult<Member>> getMemberInfo();

    /**
     * 获取最新隐私政策
     * @return
     */
    @GET("ecu-mall/policy/user/privacy/getLatest")
    Observable<BaseResult<PrivacyPolicyUpdateResult>> getLatestPrivacyPolicy();

    /******************************************************************* 上传媒体文件 ***************************************************/

    @Multipart
    @POST("ecu-mall/common/v1/files:upload")
    Observable<BaseResult<FileInfo>> uploadFile(@Part MultipartBody.Part file);

    /******************************************************************* 地址信息 ***************************************************/

    @POST("ecu-mall/common/v1/area")
    Observable<BaseResult<List<AreaInfo>>> queryAreaInfo(@Body QueryAreaInfoReq areaInfoReq);

    /**
     * POST with no body parameter; the payload is declared as ArrayList rather than List, so
     * callers receive that concrete type and can pass it on without copying or casting.
     */
    @POST("ecu-mall/address/v1/receiverAddresses:batchGet")
    Observable<BaseResult<ArrayList<Address>>> queryReceiverAddresses();

    /**
     * Takes the exchange batch-check request and returns one AddressCheck per checked entry as a
     * List; an empty list is a valid payload that callers should handle.
     */
    @POST("ecu-mall/address/v1/receiverAddresses:batchCheck")
    Observable<BaseResult<List<AddressCheck>>> batchCheckAddresses(@Body ExchangeBatchCheckReq exchangeBatchCheckReq);

    /**
     * Fetches the default address with no body, decoding a single Address; the payload may be
     * absent if the server reports none, so callers should not assume it is non-null.
     */
    @POST("ecu-mall/address/v1/receiverAddresses/default")
    Observable<BaseResult<Address>> queryDefaultReceiverAddresses();

    /**
     * Creation returns the stored Address, while the update below returns an untyped Object, so
     * only this call gives back the saved record.
     */
    @POST("ecu-mall/address/v1/receiverAddresses")
    Observable<BaseResult<Address>> addReceiverAddresses(@Body AddReceiverAddressesReq addressesReq);

    /**
     * PATCH with addressId substituted into the path; Retrofit URL-encodes path values by default,
     * so an id such as a/b would be sent as a%2Fb rather than adding a path segment.
     */
    @PATCH("ecu-mall/address/v1/receiverAddresses/{addressId}")
    Observable<BaseResult<Object>> updateReceiverAddresses(@Path("addressId") String addressId, @Body AddReceiverAddressesReq addressesReq);

    /**
     * Deletion is a POST to a path ending in :delete with a request body, unlike orderDelete,
     * which uses the DELETE verb; the colon suffix stays a literal part of the path.
     */
    @POST("ecu-mall/address/v1/receiverAddresses/{addressId}:delete")
    Observable<BaseResult<Boolean>> deleteReceiverAddresses(@Path("addressId") String addressId, @Body DeleteAddressReq deleteAddressReq);

    /**
     * Location lookup posts the query object and decodes a single Address.
     */
    @POST("ecu-mall/address/v1/receiverAddresses:queryByLocation")
    Observable<BaseResult<Address>> queryAddressByLocation(@Body QueryAddressReq addressReq);

    /**
     * Looks up address details by the uid query parameter; a null uid omits the parameter instead
     * of sending an empty one.
     */
    @GET("ecu-mall/address/v1/receiverAddresses:queryLocationDetailByUid")
    Observable<BaseResult<Address>> queryAddressByPoiUid(@Query("uid") String uid);

    /******************************************************************* 首页 ***************************************************/

    @GET("ecu-mall/homepage/v1/homepages:queryByDistrictId")
    Observable<BaseResult<HomeData>> getHomeList(@Query("districtId") int districtId);

    /**
     * 弹窗活动展示查询
     * @param homePopupActivityReq
     * @return
     */
    @POST("ecu-mall/activity/v1/popupActivity")
    Observable<BaseResult<HomePopupActivityInfo>> getHomePopupActivity(@Body HomePopupActivityReq homePopupActivityReq);

    /**
     * 知情同意弹窗和拨打电话弹窗点击后记录埋点
     * @param homePopupActivityClickReq
     * @return
     */
    @POST("ecu-mall/activity/v1/popupClickAction")
    Observable<BaseResult<String>> popupClickAction(@Body HomePopupActivityClickReq homePopupActivityClickReq);

    /**
     * 领取新人券包
     * @param getCouponDetailReq
     * @return
     */
    @POST("ecu-mall/activity/v1/externalAction2")
    Observable<BaseResult<Boolean>> commitGetCoupon(@Body GetCouponDetailReq getCouponDetailReq);

    /**
     * 判断是否展示新人券包
     * @return
     */
    @POST("ecu-mall/userCoupon/v1/userCouponNotify")
    Observable<BaseResult<CouponDialogData>> getCouponList();

    /**
     * 获取新人券包详情
     * @return
     */

    @POST("ecu-mall/activity/v1/externalActivity2")
    Observable<BaseResult<GetCouponData>> getCouponDetail(@Body GetCouponDetailReq getCouponDetailReq);


    /******************************************************************* 商品 ***************************************************/

    @POST("ecu-mall/commodity/v1/commodities:queryByCoupon")
    Observable<BaseResult<List<CouponGoodsData>>> getMyCouponGoodsList(@Body QueryMyCouponGoodsReq request);
    
    /**
     * Goods detail is a POST: the commodity id goes in the path and further request fields travel
     * in the body, so both must be supplied.
     */
    @POST("ecu-mall/commodity/v1/commodities/{commodityId}")
    Observable<BaseResult<GoodsDetailData>> getGoodsDetail(@Path("commodityId") String commodityId, @Body GoodsDetailReq goodsDetailReq);

    /**
     * POST with no body parameter, returning the full list of classification groups.
     */
    @POST("ecu-mall/commodity/v1/commodities/groups")
    Observable<BaseResult<List<ClassifyInfo>>> getGoodsGroups();

    /**
     * The int groupId is written into the path as decimal text, e.g. 12 gives
     * commodities/groups/12, with paging or filter fields carried in the body.
     */
    @POST("ecu-mall/commodity/v1/commodities/groups/{groupId}")
    Observable<BaseResult<List<GroupGoodsInfo>>> getGoodsGroupList(@Path("groupId") int groupId, @Body GoodsGroupListReq goodsGroupListReq);
    
    /**
     * Posts the coupon query and returns a list of WaterGoodsData entries.
     */
    @POST("ecu-mall/commodity/v1/commodities/tickets")
    Observable<BaseResult<List<WaterGoodsData>>> getWaterCouponList(@Body WaterCouponReq waterCouponReq);

    /******************************************************************* 搜索 ***************************************************/

    @GET("/ecu-mall/commodity/v1/search/history")
    Observable<BaseResult<List<SearchHistoryEntity>>> getSearchHistory();
    
    /**
     * Like the other two search endpoints, this path starts with a slash, so Retrofit resolves it
     * from the host root and drops any path segment in the base URL, whereas the relative paths
     * elsewhere resolve under the base URL's path; if the base URL carried a prefix such as api/,
     * only these calls would skip it.
     */
    @POST("/ecu-mall/commodity/v1/search/history:remove")
    Observable<BaseResult<Boolean>> removeSearchHistory(@Body RemoveSearchHistoryReq removeSearchHistoryReq);

    /**
     * Search results come back as a list inside BaseResult, and a search with no matches yields an
     * empty or absent list that callers must tolerate.
     */
    @POST("/ecu-mall/commodity/v1/search")
    Observable<BaseResult<List<SearchResultEntity>>> getSearchResult(@Body SearchGoodsReq searchGoodsReq);

    /******************************************************************* 购物车 ***************************************************/

    @GET("ecu-mall/shopping-cart/v1/queryByDistrictId")
    Observable<BaseResult<ShoppingCart>> queryShoppingCart(@Query("districtId") int districtId);

    /**
     * Adding to the cart returns only a String payload, not the updated cart, so callers that need
     * fresh contents must call queryShoppingCart again.
     */
    @POST("ecu-mall/shopping-cart/v1/commodity/add")
    Observable<BaseResult<String>> addShopCartList(@Body AddShopCartReq addShopCartReq);

    /**
     * Cart updates, like add and delete, return a String rather than the cart itself.
     */
    @POST("ecu-mall/shopping-cart/v1/commodity/update")
    Observable<BaseResult<String>> updateShoppingCart(@Body UpdateShoppingCartReq updateShoppingCartReq);

    /**
     * Removal is a POST with a body listing what to delete, not an HTTP DELETE.
     */
    @POST("ecu-mall/shopping-cart/v1/commodity/delete")
    Observable<BaseResult<String>> deleteGoods(@Body DeleteGoodsReq deleteGoodsReq);

    /******************************************************************* 订单 ***************************************************/

    /**
     * 试算订单
     *
     * @param calculateOrderReq
     * @return
     */
    @POST("ecu-mall/trade/v1/orders:calculate")
    Observable<BaseResult<CalculateOrderResp>> calculateOrder(@Body CalculateOrderReq calculateOrderReq);


    /**
     * 下单
     *
     * @param submitOrderReq
     * @return
     */
    @POST("ecu-mall/trade/v1/orders:submit")
    Observable<BaseResult<String>> submitOrder(@Header("X-CSRF-ID") String csrfId, @Header("X-CSRF-TOKEN") String csrfToken, @Body SubmitOrderReq submitOrderReq);

    /**
     * 下单-卡支付
     *
     * @param submitOrderReq
     * @return
     */
    @POST("ecu-mall/trade/v1/orders:submitForCardPay")
    Observable<BaseResult<String>> submitOrderForCard(@Header("X-CSRF-ID") String csrfId, @Header("X-CSRF-TOKEN") String csrfToken, @Body SubmitOrderReq submitOrderReq);


    /**
     * Returns the raw Response instead of BaseResult, so the Observable emits even for non-2xx
     * statuses instead of signalling an error; callers must check the status themselves, read the
     * headers if needed, and consume or close the ResponseBody to release the connection.
     */
    @POST("ecu-mall/trade/v1/orders:add")
    Observable<Response<ResponseBody>> addOrder(@Body AddOrderReq req);

    /**
     * 主支付
     *
     * @param paymentReq
     * @return
     */
    @POST("ecu-mall/payment/v1/pay")
    Observable<BaseResult<PaymentInfo>> getPaymentInfo(@Body PaymentReq paymentReq);

    /**
     * 查询支付结果
     *
     * @param orderId
     * @return
     */
    @POST("ecu-mall/payment/v1/payResult/{orderId}")
    Observable<BaseResult<String>> getPayResult(@Path("orderId") String orderId, @Body QueryPayResultReq payResultReq);

    /**
     * 活动支付
     *
     * @param paymentReq
     * @return
     */
    @POST("ecu-mall/payment/v1/activity/pay")
    Observable<BaseResult<PaymentInfo>> getActivityPaymentInfo(@Body PaymentReq paymentReq);

    /**
     * 查询活动支付结果
     *
     * @param orderId
     * @return
     */
    @POST("ecu-mall/payment/v1/activity/payResult/{orderId}")
    Observable<BaseResult<String>> getActivityPayResult(@Path("orderId") String orderId, @Body QueryPayResultReq payResultReq);

    /**
     * 订单状态-统计
     *
     * @return
     */
    @GET("ecu-mall/trade/v1/orders:statusCount")
    Observable<BaseResult<OrderStatusInfo>> getOrderStatusCount();

    /**
     * 订单列表
     *
     * @param orderListReq
     * @return
     */
    @POST("ecu-mall/trade/v1/orders:query")
    Observable<BaseResult<List<OrderListItemInfo>>> getOrderList(@Body OrderListReq orderListReq);

    /**
     * 订单详情
     *
     * @param orderId
     * @return
     */
    @GET("ecu-mall/trade/v2/orders/{orderId}")
    Observable<BaseResult<OrderDetailInfo>> getOrderDetail(@Path("orderId") String orderId);

    /**
     * 通过订单获取物流
     *
     * @param orderId
     * @return
     */
    @GET("ecu-mall/trade/v1/orders/{orderId}/express")
    Observable<BaseResult<LogisticsData>> getLogisticsByOrderId(@Path("orderId") String orderId);

    /**
     * 订单取消
     *
     * @param orderId
     * @return
     */
    @POST("ecu-mall/trade/v1/orders/{orderId}:cancel")
    Observable<BaseResult<Object>> orderCancel(@Path("orderId") String orderId, @Body OrderCancelReq orderCancelReq);

    /**
     * 订单确认收货
     *
     * @param orderId
     * @return
     */
    @GET("ecu-mall/trade/v1/orders/{orderId}:confirm")
    Observable<BaseResult<Object>> orderTradeConfirm(@Path("orderId") String orderId);

    /**
     * 订单列表删除
     *
     * @param orderId
     * @return
     */
    @DELETE("ecu-mall/trade/v1/orders/{orderId}")
    Observable<BaseResult<Object>> orderDelete(@Path("orderId") String orderId);

    /******************************************************************* 首次购买有礼 ***************************************************/

    @POST("ecu-mall/activity/v1/buyingActivity")
    Observable<BaseResult<GiftsForShoppingInfo>> buyingActivity(@Body GiftsForShoppingReq giftsForShoppingReq);

    /******************************************************************* 退款/退货 ***************************************************/

    @POST("ecu-mall/trade/v1/orders/refund:query")
    Observable<BaseResult<List<SaleAfterData>>> getSaleAfterList(@Body BasePageReq request);

    /**
     * The trailing slash after refundList is part of the literal path and is sent as written.
     */
    @GET("ecu-mall/trade/v2/orders/{orderId}/refundList/")
    Observable<BaseResult<OrderRefundListResult>> getRefundList(@Path("orderId") String orderId);

    /**
     * Refund detail is fetched by POST under v2: the order id goes in the path, the detail request
     * in the body.
     */
    @POST("ecu-mall/trade/v2/orders/{orderId}/refund")
    Observable<BaseResult<RefundData>> getRefundDetail(@Path("orderId") String orderId, @Body OrderRefundDetailReq refundDetailReq);

    /**
     * Shares the orderId path prefix with getRefundDetail but adds /submit, and the untyped Object
     * payload means only success or failure is meaningful to callers.
     */
    @POST("ecu-mall/trade/v2/orders/{orderId}/refund/submit")
    Observable<BaseResult<Object>> submitRefundApply(@Path("orderId") String orderId, @Body RefundApplyReq refundApplyReq);

    /**
     * GET and the submit call below use the same path; only the HTTP verb decides whether the
     * return data is read or a return application is posted.
     */
    @GET("ecu-mall/trade/v1/orders/refund/return/{applyId}")
    Observable<BaseResult<RefundReturnData>> getRefundReturnDetail(@Path("applyId") String applyId);

    /**
     * POST to the same applyId path as getRefundReturnDetail, carrying the return request as body;
     * the payload is an untyped Object.
     */
    @POST("ecu-mall/trade/v1/orders/refund/return/{applyId}")
    Observable<BaseResult<Object>> submitRefundReturnApply(@Path("applyId") String applyId, @Body RefundReturnApplyReq refundReturnApplyReq);

    /**
     * Takes no arguments and returns the list of cancel reasons, whose entries can then be used
     * when building the request for orderCancel.
     */
    @GET("ecu-mall/trade/v1/orders:cancelReason")
    Observable<BaseResult<List<CancelReason>>> getOrderCancelReason();

    /******************************************************************* 分享 ***************************************************/

    @POST("ecu-mall/activity/v1/shareActivity")
    Observable<BaseResult<ShareData>> getShareActivity();

    /**
     * Records a share and returns a MsgData payload, unlike visitAction below, whose payload is
     * untyped.
     */
    @POST("ecu-mall/activity/v1/shareAction")
    Observable<BaseResult<MsgData>> shareAction(@Body ShareReq shareReq);

    /**
     * Reports a visit; the untyped Object payload means only the outcome in BaseResult is used.
     */
    @POST("ecu-mall/activity/v1/visitAction")
    Observable<BaseResult<Object>> visitAction(@Body VisitReq visitReq);

    /******************************************************************* 优惠券 ***************************************************/

    /**
     * 获取我的优惠券列表
     * @param queryMyCouponReq
     * @return
     */
    @POST("ecu-mall/userCoupon/v1/getUserCouponByStatus")
    Observable<BaseResult<List<CouponInfo>>> getMyCouponList(@Body QueryMyCouponReq queryMyCouponReq);

    /***********************************消息******************************/

    @POST("ecu-mall/group/buying/rule/v1/ungrouped:list")
    Observable<BaseResult<List<GroupBuyNotReachListInfo>>> getNotReachList(@Body GroupBuyNotReachListReq request);

    /***********************************拼团首页（组团中）*******************************/

    @POST("ecu-mall/group/buying/rule/v1/rules:byAddress")
    Observable<BaseResult<GroupBuyingHomeEntity>> getGroupBuyList(@Body GroupBuyListReq groupBuyListReq);

    /*******************************拼团商品详情*****************************/

    @POST("ecu-mall/group/buying/rule/v1/rule:detail")
    Observable<BaseResult<GroupBuyingDetail>> getGroupBuyDetail(@Body GroupBuyGoodsDetailReq request);
    
    /**
     * 获取拼团分享后的详情
     * @param request
     * @return
     */
    @POST("ecu-mall/group/buying/rule/v1/rule/join")
    Observable<BaseResult<GroupDetailEntity>> getGroupBuyingDetail(@Body GroupBuyShareDetailReq request);

    /**
     * The order id is inserted mid-path before the literal shareInfo:query segment, and the
     * payload reuses ShareData, the same type as getShareActivity and commitGiveCard.
     */
    @GET("ecu-mall/group/buying/rule/v1/{orderId}/shareInfo:query")
    Observable<BaseResult<ShareData>> getGroupBuyShare(@Path("orderId") String orderId);
    
    /************************************拼团下单************************************/
    @POST("ecu-mall/group/buying/v1/orders:add")
    Observable<Response<ResponseBody>> getGroupBuyOrder(@Body GroupBuyAddOrderReq groupBuyAddOrderReq);

    /**
     * Group-buy submission takes the same two CSRF header arguments and the same SubmitOrderReq
     * body as submitOrder and submitOrderForCard, so callers must obtain both values before
     * subscribing; a null argument drops that header.
     */
    @POST("ecu-mall/group/buying/v1/orders:submit")
    Observable<BaseResult<String>> submitGroupBuyOrder(@Header("X-CSRF-ID") String csrfId, @Header("X-CSRF-TOKEN") String csrfToken, @Body SubmitOrderReq request);


    /**
     * Fetches the post-payment group-buy info with the order id substituted into the path before
     * the info:query segment.
     */
    @GET("ecu-mall/group/buying/rule/v1/{orderId}/info:query")
    Observable<BaseResult<GroupBuyPaySuccessInfo>> getPaySuccessInfo(@Path("orderId") String orderId);

    /*************************************************** 三方支付 ****************************/


    @POST("ecu-mall/third_activity/v1/thirdPaymentChannel")
    Observable<BaseResult<List<ThirdPayChannel>>> getPaymentChannel (@Body ThirdPayChannelReq thirdPayChannelReq);

    /**
     * GET with no parameters returning AppInfo in BaseResult.
     */
    @GET("ecu-mall/thirdparty/v1/accounts/3rd")
    Observable<BaseResult<AppInfo>> getAppId();
    /*************************************************** 卡务中台 ****************************/

    @POST("ecu-mall/exchange/card/activity/v1/banner/getCardList")
    Observable<BaseResult<ExchangeCardHomeInfo>> getBuyExchangeCardList(@Body BuyExchangeCardListReq buyExchangeCardListReq);

    /**
     * Uses the same request type as getBuyExchangeCardList but a different path, and returns a
     * plain list of cards instead of the wrapped home-page object.
     */
    @POST("ecu-mall/exchange/card/activity/v1/getCardList")
    Observable<BaseResult<List<ExchangeCardItemInfo>>> getExchangeCardList(@Body BuyExchangeCardListReq buyExchangeCardListReq);

    /**
     * 获取兑换券详情页数据
     * @param exchangeCardDetailReq
     * @return
     */
    @POST("ecu-mall/exchange/card/activity/v1/detail")
    Observable<BaseResult<ExchangeCardDetialInfo>> getExchangeCardDetialInfo(@Body ExchangeCardDetailReq exchangeCardDetailReq);

    /**
     * 创建兑换券订单
     * @param exchangeCardCreateOrderReq
     * @return
     */
    @POST("ecu-mall/trade/v1/card/order:create")
    Observable<BaseResult<String>> createExchangeCardOrder(@Body ExchangeCardCreateOrderReq exchangeCardCreateOrderReq);

    /**
     * 查询兑换数量
     * @param exchangeNumReq
     * @return
     */
    @POST("ecu-mall/exchange/card/activity/v1/getCouponAndCardAmount")
    Observable<BaseResult<MineCountInfo>> getCouponAndCardAmount(@Body ExchangeNumReq exchangeNumReq);

    /**
     * Returns the purchase records as a list, with paging or filters, if any, taken from the
     * request body.
     */
    @POST("ecu-mall/card/order/v1/purchaseRecord")
    Observable<BaseResult<List<PurchaseRecordInfo>>> getPurchaseRecord(@Body PurchaseRecordsReq purchaseRecordsReq);


    /**
     * Posts the exchange-goods query and decodes a single ExchangeCardGoodsInfo.
     */
    @POST("ecu-mall/card/order/v1/exchange/commodity")
    Observable<BaseResult<ExchangeCardGoodsInfo>> getExchangeGoods(@Body MyExchangeGoodsReq myExchangeGoodsReq);

    /**
     * Exchange usage records reuse OrderListItemInfo, the item type of getOrderList, so changes to
     * that type affect both lists.
     */
    @POST("ecu-mall/card/order/v1/exchangeRecord")
    Observable<BaseResult<List<OrderListItemInfo>>> getExchangeCardUseDetail(@Body MyExchangeCardUseDetailReq myExchangeCardUseDetailReq);

    /**
     * Cards are listed by status, so which subset is returned depends on the status set in the
     * request body.
     */
    @POST("ecu-mall/exchange/card/activity/v1/getCardByStatus")
    Observable<BaseResult<List<MyExchangeCardInfo>>> getMyExchangeCardList(@Body MyExchangeCardListReq myExchangeCardListReq);

    /**
     * 获取城市列表
     * @param provinceId 省份id
     * @return
     */
    @GET("/ecu-mall/exchange/card/activity/v1/getCityList")
    Observable<BaseResult<List<AreaInfo>>> queryExchangeCardCityList(@Query("activityId")String activityId,@Query("provinceId") int provinceId);

    /**
     * 获取省份列表
     * @return
     */
    @GET("ecu-mall/exchange/card/activity/v1/getProvinceList")
    Observable<BaseResult<List<AreaInfo>>> queryExchangeCardProvinceList(@Query("activityId")String activityId);

    /*************************************************** 送卡 ****************************/

    @POST("ecu-mall/card/order/v1/gift/getCardGiftInfo")
    Observable<BaseResult<ExchangeCardGiftInfo>> getCardGiftInfo(@Body ExchangeCardGiftReq exchangeCardGiftReq);

    /**
     * Shares the GiveExchangeCardReq body type with commitGiveCard, but hits the status:update
     * path and returns an untyped payload.
     */
    @POST("ecu-mall/card/order/v1/gift/status:update")
    Observable<BaseResult<Object>> updateGiveCardStatus(@Body GiveExchangeCardReq giveExchangeCardReq);

    /**
     * 获取验证码类型
     * @return
     */
    @GET("ecu-mall/common/v2/getCaptchaType")
    Observable<BaseResult<Integer>> getCaptchaType();

    /**
     * 获取响应头信息
     * @return
     */
    @GET("ecu-mall/trade/independent")
    Observable<Response<ResponseBody>> getHeaderInfo(@Header("X-CSRF-ID") String token,@Query("t")long time);


    /**
     * Giving a card returns ShareData, the same payload type as the share endpoints, so the result
     * can be handled by the same share flow.
     */
    @POST("ecu-mall/card/order/v1/gift/give")
    Observable<BaseResult<ShareData>> commitGiveCard(@Body GiveExchangeCardReq giveExchangeCardReq);

    /**
     * 获取设备注册状态
     * @param jPushBindReq
     * @return
     */
    @POST("ecu-mall/bind/v1/device")
    Observable<BaseResult<Boolean>> jPushBind(@Body JPushBindReq jPushBindReq);



}
