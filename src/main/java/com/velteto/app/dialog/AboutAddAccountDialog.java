/*
 * Dialog that inflates dialog_about_account and dismisses itself when its OK button is tapped. The
 * nested builder creates and shows it.
 */
package com.velteto.app.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velteto.app.R;

/**
 * 小号说明
 */
public class AboutAddAccountDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_about_account, container, false);
        view.findViewById(R.id.btn_about_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    public static class aboutBuilder {
        public void show(Activity activity, FragmentManager fm) {
            // Each show call makes a new dialog instance and adds it to fm under the fixed tag
            // AboutAddAccountDialog.
            new AboutAddAccountDialog().show(fm, "AboutAddAccountDialog");
        }
    }
}
