/*
 * Supplies AddressBean rows to an AdapterView, building each row through an AddressHolder that
 * receives the bean, its position and the activity. setList swaps in a new list and triggers a
 * redraw.
 */
package com.velteto.app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velteto.app.holder.AddressHolder;
import com.velteto.bean.AddressBean;

import java.util.ArrayList;
import java.util.List;

public class AddresAdapter extends BaseAdapter {
    /**
     * Public and replaced wholesale by setList; getCount and getView read it, so it must not be
     * null.
     */
    public List<AddressBean> list = new ArrayList<AddressBean>();
    private final Activity con;

    public AddresAdapter(Activity con) {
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
        // Without a recycled view a new holder is made; otherwise the holder comes from the
        // recycled view's tag, which must hold an AddressHolder.
        AddressHolder holder = null;
        if (convertView == null) {
            holder = new AddressHolder();
        } else {
            holder = (AddressHolder) convertView.getTag();
        }
        AddressBean bean = list.get(position);
        holder.setData(bean,position,con);
        return holder.getContentView();
    }

    public void setList(List<AddressBean> data){
        // Stores the caller's list reference, then notifies so the view re-reads getCount and
        // getView.
        list = data;
        notifyDataSetChanged();
    }

    public List<AddressBean> getList(){
        return list;
    }


}
