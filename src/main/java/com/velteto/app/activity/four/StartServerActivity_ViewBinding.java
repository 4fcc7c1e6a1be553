/*
 * Connects StartServerActivity's fields to the views found by id under a root view, and routes the
 * back view's clicks to the activity's onClick; unbind reverses both. The layout must already be
 * set when this is constructed. Each lookup is required and throws if its id is missing or the
 * view has another type.
 */
package com.velteto.app.activity.four;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velteto.app.R;

public class StartServerActivity_ViewBinding implements Unbinder {
  private StartServerActivity target;

  private View backView;

  @UiThread
  public StartServerActivity_ViewBinding(StartServerActivity target) {
    // With no explicit root, lookups search the window's decor view, which contains the content
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartServerActivity_ViewBinding(final StartServerActivity target, View source) {
    this.target = target;

    View view;
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    // Kept so that unbind can detach the listener after the activity's own field has been cleared.
    backView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been posted
    // through, so rapid taps on back reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.btnJJ = Utils.findRequiredViewAsType(source, R.id.btn_hq, "field 'btnJJ'", RadioButton.class);
    target.btnYK = Utils.findRequiredViewAsType(source, R.id.btn_sy, "field 'btnYK'", RadioButton.class);
    target.btnGroup = Utils.findRequiredViewAsType(source, R.id.btn_group, "field 'btnGroup'", RadioGroup.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
    target.kfViewpager = Utils.findRequiredViewAsType(source, R.id.kf_viewpager, "field 'kfViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartServerActivity target = this.target;
    // Because target is nulled right after this check, a second unbind call throws here instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.back = null;
    target.title = null;
    target.btnJJ = null;
    target.btnYK = null;
    target.btnGroup = null;
    target.line = null;
    target.kfViewpager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
