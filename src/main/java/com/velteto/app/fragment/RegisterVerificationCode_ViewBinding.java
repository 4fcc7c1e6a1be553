/*
 * Binds RegisterVerificationCode's views. phone, edCode and time are looked up as fields, and next
 * is stored and given a debounced listener that forwards the clicked view to the target's onClick.
 * unbind nulls the four fields and detaches that listener, and throws if run twice.
 */
package com.velteto.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velteto.app.R;

public class RegisterVerificationCode_ViewBinding implements Unbinder {
  private RegisterVerificationCode target;

  private View nextView;

  @UiThread
  public RegisterVerificationCode_ViewBinding(final RegisterVerificationCode target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing or the view is not a
    // TextView.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    // Debounced, so rapid repeat taps on next produce one onClick until the next main-thread
    // frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterVerificationCode target = this.target;
    // The first unbind sets target to null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.edCode = null;
    target.next = null;
    target.time = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
