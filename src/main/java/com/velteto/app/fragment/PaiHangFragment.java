/*
 * Shows one game ranking, chosen by the "key" argument, as three header slots plus a scrolling
 * list, and runs each header slot's download button. initdata fetches page 1 into handler, which
 * replaces gameInfos; onLoadMord fetches the next page into vhandler, which appends to it. Both
 * handlers call Refreshheader, which fills the slots from the first three entries and records them
 * in appInfo1 to appInfo3. Download presses go through Down. A link request answers to chandler,
 * and DownloadManager state changes arrive through onDownloadStateChanged while the fragment is
 * resumed. Both paths end in ZhuangTai, which relabels every button whose slot game has the same
 * id.
 */
package com.velteto.app.fragment;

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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.activity.four.GameDetActivity;
import com.velteto.app.activity.four.LoginActivity;
import com.velteto.app.activity.four.XiaoHaoPlayActivity;
import com.velteto.app.adapter.PaiHangGameAdapter;
import com.velteto.app.db.RealmHelper;
import com.velteto.app.manager.DownloadManager;
import com.velteto.app.manager.DownloadObserver;
import com.velteto.bean.AppInfo;
import com.velteto.bean.UserInfo;
import com.mc.developmentkit.utils.MCUtils;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.SimpleFooter;
import com.mc.developmentkit.views.SimpleHeader;
import com.mc.developmentkit.views.SpringView;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.DbManager;

