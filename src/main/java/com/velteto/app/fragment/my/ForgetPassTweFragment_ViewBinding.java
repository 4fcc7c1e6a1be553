/*
 * Binds the phone, yanzhengma, yanzheng and ok views of a ForgetPassTweFragment layout to the
 * fragment's fields, and routes clicks on yanzheng and ok to the fragment's onClick(View).
 * unbind() reverses all of this. The constructor runs once on the UI thread after the layout
 * exists. unbind() may run only once, because a second call finds target null and throws.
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

public class ForgetPassTweFragment_ViewBinding implements Unbinder {
  private ForgetPassTweFragment target;

  /**
   * The raw view is kept apart from target.yanzheng so unbind() can still detach its click
   * listener after the fragment's fields are nulled.
   */
  private View viewYanzheng;

  private View viewOk;

  @UiThread
  public ForgetPassTweFragment_ViewBinding(final ForgetPassTweFragment target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.yanzhengma = Utils.findRequiredViewAsType(source, R.id.yanzhengma, "field 'yanzhengma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.yanzheng, "field 'yanzheng' and method 'onClick'");
    target.yanzheng = Utils.castView(view, R.id.yanzheng, "field 'yanzheng'", TextView.class);
    viewYanzheng = view;
    // A debounced click is ignored while an earlier debounced click is still waiting to be
    // re-enabled on the main thread, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    viewOk = view;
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
    ForgetPassTweFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared makes a repeated unbind() fail at the check
    // above.
    this.target = null;

    target.phone = null;
    target.yanzhengma = null;
    target.yanzheng = null;
    target.ok = null;

    viewYanzheng.setOnClickListener(null);
    viewYanzheng = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
