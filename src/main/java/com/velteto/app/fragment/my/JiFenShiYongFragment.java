/*
 * Shows paged records from the Point/get_user_data endpoint with type 2, parsed by
 * HttpUtils.DNSJfSy into jifenlist and shown through JiFenSYAdapter. initdata calls initAndReflsh,
 * whose page-1 reply goes to handler and replaces the list. Each load-more calls onLoadMord, whose
 * reply goes to mHandler and is appended. The fragment reuses the fragment_jifen_huoqu layout, and
 * onLoadMord depends on the loginUser cached by the first load.
 */
package com.velteto.app.fragment.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.adapter.JiFenSYAdapter;
import com.velteto.bean.JiFenBean;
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

public class JiFenShiYongFragment extends Fragment {

    @BindView(R.id.jf_listview)
    ListView jfListview;
    @BindView(R.id.jf_springview)
    SpringView jfSpringview;
    /**
     * Holds the page number sent as p; a refresh resets it to 1.
     */
    private int limit = 1;
    private JiFenSYAdapter jiFenSYAdapter;
    private UserInfo loginUser;
    List<JiFenBean> jifenlist = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_jifen_huoqu, null);
        ButterKnife.bind(this, inflate);
        initdata();
        return inflate;
    }

    private void initdata() {
        jiFenSYAdapter = new JiFenSYAdapter(getActivity());
        jfListview.setAdapter(jiFenSYAdapter);

        jfSpringview.setType(SpringView.Type.FOLLOW);
        jfSpringview.setListener(onFreshListener);
        jfSpringview.setHeader(new SimpleHeader(getActivity()));
        jfSpringview.setFooter(new SimpleFooter(getActivity()));
        initAndReflsh();
    }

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
     * Takes the token from Utils.getLoginUser without a null check and keeps the user for later
     * pages. Sending type 2 is what makes this list differ from JiFenHuoquFragment.
     */
    private void initAndReflsh() {
        limit = 1;
        loginUser = Utils.getLoginUser();
        Map<String, String> map = new HashMap<>();
        map.put("p", "" + limit);
        map.put("token", loginUser.realmGet$token());
        map.put("type", "2");
        HttpCom.POST(handler, "https://api.example/app.php/Point/get_user_data", map, false);
    }

    private void onLoadMord() {
        // Raises limit by one, for example from 2 to 3, before the request is built.
        limit = ++limit;
        Map<String, String> map = new HashMap<>();
        map.put("p", "" + limit);
        map.put("token", loginUser.realmGet$token());
        map.put("type", "2");
        // Uses mHandler so the new page is added to the existing rows.
        HttpCom.POST(mHandler, "https://api.example/app.php/Point/get_user_data", map, false);
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            jfSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    // When DNSJfSy returns null, a toast is shown and the rows already loaded stay
                    // as they are.
                    List<JiFenBean> jifen = HttpUtils.DNSJfSy(msg.obj.toString());
                    if (jifen != null) {
                        jifenlist.addAll(jifen);
                        jiFenSYAdapter.setList(jifenlist);
                    } else {
                        ToastUtil.showToast("已经到底了");
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }

        }
    };
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            jfSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<JiFenBean> jifen = HttpUtils.DNSJfSy(msg.obj.toString());
                    if (jifen != null) {
                        // Emptied before adding so a refresh shows only page 1.
                        jifenlist.clear();
                        jifenlist.addAll(jifen);
                        jiFenSYAdapter.setList(jifenlist);
                    } else {
                        // A null first-page result hides the SpringView and the list inside it.
                        jfSpringview.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }

        }
    };
}
