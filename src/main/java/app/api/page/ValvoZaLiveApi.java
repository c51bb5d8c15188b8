/*
 * Each call takes an Object-valued map and returns an RxJava Observable of BaseResponse, and
 * getValvoZaLivePage wraps its result in PageBean.
 */
package app.api.page;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.ValvoZaLiveBean;
import com.app.hongxinglin.ui.model.entity.ValvoZaLoginBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Service for ValvoZa live details, pages and login.
 */
public interface ValvoZaLiveApi extends com.jess.arms.mvp.IModel {

    Observable<BaseResponse<ValvoZaLiveBean>> getValvoZaLive(Map<String, Object> params);

    // 获取直播列表，分页
    Observable<BaseResponse<PageBean<ValvoZaLiveBean>>> getValvoZaLivePage(Map<String, Object> params);

    /**
     * The login reply is a BaseResponse nested inside another BaseResponse, so the
     * ValvoZaLoginBean sits two wrapper levels deep.
     */
    Observable<BaseResponse<BaseResponse<ValvoZaLoginBean>>> getValvoZaLoginInfo(Map<String, Object> params);
}
