/*
 * Gives a pager two payment pages, PayPtbFragment first and PayZheKouFragment second. Each is
 * built on its first request and kept in a field, so later requests reuse the same fragment.
 */
package com.velteto.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.velteto.app.fragment.PayPtbFragment;
import com.velteto.app.fragment.PayZheKouFragment;

// 支付的适配器
public class PayAdapter extends FragmentPagerAdapter {
	private PayPtbFragment payPtbFragment;// 平台币
	private PayZheKouFragment payZheKouFragment;//折扣币

	public PayAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		if (position == 0) {
			if (payPtbFragment == null) {
				payPtbFragment = new PayPtbFragment();

			}
			fragment = payPtbFragment;
		} else if (position == 1) {
			if (payZheKouFragment == null) {
				payZheKouFragment = new PayZheKouFragment();

			}
			fragment = payZheKouFragment;
		}

		// Positions other than 0 and 1 return null; a getCount of 2 keeps requests within range.
		return fragment;
	}

	@Override
	public int getCount() {
		return 2;
	}
}
