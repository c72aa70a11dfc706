/*
 * Declares the app's asynchronous operations as method signatures grouped into nested interfaces:
 * MAIN, LOCAL, HTTP, DOWNLOAD and the empty UPLOAD. Every method returns an AgnettyFuture. All but
 * the no-argument getAllProvinces also take an OuerFutureListener, which receives results and
 * errors. Most HTTP calls take a session token string first, while a few account and lookup calls
 * take none. No shared state or call order is declared here; these are contracts only.
 */
package com.sybelix.customer.future.impl;

import com.sybelix.customer.data.bean.base.OrderDetail;
import com.sybelix.customer.data.bean.req.GetCityIdReq;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;

import java.util.List;

/**
 * Has no members of its own and only serves as a namespace, so callers write IOuerFuture.HTTP and
 * the other group names.
 */
public class IOuerFuture {
    /**
     * The only operation here, location, takes no argument besides the listener.
     */
    public interface MAIN {
        AgnettyFuture location(OuerFutureListener listener);
    }

    /**
     * Operations in this group take plain int values and the listener, with no token or other
     * request data.
     */
    public interface LOCAL {
        AgnettyFuture delay(int higo, OuerFutureListener listener);

        AgnettyFuture delaySplash(int higo, OuerFutureListener listener);

        AgnettyFuture exitLogin(OuerFutureListener listener);

        /**
         * Takes three ints, named delay, period and count, before the listener, so argument order
         * matters: swapping delay and period still compiles.
         */
        AgnettyFuture schedule(int delay, int period, int count, OuerFutureListener listener);
    }

    /**
     * Methods that take a token expect the logged-in user's token, as OuerApplication passes
     * getCurrentUser().getToken() when it calls queryOrderNum.
     */
    public interface HTTP {

        /**
         * Paging uses pageNumber and pageSize, with serialNumber as a separate int; useType,
         * statusType and sort are free strings whose allowed values this signature does not
         * constrain.
         */
        AgnettyFuture getOrders(String token, String useType, String statusType, int pageNumber, String sort, int serialNumber, int pageSize, OuerFutureListener listener);

        /**
         * 服务  获取验证码
         *
         * @param type 接收验证码类型
         * @param listener
         */
        AgnettyFuture getCode(String phone, String type, OuerFutureListener listener);

        /**
         * 服务  注册
         *
         * @param listener
         */
        AgnettyFuture register(String phone, String name, int sex, String pwd, String code, int type, int industryType, int merchantId, int roleType, String platformType, OuerFutureListener listener);

        /**
         * 服务  登陆
         *
         * @param listener
         */
        AgnettyFuture login(String phone, String pwd, OuerFutureListener listener);

        /**
         * 改密
         *
         * @param phone
         * @param code     验证码
         * @param password 修改密码
         * @param listener
         */
        AgnettyFuture resetPwd(String phone, String code, String password, OuerFutureListener listener);

        /**
         * 修改密码
         *
         * @param token
         * @param oldPassword 之前的密码
         * @param newPassword 新密码
         * @param listener
         */
        AgnettyFuture setPwd(String token, String oldPassword, String newPassword, OuerFutureListener listener);


        /**
         * 退出登录
         *
         * @param listener
         */
        AgnettyFuture logout(String token, OuerFutureListener listener);

        /**
         * 根据rod_id 请求商品详情
         *
         * @return
         */
        AgnettyFuture getProductDetail(int productId, OuerFutureListener listener);


        /**
         * 根据商品Id、分类Id 获取商品列表
         */
        AgnettyFuture getProduct(String token, String keywords,  String nature, int pageSize, OuerFutureListener listener);


        /**
         * 删除收货地址
         *
         * @param listener
         * @return
         */
        AgnettyFuture deleteReceiveAddress(String token, long addressId, long customerId, OuerFutureListener listener);

        /**
         * 更新收货地址
         *
         * @param listener
         * @return
         */
        AgnettyFuture updateReceiveAddress(String token, long addressId, long customerId,
                                           long provinceId, long cityId,
                                           String contactName, String contactPhone,
                                           String addressDetail, Boolean isDefaultAddressTag,
                                           long districtId, String addressTitle, String licensePic,
                                           double longitude, double latitude,
                                           OuerFutureListener listener);

        /**
         * Unlike updateReceiveAddress, this takes no address id, only the contact phone and
         * customer id, and it uses a primitive boolean where the add and update methods take a
         * nullable Boolean.
         */
        AgnettyFuture setDefaultAddress(String token, String contactPhone, boolean isDefaultAddress, long customerId, OuerFutureListener listener);


        /**
         * 添加收货地址
         **/
        AgnettyFuture addReceiveAddress(String token, String contactName, String contactPhone, String provinceId, String cityId,String areaId,String addressDetail,Boolean isDefaultAddress, String shopPhone, String licensePic, double longitude, double latitude, OuerFutureListener listener);

        /**
         * 获取收货地址
         *
         * @param token
         * @param pageNumber 页码
         * @param listener
         * @return
         */
        AgnettyFuture getReceiveAddress(String token, int pageNumber,int pageSize, OuerFutureListener listener);

        /**
         * 获取省
         *
         * @param listener
         * @return
         */
        AgnettyFuture getAllProvinces(OuerFutureListener listener,String token);

