/*
 * Fills FullCouponIncalidFragment's springView, recyGame and tvNoData fields from the given root
 * view. An exception naming the field is thrown if an id is missing or the view has another type.
 * unbind() nulls the fields again.
 */
package com.velteto.app.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velteto.app.R;
import com.mc.developmentkit.views.SpringView;

public class FullCouponIncalidFragment_ViewBinding implements Unbinder {
  private FullCouponIncalidFragment target;

  @UiThread
  public FullCouponIncalidFragment_ViewBinding(FullCouponIncalidFragment target, View source) {
    this.target = target;

    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.recyGame = Utils.findRequiredViewAsType(source, R.id.recy_game, "field 'recyGame'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullCouponIncalidFragment target = this.target;
    // The local copy lets the fields be cleared after this.target is nulled, and a second unbind()
    // throws instead of touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.springView = null;
    target.recyGame = null;
    target.tvNoData = null;
  }
}
