/*
 * Hosts a two-page ViewPager of KaiFuFragmentAdapter fragments, with a two-button RadioGroup and
 * an underline image that acts as a tab indicator. Checking a button moves the pager, and
 * selecting a page checks the matching button, so the two stay in step in both directions. The
 * underline is sized to half the screen width and follows the scroll offset continuously.
 */
package com.velteto.app.activity.four;

import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.adapter.KaiFuFragmentAdapter;
import com.velteto.app.base.BaseFragmentActivity;

public class StartServerActivity extends BaseFragmentActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.btn_hq)
    RadioButton btnJJ;
    @BindView(R.id.btn_sy)
    RadioButton btnYK;
    @BindView(R.id.btn_group)
    RadioGroup btnGroup;
    @BindView(R.id.kf_viewpager)
    ViewPager kfViewpager;
    @BindView(R.id.line)
    ImageView line;
    /**
     * Display width in pixels, captured once in initdata. The scroll callback reuses it to place
     * the underline.
     */
    private int screenWidth;
    @Override
    public void initView() {
        setContentView(R.layout.activity_startserver);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this,tou);
        title.setText("开服表");
        back.setVisibility(View.VISIBLE);
        initdata();
    }

    private void initdata() {

        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line.getLayoutParams();
        // Half the width, because there are exactly two pages and the underline spans one tab.
        lp.width = screenWidth / 2;
        line.setLayoutParams(lp);
        KaiFuFragmentAdapter  kaiFuFragmentAdapter=new KaiFuFragmentAdapter(getSupportFragmentManager());
        kfViewpager.setAdapter(kaiFuFragmentAdapter);
        btnGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // setCurrentItem leads to onPageSelected, which checks the button that is already
                // checked. setChecked does nothing when the state is unchanged, so the two
                // listeners do not loop.
                switch (i) {
                    case R.id.btn_hq:
                        kfViewpager.setCurrentItem(0);
                        break;
                    case R.id.btn_sy:
                        kfViewpager.setCurrentItem(1);
                        break;
                }
            }
        });


        //ViewPager滑动监听
        kfViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line.getLayoutParams();
                // Example: with a 720px screen, scrolling halfway from page 0 to page 1 gives (0 +
                // 0.5) * 720 / 2 = 180px of left margin. At rest on page 1 the margin is 360px,
                // directly under the second button.
                lp.leftMargin = (int) ((position + positionOffset) * screenWidth / 2);
                line.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 are handled, matching the two pages and two buttons.
                switch (position) {
                    case 0:
                        btnJJ.setChecked(true);
                        break;
                    case 1:
                        btnYK.setChecked(true);
                        break;
                }
            }
        });
    }


    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

}
