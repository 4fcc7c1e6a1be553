package com.mc.developmentkit.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * SpringView 的下拉头：一行提示文字
 */
public class SimpleHeader extends TextView {
	private static final String[] TEXTS = {"下拉刷新", "松开刷新", "正在刷新..."};

	public SimpleHeader(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setState(SpringView.STATE_PULL);
	}

	void setState(int state) {
		setText(TEXTS[state]);
	}
}
