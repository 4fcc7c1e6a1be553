/*
 * Final registration screen. Each time it resumes, it fills the nickname, account or phone, and
 * gender from the logged-in user. The change-password row opens ModifyPassWord and finishes the
 * host activity. The next button opens a confirmation dialog whose OK button dismisses it and
 * shows a toast.
 */
package com.velteto.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.activity.four.ModifyPassWord;
import com.velteto.app.view.MillionDialog;
import com.velteto.bean.UserInfo;
import com.mc.developmentkit.utils.MCUtils;
import com.mc.developmentkit.utils.ToastUtil;

/*
* 注册后完成界面
* */
public class RegisterFinish extends Fragment {


    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.xingbie)
    TextView xingbie;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.chagePass)
    LinearLayout chagePass;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_finish, null);
        // Views are bound here, so onResume can fill them only after the view exists.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        UserInfo loginUser = Utils.getLoginUser();
        // nickname is the guard for all bound views. If it is still null, nothing is filled.
        if (nickname != null) {
            nickname.setText(loginUser.realmGet$nickname());

            // Accounts that isChinaPhoneLegal accepts go in phone, and all others go in account.
            // The other field is blanked so no earlier text remains.
            if (!MCUtils.isChinaPhoneLegal(loginUser.realmGet$account())) {
                account.setText(loginUser.realmGet$account());
                phone.setText("");
            } else {
                account.setText("");
                phone.setText(loginUser.realmGet$account());
            }

            // Sex 0 shows the male label, and every other value shows the female one.
            if (loginUser.realmGet$sex() == 0) {
                xingbie.setText("男");
            } else {
                xingbie.setText("女");
            }
        }
    }

    @OnClick({R.id.chagePass, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chagePass:
                startActivity(new Intent(getActivity(), ModifyPassWord.class));
                // Finishing the host means the back button does not return to this screen.
                getActivity().finish();
                break;
            case R.id.next:
                SignoutLoading();
                break;
        }
    }

    private void SignoutLoading() {
        // A new dialog is built on each tap. Its OK button only dismisses it and shows a toast.
        MillionDialog millionDialog = new MillionDialog(getActivity(), R.style.MillionDialogStyle);
        millionDialog.setTitle("退出登录");
        millionDialog.setContext("您确认退出当前账号吗？");
        millionDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                millionDialog.dismiss();
                ToastUtil.showToast("退出");
            }
        });
        millionDialog.show();
    }
}
