/*
 * Declares the course requests as RxJava Observables, each emitting a BaseResponse whose type
 * parameter is the payload, or raw where only success matters. Detail, order-existence,
 * course-info and max-discount lookups take parameter maps, while collecting, phone binding, code
 * sending and account binding take request objects.
 */
package app.api.view;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.BindParams;
import com.app.hongxinglin.ui.model.entity.CollectionParams;
import com.app.hongxinglin.ui.model.entity.CurrMaxDiscount;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.OrderExistBean;
import com.app.hongxinglin.ui.model.entity.SendCodeData;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.QueryMap;

public interface CourseApi extends IModel {

    Observable<BaseResponse<CurriculumInfosBean>> getCurriculumDetail(Map<String, String> params);

    Observable<BaseResponse<OrderExistBean>> getOrderExist(@QueryMap Map<String, String> params);

    Observable<BaseResponse> queryCourseInfo(Map<String, Integer> params);

    Observable<BaseResponse> collect(CollectionParams params);

    Observable<BaseResponse> bindPhone(BindParams params);

    Observable<BaseResponse> sendCode(SendCodeData params);

    Observable<BaseResponse> bindAccount(BindParams params);

    /**
     * Object values are turned into strings when Retrofit builds the query.
     */
    Observable<BaseResponse<CurrMaxDiscount>> getCurrMaxDiscount(@QueryMap Map<String, Object> params);

}
