/*
 * Finds the time, server and status TextViews of a GameDetQufuHolder in the row view by id,
 * throwing IllegalStateException if one is missing. unbind nulls them and throws if called a
 * second time, because the first call clears target.
 */
package com.velteto.app.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velteto.app.R;

public class GameDetQufuHolder_ViewBinding implements Unbinder {
  private GameDetQufuHolder target;

  @UiThread
  public GameDetQufuHolder_ViewBinding(GameDetQufuHolder target, View source) {
    this.target = target;

    target.timeShi = Utils.findRequiredViewAsType(source, R.id.time_shi, "field 'timeShi'", TextView.class);
    target.qufu = Utils.findRequiredViewAsType(source, R.id.qufu, "field 'qufu'", TextView.class);
    target.zhuangtai = Utils.findRequiredViewAsType(source, R.id.zhuangtai, "field 'zhuangtai'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetQufuHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeShi = null;
    target.qufu = null;
    target.zhuangtai = null;
  }
}
