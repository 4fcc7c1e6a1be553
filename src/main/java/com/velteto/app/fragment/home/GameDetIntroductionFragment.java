/*
 * Shows a game's introduction tab. When the view is created, it posts the game id to the
 * game-detail endpoint, adding the login token when a user is logged in. handler parses the reply
 * into appInfo and fills in the download button, the screenshot strip, the introduction text and
 * the collection icon. The button state is read from a Realm-cached AppInfo with the same id when
 * one exists. Taps on the button go through xiazai, which picks a DownloadManager action from that
 * cached status. While the fragment is resumed it observes DownloadManager, so state changes for
 * this game redraw the button through Status. Share and collection taps send their own requests,
 * answered on khandler and mhandler.
 */
package com.velteto.app.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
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
import com.velteto.app.activity.four.LoginActivity;
import com.velteto.app.activity.four.ScreenshotsActivity;
import com.velteto.app.activity.four.ShareActivity;
import com.velteto.app.activity.four.XiaoHaoPlayActivity;
import com.velteto.app.manager.DownloadManager;
import com.velteto.app.manager.DownloadObserver;
import com.velteto.bean.AppInfo;
import com.velteto.bean.ShareInfo;
import com.velteto.bean.UserInfo;
import com.mc.developmentkit.utils.MCUtils;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.FilletImageView;

import http.HttpCom;
import http.HttpUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.xutils.x;

public class GameDetIntroductionFragment extends Fragment implements DownloadObserver {

