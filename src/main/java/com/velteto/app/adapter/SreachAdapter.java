/*
 * Shows a list of games through HomeGameHolder rows. Each row takes a recycled holder from the
 * view tag or builds a new one, then binds the game at that position with the activity. Each newly
 * built holder is also appended to mHolders.
 */
package com.velteto.app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velteto.app.holder.HomeGameHolder;
import com.velteto.bean.AppInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

//游戏界面的游戏图标
public class SreachAdapter extends BaseAdapter {
	/**
	 * Grows by one for each holder built and is never cleared.
	 */
	private List<HomeGameHolder> mHolders = new LinkedList<HomeGameHolder>();
	private List<AppInfo> gamelist = new ArrayList<AppInfo>();
	private final Activity act;

	public SreachAdapter(Activity activity) {
		act = activity;

	}

	@Override
	public int getCount() {
		return gamelist.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HomeGameHolder holder;

		if (convertView == null) {
			holder = new HomeGameHolder();
			mHolders.add(holder);

		} else {
			holder = (HomeGameHolder) convertView.getTag();

		}

		AppInfo giftBean = gamelist.get(position);
		holder.setData(giftBean, position, act);
		return holder.getContentView();
	}

	public void setList(List<AppInfo> list) {
		// The caller's list is kept by reference and must not be null, since getCount calls size
		// on it.
		gamelist = list;
		notifyDataSetChanged();

	}

	public List<AppInfo> getList() {
		return gamelist;
	}

}
