/*
 * Looks up GameFenHolder's gameIcon, name and num by id in the given row view and assigns them,
 * checking each view's type. unbind() sets them back to null and marks the binding spent.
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

public class GameFenHolder_ViewBinding implements Unbinder {
  private GameFenHolder target;

  @UiThread
  public GameFenHolder_ViewBinding(GameFenHolder target, View source) {
    this.target = target;

    target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", FilletImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled. A second unbind()
    // hits the null check and throws IllegalStateException.
    GameFenHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameIcon = null;
    target.name = null;
    target.num = null;
  }
}
