/*
 * Shows one game's gift entry with a "查看" button that opens GiftListActivity. refreshView keeps
 * the gift and the activity in fields because the click handler needs both. The name is shortened
 * through Utils.getJieQu, and num is shown with "种" appended, so 5 becomes "5种".
 */
package com.velteto.app.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.activity.four.GiftListActivity;
import com.velteto.app.base.BaseHolder;
import com.velteto.bean.GiftInfo;
import com.mc.developmentkit.views.FilletImageView;

import org.xutils.x;

public class GiftHolder extends BaseHolder<GiftInfo> {
    @BindView(R.id.gift_icon)
    FilletImageView giftIcon;
    @BindView(R.id.gift_name)
    TextView giftName;
    @BindView(R.id.look)
    TextView look;
    @BindView(R.id.jieshao)
    TextView jieshao;
    @BindView(R.id.gift_num)
    TextView giftNum;
    private GiftInfo giftInfo;
    private Activity activity;

    @Override
    protected void refreshView(GiftInfo giftInfo, int position, Activity activity) {
        this.giftInfo = giftInfo;
        this.activity = activity;
        look.setText("查看");
        Utils.Fill(giftIcon, giftInfo.icon);
        String jieQu = Utils.getJieQu(giftInfo.giftbag_name);
        giftName.setText(jieQu);
        giftNum.setText(giftInfo.num + "种");
        jieshao.setText(giftInfo.jieshao);
    }

    @Override
    protected View initView() {
        View view = LinearLayout.inflate(x.app(), R.layout.holder_gift, null);
        ButterKnife.bind(GiftHolder.this, view);
        view.setTag(GiftHolder.this);
        return view;
    }

    /**
     * Depends on refreshView having set giftInfo and activity. The id goes into the Intent as a
     * string extra under "id", and the package name under "name".
     */
    @OnClick(R.id.look)
    public void onClick() {
        Intent intent = new Intent(activity, GiftListActivity.class);
        intent.putExtra("id", giftInfo.id + "");
        intent.putExtra("name", giftInfo.giftbag_name);
        activity.startActivity(intent);
    }


}
