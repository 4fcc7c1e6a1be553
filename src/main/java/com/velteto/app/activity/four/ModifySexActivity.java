/*
 * Lets the logged-in user choose one of two sex values and sends that choice to the server.
 * initView reads the stored user, checks the matching box, and links the two boxes so that
 * checking one unchecks the other. onClick builds the request from the user's token and whichever
 * box is checked. handler then closes the screen once HttpUtils.DNSGengxin accepts the response.
 */
package com.velteto.app.activity.four;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.base.BaseFragmentActivity;
import com.velteto.bean.UserInfo;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

/**
 * 用于修改用户性别
 */
public class ModifySexActivity extends BaseFragmentActivity {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.check_boy)
    CheckBox checkBoy;
    @BindView(R.id.check_girl)
    CheckBox checkGirl;
    /**
     * Set in initView from Utils.getLoginUser; onClick reads its token, so a click relies on
     * initView having run first.
     */
    private UserInfo loginUser;

    @Override
    public void initView() {
        setContentView(R.layout.activity_modifysex);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this,tou);
        loginUser=Utils.getLoginUser();
        // A stored value of 0 checks checkBoy; any other value, not only 1, checks checkGirl.
        if (loginUser.realmGet$sex()==0){
            checkBoy.setChecked(true);
            checkGirl.setChecked(false);
        }else {
            checkBoy.setChecked(false);
            checkGirl.setChecked(true);
        }
        // Only a check unchecks the other box and unchecking does nothing, so both boxes can end
        // up clear; onClick covers that case.
        checkBoy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    checkGirl.setChecked(false);
                }
            }
        });
        checkGirl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    checkBoy.setChecked(false);
                }
            }
        });

    }

    @OnClick({R.id.ok, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok:
                HashMap<String,String> map=new HashMap<>();
                map.put("token",loginUser.realmGet$token());
                // checkGirl is tested first and sends "1", and checkBoy sends "0", the same values
                // read in initView. With neither box checked, a toast asks for a choice and break
                // leaves the switch before any request is sent.
                if (checkGirl.isChecked()){
                    map.put("sex","1");
                }else if (checkBoy.isChecked()){
                    map.put("sex","0");
                }else {
                    ToastUtil.showToast("请选择性别");
                    break;
                }
                Log.e("请求参数","sex="+map.get("sex"));
                HttpCom.POST(handler, "https://app.gamecenter.example/app.php/user/update_user",map,false);
                break;
            case R.id.back:
                finish();
                break;
        }
    }
    /**
     * On what 1 it passes the response text to HttpUtils.DNSGengxin and finishes only if that
     * returns true. On what 2 it shows a network-error toast, and it ignores any other code.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    if (HttpUtils.DNSGengxin(msg.obj.toString())){
                        finish();
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }

        }
    };
}
