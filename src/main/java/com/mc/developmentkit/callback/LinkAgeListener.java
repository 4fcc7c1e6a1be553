/*
 * Callback receiving the chosen dropdown item's name and its id.
 */
package com.mc.developmentkit.callback;

/**
 * 联动选择框的选中回调
 */
public interface LinkAgeListener {
	void checkedResult(String name, int id);
}
