/*
 * Shows a game's server-opening list. onCreateView reads the game id from the "key" argument,
 * attaches an empty GameDetListQufuAdapter and posts the id to the server-list endpoint. handler
 * then shows either the filled list or the error layout, depending on the reply.
 */
package com.velteto.app.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velteto.app.R;
import com.velteto.app.adapter.GameDetListQufuAdapter;
import com.velteto.bean.StartFuBean;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GameDetKaifuFragment extends Fragment {

    @BindView(R.id.game_listview)
    ListView gameListview;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    private String id;
    private GameDetListQufuAdapter gameDetListQufuAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gamedet_kaifu, null);
        ButterKnife.bind(this, view);
        // The fragment must be created with an arguments Bundle holding a "key" string.
        id = getArguments().getString("key");
        gameDetListQufuAdapter = new GameDetListQufuAdapter(getActivity());
        gameListview.setAdapter(gameDetListQufuAdapter);
        initdata();
        return view;
    }

    /**
     * Reused across replies: the list is cleared and refilled rather than replaced, then handed to
     * the adapter again each time.
     */
    ArrayList<StartFuBean> gameInfos = new ArrayList<>();

    private void initdata() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("game_id", id);
        HttpCom.POST(handler, "https://app.example/app.php/Server/get_server_lists", map, false);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // A null parse result shows the error layout with "暂无开服信息" (no server info
                    // yet) rather than a network error.
                    ArrayList<StartFuBean> startFuBeen = HttpUtils.DNSQUfu(msg.obj.toString());
                    if (startFuBeen != null) {
                        gameListview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        gameInfos.clear();
                        gameInfos.addAll(startFuBeen);
                        gameDetListQufuAdapter.setList(gameInfos);
                    } else {
                        gameListview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("暂无开服信息");
                    }
                    break;
                // what 2 uses the same error layout with the text "网络异常" (network error), and the
                // list is hidden.
                case 2:
                    gameListview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }
        }
    };
}
