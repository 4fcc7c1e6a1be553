/*
 * Shows the logged-in user's collected games as a paged list with pull-to-refresh and load-more.
 * initdata posts the token and a page number: page 1 goes to handler, which replaces the list or
 * shows an empty message, and later pages go to vhandler, which appends. limit holds the current
 * page and gameInfos the rows gathered so far; the refresh listener and both handlers share them.
 * Tapping a row opens GameDetActivity for that game.
 */
package com.velteto.app.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.adapter.MyCollectionListAdapter;
import com.velteto.app.base.BaseFragmentActivity;
import com.velteto.bean.AppInfo;
import com.velteto.bean.UserInfo;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.SimpleFooter;
import com.mc.developmentkit.views.SimpleHeader;
import com.mc.developmentkit.views.SpringView;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的游戏收藏 Activity
 */
public class MyCollectionActivity extends BaseFragmentActivity {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    private MyCollectionListAdapter myCollectionListAdapter;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.myshoulist)
    ListView myshoulist;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    /**
     * Current page, counted from 1: reset to 1 on refresh and raised by one on each load-more.
     */
    private int limit = 1;
    /**
     * Rows given to the adapter; cleared on a page-1 result and appended to on later pages.
     */
    ArrayList<AppInfo> gameInfos = new ArrayList<>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_mycollection);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        title.setText("我的收藏");
        back.setVisibility(View.VISIBLE);
        myCollectionListAdapter = new MyCollectionListAdapter(this);
        myshoulist.setAdapter(myCollectionListAdapter);
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(onFreshListener);
        springview.setHeader(new SimpleHeader(this));
        springview.setFooter(new SimpleFooter(this));
        myshoulist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Takes the tapped row from the adapter's list by position i and passes its id as
                // a String extra under "id".
                List<AppInfo> list = myCollectionListAdapter.getList();
                Intent intent = new Intent();
                intent.setClass(MyCollectionActivity.this, GameDetActivity.class);
                intent.putExtra("id", String.valueOf(list.get(i).realmGet$id()));
                startActivity(intent);
            }
        });

        initdata(limit);

    }

    /**
     * Does nothing when no user is logged in. For example, page 3 sends p=3 and its result goes to
     * vhandler to be appended, while page 1 goes to handler so the list is replaced.
     */
    public void initdata(int page) {
        UserInfo loginUser = Utils.getLoginUser();
        if (loginUser != null) {
            Map<String, String> map = new HashMap<>();
            map.put("token", loginUser.realmGet$token());
            map.put("p", page + "");
            if (page > 1) {
                HttpCom.POST(vhandler, "https://app.gamecenter.example/app.php/Game/my_collect_game", map, false);
            } else {
                HttpCom.POST(handler, "https://app.gamecenter.example/app.php/Game/my_collect_game", map, false);
            }
        }
    }

    SpringView.OnFreshListener onFreshListener = new SpringView.OnFreshListener() {

        @Override
        public void onRefresh() {
            limit = 1;
                initdata(limit);
        }

        @Override
        public void onLoadmore() {
            // The pre-increment followed by assignment still leaves limit one higher; for example
            // 2 becomes 3, then initdata(3) runs.
            limit = ++limit;
            initdata(limit);
        }
    };
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Ends the refresh or load animation before checking the result, so it stops on
            // success and on failure alike.
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> dnssc = HttpUtils.DNSSC(msg.obj.toString());
                    // A null parse result is treated as no collections: the list is hidden and the
                    // error layout shows a "no collected games yet" message.
                    if (dnssc != null) {
                        myshoulist.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        gameInfos.clear();
                        gameInfos.addAll(dnssc);
                        // Refills gameInfos in place and passes it to the adapter again.
                        myCollectionListAdapter.setList(gameInfos);
                    } else {
                        myshoulist.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("还没有收藏游戏");

                    }

                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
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
                    ArrayList<AppInfo> dnssc = HttpUtils.DNSSC(msg.obj.toString());
                    // On a later page, a null result means there are no more items and shows an
                    // "already at the bottom" toast; the rows already shown stay.
                    if (dnssc != null) {
                        gameInfos.addAll(dnssc);
                        myCollectionListAdapter.setList(gameInfos);
                    } else {
                        ToastUtil.showToast("已经到底了~");
                    }

                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }

        }
    };

    /**
     * Bound to the back view; closes the screen.
     */
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }


}
