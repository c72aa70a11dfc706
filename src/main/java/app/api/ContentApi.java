/*
 * Declares Retrofit endpoints for home content: the drink homepage, the list of content groups,
 * the paged items of one group and the detail of one content entry. Each returns an RxJava
 * Observable of a BaseResult.
 */
package app.api;

import com.melnevik.ec.data.entity.BasePageReq;
import com.melnevik.ec.data.entity.content.ContentDetail;
import com.melnevik.ec.data.entity.content.ContentGroup;
import com.melnevik.ec.data.entity.content.ContentGroupItem;
import com.melnevik.ec.data.entity.content.DrinkContent;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.BaseApi;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ContentApi extends BaseApi {

    @GET("ecu-mall/homepage/content/v1/contents/homepage")
    Observable<BaseResult<DrinkContent>> getDrinkHomepage();

    @GET("ecu-mall/homepage/content/v1/contents/groups")
    Observable<BaseResult<List<ContentGroup>>> getContentGroups();

    /**
     * Paging goes in the BasePageReq body while groupId fills the path; a null groupId makes
     * Retrofit throw IllegalArgumentException before sending.
     */
    @POST("ecu-mall/homepage/content/v1/contents/groups/{groupId}")
    Observable<BaseResult<List<ContentGroupItem>>> getContentGroupItems(
            @Path("groupId") String groupId,
            @Body BasePageReq basePageReq
    );

    @GET("ecu-mall/homepage/content/v1/content/{contentId}/detail")
    Observable<BaseResult<ContentDetail>> getContentDetail(
            @Path("contentId") String contentId
    );
}
