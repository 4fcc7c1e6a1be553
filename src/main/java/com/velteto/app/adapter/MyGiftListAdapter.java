/*
 * Lists GiftInfo entries through MyGiftHolder rows. getView builds a holder for a new row view and
 * adds it to mHolders, or reuses the holder tagged on a recycled view, then binds the gift at that
 * position. setData swaps the list without notifying the view, while setList also triggers a
 * redraw.
 */
package com.velteto.app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velteto.app.holder.MyGiftHolder;
import com.velteto.bean.GiftInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class MyGiftListAdapter extends BaseAdapter {

    /**
     * Every holder getView has built, one per inflated row view; entries are never removed here.
     */
    private List<MyGiftHolder> mHolders = new LinkedList<MyGiftHolder>();
    private List<GiftInfo> giftBeanList = new ArrayList<GiftInfo>();
    private Activity context;

    public MyGiftListAdapter(Activity context) {
        this.context = context;
    }


    /**
     * No notifyDataSetChanged here, so an attached list keeps showing old rows until something
     * else notifies it. A null list makes getCount throw.
     */
    public void setData(List<GiftInfo> giftBeanList) {
        this.giftBeanList = giftBeanList;
    }

    @Override
    public int getCount() {
        return giftBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return giftBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyGiftHolder holder = null;
        // With no view to recycle, a holder is created and recorded. Otherwise the tag is cast
        // back to the MyGiftHolder that built the view.
        if (convertView == null) {
            holder = new MyGiftHolder();
            mHolders.add(holder);
        } else holder = (MyGiftHolder) convertView.getTag();

        GiftInfo giftBean = giftBeanList.get(position);
        // Rebinding on every call makes a recycled holder show this position's gift rather than
        // its previous one.
        holder.setData(giftBean, position, context);

        return holder.getContentView();
    }

    /**
     * Replaces the list by reference and notifies, so getCount and the visible rows reflect the
     * new gifts.
     */
    public void setList(List<GiftInfo> data) {
        giftBeanList = data;
        this.notifyDataSetChanged();
    }

    public List<GiftInfo> getList() {
        return giftBeanList;
    }

    public void State() {

        ListIterator<MyGiftHolder> iterator = mHolders.listIterator();
        while (iterator.hasNext()) {
            MyGiftHolder holder = iterator.next();
        }

    }
}
