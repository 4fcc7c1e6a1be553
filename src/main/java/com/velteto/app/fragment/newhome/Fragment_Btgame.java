/*
 * Shows a pageable list of games from the rank-list endpoint with recommend=4, inside a SpringView
 * that supports pull-to-refresh and pull-to-load-more. onCreateView binds the views, installs the
 * adapter and sends the first request. Refresh goes through initdata to handler, which replaces
 * the rows; load-more goes through onLoadMord to mhandler, which appends them. Both paths share
 * gamelist, which feeds the adapter and is read by position on item clicks. They also share the
 * page counter limit, which initdata resets and onLoadMord advances.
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

import com.velteto.app.R;
import com.velteto.app.activity.four.GameDetActivity;
import com.velteto.app.adapter.HomeGameAdapter;
import com.velteto.bean.AppInfo;
import com.velteto.bean.InformationBean;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fragment_Btgame extends Fragment {
    /**
     * These fields are package-private so that Fragment_Btgame_ViewBinding, in the same package,
     * can assign them when ButterKnife.bind runs.
     */
    @BindView(R.id.bt_listview)
    ListView bt_listview;
    @BindView(R.id.bt_springview)
    SpringView bt_springview;

    private HomeGameAdapter btGameAdapter;

    private List<InformationBean> giftInfos_SearchResult = new ArrayList<>();
    /**
     * Holds the rows currently loaded. A refresh clears and refills it, a load-more appends to it,
     * and an item click reads it by position.
     */
    ArrayList<AppInfo> gamelist = new ArrayList<>();

    /**
     * Number of the last page requested. It is 1 after each refresh, so the first load-more asks
     * for p=2.
     */
    private int limit = 1;

    /**
     * A pull-down reloads the first page. A pull-up asks for the next page with the same recommend
     * value of 4 as the first load, so all pages come from one list.
     */
    SpringView.OnFreshListener onFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            initAndReflsh();
        }

        @Override
        public void onLoadmore() {
            onLoadMord(4);
        }

    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View messageLayout = inflater.inflate(R.layout.fragment_bt_game, container, false);
        // Binding must run before anything below touches bt_listview or bt_springview, which are
        // null until then.
        ButterKnife.bind(this, messageLayout);

        btGameAdapter = new HomeGameAdapter(getActivity());
        bt_listview.setAdapter(btGameAdapter);

        //设置样式
        bt_springview.setType(SpringView.Type.FOLLOW);
        //监听
        bt_springview.setListener(onFreshListener);
        //定制头部
        bt_springview.setHeader(new DefaultHeader(getActivity()));
        bt_springview.setFooter(new DefaultFooter(getActivity()));
        // The first request is sent only after the adapter and SpringView are set up, because
        // handler uses both when the response arrives.
        initdata(4);
        bt_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The position indexes gamelist, which is the list last passed to the adapter
                // through setData. The id is sent to GameDetActivity as a string extra.
                intent.putExtra("id", gamelist.get(position).realmGet$id() + "");
                intent.setClass(getActivity(), GameDetActivity.class);
                startActivity(intent);
            }
        });


        return messageLayout;
    }


    private void initdata(int recommend) {
        Map<String, String> map = new HashMap<String, String>();
        // restart paging from the first page
        limit = 1;
        map.put("recommend", recommend + "");
        map.put("version", "1");
        // No "p" is sent for the first page. The answer goes to handler rather than mhandler, so
        // it replaces the rows instead of appending to them.
        HttpCom.POST(handler, "https://api.gamehub.example/app.php/game/get_game_rank_lists_new", map, false);
    }

    /**
     * Built with the no-argument constructor, so it is tied to the looper of the thread that
     * constructs the fragment, and handleMessage runs on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The header and footer animation is stopped before the result is examined, so it ends
            // on success, on failure and on any other message code.
            bt_springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    // A what of 1 carries the response body in msg.obj. A null parse result is
                    // treated as nothing to show, and the whole list area is hidden.
                    ArrayList<AppInfo> appInfos = HttpUtils.DNSGameList(msg.obj.toString());
                    if (appInfos != null) {
                        bt_springview.setVisibility(View.VISIBLE);
                        // Clearing before adding makes a refresh replace the rows rather than
                        // stack a second copy of page one.
                        gamelist.clear();
                        gamelist.addAll(appInfos);
                        btGameAdapter.setData(gamelist);
                        btGameAdapter.notifyDataSetChanged();
                    } else {
                        bt_springview.setVisibility(View.GONE);
                    }

                    break;
                // A what of 2 is handled as a failed first load: the list area is hidden and
                // gamelist keeps whatever it held.
                case 2:
                    bt_springview.setVisibility(View.GONE);
                    break;

            }
        }
    };

    /**
     * A refresh always reloads recommend 4 from page one, because initdata resets limit.
     */
    public void initAndReflsh() {
        initdata(4);
    }

    public void onLoadMord(int recommend) {
        // The page number advances even when the request returns nothing; a failed request
        // rolls it back in mhandler, so a later load-more asks for that page again.
        limit++;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("p", limit + "");
        map.put("recommend", recommend + "");
        map.put("version", "1");
        Log.e("请求参数", map.toString());
        HttpCom.POST(mhandler, "https://api.gamehub.example/app.php/game/get_game_rank_lists_new", map, false);
    }

    /**
     * Handles only load-more responses and appends them, so the pages already shown stay in place.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            bt_springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> appInfos = HttpUtils.DNSGameList(msg.obj.toString());
                    if (appInfos != null) {
                        gamelist.addAll(appInfos);
                        btGameAdapter.setData(gamelist);
                        btGameAdapter.notifyDataSetChanged();
                    } else {
                        // A null parse of a later page is shown as the end of the list, and the
                        // rows already loaded stay.
                        ToastUtil.showToast("已经到底了~");
                    }

                    break;
                case 2:
                    limit--;
                    break;

            }
        }
    };

    @Override
    public void onResume() {
        // The adapter exists only after onCreateView has run, so this check skips start and State
        // if the fragment resumes earlier. Both calls run before super.onResume.
        if (btGameAdapter != null) {
            btGameAdapter.start();
            btGameAdapter.State();
        }
        super.onResume();
    }
}
