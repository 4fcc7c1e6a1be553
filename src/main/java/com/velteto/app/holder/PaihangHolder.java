/*
 * Binds one game row of a ranking list: refreshView fills the name, icon, rank, rating, size and
 * count, then re-reads the game from Realm so Status() can set the action button and progress area
 * for its stored download state. A click goes to xiazai(), which starts LoginActivity or
 * XiaoHaoPlayActivity for sdkversion 3 games and drives DownloadManager by the latest stored
 * status for the rest. Getting a download address is asynchronous: xiazai() records the game in
 * asked, Utils.getDownLoadUrl posts to handler, and handleMessage starts the download. Refresh()
 * repaints the row only when the given id matches the bound game.
 */
package com.velteto.app.holder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.velteto.Tools.Utils;
import com.velteto.app.R;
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

//排行列表对应Holder
public class PaihangHolder extends BaseHolder<AppInfo> {
    @BindView(R.id.mingci)
    TextView mingci;
    @BindView(R.id.home_game_icon)
    FilletImageView homeGameIcon;
    @BindView(R.id.home_game_name)
    TextView homeGameName;
    @BindView(R.id.home_game_ratingBar)
    RatingBar homeGameRatingBar;
    @BindView(R.id.game_size)
    TextView gameSize;
    @BindView(R.id.down_num)
    TextView downNum;
    @BindView(R.id.jianjie)
    TextView jianjie;
    @BindView(R.id.spend)
    TextView spend;
    @BindView(R.id.size)
    TextView size;
    @BindView(R.id.progressbar)
    RoundCornerProgressBar progressbar;
    @BindView(R.id.down_layout)
    RelativeLayout downLayout;
    @BindView(R.id.home_game_download)
    TextView homeGameDownload;

