/*
 * Supplies the four top-level pages of a ViewPager: 0 is HomeNewFragment, 1 is Fragment_Server, 2
 * is InformationFragment and 3 is MyFragment. Each is created on first request and cached in a
 * field, so every later request for that position returns the same instance.
 */
package com.velteto.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.velteto.app.fragment.home.HomeNewFragment;
import com.velteto.app.fragment.information.InformationFragment;
import com.velteto.app.fragment.my.MyFragment;
import com.velteto.app.fragment.server.Fragment_Server;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private HomeNewFragment homeFragment;
    /**
     * Holds the InformationFragment shown at position 2.
     */
    private InformationFragment activitysFragment;
    private MyFragment myFragment;
    private Fragment_Server serverFragment;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);

    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (position == 0) {
            if (homeFragment == null) {
                homeFragment = new HomeNewFragment();
            }
            fragment = homeFragment;
            // Each branch returns at once, so the final return is reached only for positions
            // outside 0 to 3, and then yields null.
            return fragment;
        } else if (position == 1) {

            if (serverFragment == null) {
                serverFragment = new Fragment_Server();
            }
            fragment = serverFragment;

            return fragment;
        } else if (position == 2) {


            if (activitysFragment == null) {
                activitysFragment = new InformationFragment();
            }
            fragment = activitysFragment;
            return fragment;
        } else if (position == 3) {
            if (myFragment == null) {

                myFragment = new MyFragment();
            }
            fragment = myFragment;
            return fragment;
        }
        return fragment;

    }

    @Override
    public int getCount() {
        // Must equal the number of positions getItem handles; a larger value would show a page
        // whose fragment is null.
        return 4;
    }
}
