/*
 * Builds the home "selection" screen: a banner carousel, a recommended-games list, a hot-games
 * grid and three shortcut tiles. onCreateView binds the views and wires the listeners, then sends
 * three POST requests: one for the banners and one for each game list. Each request reports back
 * to its own Handler. In that Handler, message code 1 parses msg.obj's text with HttpUtils and
 * hands the result to the matching banner or adapter. The parsed lists are kept in fields because
 * the click listeners index them by position to find the game id to open.
 */
package com.velteto.app.fragment.newhome;

import android.content.Context;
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.activity.four.ChongActivity;
import com.velteto.app.activity.four.ClassificationActivit;
import com.velteto.app.activity.four.GameDetActivity;
import com.velteto.app.activity.four.LoginActivity;
import com.velteto.app.activity.four.MyGameActivity;
import com.velteto.app.adapter.GameHotAdapter;
import com.velteto.app.adapter.HomeGameAdapter;
import com.velteto.app.manager.DownloadnumObserver;
import com.velteto.bean.AppInfo;
import com.velteto.bean.TopTu;
import com.mc.developmentkit.utils.MCUtils;
import com.mc.developmentkit.utils.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers as a DownloadnumObserver, but the callback body at the end of the class is empty.
 */
public class Fragment_Selection extends Fragment implements DownloadnumObserver {

    @BindView(R.id.banner)
    Banner banner;
    /**
     * Banner entries from the last successful banner response, in the same order as the image URLs
     * given to the banner; stays null until that response is parsed.
     */
    private List<TopTu> topTuInfos;

    @BindView(R.id.invite)
    LinearLayout linearLayout_yaoqing;
    @BindView(R.id.recharge)
    LinearLayout linnearLayout_chongzhi;
    @BindView(R.id.sign)
    LinearLayout linnearLayout_fenlei;

