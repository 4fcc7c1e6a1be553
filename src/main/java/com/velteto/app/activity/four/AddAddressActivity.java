/*
 * Form for adding a delivery address or for editing one passed in. When the intent carries an
 * AddressBean under key, the fields are prefilled and the default box follows the moren extra.
 * Save validates the inputs and posts them to the edit endpoint with the bean's id, or to the add
 * endpoint when there is no bean. The region picker is a BottomDialog whose selection callback
 * writes the region label and dismisses it, and the save response closes the screen only when
 * HttpUtils.DNSSaveAddress reports success.
 */
package com.velteto.app.activity.four;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.base.BaseFragmentActivity;
import com.velteto.bean.AddressBean;
import com.mc.developmentkit.utils.MCUtils;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

public class AddAddressActivity extends BaseFragmentActivity implements OnAddressSelectedListener {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.baocun)
    TextView baocun;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.shiqu)
    TextView shiqu;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.moren)
    CheckBox moren;
    /**
     * Address being edited; null means add mode.
     */
    private AddressBean bean;
    @BindView(R.id.tou)
    ImageView headerImage;
    /**
     * Kept so that onAddressSelected can dismiss the dialog that delivered the selection.
     */
    private BottomDialog dialog;

    @Override
    public void initView() {
        setContentView(R.layout.activity_addaddress);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, headerImage);
        bean = (AddressBean) getIntent().getSerializableExtra("key");
        if (bean != null) {
            title.setText("编辑地址");
            name.setText(bean.name);
            phone.setText(bean.phone);
            shiqu.setText(bean.shiqu);
            address.setText(bean.address);
            moren.setChecked(getIntent().getBooleanExtra("moren", false));
        }
    }

    @OnClick({R.id.back, R.id.shiqu, R.id.baocun})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.baocun:
                Save();
                break;
            case R.id.shiqu:
                // A new picker is created on each tap, replacing the reference to any earlier one.
                dialog = new BottomDialog(this);
                dialog.setOnAddressSelectedListener(this);
                dialog.show();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    private void Save() {
        String name1 = name.getText().toString();
        String phone1 = phone.getText().toString();
        String shiqu1 = shiqu.getText().toString();
        String address1 = address.getText().toString();
        // Checks run in order and only the first failure is toasted. A phone number must be
        // non-empty and pass MCUtils.isMobileNO, and a region label still equal to the prompt text
        // counts as unselected.
        if (name1.equals("")) {
            ToastUtil.showToast("请输入姓名");
        } else if (phone1.equals("")) {
            ToastUtil.showToast("请输入电话号码");
        } else if (!MCUtils.isMobileNO(phone1)) {
            ToastUtil.showToast("电话号码不正确");
        } else if (shiqu1.equals("请选择")) {
            ToastUtil.showToast("请选择省市区");
        } else if (address1.equals("")) {
            ToastUtil.showToast("请输入详细地址");
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("name", name1);
            map.put("token", Utils.getLoginUser().realmGet$token());
            map.put("phone", phone1);
            // is_default is sent as 1 for the default address and as 2 otherwise.
            if (moren.isChecked()) {
                map.put("is_default", "1");
            } else {
                map.put("is_default", "2");
            }
            map.put("address", address1);
            map.put("city", shiqu1);
            if (bean != null) {
                // The id is sent only when editing, and its presence also selects the edit
                // endpoint.
                map.put("id", "" + bean.id);
                HttpCom.POST(handler, "https://app.gameportal.example/app.php/UserAddress/edit", map, false);
            }
            else {
                HttpCom.POST(handler, "https://app.gameportal.example/app.php/UserAddress/add", map, false);
            }

        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    boolean saved = HttpUtils.DNSSaveAddress(msg.obj.toString());
                    // On false the screen stays open with the entered data so the user can try
                    // again.
                    if (saved) {
                        finish();
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // Joins the non-null levels with dashes. For example, province Guangdong, city Shenzhen,
        // county Nanshan and a null street give Guangdong-Shenzhen-Nanshan, while a null province
        // with city Shenzhen gives a leading dash: -Shenzhen.
        String region = (province == null ? "" : province.name)
                + (city == null ? "" : "-" + city.name)
                + (county == null ? "" : "-" + county.name)
                + (street == null ? "" : "-" + street.name);
        shiqu.setText(region);
        dialog.dismiss();
    }
}
