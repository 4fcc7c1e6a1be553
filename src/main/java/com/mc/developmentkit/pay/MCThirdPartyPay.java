/*
 * Places an order by posting a GetPaidInfo to a server URL, then hands the returned data object to
 * a payment SDK. aliPay and wx2wftPay each pass order() their own callback. order() posts the
 * non-null fields with xUtils; on status 1 it calls that callback with "data", and otherwise it
 * toasts the server msg, a parse failure or a network error. The Alipay path runs PayTask on a new
 * thread and posts the parsed resultStatus back to the main thread through mainHandler. The WeChat
 * path builds a RequestMsg from token_id and the given app id for PayPlugin.
 */
package com.mc.developmentkit.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.mc.developmentkit.bean.GetPaidInfo;
import com.mc.developmentkit.callback.AliPayListener;
import com.mc.developmentkit.utils.ToastUtil;
import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * @ClassName: MCThirdPartyPay
 * @Description: 第三方支付。先把下单信息提交到服务器，服务器返回
 * {"status":1,"msg":..,"data":{..}}：支付宝 data 里是 orderInfo，交给支付宝 SDK；
 * 微信（威富通）data 里是 token_id，交给威富通插件。status 不为 1 时吐司 msg。
 */
public class MCThirdPartyPay {
	/**
	 * Created on the first getInstance call and reused after that.
	 */
	private static MCThirdPartyPay instance;
	/**
	 * Bound to the main looper, so the Alipay result computed on the worker thread reaches the
	 * listener on the UI thread.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private MCThirdPartyPay() {
	}

	public static MCThirdPartyPay getInstance() {
		if (instance == null) {
			instance = new MCThirdPartyPay();
		}
		return instance;
	}

	/**
	 * 支付宝支付，结果码（resultStatus）回调给 listener
	 */
	public void aliPay(final Activity activity, String url, GetPaidInfo info, final AliPayListener listener) {
		order(url, info, new OrderCallback() {
			@Override
			public void onOrder(JSONObject data) throws JSONException {
				final String orderInfo = data.getString("orderInfo");
				// 支付宝 SDK 必须异步调用
				new Thread(new Runnable() {
					@Override
					public void run() {
						// PayTask.pay does not return until the Alipay flow ends, which is why it
						// runs on its own thread; its return value is the raw result string that
						// resultStatus() parses.
						final String result = new PayTask(activity).pay(orderInfo, true);
						mainHandler.post(new Runnable() {
							@Override
							public void run() {
								// The listener gets only the code, for example "9000" out of
								// "resultStatus={9000};memo={};result={..}", or an empty string if
								// no such part exists.
								listener.zfbPayResult(resultStatus(result));
							}
						});
					}
				}).start();
			}
		});
	}

	/**
	 * 微信支付（威富通）
	 *
	 * @param wxAppId 应用被授权的微信 APPID
	 */
	public void wx2wftPay(final Activity activity, String url, GetPaidInfo info, final String wxAppId) {
		order(url, info, new OrderCallback() {
			@Override
			public void onOrder(JSONObject data) throws JSONException {
				RequestMsg msg = new RequestMsg();
				msg.setTokenId(data.getString("token_id"));
				msg.setAppId(wxAppId);
				msg.setTradeType(MainApplication.WX_APP_TYPE);
				// This method takes no listener, so the payment result is not passed back through
				// it.
				PayPlugin.unifiedAppPay(activity, msg);
			}
		});
	}

	/**
	 * Receives the order's "data" object; a JSONException thrown while reading its fields is
	 * caught in order() and shown as the order-failed toast.
	 */
	private interface OrderCallback {
		void onOrder(JSONObject data) throws JSONException;
	}

	/**
	 * 提交下单信息，成功时把 data 交给 callback
	 */
	private void order(String url, GetPaidInfo info, final OrderCallback callback) {
		// Null fields are left out of the body rather than sent; good_type is always sent, because
		// an int cannot be null (it is "0" when unset).
		RequestParams params = new RequestParams(url);
		add(params, "pay_amount", info.pay_amount);
		add(params, "good_type", String.valueOf(info.good_type));
		add(params, "user_sign", info.user_sign);
		add(params, "promote_id", info.promote_id);
		add(params, "game_id", info.game_id);
		add(params, "payType", info.payType);
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					JSONObject json = new JSONObject(result);
					// getInt throws when status is missing or not numeric, and getJSONObject
					// throws when data is missing; both land in the catch below.
					if (json.getInt("status") == 1) {
						callback.onOrder(json.getJSONObject("data"));
					} else {
						// optString gives an empty string when msg is absent, so the toast can be
						// blank.
						ToastUtil.showToast(json.optString("msg"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
					ToastUtil.showToast("下单失败");
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// On a transport error, as with a status other than 1, the aliPay listener is
				// never called; the user only sees a toast.
				ToastUtil.showToast("网络异常");
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
			}
		});
	}

	/**
	 * Skipping null values keeps a literal "null" out of the request body.
	 */
	private static void add(RequestParams params, String key, String value) {
		if (value != null) {
			params.addBodyParameter(key, value);
		}
	}

	/**
	 * 从 "resultStatus={9000};memo={..};result={..}" 里取出 resultStatus
	 */
	private static String resultStatus(String result) {
		// Takes the first part beginning with "resultStatus=" and strips its braces, so
		// "resultStatus={6001}" gives "6001"; returns "" when no part matches.
		for (String part : result.split(";")) {
			if (part.startsWith("resultStatus=")) {
				return part.substring("resultStatus=".length()).replace("{", "").replace("}", "");
			}
		}
		return "";
	}
}
