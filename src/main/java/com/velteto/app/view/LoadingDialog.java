/*
 * The Builder collects a message and a cancelable flag. create() then inflates dialog_loading,
 * puts the message into loading_text and returns a LoadingDialog with the loading_dialog style,
 * not yet shown.
 */
package com.velteto.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velteto.app.R;

/**
 * 带文字的等待框，用 Builder 创建
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.loading_dialog);
    }

    public static class Builder {
        private final Context context;
        private String message;
        /**
         * Defaults to true, so the back key cancels the dialog unless setCancelable(false) is
         * called.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public LoadingDialog create() {
            View layout = View.inflate(context, R.layout.dialog_loading, null);
            ((TextView) layout.findViewById(R.id.loading_text)).setText(message);
            LoadingDialog dialog = new LoadingDialog(context);
            dialog.setContentView(layout);
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
