/*
 * The landing activity for WeChat's login callback. onCreate hands the incoming intent to the
 * WeChat API, which then calls back onReq or onResp. A successful auth response turns into a POST
 * whose reply comes back through the handler. Every outcome ends with finish, and only a
 * successful login also opens MainActivity.
 */
package com.velteto.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.mc.developmentkit.utils.ToastUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.velteto.Tools.FileUtil;
import com.velteto.app.activity.MainActivity;

import http.HttpCom;
import http.HttpUtils;
import http.RequestParamUtil;

import java.util.HashMap;

/**
 * 微信登录的回调：微信把授权结果交给这个页面，授权成功就用 code 走第三方登录
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public static String getAPP_ID() {
        return HttpCom.AppId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent must run with this activity as the handler, otherwise neither onReq nor
        // onResp is called and the blank activity stays open.
        WXAPIFactory.createWXAPI(this, getAPP_ID(), false).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests that WeChat starts are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful SendAuth response carries a code; any other response type or error
        // code ends up in the failure branch.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
            String code = ((SendAuth.Resp) resp).code;
            HashMap<String, String> map = new HashMap<>();
            // The same auth code goes under both openid and token; the request body is built from
            // this map by RequestParamUtil.
            map.put("openid", code);
            map.put("token", code);
            map.put("login_type", "wx");
            map.put("sdk_version", "1");
            map.put("promote_id", new FileUtil().getPromoteId());
            // The activity stays open until the handler gets the reply, since finish is called
            // only there on this path.
            HttpUtils.POST1(handler, "https://app.gamebox.example/app.php/User/oauth_login", RequestParamUtil.getRequestParamString(map), true);
        } else {
            // A user cancel gets its own message; every other error shows the generic failure
            // text.
            ToastUtil.showToast(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "取消登录" : "微信登录失败");
            finish();
        }
    }

    /**
     * Created when the activity is constructed, so its messages run on the main thread, where
     * startActivity and finish belong.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Both msg.what being 1 and DNSThirdLogin returning 1 on the reply text count as
            // success; any other result shows the failure toast.
            if (msg.what == 1 && HttpUtils.DNSThirdLogin(msg.obj.toString()) == 1) {
                startActivity(new Intent(WXEntryActivity.this, MainActivity.class));
            } else {
                ToastUtil.showToast("微信登录失败");
            }
            finish();
        }
    };
}
