/*
 * First step of a password reset: reads the new password twice, checks it, and stores it on the
 * host ForgetPassActivity. onClick casts getActivity() to that class, so this fragment must be
 * hosted by it.
 */
package com.velteto.app.fragment.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velteto.app.R;
import com.velteto.app.activity.four.ForgetPassActivity;
import com.mc.developmentkit.utils.ToastUtil;

//第一网页输入密码确定
public class ForgetPassOneFragment extends Fragment {
    @BindView(R.id.onePass)
    EditText onePass;
    @BindView(R.id.twePass)
    EditText twePass;
    @BindView(R.id.next)
    TextView next;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_forgetpass, null);
        // The @BindView fields stay null until this bind runs.
        ButterKnife.bind(this, inflate);
        return inflate;
    }



    @OnClick(R.id.next)
    public void onClick() {
        String onepass = onePass.getText().toString();
        String twepass = twePass.getText().toString();
        // Only the first field's length is checked. The equality check that follows makes the
        // second field match it. For example, "abc12" has 5 characters and gets the too-short
        // message.
        int lenth = onePass.getText().length();
        if(onepass.equals("")){
            ToastUtil.showToast("请输入新密码");
        }else if(twepass.equals("")){
            ToastUtil.showToast("请再次输入新密码");
        }else if(lenth > 12){
            ToastUtil.showToast("密码长度大于12位字符");
        }else if(lenth < 6){
            ToastUtil.showToast("密码长度小于6位字符");
        }else if(!(onepass.equals(twepass))){
            ToastUtil.showToast("两次密码不一致");
        }else {
            ForgetPassActivity forgetPassActivity= (ForgetPassActivity) getActivity();
            // ForgetPassTweFragment later sends the activity's OnePass field as the new password.
            forgetPassActivity.setOnePass(onepass);
            forgetPassActivity.setTwePass(twepass);
            forgetPassActivity.setNumberPages(1);
        }
    }
}
