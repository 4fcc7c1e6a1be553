/*
 * Binds RegisterPhoneFragment's views. edPhone is looked up by id, and delete and next are stored
 * as fields with debounced listeners. m_normal_reg only gets a listener. All three listeners
 * forward the clicked view to the target's onClick. unbind runs once: it nulls the three target
 * fields and detaches the listeners through the views the binding kept.
 */
package com.velteto.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velteto.app.R;

public class RegisterPhoneFragment_ViewBinding implements Unbinder {
  private RegisterPhoneFragment target;

  private View mNormalRegView;

  private View nextView;

  private View deleteView;

  @UiThread
  public RegisterPhoneFragment_ViewBinding(final RegisterPhoneFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field when ed_phone is missing or not an EditText.
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's onClick tells delete, next and m_normal_reg apart by the id of the view
        // passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // m_normal_reg has no target field; the binding holds it only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.m_normal_reg, "method 'onClick'");
    mNormalRegView = view;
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
    RegisterPhoneFragment target = this.target;
    // Throws on a second call, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPhone = null;
    target.delete = null;
    target.next = null;

    // Listeners are removed through the binding's own references, because the target's fields were
    // nulled just above.
    mNormalRegView.setOnClickListener(null);
    mNormalRegView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
