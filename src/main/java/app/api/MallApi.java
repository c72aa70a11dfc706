/*
 * Declares the mall backend's HTTP endpoints as a Retrofit service interface, covering addresses,
 * login and membership, goods and search, orders, payment, after-sales, group buying, coupons,
 * exchange cards and privacy policy. Each method returns an RxJava Observable, and with Retrofit's
 * RxJava adapter the request is sent only when that Observable is subscribed. Most methods wrap
 * the decoded payload in BaseResult<T>. The order-add endpoints and the independent trade page
 * return Response<ResponseBody> instead, which leaves the caller the raw HTTP status, headers and
 * unparsed body. The order-submit and card-order endpoints take the CSRF id and token as headers,
 * and the caller must supply both. Paths without a leading slash resolve against the Retrofit base
 * URL, keeping its path. Paths that start with "/" (search, search history and the card city list)
 * resolve from the host root, so they drop any path segment in the base URL.
 */
package app.api;

import com.melnevik.ec.data.entity.BasePageReq;
import com.melnevik.ec.data.entity.BillInfo;
import com.melnevik.ec.data.entity.CommodityInfo;
import com.melnevik.ec.data.entity.CouponDialogData;
import com.melnevik.ec.data.entity.GoodsDetailData;
import com.melnevik.ec.data.entity.LogisticsData;
import com.melnevik.ec.data.entity.MineCountInfo;
import com.melnevik.ec.data.entity.MsgData;
import com.melnevik.ec.data.entity.RelationGoods;
import com.melnevik.ec.data.entity.ShareData;
import com.melnevik.ec.data.entity.SpecialActivityData;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.data.entity.address.AddressCheck;
import com.melnevik.ec.data.entity.address.AreaInfo;
import com.melnevik.ec.data.entity.coupon.GetCouponData;
import com.melnevik.ec.data.entity.exchangeCard.ExchangeCardDetialInfo;
import com.melnevik.ec.data.entity.exchangeCard.ExchangeCardGiftInfo;
import com.melnevik.ec.data.entity.exchangeCard.ExchangeCardGiftReq;
import com.melnevik.ec.data.entity.exchangeCard.ExchangeCardGoodsInfo;
import com.melnevik.ec.data.entity.exchangeCard.ExchangeCardHomeInfo;
import com.melnevik.ec.data.entity.exchangeCard.ExchangeCardItemInfo;
import com.melnevik.ec.data.entity.exchangeCard.ExchangeNumReq;
import com.melnevik.ec.data.entity.exchangeCard.GiveExchangeCardReq;
import com.melnevik.ec.data.entity.exchangeCard.MyExchangeCardInfo;
import com.melnevik.ec.data.entity.exchangeCard.PurchaseRecordInfo;
import com.melnevik.ec.data.entity.goodsClassify.ClassifyInfo;
import com.melnevik.ec.data.entity.groupBuying.GroupBuyNotReachListInfo;
import com.melnevik.ec.data.entity.groupBuying.GroupBuyPaySuccessInfo;
import com.melnevik.ec.data.entity.groupBuying.GroupBuyingDetail;
import com.melnevik.ec.data.entity.groupBuying.GroupBuyingHomeEntity;
import com.melnevik.ec.data.entity.groupBuying.GroupDetailEntity;
import com.melnevik.ec.data.entity.home.HomeData;
import com.melnevik.ec.data.entity.home.WaterGoodsData;
import com.melnevik.ec.data.entity.inbuy.CompanyCardDetailInfo;
import com.melnevik.ec.data.entity.inbuy.CompanyCardReq;
import com.melnevik.ec.data.entity.login.AppInfo;
import com.melnevik.ec.data.entity.login.BindAccountInfo;
import com.melnevik.ec.data.entity.login.Member;
import com.melnevik.ec.data.entity.order.ActivityInfo;
import com.melnevik.ec.data.entity.order.CancelReason;
import com.melnevik.ec.data.entity.order.CouponInfo;
import com.melnevik.ec.data.entity.order.HomePopupActivityInfo;
import com.melnevik.ec.data.entity.order.OrderDetailInfo;
import com.melnevik.ec.data.entity.order.OrderListItemInfo;
import com.melnevik.ec.data.entity.order.OrderRefundListResult;
import com.melnevik.ec.data.entity.order.OrderStatusInfo;
import com.melnevik.ec.data.entity.order.PaymentInfo;
import com.melnevik.ec.data.entity.order.RecommendCardListResp;
import com.melnevik.ec.data.entity.pay.ThirdPayChannel;
import com.melnevik.ec.data.entity.privacy.AccountUnregisterReq;
import com.melnevik.ec.data.entity.privacy.CheckMobilePhoneBySmsCodeReq;
import com.melnevik.ec.data.entity.privacy.PrivacyPolicyUpdateResult;
import com.melnevik.ec.data.entity.refund.RefundData;
import com.melnevik.ec.data.entity.refund.RefundReturnData;
import com.melnevik.ec.data.entity.refund.SaleAfterData;
import com.melnevik.ec.data.entity.request.AddOrderReq;
import com.melnevik.ec.data.entity.request.AddReceiverAddressesReq;
import com.melnevik.ec.data.entity.request.AliServiceReq;
import com.melnevik.ec.data.entity.request.BillReq;
import com.melnevik.ec.data.entity.request.BindReq;
import com.melnevik.ec.data.entity.request.BuyExchangeCardListReq;
import com.melnevik.ec.data.entity.request.CardGiftAddressReq;
import com.melnevik.ec.data.entity.request.CompanyCardCreateOrderReq;
import com.melnevik.ec.data.entity.request.DeleteAddressReq;
import com.melnevik.ec.data.entity.request.ExchangeBatchCheckReq;
import com.melnevik.ec.data.entity.request.ExchangeCardCreateOrderReq;
import com.melnevik.ec.data.entity.request.ExchangeCardDetailReq;
import com.melnevik.ec.data.entity.request.GetCouponDetailReq;
import com.melnevik.ec.data.entity.request.GoodsDetailReq;
import com.melnevik.ec.data.entity.request.GoodsGroupListReq;
import com.melnevik.ec.data.entity.request.GroupBuyAddOrderReq;
import com.melnevik.ec.data.entity.request.GroupBuyGoodsDetailReq;
import com.melnevik.ec.data.entity.request.GroupBuyListReq;
import com.melnevik.ec.data.entity.request.GroupBuyNotReachListReq;
import com.melnevik.ec.data.entity.request.GroupBuyShareDetailReq;
import com.melnevik.ec.data.entity.request.HomePopupActivityClickReq;
import com.melnevik.ec.data.entity.request.HomePopupActivityReq;
import com.melnevik.ec.data.entity.request.JPushBindReq;
import com.melnevik.ec.data.entity.request.MyExchangeCardListReq;
import com.melnevik.ec.data.entity.request.MyExchangeCardUseDetailReq;
import com.melnevik.ec.data.entity.request.MyExchangeGoodsReq;
import com.melnevik.ec.data.entity.request.OrderCancelReq;
import com.melnevik.ec.data.entity.request.OrderListReq;
import com.melnevik.ec.data.entity.request.OrderRefundDetailReq;
import com.melnevik.ec.data.entity.request.PasswordLoginReq;
import com.melnevik.ec.data.entity.request.PaySuccessPageFloorReq;
import com.melnevik.ec.data.entity.request.PaymentReq;
import com.melnevik.ec.data.entity.request.PrivacyUpdateReq;
import com.melnevik.ec.data.entity.request.PurchaseRecordsReq;
import com.melnevik.ec.data.entity.request.QueryAddressReq;
import com.melnevik.ec.data.entity.request.QueryAreaInfoReq;
import com.melnevik.ec.data.entity.request.QueryMyCouponGoodsReq;
import com.melnevik.ec.data.entity.request.QueryMyCouponReq;
import com.melnevik.ec.data.entity.request.QueryPayResultReq;
import com.melnevik.ec.data.entity.request.RecommendCardListReq;
import com.melnevik.ec.data.entity.request.RefundApplyReq;
import com.melnevik.ec.data.entity.request.RefundReturnApplyReq;
import com.melnevik.ec.data.entity.request.RemoveSearchHistoryReq;
import com.melnevik.ec.data.entity.request.ReplaceSkuReq;
import com.melnevik.ec.data.entity.request.SearchGoodsReq;
import com.melnevik.ec.data.entity.request.SendSmsReq;
import com.melnevik.ec.data.entity.request.ShareReq;
import com.melnevik.ec.data.entity.request.SmsLoginReq;
import com.melnevik.ec.data.entity.request.SpecialGoodsReq;
import com.melnevik.ec.data.entity.request.SubmitOrderReq;
import com.melnevik.ec.data.entity.request.ThirdPartyLoginReq;
import com.melnevik.ec.data.entity.request.ThirdPayChannelReq;
import com.melnevik.ec.data.entity.request.UpdateReq;
import com.melnevik.ec.data.entity.request.VisitReq;
import com.melnevik.ec.data.entity.request.WaterCouponReq;
import com.melnevik.ec.data.entity.search.SearchHistoryEntity;
import com.melnevik.ec.data.entity.update.UpdateInfo;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.BaseApi;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 所有网络请求接口、参数、返回结果
 */
