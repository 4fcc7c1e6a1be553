/*
 * Activity base that calls the subclass's initView right after super.onCreate, so each subclass
 * loads its layout there.
 */
package com.velteto.app.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public abstract class BaseFragmentActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * 子类在此加载布局
     */
    public abstract void initView();
}
