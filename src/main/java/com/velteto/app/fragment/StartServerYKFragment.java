/*
 * Shows a paged list of server openings fetched by POST, and opens a detail screen when a row is
 * tapped. onCreateView binds the views, sets up the pull-to-refresh container and adapter, then
 * asks for page 1. Answers to that first request or to a refresh arrive on handler, which replaces
 * the rows or shows the error panel; load-more answers arrive on mhandler, which appends. Both
 * handlers share the limit counter and the gameInfos list. Message what 1 carries a response body
 * in obj, and what 2 is treated as a failed request.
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

/**
 * 游戏开服
 */

public class StartServerYKFragment extends Fragment {

    @BindView(R.id.kaifuList)
    ListView kaifuList;
    @BindView(R.id.jj_springview)
    SpringView yk_springview;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    private StartServerAdapter startServerAdapter;
    /**
     * Page number sent as "p"; initdata sets it back to 1 and each load-more raises it by one.
     */
    private int limit = 1;
    /**
     * Rows in screen order; the click listener reads it by list position, so it must hold the same
     * rows, in the same order, as the adapter.
     */
    ArrayList<AppInfo> gameInfos = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_startserver_jijiang, container, false);
        // Fills the @BindView fields; initview and both handlers use them, so binding must happen
        // before initview and before any response arrives.
        ButterKnife.bind(this, inflate);
        initview();
        initdata();
        return inflate;
    }

    private void initview() {
        yk_springview.setType(SpringView.Type.FOLLOW);
        // JianTing sends a pull-down to initdata (page 1 again) and a pull-up to onLoadmore (next
        // page).
        yk_springview.setListener(new JianTing());
        yk_springview.setHeader(new DefaultHeader(getActivity()));
        yk_springview.setFooter(new DefaultFooter(getActivity()));
        startServerAdapter = new StartServerAdapter(getActivity());
        kaifuList.setAdapter(startServerAdapter);
        kaifuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The id is turned into a String by the + "" concatenation; tapping the third row
                // reads gameInfos.get(2).
                intent.putExtra("id", gameInfos.get(position).realmGet$id() + "");
                intent.setClass(getActivity(), GameDetActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initdata() {
        // Resetting the counter makes a refresh start over, so the next load-more asks for page 2.
        limit = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("p", limit + "");
        map.put("version", "3");
        // Sent to handler rather than mhandler, so the answer replaces the rows instead of being
        // appended.
        HttpCom.POST(handler, "https://app.example/app.php/Server/get_lists_version", map, false);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Ends the header or footer animation before the outcome is checked, so it stops on
            // success and on failure alike.
            yk_springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    // A null result from the parser is read as "no data" and leads to the error
                    // panel rather than an empty list.
                    ArrayList<AppInfo> appInfos = HttpUtils.DNSJiJiang(msg.obj.toString());
                    if (appInfos != null) {
                        yk_springview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        // Clearing before addAll keeps gameInfos equal to this page alone,
                        // matching what the adapter receives in the next lines.
                        gameInfos.clear();
                        gameInfos.addAll(appInfos);
                        startServerAdapter.setList(appInfos);
                        startServerAdapter.notifyDataSetChanged();
                    } else {
                        yk_springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("暂无即将开服信息");
                    }
                    break;
                case 2:
                    yk_springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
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
            // The page counter is increased before the request and put back by mhandler when the
            // page does not come, so a later load-more asks for that page again.
            limit++;
            HashMap<String, String> map = new HashMap<>();
            map.put("p", limit+"");
            map.put("version", "3");
            HttpCom.POST(mhandler, "https://app.example/app.php/Server/get_lists_version", map, false);
        }
    }

    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Same order as in handler: the footer animation is ended first, whatever the outcome.
            yk_springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> appInfos = HttpUtils.DNSJiJiang(msg.obj.toString());
                    if (appInfos != null) {
                        // Appends to the shared list and then hands the whole list to the adapter;
                        // 10 rows shown plus a page of 10 gives 20 rows.
                        gameInfos.addAll(appInfos);
                        startServerAdapter.setList(gameInfos);
                        startServerAdapter.notifyDataSetChanged();
                    }
                    else {
                        // A null page shows a toast, leaves the rows on screen and puts the page
                        // back.
                        limit--;
                        ToastUtil.showToast("网络异常");
                    }
                    break;
                case 2:
                    // A failed request also puts the counter back, and no message or error panel
                    // is shown.
                    limit--;
                    break;
            }
        }
    };
}
