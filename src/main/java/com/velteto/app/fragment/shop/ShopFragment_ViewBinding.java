/*
 * Binds ShopFragment's view fields to the views in its layout and routes clicks on duihuanptb and
 * dhjl to target.onClick. The constructor looks up each required view and checks its type, failing
 * with the field name if either check fails. The two clickable views are kept in fields so that
 * unbind can remove their listeners. unbind nulls all bound fields and listener references, and
 * may be called only once.
 */
package com.velteto.app.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velteto.app.R;
import com.mc.developmentkit.views.SpringView;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  /**
   * Held only so unbind can detach this view's click listener.
   */
  private View view2131296569;

  private View view2131296521;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    target.tou1 = Utils.findRequiredViewAsType(source, R.id.tou1, "field 'tou1'", ImageView.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    // The view is fetched and then cast separately because the untyped reference is also needed
    // for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.duihuanptb, "field 'duihuanptb' and method 'onClick'");
    target.duihuanptb = Utils.castView(view, R.id.duihuanptb, "field 'duihuanptb'", TextView.class);
    view2131296569 = view;
    // DebouncingOnClickListener drops rapid repeated clicks before forwarding one to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dhjl, "field 'dhjl' and method 'onClick'");
    target.dhjl = Utils.castView(view, R.id.dhjl, "field 'dhjl'", RelativeLayout.class);
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", GridView.class);
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou1 = null;
    target.jifen = null;
    target.duihuanptb = null;
    target.dhjl = null;
    target.data = null;
    target.springview = null;

    // Removing the listeners stops these views from keeping a reference to the fragment through
    // the anonymous click handlers.
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
  }
}
