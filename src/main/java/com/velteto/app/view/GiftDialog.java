/*
 * Shows a code set through setTitle. gift_copy copies the code with Utils.copy and closes the
 * dialog, while gift_close only closes it. The code is read when onCreate runs on the first show,
 * so setTitle must be called before that.
 */
package com.velteto.app.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velteto.Tools.Utils;
import com.velteto.app.R;

/**
 * 领取礼包成功：显示激活码，可复制
 */
public class GiftDialog extends Dialog {
    private String code;

    public GiftDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 设置要显示的激活码
     */
    public void setTitle(String code) {
        // Because this overload takes String, a String argument lands here rather than in
        // Dialog.setTitle(CharSequence), and no window title is set.
        this.code = code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gift);
        ((TextView) findViewById(R.id.gift_code)).setText(code);
        findViewById(R.id.gift_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.copy(code);
                dismiss();
            }
        });
        findViewById(R.id.gift_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
