/*
 * Shows AppInfo rows with HomeGameHolder and doubles as a DownloadObserver. getView remembers each
 * holder it creates in mHolders. A download change arrives through onDownloadStateChanged and is
 * handed to every remembered holder's Refresh. start adds this adapter to the DownloadManager
 * singleton's observers and delete removes it, so callers pair them to begin and end updates.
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

public class FenGameAdapter extends BaseAdapter implements DownloadObserver {
    /**
     * Each holder getView has created, in creation order; recycled rows reuse holders already
     * listed.
     */
    private List<HomeGameHolder> mHolders = new LinkedList<>();
    private List<AppInfo> giftBeanList = new ArrayList<>();


    private Activity context;


    /**
     * Only stores the list, without notifying the view; setList also triggers a redraw.
     */
    public void setData(List<AppInfo> giftBeanList) {
        this.giftBeanList = giftBeanList;
    }

    public FenGameAdapter(Activity context) {
        this.context = context;
    }


    @Override
    public int getCount() {
        return giftBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return giftBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the row position as its id, so row 2 has id 2.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        HomeGameHolder holder;

        if (view == null) {
            holder = new HomeGameHolder();
            // Recorded once at creation so download updates can reach it later, even after its
            // view is recycled.
            mHolders.add(holder);
        } else {
            holder = (HomeGameHolder) view.getTag();
        }
        AppInfo giftBean = giftBeanList.get(i);
        holder.setData(giftBean, i, context);


        return holder.getContentView();
    }

    @Override
    public void onDownloadStateChanged(DownloadManager manager, AppInfo info) {
        ListIterator<HomeGameHolder> holderIterator = mHolders.listIterator();
        while (holderIterator.hasNext()) {
            HomeGameHolder holder = holderIterator.next();
            Log.e("Adapter里是否调用了Holder的刷新", "true");
            holder.Refresh(info);
        }

    }

    public void setList(List<AppInfo> data){
        // Stores the given list and calls notifyDataSetChanged so the view re-reads it.
        giftBeanList = data;
        notifyDataSetChanged();

    }
    public List<AppInfo> getList(){
        return giftBeanList;

    }
    public void start() {
        //让DownloadManager在数据发生改变的时候通知我们
        DownloadManager.getInstance().addObserver(this);
    }
    public void delete() {
        // Unregisters from DownloadManager so no further change callbacks reach these holders.
        DownloadManager.getInstance().deleteObserver(this);
    }

    /**
     * Calls checkInstall() on every holder ever created, including ones whose rows are off screen.
     */
    public  void State(){
        ListIterator<HomeGameHolder> holderIterator = mHolders.listIterator();
        while (holderIterator.hasNext()) {
            HomeGameHolder holder = holderIterator.next();
            holder.checkInstall();
        }

    }
}
