/*
 * Shows the signed-in user's point-shop purchase records in a pull-to-refresh list, with a filter
 * popup and the user's total spent points. Refresh and filter requests reply through handler,
 * which replaces list with page 1. Load-more requests reply through mHandler, which appends to it.
 * The spent-points request replies through bhandler, which fills the jifen text. The fields type
 * (current filter) and limit (current page) are read by every record request. loginUser is first
 * set in initAndReflsh, so ShuaiXuan and onLoadMord depend on a refresh having run, which initView
 * starts.
 */
package com.velteto.app.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.adapter.MyDHJLListAdapter;
import com.velteto.app.base.BaseFragmentActivity;
import com.velteto.app.view.PopupWindow_ShaiXuan;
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

import org.json.JSONException;
import org.json.JSONObject;

//购买记录
public class MyDHJLActivity extends BaseFragmentActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.jl_listview)
    ListView jlListview;
    @BindView(R.id.jl_springview)
    SpringView jlSpringview;
    @BindView(R.id.shuaixuan)
    ImageView shuaixuan;
    @BindView(R.id.jifen)
    TextView jifen;
    /**
     * Filter code sent as "type" with every record request. Refresh reuses it, so a
     * pull-to-refresh keeps the last filter chosen in the popup rather than going back to all
     * records.
     */
    public int type = 1;
    private UserInfo loginUser;
    private PopupWindow_ShaiXuan menuWindow;
    private MyDHJLListAdapter myDHJLListAdapter;
    /**
     * Each popup button gives itself the xuanzhong background, gives the other two xuanzhong_w,
     * sends its filter code and closes the popup: quanbu sends 1, shop sends 2, ptb sends 3. The
     * highlight is set on the current popup instance, and onClick builds a new one each time the
     * popup is opened.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ptb:
                    menuWindow.quanbu.setBackgroundResource(R.drawable.xuanzhong_w);
                    menuWindow.ptb.setBackgroundResource(R.drawable.xuanzhong);
                    menuWindow.shop.setBackgroundResource(R.drawable.xuanzhong_w);
                    ShuaiXuan(3);
                    menuWindow.dismiss();
                    break;
                case R.id.quanbu:
                    menuWindow.quanbu.setBackgroundResource(R.drawable.xuanzhong);
                    menuWindow.ptb.setBackgroundResource(R.drawable.xuanzhong_w);
                    menuWindow.shop.setBackgroundResource(R.drawable.xuanzhong_w);
                    ShuaiXuan(1);
                    menuWindow.dismiss();
                    break;
                case R.id.shop:
                    menuWindow.quanbu.setBackgroundResource(R.drawable.xuanzhong_w);
                    menuWindow.ptb.setBackgroundResource(R.drawable.xuanzhong_w);
                    menuWindow.shop.setBackgroundResource(R.drawable.xuanzhong);
                    ShuaiXuan(2);
                    menuWindow.dismiss();
                    break;
            }

        }
    };

    /**
     * Page number sent as "p", starting at 1. Refresh and filter reset it, load-more raises it
     * before sending, and mHandler lowers it on a network error. For example, after a refresh, two
     * pulls ask for p=2 and p=3; if p=3 fails, limit drops back to 2 and the next pull asks for 3
     * again.
     */
    private int limit = 1;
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
     * Records currently shown. Both record handlers edit this one list and hand it to the adapter
     * after each change, so the adapter and item clicks see the same data.
     */
    public List<JiFenBean> list = new ArrayList<>();
    /**
     * Load-more handler: each page is appended to list. A null parse result is read as "no more
     * pages" and a toast is shown. The page counter is then not rolled back, so the next pull asks
     * for the page after that; after a network failure it is, so the next pull asks again.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // The loading indicator is stopped before the switch, so it ends on success and on
            // network failure alike.
            jlSpringview.onFinishFreshAndLoad();//加载完毕后调用此方法结束加载
            switch (msg.what) {
                case 1:
                    List<JiFenBean> dnsdhjl = HttpUtils.DNSJfSy(msg.obj.toString());
                    if (dnsdhjl != null) {
                        list.addAll(dnsdhjl);
                        myDHJLListAdapter.setList(list);
                    } else {
                        ToastUtil.showToast("已加载全部资讯");
                    }

                    break;
                case 2:
                    limit--;
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };
    /**
     * Refresh and filter handler: the list is replaced by page 1. A null result (no records of
     * this type, or a failed reply) empties the list.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            jlSpringview.onFinishFreshAndLoad();//加载完毕后调用此方法结束加载
            switch (msg.what) {
                case 1:
                    List<JiFenBean> dnsdhjl = HttpUtils.DNSJfSy(msg.obj.toString());
                    list.clear();
                    if (dnsdhjl != null) {
                        list.addAll(dnsdhjl);
                    }
                    myDHJLListAdapter.setList(list);

                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };
    /**
     * Parses the spent-points reply. It reads status, then data or msg. A status of 1 puts data
     * into jifen, and a JSON null is shown as "0". Any other status only logs msg. A reply that is
     * not valid JSON is caught and leaves jifen as it was.
     */
    Handler bhandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            jlSpringview.onFinishFreshAndLoad();//加载完毕后调用此方法结束加载
            switch (msg.what) {
                case 1:
                    Log.e("总消费积分json", msg.obj.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int status = jsonObject.getInt("status");
                        if (status == 1) {
                            String data = jsonObject.getString("data");
                            jifen.setText(data.equals("null") ? "0" : data);
                        } else {
                            Log.e("消费积分返回码", jsonObject.getString("msg"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, because bind looks up the annotated
        // views in the current content view.
        setContentView(R.layout.activity_mydhjl);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(MyDHJLActivity.this, tou);
        title.setText("兑换记录");
        back.setVisibility(View.VISIBLE);
        initdata();
    }

    private void initdata() {

        myDHJLListAdapter = new MyDHJLListAdapter(this);
        jlListview.setAdapter(myDHJLListAdapter);
        jlSpringview.setType(SpringView.Type.FOLLOW);
        jlSpringview.setListener(onFreshListener);
        jlSpringview.setHeader(new SimpleHeader(this));
        jlSpringview.setFooter(new SimpleFooter(this));
        // Runs after the adapter and refresh listener are set, because handler calls setList on
        // myDHJLListAdapter when the reply arrives.
        initAndReflsh();
        jlListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows are read from the adapter's list, which is the same list the handlers fill.
                // A record whose type is "3" opens nothing. Any other record opens DHXQActivity
                // with its id as a string. The local type hides the field of the same name.
                List<JiFenBean> list = myDHJLListAdapter.getList();
                JiFenBean jiFenBean = list.get(position);
                String type = jiFenBean.type;
                if (!type.equals("3")) {
                    Intent intent = new Intent(MyDHJLActivity.this, DHXQActivity.class);
                    intent.putExtra("id", jiFenBean.id + "");
                    startActivity(intent);
                }

            }
        });

    }

    @OnClick({R.id.back, R.id.shuaixuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.shuaixuan:
                // A new popup is built on every tap and dropped down under the header image tou.
                menuWindow = new PopupWindow_ShaiXuan(MyDHJLActivity.this, itemsOnClick);
                //显示窗口 
                menuWindow.showAsDropDown(tou);
                break;
        }
    }

    //筛选接口
    public void ShuaiXuan(int i) {
        // Codes other than 1 to 3 send only the token and leave type and limit unchanged. The
        // request carries token and type but no "p". Its reply goes to handler, so the list is
        // replaced rather than extended.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", loginUser.realmGet$token());
        switch (i) {
            case 1:
                limit = 1;
                type = 1;
                map.put("type", "1");
                //全部
                break;
            case 2:
                map.put("type", "2");
                //店内
                limit = 1;
                type = 2;
                break;
            case 3:
                map.put("type", "3");
                //平台币
                limit = 1;
                type = 3;
                break;
        }
        HttpCom.POST(handler, "https://app.gamecenter.example/app.php/PointShop/get_user_buy_record", map, false);

    }

    /**
     * Resets to page 1 and rereads the signed-in user into loginUser, which ShuaiXuan and
     * onLoadMord later use. It then sends two independent requests: the records for the current
     * type to handler, and the spent total to bhandler. The two replies touch different views, so
     * their order does not matter.
     */
    private void initAndReflsh() {
        limit = 1;
        loginUser = Utils.getLoginUser();
        Map<String, String> map = new HashMap<>();
        map.put("p", "" + limit);
        map.put("type", type + "");
        map.put("token", loginUser.realmGet$token());
        HttpCom.POST(handler, "https://app.gamecenter.example/app.php/PointShop/get_user_buy_record", map, false);
        Map<String, String> map1 = new HashMap<>();
        map1.put("token",loginUser.realmGet$token());
        HttpCom.POST(bhandler, "https://app.gamecenter.example/app.php/Point/get_user_spend_point", map1, false);
    }

    private void onLoadMord() {
        // limit is raised before the map is built, so right after a refresh this asks for p=2. It
        // uses the loginUser cached by the last refresh.
        limit++;
        Map<String, String> map = new HashMap<>();
        map.put("p", "" + limit);
        map.put("type", type + "");
        map.put("token", loginUser.realmGet$token());
        HttpCom.POST(mHandler, "https://app.gamecenter.example/app.php/PointShop/get_user_buy_record", map, false);
    }

}
