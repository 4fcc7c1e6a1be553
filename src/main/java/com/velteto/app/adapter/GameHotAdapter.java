/*
 * Feeds a list of AppInfo entries to a list view, one HotGameHolder per row view, and can register
 * itself with the DownloadManager singleton for download state callbacks. getView either builds a
 * new holder or reuses the one tagged on a recycled view, then binds the entry at that position.
 * Every newly built holder is also kept in mHolders, so a callback can walk all holders at once.
 * Each start() should be matched by a delete() so the singleton stops calling back once the screen
 * is gone.
 */
package com.velteto.app.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velteto.app.holder.HotGameHolder;
import com.velteto.app.manager.DownloadManager;
import com.velteto.app.manager.DownloadObserver;
import com.velteto.bean.AppInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class GameHotAdapter extends BaseAdapter implements DownloadObserver {

    /**
     * Every holder getView has built, in creation order. Entries are added only when a new row
     * view is made and are never removed here, so the size equals the number of row views ever
     * inflated.
     */
    private List<HotGameHolder> mHolders = new LinkedList<HotGameHolder>();
    private List<AppInfo> gameInfo = new ArrayList<AppInfo>();
    private Activity context;

    public GameHotAdapter(Activity context) {
        this.context = context;
    }


    /**
     * Stores the caller's list by reference and does not notify the view, so use setList when the
     * list is already on screen. A null list makes getCount throw.
     */
    public void setData(List<AppInfo> gameInfo) {
        this.gameInfo = gameInfo;
    }

    @Override
    public int getCount() {
        return gameInfo.size();
    }

    @Override
    public Object getItem(int position) {
        return gameInfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HotGameHolder holder = null;
        // A null convertView means there is no view to recycle, so a fresh holder is built and
        // recorded. Otherwise the cast expects the recycled view's tag to be the HotGameHolder
        // that built it.
        if (convertView == null) {
            holder = new HotGameHolder();
            mHolders.add(holder);
        } else holder = (HotGameHolder) convertView.getTag();

        AppInfo giftBean = gameInfo.get(position);
        // Binding runs on every call, new or recycled, so a reused holder is overwritten with the
        // entry for this position.
        holder.setData(giftBean, position, context);

        return holder.getContentView();
    }


    @Override
    public void onDownloadStateChanged(DownloadManager manager, AppInfo info) {

        ListIterator<HotGameHolder> iterator = mHolders.listIterator();
        while (iterator.hasNext()) {
            HotGameHolder holder = iterator.next();
            Log.e("Adapter里是否调用了Holder的刷新", "true");
        }

    }

    /**
     * Swaps in the new list by reference, then notifyDataSetChanged makes the list view re-read
     * getCount and rebind its visible rows.
     */
    public void setList(List<AppInfo> data) {
        gameInfo = data;
        this.notifyDataSetChanged();
    }

    public List<AppInfo> getList() {
        return gameInfo;
    }

    /**
     * 开始观察下载信息
     */
    public void start() {
        // Registers with the shared DownloadManager instance; undo it with delete() when the
        // adapter is no longer shown.
        DownloadManager.getInstance().addObserver(this);
    }

    /**
     * 删除观察类
     */
    public void delete() {
        DownloadManager.getInstance().deleteObserver(this);
    }

    public void State() {

        ListIterator<HotGameHolder> iterator = mHolders.listIterator();
        while (iterator.hasNext()) {
            HotGameHolder holder = iterator.next();
        }

    }
}
