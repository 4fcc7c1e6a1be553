/*
 * Shows the detail of one points-shop exchange record. initView reads the record id from the
 * launching intent and posts it, with the logged-in user's token, to the detail endpoint. The
 * handler parses the reply with Gson into a DhBean and fills the views. A good_type of 1 shows the
 * recipient and address block, and 2 shows the activation-code block. The copy button copies
 * whatever the code view currently shows.
 */
package com.velteto.app.activity.four;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.base.BaseFragmentActivity;
import com.velteto.bean.DhBean;
import com.mc.developmentkit.utils.MCUtils;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;

import java.util.HashMap;
import java.util.Map;

public class DHXQActivity extends BaseFragmentActivity {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.mingzi)
    TextView mingzi;
    @BindView(R.id.qq)
    TextView qq;
    @BindView(R.id.shuoming)
    TextView shuoming;
    @BindView(R.id.address_you)
    RelativeLayout addressYou;
    @BindView(R.id.jihuo_layout)
    LinearLayout jihuoLayout;
    @BindView(R.id.jihuoma)
    TextView jihuoma;
    @BindView(R.id.fuzhi)
    TextView fuzhi;

    /**
     * Receives the reply to the POST made in initView. Only what 1 is handled, and its obj is read
     * as JSON text, so any other message is ignored and the screen keeps its layout defaults.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("兑换详情json", msg.obj.toString());
                    Gson gson = new Gson();
                    // Gson yields null for empty input, which is why the result is checked before
                    // use. A body that is not valid JSON makes fromJson throw instead.
                    DhBean dhBean = gson.fromJson(msg.obj.toString(), DhBean.class);
                    if (dhBean!=null){
                        //请求成功
                        if (dhBean.getStatus()==1){
                            // Only status 1 fills the views; any other status just logs
                            // return_code and leaves them unfilled.
                            DhBean.DataBean data = dhBean.getData();
                            name.setText(data.getGood_name());
                            MCUtils.fillImage(icon,data.getCover());
                            shuoming.setText(data.getGood_usage());

                            //判断是实物还是虚拟
                            switch (data.getGood_type()){
                                // Type 1 hides the code block and shows delivery details. A type
                                // other than 1 or 2 leaves both blocks at whatever visibility the
                                // layout gives them.
                                case 1:
                                    addressYou.setVisibility(View.VISIBLE);
                                    jihuoLayout.setVisibility(View.GONE);
                                    mingzi.setText(data.getUser_name());
                                    name.setText(data.getGood_name());
                                    phone.setText(data.getPhone());
                                    address.setText(data.getAddress());
                                    qq.setText("如有疑问请联系在线客服"+data.getService_qq());
                                    break;
                                case 2:
                                    addressYou.setVisibility(View.GONE);
                                    jihuoLayout.setVisibility(View.VISIBLE);
                                    // Only the first key of good_key is shown. When the list is
                                    // null or empty a toast appears and jihuoma keeps its layout
                                    // text, which is then what the copy button copies.
                                    if (data.getGood_key()!=null&&data.getGood_key().size()!=0){
                                        jihuoma.setText(data.getGood_key().get(0));
                                    }else {
                                        ToastUtil.showToast("激活码为空");
                                    }
                                    break;
                            }
                        }else {
                            Log.e("兑换详情返回码",dhBean.getReturn_code()+"");
                        }
                    }else {
                        Log.e("dhBean为空","");
                    }
                    break;
            }
        }
    };


    @Override
    public void initView() {
        setContentView(R.layout.activity_dhxq);
        // Binding must follow setContentView so the annotated ids resolve against the inflated
        // layout.
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        //获取详情id
        String id = getIntent().getStringExtra("id");

        title.setText("兑换详情");
        back.setVisibility(View.VISIBLE);
        //获得兑换详情数据
        Map<String, String> map = new HashMap<>();
        map.put("token", Utils.getLoginUser().realmGet$token());
        map.put("id", id);
        // The id extra goes into the map unchecked, so it is null when the intent lacks it; the
        // reply comes back through handler.
        HttpCom.POST(handler, "https://app.gamehub.example/app.php/PointShop/get_buy_record_detail", map, false);

    }

    @OnClick({R.id.back, R.id.fuzhi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.fuzhi:
                //复制
                Utils.copy(jihuoma.getText().toString());

                break;
        }
    }
}
