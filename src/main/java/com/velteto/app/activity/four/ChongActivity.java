/*
 * Account top-up screen with two payment pages, whose tabs are kept in sync with a ViewPager of
 * PayAdapter pages. A half-screen-wide indicator bar slides under the tabs as the pager scrolls.
 * Checking a radio button jumps the pager and recolors the tabs. Selecting a page checks the
 * matching radio button, which fires the same recoloring. init must run before setUI, because
 * setUI uses the views and colors init looks up.
 */
package com.velteto.app.activity.four;

import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.adapter.PayAdapter;
import com.velteto.app.base.BaseFragmentActivity;
import com.velteto.app.manager.TitleManger;

import org.xutils.x;

public class ChongActivity extends BaseFragmentActivity {

    private ViewPager vp;
    private RadioGroup group;
    private RadioButton ptb;
    private RadioButton zhekou;
    private ImageView xian;
    private int screenWidth;
    private int huang;
    private int hei;

    @Override
    public void initView() {
        setContentView(R.layout.activity_chong);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ImageView tou = (ImageView) findViewById(R.id.tou1);
        Utils.initActionBarPosition(this, tou);
        TitleManger insetance = TitleManger.getInsetance();
        insetance.setContext(this);
        insetance.setBack();
        insetance.setTitle("账户充值");
        init();
        setUI();
    }

    private void init() {
        vp = (ViewPager) findViewById(R.id.vp);
        group = (RadioGroup) findViewById(R.id.group);
        ptb = (RadioButton) findViewById(R.id.ptb);
        zhekou = (RadioButton) findViewById(R.id.zhekou);
        xian = (ImageView) findViewById(R.id.xian);
        // The two colors are read once: huang marks the selected tab and hei the other.
        huang = x.app().getResources().getColor(R.color.juhuang);
        hei = x.app().getResources().getColor(R.color.zi_hei);
        ptb.setTextColor(huang);
        zhekou.setTextColor(hei);
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) xian
                .getLayoutParams();
        // One tab's width; for example, on a 1080 px screen the bar is 540 px.
        lp.width = screenWidth / 2;
        xian.setLayoutParams(lp);
    }

    private void setUI() {
        vp.setAdapter(new PayAdapter(getSupportFragmentManager()));
        // ViewPager raises any limit below 1 to 1, so the neighbouring page is still kept.
        vp.setOffscreenPageLimit(0);
        vp.setOnPageChangeListener(new zhifu());
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ptb:
                        // Passing false jumps straight to the page without a smooth scroll.
                        vp.setCurrentItem(0, false);
                        ptb.setTextColor(huang);
                        zhekou.setTextColor(hei);
                        break;
                    case R.id.zhekou:
                        vp.setCurrentItem(1, false);
                        ptb.setTextColor(hei);
                        zhekou.setTextColor(huang);
                        break;
                }
            }
        });
    }

    class zhifu implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) xian
                    .getLayoutParams();
            // Tracks the drag continuously; for example, position 0 with offset 0.5 on a 1080 px
            // screen gives a 270 px margin, halfway between tabs.
            lp.leftMargin = (int) ((position + positionOffset) * screenWidth / 2f);
            xian.setLayoutParams(lp);
        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    // Checking the button fires the group listener, which sets the current page
                    // (already showing) and updates the tab colors.
                    ptb.setChecked(true);
                    break;
                case 1:
                    zhekou.setChecked(true);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

}
