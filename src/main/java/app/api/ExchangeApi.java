/*
 * Declares Retrofit endpoints for exchange activities: fetching an activity's rule, checking
 * exchange goods through the shopping-cart service, and fetching a user's exchange info for an
 * activity.
 */
package app.api;

import com.melnevik.ec.data.entity.markup.ExchangeInfo;
import com.melnevik.ec.data.entity.markup.ExchangeRule;
import com.melnevik.ec.data.entity.request.CheckExchangeGoodsReq;
import com.melnevik.ec.data.entity.request.GetExchangeGoodsReq;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.BaseApi;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ExchangeApi extends BaseApi {

    /**
     * activityId is a path value, so a null makes Retrofit throw IllegalArgumentException, while a
     * null districtId is simply left out of the query.
     */
    @GET("ecu-mall/activity/v2/jjg/changedCommodity/{activityId}")
    Observable<BaseResult<ExchangeRule>> getExchangeRule(
            @Path("activityId") Number activityId,
            @Query("districtId") Number districtId
    );

    @POST("ecu-mall/shopping-cart/v2/changedCommodityLimit:check")
    Observable<BaseResult<String>> checkExchangeGoods(
            @Body CheckExchangeGoodsReq checkExchangeGoodsReq
    );

    @POST("ecu-mall/activity/v2/jjg/user/commodity/{activityId}")
    Observable<BaseResult<ExchangeInfo>> getExchangeInfo(
            @Path("activityId") Number activityId,
            @Body GetExchangeGoodsReq getExchangeGoodsReq
    );

}
