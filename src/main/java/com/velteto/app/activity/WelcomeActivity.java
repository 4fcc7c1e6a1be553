/*
 * Splash screen that, unless the task was only brought to the front, shows the welcome layout,
 * reports a first-install count once, and starts MainActivity after three seconds. At the same
 * time it fetches the about-us JSON. The response handler may set the update flag ver that is
 * passed to MainActivity, and it stores the parsed AboutUs in Realm under id 2 on a background
 * task. ver is read only when the timer fires, so a response that arrives after the three-second
 * delay leaves it at 0.
 */
package com.velteto.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.velteto.Tools.SharePreferencesUtil;
import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.bean.AboutUs;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeActivity extends Activity {
	/**
	 * Update flag handed to MainActivity as the "ver" extra; it is 0 by default and set to 1 when
	 * the version check reports state 1.
	 */
	public int ver = 0;
	private ImageView welcomeImage;
	public String string;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When the app is relaunched into an existing task, the intent carries the
		// brought-to-front flag; the screen then finishes at once without starting any timer or
		// request.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			this.finish();
		} else {
			setContentView(R.layout.welcome);
			final Intent intent = new Intent();
			checkIsFirstInstalled();
			Timer timer = new Timer();
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					// Runs on the Timer's own thread after 3000 ms, not on the main thread, and
					// reads ver only at that moment.
					intent.setClass(WelcomeActivity.this, MainActivity.class);
					intent.putExtra("ver", ver);
					WelcomeActivity.this.startActivity(intent);
					finish();
				}
			};
			timer.schedule(task, 3000);
			HttpCom.POST(bhandler, "https://app.gameportal.example/app.php/Base/about_us", null, false);
		}
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Log.e("we", "进入了Handler");
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				JSONObject msgJson;
				try {
					Log.e("we", "解析json前");
					msgJson = new JSONObject((String) msg.obj).getJSONObject("msg");
					Utils.Fill(welcomeImage, msgJson.getString("app_welcome"));
					final Intent intent = new Intent();
					Timer timer = new Timer();
					TimerTask task = new TimerTask() {
						@Override
						public void run() {
							intent.setClass(WelcomeActivity.this, MainActivity.class);
							WelcomeActivity.this.startActivity(intent);
							Log.e("we", "跳转");
							finish();
						}
					};
					timer.schedule(task, 3000);
				} catch (JSONException e1) {
					Log.e("we", "json错误+" + e1);
					e1.printStackTrace();
				}
				break;
			case 2:
				Log.e("we", "handle错误+++++++" + msg.obj);
				Intent intent = new Intent();
				intent.setClass(WelcomeActivity.this, MainActivity.class);
				WelcomeActivity.this.startActivity(intent);
				Log.e("we", "错误也跳转");
				finish();

			}
		}

	};
	// 关于我们------------------------------------------------------------------------------------
	Handler bhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// 取网络关于我们json并存入aboutbean类
				AboutUs about = HttpUtils.DNSAboutUs(msg.obj.toString());
				// A null parse skips the version check as state 0; only states 1, 3 and 4 are
				// handled, and any other value leaves ver and the UI unchanged.
				int updateState = about == null ? 0 : Utils.verison_update(about.realmGet$version_hao(), about.realmGet$versionUrl());
				switch (updateState) {
				case 1:
					ver = 1;
					break;
				case 3:
					ToastUtil.showToast("后台版本号格式填写有误");
					break;
				case 4:
					ToastUtil.showToast("服务端版本小于本地版本");
					break;
				}

				if (about != null) {
					// The fixed id 2 makes insertOrUpdate overwrite a single stored row, which is
					// the row AboutUsActivity looks up.
					about.realmSet$id(2);

					Utils.executeAsync(new AsyncTask<Object, Object, Boolean>() {
						@Override
						protected Boolean doInBackground(Object... params) {
							// The Realm instance is opened on the worker thread and closed in
							// finally, because an instance belongs to the thread that opened it.
							Realm realm = Realm.getDefaultInstance();
							try {
								realm.executeTransaction(new Realm.Transaction() {
									@Override
									public void execute(Realm realm) {
										realm.insertOrUpdate(about);
									}
								});
								return true;
							} finally {
								realm.close();
							}
						}
					});
				}
				break;
			}
		}
	};
	// 关于我们------------------------------------------------------------------------------------

	@Override
	protected void onPause() {
		JPushInterface.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		JPushInterface.onResume(this);
		super.onResume();
	}

	Handler uploadHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				Log.i("UPLOAD", "上传安装统计成功");
				// The flag is cleared only on a success message, so a failed upload is sent again
				// on the next launch.
				SharePreferencesUtil.putShare("is_first_install", false);
				break;
			}
		}
	};

	public void checkIsFirstInstalled()

	{
		boolean isFirstInstall = SharePreferencesUtil.getBool("is_first_install", true);
		if (isFirstInstall) {
			Map<String, String> params = new HashMap<>();
			params.put("device_id", Build.SERIAL);
			HttpCom.POST(uploadHandler, "https://app.gameportal.example/app.php/down/dow_num/app_id/1", params, false);
		}
	}
}
