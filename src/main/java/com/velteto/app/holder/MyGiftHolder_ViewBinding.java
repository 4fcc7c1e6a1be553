/*
 * Binds the five views of a my-gift row into MyGiftHolder's fields and clears them again. The
 * constructor looks up each view by id under the source view. ButterKnife fails the lookup if a
 * view is missing or has the wrong type. unbind nulls the same fields and may be called only once.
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

public class MyGiftHolder_ViewBinding implements Unbinder {
  private MyGiftHolder target;

  @UiThread
  public MyGiftHolder_ViewBinding(MyGiftHolder target, View source) {
    this.target = target;

    // The quoted description appears only in the error ButterKnife raises when this lookup fails.
    target.home_game_icon = Utils.findRequiredViewAsType(source, R.id.home_game_icon, "field 'home_game_icon'", FilletImageView.class);
    target.gift_name = Utils.findRequiredViewAsType(source, R.id.gift_name, "field 'gift_name'", TextView.class);
    target.gitf_time = Utils.findRequiredViewAsType(source, R.id.gitf_time, "field 'gitf_time'", TextView.class);
    target.jihuoma = Utils.findRequiredViewAsType(source, R.id.jihuoma, "field 'jihuoma'", TextView.class);
    target.fuzhi = Utils.findRequiredViewAsType(source, R.id.fuzhi, "field 'fuzhi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGiftHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields are cleared, so a repeated unbind throws at the check
    // above rather than running again.
    this.target = null;

    target.home_game_icon = null;
    target.gift_name = null;
    target.gitf_time = null;
    target.jihuoma = null;
    target.fuzhi = null;
  }
}
