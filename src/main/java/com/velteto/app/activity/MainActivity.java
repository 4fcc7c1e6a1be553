/*
 * Runs the main tabbed screen. Launched with the int extra "ver" equal to 1, it only shows a
 * non-cancelable VersionDialog. Otherwise it publishes itself in the static mActivity, wires a
 * ViewPager to a RadioGroup so swipes and tab taps keep each other in sync, registers a
 * connectivity receiver, and posts a request whose JSON reply can reveal an extra entry. The back
 * key needs two presses within two seconds to exit. The receiver is registered and unregistered
 * through mActivity, so it must be set before either call.
 */
package com.velteto.app.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.velteto.Tools.FileUtils;
import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.activity.four.FuliActivity;
import com.velteto.app.adapter.MainPagerAdapter;
import com.velteto.app.base.BaseFragmentActivity;
import com.velteto.app.db.RealmHelper;
import com.velteto.app.db.RealmListener;
import com.velteto.app.manager.DownloadManager;
import com.velteto.app.view.VersionDialog;
import com.velteto.bean.AppInfo;
import com.velteto.bean.SettingInfo;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.NetWorkBroadcast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.DbManager;

public class MainActivity extends BaseFragmentActivity {

    private ViewPager viewPager;
    private MainPagerAdapter viewPagerAdapter;
    private RadioGroup radioGroup;
    private RadioButton rb_home;
    private RadioButton rb_gifts;

    private LinearLayout rb_shop;
    private ImageView rb_fuli;
    private RadioButton rb_information;
    public RadioButton rb_mcenter;
    private DbManager db;

    /**
     * Static reference set only on the normal launch path; the receiver helpers and the fuli click
     * listener use it as their context.
     */
    public static MainActivity mActivity;
    public static Activity mainactivity;
    /**
     * Time of the last "press again" back press in milliseconds; starting at 0 makes the first
     * back press always take the toast branch.
     */
    private long exitTime;



