/*
 * Supplies four ranking pages to a pager. All of them are PaiHangFragment instances that differ
 * only in the "key" string put into their arguments. Each page's fragment is built on its first
 * request and kept in a field, so later calls for the same position return that same instance.
 */
package com.velteto.app.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.velteto.app.fragment.PaiHangFragment;
import com.velteto.app.fragment.StartServerJJFragment;
import com.velteto.app.fragment.StartServerYKFragment;

//榜单的适配器
public class PaiHangFragmentAdapter extends FragmentStatePagerAdapter {
	private PaiHangFragment newsFragment;// 新品
	private PaiHangFragment tuijianFragment;// 推荐
	private PaiHangFragment hotFragment;// 热搜
	private PaiHangFragment downFragment;// 下载
	private StartServerJJFragment startServerJJFragment;// 开服
	private StartServerYKFragment startServerYKFragment;// 开服

	public PaiHangFragmentAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		// Keys by position: page 0 gets "1", page 1 gets "3", page 2 gets "2" and page 3 gets "5".
		// The page order and the key values differ, so change them together.
		if (position == 0) {
			if (newsFragment == null) {
				newsFragment = new PaiHangFragment();
				Bundle bundle = new Bundle();
				bundle.putString("key", "1");
				newsFragment.setArguments(bundle);
			}
			fragment = newsFragment;
		} else if (position == 1) {
			if (tuijianFragment == null) {
				tuijianFragment = new PaiHangFragment();
				Bundle bundle = new Bundle();
				bundle.putString("key", "3");
				tuijianFragment.setArguments(bundle);
			}
			fragment = tuijianFragment;
		} else if (position == 2) {
			if (hotFragment == null) {
				hotFragment = new PaiHangFragment();
				Bundle bundle = new Bundle();
				bundle.putString("key", "2");
				hotFragment.setArguments(bundle);
			}
			fragment = hotFragment;
		} else if (position == 3) {
			if (downFragment == null) {
				downFragment = new PaiHangFragment();
				Bundle bundle = new Bundle();
				bundle.putString("key", "5");
				downFragment.setArguments(bundle);
			}
			fragment = downFragment;
		}
		// Any position outside 0 to 3 falls through every branch and yields null; getCount keeps
		// the pager within that range.
		return fragment;
	}

	@Override
	public int getCount() {
		// Must match the number of position branches in getItem.
		return 4;
	}

}
