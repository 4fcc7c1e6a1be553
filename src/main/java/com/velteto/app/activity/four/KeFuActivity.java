/*
 * Shows customer-support contact details and opens them in chat apps. initView posts to the
 * about_us endpoint, and handler parses a success reply into about and fills the two labels. The
 * shared click listener depends on about: until it is set, every button except back only shows a
 * toast. checkApkExist guards the first chat link against a missing app.
 */
package com.velteto.app.activity.four;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.base.BaseFragmentActivity;
import com.velteto.bean.AboutUs;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import org.xutils.x;

public class KeFuActivity extends BaseFragmentActivity {
    private AboutUs about;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.button_qq)
    Button buttonQQ;
    @BindView(R.id.button_wx)
    Button buttonWX;
    @BindView(R.id.qq_text)
    TextView qqText;
    @BindView(R.id.wx_text)
    TextView wxText;
    @Override
    public void initView() {
        setContentView(R.layout.activity_kefu);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        back.setVisibility(View.VISIBLE);
        title.setText("联系客服");

        // No parameters are sent; the reply comes back through handler below.
        HttpCom.POST(handler,"https://app.gamebox.example/app.php/Base/about_us",null, false);

        buttonQQ.setOnClickListener(onClickListener);
        buttonWX.setOnClickListener(onClickListener);
        back.setOnClickListener(onClickListener);
    }

    Handler handler=new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Only what 1 is handled; on any other code, or a null parse, about stays null
                    // and the buttons keep showing the network toast.
                    about=HttpUtils.DNSAboutUs(msg.obj.toString());
                    if(about!=null){
                        qqText.setText("QQ："+about.realmGet$qq());
                        wxText.setText("微信："+about.realmGet$kefuWx());
                    }
                    break;
            }
        }
    };
    View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Back is exempt so the user can leave even when the request failed.
            if(about==null&&v.getId()!=R.id.back){
                ToastUtil.showToast("网络连接异常");
            }else {
                switch (v.getId()){
                    case R.id.button_qq:
                        // The deep link is built only when that package is installed, using the
                        // kefuQQ value as the chat target.
                        if (checkApkExist(v.getContext(), "com.tencent.mobileqq")) {
                            Intent recommend = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + about.realmGet$kefuQQ() + "&version=1"));
                            startActivity(recommend);
                        } else
                            ToastUtil.showToast("本机未安装QQ应用");
                        break;
                    case R.id.button_wx:
                        // Copies the id through the application context, then starts the app's
                        // launcher activity in a new task; the toast confirms the copy.
                        ClipboardManager cmb = (ClipboardManager) x.app().getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(about.realmGet$kefuWx());
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        startActivity(intent);
                        ToastUtil.showToast("微信号已复制到粘贴板");
                        break;
                    case R.id.back:
                        finish();
                        break;
                }

            }

        }
    };

    public boolean checkApkExist(Context context, String packageName) {
        // Null or empty names count as absent without asking the package manager.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // The lookup throws NameNotFoundException for an unknown package, which maps to false;
            // its return value is not needed.
            context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
