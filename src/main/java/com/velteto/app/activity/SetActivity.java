/*
 * Settings screen: it binds its views, sizes a wave animation to the header height, sets the three
 * switches from the stored SettingInfo, shows the cache size, and reads the stored AboutUs record
 * on a background task to decide what the version row shows. Row clicks open the about, agreement
 * and privacy screens, clear the cache after a confirm dialog, fetch about-us data over HTTP to
 * open the share screen, or download and install an update. The update path shares the fields
 * about, updateState and zhong: a tap starts it only when updateState is 1, about is set and zhong
 * is true, and zhong stays false from onWaiting until the download succeeds or fails.
 */
package com.velteto.app.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velteto.Tools.CleanMessageUtil;
import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.activity.four.AboutUsActivity;
import com.velteto.app.activity.four.ShareActivity;
import com.velteto.app.activity.four.XieYiActivity;
import com.velteto.app.base.BaseFragmentActivity;
import com.velteto.app.manager.CheckedChangeLis;
import com.velteto.app.view.MillionDialog;
import com.velteto.app.view.SwitchButton;
import com.velteto.app.view.WaveHelper;
import com.velteto.app.view.WaveView;
import com.velteto.bean.AboutUs;
import com.velteto.bean.SettingInfo;
import com.velteto.bean.ShareInfo;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import io.realm.Realm;

import java.io.File;
import java.util.concurrent.Executor;

import org.xutils.common.Callback;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 设置 Activity
 */
