/*
 * Shows a searchable, paged list of H5 games and opens either the login screen or the play screen
 * for a tapped game. Page 1 is fetched through initdata into handler, which replaces the list.
 * Further pages are fetched by the SpringView footer into mhandler, which appends to it. The
 * fields keyword and limit are shared by the search button, pull-to-refresh and load-more, so
 * later requests reuse the last search term and limit tracks the current page number.
 */
package com.velteto.app.activity.four;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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
import com.velteto.app.adapter.H5GameAdapter;
import com.velteto.app.base.BaseFragmentActivity;
import com.velteto.bean.AppInfo;
import com.velteto.bean.UserInfo;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class H5GameActivity extends BaseFragmentActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.game_name)
    EditText gameName;
    @BindView(R.id.sreach)
    ImageView sreach;
    @BindView(R.id.gameList)
    ListView gameList;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;

    /**
     * Backing list given to the adapter on every update; handler clears and refills it, while
     * mhandler only appends.
     */
    ArrayList<AppInfo> gamelist=new ArrayList<AppInfo>();

    private H5GameAdapter h5GameAdapter;
    private String id;
    private String keyword=null;
    /**
     * One-based page number, sent as "p".
     */
    private int limit = 1;

    @Override
    public void initView() {
        setContentView(R.layout.activity_h5game);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        id = getIntent().getStringExtra("id");
        title.setText("H5游戏");
        back.setVisibility(View.VISIBLE);
        h5GameAdapter = new H5GameAdapter(H5GameActivity.this);
        gameList.setAdapter(h5GameAdapter);

        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(new JianTing());
        springview.setHeader(new DefaultHeader(H5GameActivity.this));
        springview.setFooter(new DefaultFooter(H5GameActivity.this));

        // Loads page 1 with no name filter.
        initdata(null);

        gameList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Login is checked at tap time, so the same row leads to LoginActivity or
                // XiaoHaoPlayActivity depending on the current session. Both get the game id as a
                // string.
                UserInfo loginUser = Utils.getLoginUser();
                if (loginUser == null) {
                    List<AppInfo> list = h5GameAdapter.getList();
                    Intent intent = new Intent(H5GameActivity.this, LoginActivity.class);
                    intent.putExtra("id", ""+list.get(position).realmGet$id());
                    startActivity(intent);
                } else {
                    List<AppInfo> list = h5GameAdapter.getList();
                    Intent intent = new Intent(H5GameActivity.this, XiaoHaoPlayActivity.class);
                    intent.putExtra("id", ""+list.get(position).realmGet$id());
                    intent.putExtra("name", ""+list.get(position).realmGet$name());
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Every call restarts paging at page 1 and posts to handler, so its result replaces the list
     * instead of appending. "type" and "version" carry the same values as in load-more.
     */
    private void initdata(String name) {

        HashMap<String, String> params = new HashMap<>();
        limit = 1;
        // Any non-null name is sent, even an empty one. A search with a blank box therefore sends
        // name as an empty string, while refresh drops it.
        if (name != null) {
            params.put("name", name);
        }
        params.put("type", "1");
        params.put("version", "3");
        params.put("p", "" + limit);
        HttpCom.POST(handler, "https://app.gamehub.example/app.php/Game/get_game_lists_by_type", params, false);
    }

    @OnClick({R.id.back, R.id.sreach})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sreach:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden before searching so the results are not covered.
                if (imm != null) imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                 // The typed text becomes the stored keyword that later refresh and load-more
                 // requests reuse.
                 keyword = gameName.getText().toString();
                initdata(keyword);
                break;
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Ends the refresh animation on both success and failure.
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> appInfos = HttpUtils.DNSGameList(msg.obj.toString());
                    if (appInfos != null) {
                        springview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        // Clearing first makes a refresh or new search replace all earlier pages.
                        gamelist.clear();
                        gamelist.addAll(appInfos);
                        h5GameAdapter.setList(gamelist);
                        break;
                    } else {
                        // A null parse result hides the list and shows the no-data message
                        // instead.
                        springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("未请求到数据");
                    }
                    break;
                case 2:// 网络异常
                    springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }

        }
    };

    /**
     * Pull-down reloads page 1 with the current keyword; pull-up requests the next page.
     */
    class JianTing implements SpringView.OnFreshListener {
        @Override
        public void onRefresh() {
            if (keyword!=null&&!keyword.equals("")){
                initdata(keyword);
            }else {
                initdata(null);
            }

        }

        @Override
        public void onLoadmore() {
            // Example: with pages 1 and 2 loaded, limit is 2, so this requests p=3.
            limit = limit + 1;
            HashMap<String, String> params = new HashMap<>();
            params.put("p", "" + limit);
            params.put("type", "1");
            params.put("version", "3");
            if (keyword!=null&&!keyword.equals("")){
                params.put("name", keyword);
            }
            Log.e("请求参数", params.toString());
            HttpCom.POST(mhandler, "https://app.gamehub.example/app.php/Game/get_game_lists_by_type", params, false);
        }
    }

    /**
     * Handles load-more replies; results are appended to gamelist so earlier pages stay in the
     * adapter.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> appInfos = HttpUtils.DNSGameList(msg.obj.toString());
                    if (appInfos != null) {
                        gamelist.addAll(appInfos);
                        h5GameAdapter.setList(gamelist);
                    } else {
                        // A null result is read as the end of the list.
                        ToastUtil.showToast("已经到底了~");
                    }
                    break;
                case 2:// 网络异常：已加载的列表留着，下次还加载这一页
                    // Undoes the increment from onLoadmore. For example, after a failed p=3, limit
                    // drops back to 2, so the next pull asks for p=3 again. The error view
                    // replaces the list only when nothing has been loaded.
                    limit = limit - 1;
                    if (gamelist.isEmpty()) {
                        springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("网络异常");
                    }
                    break;
            }
        }
    };

}
