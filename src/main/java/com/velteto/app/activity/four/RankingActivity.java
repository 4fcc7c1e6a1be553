/*
 * Shows a tabbed ranking screen, with a RadioGroup and a ViewPager kept in step. A page swipe
 * checks the radio button at the same index, and checking a button moves the pager to that
 * button's index. The intent's int "type" picks the first tab. The two listeners are installed
 * before that pick, so the initial check also moves the pager.
 */
package com.velteto.app.activity.four;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.adapter.PaiHangFragmentAdapter;
import com.velteto.app.base.BaseFragmentActivity;

/**
 * 排行榜：四个榜单页（PaiHangFragmentAdapter 的 key 依次为 1 精品、3 最新、2 最热、5 下载），
 * 旧首页传 int 型 type（1 精品，2 最热，3 最新）时打开对应的榜单
 */
public class RankingActivity extends BaseFragmentActivity {
    private RadioGroup rankGroup;
    private ViewPager rankViewpager;

    @Override
    public void initView() {
        setContentView(R.layout.activity_ranking);
        Utils.initActionBarPosition(this, findViewById(R.id.tou));
        ((TextView) findViewById(R.id.title)).setText("排行榜");
        View back = findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rankGroup = (RadioGroup) findViewById(R.id.rank_group);
        rankViewpager = (ViewPager) findViewById(R.id.rank_viewpager);
        // The adapter supplies the pages, and tab i of the radio group must match page i.
        rankViewpager.setAdapter(new PaiHangFragmentAdapter(getSupportFragmentManager()));
        // getChildAt(position) assumes the group's direct children are exactly the RadioButtons,
        // in page order.
        rankViewpager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) rankGroup.getChildAt(position)).setChecked(true);
            }
        });
        // The two listeners feed each other only once, because re-checking the checked button or
        // selecting the current page fires nothing.
        rankGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Turns the checked id back into a child index, for example the second button
                // gives index 1 and page 1.
                rankViewpager.setCurrentItem(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
        // Maps type to tab index: 2 goes to index 2, 3 goes to index 1, and 1, a missing extra or
        // any other value such as 5 goes to index 0.
        int type = getIntent().getIntExtra("type", 1);
        ((RadioButton) rankGroup.getChildAt(type == 2 ? 2 : type == 3 ? 1 : 0)).setChecked(true);
    }
}