        /**
         * 获取市
         *
         * @param listener
         * @return
         */
        AgnettyFuture getCity(OuerFutureListener listener, String provinceId);

        /**
         * 获取市
         *
         * @param listener
         * @return
         */
        AgnettyFuture getCity(OuerFutureListener listener, String provinceId,String cityId);

        /**
         * 获取市id
         *
         * @param listener
         * @return
         */
        AgnettyFuture getCityId(OuerFutureListener listener,GetCityIdReq req);

        /**
         * 检查App升级
         *
         * @param currentVersion 当前版本号
         * @param listener
         * @return
         */
        AgnettyFuture checkUpgrade(String token, String currentVersion, String appSource, OuerFutureListener listener);

        /**
         * 用户意见反馈
         */
        AgnettyFuture callBack(String token, Integer feedbackType, String feedbackContent, OuerFutureListener listener);

        /**
         * 用户获取积分列表
         */
        AgnettyFuture getIntegral(Integer type, Integer pageNumber, OuerFutureListener listener);

        /**
         * 查询订单状态
         */
        AgnettyFuture getOrderStatus(String token, String orderId, OuerFutureListener listener);

        /**
         * 接口：请求签名数据
         * 用于App向服务器索取签名数据
         */
        AgnettyFuture requestSignString(String token, String orderId, OuerFutureListener listener);

        /**
         * 接口：请求微信签名数据
         * 用于App向服务器索取签名数据
         */
        AgnettyFuture requestWeChatSignString(String token, String orderId, OuerFutureListener listener);

        /**
         * 注册点击分享二维码 得积分
         *
         * @param recoomendId 通过推荐码获得分享人ID
         */
        AgnettyFuture shareSuccess(String token, String recoomendId, OuerFutureListener listener);

        /**
         * 注册点击分享二维码 得积分
         */
        AgnettyFuture shareSuccessIntegral(String token, OuerFutureListener listener);

        /**
         * 提交订单
         */
        AgnettyFuture commitOrder(String token, long addressId, String allMoney, int payment, long customerDiscountId,
                                  String customerDiscountTitle, long userId, String contactName,
                                  String contactPhone, String address, int distributionType, String distributionTime,
                                  String invoice, long cityId, int customerType, String remark,
                                  long merchantId, List<OrderDetail> cart, OuerFutureListener listener);

        /**
         * OuerApplication makes this call each time the app returns to the foreground, passing the
         * current user's token.
         */
        AgnettyFuture queryOrderNum(String token, OuerFutureListener listener);

        AgnettyFuture csIsBusy(String token, OuerFutureListener listener);

        /**
         * cancelOrder, comfirmRecieveOrder and getOrderDetails share one shape: token, order id as
         * a String, listener; order ids are Strings while address and customer ids elsewhere are
         * longs.
         */
        AgnettyFuture cancelOrder(String token, String orderId, OuerFutureListener listener);

        AgnettyFuture comfirmRecieveOrder(String token, String orderId, OuerFutureListener listener);

        /**
         * score and attitude are plain ints with no range enforced by the type; content is free
         * text.
         */
        AgnettyFuture evaluateOrder(String token, String orderId, int score, int attitude, String content, OuerFutureListener listener);

        AgnettyFuture getevaluateOrder(String token, OuerFutureListener listener);

        AgnettyFuture seeEvaluate(String token, String evaluationId, OuerFutureListener listener);

        AgnettyFuture getOrderDetails(String token, String orderId, OuerFutureListener listener);

        AgnettyFuture getDiscountTime(String token, OuerFutureListener listener);

        /**
         * Parameter order differs from most HTTP calls: the token comes third, after isReceived
         * and pageNumber, and the string list comes just before the listener; the Integer
         * parameters accept null.
         */
        AgnettyFuture getIntegralCoup(Integer isReceived, Integer pageNumber, String token, List<String> list, OuerFutureListener listener);

        /**
         * Overload with no arguments at all: no listener is passed, so this signature hands
         * nothing to a callback. The other getAllProvinces takes the listener first and the token
         * second.
         */
        AgnettyFuture getAllProvinces();

        /**
         * Takes only a phone number and no token, like getCode, login and register.
         */
        AgnettyFuture checkPhone(String phone, OuerFutureListener listener);
    }

    /**
     * Besides appDownload, this group also declares getCanton, getCash and getMyWallet, so search
     * here for those calls too.
     */
    public interface DOWNLOAD {
        /**
         * path and fileName are passed as separate strings; this signature leaves open how they
         * combine.
         */
        AgnettyFuture appDownload(String path, String fileName, OuerFutureListener listener);

        /**
         * 依据区划获取市
         *
         * @param listener
         * @return
         */
        AgnettyFuture getCanton(OuerFutureListener listener, String cityId,String adcode);

        /**
         * Same Integer type and pageNumber pair as getIntegral, with the token added after them.
         */
        AgnettyFuture getCash(Integer type, Integer pageNumber, String token, OuerFutureListener listener);

        AgnettyFuture getMyWallet(String token, OuerFutureListener listener);
    }

    /**
     * Declares no operations.
     */
    public interface UPLOAD {
    }
}
