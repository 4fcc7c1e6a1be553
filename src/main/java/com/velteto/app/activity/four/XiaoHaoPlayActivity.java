/*
 * Lists the small accounts the signed-in user has for one game and lets the user add more; the
 * game id comes from the launching intent's "id" extra. initView requests the list with that id
 * and the token. The add button opens AddAccountDialog, whose callback validates the name, shows a
 * waiting dialog and posts the add request. mHandler dismisses that dialog and, on success,
 * replaces the adapter's data with the list parsed from the add response. With no signed-in user,
 * no layout is set and only a toast is shown.
 */
package com.velteto.app.activity.four;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.velteto.app.adapter.SmallAccountAdapter;
import com.velteto.app.base.BaseFragmentActivity;
import com.velteto.app.callback.AddAccountCallback;
import com.velteto.app.dialog.AboutAddAccountDialog;
import com.velteto.app.dialog.AddAccountDialog;
import com.velteto.app.dialog.MCTipDialog;
import com.velteto.bean.UserInfo;
import com.mc.developmentkit.utils.ToastUtil;
import com.weldatra.paysdk.entity.SmallAccountEntity;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class XiaoHaoPlayActivity extends BaseFragmentActivity {
    @BindView(R.id.btn_mch_back)
    RelativeLayout btnBack;
    @BindView(R.id.list_account)
    ListView smaleAccountListView;
    @BindView(R.id.btn_mch_about)
    ImageView btnAbout;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_mch_add)
    TextView btnAddAccount;
    private List<SmallAccountEntity> smallAccountList;
    private SmallAccountAdapter adapter;
    private AddAccountDialog.addAccountBuilder dialogBuilder;
    private String id;
    /**
     * Read once, when the activity object is constructed, before initView checks it for null.
     */
    UserInfo loginUser= Utils.getLoginUser();
    @Override
    public void initView() {
        if (loginUser!=null){
            setContentView(R.layout.activity_xiaohao);
            ButterKnife.bind(this);
            tvHint.setText("可创建10个小号，创建后不可删除或修改");
            btnAddAccount.setVisibility(View.VISIBLE);
            adapter=new SmallAccountAdapter(this);
            // smallAccountList is still null at this point; the adapter receives real data only
            // when handler gets the server list.
            adapter.setListData(smallAccountList);
            smaleAccountListView.setAdapter(adapter);
            btnAddAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogBuilder = new AddAccountDialog.addAccountBuilder().setSureClick(clickcallback);
                    dialogBuilder.show(XiaoHaoPlayActivity.this,getFragmentManager());
                }
            });
            btnAbout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new AboutAddAccountDialog.aboutBuilder().show(XiaoHaoPlayActivity.this,getFragmentManager());
                }
            });
            // Kept in the field because the add callback sends it as gid.
            id=getIntent().getStringExtra("id");
            HashMap<String,String> map=new HashMap<>();
            map.put("game_id",id);
            map.put("token", loginUser.realmGet$token());
            HttpCom.POST(handler, "https://app.gameportal.example/app.php/h5/small_list", map, false);
        }else {
            ToastUtil.showToast("小号数据异常,请稍候再试");
        }

    }

    /**
     * On what 1 the list is replaced and the game id is passed to the adapter again along with it.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    smallAccountList=HttpUtils.DNSSmallAccount(msg.obj.toString());
                    adapter.setListData(smallAccountList);
                    id=getIntent().getStringExtra("id");
                    adapter.setId(id);
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

    @OnClick(R.id.btn_mch_back)
    public void onClick(View view) {
        onBackPressed();
    }
    AddAccountCallback clickcallback=new AddAccountCallback() {
        @Override
        public void addAccount(String account) {
            // Checks run in order: empty first, then the pattern of 6 to 15 letters, digits or
            // underscores. For example, "abc" fails the length check and "player_01" passes. On
            // either failure the input dialog stays open.
            if (TextUtils.isEmpty(account)) {
                ToastUtil.showToast("请输入小号帐号");
            } else if (!Pattern.compile("^[a-zA-Z0-9_]{6,15}$").matcher(account).matches()) {
                ToastUtil.showToast("格式有误，请输入6-15位字母或数字");
            } else {
                // The input dialog closes only after validation passes. The waiting dialog then
                // stays up until mHandler dismisses it.
                dialogBuilder.closeDialog(getFragmentManager());
                mcTipDialog = new MCTipDialog.Builder().setMessage("请稍等...").show(XiaoHaoPlayActivity.this,getFragmentManager());

                getIntent().getStringExtra("id");

                HashMap<String, String> map = new HashMap<>();
                map.put("gid", id);
                map.put("small_account", account);
                map.put("token", loginUser.realmGet$token());
                HttpCom.POST(mHandler, "https://app.gameportal.example/app.php/user/add_small", map, false);
            }
        }
    };

    private MCTipDialog mcTipDialog;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Dismissed before any branch, so the waiting dialog closes on network failure, error
            // status and success alike.
            if (mcTipDialog!=null){
                mcTipDialog.dismiss();
            }
            if (msg.what == 2) {
                ToastUtil.showToast("网络异常");
                return;
            }
            JSONObject jsonObject;
            int status;
            String messString;
            try {
                jsonObject = new JSONObject(msg.obj.toString());
                status = jsonObject.getInt("status");
                messString = jsonObject.getString("msg");
                // On status 1 the same response is parsed as a full list, which replaces the shown
                // data rather than appending to it. Any other status shows the server's message.
                if (status == 1) {
                    smallAccountList=HttpUtils.DNSAddSmall(msg.obj.toString());
                    adapter.setListData(smallAccountList);
                    adapter.setId(id);
                    ToastUtil.showToast("小号添加成功");
                } else {
                    ToastUtil.showToast(messString);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };







}