public class PaiHangFragment extends Fragment implements DownloadObserver {
    @BindView(R.id.icon2)
    ImageView icon2;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.twe)
    LinearLayout twe;
    @BindView(R.id.icon1)
    ImageView icon1;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.one)
    LinearLayout one;
    @BindView(R.id.icon3)
    ImageView icon3;
    @BindView(R.id.name3)
    TextView name3;
    @BindView(R.id.three)
    LinearLayout three;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.dowm2)
    TextView dowm2;
    @BindView(R.id.dowm1)
    TextView dowm1;
    @BindView(R.id.dowm3)
    TextView dowm3;
    /**
     * Ranking kind sent as the "recommend" parameter on every page request; it is read from the
     * arguments in onCreateView.
     */
    private String key;
    private PaiHangGameAdapter paiHangGameAdapter;
    private DbManager db;
    /**
     * Page number last requested, starting at 1. onLoadMord raises it before sending, and vhandler
     * lowers it again on a failed reply, so the next pull asks for the same page.
     */
    private int limit = 1;
    /**
     * All loaded entries in rank order; indices 0 to 2 feed the header slots.
     */
    ArrayList<AppInfo> gameInfos = new ArrayList<>();
    /**
     * Allows one download-link request at a time. It is cleared before the request and set again
     * when chandler gets the reply or a failure.
     */
    private boolean suo = true;
    /**
     * The games last shown in slots 1 to 3. ZhuangTai compares ids against these, and each stays
     * null until its slot is first filled.
     */
    private AppInfo appInfo1;
    private AppInfo appInfo2;
    private AppInfo appInfo3;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_paihang, null);
        // getArguments() must carry a "key" string; with no arguments this call throws.
        key = getArguments().getString("key");
        Log.e("key的值", key);
        // Binding must come before initview and initdata, which use the bound list, SpringView and
        // header views.
        ButterKnife.bind(this, inflate);
        initview();
        initdata();
        return inflate;
    }

    private void initdata() {
        HashMap<String, String> stringHashMap = new HashMap<>();
        // A refresh always starts again at page 1, so the next load-more asks for page 2.
        limit = 1;
        stringHashMap.put("recommend", key);
        stringHashMap.put("version", "1");
        stringHashMap.put("p", limit + "");
        // The reply goes to handler, which replaces the whole list rather than appending.
        HttpCom.POST(handler, "https://app.gamehub.example/app.php/game/get_game_rank_lists", stringHashMap, false);
    }

    private void initview() {
        paiHangGameAdapter = new PaiHangGameAdapter(getActivity());
        listview.setAdapter(paiHangGameAdapter);
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(onFreshListener);
        springview.setHeader(new SimpleHeader(getActivity()));
        springview.setFooter(new SimpleFooter(getActivity()));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                List<AppInfo> list = paiHangGameAdapter.getList();
                // Row position p reads list index p + 3, so tapping row 0 opens gameInfos entry 3,
                // the first one after the three header slots.
                AppInfo appInfo = list.get(position + 3);
                Jump(appInfo.id);
            }
        });
    }

    /**
     * Pull-down reloads page 1; pull-up loads the next page.
     */
    SpringView.OnFreshListener onFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            initdata();
        }

        @Override
        public void onLoadmore() {
            onLoadMord();
        }
    };


    private void onLoadMord() {
        HashMap<String, String> stringHashMap = new HashMap<>();
        // Example: after a refresh limit is 1, so this sends p=2; if that reply fails, vhandler
        // puts limit back to 1.
        limit = limit + 1;
        stringHashMap.put("recommend", key);
        stringHashMap.put("version", "1");
        stringHashMap.put("p", limit + "");
        // vhandler appends the page instead of replacing the list.
        HttpCom.POST(vhandler, "https://app.gamehub.example/app.php/game/get_game_rank_lists", stringHashMap, false);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Stops the pull animation first, so it ends on success, empty data and network
            // failure alike.
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> appInfos = HttpUtils.DNSGameList(msg.obj.toString());
                    // A null or empty page 1 hides the list and shows the error layout with a
                    // no-data message; gameInfos and the header keep their old contents.
                    if (appInfos == null||appInfos.size()==0) {
                        springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("未请求到数据");
                    } else {
                        springview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        gameInfos.clear();
                        gameInfos.addAll(appInfos);
                        Refreshheader();
                        paiHangGameAdapter.setList(gameInfos);
                        MCUtils.calculateListViewHeight(listview);
                    }
                    break;
                // What 2 is the failure reply; the list is hidden behind a network-error message.
                case 2:
                    springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }
        }
    };

    Handler vhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> appInfos = HttpUtils.DNSGameList(msg.obj.toString());
                    // An empty later page means the end was reached; only a toast is shown and the
                    // list stays as it was.
                    if (appInfos == null||appInfos.size()==0) {
                        ToastUtil.showToast("已经到底了~");
                    } else {
                        gameInfos.addAll(appInfos);
                        // The header slots are read again through getApp, which also picks up any
                        // stored download state for the top three.
                        Refreshheader();
                        paiHangGameAdapter.setList(gameInfos);
                        MCUtils.calculateListViewHeight(listview);
                    }
                    break;
                case 2:
                    // Undoes the increment made in onLoadMord, so the next pull asks for the same
                    // page.
                    limit--;
                    break;
            }
        }
    };
    /**
     * Ranks 1, 2, 3 fill slots 1, 2, 3 in order, the same order onClick and chandler read them in.
     * With an empty list nothing is changed and the old header stays.
     */
    public void Refreshheader() {
        if (gameInfos.size() >= 3) {
            one.setVisibility(View.VISIBLE);
            twe.setVisibility(View.VISIBLE);
            three.setVisibility(View.VISIBLE);
            AppInfo app = getApp(0);
            Tou(app, 1);
            AppInfo app1 = getApp(1);
            Tou(app1, 2);
            AppInfo app2 = getApp(2);
            Tou(app2, 3);
        } else {
            // Slots without a game are hidden, so no stale entry stays visible.
            switch (gameInfos.size()) {
                case 1:
                    one.setVisibility(View.VISIBLE);
                    twe.setVisibility(View.GONE);
                    three.setVisibility(View.GONE);
                    AppInfo app = getApp(0);
                    Tou(app, 1);
                    break;
                case 2:
                    one.setVisibility(View.VISIBLE);
                    twe.setVisibility(View.VISIBLE);
                    three.setVisibility(View.GONE);
                    AppInfo app2 = getApp(0);
                    Tou(app2, 1);
                    AppInfo app1 = getApp(1);
                    Tou(app1, 2);
                    break;
            }
        }
    }

    /**
     * pos is the slot number 1 to 3; any other value changes nothing.
     */
    public void Tou(AppInfo app, int pos) {
        switch (pos) {
            case 1:
                MCUtils.fillImage(icon1, app.iconurl);
                name1.setText(app.name);
                // The slot's game must be stored before RefreshStatus, because ZhuangTai finds the
                // button by comparing ids against appInfo1 to appInfo3.
                appInfo1 = app;
                RefreshStatus(appInfo1);
                break;
            case 2:
                MCUtils.fillImage(icon2, app.iconurl);
                name2.setText(app.name);
                appInfo2 = app;
                RefreshStatus(appInfo2);
                break;
            case 3:
                MCUtils.fillImage(icon3, app.iconurl);
                name3.setText(app.name);
                appInfo3 = app;
                RefreshStatus(appInfo3);
                break;
        }
    }

    /**
     * Throws IndexOutOfBoundsException when position is not below gameInfos.size(), so callers
     * must ask only for filled slots.
     */
    public AppInfo getApp(int position) {
        // prefer the locally stored record, which carries the download state
        AppInfo app = RealmHelper.getRealmModelEqualToSync(AppInfo.class, "id", gameInfos.get(position).id);
        if (app != null) {
            return app;
        } else {
            return gameInfos.get(position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Observes only while resumed, paired with deleteObserver in onPause, so state changes
        // update the labels only while the fragment is in front.
        DownloadManager.getInstance().addObserver(this);
        if (null != paiHangGameAdapter) {
            // Paired with delete in onPause.
            paiHangGameAdapter.start();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        DownloadManager.getInstance().deleteObserver(this);
        if (null != paiHangGameAdapter) {
            paiHangGameAdapter.delete();
        }
    }


    /**
     * The dowm ids map to list indices as dowm1→0, dowm2→1, dowm3→2. The slot ids map as one→0,
     * twe→1, three→2, as Refreshheader places them.
     */
    @OnClick({R.id.dowm2, R.id.dowm1, R.id.dowm3, R.id.one, R.id.three, R.id.twe})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dowm2:
                AppInfo app2 = getApp(1);
                // pos must be set before Down, because chandler reads it when the download link
                // arrives.
                pos = 1;
                Down(app2);
                break;
            case R.id.dowm1:
                AppInfo app = getApp(0);
                pos = 0;
                Down(app);
                break;
            case R.id.dowm3:
                AppInfo app3 = getApp(2);
                pos = 2;
                Down(app3);
                break;
            case R.id.one:
                // Slot taps read gameInfos directly rather than getApp, since only the id is
                // needed.
                AppInfo appInfo1 = gameInfos.get(0);
                Jump(appInfo1.id);
                break;
            case R.id.twe:
                AppInfo appInfo = gameInfos.get(1);
                Jump(appInfo.id);
                break;
            case R.id.three:
                AppInfo appInfo2 = gameInfos.get(2);
                Jump(appInfo2.id);
                break;
        }
    }

    /**
     * The game id is passed as a string extra named "id".
     */
    public void Jump(int i) {
        Intent intent = new Intent(getActivity(), GameDetActivity.class);
        intent.putExtra("id", i + "");
        getActivity().startActivity(intent);
    }


    public void Down(AppInfo app) {
        // sdkversion 3 games skip the download flow. A logged-out user is sent to login with the
        // game id, and a logged-in user to XiaoHaoPlayActivity with the id and name.
        if (app.sdkversion == 3) {
            UserInfo loginUser = Utils.getLoginUser();
            if (loginUser == null) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("id", app.id + "");
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), XiaoHaoPlayActivity.class);
                intent.putExtra("id", app.id + "");
                intent.putExtra("name", app.name + "");
                startActivity(intent);
            }
        } else {
            // Games not yet downloaded, or whose download failed, first need a link from the
            // server. Paused, loading, finished and installed games go straight to
            // DownloadManager. A waiting game matches no case, so the press does nothing.
            switch (app.Status) {
                case DownloadManager.DOWNLOAD_NOT:
                    // While a link request is open, further presses are dropped until chandler
                    // sets suo again.
                    if (suo) {
                        suo = false;
                        Utils.getDownLoadUrl(chandler, app.id);
                    }
                    break;
                case DownloadManager.DOWNLOAD_FAILED:
                    if (suo) {
                        suo = false;
                        Utils.getDownLoadUrl(chandler, app.id);
                    }
                    break;
                case DownloadManager.DOWNLOAD_PAUSE:
                    StartDownLoad(app);
                    break;
                case DownloadManager.DOWNLOAD_LOADING:
                    PuseDownLoad(app);
                    break;
                case DownloadManager.DOWNLOAD_SUCCESS:
                    InStall(app);
                    break;
                case DownloadManager.DOWNLOAD_INSTALL:
                    Open(app);
                    break;
            }
        }
    }

    public void StartDownLoad(AppInfo app) {
        DownloadManager.getInstance().down(app);
    }

    public void PuseDownLoad(AppInfo app) {
        DownloadManager.getInstance().pause(app);
    }

    public void InStall(AppInfo app) {
        DownloadManager.getInstance().install(app);
    }

    public void Open(AppInfo app) {
        DownloadManager.getInstance().open(app);
    }

    @Override
    public void onDownloadStateChanged(DownloadManager manager, AppInfo info) {
        RefreshStatus(info);
    }

    public void RefreshStatus(AppInfo app) {
        // The label reads enter for sdkversion 3 games. Otherwise it reads download, wait, retry,
        // continue, a percentage, install or open, by Status.
        if (app.sdkversion == 3) {
            ZhuangTai(app, "进入");
        } else {
            switch (app.Status) {
                case DownloadManager.DOWNLOAD_NOT:
                    ZhuangTai(app, "下载");
                    break;
                case DownloadManager.DOWNLOAD_WAITING:
                    ZhuangTai(app, "等待");
                    break;
                case DownloadManager.DOWNLOAD_FAILED:
                    ZhuangTai(app, "重试");
                    break;
                case DownloadManager.DOWNLOAD_PAUSE:
                    ZhuangTai(app, "继续");
                    break;
                case DownloadManager.DOWNLOAD_LOADING:
                    // Rounded percentage of zsize downloaded: progress 1 of zsize 3 gives 33.33 +
                    // 0.5 = 33.83, which the cast cuts down to 33.
                    int progress = (int) ((app.progress * 100.0f / app.zsize) + 0.5f);
                    ZhuangTai(app, progress + "%");
                    break;
                case DownloadManager.DOWNLOAD_SUCCESS:
                    ZhuangTai(app, "安装");
                    break;
                case DownloadManager.DOWNLOAD_INSTALL:
                    ZhuangTai(app, "打开");
                    break;
            }
        }
    }

    /**
     * Slot index, 0 to 2, of the last download button pressed.
     */
    private int pos;
    /**
     * Receives the download-link reply that Down asked for. On what 1, a non-empty link is set on
     * getApp(pos) and the download starts; a null or empty link starts nothing. Both outcomes
     * release suo.
     */
    Handler chandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String downUrl = HttpUtils.DNSdownUrl(msg.obj.toString());
                    if (downUrl != null && !downUrl.equals("")) {
                        AppInfo app = getApp(pos);
                        app.url = downUrl;
                        StartDownLoad(app);
                    }
                    suo = true;
                    break;
                case 2:
                    suo = true;
                    break;
            }
        }
    };

    /**
     * Matches by id, so a game shown in more than one slot updates each of those buttons, and a
     * game in no slot changes nothing.
     */
    public void ZhuangTai(AppInfo app, String s) {
        if (appInfo1 != null && app.id == appInfo1.id) {
            dowm1.setText(s);
        }
        if (appInfo2 != null && app.id == appInfo2.id) {
            dowm2.setText(s);
        }
        if (appInfo3 != null && app.id == appInfo3.id) {
            dowm3.setText(s);
        }
    }
}
