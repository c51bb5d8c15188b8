/*
 * Declares verification operations: loading country codes, sending a code with SendCodeData, and
 * binding or unbinding an account with one BindParams type. All but getCountryCodes return untyped
 * BaseResponse outcomes.
 */
package app.api.page;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.BindParams;
import com.app.hongxinglin.ui.model.entity.CountryCodeBean;
import com.app.hongxinglin.ui.model.entity.SendCodeData;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

public interface VerifyApi extends IModel {
    Observable<BaseResponse<List<CountryCodeBean>>> getCountryCodes();
    Observable<BaseResponse> sendVerifyCode(SendCodeData sendCodeData);
    Observable<BaseResponse> bindAccount(BindParams bindParams);
    Observable<BaseResponse> unbindAccount(BindParams bindParams);
}
