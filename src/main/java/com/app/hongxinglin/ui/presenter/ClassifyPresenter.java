/*
 * Builds query maps from screen arguments, asks the ClassifyApi model for category or course
 * lists, and hands the replies to the ClassView. Each load method fills a fresh Integer map with
 * only the arguments that are set, so a zero or -1 argument means its key is not sent at all
 * rather than sent as zero. Category replies are changed in place before the view sees them: a
 * "全部" entry is inserted so the screen can offer an unfiltered choice. Course list replies pass
 * through unchanged, and a code other than 200 becomes onLoadError with the server message.
 */
package com.app.hongxinglin.ui.presenter;

import android.app.Application;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.jess.arms.mvp.BasePresenter;

import app.adapter.RxUtils;
import app.api.page.ClassView;
import app.api.page.ClassifyApi;
import com.jess.arms.integration.AppManager;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter for category lists and course lists. Every request is bound to the view lifecycle
 * through RxUtils.bindLifecycle, and failures are routed to rxErrorHandler.
 */
public class ClassifyPresenter extends BasePresenter<ClassifyApi, ClassView> {

    /**
     * Read by each ErrorHandleSubscriber at the moment a request is subscribed, and cleared in
     * onDestroy.
     */
    public RxErrorHandler rxErrorHandler;
    public Application application;
    public AppManager appManager;

    public ClassifyPresenter(ClassifyApi model, ClassView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first, then the handler reference is dropped so the
        // presenter stops holding it.
        super.onDestroy();
        rxErrorHandler = null;
    }

    /**
     * shopId 0 means no shop filter and is left out, while source is both sent to the server and
     * used to pick the endpoint; shopId 0 with source 2 sends {source=2} to getClassifyList.
     */
    public void loadClassifyData(int shopId, int source) {
        Map<String, Integer> params = new HashMap<>();
        if (shopId != 0) {
            params.put("shopId",shopId);
        }
        params.put("source", source);

        // Wrapping the call in just(1).flatMap makes the model call at subscription time and gives
        // both endpoints one chain.
        Observable.just(1).flatMap(new Function<Integer, Observable<BaseResponse<List<ClassifyDataBean>>>>() {
            @Override
            public Observable<BaseResponse<List<ClassifyDataBean>>> apply(Integer integer) throws Exception {
                // source 2 goes to getClassifyList; every other value, including 1, goes to
                // getClassifyDetails.
                return source == 2 ? mModel.getClassifyList(params) : mModel.getClassifyDetails(params);
            }
        }).compose(RxUtils.bindLifecycle(mRootView, false)).subscribe(new ErrorHandleSubscriber<BaseResponse<List<ClassifyDataBean>>>(rxErrorHandler) {
            @Override
            public void onNext(BaseResponse<List<ClassifyDataBean>> baseResponse) {
                // A 200 reply with null data takes the else branch and is reported as an error
                // with the server message.
                if (baseResponse.getCode() == 200 && baseResponse.getData() != null) {

                    // The added entry has only a type name and no id; inserting it at index 0
                    // turns a reply [A, B] into [全部, A, B]. The insert needs the reply's list to
                    // accept additions.
                    ClassifyDataBean first = new ClassifyDataBean();
                    first.setTypeName("全部");
                    baseResponse.getData().add(0, first);

                    mRootView.onLoadList(baseResponse.getData());
                } else {
                    mRootView.onLoadError(baseResponse.getMessage());
                }
            }
        });
    }

