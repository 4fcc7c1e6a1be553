package com.mc.developmentkit.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * SpringView 的上拉尾：一行提示文字
 */
public class SimpleFooter extends TextView {
	private static final String[] TEXTS = {"上拉加载更多", "松开加载", "正在加载..."};

	public SimpleFooter(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setState(SpringView.STATE_PULL);
	}

	void setState(int state) {
		setText(TEXTS[state]);
	}
}
