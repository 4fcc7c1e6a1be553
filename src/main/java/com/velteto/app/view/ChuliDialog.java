package com.velteto.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 请求处理中的提示框
 */
public class ChuliDialog extends Dialog {

    public ChuliDialog(Context context, int themeResId) {
        super(context, themeResId);
        TextView text = new TextView(context);
        text.setText("处理中...");
        text.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        setContentView(text);
    }
}
