/*
 * Displays one of the user's gift packs with its game icon, title, validity range and activation
 * code, and lets the user copy the code. refreshView builds the title from a shortened game name
 * and the gift name, formats the start and end times into a range, and sets a fresh copy listener
 * on each call. Views come from ButterKnife binding in initView.
 */
package com.velteto.app.holder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.base.BaseHolder;
import com.velteto.bean.GiftInfo;
import com.mc.developmentkit.utils.MCUtils;
import com.mc.developmentkit.views.FilletImageView;

import org.xutils.x;

public class MyGiftHolder extends BaseHolder<GiftInfo> {
    @BindView(R.id.home_game_icon)
    FilletImageView home_game_icon;
    @BindView(R.id.gift_name)
    TextView gift_name;
    @BindView(R.id.gitf_time)
    TextView gitf_time;
    @BindView(R.id.jihuoma)
    TextView jihuoma;
    @BindView(R.id.fuzhi)
    TextView fuzhi;


    @Override
    protected void refreshView(final GiftInfo data, int position, Activity act) {
        MCUtils.fillImage(home_game_icon, data.icon);
        String jieQu = Utils.getJieQuH5(data.game_name);
        // For a shortened game name A and gift name B, the title reads 《A》B.
        gift_name.setText("《" + jieQu + "》" + data.giftbag_name);
        try {
            String dataYMD = MCUtils.getDataYMD(data.start_time);
            // An end_time of "0" means no end date, so the range ends with the permanent label. A
            // null end_time throws here and falls into the catch below.
            if (data.end_time.equals("0")) {
                gitf_time.setText("有效期：" + dataYMD + " — 永久有效");
            } else {
                String dataYMD1 = MCUtils.getDataYMD(data.end_time);
                gitf_time.setText("有效期：" + dataYMD + " — " + dataYMD1);
            }
        } catch (Exception e) {
            // Any failure while formatting either time replaces the whole range with the
            // permanent-validity text alone.
            gitf_time.setText("有效期：永久有效");
        }


        jihuoma.setText(data.jihuoma);

        // A new listener replaces the old one on every refresh, and it captures the current data.
        // A reused row therefore copies the code of the gift it now shows.
        fuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.fuzhi:
                        Utils.copy(data.jihuoma);
                        break;
                }

            }
        });

    }

    @Override
    protected View initView() {
        View inflate = LinearLayout.inflate(x.app(), R.layout.holder_mygift, null);
        ButterKnife.bind(this, inflate);
        inflate.setTag(this);
        return inflate;
    }


}
