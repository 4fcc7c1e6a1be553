/*
 * Feeds GameFenleiBean rows to an AdapterView through GameFenHolder, which receives each bean with
 * its position and the activity. setList replaces the backing list and refreshes the view.
 */
package com.velteto.app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velteto.app.holder.GameFenHolder;
import com.velteto.bean.GameFenleiBean;

import java.util.ArrayList;
import java.util.List;

public class ClassificationAdapter extends BaseAdapter {
    /**
     * Public backing list read by getCount and getView; setList replaces it, and it must not be
     * null.
     */
    public List<GameFenleiBean> list = new ArrayList<>();
    private final Activity con;

    public ClassificationAdapter(Activity con) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses the holder stored in a recycled view's tag, or makes a new GameFenHolder when no
        // view is offered.
        GameFenHolder holder = null;
        if (convertView == null) {
            holder = new GameFenHolder();
        } else {
            holder = (GameFenHolder) convertView.getTag();
        }
        GameFenleiBean bean = list.get(position);
        holder.setData(bean,position,con);
        return holder.getContentView();
    }

    public void setList(List<GameFenleiBean> data){
        // Assigns the caller's list directly and calls notifyDataSetChanged so the view re-queries
        // its rows.
        list = data;
        notifyDataSetChanged();
    }

    public List<GameFenleiBean> getList(){
        return list;
    }

}
