/*
 * Binds ForgetPassOneFragment's views. The two password inputs are looked up as fields, and next
 * is stored with a debounced listener that calls the target's no-argument onClick. unbind runs
 * once: it nulls the three fields and removes next's listener.
 */
package com.velteto.app.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velteto.app.R;

public class ForgetPassOneFragment_ViewBinding implements Unbinder {
  private ForgetPassOneFragment target;

  private View viewNext;

  @UiThread
  public ForgetPassOneFragment_ViewBinding(final ForgetPassOneFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if onePass is missing or not an EditText.
    target.onePass = Utils.findRequiredViewAsType(source, R.id.onePass, "field 'onePass'", EditText.class);
    target.twePass = Utils.findRequiredViewAsType(source, R.id.twePass, "field 'twePass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, because this screen has only one clickable view.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPassOneFragment target = this.target;
    // A second unbind throws here, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onePass = null;
    target.twePass = null;
    target.next = null;

    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
