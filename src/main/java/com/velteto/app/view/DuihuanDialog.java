/*
 * A confirmation dialog for an exchange. The constructor shows the quantity as "x" plus shu, along
 * with the jifen text. cancel dismisses the dialog, and duihuan posts good_id, token and num to
 * BuyShopUrl. The reply comes back through the handler: case 1 passes msg.obj's text to
 * HttpUtils.DNSBuyshop, and case 2 shows a network error toast.
 */
package com.velteto.app.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

/**
 * 虚拟商品兑换确认框：显示数量和所需积分，确定后向服务器兑换（无需收货地址）
 */
public class DuihuanDialog extends Dialog {

    private final String id;
    private final int shu;

    public DuihuanDialog(Context context, int themeResId, String id, int shu, String jifen) {
        super(context, themeResId);
        this.id = id;
        this.shu = shu;
        View view = View.inflate(context, R.layout.dialog_duihuan, null);
        setContentView(view);
        ((TextView) view.findViewById(R.id.shuliang)).setText("x" + shu);
        ((TextView) view.findViewById(R.id.jifen)).setText(jifen);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.duihuan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DuiHuan();
            }
        });
    }

    private void DuiHuan() {
        HashMap<String, String> map = new HashMap<>();
        map.put("good_id", id);
        map.put("token", Utils.getLoginUser().realmGet$token());
        // num is sent as a decimal string, so shu 3 becomes "3".
        map.put("num", shu + "");
        HttpCom.POST(handler, HttpCom.BuyShopUrl, map, false);
    }

    /**
     * The handler is tied to the Looper of the thread that constructs the dialog, normally the UI
     * thread, so handleMessage can show toasts and dismiss the dialog.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //失败时 DNSBuyshop 已提示原因
                    if (HttpUtils.DNSBuyshop(msg.obj.toString())) {
                        ToastUtil.showToast("兑换成功");
                    }
                    // The dialog is dismissed after any case 1 reply, whether or not the exchange
                    // succeeded. On case 2 it stays open, so the user can press duihuan again.
                    dismiss();
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };
}
