/*
 * Fills a fixed nine-cell menu grid. getCount takes its size from the label array, and getView
 * inflates grid_item only when the list offers no recycled view. It then finds the text and image
 * views through BaseViewHolder and binds the label and icon at the same index.
 */
package com.velteto.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velteto.app.R;

public class MyGridAdapter extends BaseAdapter {
	/**
	 * Labels here and icons in imgs are paired by index, so both arrays must keep the same length
	 * and order; getCount reads only this one.
	 */
	public String[] img_text ={"绑币管理","账户充值","设置","我的游戏",
    		"我的收藏","我的代金券","我的礼包","我的评论","联系客服"};
	
	// 图片封装为一个数组
    public int[] imgs ={R.drawable.me_bangbi, R.drawable.my_pay,
        		R.drawable.my_jf, R.drawable.mygame,
        		R.drawable.my_shoucang, R.drawable.mycoupon,
        		R.drawable.my_gift,R.drawable.me_pinglun,R.drawable.me_dhjl
        };
    private Context context;
    //添加构造函数
    public MyGridAdapter(Context mContext){
	context=mContext;
    }

	@Override
	public int getCount() {
		return img_text.length;
	}

	@Override
	public Object getItem(int position) {
		 return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view already holds the grid_item layout, so only a first-time row needs
		// inflating; the lookups below then work on either.
		if(convertView==null){
			LayoutInflater inflater=LayoutInflater.from(context);
			convertView=inflater.inflate(R.layout.grid_item, parent, false);
		}
		TextView tv=BaseViewHolder.get(convertView, R.id.textView1);
		ImageView iv=BaseViewHolder.get(convertView, R.id.imageView1);
		iv.setBackgroundResource(imgs[position]);
		tv.setText(img_text[position]);
		return convertView;
	}
}
