/*
 * Declares course list requests as Observables of BaseResponse wrapping a List: recommended lives,
 * teachers, curricula and filtered curricula. Only getCurriculumList marks its map with @QueryMap,
 * and getTeacherList takes a raw Map, so its key and value types are unchecked.
 */
package app.api.view;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.RecommendLiveBean;
import com.app.hongxinglin.ui.model.entity.TeacherBean;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

public interface CourseListApi extends IModel {

    Observable<BaseResponse<List<RecommendLiveBean>>> getRecommendLiveList(Map<String, Integer> params);

    Observable<BaseResponse<List<TeacherBean>>> getTeacherList(Map params);

    Observable<BaseResponse<List<CurriculumInfosBean>>> getCurriculumList(@QueryMap Map<String, String> params);

    Observable<BaseResponse<List<CurriculumInfosBean>>> getCurriculumListByFilter(Map<String, Integer> params);

}
