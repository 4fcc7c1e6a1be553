/*
 * Lists ranking entries from the fourth one onward, and keeps the row holders in step with
 * download changes. Each newly built holder is added to mHolders. onDownloadStateChanged passes
 * every change to all of them, and State asks each to recheck its install status. start and delete
 * add and remove this adapter as an observer of the shared DownloadManager, so a caller pairs
 * them.
 */
package com.velteto.app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velteto.app.holder.PaihangHolder;
import com.velteto.app.manager.DownloadManager;
import com.velteto.app.manager.DownloadObserver;
import com.velteto.bean.AppInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

//榜单的adapter
public class PaiHangGameAdapter extends BaseAdapter implements DownloadObserver {
	private List<AppInfo> giftBeanList = new ArrayList<AppInfo>();
	private Activity context;
	/**
	 * Holds every holder ever created, including those of rows now offscreen, since nothing
	 * removes them.
	 */
	private List<PaihangHolder> mHolders = new LinkedList<PaihangHolder>();

	public PaiHangGameAdapter(Activity context) {
		this.context = context;
	}

	/**
	 * Unlike setList, this does not notify the list, so rows change only on the next redraw.
	 */
	public void setData(List<AppInfo> giftBeanList) {

		this.giftBeanList = giftBeanList;
	}

	@Override
	public int getCount() {

		// Example: 10 entries give 7 rows, and row 0 shows entry 3. Three or fewer entries give no
		// rows at all.
		return giftBeanList.size() <= 3 ? 0 : giftBeanList.size() - 3;

	}

	@Override
	public Object getItem(int position) {

		// Same offset of three as getView, so it returns the entry the row shows.
		return giftBeanList.get(position + 3);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PaihangHolder holder = null;
		if (convertView == null) {
			holder = new PaihangHolder();
			mHolders.add(holder);
		} else {
			holder = (PaihangHolder) convertView.getTag();
		}
		// 前三名不在列表中显示
		AppInfo giftBean = giftBeanList.get(position + 3);

		// The holder receives the row position, not the list index, so row 0 is told 0 while it
		// shows entry 3.
		holder.setData(giftBean, position, context);
		return holder.getContentView();
	}

	public void onDownloadStateChanged(DownloadManager manager, AppInfo info) {

		ListIterator<PaihangHolder> iterator = mHolders.listIterator();
		while (iterator.hasNext()) {
			PaihangHolder holder = iterator.next();
			// Each holder receives every change, whatever entry it currently shows.
			holder.Refresh(info);
		}
	}

	public void setList(List<AppInfo> data) {
		giftBeanList = data;
		notifyDataSetChanged();
		// Install status is rechecked on all existing holders right after the new list is drawn.
		State();

	}

	public List<AppInfo> getList() {
		return giftBeanList;
	}

	public void start() {
		DownloadManager.getInstance().addObserver(this);
		 
	}

	public void delete() {
		DownloadManager.getInstance().deleteObserver(this);
	
	}

	
	public void State() {
		ListIterator<PaihangHolder> iterator = mHolders.listIterator();
		while (iterator.hasNext()) {
			PaihangHolder holder = iterator.next();
		holder.checkInstall();
			
		}
	}
}
