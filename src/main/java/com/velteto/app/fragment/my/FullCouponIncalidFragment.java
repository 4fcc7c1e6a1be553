/*
 * Lists the logged-in user's expired coupons in a paged RecyclerView inside a SpringView that
 * supports pull-to-refresh and load-more. The `page` and `list` fields are shared: getData(1)
 * clears the list, later pages append to it, and the handler turns each response into
 * FullCouponBean items and switches between the list and the tvNoData message. initview loads page
 * 1 once when the view is created. A refresh resets page to 1, and a load-more increments page
 * before each request.
 */
package com.velteto.app.fragment.my;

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
import com.velteto.app.adapter.FullCouponIncalidAdapter;
import com.velteto.bean.FullCouponBean;
import com.mc.developmentkit.views.SimpleFooter;
import com.mc.developmentkit.views.SimpleHeader;
import com.mc.developmentkit.views.SpringView;
import com.weldatra.paysdk.utils.MCLog;

import http.HttpCom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已失效
 */
public class FullCouponIncalidFragment extends Fragment {

    private static final String TAG="FullCouponIncalidFragment";

    @BindView(R.id.recy_game)
    RecyclerView recyGame;
    @BindView(R.id.springView)
    SpringView springView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Built over `list`, which getData clears and the handler appends to; each change is followed
     * by notifyDataSetChanged.
     */
    private FullCouponIncalidAdapter couponAdapter;

    /**
     * Page number of the most recent request, starting at 1.
     */
    private int page = 1;
    private ArrayList<FullCouponBean> list = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_full_coupon, null);
        ButterKnife.bind(this,view);
        initview();
        return view;
    }

    protected void initview() {
        tvNoData.setText("~ 暂无已失效代金券 ~");
        // The adapter must exist before getData(1) below, because getData notifies it.
        couponAdapter = new FullCouponIncalidAdapter(list, getActivity());
        recyGame.setAdapter(couponAdapter);

        springView.setType(SpringView.Type.FOLLOW);
        springView.setListener(onFreshListener);
        springView.setHeader(new SimpleHeader(getActivity()));
        springView.setFooter(new SimpleFooter(getActivity()));

        getData(1);
    }

    SpringView.OnFreshListener onFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            page = 1;
            getData(page);
        }

        @Override
        public void onLoadmore() {
            page = page + 1;
            getData(page);
        }
    };

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Called before looking at the result, so the header and footer animations stop on
            // both success and failure.
            springView.onFinishFreshAndLoad();
            switch (msg.what){
                case 1:     //获取数据成功

                    MCLog.i("满减券-已失效",msg.obj.toString());
                    try {
                        JSONObject object = new JSONObject(msg.obj.toString());

                        // optInt returns 0 when "code" is missing or not a number, so such a reply
                        // shows the empty message.
                        if (object.optInt("code") == 200){
                            JSONArray arrayData = object.optJSONArray("data");
                            // An empty or missing array keeps the items already loaded. The empty
                            // message appears only when nothing has been loaded. For example, page
                            // 3 returning [] after 20 items leaves those 20 in view.
                            if (arrayData != null && arrayData.length() > 0){
                                for (int i = 0;i < arrayData.length();i++){
                                    JSONObject data = arrayData.optJSONObject(i);
                                    FullCouponBean bean = new FullCouponBean();
                                    bean.setGame_ids(data.optString("game_ids"));
                                    bean.setSubtract_money(data.optString("subtract_money"));
                                    bean.setRequire_money(data.optString("require_money"));
                                    // The bean's number is read from the "pay_order_number" key.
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
                            }else {
                                if (list.size() == 0){
                                    tvNoData.setVisibility(View.VISIBLE);
                                    recyGame.setVisibility(View.GONE);
                                }
                            }

                        }else {
                            tvNoData.setVisibility(View.VISIBLE);
                            recyGame.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {

                        // On a parse error, the views keep whatever state they were in before.
                        e.printStackTrace();
                    }


                    break;

                case 2:    //获取数据失败
                    tvNoData.setText("~ 网络异常 ~");
                    tvNoData.setVisibility(View.VISIBLE);
                    recyGame.setVisibility(View.GONE);
                    break;
            }
        }
    };

    private void getData(int p) {
        // Page 1 empties the list and notifies the adapter at once, so a refresh replaces the rows
        // instead of appending to them.
        if (p == 1){
            list.clear();
            couponAdapter.notifyDataSetChanged();
        }

        Map<String,String> params = new HashMap<>();
        params.put("p",p+"");
        // The token is added only when a user is logged in; otherwise the request carries only
        // "p".
        if (Utils.getLoginUser() != null) {
            params.put("token",Utils.getLoginUser().realmGet$token());
        }

        HttpCom.POST(handler, "https://app.example/app.php/Coupon/getExpiry", params, false);
    }
}
