/*
 * Declares classification and course lookups as Observables of BaseResponse lists. Every method
 * takes a String-to-Integer parameter map, so the values put in must be Integers.
 */
package app.api.page;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ClassifyApi extends IModel {
    Observable<BaseResponse<List<ClassifyDataBean>>> getClassifyList(Map<String, Integer> map);

    Observable<BaseResponse<List<ClassifyDataBean>>> getClassifyDetails(Map<String, Integer> map);

    Observable<BaseResponse<List<CurriculumInfosBean>>> getCurriculumList(Map<String, Integer> map);
}
