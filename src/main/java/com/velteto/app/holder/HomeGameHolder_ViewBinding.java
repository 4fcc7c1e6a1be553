/*
 * Assigns each annotated view field of a HomeGameHolder from the inflated row and attaches a click
 * listener to the delete icon that calls onClick with the clicked view. unbind nulls every field
 * and removes that listener, and calling it a second time throws IllegalStateException.
 */
package com.velteto.app.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.velteto.app.R;
import com.mc.developmentkit.views.FilletImageView;

public class HomeGameHolder_ViewBinding implements Unbinder {
  private HomeGameHolder target;

  /**
   * Keeps the delete view so that unbind can detach its listener.
   */
  private View view2131296511;

  @UiThread
  public HomeGameHolder_ViewBinding(final HomeGameHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source lacks the id or the view is not of the given type, so a
    // mismatched layout fails as soon as it is bound.
    target.homeGameIcon = Utils.findRequiredViewAsType(source, R.id.home_game_icon, "field 'homeGameIcon'", FilletImageView.class);
    target.homeGameName = Utils.findRequiredViewAsType(source, R.id.home_game_name, "field 'homeGameName'", TextView.class);
    target.gameType = Utils.findRequiredViewAsType(source, R.id.game_type, "field 'gameType'", TextView.class);
    target.homeGameSize = Utils.findRequiredViewAsType(source, R.id.home_game_size, "field 'homeGameSize'", TextView.class);
    target.jianjie = Utils.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
    target.spend = Utils.findRequiredViewAsType(source, R.id.spend, "field 'spend'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", RoundCornerProgressBar.class);
    // One lookup serves both the delete field and its click listener.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    view2131296511 = view;
    // The debouncing listener drops extra clicks that arrive before the first one is handled. It
    // forwards the clicked view so that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.homeGameFanli = Utils.findRequiredViewAsType(source, R.id.home_game_fanli, "field 'homeGameFanli'", TextView.class);
    target.homeGameDownload = Utils.findRequiredViewAsType(source, R.id.home_game_download, "field 'homeGameDownload'", TextView.class);
    target.gameSize = Utils.findRequiredViewAsType(source, R.id.game_size, "field 'gameSize'", TextView.class);
    target.downLayout = Utils.findRequiredViewAsType(source, R.id.down_layout, "field 'downLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGameHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind reaches the exception above.
    this.target = null;

    target.homeGameIcon = null;
    target.homeGameName = null;
    target.gameType = null;
    target.homeGameSize = null;
    target.jianjie = null;
    target.spend = null;
    target.size = null;
    target.progressbar = null;
    target.delete = null;
    target.homeGameFanli = null;
    target.homeGameDownload = null;
    target.gameSize = null;
    target.downLayout = null;

    // Detaching the listener stops the delete view from keeping a reference to the holder.
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
  }
}