    @BindView(R.id.gridview_hot)
    GridView gridview_hot;
    @BindView(R.id.listview_rec)
    ListView listview_rec;
    private HomeGameAdapter homeGameAdapter_rec;
    private GameHotAdapter gameHotAdapter;
    private List<AppInfo> listGameInfo_rec;
    private List<AppInfo> listGameInfo_hot;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View messageLayout = inflater.inflate(R.layout.fragment_selection, container, false);
        ButterKnife.bind(this, messageLayout);
        // The clicked banner position is used directly as an index into topTuInfos, whose order
        // matches the URL list built in the banner handler.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent();
                intent.setClass(Fragment_Selection.this.getActivity(), GameDetActivity.class);
                intent.putExtra("id", String.valueOf(topTuInfos.get(position).gameId));
                startActivity(intent);
            }
        });

        // One shared listener serves all three tiles and tells them apart by view id.
        linearLayout_yaoqing.setOnClickListener(onClickListener);
        linnearLayout_chongzhi.setOnClickListener(onClickListener);
        linnearLayout_fenlei.setOnClickListener(onClickListener);

        //应用列表初始化//
        homeGameAdapter_rec = new HomeGameAdapter(getActivity());
        listview_rec.setAdapter(homeGameAdapter_rec);
        listview_rec.setOnItemClickListener(onItemClickListener_rec);

        gameHotAdapter = new GameHotAdapter(getActivity());
        gridview_hot.setAdapter(gameHotAdapter);
        gridview_hot.setOnItemClickListener(onItemClickListener_hot);

        //初始化轮播图//
        initLunBo();
        //推荐游戏//
        initList(1);
        //热门游戏//
        initList(2);

        return messageLayout;
    }

    /**
     * Position indexes listGameInfo_rec, the same list recHandler passed to the list adapter; the
     * id is sent as a String by concatenating it with "".
     */
    AdapterView.OnItemClickListener onItemClickListener_rec = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            intent.putExtra("id", "" + listGameInfo_rec.get(position).realmGet$id());
            intent.setClass(getActivity(), GameDetActivity.class);
            startActivity(intent);
        }
    };

    AdapterView.OnItemClickListener onItemClickListener_hot = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            intent.putExtra("id", "" + listGameInfo_hot.get(position).realmGet$id());
            intent.setClass(getActivity(), GameDetActivity.class);
            startActivity(intent);
        }
    };

    /**
     * Handles only code 1; any other code is ignored. A null parse result leaves the list showing
     * its previous rows, while listGameInfo_rec is overwritten with null.
     */
    Handler recHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    listGameInfo_rec = HttpUtils.DNSGameList(msg.obj.toString());
                    if (listGameInfo_rec != null) {
                        homeGameAdapter_rec.setData(listGameInfo_rec);
                        homeGameAdapter_rec.notifyDataSetChanged();
                        // Runs after notifyDataSetChanged so the height is measured against the
                        // new rows.
                        MCUtils.calculateListViewHeight(listview_rec);
                    }
                    break;
            }
        }
    };
    /////////////////////////////////////热门的///////////////////////////
    Handler hotHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    listGameInfo_hot = HttpUtils.DNSGameList(msg.obj.toString());
                    if (listGameInfo_hot != null) {
                        gameHotAdapter.setData(listGameInfo_hot);
                        gameHotAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };
    /**
     * Sends the type as the "recommend" field together with version=1. Types 1 and 3 report to
     * recHandler and type 2 to hotHandler; any other value sends nothing. For example, initList(2)
     * posts recommend=2, version=1 and the reply fills the hot grid.
     */
    private void initList(int type) {
        Map<String, String> map = new HashMap();
        map.put("recommend", "" + type);
        map.put("version", "1");
        switch (type) {
            case 1:
                HttpCom.POST(recHandler, "https://app.gamehub.example/app.php/game/get_game_rank_lists", map, false);
                break;
            case 2:
                HttpCom.POST(hotHandler, "https://app.gamehub.example/app.php/game/get_game_rank_lists", map, false);
                break;
            case 3:
                HttpCom.POST(recHandler, "https://app.gamehub.example/app.php/game/get_game_rank_lists", map, false);
                break;
        }
    }

    private void initLunBo() {
        // The banner request carries no parameters.
        Map<String, String> map = new HashMap();
        HttpCom.POST(handler, "https://app.gamehub.example/app.php/Adv/get_banners", map, false);
    }

    //返回轮播图接口
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 1 carries response text to parse; code 2 shows an error toast.
            switch (msg.what) {
                case 1:
                    topTuInfos = HttpUtils.DNSTopTu(msg.obj.toString());
                    if (topTuInfos != null) {
                        ArrayList<String> imageUrls = new ArrayList<>();
                        // Collects one URL per banner entry, keeping index i aligned with
                        // topTuInfos so banner clicks map back correctly.
                        for (int i = 0; i < topTuInfos.size(); i++) {
                            imageUrls.add(topTuInfos.get(i).url);
                        }
                        // The banner style is set only when there is at least one URL; the
                        // indicator, loader, images and the 5000 ms delay are applied even for an
                        // empty list.
                        if (imageUrls.size() > 0) {
                            banner.setBannerStyle(1);
                        }
                        banner.setIndicatorGravity(6);
                        banner.setImageLoader(new ImageLoader() {
                            @Override
                            public void displayImage(Context context, Object path, ImageView imageView) {
                                // The cast to String holds because setImages below is given String
                                // URLs.
                                Glide.with(context).load((String) path).into(imageView);
                            }
                        });
                        banner.setImages(imageUrls);
                        banner.setDelayTime(5000);
                        banner.start();
                    } else {
                        Log.e("当前没有轮播图广告", "true");
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

    /**
     * 点击事件//
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Invite and recharge need a logged-in user and send a null user to LoginActivity
            // instead; the sign tile opens without a login check.
            switch (v.getId()) {
                case R.id.invite:
                    if (Utils.getLoginUser() == null) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), MyGameActivity.class));
                    }
                    break;
                case R.id.recharge:
                    if (Utils.getLoginUser() == null) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), ChongActivity.class));
                    }
                    break;
                case R.id.sign:
                    startActivity(new Intent(getActivity(), ClassificationActivit.class));
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        // The guard skips the adapter calls if onCreateView has not created the adapter yet.
        if (homeGameAdapter_rec != null) {
            homeGameAdapter_rec.start();
            homeGameAdapter_rec.State();
        }
        super.onResume();
    }

    /**
     * Required by DownloadnumObserver; this fragment takes no action on the count.
     */
    @Override
    public void onDownloadnumChanged(int i) {

    }
}
