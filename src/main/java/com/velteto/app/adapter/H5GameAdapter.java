/*
 * Backs a list view with AppInfo entries shown through H5GameHolder rows. It builds a holder for
 * each new row view and reuses the tagged holder of a recycled one, then binds the entry at that
 * position. setData replaces the list silently, while setList also triggers a redraw.
 */
package com.velteto.app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velteto.app.holder.H5GameHolder;
import com.velteto.bean.AppInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class H5GameAdapter extends BaseAdapter {

    private List<H5GameHolder> mHolders = new LinkedList<H5GameHolder>();
    private List<AppInfo> giftBeanList = new ArrayList<AppInfo>();
    private Activity context;

    public H5GameAdapter(Activity context) {
        this.context = context;
    }


    /**
     * Unlike setList, this skips notifyDataSetChanged, so it suits filling the adapter before it
     * is attached. A null list makes getCount throw.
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
        H5GameHolder holder = null;
        // New holders are also appended to mHolders. A recycled view's tag is cast back to the
        // H5GameHolder that built it.
        if (convertView == null) {
            holder = new H5GameHolder();
            mHolders.add(holder);
        } else holder = (H5GameHolder) convertView.getTag();

        AppInfo giftBean = giftBeanList.get(position);
        holder.setData(giftBean, position, context);

        return holder.getContentView();
    }

    public void setList(List<AppInfo> data) {
        // Keeps the caller's list itself, not a copy, so later changes to that list show up after
        // the next notify.
        giftBeanList = data;
        this.notifyDataSetChanged();
    }

    public List<AppInfo> getList() {
        return giftBeanList;
    }

}
