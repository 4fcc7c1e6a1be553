/*
 * Shows the logged-in user's bound-coin records in a pull-to-refresh list under a header with a
 * wave animation. initView binds the views, copies the header's measured height onto the wave view
 * on the first pre-draw pass, then calls initData, which sets up the adapter and the SpringView
 * and loads the first page. A refresh resets the page counter and clears the shared list before
 * posting through handler. A load-more advances the page and posts through mHandler. Both handlers
 * append parsed records to banglist and hand it to the adapter. The wave starts one second after
 * each resume and is cancelled on destroy.
 */
package com.velteto.app.activity.four;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.adapter.BangBiAdapter;
import com.velteto.app.base.BaseFragmentActivity;
import com.velteto.app.view.WaveHelper;
import com.velteto.app.view.WaveView;
import com.velteto.bean.BangbiBean;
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

public class BangBiActivity extends BaseFragmentActivity {

    /**
     * Makes the pre-draw listener copy the header height only once; the listener stays registered
     * and keeps returning true, so later frames still draw.
     */
    private boolean hasMeasured = false;
    @BindView(R.id.wave)
    WaveView wave;
    private WaveHelper mWaveHelper;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.setting)
    TextView setting;
    @BindView(R.id.toubu)
    RelativeLayout toubu;
    @BindView(R.id.bangbi_listview)
    ListView bangbiListview;
    @BindView(R.id.bangbi_springview)
    SpringView bangbiSpringview;
    private BangBiAdapter bangBiAdapter;
    /**
     * Page number sent as "p". Refresh resets it to 1, each load-more adds 1, and a failed
     * load-more subtracts 1 again.
     */
    private int limit = 1;
    /**
     * Holds every page loaded since the last refresh; each successful response appends to it and
     * passes the whole list to the adapter.
     */
    List<BangbiBean> banglist = new ArrayList<>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_bangbi);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        ViewTreeObserver vto = toubu.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Pre-draw runs after layout has measured the views, so getMeasuredHeight returns
                // the real header height here rather than 0.
                if (!hasMeasured) {
                    int height = toubu.getMeasuredHeight();
                    ViewGroup.LayoutParams layoutParams = wave.getLayoutParams();
                    Log.e("toubu的高", height+"");
                    layoutParams.height = height;
                    wave.setLayoutParams(layoutParams);
                    wave.setBorder(0, 0);
                    hasMeasured = true;
                }
                return true;
            }
        });
        setting.setText("绑定平台币余额");
        mWaveHelper = new WaveHelper(wave);
        // Must run after ButterKnife.bind, because initData uses the bound list and spring view;
        // onFreshListener is a field initializer, so it is already set by now.
        initData();
    }


    private void initData() {
        bangBiAdapter = new BangBiAdapter(this);
        bangbiListview.setAdapter(bangBiAdapter);
        bangbiSpringview.setType(SpringView.Type.FOLLOW);
        bangbiSpringview.setListener(onFreshListener);
        bangbiSpringview.setHeader(new SimpleHeader(this));
        bangbiSpringview.setFooter(new SimpleFooter(this));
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

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    /**
     * handler实例化
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Stops both the header and the footer animation on every message, success or failure,
            // so the spring view never stays stuck in its loading state.
            bangbiSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    // A null parse result leaves banglist untouched; after a refresh this means
                    // the list stays empty.
                    List<BangbiBean> records = HttpUtils.DNSBBJL(msg.obj.toString());
                    if (records != null) {
                        banglist.addAll(records);
                        bangBiAdapter.setList(banglist);
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
                default:
                    break;
            }
        }
    };

    private void initAndReflsh() {
        limit = 1;
        banglist.clear();
        // Asks the adapter to redraw right away, before the new first page arrives.
        bangBiAdapter.notifyDataSetChanged();
        Map<String, String> map = new HashMap<>();
        map.put("p", limit + "");
        map.put("token", Utils.getLoginUser().realmGet$token());
        HttpCom.POST(handler,
                "https://app.gamecenter.example/app.php/User/get_user_bind_coin", map, false);
    }

    /**
     * Receives load-more responses. It differs from handler in two ways: a null parse shows the
     * end-of-list toast, and a failure rolls back the page counter.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            bangbiSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<BangbiBean> records = HttpUtils.DNSBBJL(msg.obj.toString());
                    if (records != null) {
                        banglist.addAll(records);
                        bangBiAdapter.setList(banglist);
                    } else {
                        ToastUtil.showToast("已经到底了");
                    }
                    break;
                case 2:
                    // Undoes the increment from onLoadMord so the same page is requested again.
                    // For example, if page 3 fails, limit goes back to 2 and the next pull asks
                    // for 3 again.
                    limit -= 1;
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 上拉加载的处理
     */
    private void onLoadMord() {
        // Advances before building the request, so with limit 1 the first pull-up asks for page 2.
        limit += 1;
        Map<String, String> map = new HashMap<>();
        map.put("p", limit + "");
        map.put("token", Utils.getLoginUser().realmGet$token());
        HttpCom.POST(mHandler,
                "https://app.gamecenter.example/app.php/User/get_user_bind_coin", map, false);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Waits 1000 ms after each resume before starting the wave animation.
        wave.postDelayed(new Runnable() {
            @Override
            public void run() {
                mWaveHelper.start();
            }
        }, 1000);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against a destroy that happens before initView has created the helper.
        if (mWaveHelper != null) {
            mWaveHelper.cancel();
        }
    }

}
