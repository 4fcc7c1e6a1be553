/*
 * Lets the logged-in user submit a real name and ID card number for verification, or shows what is
 * already on record. initView reads the login user's token and, when age_status is 2 or 3, hides
 * the form and shows the stored name with a masked ID number. Verification checks the inputs and
 * posts them with the token. On a successful reply, mHandler writes the name and number back into
 * the stored user through RealmHelper and closes the screen.
 */
package com.velteto.app.activity.four;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.base.BaseFragmentActivity;
import com.velteto.app.db.RealmHelper;
import com.velteto.bean.UserInfo;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class RenZhengActivity extends BaseFragmentActivity implements View.OnClickListener {

    private ImageView toubu;
    private EditText etName;
    private EditText etIdCard;
    private String token;
    private TextView btnOk;
    private RelativeLayout back;
    /**
     * Copied from the inputs at submit time so mHandler saves exactly what was sent, even if the
     * fields are edited while waiting.
     */
    private String idCard;
    private String realName;
    private TextView tvName, tvIdCard, tvHInt;


    @Override
    public void initView() {
        setContentView(R.layout.activity_ren_zheng);
        ButterKnife.bind(this);

        back = (RelativeLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        toubu = (ImageView) findViewById(R.id.toubu);
        btnOk = (TextView) findViewById(R.id.ok);
        tvHInt = (TextView) findViewById(R.id.tvHint);
        btnOk.setOnClickListener(this);
        etName = (EditText) findViewById(R.id.et_name);
        etIdCard = (EditText) findViewById(R.id.et_idcard);
        tvName = (TextView) findViewById(R.id.tvName);
        tvIdCard = (TextView) findViewById(R.id.tvIdCard);
        Utils.initActionBarPosition(this, toubu);
        UserInfo loginUser = Utils.getLoginUser();
        token = loginUser.realmGet$token();
        // Only statuses 2 and 3 switch to read-only display; any other value leaves the empty form
        // and the ok button in place.
        if (loginUser.realmGet$age_status() == 2 || loginUser.realmGet$age_status() == 3) {
            btnOk.setVisibility(View.INVISIBLE);
            etName.setVisibility(EditText.GONE);
            etIdCard.setVisibility(EditText.GONE);
            tvHInt.setVisibility(TextView.GONE);
            tvName.setVisibility(TextView.VISIBLE);
            tvIdCard.setVisibility(TextView.VISIBLE);
            tvName.setText(loginUser.realmGet$real_name());
            // Keeps the first 3 characters and everything from index 11 on, with 8 stars between,
            // so the length is preserved: 18 characters become 3 + 8 + 7, and a 15-character
            // number becomes 3 + 8 + 4. Needs a stored number of at least 11 characters.
            tvIdCard.setText(loginUser.realmGet$idcard().substring(0, 3) + "********" + loginUser.realmGet$idcard().substring(11));
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ok:
                Verification();
                break;
            default:
                break;
        }
    }

    private void Verification() {

        // Name checks come before ID checks here, unlike the registration screens; each failure
        // shows one toast and stops.
        if (EmptyUtils.isEmpty(etName.getText().toString())) {
            ToastUtil.showToast("请输入姓名");
        } else if (!(RegexUtils.isZh(etName.getText().toString()))) {
            ToastUtil.showToast("姓名格式有误");
        } else if (EmptyUtils.isEmpty(etIdCard.getText().toString())) {
            ToastUtil.showToast("请输入身份证号");
        } else if (RegexUtils.isIDCard15(etIdCard.getText().toString()) || RegexUtils.isIDCard18(etIdCard.getText().toString())) {
            idCard = etIdCard.getText().toString();
            realName = etName.getText().toString();
            Map<String, String> map = new HashMap<>();
            map.put("idcard", idCard);
            map.put("real_name", realName);
            map.put("token", token);
            HttpCom.POST(mHandler, "https://app.gamecenter.example/app.php/User/idcard_change", map, false);


        } else {
            ToastUtil.showToast("身份证号码格式有误");

        }


    }


    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // When DNSYanZheng returns false, nothing here runs, so the form stays open
                    // for another try.
                    if (HttpUtils.DNSYanZheng(msg.obj.toString())) {
                        //保存认证的姓名和身份证号，再次打开时显示
                        UserInfo loginUser = Utils.getLoginUser();
                        loginUser.realmSet$real_name(realName);
                        loginUser.realmSet$idcard(idCard);
                        // Saving the updated user is what lets the next opening show these
                        // details, as long as the stored age_status is 2 or 3.
                        RealmHelper.updateModels(loginUser);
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