    /**
     * id 0 and -1 both mean no category and send no sourceId, but shopId is sent only when id is
     * exactly 0, so -1 drops both filters. id 0, shopId 5, page 2 sends {source, page=2,
     * pageSize=10, shopId=5}; id 7 sends sourceId=7 and ignores shopId.
     */
    public void loadCurriculumListByShop(int id, int source, int page, int sortMethod,
                               int isMember, int shopId) {
        Map<String, Integer> params = new HashMap<>();
        if(id != -1 && id != 0) {
            params.put("sourceId", id);
        }
        params.put("source", source);
        params.put("page", page);
        params.put("pageSize", 10);
        if (sortMethod != 0) {
            params.put("sortMethod", sortMethod);
        }
        if (isMember != 0) {
            // isMember is sent under the key curriculumCategory, and only when non-zero.
            params.put("curriculumCategory", isMember);
        }
        if(id == 0) {
            params.put("shopId", shopId);
        }
        mModel.getCurriculumList(params).compose(RxUtils.bindLifecycle(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CurriculumInfosBean>>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<CurriculumInfosBean>> baseResponse) {
                        // Unlike the category loaders, a 200 reply is passed on even when its data
                        // is null.
                        if (baseResponse.getCode() == 200) {
                            mRootView.onLoadList(baseResponse.getData());
                        } else {
                            mRootView.onLoadError(baseResponse.getMessage());
                        }
                    }

                    // super.onError passes the throwable to rxErrorHandler, and then the view is also
                    // told, so an error is reported twice.
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.onLoadError(t.getMessage());
                    }
                });
    }

    /**
     * Loads the full category tree with source fixed at 1 and adds "全部" entries at two levels
     * before calling onGetAllClass. A code other than 200, or null data, sends nothing to the
     * view.
     */
    public void loadAllClasses() {
        Map<String, Integer> params = new HashMap<>();
        params.put("source", 1);
        mModel.getClassifyDetails(params).compose(RxUtils.bindLifecycle(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ClassifyDataBean>>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ClassifyDataBean>> baseResponse) {
                        if (baseResponse.getCode() == 200 && baseResponse.getData() != null) {

                            // Each top-level category takes one of two paths: with children, its
                            // grandchild lists and its own child list each get a head entry;
                            // without children, one entry is added to an empty list.
                            for (int i = 0; i < baseResponse.getData().size(); i++) {
                                if(baseResponse.getData().get(i).getChildren() != null &&
                                        baseResponse.getData().get(i).getChildren().size() > 0) {

                                    // A second-level child with a null children list is a leaf and
                                    // gets no "全部" entry; a non-null list is assumed mutable.
                                    for (ClassifyDataBean child : baseResponse.getData().get(i).getChildren()) {
                                        if (child.getChildren() == null) {
                                            continue;
                                        }
                                        // The second-level entry copies the child's id and source
                                        // and keeps the child's name in typeExplain, so picking it
                                        // selects the whole child; a child {id 12, name X} gets
                                        // [全部 (id 12, explain X), ...].
                                        ClassifyDataBean allType = new ClassifyDataBean();
                                        allType.setId(child.getId());
                                        allType.setTypeName("全部");
                                        allType.setTypeExplain(child.getTypeName());
                                        allType.setSource(child.getSource());
                                        child.getChildren().add(0, allType);
                                    }

                                    // This entry is inserted only after the loop over children has
                                    // ended, so that loop never visits it.
                                    ClassifyDataBean all = new ClassifyDataBean();
                                    all.setTypeName("全部");
                                    all.setId(baseResponse.getData().get(i).getId());
                                    all.setTypeExplain(baseResponse.getData().get(i).getTypeName());
                                    all.setSource(baseResponse.getData().get(i).getSource());

                                    baseResponse.getData().get(i).getChildren().add(0, all);
                                } else {
                                    //为一级分类添加全部栏目
                                    ClassifyDataBean all = new ClassifyDataBean();
                                    all.setTypeName("全部");
                                    all.setId(baseResponse.getData().get(i).getId());
                                    all.setTypeExplain(baseResponse.getData().get(i).getTypeName());
                                    all.setSource(baseResponse.getData().get(i).getSource());

                                    // This path is reached when children is null or empty; a null
                                    // list gets no "全部" entry.
                                    if (baseResponse.getData().get(i).getChildren() != null) {
                                        // The list is known to be empty here, so adding at the end
                                        // still makes this the only entry.
                                        baseResponse.getData().get(i).getChildren().add(all);
                                    }
                                }
                            }
                            // The list objects from the reply, now changed in place, go to the
                            // view.
                            mRootView.onGetAllClass(baseResponse.getData());
                        }
                    }
                });
    }

    /**
     * Differs from loadCurriculumListByShop: only id 0 drops sourceId, so -1 is sent as
     * sourceId=-1, and shopId is sent whenever it is non-zero, whatever id is. id 0 with shopId 5
     * sends shopId=5 and no sourceId; id 7 with shopId 5 sends both.
     */
    public void loadCurriculumList(int id, int source, int page, int sortMethod,
                                   int isMember, int shopId) {
        Map<String, Integer> params = new HashMap<>();
        if(id != 0) {
            params.put("sourceId", id);
        }
        params.put("source", source);
        params.put("page", page);
        params.put("pageSize", 10);
        if (sortMethod != 0) {
            params.put("sortMethod", sortMethod);
        }
        if (isMember != 0) {
            params.put("curriculumCategory", isMember);
        }
        if(shopId != 0) {
            params.put("shopId", shopId);
        }

        mModel.getCurriculumList(params).compose(RxUtils.bindLifecycle(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CurriculumInfosBean>>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<CurriculumInfosBean>> baseResponse) {
                        if (baseResponse.getCode() == 200) {
                            mRootView.onLoadList(baseResponse.getData());
                        } else {
                            mRootView.onLoadError(baseResponse.getMessage());
                        }
                    }

                    // super.onError is not called here, so rxErrorHandler never sees these failures;
                    // only the view is told.
                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.onLoadError(t.getMessage());
                    }
                });
    }
}
