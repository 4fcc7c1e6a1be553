/*
 * Shows one comment row with avatar, author name, text and a formatted time; ButterKnife binds the
 * views when the row is inflated.
 */
package com.velteto.app.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velteto.app.R;
import com.velteto.app.base.BaseHolder;
import com.velteto.bean.PinglunBean;
import com.mc.developmentkit.utils.MCUtils;

import org.xutils.x;

public class PinglunHolder extends BaseHolder<PinglunBean> {

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.context)
    TextView context;
    @BindView(R.id.time)
    TextView time;


    @Override
    protected void refreshView(PinglunBean data, int position, Activity activity) {
        // A null or empty icon clears the image, so a recycled row does not keep the previous
        // comment's avatar.
        if (data.icon == null || data.icon.equals("")) {
            icon.setImageDrawable(null);
        } else {
            MCUtils.fillImage(icon, data.icon);
        }
        name.setText(data.name);
        context.setText(data.conte);
        // MCUtils.getData formats data.time with this pattern: year-month-day, then hours and
        // minutes, with no seconds.
        time.setText(MCUtils.getData(data.time, "yyyy-MM-dd HH:mm"));
    }

    @Override
    protected View initView() {
        View v = LinearLayout.inflate(x.app(), R.layout.holder_pinglun, null);
        ButterKnife.bind(this, v);
        // The tag lets code holding the row view get this holder back.
        v.setTag(this);
        return v;
    }
}
