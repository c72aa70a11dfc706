/*
 * Declares the Retrofit endpoints of the business buying flow: cart, addresses, homepage, account
 * and password, goods detail and orders. Each method maps to one HTTP call under the
 * ecu-mall/business/buying prefix and returns an RxJava Observable. All of them except addOrder
 * wrap the payload in BaseResult. Orders have two endpoints, orders:add and orders:submit, and
 * only submit carries CSRF headers.
 */
package app.api;

import com.melnevik.ec.data.entity.BuyingGoodsDetailData;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.data.entity.home.BuyingHomeData;
import com.melnevik.ec.data.entity.login.Member;
import com.melnevik.ec.data.entity.order.OrderStatusInfo;
import com.melnevik.ec.data.entity.request.AddOrderReq;
import com.melnevik.ec.data.entity.request.AddShoppingCartReq;
import com.melnevik.ec.data.entity.request.BuyingGoodsDetailReq;
import com.melnevik.ec.data.entity.request.ChangePwdReq;
import com.melnevik.ec.data.entity.request.DeleteCommodityReq;
import com.melnevik.ec.data.entity.request.ForgetPwdReq;
import com.melnevik.ec.data.entity.request.LoginReq;
import com.melnevik.ec.data.entity.request.ModifyAddressReq;
import com.melnevik.ec.data.entity.request.SubmitOrderReq;
import com.melnevik.ec.data.entity.request.UpdateShoppingCartReq;
import com.melnevik.ec.data.entity.shoppingCart.BuyingShoppingCart;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.BaseApi;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface BuyingApi extends BaseApi {

    /**
     * This POST has no body parameter, so Retrofit sends an empty request body; the default
     * address, homepage and address list calls are sent the same way.
     */
    @POST("ecu-mall/business/buying/shopping-cart/v1/queryByAccount")
    Observable<BaseResult<BuyingShoppingCart>> getCart();

    @POST("ecu-mall/business/buying/shopping-cart/v1/commodity/add")
    Observable<BaseResult<Boolean>> addCartItem(
            @Body AddShoppingCartReq addShoppingCartReq
    );

    @POST("ecu-mall/business/buying/v1/receiverAddresses:default")
    Observable<BaseResult<Address>> getDefaultAddress();

    @POST("ecu-mall/business/buying/v1/homepage")
    Observable<BaseResult<BuyingHomeData>> getHomepage();

    @POST("ecu-mall/business/buying/shopping-cart/v1/commodity/update")
    Observable<BaseResult<Boolean>> updateCartItem(
            @Body UpdateShoppingCartReq updateShoppingCartReq
    );

    @POST("ecu-mall/business/buying/v1/user/account:forgetPwd")
    Observable<BaseResult<Boolean>> forgetPassword(
            @Body ForgetPwdReq forgetPwdReq
    );

    /**
     * Both CSRF values go out as headers; Retrofit omits a header whose value is null, so a null
     * id or token sends the request without that header.
     */
    @POST("ecu-mall/business/buying/v1/orders:submit")
    Observable<BaseResult<String>> submitOrder(
            @Header("X-CSRF-ID") String csrfId,
            @Header("X-CSRF-TOKEN") String csrfToken,
            @Body SubmitOrderReq submitOrderReq
    );

    @POST("ecu-mall/business/buying/v1/user/account:verify")
    Observable<BaseResult<Member>> verifyLogin(
            @Body LoginReq loginReq
    );

    /**
     * Returns the raw Retrofit Response instead of a BaseResult, so callers can read the status
     * code and headers as well as the unparsed body.
     */
    @POST("ecu-mall/business/buying/v1/orders:add")
    Observable<Response<ResponseBody>> addOrder(
            @Body AddOrderReq addOrderReq
    );

    @GET("ecu-mall/business/buying/v1/orders:statusCount")
    Observable<BaseResult<OrderStatusInfo>> getOrderStatusCount();

    @POST("ecu-mall/business/buying/v1/user/account:changePwd")
    Observable<BaseResult<Boolean>> changePassword(
            @Body ChangePwdReq changePwdReq
    );

    /**
     * The account string is substituted into the path and URL-encoded by Retrofit; a null account
     * makes Retrofit throw IllegalArgumentException before anything is sent.
     */
    @GET("ecu-mall/business/buying/v1/user/{account}/phone")
    Observable<BaseResult<String>> getPhoneByAccount(
            @Path("account") String account
    );

    /**
     * PATCH with the address id in the path and the changed fields in the body; a null id also
     * makes Retrofit throw before sending.
     */
    @PATCH("ecu-mall/business/buying/v1/receiverAddresses/{addressId}")
    Observable<BaseResult<Boolean>> modifyAddress(
            @Path("addressId") String addressId,
            @Body ModifyAddressReq modifyAddressReq
    );

    @POST("ecu-mall/business/buying/v1/commodity:detail")
    Observable<BaseResult<BuyingGoodsDetailData>> getGoodsDetail(
            @Body BuyingGoodsDetailReq getGoodsDetailReq
    );

    @POST("ecu-mall/business/buying/v1/receiverAddresses:batchGet")
    Observable<BaseResult<List<Address>>> getAddresses();

    @POST("ecu-mall/business/buying/shopping-cart/v1/commodity/delete")
    Observable<BaseResult<Boolean>> deleteCartItem(
            @Body DeleteCommodityReq deleteCommodityReq
    );
}
