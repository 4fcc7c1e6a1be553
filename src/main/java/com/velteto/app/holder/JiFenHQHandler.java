/*
 * Renders one points-earned record. initView inflates the row and lets ButterKnife fill the
 * annotated fields. refreshView then writes the record's name, formatted time and points.
 */
package com.velteto.app.holder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velteto.app.R;
import com.velteto.app.base.BaseHolder;
import com.velteto.bean.JiFenBean;
import com.mc.developmentkit.utils.MCUtils;

import org.xutils.x;

public class JiFenHQHandler extends BaseHolder<JiFenBean> {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.jifen)
    TextView jifen;

    @Override
    protected void refreshView(JiFenBean data, int position, Activity act) {
        name.setText(data.name);
        time.setText(MCUtils.getData(data.time, "yyyy-MM-dd HH:mm"));
        // Earned points get a plus sign, so a jifen of 20 shows as "+20".
        jifen.setText("+" + data.jifen);

    }

    @Override
    protected View initView() {
        View inflate = LinearLayout.inflate(x.app(), R.layout.holder_jifen_huoqu, null);
        // Binding must happen here, before any refreshView, because refreshView reads these fields
        // directly.
        ButterKnife.bind(this, inflate);
        inflate.setTag(this);
        return inflate;
    }
}
