/*
 * Shows AppInfo entries through HomeGameHolder rows and can register with the DownloadManager
 * singleton to receive download state callbacks. getView builds a holder for each new row view,
 * records it in mHolders, or reuses the holder tagged on a recycled view, and then binds the entry
 * at that position. setData replaces the list without a redraw, while setList also notifies the
 * view. Each start() should be followed by a delete() once the list is no longer shown.
 */
package com.velteto.app.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velteto.app.holder.HomeGameHolder;
import com.velteto.app.manager.DownloadManager;
import com.velteto.app.manager.DownloadObserver;
import com.velteto.bean.AppInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class MyGameListAdapter extends BaseAdapter implements DownloadObserver {

    /**
     * Every holder getView has created, in creation order. It grows by one per new row view and is
     * not trimmed here.
     */
    private List<HomeGameHolder> mHolders = new LinkedList<HomeGameHolder>();
    /**
     * Starts empty, so getCount is 0 until data arrives. A null passed to setData or setList makes
     * it throw.
     */
    private List<AppInfo> giftBeanList = new ArrayList<AppInfo>();
    private Activity context;

    public MyGameListAdapter(Activity context) {
        this.context = context;
    }


    /**
     * Does not call notifyDataSetChanged, so use it before the adapter is attached or follow it
     * with a notify.
     */
    public void setData(List<AppInfo> giftBeanList) {
        this.giftBeanList = giftBeanList;
    }

    @Override
    public int getCount() {
        return giftBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return giftBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeGameHolder holder = null;
        // A new holder is recorded in mHolders. A recycled view's tag is cast back to the
        // HomeGameHolder that built it.
        if (convertView == null) {
            holder = new HomeGameHolder();
            mHolders.add(holder);
        } else holder = (HomeGameHolder) convertView.getTag();

        AppInfo giftBean = giftBeanList.get(position);
        // Runs for new and recycled holders alike, so a reused holder always shows the entry for
        // this position.
        holder.setData(giftBean, position, context);

        return holder.getContentView();
    }


    @Override
    public void onDownloadStateChanged(DownloadManager manager, AppInfo info) {

        ListIterator<HomeGameHolder> iterator = mHolders.listIterator();
        while (iterator.hasNext()) {
            HomeGameHolder holder = iterator.next();
            Log.e("Adapter里是否调用了Holder的刷新", "true");
        }

    }

    public void setList(List<AppInfo> data) {
        // Stores the caller's list by reference, then notifyDataSetChanged rebinds the visible
        // rows.
        giftBeanList = data;
        this.notifyDataSetChanged();
    }

    public List<AppInfo> getList() {
        return giftBeanList;
    }

    /**
     * 开始观察下载信息
     */
    public void start() {
        // Registers with the shared DownloadManager instance; delete() removes the same
        // registration.
        DownloadManager.getInstance().addObserver(this);
    }

    /**
     * 删除观察类
     */
    public void delete() {
        DownloadManager.getInstance().deleteObserver(this);
    }

    public void State() {

        ListIterator<HomeGameHolder> iterator = mHolders.listIterator();
        while (iterator.hasNext()) {
            HomeGameHolder holder = iterator.next();
        }

    }


}
