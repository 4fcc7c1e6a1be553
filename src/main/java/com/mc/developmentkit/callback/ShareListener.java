/*
 * Callback receiving the share outcome as one JSON-formatted string.
 */
package com.mc.developmentkit.callback;

/**
 * 第三方分享结果回调，参数为 {"msg":..,"code":..}
 */
public interface ShareListener {
	void shareResult(String result);
}
