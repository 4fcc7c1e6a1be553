/*
 * Lists discounted games page by page, with pull-to-refresh, load-more and an optional name
 * search. Every request posts page p and version to the same discount-list endpoint. The first
 * page is answered to handler, which replaces the shared gameInfos list or shows an empty or
 * network-error panel; later pages go to mhandler, which appends to the list. limit holds the
 * current page, reset to 1 by initdata and raised by onLoadMord. searchKeyword, set by the search
 * button, decides whether a name filter is sent.
 */
package com.velteto.app.activity.four;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.adapter.DiscountListAdapter;
import com.velteto.app.base.BaseFragmentActivity;
import com.velteto.bean.AppInfo;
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

public class DiscountZoneActivity extends BaseFragmentActivity {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sreach)
    ImageView sreach;
    @BindView(R.id.game_name)
    EditText gameName;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;

    private DiscountListAdapter discountListAdapter;
    private String searchKeyword;

    /**
     * Current page number sent as p; 1 is the first page.
     */
    private int limit = 1;
    /**
     * Backing list handed to the adapter: cleared on a first-page result and appended to on later
     * pages.
     */
    ArrayList<AppInfo> gameInfos = new ArrayList<>();
    @Override
    public void initView() {
        setContentView(R.layout.activity_discount);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);

        title.setText("折扣专区");
        back.setVisibility(View.VISIBLE);

        // Must come before initdata, because the response handlers call setList on the adapter
        // created there.
        initSpringViewStyle();

        initdata(null);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //获取id跳转
                List<AppInfo> list = discountListAdapter.getList();
                // Position i indexes the adapter's own list, which is the gameInfos list last
                // passed to setList. The id goes out as a string, and the type extra marks the
                // entry as coming from the discount list.
                Intent intent1=new Intent(DiscountZoneActivity.this, GameDetActivity.class);
                intent1.putExtra("id",""+list.get(i).realmGet$id());
                intent1.putExtra("type","折扣");
                startActivity(intent1);
            }
        });

    }

    SpringView.OnFreshListener onFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            // Both branches reload page 1; whether the filter is sent is decided inside initdata
            // by the searchKeyword field.
            if (searchKeyword != null) {
                initdata(searchKeyword);
            } else {
                initdata(null);
            }
        }

        @Override
        public void onLoadmore() {
            onLoadMord();
        }
    };

    //第一次初始化数据
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Stops the refresh animation for every message, success or failure.
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    //折扣json数据处理，会返回一个集合
                    ArrayList<AppInfo> appInfos = HttpUtils.DNSZheKou(msg.obj.toString());
                    // A null result from DNSZheKou is shown as no discounted games. Clearing
                    // before addAll makes a refresh replace the list rather than extend it.
                    if (appInfos != null) {
                        //显示数据
                        gameInfos.clear();
                        springview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        gameInfos.addAll(appInfos);
                        discountListAdapter.setList(gameInfos);
                    } else {
                        //显示空
                        springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("暂无折扣游戏");
                    }
                    break;
                // what 2 is handled as a network failure and hides the list.
                case 2:
                    //显示错误相关
                    springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;

            }

        }
    };
    private void initSpringViewStyle() {
        discountListAdapter = new DiscountListAdapter(this);
        listview.setAdapter(discountListAdapter);

        // FOLLOW type with a simple header and footer gives pull-down refresh and pull-up
        // load-more, both routed to onFreshListener.
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(onFreshListener);
        springview.setHeader(new SimpleHeader(this));
        springview.setFooter(new SimpleFooter(this));
    }

    private void initdata(String name) {
        limit = 1;
        Map<String, String> map = new HashMap<>();
        // The filter depends on the searchKeyword field, not on the name argument, which is not
        // read. After a search with an empty box, searchKeyword is "", so this branch still runs
        // and sends name as an empty string.
        if (searchKeyword != null) {
            map.put("p", "" + limit);
            map.put("version", "1");
            map.put("name", searchKeyword);
            HttpCom.POST(handler, "https://app.gamehub.example/app.php/Game/get_discount_game_lists", map, false);
        } else {
            map.put("p", "" + limit);
            map.put("version", "1");
            HttpCom.POST(handler, "https://app.gamehub.example/app.php/Game/get_discount_game_lists", map, false);
        }
    }


    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    //折扣json数据处理，会返回一个集合
                    ArrayList<AppInfo> appInfos = HttpUtils.DNSZheKou(msg.obj.toString());
                    // Only what 1 is handled, so a failed load-more just stops the footer. A null
                    // page shows the end-of-list toast, but limit stays raised: if page 3 returns
                    // null, limit stays 3 and the next pull asks for page 4.
                    if (appInfos != null) {
                        gameInfos.addAll(appInfos);
                        discountListAdapter.setList(gameInfos);
                    } else {
                        ToastUtil.showToast("已经到底了~");
                    }
                    break;

            }

        }
    };

    // 上拉加载更多
    private void onLoadMord() {
        limit++;
        Map<String, String> map = new HashMap<>();
        map.put("p", "" + limit);
        map.put("version", "1");
        // Unlike initdata, an empty keyword is left out here, so no name parameter is sent.
        if (searchKeyword != null && !searchKeyword.equals("")) {
            map.put("name", searchKeyword);
        }
        HttpCom.POST(mhandler, "https://app.gamehub.example/app.php/Game/get_discount_game_lists", map, false);
    }

    @OnClick({R.id.back, R.id.sreach})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sreach:
                //执行搜索
                //首先关闭键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // getSystemService may return null, so the keyboard is only hidden when the
                // service exists.
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                //执行搜索
                Sreach();
                break;
        }
    }

    private void Sreach() {
        // Both branches call initdata, which reads the searchKeyword just stored here.
        searchKeyword = gameName.getText().toString();
        //判断内容是否为空
        if (searchKeyword.equals("")) {
            initdata(null);
        } else {
            initdata(searchKeyword);
        }

    }
}
