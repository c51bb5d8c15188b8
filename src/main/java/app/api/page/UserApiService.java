/*
 * Declares user calls: user info looked up by a string map, an agreement by type, posting a list
 * of maps, and a user list by phone.
 */
package app.api.page;

import com.app.hongxinglin.ui.model.entity.AgreementBean;
import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.UserInfoBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Query;

public interface UserApiService extends com.jess.arms.mvp.IModel {

    Observable<BaseResponse<UserInfoBean>> getUserInfo(Map<String, String> map);

    /**
     * Same signature as CommonApiService.getAgreement. The types query parameter is an Integer,
     * and Retrofit leaves it out when it is null.
     */
    Observable<BaseResponse<AgreementBean>> getAgreement(@Query("types") Integer dataType);

    Observable<BaseResponse<UserInfoBean>> postUserInfo(List<HashMap<String, Object>> evaluates);

    Observable<BaseResponse<ArrayList<UserInfoBean>>> getUserList(String phone);

}
