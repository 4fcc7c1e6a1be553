/*
 * Shows a full-screen consent dialog over a host activity that can't be cancelled, and acts on the
 * user's choice. Disagree ends the process. Agree stores consent, dismisses the dialog and posts a
 * one-time install count keyed by the device serial. It then requests the about-us data, whose
 * handler checks the version, saves the record to Realm in the background and opens MainActivity
 * with a ver extra. The two links open ProtocolActivity with the agreement or privacy page. The
 * host window is dimmed to half alpha in onCreateView and restored in onDestroyView, so those two
 * must stay paired; aboutBuilder adds the dialog through a fragment transaction.
 */
package com.velteto.app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.velteto.Tools.SharePreferencesUtil;
import com.velteto.Tools.SharedPreferencesUtils;
import com.velteto.Tools.Utils;
import com.velteto.app.activity.MainActivity;
import com.velteto.app.activity.four.ProtocolActivity;
import com.velteto.bean.AboutUs;
import com.mc.developmentkit.utils.ToastUtil;
import com.weldatra.paysdk.utils.MCHInflaterUtils;
import com.weldatra.paysdk.utils.MCLog;

import http.HttpCom;
import http.HttpUtils;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

public class PrivacyDialog extends DialogFragment {
    /**
     * Log tag used by the builder's show method.
     */
    private static final String TAG = "PrivacyDialog";

