/*
 * Shows one game row whose single action button follows the game's download state, and drives
 * DownloadManager from that button. refreshView fills the fields, stores the item in down and id,
 * and calls Status. Refresh re-applies Status only when an update carries the same id. In
 * DownloadActivity a click runs xiazai, which acts on the stored copy's state. On other screens a
 * click opens login, the small-account list, or the detail page. Download-URL requests return
 * through handler, and suo allows only one request at a time. vhandler refills the row from a
 * detail response or removes the entry.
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

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.activity.four.DownloadActivity;
import com.velteto.app.activity.four.GameDetActivity;
import com.velteto.app.activity.four.LoginActivity;
import com.velteto.app.activity.four.XiaoHaoPlayActivity;
import com.velteto.app.base.BaseHolder;
import com.velteto.app.manager.DownloadManager;
import com.velteto.bean.AppInfo;
import com.velteto.bean.UserInfo;
import com.mc.developmentkit.utils.MCUtils;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.FilletImageView;

import http.HttpUtils;

import io.realm.Realm;

import org.xutils.x;

public class HomeGameHolder extends BaseHolder<AppInfo> {


    @BindView(R.id.home_game_icon)
    FilletImageView homeGameIcon;
    @BindView(R.id.home_game_name)
    TextView homeGameName;
    @BindView(R.id.game_type)
    TextView gameType;
    @BindView(R.id.home_game_size)
    TextView homeGameSize;
    @BindView(R.id.jianjie)
    TextView jianjie;
    @BindView(R.id.spend)
    TextView spend;
    @BindView(R.id.size)
    TextView size;
    @BindView(R.id.progressbar)
    RoundCornerProgressBar progressbar;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.home_game_fanli)
    TextView homeGameFanli;
    @BindView(R.id.home_game_download)
    TextView homeGameDownload;
    @BindView(R.id.game_size)
    TextView gameSize;
    @BindView(R.id.down_layout)
    RelativeLayout downLayout;
    /**
     * The item last passed to refreshView. The click listener, xiazai, checkInstall and delete all
     * read it at the moment they run.
     */
    private AppInfo down;
    // 请求下载地址时点的游戏，行被复用后地址仍给它
    private AppInfo asked;
    /**
     * Compared by Refresh to decide whether a state update belongs to this row.
     */
    private int id;
    /**
     * Each flag lets checkInstall() run at most once for its state until Status returns to 0 or the
     * web-game branch.
     */
    private boolean installPending = true;
    /**
     * Same one-shot guard as installPending, but for the installed state.
     */
    private boolean del = true;
    // 为true时才允许请求下载地址
    private boolean suo=true;
    private Activity activity;
    /**
     * Created without a Looper, so it runs on the looper of the thread that built the holder. what
     * 1 carries the server response for a download URL, and what 2 means the request failed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // A null or empty parsed URL starts no download, but the lock is still
                    // released below.
                    String url = HttpUtils.DNSdownUrl(msg.obj.toString());
                    if (url != null && !url.equals("")) {
                        // Uses asked rather than down, because the row may have been reused for
                        // another game while the request was pending. The latest stored copy then
                        // receives the URL.
                        AppInfo app = GetCache(asked);
                        app.realmSet$url(url);
                        StartDownLoad(app);
                    }
                    // The lock reopens on both success and failure, so the user can tap again.
                    suo=true;
                    break;
                case 2:
                    suo=true;
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }

    };
    /**
     * Handles a game-detail response. A parsed AppInfo refills the row, while a null result
     * deletes the row's download entry through delete(), which expects a DownloadActivity.
     */
    Handler vhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    AppInfo app = HttpUtils.DNSGameDel(msg.obj.toString());
                    if (app != null) {
                        setdata(app);
                    } else {
                        delete();
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };


    @Override
    protected void refreshView(final AppInfo app, int position, final Activity activity) {
        // Matches on the runtime class name string, so only rows inside DownloadActivity show the
        // delete icon.
        String name = activity.getClass().toString();
        this.activity = activity;
        if (name.equals("class com.velteto.app.activity.four.DownloadActivity")) {
            delete.setVisibility(View.VISIBLE);
        } else {
            delete.setVisibility(View.GONE);
        }

        // The listener attached in setdata reads HomeGameHolder.this.down when clicked, not
        // setdata's parameter, so down must hold the current item.
        setdata(app);
        down=app;
        id = app.realmGet$id();
        // Runs after id is set, so Refresh calls that arrive later compare against this item.
        Status(app);
    }

    public void setdata(AppInfo down) {
        MCUtils.fillImage(homeGameIcon, down.realmGet$iconurl());// 游戏图标
        String name = Utils.getJieQu(down.realmGet$name());
        homeGameName.setText(name);// 游戏名字
        // A null size or "0" is labelled as an H5 game. Any other value, such as "56.3M", is shown
        // as-is.
        if (down.realmGet$size()==null||down.realmGet$size().equals("0")){
            gameSize.setText("H5游戏");
        }else{
            gameSize.setText(down.realmGet$size());
        }
        gameType.setText(down.realmGet$type());

        // Same rebate rule as the H5 row: only null or exactly "0.00" hides the label.
        if (down.realmGet$fanli() == null|| down.realmGet$fanli().equals("0.00")) {// 是否有返利数据
            homeGameFanli.setVisibility(View.INVISIBLE);
        } else {
            homeGameFanli.setVisibility(View.VISIBLE);
            homeGameFanli.setText("返利" + down.realmGet$fanli() + "%");
        }
        // Each setdata call replaces the listener set by the previous call.
        homeGameDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The route is chosen per click from the current activity's class, not when the
                // row was filled.
                String name = activity.getClass().toString();
                if (name.equals("class com.velteto.app.activity.four.DownloadActivity")) {
                    //用户点击的是否是下载页面的游戏
                    xiazai();
                    return;
                } else {
                    // sdkversion 3 marks a web game. Without a logged-in user it opens login with
                    // the game id; otherwise it opens the account list with the id and name.
                    if(HomeGameHolder.this.down.realmGet$sdkversion()==3){//客户点击了网页游戏
                        UserInfo userInfo = Utils.getLoginUser();
                        if(userInfo==null){
                            Intent intent = new Intent(HomeGameHolder.this.activity, LoginActivity.class);
                            intent.putExtra("id",""+HomeGameHolder.this.down.realmGet$id());
                            HomeGameHolder.this.activity.startActivity(intent);
                        }else {
                            //进去小号列表
                            Intent intent = new Intent(HomeGameHolder.this.activity, XiaoHaoPlayActivity.class);
                            intent.putExtra("id", ""+HomeGameHolder.this.down.realmGet$id());
                            intent.putExtra("name", ""+HomeGameHolder.this.down.realmGet$name());
                            HomeGameHolder.this.activity.startActivity(intent);
                        }

                        return;
                    }
                    // Any other game opens its detail page, with the id passed as a string.
                    Intent intent = new Intent(HomeGameHolder.this.activity, GameDetActivity.class);// 跳转到详情页面
                    intent.putExtra("id", ""+HomeGameHolder.this.down.realmGet$id());
                    HomeGameHolder.this.activity.startActivity(intent);
                }
            }
        });

        jianjie.setText(down.realmGet$features());
    }

    @Override
    protected View initView() {
        View view = LinearLayout.inflate(x.app(), R.layout.home_game_item, null);
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }


    //从数据库读取缓存的游戏信息，没有则返回原对象
    public AppInfo GetCache(AppInfo getData){
        Realm mRealm = Realm.getDefaultInstance();
        try {
            AppInfo app = mRealm.where(AppInfo.class).equalTo("id",getData.realmGet$id()).findFirst();
            if (app != null){
                return mRealm.copyFromRealm(app);
            }else {
                return getData;
            }
        } finally {
            mRealm.close();
        }
    }
    /**
     * Maps the item to button text, background, and whether the progress block or the description
     * is shown. sdkversion 3 always shows "进入", whatever Status holds. A Status value that matches
     * no case leaves the views as they were.
     */
    public void Status(AppInfo data){
        if(data.realmGet$sdkversion()==3){
            // Resetting both guards lets a later SUCCESS or INSTALL state call checkInstall again.
            del=true;
            installPending = true;
            homeGameDownload.setText("进入");
            homeGameDownload.setBackgroundResource(R.drawable.btn_queren);
            downLayout.setVisibility(View.GONE);
            jianjie.setVisibility(View.VISIBLE);
        }else {
            switch (data.realmGet$Status()){
                case DownloadManager.DOWNLOAD_NOT:
                    del=true;
                    installPending = true;
                    homeGameDownload.setText("下载");
                    homeGameDownload.setBackgroundResource(R.drawable.btn_queren);
                    downLayout.setVisibility(View.GONE);
                    jianjie.setVisibility(View.VISIBLE);
                    break;
                case DownloadManager.DOWNLOAD_WAITING:
                    homeGameDownload.setText("等待");
                    homeGameDownload.setBackgroundResource(R.drawable.btn_queren_hui);
                    jianjie.setVisibility(View.GONE);
                    downLayout.setVisibility(View.VISIBLE);
                    progressbar.setProgress(0);
                    spend.setText("0kb/s");
                    size.setText("0M/0M");
                    break;
                case DownloadManager.DOWNLOAD_LOADING:
                    // Rounds to the nearest percent. For example, progress 512 and zsize 2048 give
                    // 512*100/2048 = 25.0, plus 0.5, which casts to 25. With a zsize of 0, the
                    // float division casts to 0 when progress is 0 and to Integer.MAX_VALUE
                    // otherwise.
                    int progress = (int) (data.realmGet$progress() * 100.0f / data.realmGet$zsize() + 0.5f);
                    progressbar.setProgress(progress);
                    homeGameDownload.setText("暂停");
                    homeGameDownload.setTextColor(0xFFFFB643);
                    homeGameDownload.setBackgroundResource(R.drawable.btn_queren_hui);
                    jianjie.setVisibility(View.GONE);
                    downLayout.setVisibility(View.VISIBLE);
                    String sizeText = Utils.getSize(data.realmGet$progress(),data.realmGet$zsize());
                    spend.setText(data.realmGet$spent());
                    size.setText(sizeText);
                    break;
                case DownloadManager.DOWNLOAD_SUCCESS:
                    homeGameDownload.setText("安装");
                    homeGameDownload.setTextColor(0xFFFFB643);
                    homeGameDownload.setBackgroundResource(R.drawable.btn_queren_anzhuang);
                    downLayout.setVisibility(View.GONE);
                    jianjie.setVisibility(View.VISIBLE);
                    // Calls checkInstall() only on the first refresh in this state so repeated
                    // progress updates do not trigger it again.
                    if(installPending) {
                        installPending = false;
                        checkInstall();
                    }
                    break;
                case DownloadManager.DOWNLOAD_FAILED:
                    homeGameDownload.setText("重试");
                    homeGameDownload.setBackgroundResource(R.drawable.btn_queren_juhuang);
                    downLayout.setVisibility(View.GONE);
                    jianjie.setVisibility(View.VISIBLE);
                    break;
                case DownloadManager.DOWNLOAD_INSTALL:
                    homeGameDownload.setText("打开");
                    homeGameDownload.setBackgroundResource(R.drawable.btn_queren);
                    downLayout.setVisibility(View.GONE);
                    jianjie.setVisibility(View.VISIBLE);
                    // Calls checkInstall only once per entry into the installed state, as
                    // installPending does for the downloaded state.
                    if(del) {
                        del=false;
                        checkInstall();
                    }
                    break;
                case DownloadManager.DOWNLOAD_PAUSE:
                    homeGameDownload.setText("继续");
                    homeGameDownload.setTextColor(0xFFFFB643);
                    homeGameDownload.setBackgroundResource(R.drawable.btn_queren_hui);
                    downLayout.setVisibility(View.GONE);
                    jianjie.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Acts on the stored copy's Status rather than the row's item, so a tap follows the latest
     * saved state. WAITING has no case, so a tap while waiting does nothing.
     */
    public void xiazai(){
        AppInfo app = GetCache(down);
        switch (app.realmGet$Status()){
            case DownloadManager.DOWNLOAD_NOT:
                // Starts a URL request only when none is outstanding. handler clears the lock when
                // the response or the failure arrives.
                if(suo) {
                    suo = false;
                    // Records which game the request is for, so that handler starts the right
                    // download even if the row is reused.
                    asked = app;
                    Utils.getDownLoadUrl(handler, app.realmGet$id());
                }
                break;
            case DownloadManager.DOWNLOAD_LOADING:
                PuseDownLoad(app);
                break;
            case DownloadManager.DOWNLOAD_SUCCESS:
                InStall(app);
                break;
            case DownloadManager.DOWNLOAD_FAILED:
                if(suo) {
                    suo=false;
                    asked = app;
                    Utils.getDownLoadUrl(handler, app.realmGet$id());
                }
                break;
            case DownloadManager.DOWNLOAD_INSTALL:
                Open(app);
                break;
            case DownloadManager.DOWNLOAD_PAUSE:
                StartDownLoad(app);
                break;
        }
    }


    /**
     * Ignores updates for other games. A progress event for id 7 leaves a row showing id 9
     * unchanged.
     */
    public void Refresh(AppInfo app){
        if(app.realmGet$id()==id) {
            Status(app);
        }
    }

    /**
     * Like the three methods that follow, this passes the item straight to the DownloadManager
     * singleton.
     */
    public void StartDownLoad(AppInfo down){
        DownloadManager.getInstance().down(down);
    }

    public void PuseDownLoad(AppInfo down){
        DownloadManager.getInstance().pause(down);
    }

    public void InStall(AppInfo down){
        DownloadManager.getInstance().install(down);
    }

    public void Open(AppInfo down){
        DownloadManager.getInstance().open(down);
    }

    /**
     * Does nothing before the first refreshView, while down is null. Otherwise it passes the
     * stored copy to DownloadManager.isInstall.
     */
    public void checkInstall(){
        if(down!=null) {
            AppInfo app = GetCache(down);
            DownloadManager.getInstance().isInstall(app);
        }
    }
    /**
     * Receives clicks on the delete icon through the listener attached in the view binding.
     */
    @OnClick({R.id.delete})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.delete:
                delete();
                break;
        }
    }
    /**
     * Casts the stored activity to DownloadActivity, so it must only run in that screen. It
     * removes the download and then reloads the list.
     */
    public void delete() {
        DownloadManager.getInstance().delete(down);
        //刷新下载列表
        DownloadActivity activity = (DownloadActivity) this.activity;
        activity.getDownLoadList();
    }
}
