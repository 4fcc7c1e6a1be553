/*
 * Binds H5GamePlaySmallActivity's header image, back container and title, and sends debounced back
 * clicks to onClick(View). unbind nulls those three fields, detaches the back listener and refuses
 * a second call with IllegalStateException.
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

public class H5GamePlaySmallActivity_ViewBinding implements Unbinder {
  private H5GamePlaySmallActivity target;

  private View backView;

  @UiThread
  public H5GamePlaySmallActivity_ViewBinding(H5GamePlaySmallActivity target) {
    // Lookups start at the decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5GamePlaySmallActivity_ViewBinding(final H5GamePlaySmallActivity target, View source) {
    this.target = target;

    View view;
    // Any ID missing from the layout throws here, with the given field description in the message.
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    H5GamePlaySmallActivity target = this.target;
    // A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.back = null;
    target.title = null;

    // Removing the listener drops its reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
