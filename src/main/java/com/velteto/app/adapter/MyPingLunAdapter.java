/*
 * Shows a list of comment entries with one MyPinglunHolder per row. getView builds a new holder
 * when nothing is recycled, or takes it back from the recycled view's tag. It then binds the entry
 * at that position together with the activity and returns the holder's view. setList swaps the
 * whole list and redraws.
 */
package com.velteto.app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velteto.app.holder.MyPinglunHolder;
import com.velteto.bean.PinglunBean;

import java.util.ArrayList;
import java.util.List;

public class MyPingLunAdapter extends BaseAdapter {
	public List<PinglunBean> list = new ArrayList<PinglunBean>();
	private final Activity con;

	public MyPingLunAdapter(Activity activity) {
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
		MyPinglunHolder holder = null;
		if (convertView == null) {
			holder = new MyPinglunHolder();
		} else {
			// The cast expects each recycled view to carry its holder as the tag.
			holder = (MyPinglunHolder) convertView.getTag();
		}
		PinglunBean pinglunBean = list.get(position);
		holder.setData(pinglunBean,position,con);

		return holder.getContentView();

	}

	public void setList(List<PinglunBean> data) {
		// The caller's list is kept by reference, so later changes to it appear on the next
		// redraw.
		list = data;
		notifyDataSetChanged();
	}

	public List<PinglunBean> getList() {
		return list;
	}

}
