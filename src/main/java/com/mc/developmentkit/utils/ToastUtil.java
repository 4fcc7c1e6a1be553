/*
 * Shows a short toast with xUtils' Application context, so callers need not pass a Context.
 */
package com.mc.developmentkit.utils;

import android.widget.Toast;

import org.xutils.x;

/**
 * 吐司，用 xUtils 初始化时给的 Application
 */
public class ToastUtil {

	public static void showToast(String text) {
		Toast.makeText(x.app(), text, Toast.LENGTH_SHORT).show();
	}
}
