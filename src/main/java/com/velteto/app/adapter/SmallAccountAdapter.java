/*
 * Lists small-account entries, binding each through a SmallAccountHolder that is recycled via the
 * view tag. Besides the entry, the position and the activity, each holder is given the total list
 * size before binding and the id stored by setId after it.
 */
package com.velteto.app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velteto.app.holder.SmallAccountHolder;
import com.weldatra.paysdk.entity.SmallAccountEntity;

import java.util.ArrayList;
import java.util.List;

public class SmallAccountAdapter extends BaseAdapter {
    private Activity activity; // 获得当前的Activity
    private List<SmallAccountEntity> listData = new ArrayList<>();// 构建空的List列表
    /**
     * Set through setId and handed to every row as it binds. If it is set after the list draws,
     * rows already shown keep a null id until they are bound again.
     */
    private String id;

    public SmallAccountAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setListData(List<SmallAccountEntity> listData) {
        // A null list is accepted here, and getCount then reports zero rows.
        this.listData = listData;
        notifyDataSetChanged();
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int getCount() {
        return listData == null ? 0 : listData.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        SmallAccountHolder mSmallAccountHolder = null;
        if (convertView == null) {
            mSmallAccountHolder = new SmallAccountHolder();
        } else {
            mSmallAccountHolder = (SmallAccountHolder) convertView.getTag();
        }
        // Every row learns the total size first; with four entries each row is told 4.
        mSmallAccountHolder.setSize(listData.size());
        SmallAccountEntity sae = listData.get(position);
        mSmallAccountHolder.setData(sae, position, activity);

        // The id is given after setData on each bind, so a later setId reaches only rows bound
        // afterwards.
        mSmallAccountHolder.setId(id);
        return mSmallAccountHolder.getContentView();
    }
}
