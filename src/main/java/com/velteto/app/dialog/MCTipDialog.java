/*
 * Loading dialog built from dialog_loading, whose text view shows the message given to its
 * Builder. Builder.show copies the message into a new dialog, shows it under a fixed tag and
 * returns it so the caller can dismiss it later.
 */
package com.velteto.app.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velteto.app.R;

/**
 * 等待提示：转圈加一句话
 */
public class MCTipDialog extends DialogFragment {

    private String message;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // message was copied in by Builder.show before the view is created. If setMessage was
        // never called, it is null and the text view stays empty.
        View view = inflater.inflate(R.layout.dialog_loading, container, false);
        ((TextView) view.findViewById(R.id.loading_text)).setText(message);
        return view;
    }

    public static class Builder {
        private String message;

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public MCTipDialog show(Activity activity, FragmentManager fm) {
            MCTipDialog dialog = new MCTipDialog();
            dialog.message = message;
            dialog.show(fm, "MCTipDialog");
            return dialog;
        }
    }
}
