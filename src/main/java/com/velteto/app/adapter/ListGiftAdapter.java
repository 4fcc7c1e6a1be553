/*
 * Feeds a ListView with GiftInfo rows, one GiftHolder per row. A recycled view's tag supplies its
 * existing holder, and a new holder is built only when convertView is null. Each call hands the
 * row's item, position and activity to the holder and returns its view.
 */
package com.velteto.app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velteto.app.holder.GiftHolder;
import com.velteto.bean.GiftInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 按游戏分组的礼包列表，每行一个 GiftHolder
 */
public class ListGiftAdapter extends BaseAdapter {
    private List<GiftInfo> list = new ArrayList<>();
    private final Activity con;

    public ListGiftAdapter(Activity con) {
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
        GiftHolder holder;
        if (convertView == null) {
            holder = new GiftHolder();
        } else {
            holder = (GiftHolder) convertView.getTag();
        }
        holder.setData(list.get(position), position, con);
        return holder.getContentView();
    }

    public void setList(List<GiftInfo> data) {
        // Stores the given list by reference and asks the list view to re-query count and rows.
        list = data;
        notifyDataSetChanged();
    }
}
