/*
 * Lists H5 games from the by-type endpoint (type 1, version 3) in a SpringView with
 * pull-to-refresh and pull-to-load-more, and opens a tapped game according to login state. handler
 * takes the first-page response and replaces gamelist; mhandler takes each later page and appends
 * to it. Both handlers pass the list to the adapter through setList. limit tracks the last page
 * requested. When s is non-empty, both refresh and load-more send it as the name parameter. Clicks
 * read rows back from the adapter's getList rather than from gamelist.
 */
package com.velteto.app.fragment.newhome;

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
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.activity.four.LoginActivity;
import com.velteto.app.activity.four.XiaoHaoPlayActivity;
import com.velteto.app.adapter.H5GameAdapter;
import com.velteto.bean.AppInfo;
import com.velteto.bean.InformationBean;
import com.velteto.bean.UserInfo;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Fragment_H5game extends Fragment {
    @BindView(R.id.h5_listview)
    ListView h5_listview;
    @BindView(R.id.h5_springview)
    SpringView h5_springview;


    private H5GameAdapter h5GameAdapter;


    private List<InformationBean> giftInfos_SearchResult = new ArrayList<>();
    /**
     * Holds the rows loaded so far. A refresh clears and refills it, a load-more appends to it,
     * and a failed load-more checks whether it is empty before hiding the list.
     */
    ArrayList<AppInfo> gamelist = new ArrayList<>();
    private String s = null;
    /**
     * Last page requested. initdata sets it to 1 and sends p=1, so after a refresh the next
     * pull-up sends p=2.
     */
    private int limit = 1;

    SpringView.OnFreshListener onFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            initAndReflsh();
        }

        @Override
        public void onLoadmore() {
            onLoadMord();
        }

    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View messageLayout = inflater.inflate(R.layout.fragment_h5_game, container, false);
        ButterKnife.bind(this, messageLayout);

        h5GameAdapter = new H5GameAdapter(getActivity());
        h5_listview.setAdapter(h5GameAdapter);

        //设置样式
        h5_springview.setType(SpringView.Type.FOLLOW);
        //监听
        h5_springview.setListener(onFreshListener);
        //定制头部
        h5_springview.setHeader(new DefaultHeader(getActivity()));
        h5_springview.setFooter(new DefaultFooter(getActivity()));
        // The first load has no name filter. It is sent only after the adapter and SpringView
        // exist, because handler uses both.
        initdata(null);
        h5_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Login state decides the target screen. With no logged-in user, the tap opens
                // LoginActivity carrying the game id; otherwise XiaoHaoPlayActivity receives both
                // the id and the name.
                final UserInfo userInfo = Utils.getLoginUser();

                if (userInfo == null) {
                    // Reads the row at this position from the adapter's getList rather than from
                    // gamelist.
                    List<AppInfo> datas = h5GameAdapter.getList();
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("id", datas.get(position).realmGet$id() + "");
                    startActivity(intent);
                } else {
                    List<AppInfo> datas = h5GameAdapter.getList();
                    Intent intent = new Intent(getActivity(), XiaoHaoPlayActivity.class);
                    intent.putExtra("id", datas.get(position).realmGet$id() + "");
                    intent.putExtra("name", datas.get(position).realmGet$name() + "");
                    startActivity(intent);
                }
            }
        });


        return messageLayout;
    }


    /**
     * name is optional: null leaves the name key out, so the request carries only type, version
     * and p=1.
     */
    private void initdata(String name) {
        HashMap<String, String> map = new HashMap<String, String>();
        limit = 1;
        if (name != null) {
            map.put("name", name);
        }
        map.put("type", "1");
        map.put("version", "3");
        map.put("p", limit + "");
        HttpCom.POST(handler, "https://api.gamehub.example/app.php/Game/get_game_lists_by_type", map, false);
    }

    /**
     * Tied to the constructing thread's looper. It handles only first-page responses.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The animation is stopped before the result is examined, so it ends on every outcome.
            h5_springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    // A what of 1 carries the body in msg.obj. A null parse result hides the list
                    // area as having nothing to show.
                    ArrayList<AppInfo> appInfos = HttpUtils.DNSGameList(msg.obj.toString());
                    if (appInfos != null) {
                        h5_springview.setVisibility(View.VISIBLE);
                        // Clearing first makes a refresh replace the previous rows rather than
                        // append to them.
                        gamelist.clear();
                        gamelist.addAll(appInfos);
                        h5GameAdapter.setList(gamelist);
                    } else {
                        h5_springview.setVisibility(View.GONE);
                    }

                    break;
                // A what of 2 is treated as a failed first load and hides the list area.
                case 2:
                    h5_springview.setVisibility(View.GONE);
                    break;

            }
        }
    };

    /**
     * A refresh keeps the current name filter: s is passed on only when it is non-null and
     * non-empty, otherwise the request goes out unfiltered.
     */
    public void initAndReflsh() {
        if (s != null && !s.equals("")) {
            initdata(s);
        } else {
            initdata(null);
        }
    }

    public void onLoadMord() {
        // Incremented before the request and rolled back by mhandler when the request fails, so
        // the next pull asks for the missing page again.
        limit++;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("p", limit + "");
        // Sends the same type and version as initdata, plus the same name rule, so later pages
        // continue the same list.
        map.put("type", "1");
        map.put("version", "3");
        if (s != null && !s.equals("")) {
            map.put("name", s);
        }
        Log.e("请求参数", map.toString());
        HttpCom.POST(mhandler, "https://api.gamehub.example/app.php/Game/get_game_lists_by_type", map, false);
    }

    /**
     * Handles load-more responses and appends each parsed page after the rows already loaded.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            h5_springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> appInfos = HttpUtils.DNSGameList(msg.obj.toString());
                    if (appInfos != null) {
                        gamelist.addAll(appInfos);
                        h5GameAdapter.setList(gamelist);
                    } else {
                        // A null parse is shown as the end of the list, and the rows already
                        // loaded stay.
                        ToastUtil.showToast("已经到底了~");
                    }

                    break;
                case 2:
                    // A failed load-more keeps the loaded rows and asks for the same page next
                    // time; the list is hidden only when nothing is loaded yet.
                    limit--;
                    if (gamelist.isEmpty()) {
                        h5_springview.setVisibility(View.GONE);
                    }
                    break;

            }
        }
    };
}
