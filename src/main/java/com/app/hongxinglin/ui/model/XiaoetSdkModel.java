package com.app.hongxinglin.ui.model;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.ValvoZaLiveBean;
import com.app.hongxinglin.ui.model.entity.ValvoZaLoginBean;
import com.jess.arms.mvp.BaseModel;

import app.api.page.ValvoZaLiveApi;
import app.api.service.ValvozaApi;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Adapts ValvoZaLiveApi onto ValvozaApi for live detail, live pages and login.
 */
public class XiaoetSdkModel extends BaseModel implements ValvoZaLiveApi {

    public XiaoetSdkModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<ValvoZaLiveBean>> getValvoZaLive(Map<String, Object> paramsMap) {
        return mRepositoryManager.obtainRetrofitService(ValvozaApi.class).getLiveDetail(paramsMap);
    }

    @Override
    public Observable<BaseResponse<PageBean<ValvoZaLiveBean>>> getValvoZaLivePage(Map<String, Object> paramsMap) {
        return mRepositoryManager.obtainRetrofitService(ValvozaApi.class).getUserLiveList(paramsMap);
    }

    @Override
    public Observable<BaseResponse<BaseResponse<ValvoZaLoginBean>>> getValvoZaLoginInfo(Map<String, Object> paramsMap) {
        // The result is a BaseResponse nested inside another BaseResponse, so callers must unwrap
        // two levels to reach ValvoZaLoginBean.
        return mRepositoryManager.obtainRetrofitService(ValvozaApi.class).loginValvoza(paramsMap);
    }
}
