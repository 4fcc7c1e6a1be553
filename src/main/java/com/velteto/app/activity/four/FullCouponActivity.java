/*
 * Shows coupons in a ViewPager under three tab buttons and keeps the highlighted tab and the
 * visible page in step. Tapping a tab and swiping a page both end in setType, which restyles all
 * three tabs and then sets the pager's current item.
 */
package com.velteto.app.activity.four;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.adapter.FullCouponPagerAdapter;
import com.velteto.app.base.BaseFragmentActivity;

public class FullCouponActivity extends BaseFragmentActivity {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.tab_img_1)
    ImageView tabImg1;
    @BindView(R.id.tab_tv_1)
    TextView tabTv1;
    @BindView(R.id.btn_tab_1)
    LinearLayout btnTab1;
    @BindView(R.id.tab_img_2)
    ImageView tabImg2;
    @BindView(R.id.tab_tv_2)
    TextView tabTv2;
    @BindView(R.id.btn_tab_2)
    LinearLayout btnTab2;
    @BindView(R.id.tab_img_3)
    ImageView tabImg3;
    @BindView(R.id.tab_tv_3)
    TextView tabTv3;
    @BindView(R.id.btn_tab_3)
    LinearLayout btnTab3;
    @BindView(R.id.game_viewPager)
    ViewPager gameViewPager;

    @Override
    public void initView() {
        setContentView(R.layout.activity_full_coupon);
        ButterKnife.bind(this);

        Utils.initActionBarPosition(this, tou);
        back.setVisibility(View.VISIBLE);
        title.setText("代金券");

        // Page contents come from FullCouponPagerAdapter. Tab buttons map to pager positions 0 to
        // 2.
        gameViewPager.setAdapter(new FullCouponPagerAdapter(getSupportFragmentManager()));

        // Tab styles are not set in initView, so the first look comes from the layout until a tab
        // is tapped or a page is selected.
        gameViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // setType calls setCurrentItem for the page just selected. ViewPager returns early
                // when asked for its current page, so this does not loop back here.
                setType(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * btn_tab_1, btn_tab_2 and btn_tab_3 map to positions 0, 1 and 2.
     */
    @OnClick({R.id.back, R.id.btn_tab_1, R.id.btn_tab_2, R.id.btn_tab_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_tab_1:
                setType(0);
                break;
            case R.id.btn_tab_2:
                setType(1);
                break;
            case R.id.btn_tab_3:
                setType(2);
                break;
        }
    }

    /**
     * Each case sets all three tabs: the chosen one gets the selected text color and a visible
     * indicator, and the other two get the unselected color and INVISIBLE, which keeps their
     * layout space. A position outside 0 to 2 leaves the tab styles unchanged but is still passed
     * to the pager.
     */
    private void setType(int pos) {
        switch (pos) {
            case 0:
                tabTv1.setTextColor(Color.parseColor("#ff00cdcd"));
                tabImg1.setVisibility(View.VISIBLE);
                tabTv2.setTextColor(Color.parseColor("#505050"));
                tabImg2.setVisibility(View.INVISIBLE);
                tabTv3.setTextColor(Color.parseColor("#505050"));
                tabImg3.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tabTv1.setTextColor(Color.parseColor("#505050"));
                tabImg1.setVisibility(View.INVISIBLE);
                tabTv2.setTextColor(Color.parseColor("#ff00cdcd"));
                tabImg2.setVisibility(View.VISIBLE);
                tabTv3.setTextColor(Color.parseColor("#505050"));
                tabImg3.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tabTv1.setTextColor(Color.parseColor("#505050"));
                tabImg1.setVisibility(View.INVISIBLE);
                tabTv2.setTextColor(Color.parseColor("#505050"));
                tabImg2.setVisibility(View.INVISIBLE);
                tabTv3.setTextColor(Color.parseColor("#ff00cdcd"));
                tabImg3.setVisibility(View.VISIBLE);
                break;
        }
        gameViewPager.setCurrentItem(pos);
    }
}
