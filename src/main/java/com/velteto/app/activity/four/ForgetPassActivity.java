/*
 * Hosts a two-step password recovery flow in a single frame container. It starts on
 * ForgetPassOneFragment and swaps steps through setNumberPages. It also holds two strings handed
 * to it through public setters.
 */
package com.velteto.app.activity.four;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.base.BaseFragmentActivity;
import com.velteto.app.fragment.my.ForgetPassOneFragment;
import com.velteto.app.fragment.my.ForgetPassTweFragment;

public class ForgetPassActivity extends BaseFragmentActivity {

    private String TwePass;
    /**
     * Starts as an empty string, while TwePass starts null until its setter runs.
     */
    public String OnePass = "";
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.frame)
    FrameLayout frame;
    private FragmentManager manager;
    private FragmentTransaction transaction;

    @Override
    public void initView() {
        setContentView(R.layout.activity_forgetpass);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        title.setText("找回密码");
        back.setVisibility(View.VISIBLE);

        // The first step is committed during initView, so the container is filled before any page
        // switch.
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        transaction.replace(R.id.frame, new ForgetPassOneFragment());
        transaction.commit();
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    public void setOnePass(String onePass) {
        OnePass = onePass;
    }

    public void setTwePass(String twePass) {
        TwePass = twePass;
    }


    /**
     * Page 0 shows the first step and page 1 the second. Each call builds a new fragment instance,
     * so a step's on-screen state is not carried over. Any other number commits an empty
     * transaction and leaves the current step in place.
     */
    public void setNumberPages(int page) {
        // Hides the soft keyboard first so it does not stay open over the next step.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        FragmentTransaction transaction = manager.beginTransaction();

        switch (page) {
            case 0:
                transaction.replace(R.id.frame, new ForgetPassOneFragment());
                break;
            case 1:
                transaction.replace(R.id.frame, new ForgetPassTweFragment());
                break;
        }
        transaction.commit();
    }
}
