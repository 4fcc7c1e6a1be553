/*
 * Supplies four pages to a ViewPager, creating each page's fragment the first time its position is
 * requested and keeping it in a field. Positions 0 to 3 map to Fragment_Selection,
 * Fragment_H5game, Fragment_Btgame and Fragment_Newgame, and getCount fixes the page count at 4 to
 * match.
 */
package com.velteto.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.velteto.app.fragment.newhome.Fragment_Btgame;
import com.velteto.app.fragment.newhome.Fragment_H5game;
import com.velteto.app.fragment.newhome.Fragment_Newgame;
import com.velteto.app.fragment.newhome.Fragment_Selection;

public class HomeNewAdapter extends FragmentPagerAdapter {
    public HomeNewAdapter(FragmentManager fm) {
        super(fm);
    }

    private Fragment_Selection fragment_selection;
    private Fragment_H5game fragment_h5game;
    private Fragment_Btgame fragment_btgame;
    private Fragment_Newgame fragment_newgame;

    /**
     * Because each fragment is cached in a field, repeated calls for one position return the same
     * instance. Any position outside 0 to 3 falls through every branch and returns null.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (position == 0) {
            if (fragment_selection == null) {
                fragment_selection = new Fragment_Selection();
            }
            fragment = fragment_selection;
        } else if (position == 1) {
            if (fragment_h5game == null) {
                fragment_h5game = new Fragment_H5game();
            }
            fragment = fragment_h5game;
        } else if (position == 2) {
            if (fragment_btgame == null) {
                fragment_btgame = new Fragment_Btgame();
            }
            fragment = fragment_btgame;
        } else if (position == 3) {
            if (fragment_newgame == null) {
                fragment_newgame = new Fragment_Newgame();
            }
            fragment = fragment_newgame;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must stay in step with the branches in getItem; raising it without adding a branch would
        // make getItem return null for the new page.
        return 4;
    }
}
