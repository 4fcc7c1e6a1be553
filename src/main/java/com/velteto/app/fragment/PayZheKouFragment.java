/*
 * Buys game recharge at a per-game discount. Creating the view posts a request for the games the
 * user can recharge, and handler stores the parsed list, which XuanZe needs before it can open the
 * picker. Picking a game sets game_id and the label, then requests that game's discount, which
 * zHandler stores and shows while clearing the inputs. The amount watcher previews the discounted
 * price. Pay sends the discounted amount with the chosen game to MCThirdPartyPay for Alipay or
 * WeChat.
 */
package com.velteto.app.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.bean.UserInfo;
import com.mc.developmentkit.bean.GetPaidInfo;
import com.mc.developmentkit.bean.LinkAgeInfo;
import com.mc.developmentkit.callback.AliPayListener;
import com.mc.developmentkit.callback.LinkAgeListener;
import com.mc.developmentkit.pay.MCThirdPartyPay;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.LinkAgeWindow;

import http.HttpCom;
import http.HttpUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class PayZheKouFragment extends Fragment implements View.OnClickListener,AliPayListener {

    private TextView name;
    private TextView bili;
    private TextView jine;
    private TextView bangjin;
    private EditText qian;
    private TextView queren;
    private CheckBox zfb;
    private CheckBox wx;
    private TextView gamename;
    private View xuanze;
    /**
     * Discount in tenths, where 10.0 means full price. Prices are multiplied by discount/10, so
     * 8.5 charges 85%. It stays 10.0 until a game's discount arrives.
     */
    private Double discount=10.0;
    /**
     * Null until the game list reply is handled, and XuanZe treats null as no games to recharge.
     */
    private List<LinkAgeInfo> linkAgeInfos;
    /**
     * Created on the first open and reused after that.
     */
    private LinkAgeWindow linkAgeWindow;
    /**
     * Set only in checkedResult, together with the game label that Pay checks.
     */
    private String game_id;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_zhekou, null);

        initview(view);
        return view;
    }

    private void initview(View v) {
        name = (TextView) v.findViewById(R.id.name);
        gamename = (TextView) v.findViewById(R.id.gamename);
        bili = (TextView) v.findViewById(R.id.bili);
        jine = (TextView) v.findViewById(R.id.jine);
        bangjin = (TextView) v.findViewById(R.id.bangjin);
        xuanze = v.findViewById(R.id.xuanze);
        qian = (EditText) v.findViewById(R.id.qian);
        queren = (TextView) v.findViewById(R.id.queren);
        zfb = (CheckBox) v.findViewById(R.id.zfb);
        wx = (CheckBox) v.findViewById(R.id.wx);
        xuanze.setOnClickListener(this);
        queren.setOnClickListener(this);

        // Alipay is the default. Checking one box clears the other, but unchecking leaves both
        // off, which Pay() rejects.
        zfb.setChecked(true);
        zfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked==true){
                    wx.setChecked(false);
                }
            }
        });
        wx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked==true){
                    zfb.setChecked(false);
                }
            }
        });

        qian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The pattern accepts digits with an optional fraction, such as 12, 12. or 12.5.
                // An empty field, .5 or a sign fails it, and both previews are cleared.
                String qianqian=s.toString();
                // Example: 100 at discount 8.5 shows "85.00元" and "100.0个".
                if (qianqian.matches("\\d+(\\.\\d*)?")){
                    Double qian=Double.valueOf(qianqian);
                    Double zhekou=qian*(discount/10);
                    // Always at least one integer digit and exactly two decimals, so 0.5 at 10.0
                    // shows "0.50元".
                    DecimalFormat    df   = new DecimalFormat("######0.00");
                    String format = df.format(zhekou);
                    jine.setText(format+"元");
                    bangjin.setText(qian+"个");
                }else {
                    jine.setText("");
                    bangjin.setText("");
                }
            }
        });

        // Assumes a logged-in user, whose token also authorizes the request below.
        UserInfo loginUser = Utils.getLoginUser();
        name.setText(loginUser.realmGet$account());

        // The reply to this game list request goes to handler below, not to zHandler.
        HashMap<String, String> map = new HashMap<>();
        map.put("version","1");
        map.put("token",loginUser.realmGet$token());
        HttpCom.POST(handler, "https://app.example/app.php/Game/get_user_recharge_game", map,false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.queren:
                Pay();
                break;
            case R.id.xuanze:
                XuanZe();
                break;
        }
    }


    private void XuanZe() {
        // Nothing opens until handler has stored a list, so tapping before the reply arrives only
        // shows the toast.
        if (linkAgeInfos!=null){
            if (linkAgeWindow==null){
                linkAgeWindow = new LinkAgeWindow(getActivity());
            }
            // Passes the selector's width and 500, anchors on the selector and reports picks to
            // linkAgeListener.
            linkAgeWindow.showPop(xuanze.getWidth(),500,xuanze,linkAgeInfos,linkAgeListener,false);
            linkAgeWindow.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }else {
            ToastUtil.showToast("当前无代充游戏");
        }
    }

    LinkAgeListener linkAgeListener = new LinkAgeListener() {
        @Override
        public void checkedResult(String name,int id) {
            // The id is kept as a string for GetPaidInfo, and the label replaces the placeholder
            // that Pay checks for. The previous discount stays in effect until zHandler receives
            // the new one.
            game_id=id+"";
            gamename.setText(name);
            HashMap<String, String> map = new HashMap<>();
            map.put("game_id",id+"");
            Log.e("获取折扣信息",map.toString());
            HttpCom.POST(zHandler, "https://app.example/app.php/Game/get_game_recharge_discount", map,false);
        }
    };

    Handler zHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    // what 1 carries the response body in obj, from which DNSDiscount parses the
                    // discount.
                    discount = HttpUtils.DNSDiscount(msg.obj.toString());
                    // A nonzero discount is shown as is, so 9.0 gives "9.0折". Clearing qian also
                    // fires the watcher, which blanks jine and bangjin again.
                    if (discount != 0) {
                        jine.setText("");
                        qian.setText("");
                        bangjin.setText("");
                        bili.setText(discount+"折");
                    } else {
                        // A zero discount falls back to full price, so the price factor never
                        // becomes 0.
                        bili.setText("10.0折");
                        discount = 10.0;
                        qian.setText("");
                        bangjin.setText("");
                    }
                    break;
                case 2:
                    // what 2 only shows the network toast and keeps the current discount.
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };


    private void Pay() {
        String jineStr = qian.getText().toString();


        // Uses the discount current at tap time, so a discount that arrives later applies only to
        // the next tap.
        double zhekou = discount/10;
        // The game check compares the label with its placeholder text. Only checkedResult changes
        // that label, and it sets game_id at the same time.
        if (gamename.getText().toString().equals("请选择充值游戏")) {
            ToastUtil.showToast("请选择充值游戏");
        } else if (!jineStr.matches("\\d+(\\.\\d*)?")){
            ToastUtil.showToast("请输入充值金额");
        }else if (!zfb.isChecked()&&!wx.isChecked()){
            ToastUtil.showToast("请选择一种支付方式");
        } else {
            // The discount recomputes the price, e.g. 50 at 9.0 gives 45.00, rounded to the cent
            // as shown.
            double v = Double.parseDouble(jineStr)*zhekou;
            UserInfo loginUser = Utils.getLoginUser();

            GetPaidInfo getPaidInfo=new GetPaidInfo();
            // The amount goes out as a two-decimal string. good_type 2 and promote_id "1" are
            // fixed on this screen.
            getPaidInfo.pay_amount=new DecimalFormat("######0.00").format(v);
            getPaidInfo.good_type=2;
            getPaidInfo.user_sign=loginUser.realmGet$token();
            getPaidInfo.promote_id="1";
            getPaidInfo.game_id=game_id;
            // Alipay is preferred if both were checked, though the listeners normally keep at most
            // one on.
            if (zfb.isChecked()==true){
                getPaidInfo.payType="1";
                ZFB(getPaidInfo);
            }else if (wx.isChecked()==true){
                getPaidInfo.payType="2";
                WX(getPaidInfo);
            }
        }
    }

    /**
     * 判断金额首位数字是否不小于1
     */
    public boolean jin(String aInput) {
        // Only the first character is parsed, so "0.5" gives false and "5" gives true. A non-digit
        // first character throws NumberFormatException, and an empty string throws from substring.
        int len = 1; // 取首位字符
        String s = aInput.substring(0, len);
        int s1 = Integer.parseInt(s);
        return s1 >= 1;
    }

    private void WX(GetPaidInfo getPaidInfo) {
        // WeChat-route payment through the SDK. No result listener is passed on this path.
        MCThirdPartyPay.getInstance()
                .wx2wftPay(getActivity(),"https://app.example/app.php/Pay/recharge",getPaidInfo,"YOUR_WX_APP_ID");
    }

    private void ZFB(GetPaidInfo getPaidInfo) {
        // This fragment is the AliPayListener, so the outcome arrives in zfbPayResult.
        MCThirdPartyPay.getInstance()
                .aliPay(getActivity(),"https://app.example/app.php/Pay/recharge",getPaidInfo,this);

    }

    @Override
    public void zfbPayResult(String s) {
        // Only logs the returned string. The inputs and selection are left unchanged.
        Log.e("支付宝返回",s);
    }

    /**
     * Receives the game list reply posted from initview. Only what 1 is handled, so any other
     * reply leaves linkAgeInfos null and the picker closed.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    linkAgeInfos = HttpUtils.DNSGameCanPay(msg.obj.toString());
                    break;
            }
        }
    };

}
