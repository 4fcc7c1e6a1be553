/*
 * Shows the user's coupons from the Coupon/getUsable endpoint as a refreshable, paged list, using
 * the same layout and parsing as FullCouponReceiveFragment but adapter type 2. onCreateView binds
 * the views, registers the fragment on the default EventBus and calls initview, which sets up the
 * adapter and SpringView and requests page 1. Each page comes back through handler, which appends
 * the parsed FullCouponBean rows to list and switches between the list and the empty-state text.
 * An EventCouponGetBean with result 1 reloads from page 1. onDestroyView unregisters from the bus,
 * so the registration lasts only as long as the view.
 */
package com.velteto.app.fragment.my;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.adapter.FullCouponAdapter;
import com.velteto.bean.EventCouponGetBean;
import com.velteto.bean.FullCouponBean;
import com.mc.developmentkit.views.SimpleFooter;
import com.mc.developmentkit.views.SimpleHeader;
import com.mc.developmentkit.views.SpringView;
import com.weldatra.paysdk.utils.MCLog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import http.HttpCom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FullCouponUseFragment extends Fragment {
    private static final String TAG = "FullCouponReceiveFragment";
    private int page = 1;
    private FullCouponAdapter couponAdapter;
    /**
     * Passed to FullCouponAdapter; FullCouponReceiveFragment passes 1 for the same adapter.
     */
    private int CouponType = 2;
    @BindView(R.id.springView)
    SpringView springView;
    @BindView(R.id.recy_game)
    RecyclerView recyGame;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private ArrayList<FullCouponBean> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fm_full_coupon, null);
        ButterKnife.bind(this, inflate);
        // The isRegistered check keeps a recreated view from registering the same fragment a
        // second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            //注册
            EventBus.getDefault().register(this);
        }
        // Called after registration, so the first page request is already under way when events
        // begin to arrive.
        initview();
        return inflate;
    }

    protected void initview() {
        tvNoData.setText("~ 暂无可使用代金券 ~");
        couponAdapter = new FullCouponAdapter(list, getActivity(),CouponType);
        recyGame.setAdapter(couponAdapter);
        springView.setType(SpringView.Type.FOLLOW);
        springView.setListener(onFreshListener);
        springView.setHeader(new SimpleHeader(getActivity()));
        springView.setFooter(new SimpleFooter(getActivity()));
        getData(1);
    }

    /**
     * Only result 1 triggers a reload and every other value is ignored. Resetting page means the
     * next load-more asks for page 2, not the page the user had reached.
     */
    @Subscribe//领取代金券成功后重新加载列表
    public void BusMethod(EventCouponGetBean event) {
        if (event.result==1){
            page = 1;
            getData(page);
        }
    }

    /**
     * Refresh puts page back to 1. Load-more raises it by one, for example 3 to 4, and handler
     * appends that page to the rows already in list.
     */
    SpringView.OnFreshListener onFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            page = 1;
            getData(page);
        }

        @Override
        public void onLoadmore() {
            page += 1;
            getData(page);
        }
    };

    /**
     * For page 1 the list is emptied here, but the adapter is told of the change only when handler
     * calls notifyDataSetChanged after it has parsed rows.
     */
    private void getData(int page) {
        if (page == 1) {
            list.clear();
        }
        Map<String, String> map = new HashMap<>();
        map.put("p", page + "");
        // Without a logged-in user only p is sent.
        if (Utils.getLoginUser() != null) {
            map.put("token", Utils.getLoginUser().realmGet$token());
        }
        HttpCom.POST(handler, "https://api.example/app.php/Coupon/getUsable", map, false);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Finishes both refresh and load-more whatever the outcome, including a JSONException.
            springView.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    MCLog.i("满减券-可使用", msg.obj.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        if (jsonObject.optInt("code") == 200) {
                            JSONArray arrayData = jsonObject.optJSONArray("data");
                            // An empty array leaves the earlier rows on screen and shows the
                            // empty-state text only if list is already empty.
                            if (arrayData.length() > 0) {
                                for (int i = 0; i < arrayData.length(); i++) {
                                    JSONObject data = arrayData.optJSONObject(i);
                                    FullCouponBean bean = new FullCouponBean();
                                    bean.setGame_ids(data.optString("game_ids"));
                                    bean.setSubtract_money(data.optString("subtract_money"));
                                    bean.setRequire_money(data.optString("require_money"));
                                    // Stored as number, read from the pay_order_number key.
                                    bean.setNumber(data.optString("pay_order_number"));
                                    bean.setCreate_time(data.optString("create_time"));
                                    bean.setStart_time(data.optString("start_time"));
                                    bean.setEnd_time(data.optString("end_time"));
                                    bean.setDelete_time(data.optString("delete_time"));
                                    bean.setStatus(data.optString("status"));
                                    bean.setGame_names(data.optString("game_names"));
                                    bean.setRemark(data.optString("remark"));
                                    bean.setCoupon_id(data.optString("coupon_id"));
                                    bean.setCoupon_name(data.optString("coupon_name"));
                                    bean.setCoupon_type(data.optString("coupon_type"));
                                    list.add(bean);
                                }
                                tvNoData.setVisibility(View.GONE);
                                recyGame.setVisibility(View.VISIBLE);
                                couponAdapter.notifyDataSetChanged();
                            } else {
                                if (list.size() == 0) {
                                    tvNoData.setVisibility(View.VISIBLE);
                                    recyGame.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // A code other than 200 hides the list even when rows from earlier
                            // pages exist.
                            tvNoData.setVisibility(View.VISIBLE);
                            recyGame.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    // The network message replaces the empty-state text for the rest of this
                    // view's life.
                    tvNoData.setText("~ 网络异常 ~");
                    tvNoData.setVisibility(View.VISIBLE);
                    recyGame.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Pairs with the registration in onCreateView, so BusMethod stops being called once the views
     * that its reload updates are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);        // 取消注册
        }
    }

}
