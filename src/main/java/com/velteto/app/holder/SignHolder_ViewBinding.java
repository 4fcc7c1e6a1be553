/*
 * Wires SignHolder's four @BindView fields to the views of its cell by id, and clears them in
 * unbind(), which throws if called a second time.
 */
package com.velteto.app.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velteto.app.R;

public class SignHolder_ViewBinding implements Unbinder {
  private SignHolder target;

  @UiThread
  public SignHolder_ViewBinding(SignHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type.
    target.tu = Utils.findRequiredViewAsType(source, R.id.tu, "field 'tu'", ImageView.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", RelativeLayout.class);
    target.tiam = Utils.findRequiredViewAsType(source, R.id.tiam, "field 'tiam'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the views lets the cell's views be freed while the holder may still be referenced.
    target.tu = null;
    target.jifen = null;
    target.bg = null;
    target.tiam = null;
  }
}
