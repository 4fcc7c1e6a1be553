/*
 * Lists AppInfo rows through DiscountHolder, passing each bean, its position and the activity.
 * There are two setters: setData only stores the list, while setList stores it and notifies the
 * view.
 */
package com.velteto.app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velteto.app.holder.DiscountHolder;
import com.velteto.bean.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class DiscountListAdapter extends BaseAdapter {


    private List<AppInfo> giftBeanList = new ArrayList<>();


    private Activity context;


    /**
     * Replaces the list without notifying, so an attached view shows the change only after a later
     * notify or setList.
     */
    public void setData(List<AppInfo> giftBeanList) {
        this.giftBeanList = giftBeanList;
    }

    public DiscountListAdapter(Activity context) {
        this.context = context;
    }


    @Override
    public int getCount() {
        return giftBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the AppInfo at that index; unlike a null result, this lets callers read the
        // clicked row's bean.
        return giftBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so row 3 has id 3 and ids shift if the list changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        DiscountHolder holder;

        // Makes a new holder when nothing is recycled; otherwise takes the DiscountHolder from the
        // recycled view's tag.
        if (view == null) {
            holder = new DiscountHolder();

        } else {
            holder = (DiscountHolder) view.getTag();
        }
        AppInfo giftBean = giftBeanList.get(i);
        holder.setData(giftBean, i, context);


        return holder.getContentView();
    }
    public void setList(List<AppInfo> data){
        // Stores the caller's list and calls notifyDataSetChanged so the view re-reads its rows.
        giftBeanList = data;
        notifyDataSetChanged();

    }
    public List<AppInfo> getList(){
        return giftBeanList;

    }
}
