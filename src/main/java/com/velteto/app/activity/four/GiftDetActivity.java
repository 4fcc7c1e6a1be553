/*
 * Shows one gift package's details and lets a logged-in user claim it. initView sends a detail
 * request keyed by the "id" extra and also reads the support QQ number from the local Realm store.
 * The detail reply arrives in handler, which fills the bound views. The claim button posts to a
 * separate handler, nnhandler, so the claim reply is parsed differently from the detail reply. The
 * id field is set once in initView and reused by the claim request, so initView must run before
 * any click.
 */
package com.velteto.app.activity.four;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.base.BaseFragmentActivity;
import com.velteto.app.db.RealmHelper;
import com.velteto.app.db.RealmListener;
import com.velteto.app.view.GiftDialog;
import com.velteto.bean.AboutUs;
import com.velteto.bean.GiftDetBean;
import com.velteto.bean.UserInfo;
import com.mc.developmentkit.utils.MCUtils;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.List;

public class GiftDetActivity extends BaseFragmentActivity {
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.qq)
    TextView qq;
    @BindView(R.id.shuming)
    TextView shuming;
    @BindView(R.id.shuliang)
    TextView shuliang;
    @BindView(R.id.riqi)
    TextView riqi;
    @BindView(R.id.duihuan)
    TextView duihuan;
    @BindView(R.id.gift_cont)
    TextView giftCont;
    @BindView(R.id.tou)
    ImageView tou;

    /**
     * Gift id from the launching intent; GiftListActivity supplies it as the string form of the
     * gift's numeric id.
     */
    private String id;

    @Override
    public void initView() {

        setContentView(R.layout.activity_giftdet);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);

        back.setVisibility(View.VISIBLE);

        // A missing extra leaves id null, and that null is then put as gift_id in both requests.
        id = getIntent().getStringExtra("id");
        //请求detail数据
        HashMap<String, String> params = new HashMap<>();
        params.put("gift_id", id);
        HttpCom.POST(handler, "https://app.gamehub.example/app.php/Gift/get_detail", params, false);

        //查询客服qq
        RealmHelper.getRealmModelEqualTo(AboutUs.class, "id", 2, new RealmListener<AboutUs>() {
            @Override
            public void onPostExecutor(AboutUs callback) {
                // Only the single-record callback is used, for the AboutUs row whose id equals 2.
                // A missing row leaves the QQ text as laid out, and the list callback does
                // nothing.
                if (callback != null) {
                    qq.setText("客服QQ：" + callback.realmGet$kefuQQ());
                }
            }

            @Override
            public void onPostExecutor(List<AboutUs> callbacks) {

            }
        });

    }

    @OnClick({R.id.back, R.id.duihuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.duihuan:
                UserInfo loginUser = Utils.getLoginUser();
                // Claiming needs a session token, so without a logged-in user no request is sent.
                if (loginUser == null) {
                    ToastUtil.showToast("请先登录");
                    return;
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("token", loginUser.realmGet$token());
                params.put("gift_id", id);
                HttpCom.POST(nnhandler, "https://app.gamehub.example/app.php/Gift/get_novice", params, false);
                break;
        }
    }

    /**
     * Handles the detail reply: what 1 carries the response body in msg.obj, and what 2 a network
     * failure.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("礼包详情json", msg.obj.toString());
                    Gson gson = new Gson();
                    GiftDetBean giftDetBean = gson.fromJson(msg.obj.toString(), GiftDetBean.class);
                    if (giftDetBean != null) {//网络请求木有问题

                        // Status 1 means success. Any other status shows only the return code as a
                        // toast, and the views keep their layout defaults.
                        if (giftDetBean.getStatus() == 1) {//请求成功
                            GiftDetBean.DataBean data = giftDetBean.getData();
                            MCUtils.fillImage(icon, data.getIcon());
                            shuliang.setText("剩余数量：" + data.getNum());
                            // An end time of the string "0" is shown as never expiring; any other
                            // value is formatted as year-month-day.
                            if (data.getEnd_time().equals("0")) {
                                riqi.setText("有效日期：永久有效");
                            } else {
                                riqi.setText("有效日期：" + MCUtils.getDataYMD(data.getEnd_time()));
                            }
                            String jieQu = Utils.getJieQu(data.getGiftbag_name());
                            title.setText(jieQu);
                            giftCont.setText(data.getDesribe());
                            shuming.setText(data.getDigest());
                            // This break leaves the switch at once, with the same effect as the
                            // break after the if.
                            break;
                        } else {
                            ToastUtil.showToast("" + giftDetBean.getReturn_code());
                        }

                    }
                    break;
                case 2:// 网络异常
                    ToastUtil.showToast("网络异常");
                    break;
            }

        }
    };

    /**
     * Handles the claim reply. DNSLingQu turns the body into the text for the dialog, and a null
     * result shows nothing.
     */
    Handler nnhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String result = HttpUtils.DNSLingQu(msg.obj.toString());
                    if (result != null) {
                        // The dialog's title carries the text returned for the claim.
                        GiftDialog giftDialog = new GiftDialog(GiftDetActivity.this, R.style.MillionDialogStyle);
                        giftDialog.setTitle(result);
                        giftDialog.show();
                    }
                    break;
                case 2:// 网络异常
                    ToastUtil.showToast("网络异常");
                    break;
            }

        }
    };
}
