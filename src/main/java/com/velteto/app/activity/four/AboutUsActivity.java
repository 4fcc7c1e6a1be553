/*
 * Shows the about-us details (icon, app name, public account, support QQ, website and player
 * group) read from the AboutUs row with id 2 that WelcomeActivity stores in Realm. initView binds
 * the views and starts initdata, which loads the row on a background task and fills the views on
 * the main thread. The loaded copy is kept in about, and the click handler needs it for every
 * action except back. Those actions are joining the QQ group, copying the public account name,
 * opening a QQ chat with support and opening the website screen.
 */
package com.velteto.app.activity.four;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.base.BaseFragmentActivity;
import com.velteto.bean.AboutUs;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpUtils;

import io.realm.Realm;

import org.xutils.x;

public class AboutUsActivity extends BaseFragmentActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.setting)
    TextView setting;
    @BindView(R.id.appicon)
    ImageView appicon;
    @BindView(R.id.appname)
    TextView appname;
    @BindView(R.id.wangzhan_lay)
    RelativeLayout wangzhanLay;
    @BindView(R.id.kefu_lay)
    RelativeLayout kefuLay;
    @BindView(R.id.gzh_lay)
    RelativeLayout gzhLay;
    @BindView(R.id.qun_lay)
    RelativeLayout qunLay;
    /**
     * Detached AboutUs copy; it stays null until the Realm load finds a row.
     */
    private AboutUs about;
    @BindView(R.id.gongzh)
    TextView gongzh;
    @BindView(R.id.qq)
    TextView qq;
    @BindView(R.id.wangzhan)
    TextView wangzhan;
    @BindView(R.id.wanjiaqun)
    TextView wanjiaqun;
    @BindView(R.id.tou)
    ImageView headerImage;
    @BindView(R.id.toubu)
    RelativeLayout toubu;

    @Override
    public void initView() {
        setContentView(R.layout.activity_aboutus);
        ButterKnife.bind(this);
        setting.setText("关于我们");
        Utils.initActionBarPosition(this, headerImage);
        initdata();
    }

    /**
     * With no stored row the result is null, so the views keep their layout defaults and about
     * stays null.
     */
    private void initdata() {
        Utils.executeAsync(new AsyncTask<Object, Object, AboutUs>() {
            @Override
            protected AboutUs doInBackground(Object... unused) {
                AboutUs stored;
                Realm realm = Realm.getDefaultInstance();
                try {
                    stored = realm.where(AboutUs.class)
                            .equalTo("id", 2)
                            .findFirst();
                    if (stored == null) {
                        return null;
                    }
                    // copyFromRealm detaches the object so it stays readable after realm.close()
                    // and on the main thread in onPostExecute.
                    return realm.copyFromRealm(stored);
                } finally {
                    realm.close();
                }
            }

            @Override
            protected void onPostExecute(AboutUs result) {
                super.onPostExecute(result);
                if (result != null) {
                    about = result;
                    Utils.Fill(appicon, result.realmGet$iconUrl());
                    appname.setText(result.realmGet$appname());
                    gongzh.setText(result.realmGet$gongzhonghao());
                    qq.setText(result.realmGet$kefuQQ());
                    wangzhan.setText(about.realmGet$guanwang());
                    // A null or empty group name hides the whole group row instead of showing
                    // blank text.
                    if (result.realmGet$wanjiaqun() == null || result.realmGet$wanjiaqun().equals("")) {
                        qunLay.setVisibility(View.GONE);
                    } else {
                        wanjiaqun.setText(result.realmGet$wanjiaqun());
                    }
                }
            }
        });
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 取网络关于我们json并存入aboutbean类
                    about = HttpUtils.DNSAboutUs(msg.obj.toString());
                    if (about != null) {
                        Utils.Fill(appicon, about.realmGet$iconUrl());
                        appname.setText(about.realmGet$appname());
                        gongzh.setText(about.realmGet$gongzhonghao());
                        qq.setText(about.realmGet$kefuQQ());
                        wangzhan.setText(about.realmGet$guanwang());
                        if (about.realmGet$wanjiaqun() == null || about.realmGet$wanjiaqun().equals("")) {
                            qunLay.setVisibility(View.GONE);
                        } else {
                            wanjiaqun.setText(about.realmGet$wanjiaqun());
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Builds a QQ open-API URI whose url parameter is percent-encoded and ends with the group key.
     * It returns true once the intent is started; if no app handles the URI, startActivity throws,
     * and the method shows a toast and returns false.
     */
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        intent.setData(Uri
              .parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"
                    + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            ToastUtil.showToast("未安装手Q或安装的版本不支持");
            return false;
        }
    }

    public boolean checkApkExist(Context context, String packageName) {
        // Null or empty names are rejected before the PackageManager is asked.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // GET_UNINSTALLED_PACKAGES also matches packages removed with their data kept; a
            // lookup miss throws NameNotFoundException and yields false.
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @OnClick({R.id.back, R.id.wangzhan_lay, R.id.kefu_lay, R.id.qun_lay,
            R.id.gzh_lay})
    public void onClick(View v) {
        // Guarding here means every case below except back can use about without its own null
        // check.
        if (about == null && v.getId() != R.id.back) {
            ToastUtil.showToast("aboutbean为空");
        } else {
            switch (v.getId()) {
                case R.id.qun_lay:
                    if (about.realmGet$wanjiaqunkey() == null || about.realmGet$wanjiaqunkey().equals("")) {
                        ToastUtil.showToast("群key为空");
                    } else {
                        joinQQGroup(about.realmGet$wanjiaqunkey());
                    }
                    break;
                case R.id.gzh_lay:
                    // Gets the clipboard service through the xUtils application context and copies
                    // the public account name to it.
                    ClipboardManager cmb = (ClipboardManager) x.app()
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(about.realmGet$gongzhonghao()); // 拷贝
                    ToastUtil.showToast("复制完成");
                    break;
                case R.id.kefu_lay:
                    // The chat URI opens a conversation with the support QQ number only when the
                    // QQ package is installed; otherwise a toast is shown.
                    if (checkApkExist(this, "com.tencent.mobileqq")) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type" +
                                "=wpa&uin=" + about.realmGet$kefuQQ() + "&version=1")));
                    } else {
                        ToastUtil.showToast("本机未安装QQ应用");
                    }
                    break;
                case R.id.wangzhan_lay:
                    // WebGuanWangActivity receives the site address in url and a fixed label in
                    // name.
                    Intent intent = new Intent(this, WebGuanWangActivity.class);
                    intent.putExtra("url", about.realmGet$guanwang());
                    intent.putExtra("name", "官网");
                    startActivity(intent);
                    break;
                case R.id.back:
                    finish();
                    break;
            }
        }
    }
}
