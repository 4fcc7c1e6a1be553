// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory (WeChat sign-in and pay; the
// service is not reachable here). WeChat counts as installed when the package com.tencent.mm is.
// A sign-in request is answered as WeChat answers: it opens the app's <package>.wxapi.WXEntryActivity,
// whose handleIntent then hands over the answer. The answer is "user cancelled" unless a test called
// answerWithCode first. Other requests (pay) get no answer back, as when the user leaves WeChat.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public class WXAPIFactory {

    /** 测试设定的授权 code；null 表示用户取消 */
    private static String code;

    public static void answerWithCode(String authCode) {
        code = authCode;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!isWXAppInstalled()) {
                    return false;
                }
                if (req instanceof SendAuth.Req) {
                    Intent answer = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity");
                    answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    answer.putExtra("wx_err_code", code == null ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK);
                    answer.putExtra("wx_code", code);
                    context.startActivity(answer);
                }
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (!intent.hasExtra("wx_err_code")) {
                    return false;
                }
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = intent.getIntExtra("wx_err_code", BaseResp.ErrCode.ERR_USER_CANCEL);
                resp.code = intent.getStringExtra("wx_code");
                handler.onResp(resp);
                return true;
            }
        };
    }
}
