/*
 * Shows a search box above a four-tab pager, keeping the radio buttons and the pager pages in
 * step. onCreateView reuses one inflated root, finds the views in initUI, and defers setUI through
 * post, so the pager adapter and both listeners are installed only after the current pass has
 * finished.
 */
package com.velteto.app.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.activity.four.SearchActivity;
import com.velteto.app.adapter.HomeNewAdapter;

/**
 * 首页
 */
public class HomeNewFragment extends Fragment {
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_homenew, null);
		}
		// The root is reused across calls, so it is removed from its previous parent before being
		// returned again.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		tou1 = (ImageView) rootView.findViewById(R.id.tou1);
		Utils.initActionBarPosition(getActivity(), tou1);
		initUI(rootView);
		// 四个子页和主界面共用 Activity 的 FragmentManager：等主界面这一轮事务执行完再装，
		// 否则两层 ViewPager 会在同一个 FragmentManager 里递归执行事务
		rootView.post(new Runnable() {
			@Override
			public void run() {
				setUI();
			}
		});
		return rootView;
	}

	private RadioGroup rg;
	private RadioButton rb_sel;
	private RadioButton rb_h5;
	private RadioButton rb_new;
	private RadioButton rb_rec;
 
	private ViewPager home_vp;
	private TextView textView_Seach;// 搜索按钮
	private ImageView tou1; // 透明标题占位图

	private void initUI(View view) {
		rg = (RadioGroup) view.findViewById(R.id.rg);
		rb_sel = (RadioButton) view.findViewById(R.id.rb_sel);
		// H5游戏
		rb_h5 = (RadioButton) view.findViewById(R.id.rb_h5);
		rb_new = (RadioButton) view.findViewById(R.id.rb_new);
		rb_rec = (RadioButton) view.findViewById(R.id.rb_rec);
		home_vp = (ViewPager) view.findViewById(R.id.home_vp);
		// This runs before setUI attaches the radio group listener, so it only marks the first tab
		// and does not move the pager.
		rb_sel.setChecked(true);

		textView_Seach = (TextView) view.findViewById(R.id.search_text);
		textView_Seach.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), SearchActivity.class));
			}
		});
	}
 

	private void setUI() {
		// support-v4 r7 的 Fragment 没有 getChildFragmentManager，四页放在 Activity 的 FragmentManager 里
		home_vp.setAdapter(new HomeNewAdapter(getFragmentManager()));
		// With four pages, a limit of 3 keeps every other page alive, so switching tabs does not
		// recreate them.
		home_vp.setOffscreenPageLimit(3);

		home_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Page 0 maps to rb_sel, 1 to rb_h5, 2 to rb_rec and 3 to rb_new. onCheckedChanged
				// must keep the same mapping.
				switch (position) {
				case 0:
					rb_sel.setChecked(true);
					break;
				case 1:
					rb_h5.setChecked(true);
					break;
				case 2:
					rb_rec.setChecked(true);
					break;
				case 3:
					rb_new.setChecked(true);
					break;
				default:
					break;
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The two listeners call each other once. For example, swiping to page 2 checks
				// rb_rec, which calls setCurrentItem(2) on the page already shown.
				switch (checkedId) {
				case R.id.rb_sel:
					home_vp.setCurrentItem(0);
					break;
				case R.id.rb_h5:
					home_vp.setCurrentItem(1);

					break;
				case R.id.rb_rec:
					home_vp.setCurrentItem(2);

					break;
				case R.id.rb_new:
					home_vp.setCurrentItem(3);

					break;
				}
			}
		});
	}
}