public interface MallApi extends BaseApi {

    //修改收货地址
    @PATCH("ecu-mall/address/v1/receiverAddresses/{addressId}")
    Observable<BaseResult<Object>> updateReceiverAddress(@Path("addressId") String addressId, @Body AddReceiverAddressesReq addReceiverAddressesReq);

    //实物礼品兑换
    @POST("ecu-mall/exchange/card/activity/v1/entity/gift/exchange")
    Observable<BaseResult<Boolean>> exchangeCardGift(@Body CardGiftAddressReq card);

    //根据文本识别地址
    @GET("ecu-mall/address/v1/receiverAddresses:queryByOutput")
    Observable<BaseResult<Address>> queryAddressByText(@Query("text") String text);

    //搜索记录
    @GET("/ecu-mall/commodity/v1/search/history")

    Observable<BaseResult<List<SearchHistoryEntity>>> getSearchHistory();

    //提交兑换卡购卡订单
    @POST("ecu-mall/trade/v1/card/order:create")
    Observable<BaseResult<String>> createExchangeCardOrder(@Body ExchangeCardCreateOrderReq exchangeCardCreateOrderReq);


    //订单售后-申请退货
    @POST("ecu-mall/trade/v1/orders/refund/return/{applyId}")
    Observable<BaseResult<Object>> applyRefundReturn(@Path("applyId") String applyId, @Body RefundReturnApplyReq refundReturnApplyReq);

