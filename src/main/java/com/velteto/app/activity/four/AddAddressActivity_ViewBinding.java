package com.velteto.app.activity.four;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velteto.app.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View viewBack;

  private View viewShiqu;

  private View viewBaocun;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baocun, "field 'baocun' and method 'onClick'");
    target.baocun = Utils.castView(view, R.id.baocun, "field 'baocun'", TextView.class);
    viewBaocun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shiqu, "field 'shiqu' and method 'onClick'");
    target.shiqu = Utils.castView(view, R.id.shiqu, "field 'shiqu'", TextView.class);
    viewShiqu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.moren = Utils.findRequiredViewAsType(source, R.id.moren, "field 'moren'", CheckBox.class);
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.tou, "field 'headerImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.baocun = null;
    target.title = null;
    target.name = null;
    target.phone = null;
    target.shiqu = null;
    target.address = null;
    target.moren = null;
    target.headerImage = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShiqu.setOnClickListener(null);
    viewShiqu = null;
    viewBaocun.setOnClickListener(null);
    viewBaocun = null;
  }
}
