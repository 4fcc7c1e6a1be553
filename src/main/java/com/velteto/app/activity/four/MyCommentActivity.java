/*
 * Lists the comments the logged-in user has posted, with pull-to-refresh and load-more.
 * initAndReflsh resets limit to 1, reloads the user and posts page 1 to handler, which either
 * replaces list or switches to the error layout. onLoadMord raises limit and posts to mhandler,
 * which appends. Both handlers pass the response text and tiao to HttpUtils.DNSMyPinglun.
 * onLoadMord reads the loginUser that initAndReflsh stores, so the first load must run before any
 * load-more.
 */
package com.velteto.app.activity.four;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.adapter.MyPingLunAdapter;
import com.velteto.app.base.BaseFragmentActivity;
import com.velteto.bean.PinglunBean;
import com.velteto.bean.UserInfo;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.SimpleFooter;
import com.mc.developmentkit.views.SimpleHeader;
import com.mc.developmentkit.views.SpringView;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 用于存放用户评论
 */
public class MyCommentActivity extends BaseFragmentActivity {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.you)
    LinearLayout you;
    @BindView(R.id.tiao)
    TextView tiao;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.pl_listview)
    ListView plListview;
    @BindView(R.id.pl_springview)
    SpringView plSpringview;
    private MyPingLunAdapter myPingLunAdapter;
    /**
     * Page number: 1 after each refresh, plus one for each load-more.
     */
    private int limit = 1;
    /**
     * Reloaded on every initAndReflsh and reused by onLoadMord for the token.
     */
    private UserInfo loginUser;

    @Override
    public void initView() {
        setContentView(R.layout.activity_mycomment);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        title.setText("我的评论");
        back.setVisibility(View.VISIBLE);
        myPingLunAdapter = new MyPingLunAdapter(this);
        plListview.setAdapter(myPingLunAdapter);
        initdata();
    }

    /**
     * Sets up the pull header, footer and listener, then sends the first page-1 request.
     */
    private void initdata() {
        plSpringview.setType(SpringView.Type.FOLLOW);
        plSpringview.setListener(onFreshListener);
        plSpringview.setHeader(new SimpleHeader(this));
        plSpringview.setFooter(new SimpleFooter(this));
        initAndReflsh();
    }

    /**
     * Increments before building the request, so the first load-more after a refresh asks for p=2.
     */
    private void onLoadMord() {
        limit++;
        HashMap<String, String> map = new HashMap<>();
        map.put("token", loginUser.realmGet$token());
        map.put("p", limit + "");
        HttpCom.POST(mhandler, "https://app.gamecenter.example/app.php/Comment/my_comment", map, false);
    }

    private void initAndReflsh() {
        limit = 1;
        loginUser = Utils.getLoginUser();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", loginUser.realmGet$token());
        map.put("p", limit + "");
        HttpCom.POST(handler, "https://app.gamecenter.example/app.php/Comment/my_comment", map, false);
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    /**
     * Shared rows: handler clears and refills them, mhandler appends to them, and each time they
     * are given to myPingLunAdapter.
     */
    List<PinglunBean> list = new ArrayList<>();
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
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Stops the refresh or load-more animation before looking at the result.
            plSpringview.onFinishFreshAndLoad();
            // Only what 1 is handled; any other code just ends the animation.
            switch (msg.what) {
                case 1:
                    List<PinglunBean> pinglunBeen = HttpUtils.DNSMyPinglun(msg.obj.toString(), tiao);
                    // A null result means there is nothing to show: the you container is hidden
                    // and the error layout shows a "no comments posted yet" message.
                    if (pinglunBeen != null) {
                        you.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        list.clear();
                        list.addAll(pinglunBeen);
                        myPingLunAdapter.setList(list);
                    } else {
                        you.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("目前还没有发表过评论哦~");
                    }
                    break;
            }

        }
    };
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            plSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<PinglunBean> pinglunBeen = HttpUtils.DNSMyPinglun(msg.obj.toString(), tiao);
                    if (pinglunBeen != null) {
                        list.addAll(pinglunBeen);
                        // After appending, tiao shows the total held; for example, 10 rows plus 5
                        // more gives "共15条评论".
                        tiao.setText("共" + list.size() + "条评论");
                        myPingLunAdapter.setList(list);
                    } else {
                        ToastUtil.showToast("已经到底了~");
                    }
                    break;
            }

        }
    };
}
