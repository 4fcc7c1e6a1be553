/*
 * Shows AppInfo entries through HomeGameHolder rows and passes download and install changes on to
 * every holder it has built. getView creates or reuses a holder and records new ones in mHolders.
 * After start() registers with the DownloadManager singleton, onDownloadStateChanged hands the
 * changed AppInfo to each recorded holder's Refresh, and State() asks each holder to run
 * checkInstall. Every holder receives every event, so matching an event to its own row is left to
 * the holder.
 */
package com.velteto.app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velteto.app.holder.HomeGameHolder;
import com.velteto.app.manager.DownloadManager;
import com.velteto.app.manager.DownloadObserver;
import com.velteto.bean.AppInfo;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class HomeGameAdapter extends BaseAdapter implements DownloadObserver {

    private List<HomeGameHolder> mHolders = new LinkedList<HomeGameHolder>();
    /**
     * Starts null rather than empty, and getCount reports zero rows until setData supplies a list.
     */
    private List<AppInfo> giftBeanList;
    private Activity context;

    public HomeGameAdapter(Activity context) {
        this.context = context;
    }


    public void setData(List<AppInfo> giftBeanList) {
        this.giftBeanList = giftBeanList;
    }

    @Override
    public int getCount() {
        // The null check lets the adapter be attached before any data arrives. getItem and getView
        // are not reached while the count is 0.
        return giftBeanList == null ? 0 : giftBeanList.size();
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
        // A new holder is recorded so that download events can reach it later. A recycled view's
        // tag is cast back to its HomeGameHolder.
        if (convertView == null) {
            holder = new HomeGameHolder();
            mHolders.add(holder);
        } else holder = (HomeGameHolder) convertView.getTag();

        AppInfo giftBean = giftBeanList.get(position);
        holder.setData(giftBean, position, context);

        return holder.getContentView();
    }


    /**
     * 主要实现刷新下载状态的操作
     */
    @Override
    public void onDownloadStateChanged(DownloadManager manager, AppInfo info) {

        //遍历Holder集合，确定Holder的对象刷新下载状态
        ListIterator<HomeGameHolder> iterator = mHolders.listIterator();
        // Visits every holder ever built, including ones whose views now show a different
        // position. Each recycled holder is the same object rebound to its current entry.
        while (iterator.hasNext()) {
            HomeGameHolder holder = iterator.next();
            holder.Refresh(info);
        }

    }


    /**
     * 开始观察下载信息
     */
    public void start() {
        // Must run before download events are delivered to this adapter; pair it with delete().
        DownloadManager.getInstance().addObserver(this);
    }

    /**
     * 删除观察类
     */
    public void delete() {
        DownloadManager.getInstance().deleteObserver(this);
    }

    /**
     * 更新Holder操作，有应用安装行为的
     */
    public void State() {

        // Covers the same holder list as download events, so rows that are off screen but kept for
        // recycling are checked too.
        ListIterator<HomeGameHolder> iterator = mHolders.listIterator();
        while (iterator.hasNext()) {
            HomeGameHolder holder = iterator.next();
            holder.checkInstall();
        }

    }

}
