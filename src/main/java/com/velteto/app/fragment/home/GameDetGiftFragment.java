/*
 * Loads a game's gift list once, when the view is created, and shows it, or shows an empty-state
 * or network-error message instead. onCreateView binds the views, sets up the adapter and posts a
 * single request keyed by the game id from the arguments. The handler reads message what 1 as a
 * reply body to parse and what 2 as failure. A null parse counts as no gifts. On success the
 * number of gifts is reported to a GameDetActivity host.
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
import com.velteto.app.activity.four.GameDetActivity;
import com.velteto.app.adapter.GameDetListGiftAdapter;
import com.velteto.bean.GiftInfo;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameDetGiftFragment extends Fragment {
    @BindView(R.id.gift_list)
    ListView giftList;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.error_text)
    TextView errorText;
    private GameDetListGiftAdapter gameDetListGiftAdapter;
    private String id;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gamedet_gift, null);
        ButterKnife.bind(this, view);
        // getArguments() must be non-null; a missing "key" leaves id null, and null is then sent
        // as game_id.
        id = getArguments().getString("key");
        gameDetListGiftAdapter = new GameDetListGiftAdapter(getActivity());
        giftList.setAdapter(gameDetListGiftAdapter);
        Map<String, String> map = new HashMap<String, String>();
        map.put("game_id", id);
        // The request is sent only here, so gifts are not reloaded when the fragment resumes.
        HttpCom.POST(handler, "https://app.gamecenter.example/app.php/Gift/get_gift_lists", map, false);
        return view;
    }

    /**
     * Holds the gifts from the latest successful reply and is passed to the adapter.
     */
    List<GiftInfo> giftInfoList = new ArrayList<>();
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    List<GiftInfo> giftInfos = HttpUtils.DNSGiftList(msg.obj.toString());
                    if (giftInfos != null) {
                        giftList.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        // Clearing before adding makes a repeated reply replace the list instead
                        // of duplicating it.
                        giftInfoList.clear();
                        giftInfoList.addAll(giftInfos);
                        gameDetListGiftAdapter.setList(giftInfoList);
                        // The count is reported only when the host is a GameDetActivity; other
                        // hosts get only the list.
                        if (getActivity() instanceof GameDetActivity) {
                            ((GameDetActivity) getActivity()).setGiftCount(giftInfoList.size());
                        }
                    } else {
                        giftList.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("该游戏暂无游戏礼包");
                    }
                    break;
                case 2:
                    giftList.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }
        }
    };
}