    /**
     * Latest copy of the row's AppInfo; replaced from Realm on bind, so it never stays a live Realm
     * object.
     */
    private AppInfo down;
    /**
     * The game whose download address was last asked for; the reply is for it even after the row
     * is bound to another game.
     */
    private AppInfo asked;
    /**
     * One-shot guard so reaching status 3 triggers checkInstall() only once per holder lifetime;
     * only the sdkversion 3 branch sets it back to true.
     */
    private boolean installPending = true;
    /**
     * One-shot guard for the DOWNLOAD_INSTALL case in Status(): it lets checkInstall() run once,
     * then stays false until an sdkversion 3 bind sets it back to true.
     */
    private boolean del = true;
    /**
     * Activity from the latest bind; xiazai() needs it to start the login or play screens.
     */
    private Activity activity;
    @Override
    protected void refreshView(AppInfo appInfo, int position, Activity ac) {
        activity = ac;
        Typeface typeface = Typeface.createFromAsset(x.app().getAssets(), "font/ziti.TTF");
        MCUtils.fillImage(homeGameIcon, appInfo.realmGet$iconurl());
        mingci.setTypeface(typeface);//设置字体
        // The rank shown is position plus 4, e.g. position 0 shows 4 and position 6 shows 10.
        mingci.setText((position + 4) + "");
        String name = Utils.getJieQu(appInfo.realmGet$name());
        homeGameName.setText(name);
        homeGameRatingBar.setRating(appInfo.realmGet$rating());
        //判断是否是H5游戏
        if (appInfo.realmGet$size() != null && !appInfo.realmGet$size().equals("0")) {
            //app类型判断大小
            gameSize.setText(appInfo.realmGet$size());
        } else {
            gameSize.setText("H5游戏");
        }
        // sdkversion 3 games get the played-count wording, every other value the download-count
        // wording.
        if (appInfo.realmGet$sdkversion() == 3) {
            downNum.setText(appInfo.realmGet$DownNum() + "玩过");
        } else {
            downNum.setText(appInfo.realmGet$DownNum() + "人下载");
        }

        jianjie.setText(appInfo.realmGet$features());
        // A new listener is set on every bind; it calls xiazai(), which reads the field down, so a
        // recycled row acts on the game it was last bound to.
        homeGameDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                xiazai();
            }
        });
        // Status() gets the Realm copy, so the button shows the stored download state, which may
        // be newer than the list item passed in.
        down = appInfo;
        //获取最新下载类
        down = down(down);
        Status(down);
    }

    @Override
    protected View initView() {
        // Inflated without a parent; ButterKnife.bind fills the @BindView fields through
        // PaihangHolder_ViewBinding, and the tag lets code holding the row view get this holder
        // back.
        View view = LinearLayout.inflate(x.app(), R.layout.holder_paihang, null);
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }
    //开放刷新Hoder里面的数据
    public void Refresh(AppInfo appInfo) {
        // Any call whose id differs from the bound game is ignored, so the row never shows another
        // game's progress.
        if (appInfo.realmGet$id() == down.realmGet$id()) {
            // The field down keeps its older copy; only the views are updated.
            Status(appInfo);
        }
    }
    //开放安装方法
    public void checkInstall() {
        // Does nothing before the first bind, while down is still null.
        if (down != null) {
            DownloadManager.getInstance().isInstall(down);
        }
    }
    //重新获取最新的数据
    public AppInfo down(AppInfo down) {
        // Opens the default Realm for this one lookup and closes it in finally; copyFromRealm
        // gives a detached object, so the result stays readable after the close.
        Realm mRealm = Realm.getDefaultInstance();
        try {
            AppInfo app = mRealm.where(AppInfo.class).equalTo("id", down.realmGet$id()).findFirst();
            // With no stored row for this id the argument itself is returned, so a caller that
            // passes an AppInfo always gets a non-null one back.
            if (app == null) {
                return down;
            }
            return mRealm.copyFromRealm(app);
        } finally {
            mRealm.close();
        }
    }
    //根据Status处理
    public void Status(AppInfo info) {
        //判断游戏的类型
        if (info.realmGet$sdkversion() == 3) {
            del = true;
            installPending = true;
            homeGameDownload.setText("进入");
            homeGameDownload.setBackgroundResource(R.drawable.btn_queren1);
            downLayout.setVisibility(View.GONE);
            jianjie.setVisibility(View.VISIBLE);
        } else {
            //判断游戏下载状态
            switch (info.realmGet$Status()) {
                case DownloadManager.DOWNLOAD_NOT://初始
                    homeGameDownload.setText("下载");
                    homeGameDownload.setBackgroundResource(R.drawable.btn_queren1);
                    downLayout.setVisibility(View.GONE);
                    jianjie.setVisibility(View.VISIBLE);
                    break;
                case DownloadManager.DOWNLOAD_WAITING://等待
                    homeGameDownload.setText("等待");
                    homeGameDownload.setBackgroundResource(R.drawable.btn_queren_hui1);
                    jianjie.setVisibility(View.GONE);
                    downLayout.setVisibility(View.VISIBLE);
                    // Waiting resets the bar and both texts to zero, so a recycled row does not
                    // keep another game's numbers.
                    progressbar.setProgress(0);
                    spend.setText("0kb/s");
                    size.setText("0M/0M");
                    break;
                case DownloadManager.DOWNLOAD_LOADING://开始
                    // Percent rounded to nearest: progress 512 of zsize 1024 gives 50.0 + 0.5 =
                    // 50.5, cast to 50; 3 of 8 gives 37.5 + 0.5 = 38.0, cast to 38.
                    int progress = (int) ((info.realmGet$progress() * 100.0f / info.realmGet$zsize() + 0.5f));
                    progressbar.setProgress(progress);
                    homeGameDownload.setText("暂停");
                    homeGameDownload.setBackgroundResource(R.drawable.btn_queren_hui1);
                    jianjie.setVisibility(View.GONE);
                    downLayout.setVisibility(View.VISIBLE);
                    // Utils.getSize builds the done/total text from the same two values used for
                    // the bar.
                    String sizeText = Utils.getSize(info.realmGet$progress(), info.realmGet$zsize());
                    spend.setText(info.realmGet$spent());
                    size.setText(sizeText);
                    break;
                case DownloadManager.DOWNLOAD_SUCCESS://下载完成
                    homeGameDownload.setText("安装");
                    homeGameDownload.setBackgroundResource(R.drawable.btn_queren_anzhuang1);
                    downLayout.setVisibility(View.GONE);
                    jianjie.setVisibility(View.VISIBLE);
                    // checkInstall() runs only the first time this holder sees status 3, so
                    // repeated Refresh calls do not start the install again.
                    if (installPending == true) {
                        installPending = false;
                        checkInstall();
                    }
                    break;
                case DownloadManager.DOWNLOAD_FAILED://失败
                    homeGameDownload.setText("重试");
                    homeGameDownload.setBackgroundResource(R.drawable.btn_queren_juhuang1);
                    downLayout.setVisibility(View.GONE);
                    jianjie.setVisibility(View.VISIBLE);
                    break;
                case DownloadManager.DOWNLOAD_INSTALL://安装成功
                    homeGameDownload.setText("打开");
                    homeGameDownload.setBackgroundResource(R.drawable.btn_queren1);
                    downLayout.setVisibility(View.GONE);
                    jianjie.setVisibility(View.VISIBLE);
                    // Same one-shot idea as installPending, but for the installed state, kept by
                    // del.
                    if (del == true) {
                        del = false;
                        checkInstall();
                    }
                    break;
                case DownloadManager.DOWNLOAD_PAUSE://暂停
                    homeGameDownload.setText("继续");
                    homeGameDownload.setBackgroundResource(R.drawable.btn_queren_hui1);
                    downLayout.setVisibility(View.GONE);
                    jianjie.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
    //点击下载按钮的处理
    public void xiazai() {
        // Reads the field down, the copy from the last bind, not a fresh Realm row.
        if (down.realmGet$sdkversion() == 3) {
            // sdkversion 3 games need a logged-in user; without one, the login screen opens with
            // the game id as a string extra.
            UserInfo user = Utils.getLoginUser();
            if (user == null) {
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("id", down.realmGet$id() + "");
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, XiaoHaoPlayActivity.class);
                intent.putExtra("id", down.realmGet$id() + "");
                intent.putExtra("name", down.realmGet$name() + "");
                activity.startActivity(intent);
            }
        } else {
            // Re-reads the stored row so the click acts on the current status, which may have
            // changed since the last bind.
            AppInfo app = down(down);
            switch (app.realmGet$Status()) {
                case DownloadManager.DOWNLOAD_NOT://初始
                    // asked must be set before the request, since handleMessage builds the
                    // download from it.
                    asked = app;
                    Utils.getDownLoadUrl(handler, app.realmGet$id());
                    break;
                case DownloadManager.DOWNLOAD_WAITING://等待
                    // A waiting download ignores clicks.
                    break;
                case DownloadManager.DOWNLOAD_LOADING://开始
                    PuseDownLoad(app);
                    break;
                case DownloadManager.DOWNLOAD_SUCCESS://下载完成
                    InStall(app);
                    break;
                case DownloadManager.DOWNLOAD_FAILED://失败
                    asked = app;
                    Utils.getDownLoadUrl(handler, app.realmGet$id());
                    break;
                case DownloadManager.DOWNLOAD_INSTALL://安装成功
                    Open(app);
                    break;
                case DownloadManager.DOWNLOAD_PAUSE://暂停
                    StartDownLoad(app);
                    break;
            }
        }
    }
    //点击下载或继续
    public void StartDownLoad(AppInfo info) {
        // Used for a first start, after handleMessage sets the url, and for resuming a paused
        // download.
        DownloadManager.getInstance().down(info);
    }
    //点击暂停
    public void PuseDownLoad(AppInfo info) {
        DownloadManager.getInstance().pause(info);
    }
    //点击安装
    public void InStall(AppInfo info) {
        DownloadManager.getInstance().install(info);
    }
    //点击打开
    public void Open(AppInfo info) {
        DownloadManager.getInstance().open(info);
    }
    //消息处理中心
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // what 1 carries the address reply in obj; HttpUtils.DNSdownUrl turns it into the
                // url, and a null or empty result starts nothing.
                case 1:
                    String url = HttpUtils.DNSdownUrl(msg.obj.toString());
                    if (url != null && !url.equals("")) {
                        // Reloads asked from Realm so the download starts from the latest stored
                        // fields, with the new url set on the returned object.
                        AppInfo app = down(asked);
                        app.realmSet$url(url);
                        StartDownLoad(app);
                    }
                    break;
                // what 2 only shows the network-error toast; the row keeps its current state.
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };
}
