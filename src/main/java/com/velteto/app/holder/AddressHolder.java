/*
 * Renders one saved shipping address row inside a list owned by ShouHuoActivity, and lets the user
 * make it the default, edit it or delete it. refreshView stores the bean, position and activity in
 * fields. The checkbox listener, the click handler and both Handlers read those fields later, so
 * refreshView must run before any of them fire. The row at position 0 is treated as the default.
 * Setting the default and deleting each show a ChuliDialog and POST the login token and address id
 * through HttpCom; the reply goes to a Handler that dismisses the dialog and, on status 1, asks
 * the activity to reload through initdata.
 */
package com.velteto.app.holder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.activity.four.AddAddressActivity;
import com.velteto.app.activity.four.ShouHuoActivity;
import com.velteto.app.base.BaseHolder;
import com.velteto.app.view.ChuliDialog;
import com.velteto.app.view.MillionDialog;
import com.velteto.bean.AddressBean;
import com.velteto.bean.UserInfo;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

public class AddressHolder extends BaseHolder<AddressBean> {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.add_checkbox)
    CheckBox addCheckbox;
    @BindView(R.id.check_text)
    TextView checkText;
    @BindView(R.id.bainji)
    RelativeLayout bainji;
    @BindView(R.id.delete)
    RelativeLayout delete;
    /**
     * A new dialog is created by each request, set-default or delete, and dismissed by whichever
     * Handler gets the reply. Both handlers dismiss it on every message, so they depend on a
     * request having created it first.
     */
    private ChuliDialog chuliDialog;
    private UserInfo loginUser;
    private ShouHuoActivity activity;
    private AddressBean addressBean;
    private int position;

    @Override
    protected void refreshView(AddressBean addressBean, int position, Activity activity) {
        // The cast throws ClassCastException if the holder is bound under any other activity. The
        // typed field is needed to call initdata after the server accepts a change.
        this.activity = (ShouHuoActivity) activity;
        this.addressBean = addressBean;
        // position is stored before the setChecked calls below because the checkbox listener fires
        // on a state change and reads this field. For row 0, setChecked(true) lands in the
        // listener's else branch. For other rows, setChecked(false) does nothing. So rebinding a
        // row never sends a request.
        this.position = position;
        name.setText(addressBean.name);
        phone.setText(addressBean.phone);
        address.setText(addressBean.shiqu + "-" + addressBean.address);
        if (position == 0) {
            addCheckbox.setChecked(true);
            checkText.setText("默认地址");
        } else {
            addCheckbox.setChecked(false);
            checkText.setText("设为默认");
        }

    }

    @Override
    protected View initView() {
        View view = LinearLayout.inflate(x.app(), R.layout.holder_address, null);
        ButterKnife.bind(AddressHolder.this, view);
        view.setTag(AddressHolder.this);
        // Checking a non-default row sends the set-default request. Unchecking row 0 is undone at
        // once, so the default can only move when another row is chosen.
        addCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && position != 0) {
                    AddressChage();
                } else {
                    if (position == 0) {
                        addCheckbox.setChecked(true);
                    }
                }
            }
        });
        return view;
    }

    /**
     * Receives the set-default reply; what 1 carries the response body in obj, and what 2 marks a
     * network failure. A status of 1 reloads the activity's list, and any other status only logs
     * the server's msg. A body without status or msg raises JSONException, which is caught and
     * printed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            chuliDialog.dismiss();
            switch (msg.what) {
                case 1:
                    try {
                        Log.e("改变收货地址json", msg.obj.toString());
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int status = jsonObject.getInt("status");
                        if (status == 1) {
                            activity.initdata();
                        } else {
                            Log.e("改变收货地址返回码", jsonObject.getString("msg"));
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

    //修改默认地址
    private void AddressChage() {
        //创建处理加载动画
        chuliDialog = new ChuliDialog(activity, R.style.MyDialogchuli);
        chuliDialog.show();
        loginUser = Utils.getLoginUser();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", loginUser.realmGet$token());
        map.put("id", addressBean.id + "");
        HttpCom.POST(handler, "https://app.gamebox.example/app.php/UserAddress/set_default", map, false);
    }

    @OnClick({R.id.bainji, R.id.delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bainji:
                Edit();
                break;
            case R.id.delete:
                DeleteAddress();
                break;
        }
    }

    /**
     * Opens AddAddressActivity for this address, passing the whole bean as a Serializable under
     * "key".
     */
    private void Edit() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key", addressBean);
        //第一条即默认地址，编辑时保持默认
        bundle.putBoolean("moren", position == 0);
        intent.putExtras(bundle);
        intent.setClass(activity, AddAddressActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Asks for confirmation first. The request is sent only from the OK listener, which closes the
     * confirmation before showing the loading dialog.
     */
    private void DeleteAddress() {
        final MillionDialog millionDialog = new MillionDialog(activity, R.style.MillionDialogStyle);
        millionDialog.setTitle("确定要删除该地址吗");
        millionDialog.setContext("");
        millionDialog.setBool(false);
        millionDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                millionDialog.dismiss();
                //创建加载动画
                chuliDialog = new ChuliDialog(activity, R.style.MyDialogchuli);
                chuliDialog.show();
                loginUser = Utils.getLoginUser();
                HashMap<String, String> map = new HashMap<>();
                map.put("token", loginUser.realmGet$token());
                map.put("id", addressBean.id + "");
                HttpCom.POST(mhandler, "https://app.gamebox.example/app.php/UserAddress/delete", map, false);
            }
        });
        millionDialog.show();
    }

    /**
     * Receives the delete reply and, like handler, reloads the list on status 1 and logs msg
     * otherwise. It has no branch for what 2, so in that case it only dismisses the loading
     * dialog.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            chuliDialog.dismiss();
            switch (msg.what) {
                case 1:
                    try {
                        Log.e("删除收货地址json", msg.obj.toString());
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int status = jsonObject.getInt("status");
                        if (status == 1) {
                            activity.initdata();
                        } else {
                            Log.e("删除收货地址返回码", jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
}
