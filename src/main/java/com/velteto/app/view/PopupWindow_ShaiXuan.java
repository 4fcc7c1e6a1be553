/*
 * A filter popup with three choices, inflated from a layout. All three choices share one click
 * listener, so the caller tells them apart by comparing the clicked view with the public quanbu,
 * ptb and shop fields. The popup only shows and routes clicks: the caller decides when to dismiss
 * it.
 */
package com.velteto.app.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.velteto.app.R;

/**
 * 兑换记录的筛选弹窗：全部、店内商品、平台币，点击交给调用方处理
 */
public class PopupWindow_ShaiXuan extends PopupWindow {

    public View quanbu;
    public View ptb;
    public View shop;

    public PopupWindow_ShaiXuan(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        View view = View.inflate(context, R.layout.view_popu_shaixuan, null);
        quanbu = view.findViewById(R.id.quanbu);
        ptb = view.findViewById(R.id.ptb);
        shop = view.findViewById(R.id.shop);
        quanbu.setOnClickListener(itemsOnClick);
        ptb.setOnClickListener(itemsOnClick);
        shop.setOnClickListener(itemsOnClick);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key events such as back.
        setFocusable(true);
        // Some background drawable must be set; on older Android versions a PopupWindow without
        // one does not close on outside touch or back.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
