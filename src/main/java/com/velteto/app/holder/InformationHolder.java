/*
 * Shows one information entry as a list row. initView inflates the row layout once, caches its
 * icon, title and time views in fields, and tags the root view with this holder. refreshView then
 * fills those cached views from an InformationBean for each position.
 */
package com.velteto.app.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velteto.app.R;
import com.velteto.app.base.BaseHolder;
import com.velteto.bean.InformationBean;
import com.mc.developmentkit.utils.MCUtils;

import org.xutils.x;

public class InformationHolder extends BaseHolder<InformationBean> {


    private ImageView information_icon;
    private TextView information_title;
    private TextView info_time;


    @Override
    protected void refreshView(InformationBean data, int position, Activity act) {
        MCUtils.fillImage(information_icon, data.icon);
        information_title.setText(data.title);
        // The title colour is set again on every refresh and is read from application resources,
        // not from the activity passed in.
        information_title.setTextColor(x.app().getResources().getColor(R.color.zixun));
        info_time.setText(data.time);

    }

    @Override
    protected View initView() {
        // Inflated with the application context and no parent, so the XML root's layout params are
        // not resolved against a parent here.
        View inflate = LinearLayout.inflate(x.app(), R.layout.holder_information, null);
        information_icon = (ImageView) inflate.findViewById(R.id.information_icon);
        information_title = (TextView) inflate.findViewById(R.id.information_title);
        info_time = (TextView) inflate.findViewById(R.id.info_time);
        // Tagging the root lets code that holds only the row view get back to this holder.
        inflate.setTag(this);
        return inflate;
    }
}
