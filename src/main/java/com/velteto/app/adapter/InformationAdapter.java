/*
 * Supplies three ViewPager pages: 0 is Fragment_Information, 1 is Fragment_Notice and 2 is
 * Fragment_Act. Each fragment is created on first request and cached in its field, so later
 * requests for that position get the same instance.
 */
package com.velteto.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.velteto.app.fragment.information.Fragment_Act;
import com.velteto.app.fragment.information.Fragment_Information;
import com.velteto.app.fragment.information.Fragment_Notice;

public class InformationAdapter extends FragmentPagerAdapter {

    private Fragment_Information fragment_information;
    private Fragment_Notice fragment_notice;
    private Fragment_Act fragment_act;

    public InformationAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Stays null for any position other than 0, 1 or 2, and is returned as null in that case.
        Fragment fragment = null;
        if (position == 0) {
            if (fragment_information == null) {
                fragment_information = new Fragment_Information();
            }
            fragment = fragment_information;

        } else if (position == 1) {

            if (fragment_notice == null) {
                fragment_notice = new Fragment_Notice();
            }
            fragment = fragment_notice;
        } else if (position == 2) {
            if (fragment_act == null) {
                fragment_act = new Fragment_Act();
            }
            fragment = fragment_act;

        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Matches the three branches in getItem; changing one without the other leaves a page
        // without a fragment.
        return 3;
    }
}
