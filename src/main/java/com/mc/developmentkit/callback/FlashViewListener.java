/*
 * Callback carrying the zero-based index of the tapped carousel page.
 */
package com.mc.developmentkit.callback;

/**
 * 轮播图点击回调
 */
public interface FlashViewListener {
	void onClick(int position);
}
