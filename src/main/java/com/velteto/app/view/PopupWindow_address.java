/*
 * Shows a bottom popup that confirms an item exchange and sends it to the server. The constructor
 * dims the host activity to alpha 0.5 and requests the user's default address. It then inflates
 * and binds the layout and shows the count as "x" plus shu and the jf text. handler fills the
 * address rows when that reply arrives. Clicking duihuan runs DuiHuan, which posts the order only
 * once addressBean is set. vhandler then closes the popup, and dismiss restores the activity's
 * alpha on every close path.
 */
package com.velteto.app.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.activity.four.ShouHuoActivity;
import com.velteto.bean.AddressBean;
import com.velteto.bean.UserInfo;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

public class PopupWindow_address extends PopupWindow {

    private View mMenuView;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.address_you)
    RelativeLayout addressYou;
    @BindView(R.id.duihuan)
    TextView duihuan;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.shuliang)
    TextView shuliang;
    @BindView(R.id.jifen)
    TextView jifen;
    @BindView(R.id.wai)
    LinearLayout wai;
    private Activity act;
    /**
     * Set by getAddress during construction and read again by DuiHuan for the token, so getAddress
     * must run before any exchange is attempted.
     */
    private UserInfo loginUser;
    /**
     * The three final fields come straight from the constructor: id is sent as good_id, shu is
     * shown as "x"+shu and sent as num, and jf is only displayed.
     */
    private final String id;
    private final int shu;
    private final String jf;
    /**
     * Stays null until handler gets a reply for which HttpUtils.DNSDefAddress returns an object;
     * DuiHuan refuses to post while it is null.
     */
    private AddressBean addressBean;
    @BindView(R.id.address_wu)
    RelativeLayout addressWu;

    public PopupWindow_address(Activity context, String id, int shu, String jife) {
        super(context);
        this.act = context;
        this.id = id;
        this.shu = shu;
        this.jf = jife;
        // The host window is dimmed here and only the dismiss override sets it back to 1, so any
        // close path that skipped dismiss would leave the activity dimmed.
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.5f;
        context.getWindow().setAttributes(params);
        getAddress();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.view_popu_address, null);
        // Binds the @BindView fields and the @OnClick handler against mMenuView, so shuliang and
        // jifen can only be set after this call.
        ButterKnife.bind(this, mMenuView);
        shuliang.setText("x" + shu);
        jifen.setText(jife);
        setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        //实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // A tap counts as outside only when it is released above the top of wai. For
                // example, with wai's top at 300 px, lifting at y=120 dismisses and lifting at
                // y=450 does not; returning true consumes every touch either way.
                int height = mMenuView.findViewById(R.id.wai).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }

                return true;
            }
        });
    }


    /**
     * Restores full opacity after the popup closes; cancel, outside taps and both outcomes of
     * vhandler all come through here.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams params = act.getWindow().getAttributes();
        params.alpha = 1f;
        act.getWindow().setAttributes(params);
    }

    /**
     * Reacts only to messages with what == 1, reading msg.obj's string as the reply. A non-null
     * address swaps addressWu for addressYou, and shiqu and address are joined with no separator.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    addressBean = HttpUtils.DNSDefAddress(msg.obj.toString());
                    if (addressBean != null) {
                        addressWu.setVisibility(View.GONE);
                        addressYou.setVisibility(View.VISIBLE);
                        name.setText(addressBean.name);
                        phone.setText(addressBean.phone);
                        address.setText(addressBean.shiqu + addressBean.address);
                    } else {
                        addressWu.setVisibility(View.VISIBLE);
                        addressYou.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };
    /**
     * Uses the boolean from HttpUtils.DNSBuyshop for the reply: true shows a success toast before
     * closing, and false closes without any message.
     */
    Handler vhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    boolean dns = HttpUtils.DNSBuyshop(msg.obj.toString());
                    if (dns) {
                        ToastUtil.showToast("兑换成功");
                        dismiss();
                    } else {
                        dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Both address rows open ShouHuoActivity on top of the popup, which stays open.
     */
    @OnClick({R.id.address_you, R.id.duihuan, R.id.cancel,R.id.address_wu})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.duihuan:
                DuiHuan();
                break;
            case R.id.cancel:
                dismiss();
                break;
            case R.id.address_wu:
                act.startActivity(new Intent(act, ShouHuoActivity.class));
                break;
            case R.id.address_you:
                act.startActivity(new Intent(act, ShouHuoActivity.class));
                break;
        }
    }

    /**
     * Sends four string fields: num is shu turned into text (shu 2 gives "2") and address_id comes
     * from the loaded default address. Without an address, it shows a toast and sends nothing.
     */
    private void DuiHuan() {
        if (addressBean != null) {
            HashMap<String, String> map = new HashMap();
            map.put("good_id", id);
            map.put("token", loginUser.realmGet$token());
            map.put("num", shu + "");
            map.put("address_id", addressBean.id+"");

            HttpCom.POST(vhandler, "https://app.example/app.php/PointShop/buy"
                    , map, false);
        }else {
            ToastUtil.showToast("请添加收货地址");
        }
    }

    /**
     * Re-reads the logged-in user on each call and posts only the token. The reply lands in
     * handler, which updates the address rows.
     */
    public void getAddress() {
        HashMap<String, String> map = new HashMap();

        loginUser = Utils.getLoginUser();
        map.put("token", loginUser.realmGet$token());

        HttpCom.POST(handler, "https://app.example/app.php/UserAddress/get_default"
                , map, false);
    }
}
