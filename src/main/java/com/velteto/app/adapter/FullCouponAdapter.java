/*
 * Shows coupons in a RecyclerView and, when built with couponType 1, lets the user claim one. A
 * claim posts coupon_id to HttpCom.RECEIVE_COUPON, plus the token when a user is logged in. The
 * reply shows its msg, and on code 200 the coupon is removed from the list and an
 * EventCouponGetBean with result 1 is posted over EventBus. Any other couponType labels rows "可使用"
 * and sets no click action.
 */
package com.velteto.app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.bean.EventCouponGetBean;
import com.velteto.bean.FullCouponBean;
import com.mc.developmentkit.utils.MCUtils;
import com.mc.developmentkit.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import http.HttpCom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代金券列表。couponType 1 可领取（点“领取”领券，成功后移出本列表并通知“可使用”页刷新），2 可使用
 */
public class FullCouponAdapter extends RecyclerView.Adapter<FullCouponAdapter.CouponHolder> {

    /**
     * The caller's list is stored without copying, so removals after a claim also change it for
     * the caller.
     */
    private final ArrayList<FullCouponBean> list;
    private final Activity activity;
    /**
     * Final, so every row of one adapter takes the same branch, and a recycled holder never
     * carries a listener from the other mode.
     */
    private final int couponType;

    public FullCouponAdapter(ArrayList<FullCouponBean> list, Activity activity, int couponType) {
        this.list = list;
        this.activity = activity;
        this.couponType = couponType;
    }

    @Override
    public CouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponHolder(LayoutInflater.from(activity).inflate(R.layout.item_full_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(CouponHolder holder, int position) {
        // bean is captured by the listener, so a claim acts on the coupon shown when the row was
        // bound.
        final FullCouponBean bean = list.get(position);
        holder.bind(bean);
        if (couponType == 1) {
            holder.btn.setText("领取");
            holder.btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    receive(bean);
                }
            });
        } else {
            holder.btn.setText("可使用");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private void receive(final FullCouponBean bean) {
        Map<String, String> map = new HashMap<>();
        map.put("coupon_id", bean.getCoupon_id());
        if (Utils.getLoginUser() != null) {
            map.put("token", Utils.getLoginUser().realmGet$token());
        }
        @SuppressLint("HandlerLeak")
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Any what other than 1 counts as a failed request: a toast is shown and the list
                // stays unchanged.
                if (msg.what != 1) {
                    ToastUtil.showToast("网络异常");
                    return;
                }
                try {
                    JSONObject json = new JSONObject(msg.obj.toString());
                    ToastUtil.showToast(json.optString("msg"));
                    if (json.optInt("code") == 200) {
                        // remove(Object) drops the first element equal to bean, and
                        // notifyDataSetChanged then rebinds every visible row.
                        list.remove(bean);
                        notifyDataSetChanged();
                        EventCouponGetBean event = new EventCouponGetBean();
                        event.result = 1;
                        EventBus.getDefault().post(event);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        HttpCom.POST(handler, HttpCom.RECEIVE_COUPON, map, false);
    }

    /** 一张券：面额、名称、门槛、适用游戏、有效期，右边是按钮或状态 */
    public static class CouponHolder extends RecyclerView.ViewHolder {
        final TextView money;
        final TextView name;
        final TextView require;
        final TextView games;
        final TextView time;
        final TextView btn;

        public CouponHolder(View itemView) {
            super(itemView);
            money = (TextView) itemView.findViewById(R.id.coupon_money);
            name = (TextView) itemView.findViewById(R.id.coupon_name);
            require = (TextView) itemView.findViewById(R.id.coupon_require);
            games = (TextView) itemView.findViewById(R.id.coupon_games);
            time = (TextView) itemView.findViewById(R.id.coupon_time);
            btn = (TextView) itemView.findViewById(R.id.coupon_btn);
        }

        void bind(FullCouponBean bean) {
            // For example, subtract money 10 and require money 100 give "¥10" and "满100元可用".
            money.setText("¥" + bean.getSubtract_money());
            name.setText(bean.getCoupon_name());
            require.setText("满" + bean.getRequire_money() + "元可用");
            games.setText(bean.getGame_names());
            time.setText("有效期至" + MCUtils.getDataYMD(bean.getEnd_time()));
        }
    }
}
