/*
 * Declares course search operations as Observables of BaseResponse. One is a String-map search
 * returning SearchResultBean, and the other is an Object-map query returning one PageBean page of
 * CurriculumInfosBean.
 */
package app.api.page;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.SearchResultBean;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

public interface SearchApi extends IModel {
    Observable<BaseResponse<SearchResultBean>> searchCourses(Map<String, String> map);

    Observable<BaseResponse<PageBean<CurriculumInfosBean>>> getCurriculumPage(Map<String, Object> map);
}
