/*
 * Two-page adapter that creates each fragment on first request and caches it. Position 0 is
 * StartServerYKFragment and position 1 is StartServerJJFragment, the reverse of the order the
 * fields are declared in.
 */
package com.velteto.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.velteto.app.fragment.StartServerJJFragment;
import com.velteto.app.fragment.StartServerYKFragment;

public class KaiFuFragmentAdapter extends FragmentPagerAdapter {
    public KaiFuFragmentAdapter(FragmentManager fm) {
        super(fm);

    }

    private StartServerJJFragment startServerJJFragment;
    private StartServerYKFragment startServerYKFragment;

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Only the position value picks the fragment, not the order of the branches. Anything
        // other than 0 or 1 returns null.
        if (position == 1) {
            if (startServerJJFragment == null) {
                startServerJJFragment = new StartServerJJFragment();
            }
            fragment = startServerJJFragment;
        } else if (position == 0) {

            if (startServerYKFragment == null) {
                startServerYKFragment = new StartServerYKFragment();
            }
            fragment = startServerYKFragment;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Matches the two positions getItem handles.
        return 2;
    }
}
