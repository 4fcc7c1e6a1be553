/*
 * Binds the views of a collected-game row into MyshouHolder and wires the cancel view's click to
 * the holder's onClick. The constructor looks up each view by id, failing if one is missing or of
 * the wrong type. It keeps the cancel view so its listener can be removed later. unbind nulls the
 * holder's fields, detaches that listener and works only once.
 */
package com.velteto.app.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velteto.app.R;
import com.mc.developmentkit.views.FilletImageView;

public class MyshouHolder_ViewBinding implements Unbinder {
  private MyshouHolder target;

  /**
   * Kept only so unbind can detach the click listener. The holder's own quxiao field is cleared
   * separately.
   */
  private View quxiaoView;

  @UiThread
  public MyshouHolder_ViewBinding(final MyshouHolder target, View source) {
    this.target = target;

    target.homeGameIcon = Utils.findRequiredViewAsType(source, R.id.home_game_icon, "field 'homeGameIcon'", FilletImageView.class);
    target.homeGameName = Utils.findRequiredViewAsType(source, R.id.home_game_name, "field 'homeGameName'", TextView.class);
    target.homeGameRatingBar = Utils.findRequiredViewAsType(source, R.id.home_game_ratingBar, "field 'homeGameRatingBar'", RatingBar.class);
    target.gameSize = Utils.findRequiredViewAsType(source, R.id.game_size, "field 'gameSize'", TextView.class);
    target.downNum = Utils.findRequiredViewAsType(source, R.id.down_num, "field 'downNum'", TextView.class);
    target.homeGameSize = Utils.findRequiredViewAsType(source, R.id.home_game_size, "field 'homeGameSize'", TextView.class);
    target.jianjie = Utils.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
    // Looked up as a plain View first and then cast, so the same instance serves both the field
    // and the listener.
    View view = Utils.findRequiredView(source, R.id.quxiao, "field 'quxiao' and method 'onClick'");
    target.quxiao = Utils.castView(view, R.id.quxiao, "field 'quxiao'", TextView.class);
    quxiaoView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another too closely, so
    // a rapid double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyshouHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at the check above.
    this.target = null;

    target.homeGameIcon = null;
    target.homeGameName = null;
    target.homeGameRatingBar = null;
    target.gameSize = null;
    target.downNum = null;
    target.homeGameSize = null;
    target.jianjie = null;
    target.quxiao = null;

    // Detaching the listener drops the view's reference to the anonymous listener, which holds the
    // holder.
    quxiaoView.setOnClickListener(null);
    quxiaoView = null;
  }
}
