/*
 * Declares the collection detail round trip. It fetches a CollectionDetail by integer parameters,
 * sends one back with an untyped response, and uploads an image answered by an UploadImageBean.
 */
package app.api.page;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CollectionDetail;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.PartMap;

public interface CollectionDetailApi extends IModel {

    Observable<BaseResponse<CollectionDetail>> getCollectionDetail(Map<String, Integer> params);
    Observable<BaseResponse> submitCollectionDetail(CollectionDetail detail);
    Observable<BaseResponse<UploadImageBean>> uploadCollectionImage(@PartMap Map<String, Integer> type,
                                                                    MultipartBody.Part file);
}
