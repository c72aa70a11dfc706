/*
 * Declares the Retrofit endpoints of the regular shopping cart under ecu-mall/shopping-cart/v2:
 * count, water-ticket cart, add, delete, update, check and full cart lookup, each returning an
 * RxJava Observable of a BaseResult.
 */
package app.api;

import com.melnevik.ec.data.entity.request.AddShopCartReq;
import com.melnevik.ec.data.entity.request.DeleteGoodsReq;
import com.melnevik.ec.data.entity.request.SelectShoppingCartGoodsReq;
import com.melnevik.ec.data.entity.request.UpdateShoppingCartReq;
import com.melnevik.ec.data.entity.request.WaterTicketGoodsReq;
import com.melnevik.ec.data.entity.shoppingCart.ShoppingCart;
import com.melnevik.ec.data.entity.shoppingCart.WaterTicketShoppingCart;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.BaseApi;

import io.reactivex.Observable;

import java.math.BigDecimal;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CartApi extends BaseApi {

    /**
     * Values are sent through their string form; Retrofit leaves out a query parameter whose value
     * is null, so a null activityId queries by district alone.
     */
    @GET("ecu-mall/shopping-cart/v2/queryCartCountByDistrictId")
    Observable<BaseResult<BigDecimal>> getCartCount(
            @Query("districtId") Number districtId,
            @Query("activityId") Number activityId
    );

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segments of the base URL, unlike the other calls here.
     */
    @POST("/ecu-mall/shopping-cart/v2/queryTicketCartByDistrictId")
    Observable<BaseResult<WaterTicketShoppingCart>> getWaterTicketCart(
            @Body WaterTicketGoodsReq waterTicketGoodsReq
    );

    @POST("ecu-mall/shopping-cart/v2/commodity/add")
    Observable<BaseResult<String>> addCartItem(
            @Body AddShopCartReq addShopCartReq
    );

    @POST("ecu-mall/shopping-cart/v2/commodity/delete")
    Observable<BaseResult<String>> deleteCartItem(
            @Body DeleteGoodsReq deleteGoodsReq
    );

    @POST("ecu-mall/shopping-cart/v2/commodity/update")
    Observable<BaseResult<String>> updateCartItem(
            @Body UpdateShoppingCartReq updateShoppingCartReq
    );

    @POST("ecu-mall/shopping-cart/v2/commodity:checked")
    Observable<BaseResult<String>> checkCartGoods(
            @Body SelectShoppingCartGoodsReq selectShoppingCartGoodsReq
    );

    /**
     * Primitive int parameters are always sent, so a zero id goes out as 0 rather than being
     * omitted.
     */
    @GET("ecu-mall/shopping-cart/v2/queryByDistrictId")
    Observable<BaseResult<ShoppingCart>> getCart(
            @Query("districtId") int districtId,
            @Query("provinceId") int provinceId,
            @Query("cityId") int cityId
    );

}
