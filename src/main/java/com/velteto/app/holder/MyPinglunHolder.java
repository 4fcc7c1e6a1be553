/*
 * Shows one of the user's comments. initView inflates the row and binds the icon, name, content
 * and time views through ButterKnife. refreshView fills those views from a PinglunBean, with the
 * time formatted as year-month-day hour:minute.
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

public class MyPinglunHolder extends BaseHolder<PinglunBean> {


    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.conte)
    TextView conte;
    @BindView(R.id.time)
    TextView time;

    @Override
    protected void refreshView(PinglunBean data, int position, Activity act) {
        // Both null and empty icon strings count as no icon.
        if (data.icon != null && !data.icon.equals("")) {
            MCUtils.fillImage(icon, data.icon);
        } else {
            // Clearing the image keeps a reused row from showing the previous comment's icon.
            icon.setImageDrawable(null);
        }
        name.setText(data.name);
        conte.setText(data.conte);
        time.setText(MCUtils.getData(data.time, "yyyy-MM-dd HH:mm"));
    }

    @Override
    protected View initView() {
        View inflate = LinearLayout.inflate(x.app(), R.layout.holder_mypinglun, null);
        ButterKnife.bind(this, inflate);
        inflate.setTag(this);
        return inflate;
    }
}
