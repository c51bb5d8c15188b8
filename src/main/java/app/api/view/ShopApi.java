/*
 * Declares shop requests as Observables of BaseResponse: class lists, teacher detail, shop detail
 * and classify lists, each taking Integer-valued parameters.
 */
package app.api.view;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;
import com.app.hongxinglin.ui.model.entity.ShopClassBean;
import com.app.hongxinglin.ui.model.entity.ShopDetailBean;
import com.app.hongxinglin.ui.model.entity.TeacherBean;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

public interface ShopApi extends IModel {

    Observable<BaseResponse<List<ShopClassBean>>> getShopClassList(@QueryMap Map<String, Integer> params);

    Observable<BaseResponse<TeacherBean>> getTeacherDetail(Map<String, Integer> params);

    Observable<BaseResponse<ShopDetailBean>> getShopDetail(@QueryMap Map<String, Integer> params);

    Observable<BaseResponse<List<ClassifyDataBean>>> getClassifyList(Map<String, Integer> params);

}