    //检测app版本
    @POST("ecu-mall/common/v1/app/version")
    Observable<BaseResult<UpdateInfo>> checkAppVersion(@Body UpdateReq updateReq);

    //获取活动信息
    @GET("ecu-mall/activity/v2/tradeActivity/{activityId}")
    Observable<BaseResult<ActivityInfo>> getTradeActivity(@Path("activityId") Number activityId);

    //密码登录
    @POST("ecu-mall/member/v1/members/account/login")
    Observable<BaseResult<Member>> loginWithPassword(@Body PasswordLoginReq passwordLoginReq);

    //统计推广上下文活动浏览
    @POST("ecu-mall/activity/v1/visitAction")
    Observable<BaseResult<Object>> reportVisit(@Body VisitReq visitReq);

    //用户优惠券通知
    @POST("ecu-mall/userCoupon/v2/userCouponNotify")
    Observable<BaseResult<CouponDialogData>> getUserCouponNotify();

    //提交企购卡购买订单
    @POST("ecu-mall/internal/buying/v1/card/order:create")
    Observable<BaseResult<String>> createCompanyCardOrder(@Body CompanyCardCreateOrderReq req);


    //取消订单
    @POST("ecu-mall/trade/v1/orders/{orderId}:cancel")
    Observable<BaseResult<Object>> cancelOrder(@Path("orderId") String orderId, @Body OrderCancelReq orderCancelReq);

    //查询收货地址列表
    @POST("ecu-mall/address/v1/receiverAddresses:batchGet")
    Observable<BaseResult<ArrayList<Address>>> getReceiverAddresses();

    //获取第三方支付渠道
    @POST("ecu-mall/third_activity/v1/thirdPaymentChannel")
    Observable<BaseResult<List<ThirdPayChannel>>> getThirdPayChannels(@Body ThirdPayChannelReq thirdPayChannelReq);

    //手机号码验证
    @POST("ecu-mall/member/v1/member/mobile:check")
    Observable<BaseResult<String>> checkMobilePhone(@Body CheckMobilePhoneBySmsCodeReq checkMobilePhoneBySmsCodeReq);

