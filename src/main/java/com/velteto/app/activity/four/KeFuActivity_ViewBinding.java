/*
 * Fills KeFuActivity's annotated view fields when its initView calls ButterKnife.bind(this), and
 * clears them again on unbind.
 */
package com.velteto.app.activity.four;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velteto.app.R;

public class KeFuActivity_ViewBinding implements Unbinder {
  private KeFuActivity target;

  @UiThread
  public KeFuActivity_ViewBinding(KeFuActivity target) {
    // Looks the views up in the window's decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeFuActivity_ViewBinding(KeFuActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type; the
    // quoted field name appears in that error.
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.buttonQQ = Utils.findRequiredViewAsType(source, R.id.button_qq, "field 'buttonQQ'", Button.class);
    target.buttonWX = Utils.findRequiredViewAsType(source, R.id.button_wx, "field 'buttonWX'", Button.class);
    target.qqText = Utils.findRequiredViewAsType(source, R.id.qq_text, "field 'qqText'", TextView.class);
    target.wxText = Utils.findRequiredViewAsType(source, R.id.wx_text, "field 'wxText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeFuActivity target = this.target;
    // A second unbind fails fast, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tou = null;
    target.back = null;
    target.title = null;
    target.buttonQQ = null;
    target.buttonWX = null;
    target.qqText = null;
    target.wxText = null;
  }
}
