/*
 * Shows discount game entries with one DiscountHolder per row. Each row reuses the holder kept in
 * a recycled view's tag or builds a new one, then binds the entry at that position with the
 * activity. setList swaps the list by reference and redraws.
 */
package com.velteto.app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velteto.app.holder.DiscountHolder;
import com.velteto.bean.AppInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ZheKouListAdapter extends BaseAdapter {
	/**
	 * Every holder built is appended here and kept; nothing removes or reads them back in this
	 * class.
	 */
	private List<DiscountHolder> mHolders = new LinkedList<DiscountHolder>();
	/**
	 * Public and replaced by setList; it must not be null, since getCount calls size on it
	 * directly.
	 */
	public List<AppInfo> list = new ArrayList<AppInfo>();
	private final Activity con;

	public ZheKouListAdapter(Activity activity) {
		con = activity;
	}

	@Override
	public int getCount() {
		return list.size();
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
		DiscountHolder holder = null;
		if (convertView == null) {
			holder = new DiscountHolder();
			mHolders.add(holder);
		} else {
			// The cast expects each recycled view to carry its DiscountHolder as the tag.
			holder = (DiscountHolder) convertView.getTag();
		}
		AppInfo giftBean = list.get(position);
		holder.setData(giftBean, position,con);

		return holder.getContentView();

	}

	public void setList(List<AppInfo> data) {
		list = data;
		notifyDataSetChanged();
	}

	public List<AppInfo> getList() {
		return list;
	}
}
