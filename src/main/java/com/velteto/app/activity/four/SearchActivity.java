/*
 * Runs a game search screen: saved search terms from Realm are shown as tappable tags, and a typed
 * or tapped term is saved and sent as a first-page request. The response goes to handler, which
 * replaces the result list or shows the error view; pulling up past the list's end sends the next
 * page through onLoadMord, and mhandler appends those results. The fields keyword and limit (the
 * page number) and the list Allapplist are shared by both paths, so a new search resets them
 * before its request. Tapping a result opens the game detail screen with that game's id.
 */
package com.velteto.app.activity.four;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.adapter.SreachAdapter;
import com.velteto.app.base.BaseFragmentActivity;
import com.velteto.app.db.RealmHelper;
import com.velteto.app.db.RealmListener;
import com.velteto.app.view.FlowLayout;
import com.velteto.bean.AppInfo;
import com.velteto.bean.SreachBean;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.SimpleFooter;
import com.mc.developmentkit.views.SpringView;

import http.HttpCom;
import http.HttpUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.x;

public class SearchActivity extends BaseFragmentActivity {
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.rl_search_bar)
    RelativeLayout searchLayout;
    @BindView(R.id.game_name)
    EditText gameName;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.sreach)
    TextView sreach;
    @BindView(R.id.show_hot)
    FlowLayout showHot;
    @BindView(R.id.lishi_layout)
    LinearLayout lishiLayout;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.sreach_listview)
    ListView sreachListview;
    @BindView(R.id.sreach_springview)
    SpringView sreachSpringview;
    @BindColor(R.color.zi_lan_fixed)
    int color;
    private SreachAdapter sreachAdapter;
    private String keyword;
    /**
     * Page number sent as "p": reset to 1 by each new search, raised before each load-more request
     * and lowered again if that request fails, so the next attempt asks for the same page.
     */
    private int limit = 1;

    @Override
    public void initView() {
        setContentView(R.layout.activity_sreach);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this,tou);
        // Only a footer is attached, and onRefresh is empty, so the spring view is used only to
        // trigger load-more.
        sreachSpringview.setType(SpringView.Type.FOLLOW);
        sreachSpringview.setListener(onFreshListener);
        sreachSpringview.setFooter(new SimpleFooter(this));
        sreachAdapter = new SreachAdapter(this);
        sreachListview.setAdapter(sreachAdapter);
        Display();
        sreachListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's list is the one last passed by setList, so position maps to the
                // tapped game's entry.
                final List<AppInfo> list = sreachAdapter.getList();
                Intent intent = new Intent(SearchActivity.this, GameDetActivity.class);
                // The id is sent as a string, e.g. id 42 becomes "42".
                intent.putExtra("id", "" + list.get(position).realmGet$id());
                startActivity(intent);
            }
        });
    }

    /**
     * Loads every saved SreachBean and adds one styled TextView per term to the flow layout;
     * tapping a tag runs Sreach with that term. Only the list callback does anything, and a null
     * list adds no tags.
     */
    private void Display() {
        RealmHelper.getRealmModelsClass(SreachBean.class, new RealmListener<SreachBean>() {
            @Override
            public void onPostExecutor(SreachBean callback) {

            }

            @Override
            public void onPostExecutor(List<SreachBean> callbacks) {
                if (callbacks!=null){
                    for (int i = 0; i < callbacks.size(); i++) {
                        final SreachBean sreachBean = callbacks.get(i);
                        TextView textView = new TextView(x.app());
                        textView.setText(sreachBean.realmGet$name());
                        textView.setBackgroundResource(R.drawable.zi_hui_bg);
                        textView.setTextColor(x.app().getResources().getColor(R.color.zi_hui));
                        textView.setGravity(Gravity.CENTER);
                        textView.setTextSize(Utils.dip2px(5));
                        textView.setPadding(Utils.dip2px(6), Utils.dip2px(2),
                                Utils.dip2px(6), Utils.dip2px(2));
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Sreach(sreachBean.realmGet$name());
                            }
                        });
                        showHot.addView(textView);
                    }
                }
            }
        });
    }

    SpringView.OnFreshListener onFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {

        }

        @Override
        public void onLoadmore() {
            onLoadMord();
        }
    };
    /**
     * Handles the first-page response: what 1 carries the response body and what 2 a network
     * failure. The spring view's animation is stopped first, whatever the outcome.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            sreachSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> appInfos = HttpUtils.DNSSearchResult(msg.obj.toString(), errorText);
                    // A null or empty parse hides both history and results and shows the error
                    // layout instead.
                    if (appInfos == null || appInfos.size() == 0) {
                        lishiLayout.setVisibility(View.GONE);
                        sreachSpringview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                    } else {
                        lishiLayout.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.GONE);
                        sreachSpringview.setVisibility(View.VISIBLE);
                        // The first page replaces anything left from an earlier search rather than
                        // appending.
                        Allapplist.clear();
                        Allapplist.addAll(appInfos);
                        sreachAdapter.setList(Allapplist);
                    }
                    break;
                case 2:
                    lishiLayout.setVisibility(View.GONE);
                    sreachSpringview.setVisibility(View.GONE);
                    errorText.setText("网络异常");
                    errorLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * Uses the keyword saved by the last search; after the first page (limit 1) this requests "p"
     * = 2.
     */
    private void onLoadMord() {
        limit++;
        Map<String, String> map = new HashMap<>();
        map.put("name", keyword);
        map.put("p", "" + limit);
        map.put("version", "1");
        HttpCom.POST(mhandler, "https://app.gamecenter.example/app.php/Game/get_game_lists_by_name", map, false);
    }

    /**
     * Handles load-more responses: results are appended to Allapplist, an empty page only shows
     * the end-of-list toast, and a failure undoes the page increment.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            sreachSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> appInfos = HttpUtils.DNSSearchResult(msg.obj.toString(), errorText);
                    if (appInfos == null || appInfos.size() == 0) {
                        ToastUtil.showToast("已经到底了~");
                    } else {
                        Allapplist.addAll(appInfos);
                        sreachAdapter.setList(Allapplist);
                    }
                    break;
                case 2:
                    limit--;
                    break;
            }
        }
    };
    @OnClick({R.id.back, R.id.delete, R.id.sreach})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.delete:
                Delete();
                break;
            case R.id.sreach:
                // Stores the typed text before Sreach, which also sets this.keyword, so load-more
                // pages use the same term.
                keyword = gameName.getText().toString();
                Sreach(keyword);
                break;
        }
    }

    /**
     * Deletes every saved search term from Realm and clears the tags on screen.
     */
    private void Delete() {
        RealmHelper.deleteRealmModelClass(SreachBean.class);
        showHot.removeAllViews();
    }

    /**
     * Accumulated results across pages, filled by both handlers and handed to the adapter.
     */
    public ArrayList<AppInfo> Allapplist = new ArrayList<>();


    /**
     * Hides the keyboard, then either rejects an empty term with a toast or starts a new search:
     * resets the page, clears the old results, saves the term to Realm and posts the page-1
     * request to handler.
     */
    public void Sreach(String keyword) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getWindow().getDecorView();
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        if (keyword.equals("")) {
            ToastUtil.showToast("请输入搜索内容");
        } else {
            limit = 1;
            this.keyword = keyword;
            Allapplist.clear();
            // Notifies the adapter right away so old results disappear before the response
            // arrives.
            sreachAdapter.notifyDataSetChanged();
            Realm realm = Realm.getDefaultInstance();

            try {
                RealmResults<SreachBean> all = realm.where(SreachBean.class).findAll();

                final SreachBean sreachBean = new SreachBean();
                sreachBean.realmSet$name(keyword);

                // The new row's id is 1 when the query result is null, otherwise the row count
                // plus 2, e.g. 3 saved terms give id 5; insertOrUpdate overwrites any row that
                // already has that id.
                if (all==null){
                    sreachBean.realmSet$id(1);
                }else {
                    sreachBean.realmSet$id(all.size()+2);
                }

                // The insert runs as an async transaction on a background thread, using the final
                // sreachBean captured here.
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.insertOrUpdate(sreachBean);
                    }
                });
            } finally {
                // Closes this thread's Realm instance once the async write has been scheduled.
                realm.close();
            }
            Map<String, String> map = new HashMap<>();
            map.put("name", keyword);
            map.put("version","1");
            map.put("p", "" + limit);
            HttpCom.POST(handler, "https://app.gamecenter.example/app.php/Game/get_game_lists_by_name", map, false);
        }
    }
}
