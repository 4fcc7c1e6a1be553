/*
 * Binds GiftDetActivity's views: an icon, the header, several TextViews (qq, shuming, shuliang,
 * riqi, giftCont), and the back and duihuan views, whose debounced clicks both go to
 * onClick(View). unbind clears all ten fields and both listeners, and throws if the binding is
 * already cleared.
 */
package com.velteto.app.activity.four;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velteto.app.R;

public class GiftDetActivity_ViewBinding implements Unbinder {
  private GiftDetActivity target;

  /**
   * backView and duihuanView are held only so unbind can remove their listeners.
   */
  private View backView;
  private View duihuanView;

  @UiThread
  public GiftDetActivity_ViewBinding(GiftDetActivity target) {
    // Lookups start at the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftDetActivity_ViewBinding(final GiftDetActivity target, View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    // Throws IllegalStateException with this description if R.id.back is missing.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", TextView.class);
    target.shuming = Utils.findRequiredViewAsType(source, R.id.shuming, "field 'shuming'", TextView.class);
    target.shuliang = Utils.findRequiredViewAsType(source, R.id.shuliang, "field 'shuliang'", TextView.class);
    target.riqi = Utils.findRequiredViewAsType(source, R.id.riqi, "field 'riqi'", TextView.class);
    // duihuan shares onClick with back, so the handler has to check which view was passed.
    view = Utils.findRequiredView(source, R.id.duihuan, "field 'duihuan' and method 'onClick'");
    target.duihuan = Utils.castView(view, R.id.duihuan, "field 'duihuan'", TextView.class);
    duihuanView = view;
    // Debouncing drops a tap that arrives before the previous one has been handled, so a quick
    // double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.giftCont = Utils.findRequiredViewAsType(source, R.id.gift_cont, "field 'giftCont'", TextView.class);
    // tou is bound last; if any earlier lookup threw, it stays unset.
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftDetActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.back = null;
    target.title = null;
    target.qq = null;
    target.shuming = null;
    target.shuliang = null;
    target.riqi = null;
    target.duihuan = null;
    target.giftCont = null;
    target.tou = null;

    backView.setOnClickListener(null);
    backView = null;
    duihuanView.setOnClickListener(null);
    duihuanView = null;
  }
}
