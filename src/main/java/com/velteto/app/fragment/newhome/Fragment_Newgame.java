/*
 * Shows games from the rank-list endpoint with recommend=3 in a SpringView with pull-to-refresh
 * and pull-to-load-more, and opens the detail screen on tap. initdata sends the first request to
 * handler, which replaces gamelist. onLoadMord raises limit and sends the next page to mhandler,
 * which appends to gamelist. The adapter, both handlers and the click listener all share gamelist.
 * onResume forwards start and State to the adapter once it exists.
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

public class Fragment_Newgame extends Fragment {
    @BindView(R.id.new_listview)
    ListView new_listview;
    @BindView(R.id.new_springview)
    SpringView new_springview;


    private HomeGameAdapter newGameAdapter;

    private List<InformationBean> giftInfos_SearchResult = new ArrayList<>();
    /**
     * Holds the rows loaded so far. A refresh replaces them, a load-more appends to them, and a
     * click reads them by position.
     */
    ArrayList<AppInfo> gamelist = new ArrayList<>();
    private String s = null;
    /**
     * Page counter. initdata resets it to 1, then each onLoadMord raises it to 2, 3 and so on, and
     * each value is sent as p.
     */
    private int limit = 1;

    /**
     * Both directions use recommend 3, the same value as the first load, so appended pages belong
     * to the same ranking.
     */
    SpringView.OnFreshListener onFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            initAndReflsh();
        }

        @Override
        public void onLoadmore() {
            onLoadMord(3);
        }

    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View messageLayout = inflater.inflate(R.layout.fragment_new_game, container, false);
        // Binding fills new_listview and new_springview, which are null before this line.
        ButterKnife.bind(this, messageLayout);

        newGameAdapter = new HomeGameAdapter(getActivity());
        new_listview.setAdapter(newGameAdapter);

        //设置样式
        new_springview.setType(SpringView.Type.FOLLOW);
        //监听
        new_springview.setListener(onFreshListener);
        //定制头部
        new_springview.setHeader(new DefaultHeader(getActivity()));
        new_springview.setFooter(new DefaultFooter(getActivity()));
        // The first request is sent after the adapter and SpringView are ready, because handler
        // touches both.
        initdata(3);
        new_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The position indexes gamelist, the list last given to the adapter through
                // setData. The id goes to GameDetActivity as a string extra.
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
        // The answer arrives at handler, which replaces the rows. Only onLoadMord sends p.
        HttpCom.POST(handler, "https://api.gamehub.example/app.php/game/get_game_rank_lists", map, false);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The animation is stopped first, so it ends whatever the message code is.
            new_springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    // A what of 1 carries the body in msg.obj. A null parse result hides the list
                    // area.
                    ArrayList<AppInfo> appInfos = HttpUtils.DNSGameList(msg.obj.toString());
                    if (appInfos != null) {
                        new_springview.setVisibility(View.VISIBLE);
                        // Clearing first keeps a refresh from stacking a second copy of page one.
                        gamelist.clear();
                        gamelist.addAll(appInfos);
                        newGameAdapter.setData(gamelist);
                        newGameAdapter.notifyDataSetChanged();
                    } else {
                        new_springview.setVisibility(View.GONE);
                    }

                    break;
                // A what of 2 is treated as a failed first load and hides the list area.
                case 2:
                    new_springview.setVisibility(View.GONE);
                    break;

            }
        }
    };

    public void initAndReflsh() {
        initdata(3);
    }

    /**
     * Example: after a refresh limit is 1, so two pull-ups send p=2 and then p=3 to the same
     * endpoint that initdata uses.
     */
    public void onLoadMord(int recommend) {
        limit++;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("p", limit + "");
        map.put("recommend", recommend + "");
        map.put("version", "1");
        Log.e("请求参数", map.toString());
        HttpCom.POST(mhandler, "https://api.gamehub.example/app.php/game/get_game_rank_lists", map, false);
    }

    /**
     * Appends each parsed page after the rows already loaded. Any other message code only ends the
     * animation.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            new_springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> appInfos = HttpUtils.DNSGameList(msg.obj.toString());
                    if (appInfos != null) {
                        gamelist.addAll(appInfos);
                        newGameAdapter.setData(gamelist);
                        newGameAdapter.notifyDataSetChanged();
                    } else {
                        // A null parse is shown as the end of the list, and the rows already
                        // loaded stay.
                        ToastUtil.showToast("已经到底了~");
                    }

                    break;

            }
        }
    };

    @Override
    public void onResume() {
        // The adapter exists only after onCreateView has run, so start and State are skipped
        // before then. Both run before super.onResume.
        if (newGameAdapter != null) {
            newGameAdapter.start();
            newGameAdapter.State();
        }
        super.onResume();
    }
}
