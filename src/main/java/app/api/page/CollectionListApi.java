/*
 * Declares collection operations. It submits CollectionParams for an untyped BaseResponse, and
 * fetches one PageBean page of CollectionDataBean chosen by an integer parameter map.
 */
package app.api.page;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CollectionDataBean;
import com.app.hongxinglin.ui.model.entity.CollectionParams;
import com.app.hongxinglin.ui.model.entity.PageBean;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

public interface CollectionListApi extends IModel {
    Observable<BaseResponse> submitCollection(CollectionParams collectionParams);

    Observable<BaseResponse<PageBean<CollectionDataBean>>> getCollectionPage(Map<String, Integer> map);
}
