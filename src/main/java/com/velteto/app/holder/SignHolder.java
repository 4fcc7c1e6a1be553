/*
 * Shows one numbered day cell with its points and a look chosen by the bean's zhuagntai field;
 * ButterKnife binds the four views when the cell is inflated.
 */
package com.velteto.app.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velteto.app.R;
import com.velteto.app.base.BaseHolder;
import com.velteto.bean.SignBean;

import org.xutils.x;

public class SignHolder extends BaseHolder<SignBean> {
    @BindView(R.id.tu)
    ImageView tu;
    @BindView(R.id.jifen)
    TextView jifen;
    @BindView(R.id.bg)
    RelativeLayout bg;
    @BindView(R.id.tiam)
    TextView tiam;

    @Override
    protected void refreshView(SignBean data, int position, Activity activity) {
        // The day number is position plus 1, e.g. position 0 shows day 1 and position 6 shows day
        // 7.
        tiam.setText("第" + (position + 1) + "天");
        jifen.setText("积分" + data.jifen);
        // Value 1 uses one background, image and text colour, 2 the grey set; any other value sets
        // nothing, so a recycled cell keeps the look from its previous bind.
        switch (data.zhuagntai) {
            case 1:
                bg.setBackgroundResource(R.drawable.dialog_jifen_bg);
                tu.setBackgroundResource(R.drawable.jin);
                // The colour is read from the app context's resources on every bind.
                jifen.setTextColor(x.app().getResources().getColor(R.color.juhuang));
                break;
            case 2:
                bg.setBackgroundResource(R.drawable.dialog_jifen);
                tu.setBackgroundResource(R.drawable.hui);
                jifen.setTextColor(x.app().getResources().getColor(R.color.zi_hui));
                break;

        }
    }

    @Override
    protected View initView() {
        View v = LinearLayout.inflate(x.app(), R.layout.holder_sign, null);
        ButterKnife.bind(this, v);
        v.setTag(this);
        return v;
    }
}
