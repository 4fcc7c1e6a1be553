/*
 * Lists the signed-in user's games with pull-to-refresh and paging, and opens a game's detail
 * screen on tap. initAndReflsh asks for page 1, and its reply, through handler, replaces gamelist.
 * onLoadMord asks for the next page, and its reply, through mHandler, appends to gamelist.
 * gamelist is both the list given to the adapter and the list item clicks index into, so rows and
 * records stay in step. With no signed-in user, each request opens LoginActivity and is still sent
 * without a token.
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
import com.velteto.app.adapter.MyGameListAdapter;
import com.velteto.app.base.BaseFragmentActivity;
import com.velteto.app.db.RealmHelper;
import com.velteto.bean.AppInfo;
import com.velteto.bean.UserInfo;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyGameActivity extends BaseFragmentActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.my_springview)
    SpringView mySpringview;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    private Object list;
    private MyGameListAdapter myGameListAdapter;
    /**
     * Page number sent as "p". Refresh resets it to 1 and load-more raises it before sending. No
     * handler changes it.
     */
    private int limit = 1;
    ArrayList<AppInfo> gamelist = new ArrayList<>();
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
    /**
     * A parsed page 1 replaces gamelist and makes the spring view visible. A null parse leaves the
     * list as it was. Messages other than 1 only stop the loading indicator.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            mySpringview.onFinishFreshAndLoad();//加载完毕后调用此方法结束加载
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> appInfos = HttpUtils.DNSGameList(msg.obj.toString());
                    if (appInfos != null) {
                        mySpringview.setVisibility(View.VISIBLE);
                        gamelist.clear();
                        gamelist.addAll(appInfos);
                        myGameListAdapter.setList(gamelist);
                    }
                    break;
            }
        }
    };
    /**
     * Appends the next page to gamelist. A null parse leaves the list unchanged and shows nothing.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            mySpringview.onFinishFreshAndLoad();//加载完毕后调用此方法结束加载
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> appInfos = HttpUtils.DNSGameList(msg.obj.toString());
                    if (appInfos != null) {
                        gamelist.addAll(appInfos);
                        myGameListAdapter.setList(gamelist);
                    }

                    break;
            }
        }
    };

    @Override
    public void initView() {

        setContentView(R.layout.activity_mygame);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(MyGameActivity.this, tou);
        title.setText("我的游戏");
        back.setVisibility(View.VISIBLE);
        // initdata must run before initAndReflsh so the adapter exists when handler calls setList.
        initdata();
        initAndReflsh();
    }

    private void initdata() {
        myGameListAdapter = new MyGameListAdapter(this);
        listview.setAdapter(myGameListAdapter);
        mySpringview.setType(SpringView.Type.FOLLOW);
        mySpringview.setListener(onFreshListener);
        mySpringview.setHeader(new DefaultFooter(this));
        mySpringview.setFooter(new DefaultFooter(this));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // position indexes gamelist, the same list given to the adapter, so the id matches
                // the tapped row.
                intent.putExtra("id", gamelist.get(position).realmGet$id() + "");
                intent.setClass(MyGameActivity.this, GameDetActivity.class);
                startActivity(intent);
            }
        });

    }


    private void initAndReflsh() {
        HashMap<String, String> map = new HashMap<>();
        limit = 1;
        map.put("p", "" + limit);
        UserInfo loginUser = Utils.getLoginUser();
        if (loginUser != null){
            map.put("token",loginUser.realmGet$token());
        }else {
            // Opening the login screen does not end this method, so the request below is still
            // sent with only "p".
            startActivity(new Intent(this,LoginActivity.class));
        }
        HttpCom.POST(handler, "https://app.gamecenter.example/app.php/Game/get_my_game", map, false);
    }

    private void onLoadMord() {
        limit++;
        HashMap<String, String> map = new HashMap<>();
        map.put("p", "" + limit);
        UserInfo loginUser = Utils.getLoginUser();
        if (loginUser != null){
            map.put("token",loginUser.realmGet$token());
        }else {
            startActivity(new Intent(this,LoginActivity.class));
        }
        HttpCom.POST(mHandler, "https://app.gamecenter.example/app.php/Game/get_my_game", map, false);
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    /**
     * Returns every AppInfo stored through RealmHelper. This is separate from gamelist, which
     * holds only what the server returned.
     */
    public List<AppInfo> getList() {
        return RealmHelper.getRealmModelsAllSync(AppInfo.class);
    }
}
