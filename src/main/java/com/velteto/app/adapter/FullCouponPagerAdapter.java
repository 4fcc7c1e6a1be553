/*
 * Gives a pager three fragment pages by position: 0 is FullCouponUseFragment, 1
 * FullCouponReceiveFragment and 2 FullCouponIncalidFragment. Each fragment is built on its first
 * request and cached in a field, so later calls for that position return the same instance.
 */
package com.velteto.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.velteto.app.fragment.my.FullCouponIncalidFragment;
import com.velteto.app.fragment.my.FullCouponReceiveFragment;
import com.velteto.app.fragment.my.FullCouponUseFragment;

public class FullCouponPagerAdapter extends FragmentPagerAdapter {

    /**
     * Lazily created page fragments, one per position; null until getItem first asks for that
     * page.
     */
    private FullCouponUseFragment canUseFragment;
    private FullCouponReceiveFragment canReceiveFragment;
    private FullCouponIncalidFragment expiredFragment;

    public FullCouponPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        // A position outside 0 to 2 matches no case, so the method returns null.
        switch (position) {
            case 0:
                if (canUseFragment == null) {
                    canUseFragment = new FullCouponUseFragment();
                }
                fragment = canUseFragment;
                break;
            case 1:
                if (canReceiveFragment == null) {
                    canReceiveFragment = new FullCouponReceiveFragment();
                }
                fragment = canReceiveFragment;
                break;
            case 2:
                if (expiredFragment == null) {
                    expiredFragment = new FullCouponIncalidFragment();
                }
                fragment = expiredFragment;
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // Must equal the number of cases in getItem; the pager only asks for positions below this
        // count.
        return 3;
    }
}
