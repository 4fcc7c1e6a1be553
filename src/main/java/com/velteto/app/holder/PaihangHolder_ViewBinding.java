/*
 * Connects PaihangHolder's @BindView fields to the views of its row layout and clears them again.
 * The constructor looks up each view by id in the inflated row and writes it into the holder's
 * fields, which must stay non-private for these assignments. unbind() nulls the same twelve fields
 * and can succeed only once per binding.
 */
package com.velteto.app.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.velteto.app.R;
import com.mc.developmentkit.views.FilletImageView;

public class PaihangHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind() sets it to null, which marks the binding as cleared.
   */
  private PaihangHolder target;

  @UiThread
  public PaihangHolder_ViewBinding(PaihangHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view
    // has another type, so a layout change fails at bind time rather than as a later null.
    target.mingci = Utils.findRequiredViewAsType(source, R.id.mingci, "field 'mingci'", TextView.class);
    target.homeGameIcon = Utils.findRequiredViewAsType(source, R.id.home_game_icon, "field 'homeGameIcon'", FilletImageView.class);
    target.homeGameName = Utils.findRequiredViewAsType(source, R.id.home_game_name, "field 'homeGameName'", TextView.class);
    target.homeGameRatingBar = Utils.findRequiredViewAsType(source, R.id.home_game_ratingBar, "field 'homeGameRatingBar'", RatingBar.class);
    target.gameSize = Utils.findRequiredViewAsType(source, R.id.game_size, "field 'gameSize'", TextView.class);
    target.downNum = Utils.findRequiredViewAsType(source, R.id.down_num, "field 'downNum'", TextView.class);
    target.jianjie = Utils.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
    target.spend = Utils.findRequiredViewAsType(source, R.id.spend, "field 'spend'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", RoundCornerProgressBar.class);
    target.downLayout = Utils.findRequiredViewAsType(source, R.id.down_layout, "field 'downLayout'", RelativeLayout.class);
    target.homeGameDownload = Utils.findRequiredViewAsType(source, R.id.home_game_download, "field 'homeGameDownload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaihangHolder target = this.target;
    // A second unbind() call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the row views be collected even while the holder itself is
    // still referenced.
    target.mingci = null;
    target.homeGameIcon = null;
    target.homeGameName = null;
    target.homeGameRatingBar = null;
    target.gameSize = null;
    target.downNum = null;
    target.jianjie = null;
    target.spend = null;
    target.size = null;
    target.progressbar = null;
    target.downLayout = null;
    target.homeGameDownload = null;
  }
}