    //兑换卡兑换商品
    @POST("ecu-mall/card/order/v1/exchange/commodity")
    Observable<BaseResult<ExchangeCardGoodsInfo>> getExchangeCardGoods(@Body MyExchangeGoodsReq req);

    //赠品下单
    @POST("ecu-mall/trade/v1/giveaway/orders:add")
    Observable<Response<ResponseBody>> addGiveawayOrder(@Body AddOrderReq addOrderReq);

    //赠品详情
    @POST("ecu-mall/commodity/v1/giveaway/{commodityId}")
    Observable<BaseResult<GoodsDetailData>> getGiveawayGoodsDetail(@Path("commodityId") String commodityId, @Body GoodsDetailReq goodsDetailReq);

    //提醒发货
    @GET("ecu-mall/trade/v1/orders/{orderId}:remind")
    Observable<BaseResult<Boolean>> remindOrder(@Path("orderId") String orderId);

    //根据地址查询群购规则
    @POST("ecu-mall/group/buying/rule/v1/rules:byAddress")
    Observable<BaseResult<GroupBuyingHomeEntity>> getGroupBuyRulesByAddress(@Body GroupBuyListReq req);

    //群购查询未成规则列表
    @POST("ecu-mall/group/buying/rule/v1/ungrouped:list")
    Observable<BaseResult<List<GroupBuyNotReachListInfo>>> listUngroupedGroupBuys(@Body GroupBuyNotReachListReq req);

    //登录账号注销
    @POST("ecu-mall/member/v1/member/account:disposal")
    Observable<BaseResult<Boolean>> disposeAccount(@Body AccountUnregisterReq req);
    //群购下单
    @POST("ecu-mall/group/buying/v1/orders:add")
    Observable<Response<ResponseBody>> addGroupBuyOrder(@Body GroupBuyAddOrderReq req);

    //购卡，兑换卡使用记录(兑换记录)
    @POST("ecu-mall/card/order/v1/exchangeRecord")
    Observable<BaseResult<List<OrderListItemInfo>>> getExchangeRecords(@Body MyExchangeCardUseDetailReq req);
    //获取会员信息
    @GET("ecu-mall/member/v1/members/")
    Observable<BaseResult<Member>> getMember();

    //购卡
    @POST("ecu-mall/trade/v1/recommend/card/order:create")
    Observable<BaseResult<String>> createRecommendCardOrder(@Header("X-CSRF-ID") String id, @Header("X-CSRF-TOKEN") String token, @Body SubmitOrderReq submitOrderReq);

    //获取AppInfo
    @GET("ecu-mall/thirdparty/v1/accounts/3rd")
    Observable<BaseResult<AppInfo>> getThirdPartyAppInfo();
    //群购付款成功详情接口
    @GET("ecu-mall/group/buying/rule/v1/{orderId}/info:query")
    Observable<BaseResult<GroupBuyPaySuccessInfo>> getGroupBuyPaySuccessInfo(@Path("orderId") String id);


    //订单售后-查询退货详情
    @GET("ecu-mall/trade/v1/orders/refund/return/{applyId}")
    Observable<BaseResult<RefundReturnData>> getRefundReturn(@Path("applyId") String applyId);

    //商品分类列表查询
    @POST("ecu-mall/commodity/v1/commodities/groups")
    Observable<BaseResult<List<ClassifyInfo>>> getCommodityGroups();

    //购卡,兑换卡购买记录
    @POST("ecu-mall/card/order/v1/purchaseRecord")
    Observable<BaseResult<List<PurchaseRecordInfo>>> getPurchaseRecords(@Body PurchaseRecordsReq req);
    //购卡,兑换卡记录
    @POST("ecu-mall/exchange/card/activity/v1/getCardByStatus")
    Observable<BaseResult<List<MyExchangeCardInfo>>> getExchangeCardsByStatus(@Body MyExchangeCardListReq req);

    //查询地区列表
    @POST("ecu-mall/common/v1/area")
    Observable<BaseResult<List<AreaInfo>>> queryAreas(@Body QueryAreaInfoReq queryAreaInfoReq);

