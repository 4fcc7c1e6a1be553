/*
 * Shows a paged list of AppInfo entries from the server list endpoint (version "1"), with
 * SpringView pull-to-refresh and load-more. initdata resets to page 1, and its reply on handler
 * replaces gameInfos and the adapter list, or shows the error layout with an empty-list or
 * network-error text. onLoadmore advances limit, and its reply on mhandler appends to gameInfos.
 * Tapping a row opens GameDetActivity with the id taken from gameInfos at that position, so
 * gameInfos has to match what the adapter shows.
 */
package com.velteto.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velteto.app.R;
import com.velteto.app.activity.four.GameDetActivity;
import com.velteto.app.adapter.StartServerAdapter;
import com.velteto.bean.AppInfo;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class StartServerJJFragment extends Fragment {
    @BindView(R.id.kaifuList)
    ListView kaifuList;
    @BindView(R.id.jj_springview)
    SpringView jj_springview;
    /**
     * Page number sent as "p", starting at 1; it is not a page size.
     */
    private int limit = 1;
    private StartServerAdapter startServerAdapter;
    /**
     * Mirror of the rows handed to the adapter, used to look up the id of a tapped row.
     */
    ArrayList<AppInfo> gameInfos = new ArrayList<>();
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_startserver_jijiang, null);
        ButterKnife.bind(this, inflate);
        // initview must run first so the adapter exists before initdata's reply can call setList.
        initview();
        initdata();
        return inflate;
    }

    private void initview() {
        jj_springview.setType(SpringView.Type.FOLLOW);
        jj_springview.setListener(new JianTing());
        jj_springview.setHeader(new DefaultHeader(getActivity()));
        jj_springview.setFooter(new DefaultFooter(getActivity()));
        startServerAdapter = new StartServerAdapter(getActivity());
        kaifuList.setAdapter(startServerAdapter);
        kaifuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent in = new Intent();
                // The id is turned into a string by concatenation and passed under the "id" extra.
                in.putExtra("id", gameInfos.get(i).realmGet$id() + "");
                in.setClass(getActivity(), GameDetActivity.class);
                startActivity(in);
            }
        });
    }

    private void initdata() {
        // Refresh always restarts from the first page, discarding the page count reached by
        // load-more.
        limit = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("p", limit + "");
        map.put("version", "1");
        HttpCom.POST(handler, "https://app.example/app.php/Server/get_lists_version", map, false);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Ends the refresh or load animation for every message, including failures, before the
            // result is examined.
            jj_springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    // A null result from DNSJiJiang is treated as "no upcoming servers" rather
                    // than as an error.
                    ArrayList<AppInfo> appInfos = HttpUtils.DNSJiJiang(msg.obj.toString());
                    if (appInfos != null) {
                        jj_springview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        // Cleared before filling, so a refresh replaces the rows instead of
                        // appending; the adapter receives the same entries.
                        gameInfos.clear();
                        gameInfos.addAll(appInfos);
                        startServerAdapter.setList(appInfos);
                    } else {
                        jj_springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("暂无即将开服信息");
                    }
                    break;
                // what == 2 is shown as a network failure; mhandler has no such case, so a failed
                // load-more only stops the animation.
                case 2:
                    jj_springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
                default:
                    break;
            }
        }
    };

    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            jj_springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> appInfos = HttpUtils.DNSJiJiang(msg.obj.toString());
                    if (appInfos != null) {
                        gameInfos.addAll(appInfos);
                        // The adapter is given the whole accumulated list, not just the new page.
                        startServerAdapter.setList(gameInfos);
                    } else {
                        ToastUtil.showToast("网络异常");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    class JianTing implements SpringView.OnFreshListener {
        @Override
        public void onRefresh() {
            initdata();
        }

        @Override
        public void onLoadmore() {
            // For example, after the first load limit is 1, so the first load-more asks for p=2; a
            // pull refresh sets it back to 1.
            limit = limit + 1;
            HashMap<String, String> map = new HashMap<>();
            map.put("p", limit + "");
            map.put("version", "1");
            HttpCom.POST(mhandler, "https://app.example/app.php/Server/get_lists_version", map, false);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // start and State are paired with delete in onPause, so each resume restarts what the
        // previous pause stopped.
        if (startServerAdapter != null) {
            startServerAdapter.start();
            startServerAdapter.State();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (startServerAdapter != null) {
            startServerAdapter.delete();
        }
    }
}