    @BindView(R.id.shoucang)
    ImageView shoucang;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.progressbar)
    RoundCornerProgressBar progressbar;
    @BindView(R.id.zi_down)
    TextView ziDown;
    @BindView(R.id.down)
    FrameLayout down;
    @BindView(R.id.dibu)
    RelativeLayout dibu;
    @BindView(R.id.gameInfo_ImagesLayout)
    LinearLayout gameInfoImagesLayout;
    @BindView(R.id.gameInfo_HorizontalScrollView)
    HorizontalScrollView gameInfoHorizontalScrollView;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.jieshao)
    TextView jieshao;
    /**
     * Game id taken from the "key" argument. It is sent as game_id in the detail and collection
     * requests.
     */
    private String id;
    /**
     * Last record read through GetCache for the download button. It is replaced on each detail
     * reply and on each download-URL reply.
     */
    private AppInfo downinfo;
    /**
     * Server copy parsed from the detail reply, null until that reply parses. Download and share
     * taps do nothing while it is null, and Collection sends no request.
     */
    private AppInfo appInfo;
    /**
     * This flag and del each let checkInstall run once per fragment instance. installShown covers
     * the first DOWNLOAD_SUCCESS that Status draws, and del covers the first DOWNLOAD_INSTALL.
     */
    private boolean installShown = true;
    private boolean del = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gamedet_jianjie, null);
        ButterKnife.bind(this, view);
        // The fragment must be created with an arguments Bundle holding a "key" string. With no
        // Bundle, this line throws.
        id = getArguments().getString("key");
        Map<String, String> map = new HashMap<String, String>();
        map.put("game_id", id);
        UserInfo loginUser = Utils.getLoginUser();
        // Without a logged-in user, the request carries only game_id.
        if (loginUser != null) {
            map.put("token", loginUser.realmGet$token());
        }
        // The reply arrives on handler: what 1 carries the response in msg.obj, and what 2 is
        // shown as a network-error toast.
        HttpCom.POST(handler, "https://app.example/app.php/Game/get_game_detail", map, false);
        return view;
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // A null parse result leaves the button, screenshots and text as laid out,
                    // with no message shown.
                    appInfo = HttpUtils.DNSGameDel(msg.obj.toString());
                    if (appInfo != null) {
                        // The cached record wins over the server copy, so a game already
                        // downloading or installed shows that state instead of the plain download
                        // label.
                        downinfo = GetCache(appInfo);
                        Status(downinfo);
                        initHorizontalSorollView(appInfo);
                        jieshao.setText(appInfo.realmGet$introduce());
                        // 1 means collected and shows the pre icon; 2 means not collected and
                        // shows the nor icon. Any other value leaves the icon as laid out.
                        switch (appInfo.realmGet$Collection()) {
                            case 1:
                                shoucang.setBackgroundResource(R.mipmap.game_btn_collection_pre);
                                break;
                            case 2:
                                shoucang.setBackgroundResource(R.mipmap.game_btn_collection_nor);
                                break;
                        }
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

    @OnClick({R.id.down, R.id.share, R.id.shoucang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.down://下载
                if (appInfo != null) {
                    // sdkversion 3 games are not downloaded. With no logged-in user the tap opens
                    // LoginActivity; otherwise it opens XiaoHaoPlayActivity. Both get the id as a
                    // string, and XiaoHaoPlayActivity also gets the name.
                    if (appInfo.realmGet$sdkversion() == 3) {
                        UserInfo loginUser = Utils.getLoginUser();
                        if (loginUser == null) {
                            Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                            intent1.putExtra("id", "" + appInfo.realmGet$id());
                            startActivity(intent1);
                        } else {
                            Intent intent1 = new Intent(getActivity(), XiaoHaoPlayActivity.class);
                            intent1.putExtra("id", "" + appInfo.realmGet$id());
                            intent1.putExtra("name", "" + appInfo.realmGet$name());
                            startActivity(intent1);
                        }
                    } else {
                        xiazai();
                    }
                }
                break;
            case R.id.share://分享
                // Share needs a logged-in user; otherwise only a toast is shown.
                if (Utils.getLoginUser() == null) {
                    Utils.TS("请先登陆~");
                } else {
                    if (appInfo != null && Utils.getLoginUser() != null) {
                        Share();
                    }
                }
                break;
            case R.id.shoucang://收藏
                // Collection handles the login check itself and opens LoginActivity when no user
                // is logged in.
                Collection();
                break;
        }
    }

    public void xiazai() {
        // The status is read afresh from the cache rather than from downinfo, so a tap acts on the
        // latest stored state. For example, a record in DOWNLOAD_LOADING is paused, and one in
        // DOWNLOAD_PAUSE is restarted through StartDownLoad.
        AppInfo down = GetCache(appInfo);
        switch (down.realmGet$Status()) {
            case DownloadManager.DOWNLOAD_NOT:
                //未下载
                Utils.getDownLoadUrl(nhandler, down.realmGet$id());
                break;
            case DownloadManager.DOWNLOAD_WAITING://等待下载
                // Taps while waiting are ignored.
                break;
            case DownloadManager.DOWNLOAD_LOADING://点击暂停
                PuseDownLoad(down);
                break;
            case DownloadManager.DOWNLOAD_SUCCESS://进入安装
                InStall(down);
                break;
            case DownloadManager.DOWNLOAD_FAILED://重新下载
                Utils.getDownLoadUrl(nhandler, down.realmGet$id());
                break;
            case DownloadManager.DOWNLOAD_INSTALL://打开
                Open(down);
                break;
            case DownloadManager.DOWNLOAD_PAUSE://添加任务
                StartDownLoad(down);
                break;
        }
    }

    //缓存中存在返回info
    public AppInfo GetCache(AppInfo info) {
        // The Realm instance is opened just for this lookup and closed in finally. copyFromRealm
        // returns an unmanaged copy, which stays usable after the close and can be changed (as
        // nhandler does with url) without a write transaction.
        Realm realm = Realm.getDefaultInstance();
        try {
            AppInfo appinfo = realm.where(AppInfo.class)
                    .equalTo("id", info.realmGet$id())
                    .findFirst();
            if (appinfo != null) {
                Log.e("游戏信息3", appinfo.toString());
                return realm.copyFromRealm(appinfo);
            }
        } finally {
            realm.close();
        }
        // With no cached record, the argument itself is returned, so a non-null info always yields
        // a non-null result.
        return info;
    }

    //状态
    public void Status(AppInfo downinfo) {
        // sdkversion 3 shows a full green "start game" bar whatever the download status is,
        // matching the tap path that launches instead of downloading.
        if (downinfo.realmGet$sdkversion() == 3) {
            int lan1 = x.app().getResources().getColor(R.color.green_light);
            int baise = x.app().getResources().getColor(R.color.bai);
            ziDown.setText("开始游戏");
            progressbar.setProgressColor(lan1);
            progressbar.setProgress(100);
            ziDown.setTextColor(baise);
        } else {
            switch (downinfo.realmGet$Status()) {
                case DownloadManager.DOWNLOAD_NOT:
                    //未下载
                    int lan2 = x.app().getResources().getColor(R.color.green_light);
                    int baise1 = x.app().getResources().getColor(R.color.bai);
                    // The size appears only when it is present and not "0": a size string s gives
                    // "下载(s)", while null or "0" gives plain "下载".
                    ziDown.setText(((downinfo.realmGet$size() != null && !downinfo.realmGet$size().equals("0")) ? "下载(" + downinfo.realmGet$size() + ")" : "下载"));
                    progressbar.setProgressColor(lan2);
                    progressbar.setProgress(100);
                    ziDown.setTextColor(baise1);
                    break;
                case DownloadManager.DOWNLOAD_WAITING://等待下载
                    int juhuang7 = x.app().getResources().getColor(R.color.juhuang);
                    ziDown.setTextColor(juhuang7);
                    ziDown.setText("等待");
                    progressbar.setProgress(0);
                    break;
                case DownloadManager.DOWNLOAD_LOADING://下载中
                    int lan = x.app().getResources().getColor(R.color.green_light);
                    int juhuang2 = x.app().getResources().getColor(R.color.juhuang);
                    // Percent rounded to the nearest integer. With progress 2 of zsize 3: 2 * 100
                    // / 3 = 66.67, plus 0.5 gives 67.17, which casts to 67.
                    int progress = (int) ((((downinfo.realmGet$progress() * 100.0f) / downinfo.realmGet$zsize()) + 0.5f));
                    progressbar.setProgress(progress);
                    progressbar.setProgressColor(lan);
                    ziDown.setText(progress + "%");
                    ziDown.setTextColor(juhuang2);
                    break;
                case DownloadManager.DOWNLOAD_SUCCESS://进入安装
                    int lan3 = x.app().getResources().getColor(R.color.green_light);
                    int bai = x.app().getResources().getColor(R.color.bai);
                    ziDown.setText("安装");
                    ziDown.setTextColor(bai);
                    progressbar.setProgress(100);
                    progressbar.setProgressColor(lan3);
                    // Later SUCCESS callbacks only redraw; the install check runs once.
                    if (installShown) {
                        installShown = false;
                        checkInstall();
                    }
                    break;
                case DownloadManager.DOWNLOAD_FAILED://重新下载
                    int juhuang = x.app().getResources().getColor(R.color.juhuang);
                    int bai5 = x.app().getResources().getColor(R.color.bai);
                    ziDown.setText("重试");
                    ziDown.setTextColor(bai5);
                    progressbar.setProgress(100);
                    progressbar.setProgressColor(juhuang);
                    break;
                case DownloadManager.DOWNLOAD_INSTALL://打开
                    int lan4 = x.app().getResources().getColor(R.color.green_light);
                    int bai1 = x.app().getResources().getColor(R.color.bai);
                    ziDown.setText("打开");
                    ziDown.setTextColor(bai1);
                    progressbar.setProgress(100);
                    progressbar.setProgressColor(lan4);
                    // Same once-only rule as installShown, but for the installed state.
                    if (del) {
                        del = false;
                        checkInstall();
                    }
                    break;
                // A pause is drawn as a full bar in the dialog_context colour with the label "继续"
                // (continue).
                case DownloadManager.DOWNLOAD_PAUSE://继续下载
                    int bai2 = x.app().getResources().getColor(R.color.bai);
                    int hui = x.app().getResources().getColor(R.color.dialog_context);
                    ziDown.setText("继续");
                    ziDown.setTextColor(bai2);
                    progressbar.setProgress(100);
                    progressbar.setProgressColor(hui);
                    break;
            }
        }
    }

    /**
     * Passes the cached copy, not the server copy, to DownloadManager.isInstall. Before the detail
     * reply sets appInfo, it does nothing.
     */
    public void checkInstall() {
        if (appInfo != null) {
            AppInfo down = GetCache(appInfo);
            DownloadManager.getInstance().isInstall(down);
        }
    }

    /**
     * Answers the download-URL request made by xiazai for the not-downloaded and failed states.
     */
    Handler nhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //获取下载地址
                    String url = HttpUtils.DNSdownUrl(msg.obj.toString());
                    // A null or empty URL starts nothing and shows no message.
                    if (url != null && !url.equals("")) {
                        // The cache is read again so the download starts from the stored record,
                        // with only its url replaced.
                        downinfo = GetCache(appInfo);
                        downinfo.realmSet$url(url);
                        StartDownLoad(downinfo);
                    }
                    break;
                case 2:
                    // what 2 of the URL request is shown as a network-error toast; the button
                    // keeps its current state.
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

    private void Share() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("game_id", "" + appInfo.realmGet$id());
        // The game id is sent as a string; the reply is handled on khandler.
        HttpCom.POST(khandler, "https://app.example/app.php/Game/get_share_info", map, false);
    }

    Handler khandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The reply can arrive after the fragment is detached, when getActivity() would be
            // null, so the message is dropped.
            if (!isAdded()) {
                return;
            }
            switch (msg.what) {
                case 1:
                    ShareInfo shareInfo = HttpUtils.DNSShare(msg.obj.toString());
                    if (shareInfo != null) {
                        Intent intent = new Intent(getActivity(), ShareActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("shareInfo", shareInfo);
                        intent.putExtras(bundle);
                        // ShareActivity receives the parsed ShareInfo as a Serializable plus an
                        // int "name" extra of 2.
                        intent.putExtra("name", 2);
                        getActivity().startActivity(intent);
                    } else {
                        // A reply that parses to null is shown as a share-failed toast.
                        ToastUtil.showToast("分享失败");
                    }
                    break;
            }
        }
    };

    private void Collection() {
        UserInfo loginUser = Utils.getLoginUser();
        if (loginUser != null) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("token", loginUser.realmGet$token());
            map.put("game_id", "" + id);
            if (appInfo != null) {
                // The status sent is the opposite of the current state: collected (1) sends "2"
                // and not collected (2) sends "1".
                switch (appInfo.realmGet$Collection()) {
                    case 1://收藏
                        map.put("status", "2");
                        break;
                    case 2://没收藏
                        map.put("status", "1");
                        break;
                }
                HttpCom.POST(mhandler, "https://app.example/app.php/Game/collect_game", map, false);
            }
        } else {
            // No user is logged in, so LoginActivity opens with no extras.
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Only a successful reply flips the local Collection value and the icon, so
                    // the UI follows the server. A failed reply changes nothing and shows nothing.
                    if (HttpUtils.DNSShou(msg.obj.toString())) {
                        switch (appInfo.realmGet$Collection()) {
                            case 1://收藏
                                appInfo.realmSet$Collection(2);
                                shoucang.setBackgroundResource(R.mipmap.game_btn_collection_nor);
                                ToastUtil.showToast("取消了收藏");
                                break;
                            case 2://没收藏
                                appInfo.realmSet$Collection(1);
                                shoucang.setBackgroundResource(R.mipmap.game_btn_collection_pre);
                                ToastUtil.showToast("已成功收藏");
                                break;
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Adds one 130x200 dp rounded image per screenshot URL in jietu to gameInfoImagesLayout, 8 dp
     * apart. It only appends, so each call adds to whatever images are already there.
     */
    private void initHorizontalSorollView(AppInfo appInfo) {
        try {
            for (int i = 0; i < appInfo.realmGet$jietu().size(); i++) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
                FilletImageView img = new FilletImageView(x.app());
                layoutParams.height = Utils.dipToPx(getActivity(), 200);
                layoutParams.width = Utils.dipToPx(getActivity(), 130);
                // The first image gets no left margin, so the gaps sit only between images.
                if (i != 0) {
                    layoutParams.leftMargin = Utils.dipToPx(getActivity(), 8);
                }
                img.setLayoutParams(layoutParams);
                img.setTag(i);
                img.setScaleType(ImageView.ScaleType.FIT_XY);
                String imgs = appInfo.realmGet$jietu().get(i);
                MCUtils.fillImage(img, imgs);
                gameInfoImagesLayout.addView(img);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping any image opens ScreenshotsActivity with the whole list copied
                        // into an ArrayList, which putStringArrayListExtra requires.
                        startActivity(new Intent(getActivity(), ScreenshotsActivity.class).putStringArrayListExtra("jietu", new ArrayList<String>(appInfo.realmGet$jietu())));
                    }
                });
            }
        } catch (Exception e) {
            Log.e("空指针了", e.toString());
        }
    }

    /**
     * This method and the three below hand the record to the DownloadManager singleton unchanged.
     */
    public void StartDownLoad(AppInfo appInfo) {
        DownloadManager.getInstance().down(appInfo);
    }

    public void PuseDownLoad(AppInfo appInfo) {
        DownloadManager.getInstance().pause(appInfo);
    }

    public void InStall(AppInfo appInfo) {
        DownloadManager.getInstance().install(appInfo);
    }

    public void Open(AppInfo appInfo) {
        DownloadManager.getInstance().open(appInfo);
    }


    @Override
    public void onDownloadStateChanged(DownloadManager dm, AppInfo info) {
        // Only callbacks for this game's id redraw the button. The info passed in is drawn
        // directly, not re-read from the cache.
        if (appInfo != null && appInfo.realmGet$id() == info.realmGet$id()) {
            Status(info);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The observer is registered only while the fragment is resumed. Changes that happen while
        // it is paused show only once a later callback arrives, because onResume does not redraw.
        DownloadManager.getInstance().addObserver(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        DownloadManager.getInstance().deleteObserver(this);
    }
}
