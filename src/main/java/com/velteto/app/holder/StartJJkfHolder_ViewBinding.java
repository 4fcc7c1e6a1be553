/*
 * Binds StartJJkfHolder's six display views and its downLayout container, and forwards clicks on
 * downLayout to the holder's no-argument onClick(). Lookup happens once in the constructor on the
 * UI thread. unbind() clears the seven fields and detaches the listener, and a second call throws.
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

import com.velteto.app.R;

public class StartJJkfHolder_ViewBinding implements Unbinder {
  private StartJJkfHolder target;

  /**
   * downLayout is the only view with a listener, so it is the one raw view kept for unbind().
   */
  private View viewDownLayout;

  @UiThread
  public StartJJkfHolder_ViewBinding(final StartJJkfHolder target, View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.qufu = Utils.findRequiredViewAsType(source, R.id.qufu, "field 'qufu'", TextView.class);
    target.timeShi = Utils.findRequiredViewAsType(source, R.id.time_shi, "field 'timeShi'", TextView.class);
    target.downTu = Utils.findRequiredViewAsType(source, R.id.down_tu, "field 'downTu'", ImageView.class);
    target.downZi = Utils.findRequiredViewAsType(source, R.id.down_zi, "field 'downZi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_layout, "field 'downLayout' and method 'onClick'");
    target.downLayout = Utils.castView(view, R.id.down_layout, "field 'downLayout'", RelativeLayout.class);
    viewDownLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onClick takes no arguments. The holder
        // therefore treats every click here as coming from downLayout.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartJJkfHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.qufu = null;
    target.timeShi = null;
    target.downTu = null;
    target.downZi = null;
    target.downLayout = null;

    // The listener is removed before the reference is dropped, so later taps on a reused view no
    // longer reach this holder.
    viewDownLayout.setOnClickListener(null);
    viewDownLayout = null;
  }
}
