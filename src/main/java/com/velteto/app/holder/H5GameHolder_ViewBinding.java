/*
 * Assigns each annotated view field of an H5GameHolder from the inflated row and clears them all
 * on unbind. No click listeners are attached here, so unbind only nulls fields, and calling it
 * twice throws IllegalStateException.
 */
package com.velteto.app.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velteto.app.R;
import com.mc.developmentkit.views.FilletImageView;

public class H5GameHolder_ViewBinding implements Unbinder {
  private H5GameHolder target;

  @UiThread
  public H5GameHolder_ViewBinding(H5GameHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given type, so
    // binding fails early on a mismatched layout.
    target.h5GameIcon = Utils.findRequiredViewAsType(source, R.id.h5_game_icon, "field 'h5GameIcon'", FilletImageView.class);
    target.h5GameName = Utils.findRequiredViewAsType(source, R.id.h5_game_name, "field 'h5GameName'", TextView.class);
    target.h5GameType = Utils.findRequiredViewAsType(source, R.id.h5_game_type, "field 'h5GameType'", TextView.class);
    target.h5DownNum = Utils.findRequiredViewAsType(source, R.id.h5_down_num, "field 'h5DownNum'", TextView.class);
    target.jianjie = Utils.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
    target.h5GameFanli = Utils.findRequiredViewAsType(source, R.id.h5_game_fanli, "field 'h5GameFanli'", TextView.class);
    target.h5GameStart = Utils.findRequiredViewAsType(source, R.id.h5_game_start, "field 'h5GameStart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5GameHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, which makes a second unbind hit the check above.
    this.target = null;

    target.h5GameIcon = null;
    target.h5GameName = null;
    target.h5GameType = null;
    target.h5DownNum = null;
    target.jianjie = null;
    target.h5GameFanli = null;
    target.h5GameStart = null;
  }
}
