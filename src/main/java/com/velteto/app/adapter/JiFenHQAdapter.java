/*
 * Lists JiFenBean entries through JiFenHQHandler rows, creating a handler for a new row view or
 * reading it back from a recycled view's tag, then rebinding it with the entry at that position.
 * getItem returns null and getItemId returns 0 for every row, so row data is reached only through
 * the public list field or getList.
 */
package com.velteto.app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velteto.app.holder.JiFenHQHandler;
import com.velteto.bean.JiFenBean;

import java.util.ArrayList;
import java.util.List;

public class JiFenHQAdapter extends BaseAdapter {
    /**
     * Public and starts empty; setList replaces it, and code holding the adapter can also read or
     * change it directly.
     */
    public List<JiFenBean> list = new ArrayList<JiFenBean>();
    private final Activity con;

    public JiFenHQAdapter(Activity con) {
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
        JiFenHQHandler handler;
        // With no view to recycle, a new handler is made. Otherwise the tag is cast back to the
        // JiFenHQHandler that built the view.
        if (v == null) {
            handler = new JiFenHQHandler();
        } else {
            handler = (JiFenHQHandler) v.getTag();
        }
        JiFenBean info = list.get(position);
        handler.setData(info, position, con);

        return handler.getContentView();
    }

    /**
     * Keeps the caller's list by reference and redraws; a null list makes getCount throw on the
     * next layout.
     */
    public void setList(List<JiFenBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    public List<JiFenBean> getList() {
        return list;
    }

}
