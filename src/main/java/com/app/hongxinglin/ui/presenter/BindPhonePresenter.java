/*
 * Backs the phone binding screen: loading the country code list, sending a verification SMS and
 * submitting the bind. Whether AppPrefs already holds a phone picks the path throughout: with
 * none, one set of request values and bindAccount are used; with one, the other values and
 * unbindAccount. loadCountryCodes rebuilds the shared letters and letterPositions index and hands
 * it to the view. A successful bind writes the new phone back to AppPrefs and the cached user, so
 * later calls take the stored-phone path.
 */
package com.app.hongxinglin.ui.presenter;

import android.app.Application;
import android.text.TextUtils;

import app.adapter.AppPrefs;
import app.adapter.RxUtils;
import app.client.core.mvp.page.BindPhoneView;
import app.api.page.VerifyApi;
import app.event.IntegerEvent;
import app.event.LiveEvents;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.dialog.IssueDialog;
import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.BindParams;
import com.app.hongxinglin.ui.model.entity.CountryCodeBean;
import com.app.hongxinglin.ui.model.entity.SendCodeData;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.integration.AppManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class BindPhonePresenter extends BasePresenter<VerifyApi, BindPhoneView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public AppManager appManager;

    /**
     * Group letters in display order, and each letter's first index in the list; letters is
     * cleared on each load but letterPositions is only overwritten key by key.
     */
    public List<String> letters = new ArrayList<>();
    public Map<String, Integer> letterPositions = new HashMap<>();

    @Inject
    public BindPhonePresenter(VerifyApi model, BindPhoneView rootView) {
        super(model, rootView);
    }

    /**
     * Same teardown as the address presenter: the handler is dropped after the base cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;

    }

    public void loadCountryCodes() {
        mModel.getCountryCodes().compose(RxUtils.applyListSchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CountryCodeBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<CountryCodeBean>> response) {
                        if (response.getCode() == 200) {
                            List<CountryCodeBean> codeBeanList = new ArrayList<>();
                            // An empty or null list ends in a fixed error text instead; every
                            // entry needs a non-null countryName and firstLetter, or startsWith
                            // and equalsIgnoreCase below throw.
                            if (response.getData() != null && response.getData().size() > 0) {
                                for (CountryCodeBean codeBean : response.getData()) {
                                    // Entries whose name starts with 中国 are copied, not moved,
                                    // under the letter #, so they appear twice: once in this top
                                    // group and once in their sorted place.
                                    if (codeBean.countryName.startsWith("中国")) {
                                        CountryCodeBean temp = new CountryCodeBean();
                                        temp.countryName = codeBean.countryName;
                                        temp.firstLetter = "#";
                                        temp.countryEn = codeBean.countryEn;
                                        temp.countryCode = codeBean.countryCode;
                                        temp.id = codeBean.id;
                                        codeBeanList.add(temp);
                                    }
                                }
                                // Sorts by the bean's own ordering before the copies go in front,
                                // so the # group stays first whatever that ordering is.
                                Collections.sort(response.getData());
                                letters.clear();
                                response.getData().addAll(0, codeBeanList);
                                // The first item always heads a group; the loop then marks each
                                // item whose letter differs, ignoring case, from the current
                                // group's letter. For letters [#, A, A, B] this gives letters [#,
                                // A, B], positions {#=0, A=1, B=3} and showLetter 1 on items 0, 1
                                // and 3; index 0 is checked again but matches itself.
                                String tmp = response.getData().get(0).firstLetter;
                                response.getData().get(0).showLetter = 1;
                                letterPositions.put(tmp, 0);
                                letters.add(tmp);
                                for (int i = 0; i < response.getData().size(); i++) {
                                    if (!response.getData().get(i).firstLetter.equalsIgnoreCase(tmp)) {
                                        response.getData().get(i).showLetter = 1;
                                        tmp = response.getData().get(i).firstLetter;
                                        letters.add(response.getData().get(i).firstLetter);
                                        letterPositions.put(response.getData().get(i).firstLetter, i);
                                    }
                                }
                                mRootView.onLoadList(response.getData());
                                mRootView.onGetCode(response.getData(), letters, letterPositions);
                            } else {
                                mRootView.onLoadError("国家数据异常请重试");
                            }


                        } else {
                            mRootView.onLoadError(response.getMsg());
                        }
                    }
                });
    }

    /**
     * smsType is 1 with no stored phone and 3 with one; source and mobileSystem are fixed values.
     */
    public void bindPhone(String code, String countryCode, String phone) {
        BindParams bindParams = new BindParams();
        bindParams.setCode(code);
        bindParams.setPhone(phone);
        bindParams.setSmsType(TextUtils.isEmpty(AppPrefs.getInstance().getPhone()) ? 1 : 3);
        bindParams.setSource(3);
        bindParams.setMobileSystem(0);
        bindParams.setPhoneCode(countryCode);
        // Putting the choice inside flatMap defers the AppPrefs check until the chain is
        // subscribed, so bind or unbind is picked when the request actually starts.
        Observable.just(1).flatMap(new Function<Integer, ObservableSource<BaseResponse>>() {
            @Override
            public ObservableSource<BaseResponse> apply(Integer integer) {
                if (TextUtils.isEmpty(AppPrefs.getInstance().getPhone())) {
                    return mModel.bindAccount(bindParams);
                } else {
                    return mModel.unbindAccount(bindParams);
                }
            }
        }).compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // On success the phone and code go to the cached user and the phone to
                        // AppPrefs before the bindPhone event is posted, then the screen closes; a
                        // later call therefore takes the stored-phone branch.
                        if (response.getCode() == 200) {
                            AppPrefs.getInstance().getUserInfo().setPhone(phone);
                            AppPrefs.getInstance().getUserInfo().setCode(code);
                            AppPrefs.getInstance().setPhone(phone);
                            LiveEvents.bindPhone().post(new IntegerEvent(1));
                            mRootView.showMessage(response.getMsg());
                            mRootView.getActivity().finish();
                        } else if (response.getCode() == -303) {
                            IssueDialog issueDialog = new IssueDialog(mRootView.getActivity());
                            issueDialog.setMessage(mRootView.getActivity().getString(R.string.tips_issue_account));

                            issueDialog.show();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });

    }

    /**
     * source is 1 or 3 by the same stored-phone test, and sourceType is 2 either way.
     */
    public void sendVerificationCode(String countryCode, String phone) {
        SendCodeData params = new SendCodeData();
        params.setSendPhone(phone);
        if (TextUtils.isEmpty(AppPrefs.getInstance().getPhone())) {
            params.setSource(1);
            params.setSourceType(2);
        } else {
            params.setSource(3);
            params.setSourceType(2);
        }
        // Parsed before any request, so a code such as CN throws NumberFormatException from this
        // call, while 86 or +86 both give 86.
        params.setCountryCode(Integer.parseInt(countryCode));
        mModel.sendVerifyCode(params)
                .compose(RxUtils.applySchedulers(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // The server message is shown for every reply; a failed one also resets
                        // the view's countdown.
                        mRootView.showMessage(response.getMsg());
                        if (!response.isCodeSuccess()) {
                            mRootView.resetCountDown();
                        }

                    }
                });
    }
}
