/*
 * Lists the gift packages of one game and opens GiftDetActivity for the tapped entry. initView
 * posts a request for the game id from the intent. handler parses the reply and hands the list to
 * the adapter, and the item click reads back from that same adapter list.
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
import com.velteto.app.adapter.DanListGiftAdapter;
import com.velteto.app.base.BaseFragmentActivity;
import com.velteto.bean.GiftInfo;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.List;

public class GiftListActivity extends BaseFragmentActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.tou)
    ImageView tou;

    private DanListGiftAdapter danListGiftAdapter;

    @Override
    public void initView() {

        setContentView(R.layout.activity_dangiftlist);
        ButterKnife.bind(this);

        // name only feeds the title; a null name gives an empty title rather than passing null to
        // getJieQu.
        String name = getIntent().getStringExtra("name");
        String id = getIntent().getStringExtra("id");
        Utils.initActionBarPosition(this, tou);
        back.setVisibility(View.VISIBLE);
        danListGiftAdapter = new DanListGiftAdapter(GiftListActivity.this);
        list.setAdapter(danListGiftAdapter);

        if (name != null) {
            String jieQu = Utils.getJieQu(name);
            title.setText(jieQu);
        } else {
            title.setText("");
        }
        //请求礼包数据
        HashMap<String, String> params = new HashMap<>();
        params.put("game_id", id);
        HttpCom.POST(handler, "https://app.gamehub.example/app.php/Gift/get_gift_lists", params, false);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reading from the adapter's own list keeps the tapped position matched to the row
                // the adapter rendered.
                List<GiftInfo> list = danListGiftAdapter.getList();
                GiftInfo giftInfo = list.get(position);
                Intent intent = new Intent(GiftListActivity.this, GiftDetActivity.class);
                // Concatenating with "" turns the numeric gift_id into the string extra that
                // GiftDetActivity reads as "id".
                intent.putExtra("id", "" + giftInfo.gift_id);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    /**
     * Only what 1 is handled. A null parse result or any other message, such as a network failure,
     * leaves the list empty or as it was, with no message shown.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    List<GiftInfo> giftInfos = HttpUtils.DNSGiftList(msg.obj.toString());
                    if (giftInfos != null) {
                        danListGiftAdapter.setList(giftInfos);
                    }
                    break;
            }

        }
    };

}
