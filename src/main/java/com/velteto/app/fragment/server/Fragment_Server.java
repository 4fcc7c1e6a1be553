/*
 * Builds the server-list tab: two radio buttons and a swipeable ViewPager kept in step, with an
 * indicator image half the screen wide sliding under the active button. onCreateView finds the
 * views and wires both listeners. The adapter is attached later from onActivityCreated, through a
 * task posted to the pager's queue. Checking a radio button moves the pager, and selecting a page
 * re-checks the matching button, so either input keeps both in step.
 */
package com.velteto.app.fragment.server;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.adapter.KaiFuFragmentAdapter;

/**
 * 开服表标签页：和 StartServerActivity 一样，两个单选按钮切换 KaiFuFragmentAdapter 的两页
 */
public class Fragment_Server extends Fragment {
    private ViewPager kfViewpager;
    private RadioButton btnHq;
    private RadioButton btnSy;
    private ImageView line;
    private int screenWidth;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_server, null);
        Utils.initActionBarPosition(getActivity(), view.findViewById(R.id.tou));
        ((TextView) view.findViewById(R.id.title)).setText("开服表");
        kfViewpager = (ViewPager) view.findViewById(R.id.server_viewpager);
        btnHq = (RadioButton) view.findViewById(R.id.btn_hq);
        btnSy = (RadioButton) view.findViewById(R.id.btn_sy);
        line = (ImageView) view.findViewById(R.id.line);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The cast assumes line sits inside a LinearLayout. Its width is half the screen because
        // there are two tabs, for example 540 px on a 1080 px screen.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line.getLayoutParams();
        lp.width = screenWidth / 2;
        line.setLayoutParams(lp);
        ((RadioGroup) view.findViewById(R.id.btn_group)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than btn_hq selects page 1.
                kfViewpager.setCurrentItem(checkedId == R.id.btn_hq ? 0 : 1);
            }
        });
        kfViewpager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line.getLayoutParams();
                // The indicator follows the swipe fraction. Position 0 with positionOffset 0.5 on
                // a 1080 px screen gives (0 + 0.5) * 1080 / 2 = 270 px, halfway to the second tab.
                lp.leftMargin = (int) ((position + positionOffset) * screenWidth / 2);
                line.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                (position == 0 ? btnHq : btnSy).setChecked(true);
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // support-v4 r7 的 Fragment 没有 getChildFragmentManager，两页放在 Activity 的 FragmentManager 里；
        // 等主界面这一轮事务执行完再装，免得两层 ViewPager 递归执行事务
        kfViewpager.post(new Runnable() {
            @Override
            public void run() {
                kfViewpager.setAdapter(new KaiFuFragmentAdapter(getFragmentManager()));
            }
        });
    }
}