    //订单售后-查询退款信息
    @POST("ecu-mall/trade/v2/orders/{orderId}/refund")
    Observable<BaseResult<RefundData>> getOrderRefundDetail(@Path("orderId") String orderId, @Body OrderRefundDetailReq orderRefundDetailReq);

    //申请售后
    @POST("ecu-mall/trade/v2/orders/{orderId}/refund/submit")
    Observable<BaseResult<Object>> submitRefund(@Path("orderId") String orderId, @Body RefundApplyReq refundApplyReq);

    //商品详情
    @POST("ecu-mall/commodity/v2/commodities/{commodityId}")
    Observable<BaseResult<GoodsDetailData>> getGoodsDetail(@Path("commodityId") String commodityId, @Body GoodsDetailReq goodsDetailReq);

    //分享
    @POST("ecu-mall/activity/v1/shareAction")
    Observable<BaseResult<MsgData>> postShareAction(@Body ShareReq helpReq);

    //获取卡赠送信息
    @POST("ecu-mall/card/order/v1/gift/getCardGiftInfo")
    Observable<BaseResult<ExchangeCardGiftInfo>> getExchangeCardGiftInfo(@Body ExchangeCardGiftReq req);

    //根据区县获取首页
    @GET("ecu-mall/homepage/v2/homepages:queryByDistrictId")
    Observable<BaseResult<HomeData>> getHomePage(@Query("districtId") int districtId, @Query("envId") String envId);

    /**
     * Resolves a receiver Address from location data carried in the QueryAddressReq body. It
     * returns the same Address type as the free-text lookup (queryAddressByText) and the uid
     * lookup (getLocationDetailByUid). Unlike those two, it sends its input as a POST JSON body
     * rather than as a query parameter.
     */
    @POST("ecu-mall/address/v1/receiverAddresses:queryByLocation")
    Observable<BaseResult<Address>> queryAddressByLocation(@Body QueryAddressReq queryAddressReq);

    //购卡,兑换卡省份列表
    @GET("ecu-mall/exchange/card/activity/v1/getProvinceList")
    Observable<BaseResult<List<AreaInfo>>> getProvinces(@Query("activityId") String activityId);

    //查询物流
    @GET("ecu-mall/trade/v1/orders/{orderId}/express")
    Observable<BaseResult<LogisticsData>> getLogistics(@Path("orderId") String orderId);


    //卡赠送分享url
    @POST("ecu-mall/card/order/v1/gift/give")
    Observable<BaseResult<ShareData>> giveExchangeCard(@Body GiveExchangeCardReq req);

    //确认(收货)订单
    @GET("ecu-mall/trade/v1/orders/{orderId}:confirm")
    Observable<BaseResult<Object>> confirmOrder(@Path("orderId") String orderId);

    //手机号+短信验证码方式 登录 或 注册
    @POST("ecu-mall/member/v2/members/sms/login")
    Observable<BaseResult<Member>> loginWithSms(@Body SmsLoginReq smsLoginReq);

    //获取默认地址
    @POST("ecu-mall/address/v1/receiverAddresses/default")
    Observable<BaseResult<Address>> getDefaultAddress();

    //三方登录
    @POST("ecu-mall/thirdparty/v1/users/thirdparty/login")
    Observable<BaseResult<Member>> loginWithThirdParty(@Body ThirdPartyLoginReq thirdPartyLoginReq);

    //账号校验
    @POST("ecu-mall/member/v1/member/account:check")
    Observable<BaseResult<String>> checkMobileAccount(@Body CheckMobilePhoneBySmsCodeReq checkMobilePhoneBySmsCodeReq);

    //删除地址
    @POST("ecu-mall/address/v1/receiverAddresses/{addressId}:delete")
    Observable<BaseResult<Boolean>> deleteReceiverAddress(@Path("addressId") String addressId, @Body DeleteAddressReq deleteAddressReq);


    //商品分组下商品查询
    @POST("ecu-mall/commodity/v1/commodities/groups/{groupId}")
    Observable<BaseResult<List<CommodityInfo>>> getCommodityGroupList(@Path("groupId") int groupId, @Body GoodsGroupListReq goodsGroupListReq);

    //获取账单信息
    @POST("ecu-mall/config/v1/getWebConfigList")
    Observable<BaseResult<BillInfo>> getBillInfo(@Body BillReq billReq);

