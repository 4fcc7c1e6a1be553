/*
 * Shows one gift package row with a claim button and performs the claim. refreshView keeps the
 * gift and the activity for the click handler and sets the button text to "领取". A click checks for
 * a logged-in user, then POSTs the token and gift_id. The reply comes back on handler, which turns
 * it into a code through HttpUtils.DNSLingQu and shows that code as the title of a GiftDialog.
 */
package com.velteto.app.holder;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.base.BaseHolder;
import com.velteto.app.view.GiftDialog;
import com.velteto.bean.GiftInfo;
import com.velteto.bean.UserInfo;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.FilletImageView;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.xutils.x;

public class DanGiftHolder extends BaseHolder<GiftInfo> {
    @BindView(R.id.gift_icon)
    FilletImageView giftIcon;
    @BindView(R.id.gift_name)
    TextView giftName;
    @BindView(R.id.look)
    TextView look;
    @BindView(R.id.shengyu)
    TextView shengyu;
    @BindView(R.id.gift_context)
    TextView giftContext;
    private GiftInfo giftInfo;
    private Activity activity;

    @Override
    protected void refreshView(GiftInfo giftInfo, int position, Activity activity) {
        this.activity = activity;
        this.giftInfo = giftInfo;
        look.setText("领取");
        Utils.Fill(giftIcon, giftInfo.icon);
        giftName.setText(giftInfo.giftbag_name);
        // For example, num 30 shows "剩余：30".
        shengyu.setText("剩余：" + giftInfo.num);
        giftContext.setText(giftInfo.jieshao);
    }

    @Override
    protected View initView() {
        View view = LinearLayout.inflate(x.app(), R.layout.holder_gift_dan, null);
        ButterKnife.bind(DanGiftHolder.this, view);
        view.setTag(DanGiftHolder.this);
        return view;
    }

    //点击领取
    @OnClick(R.id.look)
    public void onClick() {
        UserInfo loginUser = Utils.getLoginUser();
        // Without a login, only a toast appears and no request is made.
        if (loginUser == null) {
            ToastUtil.showToast("请先登录");
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", loginUser.realmGet$token());
            map.put("gift_id", giftInfo.gift_id + "");
            HttpCom.POST(handler, "https://app.gamebox.example/app.php/Gift/get_novice", map, false);
        }
    }

    /**
     * what 1 carries the response text in obj; when DNSLingQu returns null, no dialog is shown.
     * what 2 is the network-failure case and shows a toast.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String code = HttpUtils.DNSLingQu(msg.obj.toString());
                    if (code != null) {
                        GiftDialog giftDialog = new GiftDialog(activity, R.style.MillionDialogStyle);
                        giftDialog.setTitle(code);
                        giftDialog.show();
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };
}
