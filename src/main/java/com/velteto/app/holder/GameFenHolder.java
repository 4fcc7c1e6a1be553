/*
 * Shows one game category with its icon, its name and a count line such as "共12款", in which only
 * the number is drawn in the zi_lan color. No state is kept between binds.
 */
package com.velteto.app.holder;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velteto.app.R;
import com.velteto.app.base.BaseHolder;
import com.velteto.bean.GameFenleiBean;
import com.mc.developmentkit.utils.MCUtils;
import com.mc.developmentkit.views.FilletImageView;

import org.xutils.x;

public class GameFenHolder extends BaseHolder<GameFenleiBean> {
    @BindView(R.id.game_icon)
    FilletImageView gameIcon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.num)
    TextView num;

    @Override
    protected void refreshView(GameFenleiBean gameFenleiBean, int position, Activity activity) {
        MCUtils.fillImage(gameIcon, gameFenleiBean.icon);
        name.setText(gameFenleiBean.name);

        // bstart is 0 because the text begins with 共, so bend equals the length. The span runs
        // from bstart + 1 to bend - 1, skipping the first and last characters. For num 12, the
        // text "共12款" has length 4, and the span covers indices 1 to 3, which are the digits "12".
        String s = "共" + gameFenleiBean.num + "款";
        int bstart = s.indexOf("共");
        int bend = bstart + s.length();
        SpannableStringBuilder ssb = new SpannableStringBuilder(s);
        //设置部分文字颜色
        ssb.setSpan(new ForegroundColorSpan(x.app().getResources().getColor(R.color.zi_lan)), bstart + 1, bend - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        num.setText(ssb);
    }

    @Override
    protected View initView() {
        View view = LinearLayout.inflate(x.app(), R.layout.holder_game_fen, null);
        ButterKnife.bind(GameFenHolder.this, view);
        view.setTag(GameFenHolder.this);
        return view;
    }
}
