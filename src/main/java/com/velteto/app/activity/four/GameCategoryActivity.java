/*
 * Shows a paged list of games for one category, given by the "id" and "name" intent extras, with
 * keyword search, pull-to-refresh and load-more. initdata resets the page counter to 1 and posts a
 * first-page request whose reply goes to handler, which replaces the list. onLoadmore in JianTing
 * asks for the next page, and its reply goes to mhandler, which appends to the list. Both handlers
 * share gamelist, limit and the SpringView. A search tap stores the keyword, so later refreshes
 * and load-mores keep filtering by it.
 */
package com.velteto.app.activity.four;

import android.app.Dialog;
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
import com.velteto.app.adapter.FenGameAdapter;
import com.velteto.app.base.BaseFragmentActivity;
import com.velteto.app.view.CustomProgressDialog;
import com.velteto.bean.AppInfo;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 游戏分类列表页
 */

public class GameCategoryActivity extends BaseFragmentActivity {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.game_name)
    EditText gameName;
    @BindView(R.id.sreach)
    ImageView sreach;
    @BindView(R.id.gameList)
    ListView gameList;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.error_text)
    TextView errorText;
    private FenGameAdapter fenGameAdapter;
    /**
     * Backing list shared by both handlers. handler clears it and refills it with page 1, mhandler
     * appends later pages, and each time the list is handed to the adapter.
     */
    ArrayList<AppInfo> gamelist = new ArrayList<>();
    private Dialog dialog;
    /**
     * Last text taken from the search field on a search tap; null until the first search. An empty
     * string is treated like null when refreshing or loading more.
     */
    private String searchKeyword = null;
    /**
     * Page number sent as "p". initdata resets it to 1 and each load-more raises it by one, so
     * after two successful load-mores the list holds pages 1 to 3 and limit is 3.
     */
    private int limit = 1;
    /**
     * Category id from the intent, sent as "type" in every request; it is set before initdata runs
     * so the first request carries it.
     */
    private String id;

    @Override
    public void initView() {
        setContentView(R.layout.activity_category);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this,tou);
        String name = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");
        if (name != null){
            title.setText(name);
        }
        back.setVisibility(View.VISIBLE);
        fenGameAdapter = new FenGameAdapter(this);
        gameList.setAdapter(fenGameAdapter);
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(new JianTing());
        springview.setHeader(new DefaultHeader(this));
        springview.setFooter(new DefaultFooter(this));
        // Loads page 1 without a keyword as soon as the views and the adapter are ready.
        initdata(null);

        gameList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads the row from the adapter's list, so the clicked position indexes the same
                // list the rows were drawn from.
                List<AppInfo> list = fenGameAdapter.getList();
                Intent intent = new Intent(GameCategoryActivity.this,GameDetActivity.class);
                // The id is sent as a string because GameDetActivity reads it back with
                // getStringExtra.
                intent.putExtra("id",""+list.get(i).realmGet$id());
                startActivity(intent);
            }
        });

    }

    /**
     * Shows a cancelable loading dialog with no dimming, then posts a page-1 request to handler;
     * with a keyword the request also carries it as "name". Each call creates a new dialog and
     * overwrites the field, so onDestroy reaches only the latest one.
     */
    private void initdata(String keyword) {
        dialog = CustomProgressDialog.createLoadingDialog(this);
        dialog.setCancelable(true);
        dialog.getWindow().setDimAmount(0);
        dialog.show();

        HashMap<String, String> map = new HashMap<>();
        // Restarting at page 1 means a refresh or a new search drops the load-more position, and
        // the reply replaces the list rather than extending it.
        limit = 1;
        if (keyword != null){
            map.put("type",id);
            map.put("name",keyword);
            map.put("p",""+limit);
            map.put("version","1");
            HttpCom.POST(handler,"https://app.portal.example/app.php/Game/get_game_lists_by_type",map,false);
        }else {
            map.put("type",id);
            map.put("version","1");
            map.put("p",""+limit);
            HttpCom.POST(handler,"https://app.portal.example/app.php/Game/get_game_lists_by_type",map,false);
        }
    }

    /**
     * A pull-down refresh reloads page 1 with the current keyword, if there is one; a pull-up
     * load-more fetches the next page of the same query.
     */
    class JianTing implements SpringView.OnFreshListener {

        @Override
        public void onRefresh() {
            // An empty keyword, for example from a search tapped with a blank field, is sent as no
            // name filter.
            if (searchKeyword != null && !searchKeyword.equals("")){
                initdata(searchKeyword);
            }else {
                initdata(null);
            }
        }

        @Override
        public void onLoadmore() {
            // The page is advanced before the request is sent; mhandler rolls it back when the
            // request fails, so the next load-more asks for the same page.
            limit ++;
            HashMap<String, String> map = new HashMap<>();
            map.put("p",""+limit);
            map.put("type",id);
            map.put("version","1");
            // Keeps the search filter so that later pages belong to the same search results.
            if (searchKeyword != null && !searchKeyword.equals("")){
                map.put("name",searchKeyword);
            }
            Log.e("请求参数",map.toString());
            HttpCom.POST(mhandler,"https://app.portal.example/app.php/Game/get_game_lists_by_type",map,false);
        }
    }
    /**
     * Handles page-1 replies. msg.what 1 carries the response body in msg.obj; a parsed list
     * replaces gamelist, and a null parse shows the error layout with a no-data message. msg.what
     * 2 marks a failed request and shows a network-error message.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Stops the refresh animation first, whatever the outcome.
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> appInfos = HttpUtils.DNSGameList(msg.obj.toString());
                    if (appInfos != null) {
                        springview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        gamelist.clear();
                        gamelist.addAll(appInfos);
                        fenGameAdapter.setList(gamelist);

                    }else {
                        springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("未请求到数据");
                    }
                    dialog.dismiss();

                    break;
                case 2:
                    springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
                default:
                    break;

            }
        }
    };
    /**
     * Handles load-more replies. A parsed page is appended to gamelist and the whole list is
     * handed back to the adapter. A null parse is read as the end of the list and only shows a
     * toast, leaving the rows as they are.
     */
    Handler mhandler = new Handler() {
        public void handleMessage(Message msg) {
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> appInfos = HttpUtils.DNSGameList(msg.obj.toString());
                    if (appInfos != null) {
                        gamelist.addAll(appInfos);
                        fenGameAdapter.setList(gamelist);

                    }else {
                        ToastUtil.showToast("已经到底了~");
                    }

                    break;
                case 2:
                    limit --;
                    // The loaded rows stay; the error layout only replaces an empty list.
                    if (gamelist.isEmpty()) {
                        springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("网络异常");
                    }
                    break;
                default:
                    break;

            }
        }
    };
    /**
     * The back view closes the screen. The search icon hides the soft keyboard, stores the field's
     * text as the keyword and reloads from page 1.
     */
    @OnClick({R.id.back, R.id.sreach})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sreach:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                // The keyword is saved before the request so that refresh and load-more reuse it.
                searchKeyword = gameName.getText().toString();
                initdata(searchKeyword);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against a dialog that was never created; otherwise the latest loading dialog is
        // dismissed along with the activity.
        if (dialog != null){
            dialog.dismiss();
        }
    }
}