    /**
     * Set to 1 only when the version check reports an update, and passed to MainActivity as the
     * ver extra; nothing here resets it, so later runs keep 1.
     */
    public int ver = 0;
    /**
     * Receives the about-us response; both branches start MainActivity, so the app moves on
     * whether or not the request succeeded, and only what 1 carries a body to parse.
     */
    Handler bhandler = new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    // A null parse result switches on 0, which matches no case, and skips the
                    // Realm save below, but MainActivity is still started.
                    AboutUs aboutUs = HttpUtils.DNSAboutUs(msg.obj.toString());
                    // Result 1 marks an update, 3 and 4 only show a toast, and any other code
                    // leaves ver as it was.
                    switch (aboutUs == null ? 0 : Utils.verison_update(aboutUs.realmGet$version_hao(), aboutUs.realmGet$versionUrl())){
                        case 1:// 版本更新
                            ver=1;
                            break;
                        case 3:// 后台版本号配置错误
                            ToastUtil.showToast("后台版本号格式填写有误");
                            break;
                        case 4:// 服务端小版本
                            ToastUtil.showToast("服务端版本小于本地版本");
                            break;
                    }
                    if (aboutUs != null){
                        // Fixed id 2 is set before insertOrUpdate, so repeated runs write under
                        // the same id.
                        aboutUs.realmSet$id(2);
                        Utils.executeAsync(new AsyncTask<Object, Object, Boolean>() {
                            @Override
                            protected Boolean doInBackground(Object... objects) {
                                // Opened on the background thread because a Realm instance is
                                // bound to the thread that opened it; the finally block closes it
                                // even if the transaction throws.
                                Realm realm = Realm.getDefaultInstance();
                                try {
                                    realm.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            realm.insertOrUpdate(aboutUs);
                                        }
                                    });
                                    return true;
                                } finally {
                                    realm.close();
                                }
                            }
                        });
                    }
                    Intent intent = new Intent(activity, MainActivity.class);
                    // MainActivity receives ver as an int extra: 1 after an update result,
                    // otherwise the field's current value.
                    intent.putExtra("ver",ver);
                    activity.startActivity(intent);
                    break;
                default:// 请求失败也进入主界面
                    activity.startActivity(new Intent(activity, MainActivity.class).putExtra("ver", ver));
                    break;
            }
        }
    };
    /**
     * Handles the install-count upload; only success (what 1) clears is_first_install, so after a
     * failed upload the flag stays true and the next Agree tap posts again.
     */
    Handler uploadHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    Log.i("UPLOAD", "上传安装统计成功");
                    SharePreferencesUtil.putShare("is_first_install", false);
                    break;
            }
        }
    };
    /**
     * Host context, cast to Activity for window changes and used to resolve resource ids by name;
     * set by the one-arg constructor or in onCreate.
     */
    private Context activity;
    public PrivacyDialog(){}
    /**
     * Android re-creates fragments through the no-arg constructor. onCreate then takes activity
     * from the host.
     */
    @SuppressLint("ValidFragment")
    public PrivacyDialog(Context activity) {
        this.activity = activity;
    }

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Layout and view ids are looked up by name at run time instead of through R constants.
        View containerView = inflater.inflate(MCHInflaterUtils.getIdByName(activity, "layout", "dialog_mch_privacy"), container, false);
        // Dims the whole host window to alpha 0.5 while the dialog's view exists; onDestroyView
        // sets it back to 1.
        WindowManager.LayoutParams params = ((Activity) activity).getWindow().getAttributes();
        params.alpha = 0.5f; //设置半透明
        ((Activity) activity).getWindow().setAttributes(params);
        TextView btnDisagree = (TextView) containerView.findViewById(MCHInflaterUtils.getIdByName(activity, "id", "tv_disagree"));
        TextView btnAgree = (TextView)containerView.findViewById(MCHInflaterUtils.getIdByName(activity, "id", "tv_agree"));
        TextView btnAgreement = (TextView)containerView.findViewById(MCHInflaterUtils.getIdByName(activity, "id", "tv_user_agreement"));
        TextView btnPrivacy = (TextView)containerView.findViewById(MCHInflaterUtils.getIdByName(activity, "id", "tv_user_privacy"));
        // One listener serves all four views and branches on the clicked id.
        BtnClik btnClik = new BtnClik();
        btnDisagree.setOnClickListener(btnClik);
        btnAgree.setOnClickListener(btnClik);
        btnAgreement.setOnClickListener(btnClik);
        btnPrivacy.setOnClickListener(btnClik);

        // Back presses and outside touches can't dismiss it, so the user has to tap Agree or
        // Disagree.
        setCancelable(false);
        return containerView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setStyle and onCreateView, which both resolve names through activity.
        if (activity == null) activity = getActivity();
        // setStyle takes effect only if called before the dialog is created, which onCreate
        // satisfies.
        setStyle(DialogFragment.STYLE_NO_FRAME,MCHInflaterUtils.getIdByName(activity, "style", "MCCustomDialog"));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @SuppressLint("NewApi")
    @Override
    public void onStart() {
        // Transparent background, full-size layout and zero dim, since the host window's own alpha
        // does the dimming.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setDimAmount(0f);
        }

        WindowManager wm = window.getWindowManager();
        Point windowSize = new Point();
        wm.getDefaultDisplay().getSize(windowSize);
        int width = windowSize.x;
        int height = windowSize.y;

        // Landscape (width >= height) sizes both sides from the shorter height, so a 1920x1080
        // display gives 972 wide and 842 high; portrait takes 80% of the width and wraps the
        // height, so 1080x1920 gives 864 wide.
        if (width >= height) {
            window.getAttributes().width = (int) (windowSize.y * 0.9);
            window.getAttributes().height = (int) (windowSize.y * 0.78);
        } else {
            window.getAttributes().width = (int) (windowSize.x * 0.8);
            window.getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        window.setGravity(Gravity.CENTER);
        // super.onStart shows the dialog after the attributes above are set, so the size applies
        // on first display.
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Restores full opacity; without this the host would stay at 0.5 after the dialog closes.
        WindowManager.LayoutParams params = ((Activity) activity).getWindow().getAttributes();
        params.alpha = 1.f;//设置透明度,1为不透明,0为完全透明
        ((Activity) activity).getWindow().setAttributes(params);
    }

    /**
     * Creates the dialog with an empty arguments bundle and adds it under the tag PrivacyDialog.
     */
    public static class aboutBuilder {
        private PrivacyDialog dialog;
        private Bundle mBundle = new Bundle();

        private PrivacyDialog create(Activity activity) {
            dialog = new PrivacyDialog(activity);
            dialog.setArguments(mBundle);
            return dialog;
        }

        /**
         * Returns null and shows nothing when fm is null; commitAllowingStateLoss lets the commit
         * go through even after the host has saved its state, though the transaction is then lost
         * if that state is restored.
         */
        public PrivacyDialog show(Activity activity, android.app.FragmentManager fm) {
            PrivacyDialog dialog = null;
            if (fm == null) {
                MCLog.e(TAG, "show error : fragment manager is null.");
            } else {
                dialog = create(activity);
                MCLog.d(TAG, "show PrivacyDialog.");
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(dialog, "PrivacyDialog");
                ft.show(dialog);
                ft.commitAllowingStateLoss();
            }
            return dialog;
        }

    }

    /**
     * A missing is_first_install key counts as a first install because of the true default; only
     * uploadHandler clears it, on success.
     */
    public void checkIsFirstInstalled() {
        // 是否为首次安装应用
        boolean isFirstInstall = SharePreferencesUtil.getBool("is_first_install", true);
        if (isFirstInstall) {
            // 应用首次安装分发统计
            Map<String, String> params = new HashMap<>();
            params.put("device_id", android.os.Build.SERIAL);
            HttpCom.POST(uploadHandler, "https://app.gamecenter.example/app.php/down/dow_num/app_id/1", params,false);
        }
    }

    class BtnClik implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Ids are resolved by name on every click and compared in turn; a view that matches
            // none does nothing.
            if(view.getId()== MCHInflaterUtils.getIdByName(activity, "id", "tv_disagree")){
                // Ends the whole process at once instead of finishing the activity.
                System.exit(0);
            }else if(view.getId()==MCHInflaterUtils.getIdByName(activity, "id", "tv_agree")){
                // 同意隐私政策
                SharedPreferencesUtils.getInstance().setPrivacy(PrivacyDialog.this.activity,true);
                // Order: consent is saved first, then the dialog is dismissed, the install count
                // is posted, and last comes the about-us request whose handler opens MainActivity.
                dismissAllowingStateLoss();
                checkIsFirstInstalled();
                HttpCom.POST(bhandler, "https://app.gamecenter.example/app.php/Base/about_us", null,false);
            }else if(view.getId()==MCHInflaterUtils.getIdByName(activity, "id", "tv_user_agreement")){
                // 用户协议
                Intent intentxy = new Intent(activity, ProtocolActivity.class);
                intentxy.putExtra("protocolUrl", "https://app.gamecenter.example/media/Article/agreement.html");
                intentxy.putExtra("protocolName", "用户协议");
                // Started from the fragment, so the protocol page opens over the dialog, which
                // stays until Agree or Disagree.
                startActivity(intentxy);
            }else if(view.getId() == MCHInflaterUtils.getIdByName(activity, "id", "tv_user_privacy")){
                // 隐私协议
                Intent intentxy = new Intent(activity, ProtocolActivity.class);
                intentxy.putExtra("protocolUrl", "https://app.gamecenter.example/media/Article/privacy.html");
                intentxy.putExtra("protocolName", "隐私协议");
                startActivity(intentxy);
            }

        }
    }

}
