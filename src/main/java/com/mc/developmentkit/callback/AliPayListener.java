package com.mc.developmentkit.callback;

/**
 * 支付宝支付结果回调，参数为支付宝返回的 resultStatus（9000 成功，6001 取消…）
 */
public interface AliPayListener {
	/**
	 * Runs on the main thread; receives an empty string when no status part was found.
	 */
	void zfbPayResult(String resultStatus);
}
