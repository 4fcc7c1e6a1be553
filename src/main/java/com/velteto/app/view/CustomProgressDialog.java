/*
 * A static factory that returns a new Dialog, not yet shown, styled with loading_dialog and using
 * dialog_loading as its content. Callers show and dismiss it.
 */
package com.velteto.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.velteto.app.R;

/**
 * 加载中的对话框
 */
public class CustomProgressDialog {

    public static Dialog createLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.loading_dialog);
        dialog.setContentView(View.inflate(context, R.layout.dialog_loading, null));
        return dialog;
    }
}
