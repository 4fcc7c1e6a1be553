package com.velteto.app.activity.four;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.base.BaseFragmentActivity;
import com.velteto.bean.UserInfo;

/**
 * 个人资料：显示昵称、性别、手机、实名，并打开各自的修改页面
 */
public class EditActivity extends BaseFragmentActivity implements View.OnClickListener {
    /** 修改密码成功后由 ModifyPassWord 关闭 */
    public static Activity activity;

    @Override
    public void initView() {
        // The layout must be set first; every findViewById below returns null without it.
        setContentView(R.layout.activity_edit);
        // Set during setup, before any click can open ModifyPassWord, so that page finds this
        // instance in the static field.
        activity = this;
        Utils.initActionBarPosition(this, findViewById(R.id.tou));
        ((TextView) findViewById(R.id.title)).setText("个人资料");
        // Each id here needs a case in onClick; an id without one does nothing on click.
        int[] ids = {R.id.back, R.id.edit_nickname, R.id.edit_sex, R.id.edit_password, R.id.edit_phone, R.id.edit_realname};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so edits made in the child pages show on return. Sex 1 shows
        // 女; every other value, including 0, shows 男.
        UserInfo user = Utils.getLoginUser();
        // With no logged-in user the page closes, and the return skips all view updates.
        if (user == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.nickname_text)).setText(user.realmGet$nickname());
        ((TextView) findViewById(R.id.sex_text)).setText(user.realmGet$sex() == 1 ? "女" : "男");
        // A null or empty phone shows 未绑定.
        String phone = user.realmGet$phone();
        ((TextView) findViewById(R.id.phone_text)).setText(phone == null || phone.equals("") ? "未绑定" : phone);
        // A null or empty real name shows 未认证.
        String realName = user.realmGet$real_name();
        ((TextView) findViewById(R.id.realname_text)).setText(realName == null || realName.equals("") ? "未认证" : realName);
    }

    @Override
    public void onClick(View view) {
        // A view id with no case here is ignored.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.edit_nickname:
                startActivity(new Intent(this, ModifyNickName.class));
                break;
            case R.id.edit_sex:
                startActivity(new Intent(this, ModifySexActivity.class));
                break;
            case R.id.edit_password:
                startActivity(new Intent(this, ModifyPassWord.class));
                break;
            case R.id.edit_phone:
                // This uses the same empty test as onResume, read at click time. No phone opens
                // the bind page; otherwise the unbind page opens.
                String phone = Utils.getLoginUser().realmGet$phone();
                startActivity(new Intent(this, phone == null || phone.equals("") ? BindPhoneActivity.class : UnBindPhoneActivity.class));
                break;
            case R.id.edit_realname:
                startActivity(new Intent(this, RenZhengActivity.class));
                break;
        }
    }
}
