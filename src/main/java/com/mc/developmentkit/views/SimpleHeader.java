/*
 * Centred TextView whose text is picked from three strings by SpringView's state index.
 */
package com.mc.developmentkit.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * SpringView 的下拉头：一行提示文字。SimpleFooter 是换了提示文字的同一种 View，头部、尾部可以互换
 */
public class SimpleHeader extends TextView {
	private final String[] texts;

	public SimpleHeader(Context context) {
		this(context, new String[]{"下拉刷新", "松开刷新", "正在刷新..."});
	}

	SimpleHeader(Context context, String[] texts) {
		super(context);
		this.texts = texts;
		setGravity(Gravity.CENTER);
		// setState indexes the array directly, so state must be 0, 1 or 2; it starts at
		// STATE_PULL.
		setState(SpringView.STATE_PULL);
	}

	void setState(int state) {
		setText(texts[state]);
	}
}