public class SetActivity extends BaseFragmentActivity {
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.setting)
    TextView setting;
    @BindView(R.id.toubu)
    RelativeLayout toubu;
    @BindView(R.id.anzhuang)
    SwitchButton anzhuang;
    @BindView(R.id.zhazha)
    TextView zhazha;
    @BindView(R.id.wangluo)
    SwitchButton wangluo;
    @BindView(R.id.delete)
    SwitchButton delete;
    @BindView(R.id.version)
    RelativeLayout version;
    @BindView(R.id.tuichu)
    RelativeLayout tuichu;
    @BindView(R.id.wave)
    WaveView wave;
    @BindView(R.id.qingli)
    RelativeLayout qingli;
    @BindView(R.id.about_us)
    RelativeLayout aboutUs;
    @BindView(R.id.agreeement)
    RelativeLayout agreeement;
    @BindView(R.id.privacy)
    RelativeLayout privacy;
    @BindView(R.id.share)
    RelativeLayout share;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.banben)
    TextView banben;//版本号
    @BindView(R.id.news)
    ImageView news;
    /**
     * Makes the pre-draw listener copy the header height to the wave only once; the listener stays
     * registered and returns true on every frame, so drawing is never blocked.
     */
    private boolean hasMeasured = false;
    private WaveHelper mWaveHelper;
    private AboutUs about;
    /**
     * Holds the code from Utils.verison_update. It stays 0 until about data has been evaluated,
     * and only the value 1 lets a tap on the version row install or download.
     */
    private int updateState; //版本状态  1新版本  2当前版本  3格式错误  4服务端版本小于本地版本

    @Override
    public void initView() {
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(SetActivity.this, tou);
        // The header's measured height is not known until layout, so it is read in a pre-draw
        // callback rather than here.
        final ViewTreeObserver vto = toubu.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                //获取到高度
                if (!hasMeasured) {
                    int height = toubu.getMeasuredHeight();
                    //获取到布局的属性对象LayoutParams
                    ViewGroup.LayoutParams params = wave.getLayoutParams();
                    Log.e("toubu的高", height + "");
                    params.height = height;
                    wave.setLayoutParams(params);
                    wave.setBorder(0, 0);
                    hasMeasured = true;
                }
                return true;
            }
        });
        setting.setText("设置");
        // The helper is only created here; the animation itself is started from onResume.
        mWaveHelper = new WaveHelper(wave);
        initData();
    }

    private void initData() {
        //查询对应版本的更新信息
        Utils.executeAsync(new AsyncTask<Object, Object, AboutUs>() {
            @Override
            protected AboutUs doInBackground(Object... params) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    // Only the record with id 2 is read. If none exists, onPostExecute does
                    // nothing and updateState stays 0, so a tap on the version row shows the
                    // latest-version toast.
                    AboutUs about = realm.where(AboutUs.class).equalTo("id", 2).findFirst();
                    if (about == null) {
                        return null;
                    } else {
                        // copyFromRealm detaches the object so that it stays usable after the
                        // realm is closed in the finally block.
                        return realm.copyFromRealm(about);
                    }
                } finally {
                    realm.close();
                }

            }
            @Override
            protected void onPostExecute(AboutUs about) {
                super.onPostExecute(about);
                if (about != null) {
                    SetActivity.this.about = about;
                     updateState = Utils.verison_update(SetActivity.this.about.realmGet$version_hao(), SetActivity.this.about.realmGet$versionUrl());
                    switch (updateState) {
                        case 1://1新版本
                            // An APK already saved at the fixed path from getApkFile("1") turns
                            // the row into an install action. Otherwise the new-version badge
                            // replaces the text.
                            File apkFile1 = Utils.getApkFile(String.valueOf(1));
                            if (apkFile1.exists()) {
                                banben.setText("安装");
                            }else {
                                news.setVisibility(View.VISIBLE);
                                banben.setVisibility(View.GONE);
                            }
                            break;
                        case 2://2当前版本
                            banben.setText("");
                            break;
                        case 3://3格式错误
                            banben.setText("后台版本号格式填写有误");
                            break;
                        case 4://4服务端版本小于本地版本
                            banben.setText("服务端版本小于本地版本");
                            break;
                    }
                }
            }
        });
        // One listener instance serves all three switches.
        CheckedChangeLis checkedChangeLis = new CheckedChangeLis(SetActivity.this);
        wangluo.setOnCheckedChangeListener(checkedChangeLis);
        delete.setOnCheckedChangeListener(checkedChangeLis);
        anzhuang.setOnCheckedChangeListener(checkedChangeLis);
        //根据数据库到的值设置开关
        SettingInfo settingBean = Utils.getSettingBean();
        // When no settings record exists, the switches keep their layout defaults and a toast is
        // shown.
        if (settingBean != null) {
            Display(settingBean);
        } else {
            ToastUtil.showToast("settingBean为空");
        }
        qingli();
    }

    /**
     * Rereads the total cache size into the label. It is called at startup and after clearing, and
     * on an exception the error is logged and the previous text is kept.
     */
    public void qingli() {
        try {
            zhazha.setText(CleanMessageUtil.getTotalCacheSize(x.app()));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取缓存异常", e.toString());
        }
    }
    /**
     * Each stored flag maps 1 to checked and any other value to unchecked: tan drives anzhuang,
     * delete drives delete, and wlti drives wangluo.
     */
    private void Display(SettingInfo settingBean) {
        if (settingBean.realmGet$tan() == 1) {
            anzhuang.setChecked(true);
        } else {
            anzhuang.setChecked(false);
        }
        if (settingBean.realmGet$delete() == 1) {
            delete.setChecked(true);
        } else {
            delete.setChecked(false);
        }
        if (settingBean.realmGet$wlti() == 1) {
            wangluo.setChecked(true);
        } else {
            wangluo.setChecked(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The runnable is posted through the view, so it runs on the UI thread 1000 ms after every
        // resume.
        wave.postDelayed(new Runnable() {
            @Override
            public void run() {
                mWaveHelper.start();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWaveHelper != null) {
            mWaveHelper.cancel();
        }
    }
    @OnClick({R.id.qingli, R.id.version, R.id.share, R.id.about_us, R.id.agreeement, R.id.privacy, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_us://跳转到关于我们
                startActivity(new Intent(SetActivity.this, AboutUsActivity.class));
                break;
            case R.id.agreeement://用户协议
                // The agreement and privacy rows open the same activity, and the "name" extra
                // ("XieYi" or "YinSi") tells it which text to show.
                Intent intent1 = new Intent();
                intent1.putExtra("name","XieYi");
                intent1.setClass(SetActivity.this,XieYiActivity.class);
               startActivity(intent1);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.privacy:
                Intent intent2 = new Intent();
                intent2.putExtra("name","YinSi");
                intent2.setClass(SetActivity.this,XieYiActivity.class);
                startActivity(intent2);
                break;
            case R.id.qingli://清理缓存
                Clear();
                break;
            case R.id.share: //分享
                Share();
                break;
            case R.id.version: //跳转到新版本或者更新
                // All three conditions are needed. While a download is running zhong is false, so
                // further taps fall to the else branch instead of starting a second download.
                if(updateState==1&&about!=null&&zhong){//下载
                    // The row text doubles as state: it reads "安装" once the APK file exists or a
                    // download has finished.
                    if(banben.getText().toString().equals("安装")){//安装
                        File apkFile1 = Utils.getApkFile(String.valueOf(1));
                        Utils.installApp(Utils.getContext(), apkFile1);
                    }else {//去下载
                        // A null or empty URL only shows a toast.
                        if (about.realmGet$versionUrl() != null && !about.realmGet$versionUrl().equals("")) {
                            StartDown(about.realmGet$versionUrl());
                        } else {
                            ToastUtil.showToast("下载链接为空");
                        }
                    }
                }else{
                    ToastUtil.showToast("已经是最新版本了");
                }
                break;
        }
    }

    private void Clear() {
        // The check compares against the exact text "0KB" produced by getTotalCacheSize; any other
        // text, such as "1.2MB", opens the confirm dialog.
        if(zhazha.getText().toString().equals("0KB")){
            ToastUtil.showToast("暂无缓存垃圾");
        }else {
            final MillionDialog millionDialog = new MillionDialog(SetActivity.this, R.style.MillionDialogStyle);
            millionDialog.setTitle("确认清除缓存");
            millionDialog.setContext("您确认清除所有缓存吗？");
            millionDialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    millionDialog.dismiss();
                    // After clearing, qingli refreshes the label so the next tap sees the new
                    // size.
                    CleanMessageUtil.clearAllCache(x.app());
                    qingli();
                }
            });
            millionDialog.show();
        }
    }
    private void SignoutLoading() {
        final MillionDialog millionDialog = new MillionDialog(SetActivity.this,R.style.MillionDialogStyle);
        millionDialog.setTitle("退出登录");
        millionDialog.setContext("您确认退出当前账号吗？");
        millionDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                millionDialog.dismiss();
                ToastUtil.showToast("退出");
            }
        });
        millionDialog.show();
    }
    /**
     * Receives the about-us response requested by Share. For what 1 it parses the body into the
     * shared about field and builds a ShareInfo from the icon, website and app name. It then
     * passes that as a Serializable extra, with name set to 1, to the share screen.
     */
    Handler bhandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    about = HttpUtils.DNSAboutUs(msg.obj.toString());
                    if (about != null) {
                        ShareInfo shareInfo=new ShareInfo();
                        shareInfo.logoUrl=about.realmGet$iconUrl();
                        shareInfo.shareUrl=about.realmGet$guanwang();
                        shareInfo.text=about.realmGet$appname();
                        shareInfo.title=about.realmGet$appname();
                        Intent mIntent = new Intent(SetActivity.this, ShareActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("shareInfo", shareInfo);
                        mIntent.putExtras(mBundle);
                        mIntent.putExtra("name", 1);
                        startActivity(mIntent);
                    }
                    break;
            }
        }
    };
    //服务端返回的版本信息
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    about = HttpUtils.DNSAboutUs(msg.obj.toString());
                    updateState = Utils.verison_update(about.realmGet$version_hao(), about.realmGet$versionUrl());
                    switch (updateState) {
                        case 1://1新版本
                            File apkFile1 = Utils.getApkFile(String.valueOf(1));
                            if (apkFile1.exists()) {
                                banben.setText("安装");
                            }else {
                                news.setVisibility(View.VISIBLE);
                                banben.setVisibility(View.GONE);
                            }
                            break;
                        case 2://2当前版本
                            banben.setText("");
                            break;
                        case 3://3格式错误
                            banben.setText("后台版本号格式填写有误");
                            break;
                        case 4://4服务端版本小于本地版本
                            banben.setText("服务端版本小于本地版本");
                            break;
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };
    private void Share(){
        HttpCom.POST(bhandler,"https://app.example/app.php/Base/about_us",null,false);
    }
    /**
     * A one-thread executor; because it is static, every instance of this screen shares it.
     */
    private static final Executor exec = new PriorityExecutor(1, true);
    /**
     * True while no download is running. onWaiting clears it, and onSuccess or onError sets it
     * again.
     */
    private boolean zhong=true;
    //开启下载
    protected void StartDown(final String apkUrl){
        // The file is saved to the same getApkFile("1") path that the install branches and
        // exists() checks use, so a finished download is found later. Auto-resume continues a
        // partial file.
        RequestParams entity = new RequestParams(apkUrl);
        entity.setAutoResume(true);// 设置是否在下载是自动断点续传
        entity.setAutoRename(false);// 设置是否根据头信息自动命名文件
        entity.setCancelFast(true);//设置允许立即取消.
        entity.setExecutor(exec); // 自定义线程池
        entity.setSaveFilePath(Utils.getApkFile(String.valueOf(1)).getAbsolutePath());
        x.http().get(entity, new Callback.ProgressCallback<File>() {
                 //result为返回的file文件，这里进行安装apk
                @Override
                public void onSuccess(File result) {
                    // Installs from the fixed path rather than from result, which matches the save
                    // path set above.
                    File apkFile1 = Utils.getApkFile(String.valueOf(1));
                    Utils.installApp(Utils.getContext(),apkFile1);
                    banben.setText("安装");
                    zhong=true;
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onError(Throwable throwable, boolean isOnCallback) {
                    ToastUtil.showToast("更新失败");
                    news.setVisibility(View.VISIBLE);
                    banben.setVisibility(View.GONE);
                    Log.e("更新失败原因",throwable.toString());
                    zhong=true;
                }

            @Override
                public void onFinished() {
                }

                //网络请求之前回调
            @Override
            public void onWaiting() {
                // Blocks new download taps and swaps the badge back to the text row so that
                // progress can be shown.
                zhong=false;
                news.setVisibility(View.GONE);
                banben.setVisibility(View.VISIBLE);
                banben.setText("等待");
            }


            @Override
            public void onStarted() {
                banben.setText("0%");
            }

                //这里我们拿到实时的下载进度
            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                if (total > 0) {
                    // Rounds to the nearest percent: current 2 and total 3 give 66.67 plus 0.5,
                    // truncated to 67%. Updates are skipped while the total is unknown (0 or
                    // less).
                    int progress = (int) (100f * current / total + 0.5f);
                    banben.setText(progress+"%");
                }
            }
        });
    }
}