    @Override
    public void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.main_guild);
        FileUtils.verifyStoragePermissions(MainActivity.this);
        // Defaults to 0 when the extra is absent, so an ordinary launch takes the else branch.
        int ver = getIntent().getIntExtra("ver", 0);
        Log.e("ver的值", ver + "");
        if (ver == 1) {
            // On this path mActivity is not assigned, init never runs and no receiver is
            // registered, so the tab views stay unbound.
            VersionDialog versionDialog = new VersionDialog(MainActivity.this, R.style.loading_dialog);
            versionDialog.setCancelable(false);
            versionDialog.show();
        } else {
            // Must be assigned before registerNetworkReceiver, which does nothing while mActivity
            // is null.
            mActivity = this;
            // Looks up the SettingInfo whose id is 1; the list form of the callback is not used.
            RealmHelper.getRealmModelEqualTo(SettingInfo.class, "id", 1, new RealmListener<SettingInfo>() {
                @Override
                public void onPostExecutor(SettingInfo callback) {
                    if (callback != null) {
                        if (callback.realmGet$wlti() == 2) {
                        }
                    }
                }

                @Override
                public void onPostExecutor(List<SettingInfo> callbacks) {
                }
            });


            init();
            // Runs after init so the screen is fully wired before connectivity broadcasts arrive.
            registerNetworkReceiver();
        }
    }


    private void init() {
        viewPager = (ViewPager) findViewById(R.id.vp_content);
        radioGroup = (RadioGroup) findViewById(R.id.rg_group);
        rb_home = (RadioButton) findViewById(R.id.rb_home);
        rb_gifts = (RadioButton) findViewById(R.id.rb_gifts);
        rb_shop = (LinearLayout) findViewById(R.id.rb_shop);
        rb_fuli = (ImageView) findViewById(R.id.rb_fuli);
        // The request is started here, but its reply only arrives later on fuliHandler, which
        // needs rb_shop and rb_fuli; both are already bound above.
        getFuliOpen();
        rb_information = (RadioButton) findViewById(R.id.rb_information);
        rb_mcenter = (RadioButton) findViewById(R.id.rb_mcenter);

        // Must follow the four RadioButton lookups, because it sets their icons.
        initTabIcons();
        viewPagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        // The tabs address pages 0 to 3, so a limit of 4 keeps every tab's page attached instead
        // of rebuilding it on each switch.
        viewPager.setOffscreenPageLimit(4);

        viewPager.setOnPageChangeListener(onPagerChangerListener);
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        // The listeners are attached first, so this initial check flows through setTabSelection
        // and shows page 0. Checking an already checked button fires no change, so the two
        // listeners do not loop.
        rb_home.setChecked(true);

    }


    private void initTabIcons() {
        // setCompoundDrawables draws each icon at its bounds, so every icon is given an explicit
        // 20 dp square converted to pixels.
        int dibSize = Utils.dipToPx(this, 20);
        Drawable home = getResources().getDrawable(R.drawable.tab_home_btn);
        home.setBounds(0, 0, dibSize, dibSize);
        rb_home.setCompoundDrawables(null, home, null, null);
        Drawable gift = getResources().getDrawable(R.drawable.tab_gift_btn);
        gift.setBounds(0, 0, dibSize, dibSize);
        rb_gifts.setCompoundDrawables(null, gift, null, null);
        Drawable information = getResources().getDrawable(R.drawable.tab_information_btn);
        information.setBounds(0, 0, dibSize, dibSize);
        rb_information.setCompoundDrawables(null, information, null, null);
        Drawable me = getResources().getDrawable(R.drawable.tab_me_btn);
        me.setBounds(0, 0, dibSize, dibSize);
        rb_mcenter.setCompoundDrawables(null, me, null, null);
    }


    /**
     * radiogroup 切换fragment
     *
     * @param checkId
     */
    private void setTabSelection(int checkId) {
        // Passing false jumps to the page without a smooth scroll. Ids outside the four tabs are
        // ignored.
        switch (checkId) {
            case R.id.rb_home:
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.rb_gifts:
                viewPager.setCurrentItem(1, false);

                break;
            case R.id.rb_information:
                viewPager.setCurrentItem(2, false);
                break;
            case R.id.rb_mcenter:
                viewPager.setCurrentItem(3, false);
                break;
            default:
                break;
        }
    }

    /**
     * viewpager 切换监听
     */
    ViewPager.OnPageChangeListener onPagerChangerListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Mirrors setTabSelection's id-to-page mapping, so a swipe updates the checked tab.
            switch (position) {
                case 0:
                    rb_home.setChecked(true);
                    break;
                case 1:
                    rb_gifts.setChecked(true);
                    break;
                case 2:
                    rb_information.setChecked(true);
                    break;
                case 3:
                    rb_mcenter.setChecked(true);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * radiogroup 选择监听
     */
    RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            setTabSelection(checkedId);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Example: a press at t=10000 shows the toast and stores 10000; a press at 11500 (diff
            // 1500) exits; a press at 12500 (diff 2500) would show the toast again. Downloads are
            // paused on the toast press, not on exit.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Utils.TS("再按一次退出程序！");
                List<AppInfo> downloadingApps = DownloadManager.getDownloadingAppList();
                if (downloadingApps != null) {
                    for (int i = 0; i < downloadingApps.size(); i++) {
                        AppInfo appInfo = downloadingApps.get(i);
                        DownloadManager.getInstance().pause(appInfo);
                    }
                }
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                // After finish, System.exit ends the whole process, not just this activity.
                System.exit(0);
            }
            // Returning true consumes the back key, so the default handling does not also finish
            // the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * A single static receiver instance is shared by every MainActivity, so register and
     * unregister act on the same object.
     */
    private static NetWorkBroadcast networkBroadcast = new NetWorkBroadcast();

    public static void registerNetworkReceiver() {
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (mActivity != null) {
            mActivity.registerReceiver(networkBroadcast, intentFilter);
        }
    }

    public static void unRegisterNetworkReceiver() {
        if (mActivity != null) {
            // Android throws IllegalArgumentException when unregistering a receiver that is not
            // registered; initView registers it on the normal path.
            mActivity.unregisterReceiver(networkBroadcast);
        }
    }
    @Override
    public void finish() {
        super.finish();
        // The close animation is applied on every finish, including the back-key exit.
        overridePendingTransition(R.anim.close_left_in,R.anim.close_left_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterNetworkReceiver();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled. A denial of its first permission shows a toast, and an
        // empty result array shows nothing.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showToast("没有权限无法下载游戏");
                }
                break;
            default:
        }
    }


    @SuppressLint("HandlerLeak")
    Handler fuliHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        // If the code is not 200 or fuli_switch is not 1, rb_shop keeps its layout
                        // visibility. A missing key or malformed JSON throws and is only logged.
                        if (jsonObject.getInt("code") == 200) {
                            final JSONObject jsonData = jsonObject.getJSONObject("data");
                            if (jsonData.getInt("fuli_switch") == 1) {
                                // Captured as finals so the click listener below can read them
                                // later.
                                final String fuliUrl = jsonData.getString("fuli_url");
                                final String title = jsonData.getString("fuli_title");
                                rb_shop.setVisibility(View.VISIBLE);
                                rb_fuli.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // An empty URL turns the click into a no-op instead of
                                        // opening an empty page.
                                        if (!TextUtils.isEmpty(fuliUrl)) {
                                            // Uses the static mActivity as the context, which this
                                            // path has already set.
                                            Intent intent = new Intent(MainActivity.mActivity, FuliActivity.class);
                                            intent.putExtra("url", fuliUrl);
                                            intent.putExtra("name", title);
                                            MainActivity.mActivity.startActivity(intent);
                                        }
                                    }
                                });
                            }
                        }
                    } catch (Exception e) {
                        Log.e("福利开关数据异常", e.toString());
                    }
                    break;
                default:
                    break;
            }
        }

    };

    private void getFuliOpen() {
        Map<String, String> map = new HashMap<String, String>();
        // Sends an empty parameter map; the response is delivered asynchronously to fuliHandler.
        HttpCom.POST(fuliHandler, "https://api.example/app.php/Game/get_fuli_open", map, false);
    }


}
