/*
 * Persists three boolean consent flags (privacy, device and storage) under keys of those names in
 * one private preferences file named "login", reached through a lazily created shared instance.
 * Each getter and setter reopens the file through the caller's Context, so the instance itself
 * carries no preference values and any Context of the app sees the same stored flags.
 */
package com.velteto.Tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具类 保存隐私、设备、存储授权状态
 */
public class SharedPreferencesUtils {

	private boolean AutoLogin;
	/**
	 * Created on the first getInstance call and handed back on every later call.
	 */
	private static SharedPreferencesUtils instance;

	public static SharedPreferencesUtils getInstance() {
		if (instance == null) {
			instance = new SharedPreferencesUtils();
		}
		return instance;
	}

	/**
	 * Returns what setPrivacy last committed. getDevice/setDevice and getStorage/setStorage follow
	 * the same read and write pattern under their own keys.
	 */
	public boolean getPrivacy(Context context) {
		SharedPreferences sp = context.getSharedPreferences("login", Context.MODE_PRIVATE);
		return sp.getBoolean("privacy", false);
	}

	/**
	 * All three flags live in the private "login" file and default to false when never
	 * written; commit() writes synchronously and blocks until stored.
	 */
	public void setPrivacy(Context context, boolean privacy) {
		SharedPreferences sp = context.getSharedPreferences("login", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("privacy", privacy);
		editor.commit();
	}
	
	public boolean getDevice(Context context) {
		SharedPreferences sp = context.getSharedPreferences("login", Context.MODE_PRIVATE);
		return sp.getBoolean("device", false);
	}

	public void setDevice(Context context, boolean device) {
		SharedPreferences sp = context.getSharedPreferences("login", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("device", device);
		editor.commit();
	}
	
	public boolean getStorage(Context context) {
		SharedPreferences sp = context.getSharedPreferences("login", Context.MODE_PRIVATE);
		return sp.getBoolean("storage", false);
	}

	public void setStorage(Context context, boolean storage) {
		SharedPreferences sp = context.getSharedPreferences("login", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("storage", storage);
		editor.commit();
	}
}
