/*
 * Shows FullCouponBean entries in a RecyclerView. It reuses FullCouponAdapter's CouponHolder and
 * the item_full_coupon layout, then overwrites each row's button text with one fixed label, so
 * every row reads as no longer usable.
 */
package com.velteto.app.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velteto.app.R;
import com.velteto.bean.FullCouponBean;

import java.util.ArrayList;

/**
 * 已失效的代金券
 */
public class FullCouponIncalidAdapter extends RecyclerView.Adapter<FullCouponAdapter.CouponHolder> {

    private final ArrayList<FullCouponBean> list;
    private final Activity activity;

    public FullCouponIncalidAdapter(ArrayList<FullCouponBean> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public FullCouponAdapter.CouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FullCouponAdapter.CouponHolder(
                LayoutInflater.from(activity).inflate(R.layout.item_full_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(FullCouponAdapter.CouponHolder holder, int position) {
        holder.bind(list.get(position));
        // This runs after bind, so the fixed label wins over any button text that bind sets.
        holder.btn.setText("已过期");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
