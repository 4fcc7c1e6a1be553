/*
 * Starts a ShareSDK third-party login and reports its outcome to a LoginListener as a JSON string.
 * toLogin stores the listener, clears the platform's saved account and authorize cookies, attaches
 * platformActionListener and asks for user info. Each of that listener's callbacks turns a
 * user-info result into a Message for sHandler, which picks a code and text and calls loginResult.
 * The one shared instance keeps only the latest listener, so a result that arrives after a newer
 * toLogin call goes to the newer listener.
 */
package com.mc.developmentkit.login;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.mc.developmentkit.callback.LoginListener;

import java.util.HashMap;

/**
 * @ClassName: MCThirdPartyLogin
 * @Description: 第三方登录
 */
public class MCThirdPartyLogin {
	private static MCThirdPartyLogin instance;
	/**
	 * sHandler maps these message kinds to result codes: cancel gives code 3, error gives 2 and
	 * complete gives 1.
	 */
	private static final int MSG_AUTH_CANCEL = 1;
	private static final int MSG_AUTH_ERROR = 2;
	private static final int MSG_AUTH_COMPLETE = 3;
	private String resultMsg, code, info;
	private LoginListener loginListener;

	private MCThirdPartyLogin() {
	}

	public static MCThirdPartyLogin getInstance() {
		// 如果MCThirdPartyLogin类不存在实例
		if (instance == null) {
			// 建立一个MCThirdPartyLogin类的对象实例
			instance = new MCThirdPartyLogin();
		}
		// 返回MCThirdPartyLogin的对象实例
		return instance;
	}

	/**
	 * 第三方登录
	 *
	 * @param context
	 * @param type    登录类型
	 */
	public void toLogin(Context context, String type, LoginListener loginListener1) {
		loginListener = loginListener1;
		Platform platform = ShareSDK.getPlatform(type);
		platform.removeAccount(true);
		ShareSDK.removeCookieOnAuthorize(true);
		platform.setPlatformActionListener(platformActionListener); // 设置登录事件回调
		platform.SSOSetting(false); //设置false表示使用SSO授权方式
		// Asking for user info drives the ACTION_USER_INFOR callbacks below, and those are the
		// only callbacks that reach the listener.
		platform.showUser(null);
	}

	PlatformActionListener platformActionListener = new PlatformActionListener() {

		@Override
		public void onError(Platform plat, int action, Throwable t) {
			System.out.println("登录失败回调------:" + t.toString());
			// Other action kinds post nothing, so the listener hears nothing about them.
			if (action == Platform.ACTION_USER_INFOR) {
				Message msg = new Message();
				msg.what = MSG_AUTH_ERROR;
				msg.arg2 = action;
				msg.obj = plat.getDb().exportData();
				sHandler.sendMessage(msg);

			}
			t.printStackTrace();
		}

		@Override
		public void onComplete(Platform plat, int action, HashMap<String, Object> arg2) {

			if (action == Platform.ACTION_USER_INFOR) {
				Message msg = new Message();
				msg.what = MSG_AUTH_COMPLETE;
				msg.arg2 = action;
				msg.obj = plat.getDb().exportData();
				sHandler.sendMessage(msg);
			}
		}

		@Override
		public void onCancel(Platform plat, int action) {
			System.out.println("登录取消回调:" + plat.getDb().exportData());
			if (action == Platform.ACTION_USER_INFOR) {
				Message msg = new Message();
				msg.what = MSG_AUTH_CANCEL;
				msg.arg2 = action;
				msg.obj = plat.getDb().exportData();
				sHandler.sendMessage(msg);
			}
		}
	};

	/**
	 * The no-argument Handler binds to the Looper of the thread that first builds this instance,
	 * so getInstance must first run on a thread with a Looper, and loginResult always runs on that
	 * thread.
	 */
	Handler sHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_AUTH_CANCEL:
					code = "3";
					resultMsg = "登录取消";
					info = msg.obj.toString();
					break;
				case MSG_AUTH_ERROR:
					code = "2";
					resultMsg = "登录失败";
					info = msg.obj.toString();
					break;
				case MSG_AUTH_COMPLETE:
					code = "1";
					resultMsg = "登录成功";
					info = msg.obj.toString();
					break;
			}
			// A completed login gives {"code":"1","msg":"登录成功","info":...}, with the exported data
			// inserted without quotes. A what outside 1 to 3 keeps the fields from the previous
			// result and still calls the listener.
			loginListener.loginResult("{\"code\":\"" + code + "\",\"msg\":\"" + resultMsg + "\"," +
					"\"info\":" + info + "}");
		}
	};
}
