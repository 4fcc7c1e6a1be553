/*
 * Opens ShareSDK's one-key share panel, filled from a ShareInfo, and reports the outcome to a
 * ShareListener as JSON. showShare copies the info into the panel, hides the named platforms and
 * attaches platformActionListener only when a listener is given. Each callback posts a Message to
 * sHandler, which sets the text and code and calls shareResult. The single instance keeps only the
 * latest listener.
 */
package com.mc.developmentkit.share;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.mc.developmentkit.bean.ShareInfo;
import com.mc.developmentkit.callback.ShareListener;

import java.util.HashMap;
import java.util.List;

/**
 * @ClassName: MCThirdPartyShare
 * @Description: 第三方分享
 */
public class MCThirdPartyShare {

	private static MCThirdPartyShare instance;
	/**
	 * MSG_TOAST marks success (code 1), MSG_ACTION_CALLBACK marks failure (code 2) and
	 * MSG_CANCEL_NOTIFY marks cancellation (code 3).
	 */
	private static final int MSG_TOAST = 1;
	private static final int MSG_ACTION_CALLBACK = 2;
	private static final int MSG_CANCEL_NOTIFY = 3;
	private String resultMsg, code;
	private ShareListener shareListener;

	private MCThirdPartyShare() {
	}

	public static MCThirdPartyShare getInstance() {
		// 如果MCThirdPartyShare类不存在实例
		if (instance == null) {
			// 建立一个MCThirdPartyShare类的对象实例
			instance = new MCThirdPartyShare();
		}
		// 返回MCThirdPartyShare的对象实例
		return instance;
	}

	/**
	 * 分享界面
	 *
	 * @param context
	 */
	public void showShare(Context context, ShareInfo info, List<String> platforms, ShareListener shareListener1) {
		shareListener = shareListener1;
		OnekeyShare oks = new OnekeyShare();
		//关闭sso授权
		oks.disableSSOWhenAuthorize();
		oks.setTitle(info.title);
		// shareUrl fills the title link, the content URL and the site URL alike.
		oks.setTitleUrl(info.shareUrl);
		oks.setText(info.text);
		oks.setUrl(info.shareUrl);
		oks.setImageUrl(info.imgUrl);
		oks.setSite(info.appName);
		oks.setSiteUrl(info.shareUrl);
		// With a null listener no callback is attached, so sHandler never runs for this share and
		// never reads the null listener.
		if (shareListener != null) {
			oks.setCallback(platformActionListener);
		}
		if (platforms != null) {
			// Each name in the list is hidden from the panel, so the list names platforms to
			// exclude; a null list leaves every platform shown.
			for (int i = 0; i < platforms.size(); i++) {
				oks.addHiddenPlatform(platforms.get(i));
			}
		}
		// 启动分享GUI
		oks.show(context);
	}

	PlatformActionListener platformActionListener = new PlatformActionListener() {

		@Override
		public void onError(Platform arg0, int arg1, Throwable arg2) {
			arg2.printStackTrace();
			Message msg = new Message();
			msg.what = MSG_ACTION_CALLBACK;
			sHandler.sendMessage(msg);

		}

		@Override
		public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
			Message msg = new Message();
			msg.what = MSG_TOAST;
			sHandler.sendMessage(msg);
		}

		@Override
		public void onCancel(Platform arg0, int arg1) {
			Message msg = new Message();
			msg.what = MSG_CANCEL_NOTIFY;
			sHandler.sendMessage(msg);

		}
	};

	/**
	 * Like the login handler, it binds to the Looper of the thread that first builds the instance.
	 */
	Handler sHandler = new Handler() {
		public void handleMessage(Message msg) {

			switch (msg.what) {
				case MSG_TOAST:
					resultMsg = "分享成功";
					code = "1";
					break;
				case MSG_ACTION_CALLBACK:
					resultMsg = "分享失败";
					code = "2";
					break;
				case MSG_CANCEL_NOTIFY:
					resultMsg = "取消分享";
					code = "3";
					break;
			}
			// Success produces {"msg":"分享成功","code":1}; unlike the login result, the code here is
			// an unquoted number.
			shareListener.shareResult("{\"msg\":\"" + resultMsg + "\",\"code\":" + code + "}");
		}
	};
}
