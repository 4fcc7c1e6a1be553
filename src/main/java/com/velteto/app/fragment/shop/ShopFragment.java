/*
 * Shows a paged grid of shop items with pull-to-refresh and load-more, a text view for a value
 * taken from the logged-in user's info, and two buttons that require login. Refresh goes through
 * initdata, which resets paging and clears shopList before posting page 1 to vhandler. Load-more
 * goes through onLoadMord, which posts the next page to mhandler. Both handlers append the parsed
 * items to the shared shopList and pass the whole list to the adapter. onResume requests the user
 * info again on each resume when a user is logged in.
 */
package com.velteto.app.fragment.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.activity.four.DHPTBActivity;
import com.velteto.app.activity.four.LoginActivity;
import com.velteto.app.activity.four.MyDHJLActivity;
import com.velteto.app.activity.four.ShopDetActivity;
import com.velteto.app.adapter.ShopAdapter;
import com.velteto.bean.ShopBean;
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
import java.util.Map;

public class ShopFragment extends Fragment {
    @BindView(R.id.tou1)
    ImageView tou1;
    @BindView(R.id.jifen)
    TextView jifen;
    @BindView(R.id.duihuanptb)
    TextView duihuanptb;
    @BindView(R.id.dhjl)
    RelativeLayout dhjl;
    @BindView(R.id.data)
    GridView data;
    @BindView(R.id.springview)
    SpringView springview;
    private ShopAdapter shopAdapter;

    /**
     * Current page number: set to 1 by initdata and raised by one on each load-more.
     */
    public int limit = 1;
    /**
     * Accumulates every page loaded since the last refresh; the adapter is always given this whole
     * list.
     */
    ArrayList<ShopBean> shopList = new ArrayList<>();
    SpringView.OnFreshListener onFreshListener = new SpringView.OnFreshListener() {

        @Override
        public void onRefresh() {
            initdata(1);
        }

        @Override
        public void onLoadmore() {
            onLoadMord();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so no parent is used when the layout is inflated.
        View inflate = inflater.inflate(R.layout.fragment_shop, null);
        ButterKnife.bind(this, inflate);

        com.velteto.Tools.Utils.initActionBarPosition(getActivity(), tou1);
        data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the adapter's current list rather than shopList, so the position matches
                // what the grid shows.
                ArrayList<ShopBean> list = shopAdapter.getList();
                Intent intent = new Intent();
                intent.putExtra("id", "" + list.get(position).id);
                intent.setClass(getActivity(), ShopDetActivity.class);
                getActivity().startActivity(intent);
            }
        });
        initSpringViewStyle();
        initdata(1);
        return inflate;
    }

    /**
     * The paging field is always reset to 1 whatever value is passed, while the value passed is
     * what gets sent as "p"; both callers pass 1. shopList is emptied before the request, so the
     * reply replaces the previous pages instead of adding to them.
     */
    private void initdata(int limit) {
        this.limit = 1;
        shopList.clear();
        HashMap<String, String> map = new HashMap<>();
        map.put("p", "" + limit);
        HttpCom.POST(vhandler, "https://app.gamehub.example/app.php/PointShop/get_lists", map, false);
    }

    private void initSpringViewStyle() {
        // The adapter is created here, so this must run before the first request's reply reaches a
        // handler.
        shopAdapter = new ShopAdapter(getActivity());
        data.setAdapter(shopAdapter);
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(onFreshListener);
        springview.setHeader(new SimpleHeader(getActivity()));
        springview.setFooter(new SimpleFooter(getActivity()));
    }

    /**
     * The refresh and load animation is stopped before the message code is checked, so it ends for
     * any reply code. On a null parse the list is still handed over, which after a refresh means
     * an empty grid.
     */
    Handler vhandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<ShopBean> shopBeen = HttpUtils.DNSShopList(msg.obj.toString());
                    if (shopBeen != null) {
                        shopList.addAll(shopBeen);
                        shopAdapter.setList(shopList);
                    } else {
                        shopAdapter.setList(shopList);
                    }
                    break;
            }
        }
    };
    /**
     * Both buttons read the login user once and send a missing user to LoginActivity instead.
     */
    @OnClick({R.id.duihuanptb, R.id.dhjl})
    public void onClick(View view) {
        UserInfo loginUser = com.velteto.Tools.Utils.getLoginUser();
        switch (view.getId()) {
            case R.id.duihuanptb:
                if(loginUser!=null){
                    startActivity(new Intent(getActivity(), DHPTBActivity.class));
                }else{
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.dhjl:
                if(loginUser!=null){
                    startActivity(new Intent(getActivity(), MyDHJLActivity.class));
                }else{
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
        }
    }

    private void onLoadMord() {
        // The pre-increment and the assignment together raise limit by exactly one. For example,
        // after the first page limit is 1, so this requests p=2.
        limit = ++limit;
        Map<String, String> map = new HashMap();
        map.put("p", "" + limit);
        HttpCom.POST(mhandler, "https://app.gamehub.example/app.php/PointShop/get_lists", map, false);
    }

    /**
     * A null parse is treated as the end of the data and shows a toast; shopList and the grid stay
     * unchanged.
     */
    Handler mhandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<ShopBean> shopBeen = HttpUtils.DNSShopList(msg.obj.toString());
                    if (shopBeen != null) {
                        shopList.addAll(shopBeen);
                        shopAdapter.setList(shopList);
                    } else {
                        ToastUtil.showToast("已经到底了~");
                    }
                    break;
            }
        }
    };

    /**
     * Shows the jifen field from the parsed user info, or "----" if parsing returns null.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    UserInfo userInfo = HttpUtils.DNSUser(msg.obj.toString());
                    if (userInfo != null) {
                        jifen.setText(userInfo.realmGet$jifen());
                    } else {
                        jifen.setText("----");
                    }

                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a login or logout made elsewhere shows up when the tab returns.
        // With no user, the placeholder is set and no request is sent.
        UserInfo loginUser = com.velteto.Tools.Utils.getLoginUser();
        if (loginUser!=null) {
            HashMap<String, String> map = new HashMap();
            map.put("token", loginUser.realmGet$token());
            HttpCom.POST(handler, "https://app.gamehub.example/app.php/user/get_user_info", map, false);
        } else {
            jifen.setText("----");
        }
    }
}