    //提交订单
    @POST("ecu-mall/trade/v2/orders:submit")
    Observable<BaseResult<String>> submitOrder(@Header("X-CSRF-ID") String id, @Header("X-CSRF-TOKEN") String token, @Body SubmitOrderReq submitOrderReq);

    //下单
    @POST("ecu-mall/trade/v2/orders:add")
    Observable<Response<ResponseBody>> addOrder(@Body AddOrderReq addOrderReq);

    //获取独立交易页面
    @GET("ecu-mall/trade/independent")
    Observable<Response<ResponseBody>> getIndependentTrade(@Header("X-CSRF-ID") String id, @Query("t") long time);

    //获取不同状态的订单数量统计
    @GET("ecu-mall/trade/v1/orders:statusCount")
    Observable<BaseResult<OrderStatusInfo>> getOrderStatusCount();

    //新增地址
    @POST("ecu-mall/address/v1/receiverAddresses")
    Observable<BaseResult<Address>> addReceiverAddress(@Body AddReceiverAddressesReq addReceiverAddressesReq);

    //群购分享
    @GET("ecu-mall/group/buying/rule/v1/{orderId}/shareInfo:query")
    Observable<BaseResult<ShareData>> getGroupBuyShareInfo(@Path("orderId") String id);


    //更新赠送状态
    @POST("ecu-mall/card/order/v1/gift/status:update")
    Observable<BaseResult<Object>> updateGiftStatus(@Body GiveExchangeCardReq req);

    //订单列表查询
    @POST("ecu-mall/trade/v1/orders:query")
    Observable<BaseResult<List<OrderListItemInfo>>> queryOrders(@Body OrderListReq orderListReq);

    //水票商品列表
    @POST("ecu-mall/commodity/v1/commodities/tickets")
    Observable<BaseResult<List<WaterGoodsData>>> getWaterCouponGoods(@Body WaterCouponReq waterCouponReq);

    //群购分享加团
    @POST("ecu-mall/group/buying/rule/v1/rule/join")
    Observable<BaseResult<GroupDetailEntity>> joinGroupBuy(@Body GroupBuyShareDetailReq groupBuyShareDetailReq);


    //根据优惠券获取商品
    @POST("ecu-mall/commodity/v1/commodities:queryByCoupon")
    Observable<BaseResult<List<CommodityInfo>>> queryCouponGoods(@Body QueryMyCouponGoodsReq queryMyCouponGoodsReq);

    //创建会员
    @POST("ecu-mall/member/v1/members")
    Observable<BaseResult<String>> createMember(@Body Member member);


    //支付结果查询(优惠活动)
    @POST("ecu-mall/payment/v1/activity/payResult/{orderId}")
    Observable<BaseResult<String>> queryActivityPayResult(@Path("orderId") String orderId, @Body QueryPayResultReq queryPayResultReq);

    //绑定设备接口
    @POST("ecu-mall/bind/v1/device")
    Observable<BaseResult<Boolean>> bindDevice(@Body JPushBindReq jPushBindReq);


    //获取最新隐私政策
    @GET("ecu-mall/policy/user/privacy/getLatest")
    Observable<BaseResult<PrivacyPolicyUpdateResult>> getLatestPrivacyPolicy();

    //折扣活动
    @POST("ecu-mall/activity/v1/commodities/special")
    Observable<BaseResult<List<CommodityInfo>>> getSpecialGoods(@Body SpecialGoodsReq specialGoodsReq);

    //获取兑换卡列表
    @POST("ecu-mall/exchange/card/activity/v1/getCardList")
    Observable<BaseResult<List<ExchangeCardItemInfo>>> getExchangeCardList(@Body BuyExchangeCardListReq req);

    //获取验证方式
    @GET("ecu-mall/common/v2/getCaptchaType")
    Observable<BaseResult<Integer>> getCaptchaType();


    //获取优惠券和卡数量
    @POST("ecu-mall/exchange/card/activity/v1/getCouponAndCardAmount")
    Observable<BaseResult<MineCountInfo>> getMineCountInfo(@Body ExchangeNumReq req);


    //获取短信验证码 (注册 或 登录)
    @POST("ecu-mall/common/v2/sms/send")
    Observable<BaseResult<String>> sendSms(@Body SendSmsReq sendSmsReq);

