/*
 * Declares account and study calls: recording study, config, a status check, user info, live
 * details and status, logout, paged certificates and advert info. Each returns an RxJava
 * Observable. submitStudyRecord and logout use a raw BaseResponse with no declared payload.
 */
package app.api.page;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CertificateDataBean;
import com.app.hongxinglin.ui.model.entity.ConfigBean;
import com.app.hongxinglin.ui.model.entity.LiveInfoStatusBean;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.StudyRecordParams;
import com.app.hongxinglin.ui.model.entity.UserInfoBean;
import com.app.hongxinglin.ui.model.entity.ValvoZaLiveBean;

import io.reactivex.Observable;

import java.util.Map;

public interface StudyApiService extends com.jess.arms.mvp.IModel {

    Observable<BaseResponse> submitStudyRecord(StudyRecordParams params);

    Observable<BaseResponse<ConfigBean>> getConfig();

    Observable<BaseResponse<Boolean>> checkStatus();

    // 获取用户信息
    Observable<BaseResponse<UserInfoBean>> getUserInfo();

    Observable<BaseResponse<ValvoZaLiveBean>> getValvoZaLive(Map<String, Object> params);

    Observable<BaseResponse<LiveInfoStatusBean>> getLiveStatus(Map<String, String> params);

    Observable<BaseResponse> logout();

    Observable<BaseResponse<PageBean<CertificateDataBean>>> getCertificates(Map<String, Object> params);

    /**
     * Returns the same AdverResultBean type that HomeViewHelper.showAdverResult takes.
     */
    Observable<BaseResponse<com.app.hongxinglin.ui.model.entity.AdverResultBean>> getAdverInfo();

}
