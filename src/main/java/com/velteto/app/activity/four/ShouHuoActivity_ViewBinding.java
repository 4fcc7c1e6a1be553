/*
 * Binds ShouHuoActivity's title, list and error views plus two clickable controls by id, and
 * routes clicks on back and tianjia to its onClick(View). The clickable views are kept here so
 * unbind can detach their listeners after the activity's seven fields are nulled. unbind may run
 * only once.
 */
package com.velteto.app.activity.four;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velteto.app.R;

public class ShouHuoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private ShouHuoActivity target;

  private View viewBack;

  private View viewTianjia;

  @UiThread
  public ShouHuoActivity_ViewBinding(ShouHuoActivity target) {
    // Uses the decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShouHuoActivity_ViewBinding(final ShouHuoActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if tou is absent or is not an ImageView.
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // Debounced: repeat taps that come before the main thread re-enables clicks are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tianjia, "field 'tianjia' and method 'onClick'");
    target.tianjia = Utils.castView(view, R.id.tianjia, "field 'tianjia'", TextView.class);
    viewTianjia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.dizhiList = Utils.findRequiredViewAsType(source, R.id.dizhi_list, "field 'dizhiList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouHuoActivity target = this.target;
    // A second unbind throws here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.back = null;
    target.title = null;
    target.tianjia = null;
    target.errorText = null;
    target.errorLayout = null;
    target.dizhiList = null;

    // Detaching the listener removes the view's reference to the anonymous class holding the
    // activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTianjia.setOnClickListener(null);
    viewTianjia = null;
  }
}