    //删除订单
    @DELETE("ecu-mall/trade/v1/orders/{orderId}")
    Observable<BaseResult<Object>> deleteOrder(@Path("orderId") String orderId);

    //退出登录
    @POST("ecu-mall/member/v1/members/account/logout")
    Observable<BaseResult<Object>> logout();


    //查询售后订单列表
    @POST("ecu-mall/trade/v1/orders/refund:query")
    Observable<BaseResult<List<SaleAfterData>>> querySaleAfterOrders(@Body BasePageReq basePageReq);

    //支付(优惠活动)
    @POST("ecu-mall/payment/v1/activity/pay")
    Observable<BaseResult<PaymentInfo>> payActivity(@Body PaymentReq paymentReq);

    //购卡,兑换卡城市列表
    @GET("/ecu-mall/exchange/card/activity/v1/getCityList")
    Observable<BaseResult<List<AreaInfo>>> getCities(@Query("activityId") String activityId, @Query("provinceId") int provinceId);

    //领取外链券
    @POST("ecu-mall/activity/v1/externalAction2")
    Observable<BaseResult<Boolean>> receiveExternalCoupon(@Body GetCouponDetailReq getCouponDetailReq);

    //获取外链券
    @POST("ecu-mall/activity/v1/externalActivity2")
    Observable<BaseResult<GetCouponData>> getCouponByExternalActivity(@Body GetCouponDetailReq getCouponDetailReq);

    //订单售后-查询退单列表
    @GET("ecu-mall/trade/v2/orders/{orderId}/refundList/")
    Observable<BaseResult<OrderRefundListResult>> getOrderRefundList(@Path("orderId") String orderId);

    //支付
    @POST("ecu-mall/payment/v1/pay")
    Observable<BaseResult<PaymentInfo>> pay(@Body PaymentReq paymentReq);

    //购卡,兑换卡详情接口
    @POST("ecu-mall/exchange/card/activity/v1/detail")
    Observable<BaseResult<ExchangeCardDetialInfo>> getExchangeCardDetail(@Body ExchangeCardDetailReq req);

    //是否需要更新隐私政策
    @GET("ecu-mall/policy/user/privacy/isNeedUpdate")
    Observable<BaseResult<PrivacyPolicyUpdateResult>> isPrivacyUpdateNeeded();

    //获取取消订单原因
    @GET("ecu-mall/trade/v1/orders:cancelReason")
    Observable<BaseResult<List<CancelReason>>> getCancelReasons();

    //搜索记录删除
    @POST("/ecu-mall/commodity/v1/search/history:remove")

    Observable<BaseResult<Boolean>> removeSearchHistory(@Body RemoveSearchHistoryReq goodsDetailReq);

    //获取关联商品
    @GET("ecu-mall/commodity/v1/commodities/{commodityId}/relations")
    Observable<BaseResult<List<RelationGoods>>> getRelationGoods(@Path("commodityId") String commodityId);

    //更换购卡商品
    @POST("ecu-mall/card/order/v1//card/replaceSkuByForCard")
    Observable<BaseResult<Boolean>> replaceCardSku(@Body ReplaceSkuReq replaceSkuReq);
    //搜索
    @POST("/ecu-mall/commodity/v1/search")
    Observable<BaseResult<List<CommodityInfo>>> searchCommodities(@Body SearchGoodsReq searchGoodsReq);

    //绑定手机
    @POST("ecu-mall/member/v2/members/mobile/bind")
    Observable<BaseResult<Member>> bindMobile(@Header("X-AUTH-TOKEN") String accessToken, @Body BindReq bindReq);


    //订单详情
    @GET("ecu-mall/trade/v2/order/{orderId}")
    Observable<BaseResult<OrderDetailInfo>> getOrderDetail(@Path("orderId") String orderId);

    //购卡(企购卡/员工卡)卡详情
    @POST("ecu-mall/internal/buying/activity/v1/cardActivity:detail")
    Observable<BaseResult<CompanyCardDetailInfo>> getCompanyCardDetail(@Body CompanyCardReq req);

