// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory (WeChat sign-in and pay; the
// service is not reachable here). WeChat counts as installed when the package com.tencent.mm is.
// A request sent gets no answer back, as when the user leaves WeChat without signing in or paying.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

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
                return isWXAppInstalled();
            }
        };
    }
}
