/*
 * Two-page adapter built on FragmentStatePagerAdapter: position 0 is JiFenHuoquFragment and
 * position 1 is JiFenShiYongFragment. Each is created once and cached.
 */
package com.velteto.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.velteto.app.fragment.my.JiFenHuoquFragment;
import com.velteto.app.fragment.my.JiFenShiYongFragment;

public class JiFenFragmentAdapter extends FragmentStatePagerAdapter {
    public JiFenFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    private JiFenHuoquFragment jiFenHuoquFragment;
    private JiFenShiYongFragment jiFenShiYongFragment;

    /**
     * The state adapter can remove a page's fragment once it leaves the kept range and ask getItem
     * again later. Here the cached instance is handed back then, rather than a new one.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (position == 0) {
            if (jiFenHuoquFragment == null) {
                jiFenHuoquFragment = new JiFenHuoquFragment();
            }
            fragment = jiFenHuoquFragment;
        } else if (position == 1) {
            if (jiFenShiYongFragment == null) {
                jiFenShiYongFragment = new JiFenShiYongFragment();
            }
            fragment = jiFenShiYongFragment;
        }
        return fragment;
    }

    @Override
    public int getCount() {

        // Equals the number of branches in getItem.
        return 2;
    }
}
