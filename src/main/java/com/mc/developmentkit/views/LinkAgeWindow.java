/*
 * Builds a new dropdown list of LinkAgeInfo names on each showPop call and shows it under an
 * anchor view. Tapping a row dismisses the popup and passes that item's name and id to the
 * listener. The most recent PopupWindow is kept in a public field so callers can dismiss it.
 */
package com.mc.developmentkit.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.mc.developmentkit.bean.LinkAgeInfo;
import com.mc.developmentkit.callback.LinkAgeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉选择框：在 anchor 下面弹出名字列表，选中后回调名字和 id
 */
public class LinkAgeWindow {
	public PopupWindow popupWindow;
	private final Context context;

	public LinkAgeWindow(Context context) {
		this.context = context;
	}

	/**
	 * @param focusable 弹窗是否获取焦点
	 */
	public void showPop(int width, int height, View anchor, final List<LinkAgeInfo> infos,
						final LinkAgeListener listener, boolean focusable) {
		// Row positions match list indices, which lets the click handler find the same LinkAgeInfo
		// by position.
		List<String> names = new ArrayList<String>();
		for (LinkAgeInfo info : infos) {
			names.add(info.name);
		}
		ListView listView = new ListView(context);
		listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, names));
		popupWindow = new PopupWindow(listView, width, height, focusable);
		// Outside-touch dismissal needs a background drawable on older platforms, hence the white
		// one.
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		popupWindow.setOutsideTouchable(true);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Dismissed before the callback runs, so the listener can open another popup
				// without the old one still showing.
				popupWindow.dismiss();
				LinkAgeInfo info = infos.get(position);
				listener.checkedResult(info.name, info.id);
			}
		});
		popupWindow.showAsDropDown(anchor);
	}
}
