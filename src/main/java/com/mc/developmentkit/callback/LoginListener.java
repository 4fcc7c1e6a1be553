/*
 * Callback receiving the login outcome as one JSON-formatted string.
 */
package com.mc.developmentkit.callback;

/**
 * 第三方登录结果回调，参数为 {"code":..,"msg":..,"info":..}
 */
public interface LoginListener {
	void loginResult(String result);
}
