/*
 * Adds nothing to Dialog beyond the themed constructor; callers set its content.
 */
package com.velteto.app.view;

import android.app.Dialog;
import android.content.Context;

/**
 * 处理中的对话框
 */
public class ChuliDialog extends Dialog {

    public ChuliDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
