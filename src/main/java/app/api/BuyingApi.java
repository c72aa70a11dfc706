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

import io.reactivex.w_2;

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
     * getCart, getDefaultAddress, getHomepage and getAddresses are POSTs with no body parameter,
     * so they send an empty body.
     */
    @POST("ecu-mall/business/buying/shopping-cart/v1/queryByAccount")
    w_2<BaseResult<BuyingShoppingCart>> getCart();

    @POST("ecu-mall/business/buying/shopping-cart/v1/commodity/add")
    w_2<BaseResult<Boolean>> addCartItem(
            @Body AddShoppingCartReq addShoppingCartReq
    );

    @POST("ecu-mall/business/buying/v1/receiverAddresses:default")
    w_2<BaseResult<Address>> getDefaultAddress();

    @POST("ecu-mall/business/buying/v1/homepage")
    w_2<BaseResult<BuyingHomeData>> getHomepage();

    @POST("ecu-mall/business/buying/shopping-cart/v1/commodity/update")
    w_2<BaseResult<Boolean>> updateCartItem(
            @Body UpdateShoppingCartReq updateShoppingCartReq
    );

    @POST("ecu-mall/business/buying/v1/user/account:forgetPwd")
    w_2<BaseResult<Boolean>> forgetPassword(
            @Body ForgetPwdReq forgetPwdReq
    );

    /**
     * The CSRF id and token go in headers. Retrofit leaves out a header whose value is null, so a
     * null token reaches the server as an absent header.
     */
    @POST("ecu-mall/business/buying/v1/orders:submit")
    w_2<BaseResult<String>> submitOrder(
            @Header("X-CSRF-ID") String csrfId,
            @Header("X-CSRF-TOKEN") String csrfToken,
            @Body SubmitOrderReq submitOrderReq
    );

    @POST("ecu-mall/business/buying/v1/user/account:verify")
    w_2<BaseResult<Member>> verifyLogin(
            @Body LoginReq loginReq
    );

    /**
     * Returns the raw Response rather than BaseResult. Callers see status and headers and must
     * close the ResponseBody.
     */
    @POST("ecu-mall/business/buying/v1/orders:add")
    w_2<Response<ResponseBody>> addOrder(
            @Body AddOrderReq addOrderReq
    );

    @GET("ecu-mall/business/buying/v1/orders:statusCount")
    w_2<BaseResult<OrderStatusInfo>> getOrderStatusCount();

    @POST("ecu-mall/business/buying/v1/user/account:changePwd")
    w_2<BaseResult<Boolean>> changePassword(
            @Body ChangePwdReq changePwdReq
    );

    /**
     * account is URL-encoded into the path. A null account makes Retrofit throw.
     */
    @GET("ecu-mall/business/buying/v1/user/{account}/phone")
    w_2<BaseResult<String>> getPhoneByAccount(
            @Path("account") String account
    );

    /**
     * Partial update by PATCH, with addressId required in the path.
     */
    @PATCH("ecu-mall/business/buying/v1/receiverAddresses/{addressId}")
    w_2<BaseResult<Boolean>> modifyAddress(
            @Path("addressId") String addressId,
            @Body ModifyAddressReq modifyAddressReq
    );

    /**
     * Although it fetches data, this is a POST, so the request object goes in the body.
     */
    @POST("ecu-mall/business/buying/v1/commodity:detail")
    w_2<BaseResult<BuyingGoodsDetailData>> getGoodsDetail(
            @Body BuyingGoodsDetailReq getGoodsDetailReq
    );

    @POST("ecu-mall/business/buying/v1/receiverAddresses:batchGet")
    w_2<BaseResult<List<Address>>> getAddresses();

    @POST("ecu-mall/business/buying/shopping-cart/v1/commodity/delete")
    w_2<BaseResult<Boolean>> deleteCartItem(
            @Body DeleteCommodityReq deleteCommodityReq
    );
}
