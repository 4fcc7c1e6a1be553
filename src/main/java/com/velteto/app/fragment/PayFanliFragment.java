/*
 * Shows a payment form with two payment checkboxes and a confirm button. initview looks up the
 * views, wires the confirm button to onClick and links the checkboxes so that checking one
 * unchecks the other. Pressing confirm runs Pay, which only shows a toast. The toast asks for a
 * choice when neither box is checked; otherwise it names the chosen payment.
 */
package com.velteto.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.velteto.app.R;
import com.mc.developmentkit.utils.ToastUtil;

public class PayFanliFragment extends Fragment implements View.OnClickListener {
    private TextView name;
    private TextView gamename;
    private TextView edu;
    private View xuanze;
    private EditText qian;
    private TextView hdptb;
    private TextView bbfanli;
    private CheckBox zfb;
    private CheckBox wx;
    private TextView queren;
    private TextView shifu;
    private TextView bili;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, then searched by id in initview.
        View inflate = inflater.inflate(R.layout.fragment_pay_fanli, null);
        initview(inflate);
        return inflate;
    }

    private void initview(View v) {
        name = (TextView) v.findViewById(R.id.name);
        gamename = (TextView) v.findViewById(R.id.gamename);
        edu = (TextView) v.findViewById(R.id.edu);
        xuanze = v.findViewById(R.id.xuanze);
        qian = (EditText) v.findViewById(R.id.qian);
        hdptb = (TextView) v.findViewById(R.id.hdptb);
        bbfanli = (TextView) v.findViewById(R.id.bbfanli);
        zfb = (CheckBox) v.findViewById(R.id.zfb);
        wx = (CheckBox) v.findViewById(R.id.wx);
        queren = (TextView) v.findViewById(R.id.queren);
        // The fragment itself is the confirm button's listener; onClick handles only that id.
        queren.setOnClickListener(this);
        // the two payment options exclude each other
        zfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Only checking clears the other box; unchecking one can leave both unchecked,
                // which Pay then reports.
                if (isChecked) {
                    wx.setChecked(false);
                }
            }
        });
        wx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    zfb.setChecked(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.queren:
                Pay();
                break;
        }
    }

    private void Pay() {
        // The checks run in order: neither box, then zfb, then wx. The checkbox listeners keep
        // both from being checked at once.
        if (!zfb.isChecked()&&!wx.isChecked()){
            ToastUtil.showToast("请选择一种支付方式");
        }else if (zfb.isChecked()){
            ToastUtil.showToast("支付宝支付");
        }else if (wx.isChecked()){
            ToastUtil.showToast("微信支付");
        }
    }
}
