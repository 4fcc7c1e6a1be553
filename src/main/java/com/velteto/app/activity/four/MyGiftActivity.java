/*
 * Shows the gift packs the signed-in user has claimed, in a pull-to-refresh list. initView sets up
 * the adapter and spring view, then initdata fetches page 1 only if a user is signed in.
 * Pull-to-refresh runs initAndReflsh, which fetches page 1 or opens the login screen. Load-more
 * runs onLoadMord, which fetches the next page. Page-1 replies go to handler and later pages to
 * mhandler, with giftList holding the records gathered so far. loginUser is set only in initdata,
 * so load-more uses the user found when the screen opened, while refresh reads the current user
 * each time.
 */
package com.velteto.app.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.adapter.MyGiftListAdapter;
import com.velteto.app.base.BaseFragmentActivity;
import com.velteto.bean.GiftInfo;
import com.velteto.bean.UserInfo;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//我的礼包
public class MyGiftActivity extends BaseFragmentActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.listView_my_gift)
    ListView listViewMyGift;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    private MyGiftListAdapter myGiftListAdapter;
    /**
     * Page number sent as "p". It is 1 on the first load and after refresh, and is raised before
     * each load-more. No handler lowers it.
     */
    private int limit = 1;
    private UserInfo loginUser;
    /**
     * Records gathered across pages. handler resets it to page 1 and mhandler appends to it.
     */
    List<GiftInfo> giftList = new ArrayList<>();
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
     * Refresh handler: stores page 1 in giftList but gives the adapter the parsed list
     * itself. A later load-more then hands the adapter giftList instead.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            springview.onFinishFreshAndLoad();//加载完毕后调用此方法结束加载
            switch (msg.what) {
                case 1:
                    List<GiftInfo> giftInfos = HttpUtils.DNSGiftJL(msg.obj.toString());
                    if (giftInfos != null) {
                        springview.setVisibility(View.VISIBLE);
                        giftList.clear();
                        giftList.addAll(giftInfos);
                        myGiftListAdapter.setList(giftInfos);
                    }

                    break;
            }
        }
    };
    /**
     * Load-more handler: appends to giftList. A null result is read as the end of the list
     * and a toast is shown.
     */
    Handler mhandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            springview.onFinishFreshAndLoad();//加载完毕后调用此方法结束加载
            switch (msg.what) {
                case 1:
                    List<GiftInfo> giftInfos = HttpUtils.DNSGiftJL(msg.obj.toString());
                    if (giftInfos != null) {
                        giftList.addAll(giftInfos);
                        myGiftListAdapter.setList(giftList);
                    } else {
                        ToastUtil.showToast("已经到底了~");
                    }
                    break;
            }
        }
    };

    @Override
    public void initView() {
        setContentView(R.layout.activity_mygift);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(MyGiftActivity.this, tou);
        title.setText("我的礼包");
        back.setVisibility(View.VISIBLE);
        myGiftListAdapter = new MyGiftListAdapter(this);
        listViewMyGift.setAdapter(myGiftListAdapter);
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(onFreshListener);
        springview.setHeader(new DefaultFooter(this));
        springview.setFooter(new DefaultFooter(this));
        // Runs after the adapter is attached, because handler calls setList when the first reply
        // arrives.
        initdata();
    }


    private void initdata() {
        // Unlike initAndReflsh, a missing user here sends nothing and does not open the login
        // screen. The user found here is kept for onLoadMord.
        loginUser = Utils.getLoginUser();
        limit = 1;
        if (loginUser != null) {
            Map<String,String> map  = new HashMap<>();
            map.put("token",loginUser.realmGet$token());
            map.put("p",""+limit);
            HttpCom.POST(handler, "https://app.gamecenter.example/app.php/Gift/get_my_gift_record", map, false);
        }
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    /**
     * On an empty list this swaps the spring view for the error layout with a no-gifts message. A
     * non-empty list changes nothing, so it does not undo an earlier swap.
     */
    public void genxin(List list) {
        if (list.size() == 0) {
            errorLayout.setVisibility(View.VISIBLE);
            springview.setVisibility(View.GONE);
            errorText.setText("您还没有领取过礼包哦");
        }
    }

    //刷新
    private void initAndReflsh() {
        HashMap<String, String> map = new HashMap<>();
        limit = 1;
        // The user is read again on each refresh, but loginUser is not updated, so load-more keeps
        // using the user from initdata.
        UserInfo user = Utils.getLoginUser();
        if (user != null) {
            map.put("token",user.realmGet$token());
            map.put("p", "" + limit);
            HttpCom.POST(handler, "https://app.gamecenter.example/app.php/Gift/get_my_gift_record", map, false);
        }else {
            startActivity(new Intent(this,LoginActivity.class));
        }

    }
//加载更多
    private void onLoadMord() {
        // limit rises even when loginUser is null and no request is sent; only a refresh sets it
        // back to 1.
        limit++;
        if (loginUser != null){
            Map<String,String> map = new HashMap<>();
            map.put("token",loginUser.realmGet$token());
            map.put("p",""+limit);
            HttpCom.POST(mhandler, "https://app.gamecenter.example/app.php/Gift/get_my_gift_record", map, false);
        }

    }

}
