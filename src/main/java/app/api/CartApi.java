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

import io.reactivex.w_2;

import java.math.BigDecimal;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CartApi extends BaseApi {

    /**
     * These are Number parameters, so a null districtId or activityId leaves that query parameter
     * out.
     */
    @GET("ecu-mall/shopping-cart/v2/queryCartCountByDistrictId")
    w_2<BaseResult<BigDecimal>> getCartCount(
            @Query("districtId") Number districtId,
            @Query("activityId") Number activityId
    );

    /**
     * Unlike the other paths, this one starts with a slash. It resolves from the host root and
     * ignores any path in the base URL.
     */
    @POST("/ecu-mall/shopping-cart/v2/queryTicketCartByDistrictId")
    w_2<BaseResult<WaterTicketShoppingCart>> getWaterTicketCart(
            @Body WaterTicketGoodsReq waterTicketGoodsReq
    );

    @POST("ecu-mall/shopping-cart/v2/commodity/add")
    w_2<BaseResult<String>> addCartItem(
            @Body AddShopCartReq addShopCartReq
    );

    @POST("ecu-mall/shopping-cart/v2/commodity/delete")
    w_2<BaseResult<String>> deleteCartItem(
            @Body DeleteGoodsReq deleteGoodsReq
    );

    @POST("ecu-mall/shopping-cart/v2/commodity/update")
    w_2<BaseResult<String>> updateCartItem(
            @Body UpdateShoppingCartReq updateShoppingCartReq
    );

    @POST("ecu-mall/shopping-cart/v2/commodity:checked")
    w_2<BaseResult<String>> checkCartGoods(
            @Body SelectShoppingCartGoodsReq selectShoppingCartGoodsReq
    );

    /**
     * int parameters are always sent, so 0 goes out as "0" and is never omitted.
     */
    @GET("ecu-mall/shopping-cart/v2/queryByDistrictId")
    w_2<BaseResult<ShoppingCart>> getCart(
            @Query("districtId") int districtId,
            @Query("provinceId") int provinceId,
            @Query("cityId") int cityId
    );

}
