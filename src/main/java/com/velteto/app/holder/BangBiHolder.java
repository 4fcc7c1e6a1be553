/*
 * Holder for one list row showing a game name and a balance. initView inflates the row and caches
 * the two TextViews, and refreshView then fills them from a BangbiBean.
 */
package com.velteto.app.holder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velteto.app.R;
import com.velteto.app.base.BaseHolder;
import com.velteto.bean.BangbiBean;

import org.xutils.x;

/**
 * 绑定平台币：游戏名和余额
 */
public class BangBiHolder extends BaseHolder<BangbiBean> {

    private TextView name;
    private TextView yue;

    @Override
    protected void refreshView(BangbiBean data, int position, Activity activity) {
        name.setText(data.name);
        yue.setText(data.yue);
    }

    @Override
    protected View initView() {
        View inflate = LinearLayout.inflate(x.app(), R.layout.holder_bangbi, null);
        name = (TextView) inflate.findViewById(R.id.bangbi_name);
        yue = (TextView) inflate.findViewById(R.id.bangbi_yue);
        // Storing the holder on the view lets code that has only the row view get the holder back.
        inflate.setTag(this);
        return inflate;
    }
}
