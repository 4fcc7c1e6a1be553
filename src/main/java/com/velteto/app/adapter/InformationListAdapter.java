/*
 * Feeds a ListView with InformationBean rows, one InformationHolder per row. When no recycled view
 * is given, getView makes a new holder; otherwise it reads the holder back from the recycled
 * view's tag. It then pushes the row's bean, position and activity into the holder and returns the
 * holder's view.
 */
package com.velteto.app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velteto.app.holder.InformationHolder;
import com.velteto.bean.InformationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯、公告、活动列表，每行一个 InformationHolder
 */
public class InformationListAdapter extends BaseAdapter {
    /**
     * Starts empty, so getCount returns 0 until setList is called.
     */
    private List<InformationBean> list = new ArrayList<>();
    private final Activity con;

    public InformationListAdapter(Activity con) {
        this.con = con;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InformationHolder holder;
        if (convertView == null) {
            holder = new InformationHolder();
        } else {
            holder = (InformationHolder) convertView.getTag();
        }
        holder.setData(list.get(position), position, con);
        return holder.getContentView();
    }

    public void setList(List<InformationBean> data) {
        // Keeps the caller's list itself, not a copy, so later changes to it appear after the next
        // notifyDataSetChanged.
        list = data;
        notifyDataSetChanged();
    }
}
