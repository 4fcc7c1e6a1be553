/*
 * Dialog for entering an account. The builder stores an AddAccountCallback, creates the dialog in
 * show and hands the callback over before showing it. Tapping sure sends the trimmed text to the
 * callback and leaves the dialog open, while cancel dismisses it. closeDialog dismisses the
 * instance made by the most recent show call.
 */
package com.velteto.app.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.velteto.app.R;
import com.velteto.app.callback.AddAccountCallback;

/**
 * 添加小号：输入小号账号，确定后交给回调
 */
public class AddAccountDialog extends DialogFragment {

    private AddAccountCallback sureClick;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_account, container, false);
        final EditText account = (EditText) view.findViewById(R.id.edt_small_account);
        view.findViewById(R.id.btn_add_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so leading and trailing spaces are dropped; an empty field yields an
                // empty string.
                sureClick.addAccount(account.getText().toString().trim());
            }
        });
        view.findViewById(R.id.btn_add_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    public static class addAccountBuilder {
        private AddAccountCallback sureClick;
        private AddAccountDialog dialog;

        public addAccountBuilder setSureClick(AddAccountCallback sureClick) {
            this.sureClick = sureClick;
            return this;
        }

        public void show(Activity activity, FragmentManager fm) {
            dialog = new AddAccountDialog();
            // Set before show because the sure handler reads this field at click time.
            dialog.sureClick = sureClick;
            dialog.show(fm, "AddAccountDialog");
        }

        public void closeDialog(FragmentManager fm) {
            // Needs show to have been called first, since dialog is only assigned there.
            dialog.dismiss();
        }
    }
}
