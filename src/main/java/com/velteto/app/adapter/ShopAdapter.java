/*
 * Fills a grid of ShopBean items, one ShopHolder per cell. New holders tag their own view so a
 * recycled cell can return its holder. setList shows a private copy of the caller's data.
 */
package com.velteto.app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velteto.app.holder.ShopHolder;
import com.velteto.bean.ShopBean;

import java.util.ArrayList;

/**
 * 积分商城商品格子，每格一个 ShopHolder
 */
public class ShopAdapter extends BaseAdapter {
    private ArrayList<ShopBean> list = new ArrayList<ShopBean>();
    private final Activity con;

    public ShopAdapter(Activity con) {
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
        ShopHolder holder;
        if (convertView == null) {
            holder = new ShopHolder();
            // ShopHolder 自己不设 tag，这里补上，复用时才取得回来
            holder.getContentView().setTag(holder);
        } else {
            // Only works because the tag was set when this view was first created in the branch
            // above.
            holder = (ShopHolder) convertView.getTag();
        }
        holder.setData(list.get(position), position, con);
        return holder.getContentView();
    }

    /**
     * 拷贝一份再显示：调用方刷新前会先清空自己的列表
     */
    public void setList(ArrayList<ShopBean> data) {
        // For example, if the caller passes its list of 6 items and then clears it, getCount still
        // returns 6 from this copy.
        list = new ArrayList<ShopBean>(data);
        notifyDataSetChanged();
    }

    public ArrayList<ShopBean> getList() {
        // Returns the internal copy, not the list passed to setList, so edits to it change what
        // getCount and getView read.
        return list;
    }
}
