/*
 * Receives WeChat's results. onCreate and onNewIntent both hand the intent to the WeChat API,
 * which calls onReq or onResp on this handler; an intent it can't handle closes the activity.
 * onResp sends a login result to the login screen's static instance and a mini-program result to
 * the app's pay events. Every path ends in finish.
 */
package com.app.hongxinglin.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.app.hongxinglin.ui.user.login.LoginActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.event.IntegerEvent;
import app.event.LiveEvents;

/**
 * WeChat's callback activity. An authorisation (SendAuth) with errCode 0 hands its code to the
 * login screen's presenter; the pay mini program's return (WXLaunchMiniProgram) tells the screen
 * that launched it the pay result: paySuccess(100) when its extMsg is "success", else
 * userCancelPay(-2). It closes at once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made once here and reused by onNewIntent for later intents delivered to this same
        // instance.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        if (!wxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() return the newest WeChat intent rather than the one that
        // started the activity.
        setIntent(intent);
        if (!wxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not served; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            // A failed or cancelled login, or no login screen alive, is dropped without any
            // message.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK && LoginActivity.current != null) {
                LoginActivity.current.loginByCode(((SendAuth.Resp) resp).code);
            }
        } else if (resp instanceof WXLaunchMiniProgram.Resp) {
            String extMsg = ((WXLaunchMiniProgram.Resp) resp).extMsg;
            // The text is trimmed and compared ignoring case, so " Success " counts as success. A
            // null or any other text is posted as a cancel with -2.
            if (extMsg != null && "success".equalsIgnoreCase(extMsg.trim())) {
                LiveEvents.paySuccess().post(new IntegerEvent(100));
            } else {
                LiveEvents.userCancelPay().post(new IntegerEvent(-2));
            }
        }
        // Closes for every response, including types that neither branch matches.
        finish();
    }
}
