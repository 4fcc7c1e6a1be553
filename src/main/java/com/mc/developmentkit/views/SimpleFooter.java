/*
 * Footer form of SimpleHeader that shows load-more text for the pull, ready and working states.
 */
package com.mc.developmentkit.views;

import android.content.Context;

/**
 * SpringView 的上拉尾：一行提示文字
 */
public class SimpleFooter extends SimpleHeader {

	public SimpleFooter(Context context) {
		super(context, new String[]{"上拉加载更多", "松开加载", "正在加载..."});
	}
}
