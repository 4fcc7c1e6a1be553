/*
 * Shows a list of sign-in entries with one SignHolder per row. A new holder is built when no view
 * is recycled, and otherwise recovered from the view's tag. It is then given the entry at that
 * position and the activity. setList replaces the list by reference and redraws.
 */
package com.velteto.app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velteto.app.holder.SignHolder;
import com.velteto.bean.SignBean;

import java.util.ArrayList;
import java.util.List;

// 签到的adapter
public class SignAdapter extends BaseAdapter {
	/**
	 * Public and replaced by setList; it must not be null, since getCount calls size on it
	 * directly.
	 */
	public List<SignBean> list = new ArrayList<SignBean>();
	private final Activity con;

	public SignAdapter(Activity activity) {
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
		SignHolder holder = null;
		if (convertView == null) {
			holder = new SignHolder();
		} else {
			// The cast expects each recycled view to carry its SignHolder as the tag.
			holder = (SignHolder) convertView.getTag();
		}
		SignBean signBean = list.get(position);
		holder.setData(signBean, position, con);

		return holder.getContentView();

	}

	public void setList(List<SignBean> data) {
		list = data;
		notifyDataSetChanged();
	}

	public List<SignBean> getList() {
		return list;
	}
}
