package com.velteto.app.activity.four;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velteto.app.R;

public class DHXQActivity_ViewBinding implements Unbinder {
  private DHXQActivity target;

  private View viewBack;

  private View viewFuzhi;

  @UiThread
  public DHXQActivity_ViewBinding(DHXQActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DHXQActivity_ViewBinding(final DHXQActivity target, View source) {
    this.target = target;

    View view;
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.mingzi = Utils.findRequiredViewAsType(source, R.id.mingzi, "field 'mingzi'", TextView.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", TextView.class);
    target.shuoming = Utils.findRequiredViewAsType(source, R.id.shuoming, "field 'shuoming'", TextView.class);
    target.addressYou = Utils.findRequiredViewAsType(source, R.id.address_you, "field 'addressYou'", RelativeLayout.class);
    target.jihuoLayout = Utils.findRequiredViewAsType(source, R.id.jihuo_layout, "field 'jihuoLayout'", LinearLayout.class);
    target.jihuoma = Utils.findRequiredViewAsType(source, R.id.jihuoma, "field 'jihuoma'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fuzhi, "field 'fuzhi' and method 'onClick'");
    target.fuzhi = Utils.castView(view, R.id.fuzhi, "field 'fuzhi'", TextView.class);
    viewFuzhi = view;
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
    DHXQActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.back = null;
    target.title = null;
    target.icon = null;
    target.name = null;
    target.address = null;
    target.phone = null;
    target.mingzi = null;
    target.qq = null;
    target.shuoming = null;
    target.addressYou = null;
    target.jihuoLayout = null;
    target.jihuoma = null;
    target.fuzhi = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFuzhi.setOnClickListener(null);
    viewFuzhi = null;
  }
}
