/*
 * Binds one AppInfo row into a list item that shows the icon, the trimmed name, the kaifu text,
 * the formatted time and one action label. refreshView reloads the row from the default Realm by
 * id through down. It keeps that detached copy and its id in fields, and Status then picks the
 * label from sdkversion. Tapping down_layout calls xiazai, which opens GameDetActivity with the
 * stored id and name, so refreshView must run before any click. The other methods pass an AppInfo
 * on to the DownloadManager singleton, and Refresh redraws only when the incoming id matches this
 * holder's.
 */
package com.velteto.app.holder;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.activity.four.GameDetActivity;
import com.velteto.app.base.BaseHolder;
import com.velteto.app.manager.DownloadManager;
import com.velteto.bean.AppInfo;
import com.mc.developmentkit.utils.MCUtils;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpUtils;

import io.realm.Realm;

import org.xutils.x;

public class StartJJkfHolder extends BaseHolder<AppInfo> {
    private boolean autoInstall = true;
    private boolean del = true;
    private AppInfo down;
    private Activity activity;
    private int id;
    @Override
    protected void refreshView(AppInfo bean, int position, Activity activity) {
       // Kept so xiazai has a context for its Intent and can start the detail screen.
       this.activity=activity;
       String  name = Utils.getJieQu(bean.realmGet$name());
        MCUtils.fillImage(icon,bean.realmGet$iconurl());
        this.name.setText(name);
        this.qufu.setText(bean.realmGet$kaifu());
        timeShi.setText(MCUtils.getDataMDHM(bean.realmGet$time()));
        // down returns the persisted copy when one exists, so the label and later clicks use the
        // stored row rather than the list's instance.
        down = down(bean);
        // Remembered so Refresh can ignore updates that belong to other games.
        id= bean.realmGet$id();
        Status(down);
    }

    @Override
    protected View initView() {
        // Inflated with the application context and no parent; ButterKnife then fills the
        // @BindView fields, and the tag lets a caller get this holder back from the view.
        View view = LinearLayout.inflate(x.app(), R.layout.holder_start_jijiang, null);
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }
    @OnClick(R.id.down_layout)
    public void onClick() {
        xiazai();
    }
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.qufu)
    TextView qufu;
    @BindView(R.id.time_shi)
    TextView timeShi;
    @BindView(R.id.down_tu)
    ImageView downTu;
    @BindView(R.id.down_zi)
    TextView downZi;
    @BindView(R.id.down_layout)
    RelativeLayout downLayout;
    /**
     * Looks the game up by id and returns an unmanaged copy if one is found, otherwise the bean
     * that was passed in. The copy is taken before close because a managed object cannot be read
     * once its Realm is closed.
     */
    public AppInfo down(AppInfo bean){
        AppInfo downloadInfo=bean;
        Realm realm = Realm.getDefaultInstance();
        try {
            AppInfo appInfo = realm.where(AppInfo.class).equalTo("id", bean.realmGet$id()).findFirst();// 获取当前已经下载的信息
            if (appInfo != null) {
                downloadInfo=realm.copyFromRealm(appInfo);
            }
        }finally {
            realm.close();
        }
        return downloadInfo;
    }
    /**
     * 状态
     * @param bean
     */
    public void Status(AppInfo bean) {
        int sdkversion = bean.realmGet$sdkversion();
        // sdkversion 3 shows 开始 and any other value shows 下载; in both cases the image is hidden
        // and only the text is visible.
        if(sdkversion==3) {
            downZi.setText("开始");
            downTu.setVisibility(View.GONE);
            downZi.setVisibility(View.VISIBLE);
        }else {
            downZi.setText("下载");
            downTu.setVisibility(View.GONE);
            downZi.setVisibility(View.VISIBLE);
        }
    }
    public void xiazai(){
        Intent intent = new Intent(activity, GameDetActivity.class);
        // String concatenation turns the int id and the name into string extras; a null name
        // arrives as the text "null".
        intent.putExtra("id",""+down.realmGet$id());
        intent.putExtra("name",""+down.realmGet$name());
        activity.startActivity(intent);
    }
    public void checkInstall(){
        // Does nothing until refreshView has set down. The manager then recomputes the status from
        // files on disk and notifies its observers.
        if(down!=null ){
            DownloadManager.getInstance().isInstall(down);//判断是否已经安装
        }
    }
    /**
     * 刷新状态
     * @param bean
     */
    public void Refresh(AppInfo bean) {
        // Updates for other ids are ignored, because one broadcast may carry any game.
        if(bean.realmGet$id()==id){
            Status(bean);
        }
    }
    public void StartDownLoad(AppInfo bean){
        DownloadManager.getInstance().down(bean);
    }
    public void PuseDownLoad(AppInfo bean){
        DownloadManager.getInstance().pause(bean);
    }


    public void InStall(AppInfo bean){
        DownloadManager.getInstance().install(bean);
    }
    public void Open(AppInfo bean){
        DownloadManager.getInstance().open(bean);
    }
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // For message 1, obj is turned into a download url by HttpUtils.DNSdownUrl; a
                    // null or empty result skips the download.
                    String url = HttpUtils.DNSdownUrl(msg.obj.toString());
                    if(url!=null && !url.equals("")){
                        // The row is reloaded before the url is set, so the download starts from
                        // the latest stored fields.
                        down =down(down);
                        down.realmSet$url(url);
                        StartDownLoad(down);
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
                default:
                    break;
            }
        }
    };
}
