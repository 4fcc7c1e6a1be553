/*
 * Binds RegisterFinish's views from a root view. Four text views are looked up by id and cast, and
 * next and chagePass are bound as fields with debounced listeners. Both listeners call the
 * target's onClick with the clicked view. unbind works only once: it nulls all six target fields,
 * then removes both listeners through the view references the binding kept.
 */
package com.velteto.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velteto.app.R;

public class RegisterFinish_ViewBinding implements Unbinder {
  private RegisterFinish target;

  private View chagePassView;

  private View nextView;

  @UiThread
  public RegisterFinish_ViewBinding(final RegisterFinish target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // is of another type.
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.xingbie = Utils.findRequiredViewAsType(source, R.id.xingbie, "field 'xingbie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so the target's onClick can tell next and chagePass apart by
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chagePass, "field 'chagePass' and method 'onClick'");
    target.chagePass = Utils.castView(view, R.id.chagePass, "field 'chagePass'", LinearLayout.class);
    chagePassView = view;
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
    RegisterFinish target = this.target;
    // Stops a second unbind, which would otherwise null already-cleared fields and touch released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickname = null;
    target.account = null;
    target.phone = null;
    target.xingbie = null;
    target.next = null;
    target.chagePass = null;

    // Uses the binding's own view references, because the target's next and chagePass fields were
    // just nulled.
    chagePassView.setOnClickListener(null);
    chagePassView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
