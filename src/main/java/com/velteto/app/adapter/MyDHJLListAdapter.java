/*
 * Feeds a ListView with JiFenBean records, drawing each row through a JiFenSYHandler. A holder is
 * reused from the recycled view's tag or made new when there is none. setList swaps in the
 * caller's list and refreshes the list, and getList returns that same list object.
 */
package com.velteto.app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velteto.app.holder.JiFenSYHandler;
import com.velteto.bean.JiFenBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换记录列表，每行与积分使用记录相同（JiFenSYHandler）
 */
public class MyDHJLListAdapter extends BaseAdapter {
    /**
     * Starts empty, so the list shows no rows before setList.
     */
    private List<JiFenBean> list = new ArrayList<JiFenBean>();
    private final Activity con;

    public MyDHJLListAdapter(Activity con) {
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
        JiFenSYHandler holder;
        if (convertView == null) {
            holder = new JiFenSYHandler();
        } else {
            holder = (JiFenSYHandler) convertView.getTag();
        }
        holder.setData(list.get(position), position, con);
        return holder.getContentView();
    }

    public void setList(List<JiFenBean> data) {
        list = data;
        notifyDataSetChanged();
    }

    public List<JiFenBean> getList() {
        // This is the object last passed to setList, so the caller and the adapter share it.
        return list;
    }
}
