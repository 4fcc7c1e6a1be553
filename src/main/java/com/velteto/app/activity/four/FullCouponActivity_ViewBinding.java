/*
 * Binds FullCouponActivity's header (tou, back, title, share), three tabs that each consist of an
 * image, a label and a clickable LinearLayout, and the ViewPager below them. Clicks on back and on
 * the three tab containers all go to the single onViewClicked(View), which must tell them apart by
 * the view it receives. Each clickable view is also held here so unbind can strip its listener.
 * unbind then nulls all fourteen activity fields and may be called only once.
 */
package com.velteto.app.activity.four;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velteto.app.R;

public class FullCouponActivity_ViewBinding implements Unbinder {
  private FullCouponActivity target;

  /**
   * Holds the back view for unbind; viewBtnTab1 to viewBtnTab3 do the same for the tab containers.
   */
  private View viewBack;

  private View viewBtnTab1;

  private View viewBtnTab2;

  private View viewBtnTab3;

  @UiThread
  public FullCouponActivity_ViewBinding(FullCouponActivity target) {
    // Uses the decor view as the root, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullCouponActivity_ViewBinding(final FullCouponActivity target, View source) {
    this.target = target;

    View view;
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    // The description string appears in the IllegalStateException if R.id.back is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // Debounced: a click delivered before the previous one has been processed on the main thread
    // is dropped, including a near-simultaneous tap on a different tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    // Only the container btnTab1 gets a listener; the image and label inside it are bound without
    // one.
    target.tabImg1 = Utils.findRequiredViewAsType(source, R.id.tab_img_1, "field 'tabImg1'", ImageView.class);
    target.tabTv1 = Utils.findRequiredViewAsType(source, R.id.tab_tv_1, "field 'tabTv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tab_1, "field 'btnTab1' and method 'onViewClicked'");
    target.btnTab1 = Utils.castView(view, R.id.btn_tab_1, "field 'btnTab1'", LinearLayout.class);
    viewBtnTab1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabImg2 = Utils.findRequiredViewAsType(source, R.id.tab_img_2, "field 'tabImg2'", ImageView.class);
    target.tabTv2 = Utils.findRequiredViewAsType(source, R.id.tab_tv_2, "field 'tabTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tab_2, "field 'btnTab2' and method 'onViewClicked'");
    target.btnTab2 = Utils.castView(view, R.id.btn_tab_2, "field 'btnTab2'", LinearLayout.class);
    viewBtnTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabImg3 = Utils.findRequiredViewAsType(source, R.id.tab_img_3, "field 'tabImg3'", ImageView.class);
    target.tabTv3 = Utils.findRequiredViewAsType(source, R.id.tab_tv_3, "field 'tabTv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tab_3, "field 'btnTab3' and method 'onViewClicked'");
    target.btnTab3 = Utils.castView(view, R.id.btn_tab_3, "field 'btnTab3'", LinearLayout.class);
    viewBtnTab3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is set on the ViewPager here.
    target.gameViewPager = Utils.findRequiredViewAsType(source, R.id.game_viewPager, "field 'gameViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullCouponActivity target = this.target;
    // Any call after the first throws, because target was nulled by that first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.back = null;
    target.title = null;
    target.share = null;
    target.tabImg1 = null;
    target.tabTv1 = null;
    target.btnTab1 = null;
    target.tabImg2 = null;
    target.tabTv2 = null;
    target.btnTab2 = null;
    target.tabImg3 = null;
    target.tabTv3 = null;
    target.btnTab3 = null;
    target.gameViewPager = null;

    // Listeners are removed after the fields are nulled; the view references held in this class
    // make that possible.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnTab1.setOnClickListener(null);
    viewBtnTab1 = null;
    viewBtnTab2.setOnClickListener(null);
    viewBtnTab2 = null;
    viewBtnTab3.setOnClickListener(null);
    viewBtnTab3 = null;
  }
}
