/*
 * Declares the Retrofit endpoints of the internal buying flow under ecu-mall/internal/buying:
 * company cart, activity goods detail and homepage, company verification by email code or
 * oaAccount, unbinding, potential company registration and orders. Each returns an RxJava
 * Observable, wrapped in BaseResult except addCompanyOrder, which gives the raw Response.
 */
package app.api;

import com.melnevik.ec.data.entity.inbuy.CompanyAddReq;
import com.melnevik.ec.data.entity.inbuy.CompanyAddShopCartReq;
import com.melnevik.ec.data.entity.inbuy.CompanyGoodsDetailData;
import com.melnevik.ec.data.entity.inbuy.CompanyGoodsReq;
import com.melnevik.ec.data.entity.inbuy.CompanyVerifyReq;
import com.melnevik.ec.data.entity.inbuy.HomeListReq;
import com.melnevik.ec.data.entity.inbuy.HomeListResp;
import com.melnevik.ec.data.entity.inbuy.ShopCartReq;
import com.melnevik.ec.data.entity.inbuy.YstVerifyReq;
import com.melnevik.ec.data.entity.request.AddOrderReq;
import com.melnevik.ec.data.entity.request.DeleteCommodityReq;
import com.melnevik.ec.data.entity.request.SubmitOrderReq;
import com.melnevik.ec.data.entity.request.UpdateShoppingCartReq;
import com.melnevik.ec.data.entity.shoppingCart.CompanyShopCartEntity;
import com.torbeno.android.agnetty.base.bean.BaseRequest;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.BaseApi;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface CompanyApi extends BaseApi {

    @POST("ecu-mall/internal/buying/shopping-cart/v1/commodity/delete")
    Observable<BaseResult<Boolean>> deleteCompanyCartItem(
            @Body DeleteCommodityReq deleteCommodityReq
    );

    @POST("ecu-mall/internal/buying/activity/v1/commodity:detail")
    Observable<BaseResult<CompanyGoodsDetailData>> getCompanyGoodsDetail(
            @Body CompanyGoodsReq companyGoodsReq
    );

    /**
     * Takes the generic BaseRequest as its body; it is the only method here without a dedicated
     * request type.
     */
    @POST("ecu-mall/internal/buying/activity/v1/needVerify")
    Observable<BaseResult<Boolean>> checkNeedVerify(
            @Body BaseRequest baseReq
    );

    /**
     * verifyEmailCode, unbindCompany and sendEmailCode all post the same CompanyVerifyReq type,
     * and nothing here enforces which of its fields each call needs filled.
     */
    @POST("ecu-mall/internal/buying/activity/v1/emailCode:verify")
    Observable<BaseResult<Boolean>> verifyEmailCode(
            @Body CompanyVerifyReq companyVerifyReq
    );

    @POST("ecu-mall/internal/buying/activity/v1/unbind")
    Observable<BaseResult<Boolean>> unbindCompany(
            @Body CompanyVerifyReq companyVerifyReq
    );

    @POST("ecu-mall/internal/buying/activity/v1/sendEmailCode")
    Observable<BaseResult<Boolean>> sendEmailCode(
            @Body CompanyVerifyReq companyVerifyReq
    );

    /**
     * Unlike deleteCompanyCartItem, which yields a Boolean, this update returns a String payload
     * inside BaseResult, as does addCompanyCartItem.
     */
    @POST("ecu-mall/internal/buying/shopping-cart/v1/commodity/update")
    Observable<BaseResult<String>> updateCompanyCartItem(
            @Body UpdateShoppingCartReq updateShoppingCartReq
    );

    /**
     * The CSRF id and token go out as headers, and Retrofit omits a header whose value is null.
     * The request type and path shape mirror BuyingApi.submitOrder under the internal prefix.
     */
    @POST("ecu-mall/internal/buying/v1/orders:submit")
    Observable<BaseResult<String>> submitCompanyOrder(
            @Header("X-CSRF-ID") String csrfId,
            @Header("X-CSRF-TOKEN") String csrfToken,
            @Body SubmitOrderReq submitOrderReq
    );

    /**
     * The raw Response lets callers read the status code and headers along with the unparsed body.
     */
    @POST("ecu-mall/internal/buying/v1/orders:add")
    Observable<Response<ResponseBody>> addCompanyOrder(
            @Body AddOrderReq addOrderReq
    );

    @POST("ecu-mall/internal/buying/activity/v1/oaAccount:verify")
    Observable<BaseResult<Boolean>> verifyOaAccount(
            @Body YstVerifyReq ystVerifyReq
    );

    @POST("ecu-mall/internal/buying/activity/v1/potential/company:add")
    Observable<BaseResult<Boolean>> addPotentialCompany(
            @Body CompanyAddReq companyAddReq
    );

    @POST("ecu-mall/internal/buying/shopping-cart/v1/commodity/add")
    Observable<BaseResult<String>> addCompanyCartItem(
            @Body CompanyAddShopCartReq companyAddShopCartReq
    );

    /**
     * The district selection travels in the ShopCartReq body, unlike CartApi.getCart, which passes
     * district ids as query parameters.
     */
    @POST("ecu-mall/internal/buying/shopping-cart/v1/queryByDistrictId")
    Observable<BaseResult<CompanyShopCartEntity>> getCompanyCart(
            @Body ShopCartReq shopCartReq
    );

    @POST("ecu-mall/internal/buying/activity/v1/homepage:queryByDistrictId")
    Observable<BaseResult<HomeListResp>> getCompanyHomeList(
            @Body HomeListReq homeListReq
    );

}
