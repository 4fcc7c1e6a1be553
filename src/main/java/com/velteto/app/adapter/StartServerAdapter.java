/*
 * Lists server-opening game entries and keeps their rows in step with downloads. Each new
 * StartJJkfHolder goes into mHolders, onDownloadStateChanged forwards every change to all of them,
 * and State asks each to recheck its install status. start and delete add and remove this adapter
 * as an observer of the shared DownloadManager. setList does not call State, so any install
 * recheck after new data is up to the caller.
 */
package com.velteto.app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velteto.app.holder.StartJJkfHolder;
import com.velteto.app.manager.DownloadManager;
import com.velteto.app.manager.DownloadObserver;
import com.velteto.bean.AppInfo;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

// 开服的adapter
public class StartServerAdapter extends BaseAdapter implements DownloadObserver {
	/**
	 * Starts null. getCount treats null as zero rows, but getItem and getView need a list set
	 * first.
	 */
	public List<AppInfo> list;
	private final Activity con;

	private List<StartJJkfHolder> mHolders = new LinkedList<StartJJkfHolder>();

	public StartServerAdapter(Activity activity) {
		con = activity;
	}

	@Override
	public int getCount() {

		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {

		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StartJJkfHolder holder = null;
		if (convertView == null) {
			holder = new StartJJkfHolder();
			// Every holder built is kept so that download changes and install checks reach it
			// later.
			mHolders.add(holder);
		} else {
			holder = (StartJJkfHolder) convertView.getTag();
		}
		AppInfo appInfo = list.get(position);
		holder.setData(appInfo, position, con);
		return holder.getContentView();

	}

	public void setList(List<AppInfo> data) {
		list = data;
		notifyDataSetChanged();
		
	}

	public List<AppInfo> getList() {
		return list;
	}

	public void onDownloadStateChanged(DownloadManager manager, AppInfo info) {
		ListIterator<StartJJkfHolder> iterator = mHolders.listIterator();
		while (iterator.hasNext()) {
			StartJJkfHolder holder = iterator.next();
			// Each holder receives every change, whatever entry it currently shows.
			holder.Refresh(info);
		}
	}

	
	public void start() {
		DownloadManager.getInstance().addObserver(this);
		 	}

		public void delete() {
			// Pairs with start; after this call, download changes no longer reach this adapter's
			// rows through it.
			DownloadManager.getInstance().deleteObserver(this);
		}
		
		public void State() {
			ListIterator<StartJJkfHolder> iterator = mHolders.listIterator();
			while (iterator.hasNext()) {
				StartJJkfHolder holder =  iterator.next();
				holder.checkInstall();
			}
		}
}
