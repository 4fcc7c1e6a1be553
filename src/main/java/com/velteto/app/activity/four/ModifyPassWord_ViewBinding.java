/*
 * Binds a ModifyPassWord's phone label, old, new and repeat password boxes, code box and its three
 * clickable controls (back, ok, yanzheng) to fields. All three clicks go to the same
 * onClick(View). The constructor does every lookup at once, so a layout that lacks any listed id
 * fails at bind time, not at first use. unbind reverses this once: it nulls the eight fields, then
 * detaches and forgets the three clickable views.
 */
package com.velteto.app.activity.four;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velteto.app.R;

public class ModifyPassWord_ViewBinding implements Unbinder {
  private ModifyPassWord target;

  private View viewBack;
  private View viewOk;
  /**
   * The three view fields exist only to detach listeners in unbind; none is read elsewhere here.
   */
  private View viewYanzheng;

  @UiThread
  public ModifyPassWord_ViewBinding(ModifyPassWord target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPassWord_ViewBinding(final ModifyPassWord target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException if its id is missing or the view
    // has another type.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.edtYuan = Utils.findRequiredViewAsType(source, R.id.edt_yuan, "field 'edtYuan'", EditText.class);
    target.edtNew = Utils.findRequiredViewAsType(source, R.id.edt_new, "field 'edtNew'", EditText.class);
    target.edtAgin = Utils.findRequiredViewAsType(source, R.id.edt_agin, "field 'edtAgin'", EditText.class);
    // findRequiredView then castView: the same lookup yields both the typed field and the untyped
    // view that gets the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // Each anonymous listener captures the final target, so the view holds a path to the activity
    // until unbind clears it.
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
    target.yanzhengma = Utils.findRequiredViewAsType(source, R.id.yanzhengma, "field 'yanzhengma'", EditText.class);
    // yanzheng is both a bound TextView field and a click source, unlike the yanzhengma box bound
    // just above.
    view = Utils.findRequiredView(source, R.id.yanzheng, "field 'yanzheng' and method 'onClick'");
    target.yanzheng = Utils.castView(view, R.id.yanzheng, "field 'yanzheng'", TextView.class);
    viewYanzheng = view;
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
    ModifyPassWord target = this.target;
    // After the first unbind, target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.edtYuan = null;
    target.edtNew = null;
    target.edtAgin = null;
    target.back = null;
    target.ok = null;
    target.yanzhengma = null;
    target.yanzheng = null;

    // Setting the listeners to null breaks the view-to-activity references held by the captured
    // target.
    viewBack.setOnClickListener(null);
    viewBack = null;

    viewOk.setOnClickListener(null);
    viewOk = null;

    viewYanzheng.setOnClickListener(null);
    viewYanzheng = null;
  }
}
