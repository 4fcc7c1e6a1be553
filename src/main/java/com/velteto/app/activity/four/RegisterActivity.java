/*
 * Hosts the registration steps as fragments swapped into R.id.frame, starting on
 * RegisterEdtInformation. setNumberPages picks the step by index and builds a fresh fragment each
 * time, so a step keeps no state of its own across switches. The phone, name, password and gender
 * values live on the activity in public fields with setters, so they outlive the fragments that
 * are replaced.
 */
package com.velteto.app.activity.four;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.base.BaseFragmentActivity;
import com.velteto.app.fragment.RegisterEdtInformation;
import com.velteto.app.fragment.RegisterFinish;
import com.velteto.app.fragment.RegisterNormalFragment;
import com.velteto.app.fragment.RegisterPhoneFragment;
import com.velteto.app.fragment.RegisterVerificationCode;

public class RegisterActivity extends BaseFragmentActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    private FragmentManager manager;
    /**
     * Used only for the first page. Later switches need a new transaction because a committed
     * FragmentTransaction cannot be committed again.
     */
    private FragmentTransaction transaction;
    public String phone = "";
    public String name = "";
    public String pass = "";
    /**
     * Unlike the other fields it has no setter, so it stays empty unless assigned directly.
     */
    public String account = "";
    public String xingbie = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        title.setText("注册");
        back.setVisibility(View.VISIBLE);
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        transaction.replace(R.id.frame, new RegisterEdtInformation());
        transaction.commit();

    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    /**
     * Index mapping: 0 is information, 1 phone, 2 verification code, 3 finish and 4 the normal
     * form. Any other index commits an empty transaction and leaves the current page in place.
     */
    public void setNumberPages(int i) {
        // The keyboard is hidden first so it does not stay open over the next page; if the service
        // is missing, this step is skipped.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏软键盘
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        FragmentTransaction transaction1 = manager.beginTransaction();
        switch (i) {
            case 0:
                transaction1.replace(R.id.frame, new RegisterEdtInformation());
                break;
            case 1:
                transaction1.replace(R.id.frame, new RegisterPhoneFragment());
                break;
            case 2:
                transaction1.replace(R.id.frame, new RegisterVerificationCode());
                break;
            case 3:
                transaction1.replace(R.id.frame, new RegisterFinish());
                break;
            case 4:
                transaction1.replace(R.id.frame, new RegisterNormalFragment());
                break;
        }
        transaction1.commit();

    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setXing(String xingbie) {
        this.xingbie = xingbie;
    }
}
