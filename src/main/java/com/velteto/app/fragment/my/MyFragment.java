/*
 * Shows a profile header with a wave animation and a grid of menu entries, and opens other
 * activities depending on whether a login user is stored. onCreateView inflates the layout, binds
 * views through ButterKnife, then calls initdata, which sizes the wave view to the header and
 * attaches the grid adapter. Each onResume restarts the wave after a delay and, for a stored user,
 * requests user info whose reply handler fills in the header; without a user it shows the
 * weidenglu layout instead. Grid items and qiandao open LoginActivity when no user is stored,
 * while setting and me_core open their screens regardless.
 */
package com.velteto.app.fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.activity.SetActivity;
import com.velteto.app.activity.four.BangBiActivity;
import com.velteto.app.activity.four.ChongActivity;
import com.velteto.app.activity.four.EditActivity;
import com.velteto.app.activity.four.FullCouponActivity;
import com.velteto.app.activity.four.KeFuActivity;
import com.velteto.app.activity.four.LoginActivity;
import com.velteto.app.activity.four.MyCollectionActivity;
import com.velteto.app.activity.four.MyCommentActivity;
import com.velteto.app.activity.four.MyGameActivity;
import com.velteto.app.activity.four.MyGiftActivity;
import com.velteto.app.adapter.MyGridAdapter;
import com.velteto.app.base.BaseFragment;
import com.velteto.app.view.ChuliDialog;
import com.velteto.app.view.MyGridView;
import com.velteto.app.view.SignDialog;
import com.velteto.app.view.WaveHelper;
import com.velteto.app.view.WaveView;
import com.velteto.bean.UserInfo;
import com.mc.developmentkit.utils.MCUtils;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.qiandao)
    LinearLayout qiandao;
    @BindView(R.id.setting)
    TextView setting;
    @BindView(R.id.gridview)
    MyGridView gridview;
    @BindView(R.id.wave)
    WaveView wave;
    @BindView(R.id.toubu)
    RelativeLayout toubu;
    @BindView(R.id.touxiang)
    LinearLayout touxiang;
    @BindView(R.id.weidenglu)
    RelativeLayout weidenglu;
    @BindView(R.id.yidenglu)
    RelativeLayout yidenglu;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.ptb)
    TextView ptb;
    @BindView(R.id.me_core)
    LinearLayout meCore;
    /**
     * Created anew by each Sign call and dismissed by vhandler when the reply message arrives.
     */
    private ChuliDialog chuliDialog;
    private MyGridAdapter myGridAdapter;
    /**
     * Created in initdata, started from onResume after a delay and cancelled in onDestroy.
     */
    private WaveHelper mWaveHelper;
    /**
     * Guards the pre-draw listener so the header height is copied to the wave view only on the
     * first pre-draw.
     */
    private boolean hasMeasured = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.me_fragment1, null);
        // Binding has to happen before initdata, because initdata reads tou, toubu, wave and
        // gridview.
        ButterKnife.bind(this, view);
        initdata();
        return view;
    }

    private void initdata() {
        Utils.initActionBarPosition(getActivity(), tou);
        ViewTreeObserver vto = toubu.getViewTreeObserver();
        // Once the header is measured, give the wave view the same height
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!hasMeasured) {
                    int height = toubu.getMeasuredHeight();
                    ViewGroup.LayoutParams layoutParams = wave.getLayoutParams();
                    Log.e("toubu的高", height + "");
                    layoutParams.height = height;
                    wave.setLayoutParams(layoutParams);
                    wave.setBorder(0, 0);
                    hasMeasured = true;
                }
                // Returning true lets the pending draw go ahead; the listener is never removed, so
                // later pre-draws call it again but skip the work once hasMeasured is set.
                // Example: a toubu measured at 600 px gives the wave layout params a height of
                // 600.
                return true;
            }
        });
        myGridAdapter = new MyGridAdapter(getActivity());
        gridview.setAdapter(myGridAdapter);
        gridview.setOnItemClickListener(this);
        // The helper only wraps the wave here; nothing animates until onResume calls start.
        mWaveHelper = new WaveHelper(wave);
    }

    /**
     * Positions 0 to 8 are passed on unchanged to Jump, and any other position is ignored.
     * Example: tapping position 4 calls Jump(4), which opens MyCollectionActivity for a stored
     * user.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                Jump(0);
                break;
            case 1:
                Jump(1);
                break;
            case 2:
                Jump(2);
                break;
            case 3:
                Jump(3);
                break;
            case 4:
                Jump(4);
                break;
            case 5:
                Jump(5);
                break;
            case 6:
                Jump(6);
                break;
            case 7:
                Jump(7);
                break;
            case 8:
                Jump(8);
                break;
            default:
                break;
        }
    }

    /**
     * Reads the stored login user on every call; when there is none, LoginActivity opens whatever
     * the position. Position 2 opens SetActivity, the same screen as the setting button, and
     * positions outside 0 to 8 do nothing for a stored user.
     */
    public void Jump(int position) {

        UserInfo user = Utils.getLoginUser();
        if (user != null) {
            switch (position) {
                case 0:
                    startActivity(new Intent(getActivity(), BangBiActivity.class));
                    break;
                case 1:
                    startActivity(new Intent(getActivity(), ChongActivity.class));
                    break;
                case 2:

                    startActivity(new Intent(getActivity(), SetActivity.class));
                    break;
                case 3:
                    startActivity(new Intent(getActivity(), MyGameActivity.class));
                    break;
                case 4:
                    startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                    break;
                case 5:
                    startActivity(new Intent(getActivity(), FullCouponActivity.class));
                    break;
                case 6:
                    startActivity(new Intent(getActivity(), MyGiftActivity.class));
                    break;
                case 7:
                    startActivity(new Intent(getActivity(), MyCommentActivity.class));
                    break;
                case 8:
                    startActivity(new Intent(getActivity(), KeFuActivity.class));
                    break;
                default:
                    break;
            }
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    /**
     * Receives the reply to the user-info request made in onResume and acts only on what == 1. If
     * HttpUtils.DNSUser returns null, neither layout is toggled, so the header keeps its previous
     * state.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    UserInfo user = HttpUtils.DNSUser(msg.obj.toString());
                    if (user != null)
                    {
                        weidenglu.setVisibility(View.GONE);
                        yidenglu.setVisibility(View.VISIBLE);
                        nickName.setText(user.realmGet$account());
                        ptb.setText(user.realmGet$balance());
                        // The avatar is only loaded for a non-null, non-empty value; otherwise
                        // icon keeps whatever image it had.
                        if (user.realmGet$tou() != null && !user.realmGet$tou().equals(""))
                        {
                            MCUtils.fillImage(icon, user.realmGet$tou());
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Only qiandao checks the login state, through Sign; setting and me_core open their activities
     * directly, and weidenglu always opens LoginActivity.
     */
    @OnClick({R.id.qiandao, R.id.setting, R.id.me_core, R.id.weidenglu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qiandao:
                Sign();
                break;
            case R.id.setting:
                startActivity(new Intent(getActivity(), SetActivity.class));
                break;
            case R.id.me_core:
                startActivity(new Intent(getActivity(), EditActivity.class));
                break;
            case R.id.weidenglu:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
        }
    }

    /**
     * For a stored user, shows a progress dialog and posts the user's token through HttpCom.POST,
     * with vhandler taking the reply; without a user it opens LoginActivity and sends no request.
     */
    private void Sign() {
        UserInfo user = Utils.getLoginUser();
        if (user != null) {
            // Replaces any earlier dialog reference, so vhandler dismisses only the most recently
            // created one.
            chuliDialog = new ChuliDialog(getActivity(), R.style.MyDialogchuli);
            chuliDialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("token", user.realmGet$token());
            HttpCom.POST(vhandler, "https://app.example/app.php/Point/sign_in", params, false);
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    /**
     * Handles the reply to the Sign request.
     */
    Handler vhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs for every message before the what check, so the progress dialog closes whatever
            // the outcome.
            chuliDialog.dismiss();
            switch (msg.what) {
                case 1:
                    //签到
                    Log.e("签到json", msg.obj.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int status = jsonObject.getInt("status");// 1 签到成功
                        // Example: {"status":1,"data":{"base_point":5,"increase_point":2,"day":3}}
                        // shows a SignDialog built with 5, 2 and 3; any other status shows the msg
                        // text as a toast instead.
                        if (status == 1) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            int base_point = data.getInt("base_point");//基础积分
                            int increase_point = data.getInt("increase_point");
                            int day = data.getInt("day");//已经签到几天
                            SignDialog dialog = new SignDialog(getActivity(), R.style.MillionDialogStyle, base_point, increase_point, day);
                            dialog.show();
                        } else {
                            String msg2 = jsonObject.getString("msg");
                            ToastUtil.showToast(msg2);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("解析签到异常", e.toString());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The wave starts one second after resume through the wave view's message queue, and every
        // resume posts another start.
        wave.postDelayed(new Runnable() {
            @Override
            public void run() {
                mWaveHelper.start();
            }
        }, 1000L);
        // The user info is fetched again on every resume; for a stored user the header layouts
        // change only when handler receives the reply.
        UserInfo user = Utils.getLoginUser();
        if (user != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("token", user.realmGet$token());
            HttpCom.POST(handler, "https://app.example/app.php/user/get_user_info", params, false);
        } else {
            yidenglu.setVisibility(View.GONE);
            weidenglu.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mWaveHelper is only set once initdata has run from onCreateView, so it can be null here
        // if the view was never created.
        if (mWaveHelper != null) {
            mWaveHelper.cancel();
        }
    }
}
