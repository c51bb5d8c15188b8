/*
 * Holds one call, which fetches a String payload, wrapped in BaseResponse, for the given id.
 */
package app.api.page;

import com.app.hongxinglin.ui.model.entity.BaseResponse;

import io.reactivex.Observable;

public interface SimpleStringApi extends com.jess.arms.mvp.IModel {

    Observable<BaseResponse<String>> getStringData(String id);

}
