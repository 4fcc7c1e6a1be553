/*
 * Edits the logged-in user's nickname: a Save click reads the text field and posts it with the
 * stored login token through HttpCom, and handler closes the screen once HttpUtils.DNSGengxin
 * reports success.
 */
package com.velteto.app.activity.four;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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

public class ModifyNickName extends BaseFragmentActivity {

    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.Save)
    TextView Save;
    @BindView(R.id.tou)
    ImageView tou;

    /**
     * The layout must be set before ButterKnife binds the fields; the header icon is then
     * positioned by Utils.initActionBarPosition.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_modify_nickname);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(ModifyNickName.this, tou);
    }

    @OnClick({R.id.back, R.id.Save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.Save:
                UpdataName();
                break;
        }
    }

    /**
     * An empty nickname only shows a toast; otherwise the request carries the nickname and the
     * token of the user from Utils.getLoginUser, so a user must be logged in before Save is
     * pressed.
     */
    private void UpdataName() {
        String nickname=edtName.getText().toString();
        if (nickname.equals("")){
            ToastUtil.showToast("请输入昵称");
        }else {
            HashMap<String, String> map = new HashMap<>();
            map.put("nickname", nickname);
            map.put("token", Utils.getLoginUser().realmGet$token());
            HttpCom.POST(handler, "https://app.gamebox.example/app.php/user/update_user", map, false);
        }

    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 1 is handled; a failed update or any other message leaves the screen open
            // so the user can try again.
            switch (msg.what) {
                case 1:
                    Log.e("修改昵称json", msg.obj.toString());
                    // update_user 的返回按修改资料解析，失败时不清除登录
                    if (HttpUtils.DNSGengxin(msg.obj.toString())) {
                        finish();
                    }
                    break;
            }
        }
    };

}
