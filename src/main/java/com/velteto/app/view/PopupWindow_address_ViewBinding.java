/*
 * A ButterKnife binding for the address popup. The constructor looks up each required view in
 * source and stores it in the popup's fields. It sends clicks on four views to the popup's single
 * onClick, which has to tell them apart by view. It keeps those four views so that unbind can
 * detach their listeners and clear every field it set.
 */
package com.velteto.app.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velteto.app.R;

public class PopupWindow_address_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it doubles as the flag for a second unbind.
   */
  private PopupWindow_address target;

  /**
   * The clickable views are kept here, as well as on the target, so unbind can remove their
   * listeners even after it has cleared the target's fields.
   */
  private View viewAddressYou;

  private View viewDuihuan;

  private View viewCancel;

  private View viewAddressWu;

  @UiThread
  public PopupWindow_address_ViewBinding(final PopupWindow_address target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_you, "field 'addressYou' and method 'onClick'");
    target.addressYou = Utils.castView(view, R.id.address_you, "field 'addressYou'", RelativeLayout.class);
    viewAddressYou = view;
    // DebouncingOnClickListener lets one click through, then ignores further clicks until the main
    // thread runs its posted re-enable, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.duihuan, "field 'duihuan' and method 'onClick'");
    target.duihuan = Utils.castView(view, R.id.duihuan, "field 'duihuan'", TextView.class);
    viewDuihuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shuliang = Utils.findRequiredViewAsType(source, R.id.shuliang, "field 'shuliang'", TextView.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    target.wai = Utils.findRequiredViewAsType(source, R.id.wai, "field 'wai'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.address_wu, "field 'addressWu' and method 'onClick'");
    target.addressWu = Utils.castView(view, R.id.address_wu, "field 'addressWu'", RelativeLayout.class);
    viewAddressWu = view;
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
    PopupWindow_address target = this.target;
    // Calling unbind twice fails here, not with a NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.phone = null;
    target.address = null;
    target.addressYou = null;
    target.duihuan = null;
    target.cancel = null;
    target.shuliang = null;
    target.jifen = null;
    target.wai = null;
    target.addressWu = null;

    // Removing the listeners drops the anonymous classes' references to the popup, so the views no
    // longer keep it reachable.
    viewAddressYou.setOnClickListener(null);
    viewAddressYou = null;
    viewDuihuan.setOnClickListener(null);
    viewDuihuan = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewAddressWu.setOnClickListener(null);
    viewAddressWu = null;
  }
}
