/*
 * Declares the address operations a model exposes, each returning an RxJava Observable of
 * BaseResponse. Only getAddressList carries a typed payload.
 */
package app.api.page;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.UserAddressBean;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface AddressApi extends IModel {
    Observable<BaseResponse> addAddress(UserAddressBean userAddressBean);

    Observable<BaseResponse> setDefaultAddress(Map<String, Integer> map);

    Observable<BaseResponse> updateAddress(UserAddressBean userAddressBean);

    Observable<BaseResponse<List<UserAddressBean>>> getAddressList();
}
