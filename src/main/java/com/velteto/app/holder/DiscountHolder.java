/*
 * Fills one discounted-game row from an AppInfo and keeps no state between binds. The name is
 * passed through Utils.getJieQu before display, and the rating goes straight to the RatingBar. A
 * size that is null or "0" is shown as "H5游戏" instead of a size. initView inflates
 * holder_discount, binds the fields and tags the view with the holder.
 */
package com.velteto.app.holder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velteto.Tools.Utils;
import com.velteto.app.R;
import com.velteto.app.base.BaseHolder;
import com.velteto.bean.AppInfo;
import com.mc.developmentkit.utils.MCUtils;
import com.mc.developmentkit.views.FilletImageView;

import org.xutils.x;

public class DiscountHolder extends BaseHolder<AppInfo> {
    @BindView(R.id.home_game_icon)
    FilletImageView homeGameIcon;
    @BindView(R.id.home_game_name)
    TextView homeGameName;
    @BindView(R.id.home_game_ratingBar)
    RatingBar homeGameRatingBar;
    @BindView(R.id.game_size)
    TextView gameSize;
    @BindView(R.id.down_num)
    TextView downNum;
    @BindView(R.id.jianjie)
    TextView jianjie;
    @BindView(R.id.home_game_zhekou)
    TextView homeGameZhekou;
    @Override
    protected void refreshView(AppInfo appInfo, int position, Activity activity) {
        MCUtils.fillImage(homeGameIcon, appInfo.realmGet$iconurl());
        String jieQu = Utils.getJieQu(appInfo.realmGet$name());
        homeGameName.setText(jieQu);
        homeGameRatingBar.setRating(appInfo.realmGet$rating());
        // The null check comes first, so equals is never called on null.
        if (appInfo.realmGet$size() == null || appInfo.realmGet$size().equals("0")) {
            gameSize.setText("H5游戏");
        } else {
            gameSize.setText(appInfo.realmGet$size());
        }
        jianjie.setText(appInfo.realmGet$features());
        if (appInfo.realmGet$size() == null || appInfo.realmGet$size().equals("0")) {
            gameSize.setText("H5游戏");
        } else {
            gameSize.setText(appInfo.realmGet$size());
        }
        // The discount value gets "折" appended, so 8.5 shows as "8.5折".
        homeGameZhekou.setText(appInfo.realmGet$discount() + "折");

    }

    @Override
    protected View initView() {
        View view = LinearLayout.inflate(x.app(), R.layout.holder_discount, null);
        ButterKnife.bind(DiscountHolder.this, view);
        view.setTag(DiscountHolder.this);
        return view;
    }
}
