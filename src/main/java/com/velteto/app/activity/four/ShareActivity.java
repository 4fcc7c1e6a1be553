/*
 * Copies the app's ShareInfo from the "shareInfo" extra into the share kit's ShareInfo and opens
 * the kit's share panel. When the result arrives, it toasts the "msg" field of the JSON result and
 * closes the screen.
 */
package com.velteto.app.activity.four;

import com.mc.developmentkit.callback.ShareListener;
import com.mc.developmentkit.share.MCThirdPartyShare;
import com.mc.developmentkit.utils.ToastUtil;
import com.velteto.app.R;
import com.velteto.app.base.BaseFragmentActivity;
import com.velteto.bean.ShareInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享：把 shareInfo 交给第三方分享面板，提示分享结果后关闭
 */
public class ShareActivity extends BaseFragmentActivity {

    @Override
    public void initView() {
        ShareInfo shareInfo = (ShareInfo) getIntent().getSerializableExtra("shareInfo");
        com.mc.developmentkit.bean.ShareInfo info = new com.mc.developmentkit.bean.ShareInfo();
        info.title = shareInfo.title;
        info.text = shareInfo.text;
        info.shareUrl = shareInfo.shareUrl;
        // The app bean's logoUrl becomes the kit's imgUrl. The app name comes from resources, not
        // from the extra.
        info.imgUrl = shareInfo.logoUrl;
        info.appName = getString(R.string.app_name);
        MCThirdPartyShare.getInstance().showShare(this, info, null, new ShareListener() {
            @Override
            public void shareResult(String result) {
                // If result is not JSON or lacks "msg", no toast appears, but finish below still
                // runs.
                try {
                    ToastUtil.showToast(new JSONObject(result).getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                finish();
            }
        });
    }
}
