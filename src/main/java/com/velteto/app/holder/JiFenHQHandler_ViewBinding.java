/*
 * Assigns JiFenHQHandler's name, time and jifen TextViews from the row view by id, throwing if any
 * is missing or not a TextView. unbind() releases them.
 */
package com.velteto.app.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velteto.app.R;

public class JiFenHQHandler_ViewBinding implements Unbinder {
  private JiFenHQHandler target;

  @UiThread
  public JiFenHQHandler_ViewBinding(JiFenHQHandler target, View source) {
    this.target = target;

    // The quoted text is used only to name the field in the exception message.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiFenHQHandler target = this.target;
    // The binding is single-use: once target is null, this instance can only be discarded.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.time = null;
    target.jifen = null;
  }
}
