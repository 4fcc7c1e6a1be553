/*
 * Shows one game's details, identified by the "id" extra, with a header and four tabbed pages
 * below it. initView binds the views, sizes the tab indicator and sets up the pager through
 * initdata, then posts a detail request whose reply fills the header through handler. The
 * RadioGroup and the ViewPager drive each other: checking a tab moves the pager, selecting a page
 * checks the matching tab, and scrolling slides the indicator line. While the screen is resumed it
 * is registered with DownloadManager as an observer, so the download badge follows the count.
 * setGiftCount and setCommentCount are public so that other code can put counts on the gift and
 * comment tabs.
 */
package com.velteto.app.activity.four;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.adapter.GameDetFragmentAdapter;
import com.velteto.app.base.BaseFragmentActivity;
import com.velteto.app.manager.DownloadManager;
import com.velteto.app.manager.DownloadnumObserver;
import com.velteto.app.view.CustomProgressDialog;
import com.velteto.app.view.TipsRadioButton;
import com.velteto.bean.AppInfo;
import com.velteto.bean.UserInfo;
import com.mc.developmentkit.utils.MCUtils;
import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.FilletImageView;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

/**
 * 游戏详情页面
 */
public class GameDetActivity extends BaseFragmentActivity implements DownloadnumObserver {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.down_manger)
    ImageView downManger;
    @BindView(R.id.home_game_icon)
    FilletImageView homeGameIcon;// 游戏图标
    @BindView(R.id.home_game_name)
    TextView homeGameName;//名字
    @BindView(R.id.home_game_ratingBar)
    RatingBar homeGameRatingBar;
    @BindView(R.id.game_size)
    TextView gameSize;
    @BindView(R.id.game_type_name)
    TextView game_type_name;
    @BindView(R.id.jianjie)
    TextView jianjie;
    @BindView(R.id.zhishu)
    RelativeLayout zhishu;///折扣/返利
    @BindView(R.id.zhekou)
    TextView zhekou;
    @BindView(R.id.btn_jianjie)
    AppCompatRadioButton btnJianjie;// 介绍
    @BindView(R.id.btn_gift)
    TipsRadioButton btnGift;//礼包
    @BindView(R.id.btn_startfu)
    AppCompatRadioButton btnStartfu;//开服/更新
    @BindView(R.id.btn_pinglun)
    TipsRadioButton btnPinglun;//游戏评论
    @BindView(R.id.btn_group)
    RadioGroup btnGroup;
    @BindView(R.id.line)
    ImageView line;
    @BindView(R.id.kf_viewpager)
    ViewPager kfViewpager;
    @BindView(R.id.downloading_count)
    TextView downloadingCount;
    @BindView(R.id.fanli)
    TextView fanli;
    @BindView(R.id.rl_det_action_bar)
    RelativeLayout mRlDetActionBar;
    /**
     * Game id from the intent; it is passed to the pager adapter and sent as "game_id".
     */
    private String id;
    /**
     * Display width in pixels, measured once in initdata and used to size and place the indicator
     * line.
     */
    private int screenWidth;
    private AppInfo appInfo;
    private Dialog dialog;
    /**
     * Optional "type" extra. When it equals "折扣" the header shows the discount; otherwise it shows
     * the rebate.
     */
    private String type;

    @Override
    public void initView() {
        setContentView(R.layout.activity_gamedet);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");///游戏id
        type = getIntent().getStringExtra("type");///类型
        Utils.initActionBarPosition(this,tou);
        title.setText("");
        // A limit of three off-screen pages on each side keeps all four tab pages alive, so
        // switching tabs does not rebuild them.
        kfViewpager.setOffscreenPageLimit(3);
        // Must follow ButterKnife.bind, because initdata reads line, btnGroup and kfViewpager.
        initdata();
        HashMap<String, String> map = new HashMap<>();
        map.put("game_id",id);
        UserInfo loginUser = Utils.getLoginUser();
        // The token is added only for a logged-in user; a guest request carries just the game id.
        if (loginUser != null) {
            map.put("token",loginUser.realmGet$token());
        }
        dialog = CustomProgressDialog.createLoadingDialog(this);
        dialog.setCancelable(true);
        dialog.getWindow().setDimAmount(0);
        dialog.show();
        Log.e("游戏ID","调用请求1");
        HttpCom.POST(handler,"https://app.portal.example/app.php/Game/get_game_detail",map,false);


    }

    /**
     * Sets the indicator line to a quarter of the screen width, which is one tab's width. It then
     * attaches the pager adapter for this game id and links tab checks and page changes in both
     * directions.
     */
    private void initdata() {

        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line.getLayoutParams();
        // For example, a 1080-pixel-wide screen gives a 270-pixel line.
        lp.width = screenWidth / 4;
        line.setLayoutParams(lp);
        if (id != null) {
            GameDetFragmentAdapter adapter = new GameDetFragmentAdapter(getSupportFragmentManager(), id);
            kfViewpager.setAdapter(adapter);
        } else {
            GameDetFragmentAdapter adapter = new GameDetFragmentAdapter(getSupportFragmentManager(), id);
            kfViewpager.setAdapter(adapter);
        }


        btnGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Each tab maps to a fixed page index: intro 0, gift 1, open-server 2, comment 3.
                // onPageSelected uses the same mapping in reverse, so a change to one table needs
                // the same change in the other.
                switch (id) {
                    case R.id.btn_jianjie: // 简介
                        kfViewpager.setCurrentItem(0);
                        break;
                    case R.id.btn_gift:  // 礼包
                        kfViewpager.setCurrentItem(1);
                        break;
                    case R.id.btn_pinglun: // 评论
                        kfViewpager.setCurrentItem(3);
                        break;
                    case R.id.btn_startfu: // 开服
                        kfViewpager.setCurrentItem(2);

                        break;

                }
            }
        });
        kfViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // For example, at position 1 with offset 0.5 on a 1080-pixel screen, the margin is
                // 1.5 * 1080 / 4 = 405 pixels.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line.getLayoutParams();
                //指示线随页面滑动移动，每页占屏幕宽度的四分之一
                lp.leftMargin = (int) (((position + positionOffset) * screenWidth) / 4.0f);
                line.setLayoutParams(lp);


            }

            @Override
            public void onPageSelected(int position) {

                // Checking a radio button here fires the group listener, which calls
                // setCurrentItem with the page already shown.
                switch (position) {
                    case 0:
                        btnJianjie.setChecked(true);
                        break;
                    case 1:
                        btnGift.setChecked(true);
                        break;
                    case 2:
                        btnStartfu.setChecked(true);
                        break;
                    case 3:
                        btnPinglun.setChecked(true);
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Handles the detail reply. msg.what 1 carries the body in msg.obj, which is parsed into
     * appInfo and shown in the header and title; msg.what 2 only shows a network-error toast.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    appInfo = HttpUtils.DNSGameDel(msg.obj.toString());
                    if (appInfo != null) {
                        MCUtils.fillImage(homeGameIcon,appInfo.realmGet$iconurl());
                        // The name goes through Utils.getJieQu and is then used both as the header
                        // name and as the page title.
                        String jieQu = Utils.getJieQu(appInfo.realmGet$name());
                        homeGameName.setText(jieQu);
                        // A null or "0" size is shown as an H5 game label instead of a size.
                        if (appInfo.realmGet$size() != null && !appInfo.realmGet$size().equals("0")){
                            gameSize.setText(appInfo.realmGet$size());
                        }else {
                            gameSize.setText("H5游戏");
                        }
                        homeGameRatingBar.setRating(appInfo.realmGet$rating());
                        jianjie.setText(appInfo.realmGet$features());
                        game_type_name.setText(appInfo.realmGet$type());
                        title.setText(jieQu);
                        // With type "折扣" and a discount of 8.5, the header reads "8.5" followed by
                        // "折". Any other type, or no type, shows the rebate instead.
                        if (type != null && type.equals("折扣")) {
                            zhekou.setText(appInfo.realmGet$discount() + "");
                            fanli.setText("折");
                        } else {
                            zhekou.setText("返利");
                            String fanliStr = appInfo.realmGet$fanli();
                            // The rebate keeps only the text before ".00", so "5.00" becomes "5%".
                            // A value without ".00", such as "5.50", shows "0%".
                            int indexof = fanliStr.indexOf(".00");
                            if (indexof == -1) {
                                fanli.setText("0%");
                            } else {
                                fanli.setText(fanliStr.substring(0, indexof) + "%");
                            }
                        }
                    }

                    // The dialog is hidden whether or not parsing returned data; onDestroy
                    // dismisses it later.
                    dialog.hide();
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
                default:
                    break;

            }
        }

    };

    @OnClick({R.id.back, R.id.down_manger})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.down_manger:
                startActivity(new Intent(this, DownloadActivity.class));
                break;
        }
    }

    /**
     * Called by DownloadManager while this activity is registered. Zero hides the badge; any other
     * count is shown as text.
     */
    @Override
    public void onDownloadnumChanged(int num) {
        if (num == 0) {
            downloadingCount.setVisibility(View.GONE);
        } else {
            downloadingCount.setVisibility(View.VISIBLE);
            downloadingCount.setText(num + "");
        }
    }


    /**
     * Puts a count badge on the gift tab through TipsRadioButton; setCommentCount does the same
     * for the comment tab.
     */
    public void setGiftCount(int count) {
        btnGift.setTipsCount(count);
    }
    public void setCommentCount(int count) {
        btnPinglun.setTipsCount(count);
    }

    /**
     * Registers on every resume and unregisters in onPause, so count updates arrive only while the
     * screen is in the foreground; getNum is then called to ask for the current count.
     */
    @Override
    protected void onResume() {
        super.onResume();
        DownloadManager.getInstance().addnumObserver(this);
        DownloadManager.getInstance().getNum();
    }

    @Override
    protected void onPause() {
        super.onPause();
        DownloadManager.getInstance().deletenumObserver(this);
    }

    @Override
    public void onDestroy() {
        // Dismisses the loading dialog, which the reply only hides, so the dialog is released with
        // the activity.
        super.onDestroy();
        if (dialog != null){
            dialog.dismiss();
        }
    }
}
