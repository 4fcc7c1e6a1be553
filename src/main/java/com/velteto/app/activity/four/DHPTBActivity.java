package com.velteto.app.activity.four;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.base.BaseFragmentActivity;
import com.velteto.bean.UserInfo;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分兑换平台币：显示可用积分，输入要兑换的积分后提交，结果以服务器的 msg 提示
 */
public class DHPTBActivity extends BaseFragmentActivity {

    private TextView keyong;
    private EditText jifen;

    @Override
    public void initView() {
        setContentView(R.layout.activity_dhptb);
        Utils.initActionBarPosition(this, findViewById(R.id.tou));
        ((TextView) findViewById(R.id.title)).setText("兑换平台币");
        keyong = (TextView) findViewById(R.id.keyong);
        jifen = (EditText) findViewById(R.id.jifen);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DuiHuan();
            }
        });
        initdata();
    }

    //可用积分
    private void initdata() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", Utils.getLoginUser().realmGet$token());
        HttpCom.POST(uhandler, HttpCom.UserInfoUrl, map, false);
    }

    private void DuiHuan() {
        String num = jifen.getText().toString();
        if (num.equals("")) {
            ToastUtil.showToast("请输入兑换积分");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("token", Utils.getLoginUser().realmGet$token());
        map.put("point", num);
        HttpCom.POST(handler, HttpCom.JifenDuiURL, map, false);
    }

    Handler uhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                UserInfo user = HttpUtils.DNSUser(msg.obj.toString());
                keyong.setText("可用积分：" + (user == null ? "----" : user.realmGet$jifen()));
            }
        }
    };

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        ToastUtil.showToast(jsonObject.getString("msg"));
                        if (jsonObject.getInt("status") == 1) {
                            jifen.setText("");
                            initdata();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };
}
