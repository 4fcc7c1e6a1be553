/*
 * Lists AppInfo entries through MyshouHolder rows, creating a holder for a new row view or reading
 * it back from a recycled view's tag, then binding the entry at that position. getItem returns
 * null and getItemId returns 0 for every row, so row data is reached only through the public list
 * or getList.
 */
package com.velteto.app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velteto.app.holder.MyshouHolder;
import com.velteto.bean.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionListAdapter extends BaseAdapter {
    /**
     * Public and starts empty; it is replaced by setList or can be changed directly by code
     * holding the adapter.
     */
    public List<AppInfo> list = new ArrayList<AppInfo>();
    private final Activity con;


    public MyCollectionListAdapter(Activity con) {
        this.con = con;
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
    public View getView(int position, View v, ViewGroup parent) {
        MyshouHolder handler;
        // With no view to recycle, a new holder is built. Otherwise the tag must be the
        // MyshouHolder that built the view.
        if (v == null) {
            handler = new MyshouHolder();
        } else {
            handler = (MyshouHolder) v.getTag();
        }

        AppInfo info = list.get(position);
        handler.setData(info, position, con);

        return handler.getContentView();
    }

    /**
     * Keeps the caller's list by reference and redraws; a null list makes getCount throw.
     */
    public void setList(List<AppInfo> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    public List<AppInfo> getList() {
        return list;
    }
}
