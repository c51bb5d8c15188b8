/*
 * Screen callback for address results. By default, onUpdateSuccess passes its status to
 * AddressViewHelper.showDefaultIndex as the index.
 */
package app.api.page;

import com.app.hongxinglin.ui.model.entity.UserAddressBean;

import com.jess.arms.mvp.IView;

import java.util.List;

public interface AddressView extends IView {
    void onGetAddressSu(List<UserAddressBean> list);

    default void onUpdateSuccess(int status) {
        AddressViewHelper.showDefaultIndex(this, status);
    }
}
