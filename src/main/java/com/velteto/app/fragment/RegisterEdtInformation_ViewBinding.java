/*
 * Binds RegisterEdtInformation's views from a root view. Four input views are looked up by id and
 * cast to their types. next is bound both as a field and with a debounced click listener that
 * calls the target's no-argument onClick. unbind reverses this once, nulling the target's fields
 * and removing the listener.
 */
package com.velteto.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velteto.app.R;

public class RegisterEdtInformation_ViewBinding implements Unbinder {
  private RegisterEdtInformation target;

  private View nextView;

  @UiThread
  public RegisterEdtInformation_ViewBinding(final RegisterEdtInformation target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type.
    target.edtNickname = Utils.findRequiredViewAsType(source, R.id.edt_nickname, "field 'edtNickname'", EditText.class);
    target.checkBoy = Utils.findRequiredViewAsType(source, R.id.check_boy, "field 'checkBoy'", CheckBox.class);
    target.checkGirl = Utils.findRequiredViewAsType(source, R.id.check_girl, "field 'checkGirl'", CheckBox.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    // DebouncingOnClickListener ignores further clicks until the next main-thread frame, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterEdtInformation target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNickname = null;
    target.checkBoy = null;
    target.checkGirl = null;
    target.edtPassword = null;
    target.next = null;

    // The binding kept its own reference to next, so it can still detach the listener after the
    // target's field is nulled.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