    //YST支付渠道
    @POST("ecu-mall/third_activity/v1/ystPaymentChannel")
    Observable<BaseResult<ThirdPayChannel>> getYstPayChannel(@Body ThirdPayChannelReq thirdPayChannelReq);
    //购卡,兑换卡首界面广告位
    @POST("ecu-mall/exchange/card/activity/v1/banner/getCardList")
    Observable<BaseResult<ExchangeCardHomeInfo>> getBannerCardList(@Body BuyExchangeCardListReq req);

    //获取支付成功页楼层(套壳页)
    @POST("ecu-mall/paymentPage/page:detail")
    Observable<BaseResult<HomeData>> getPaySuccessPage(@Body PaySuccessPageFloorReq paySuccessPageFloorReq);


    //购卡,兑换卡推荐卡接口
    @POST("ecu-mall/exchange/card/activity/v1/getRecommendedCardList")
    Observable<BaseResult<RecommendCardListResp>> getRecommendedCards(@Body RecommendCardListReq req);

    //提交购卡支付订单
    @POST("ecu-mall/trade/v1/orders:submitForCardPay")
    Observable<BaseResult<String>> submitCardPayOrder(@Header("X-CSRF-ID") String id, @Header("X-CSRF-TOKEN") String token, @Body SubmitOrderReq submitOrderReq);

    //购卡,兑换卡替换商品
    @POST("ecu-mall/card/order/v1/card/getNationalReplace")
    Observable<BaseResult<ExchangeCardGoodsInfo>> getNationalReplaceGoods(@Body MyExchangeGoodsReq req);

    //支付结果查询
    @POST("ecu-mall/payment/v1/payResult/{orderId}")
    Observable<BaseResult<String>> queryPayResult(@Path("orderId") String orderId, @Body QueryPayResultReq queryPayResultReq);

    //首页弹窗活动
    @POST("ecu-mall/activity/v1/popupActivity")
    Observable<BaseResult<HomePopupActivityInfo>> getHomePopupActivity(@Body HomePopupActivityReq req);

    //群购详情接口
    @POST("ecu-mall/group/buying/rule/v1/rule:detail")
    Observable<BaseResult<GroupBuyingDetail>> getGroupBuyDetail(@Body GroupBuyGoodsDetailReq req);

    //按状态查询我的优惠券列表
    @POST("ecu-mall/userCoupon/v1/getUserCouponByStatus")
    Observable<BaseResult<List<CouponInfo>>> getUserCoupons(@Body QueryMyCouponReq queryMyCouponReq);
    //客服
    @POST("ecu-mall/customer/service/v1/user/url")
    Observable<BaseResult<String>> getCustomerServiceUrl(@Body AliServiceReq obj);


    //批量检测该用户是否设置过收货地址
    @POST("ecu-mall/address/v1/receiverAddresses:batchCheck")
    Observable<BaseResult<List<AddressCheck>>> checkAddresses(@Body ExchangeBatchCheckReq req);

    //根据uid查询
    @GET("ecu-mall/address/v1/receiverAddresses:queryLocationDetailByUid")
    Observable<BaseResult<Address>> getLocationDetailByUid(@Query("uid") String uid);

    //获取特价活动商品
    @GET("ecu-mall/activity/v1/specialActivity/{activityId}")
    Observable<BaseResult<SpecialActivityData>> getSpecialActivity(@Path("activityId") String activityId);


    //隐私政策更新同意
    @POST("ecu-mall/policy/user/privacy/update")
    Observable<BaseResult<String>> updatePrivacyPolicy(@Body PrivacyUpdateReq req);

    //首页弹窗活动点击
    @POST("ecu-mall/activity/v1/popupClickAction")
    Observable<BaseResult<String>> postPopupClick(@Body HomePopupActivityClickReq req);

    //提交群购订单
    @POST("ecu-mall/group/buying/v1/orders:submit")
    Observable<BaseResult<String>> submitGroupBuyOrder(@Header("X-CSRF-ID") String id, @Header("X-CSRF-TOKEN") String token, @Body SubmitOrderReq submitOrderReq);

    //账号绑定验证接口
    @GET("ecu-mall/member/v1/members/account/bind/verification")
    Observable<BaseResult<BindAccountInfo>> getAccountBindVerification(@Query("username") String userName);


    //更换绑定手机号
    @POST("ecu-mall/member/v1/member/mobile:replace")
    Observable<BaseResult<Boolean>> replaceMobile(@Body AccountUnregisterReq req);
}
