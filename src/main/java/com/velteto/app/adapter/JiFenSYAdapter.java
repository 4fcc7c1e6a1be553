/*
 * Lists JiFenBean entries through JiFenSYHandler rows. Each call to getView makes or recovers a
 * handler and binds the entry at that position. getItem gives null and getItemId gives 0 for every
 * row, so callers read row data from the public list or getList.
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

public class JiFenSYAdapter extends BaseAdapter {
    /**
     * Public and starts empty, so getCount is 0 until setList supplies entries or a caller fills
     * it directly.
     */
    public List<JiFenBean> list = new ArrayList<JiFenBean>();
    private final Activity con;

    public JiFenSYAdapter(Activity con) {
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
        JiFenSYHandler handler;
        // A null view gets a new handler. A recycled one must carry its JiFenSYHandler as its tag,
        // or the cast fails.
        if (v == null) {
            handler = new JiFenSYHandler();
        } else {
            handler = (JiFenSYHandler) v.getTag();
        }
        JiFenBean info = list.get(position);
        handler.setData(info, position, con);

        return handler.getContentView();
    }

    /**
     * Replaces the list by reference and calls notifyDataSetChanged so visible rows are rebound
     * from the new entries.
     */
    public void setList(List<JiFenBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    public List<JiFenBean> getList() {
        return list;
    }
}
