/*
 * Lists StartFuBean rows in an AdapterView, each rendered by a GameDetQufuHolder that gets the
 * bean, its position and the activity. setList replaces the data and asks the view to redraw.
 */
package com.velteto.app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velteto.app.holder.GameDetQufuHolder;
import com.velteto.bean.StartFuBean;

import java.util.ArrayList;
import java.util.List;

public class GameDetListQufuAdapter extends BaseAdapter {
    /**
     * Public list used by getCount and getView; setList replaces it, so it must not be set to
     * null.
     */
    public List<StartFuBean> list = new ArrayList<>();
    private final Activity con;

    public GameDetListQufuAdapter(Activity con) {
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
        // A recycled view must hold its GameDetQufuHolder as its tag; a null convertView leads to
        // a new holder.
        GameDetQufuHolder holder = null;
        if (convertView == null) {
            holder = new GameDetQufuHolder();
        } else {
            holder = (GameDetQufuHolder) convertView.getTag();
        }
        StartFuBean bean = list.get(position);
        holder.setData(bean,position,con);
        return holder.getContentView();
    }

    public void setList(List<StartFuBean> data){
        // Keeps the caller's list, not a copy, and notifies observers so the view re-queries its
        // rows.
        list = data;
        notifyDataSetChanged();
    }

    public List<StartFuBean> getList(){
        return list;
    }

}
