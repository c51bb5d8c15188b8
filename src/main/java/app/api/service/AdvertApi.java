package app.api.service;

import com.app.hongxinglin.ui.model.entity.AdverResultBean;
import com.app.hongxinglin.ui.model.entity.AdvertBean;
import com.app.hongxinglin.ui.model.entity.BaseResponse;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Adverts shown on the home page.
 */
public interface AdvertApi {

    /**
     * The adverts of one home position: 1 the top banner, 2 the advert section.
     */
    @GET("adver-core/advert/getAdvertList")
    Observable<BaseResponse<List<AdvertBean>>> getAdvertList(@Query("position") int position);

    /**
     * The pop-up advert of the main screen; adverInfo is null when there is none.
     */
    @GET("adver-core/advert/getPopupAdvert")
    Observable<BaseResponse<AdverResultBean>> getPopupAdvert();
}
