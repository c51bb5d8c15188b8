/*
 * Declares the coupon calls: coupon and map lookups by materialId, paged course and coupon lists,
 * and the config. Each returns an RxJava Observable of a BaseResponse, and the paged calls wrap
 * their list in PageBean.
 */
package app.api.page;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.ConfigBean;
import com.app.hongxinglin.ui.model.entity.CouponBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.PageBean;

import io.reactivex.Observable;

import java.util.Map;

public interface CouponApiService extends com.jess.arms.mvp.IModel {

    Observable<BaseResponse<CouponBean>> getCoupon(int materialId);

    Observable<BaseResponse<Map<String, Object>>> getMapData(int materialId);

    /**
     * The map is raw, so neither its key types nor its value types are checked.
     */
    Observable<BaseResponse<PageBean<CurriculumInfosBean>>> getCurriculumPage(Map map);

    Observable<BaseResponse<PageBean<CouponBean>>> getCouponPage(Map<String, Integer> params);

    Observable<BaseResponse<ConfigBean>> getConfig();

    Observable<BaseResponse<Map<String, Object>>> getDataMap(int materialId);
}
