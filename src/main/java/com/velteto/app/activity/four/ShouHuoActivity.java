/*
 * Shows the signed-in user's address list and fetches it again from the server every time the
 * screen resumes. An address added on AddAddressActivity therefore appears on return without any
 * result being passed back. initView binds the views and attaches an empty AddresAdapter. initdata
 * posts the stored token. The handler then shows either the list or the error layout, depending on
 * whether the response parsed into a list.
 */
package com.velteto.app.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.adapter.AddresAdapter;
import com.velteto.app.base.BaseFragmentActivity;
import com.velteto.bean.AddressBean;
import com.velteto.bean.UserInfo;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.List;

public class ShouHuoActivity extends BaseFragmentActivity {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tianjia)
    TextView tianjia;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.dizhi_list)
    ListView dizhiList;
    private AddresAdapter addresAdapter;
    private UserInfo loginUser;

    @Override
    public void initView() {
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this,tou);
        addresAdapter = new AddresAdapter(this);
        dizhiList.setAdapter(addresAdapter);



    }

    /**
     * Reads the login user again on each call, so the token sent is whatever session is stored at
     * that moment.
     */
    public void initdata(){
        loginUser=Utils.getLoginUser();
        HashMap<String,String> map=new HashMap<>();
        map.put("token",loginUser.realmGet$token());
        HttpCom.POST(handler,"https://app.gameportal.example/app.php/UserAddress/get_lists",map,false);

    }

    /**
     * A message with what 1 carries the response body in obj. A message with what 2 only shows a
     * toast and leaves whatever list or error layout was shown before.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    List<AddressBean> addressBeen=HttpUtils.DNSAddress(msg.obj.toString());
                    // A null result from DNSAddress counts as having no addresses, so the error
                    // layout replaces the list. Any non-null list shows the list view and goes to
                    // the adapter.
                    if (addressBeen!=null){
                        errorLayout.setVisibility(View.GONE);
                        dizhiList.setVisibility(View.VISIBLE);
                        addresAdapter.setList(addressBeen);
                    }else{
                        errorLayout.setVisibility(View.VISIBLE);
                        dizhiList.setVisibility(View.GONE);
                        errorText.setText("尚未添加收货地址");
                    }

                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

    @OnClick({R.id.back, R.id.tianjia})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tianjia:
                // Nothing is awaited from this launch; the list refreshes because onResume runs
                // initdata again when this screen returns to the foreground.
                startActivity(new Intent(this,AddAddressActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initdata();
    }
}
