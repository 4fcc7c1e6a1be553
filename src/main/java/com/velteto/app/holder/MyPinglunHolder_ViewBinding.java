/*
 * Binds MyPinglunHolder's ImageView icon and its name, conte and time TextViews from the row view.
 * unbind() nulls them and leaves the binding unusable.
 */
package com.velteto.app.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velteto.app.R;

public class MyPinglunHolder_ViewBinding implements Unbinder {
  private MyPinglunHolder target;

  @UiThread
  public MyPinglunHolder_ViewBinding(MyPinglunHolder target, View source) {
    this.target = target;

    // icon must be an ImageView and the other three must be TextViews. A mismatch or missing id
    // throws at binding time with the field named in the message.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.conte = Utils.findRequiredViewAsType(source, R.id.conte, "field 'conte'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPinglunHolder target = this.target;
    // A second call finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.conte = null;
    target.time = null;
  }
}
