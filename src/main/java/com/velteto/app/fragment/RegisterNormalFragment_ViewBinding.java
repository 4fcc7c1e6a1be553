/*
 * Binds RegisterNormalFragment's views. The account input is looked up as a field. delete,
 * m_phone_reg and next each get a debounced listener that passes the clicked view to the target's
 * onClick. Of the three, only delete is also stored on the target. unbind clears both target
 * fields and detaches the three listeners, once only.
 */
package com.velteto.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velteto.app.R;

public class RegisterNormalFragment_ViewBinding implements Unbinder {
  private RegisterNormalFragment target;

  private View mPhoneRegView;

  private View nextView;

  private View deleteView;

  @UiThread
  public RegisterNormalFragment_ViewBinding(final RegisterNormalFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if ed_account is missing or not an EditText.
    target.rtAccount = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'rtAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same onClick receives all three views and must switch on the view's id.
        target.onClick(p0);
      }
    });
    // m_phone_reg has no field on the target; the binding keeps the view only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.m_phone_reg, "method 'onClick'");
    mPhoneRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // next is looked up only for its click, unlike in the other registration screens where it is
    // also a target field.
    view = Utils.findRequiredView(source, R.id.next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterNormalFragment target = this.target;
    // A second unbind throws here, because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rtAccount = null;
    target.delete = null;

    mPhoneRegView.setOnClickListener(null);
    mPhoneRegView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
