/*
 * Shows a fixed "平台币充值" order built from the extras zhanghao, jine and jinbi. Two check boxes,
 * kept mutually exclusive, choose zhifubao or weixinzhifu. Confirming hands the on-screen texts to
 * ZFBmessage.pay or WFTmessage.weixinpay, then greys the confirm button and blocks further
 * confirms.
 */
package com.velteto.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.velteto.Tools.Utils;
import com.velteto.app.R;

public class PayActivity extends Activity implements View.OnClickListener {
    private TextView mingcheng;
    private TextView jieshao;
    private TextView zongjia;

    private CheckBox zhifubao, weixinzhifu;

    private View wx, zfb, queren;
    /**
     * Set to false by the first confirm made with a method chosen; nothing in this class sets it
     * back, so one instance starts at most one payment.
     */
    private Boolean canPay = true;
    private String zhanghao, jine, jinbi;
    private String shangpinDel, shangpinName, shangpinJai;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_activity);
        // The extras are read before initdata, which renders them.
        zhanghao = getIntent().getStringExtra("zhanghao");
        jine = getIntent().getStringExtra("jine");
        jinbi = getIntent().getStringExtra("jinbi");
        init();
        initdata();
    }

    private void init() {
        mingcheng = (TextView) findViewById(R.id.mc);
        jieshao = (TextView) findViewById(R.id.js);
        zongjia = (TextView) findViewById(R.id.zj);

        zfb = findViewById(R.id.popo);
        wx = findViewById(R.id.wowo);
        queren = findViewById(R.id.queren);

        zhifubao = (CheckBox) findViewById(R.id.zfb);
        weixinzhifu = (CheckBox) findViewById(R.id.wxzf);

    }

    private void initdata() {
        // Checking one box unchecks the other. Unchecking does nothing, so both boxes can end up
        // unchecked, which Pay reports.
        zhifubao
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if (isChecked) {
                            weixinzhifu.setChecked(false);

                        }
                    }
                });

        weixinzhifu
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if (isChecked) {
                            zhifubao.setChecked(false);
                        }
                    }
                });
        mingcheng.setText("平台币充值");
        // Example: jinbi "100" and jine "10" show "100平台币" and "10".
        jieshao.setText(jinbi + "平台币");
        zongjia.setText("" + jine);


        // The order fields are read back from the views, so they carry exactly the strings
        // displayed above.
        shangpinName = mingcheng.getText().toString();
        shangpinDel = jieshao.getText().toString();
        shangpinJai = zongjia.getText().toString();
        zfb.setOnClickListener(this);
        wx.setOnClickListener(this);
        queren.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The popo and wowo rows act as tap targets that select their box and clear the other.
            case R.id.popo:
                zhifubao.setChecked(true);
                weixinzhifu.setChecked(false);
                break;
            case R.id.wowo:
                zhifubao.setChecked(false);
                weixinzhifu.setChecked(true);
                break;

            case R.id.queren:
                // Ignores taps after a payment has been started.
                if (canPay) {
                    Pay();
                }
                break;
        }
    }

    private void Pay() {
        // The boxes are exclusive, so at most one of the two branches below runs.
        if (zhifubao.isChecked() || weixinzhifu.isChecked()) {
            if (zhifubao.isChecked()) {
                zfbPay();
            }
            if (weixinzhifu.isChecked()) {
                weixinpay();
            }
            // The button is greyed and canPay cleared whichever branch ran, including one that
            // only showed the failure toast.
            queren.setBackgroundColor(getResources().getColor(R.color.gray1));
            canPay = false;
        } else {
            Utils.TS("未选择支付方式");
        }
    }

    private void weixinpay() {
        // Both pay methods need all three order fields and a non-empty zhanghao; otherwise they
        // show the same toast with code 154.
        if (shangpinName != null && shangpinDel != null && shangpinJai != null
                && !zhanghao.equals("")) {
            WFTmessage wftMessage = new WFTmessage(this);
            wftMessage.weixinpay(shangpinName, shangpinDel, shangpinJai, jinbi,
                    zhanghao);
        } else {
            Utils.TS("支付失败 代码：154");
        }
    }


    private void zfbPay() {
        if (shangpinName != null && shangpinDel != null && shangpinJai != null
                && !zhanghao.equals("")) {
            ZFBmessage zfbMessage = new ZFBmessage(this);
            // A new ZFBmessage bound to this activity is created for each payment.
            zfbMessage.pay(shangpinName, shangpinDel, shangpinJai, jinbi, zhanghao);
        } else {
            Utils.TS("支付失败 代码：154");
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.close_left_in, R.anim.close_left_out);
    }
}
