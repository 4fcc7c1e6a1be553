package com.velteto.app.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class BaseFragment extends Fragment {

    /**
     * support-v4 r7 的 Fragment 还不能嵌套：子页面交给宿主 Activity 的 FragmentManager
     */
    public FragmentManager getChildFragmentManager() {
        return getFragmentManager();
    }
}
