/*
 * Connects a DanGiftHolder's fields to the views inside an inflated row and undoes that in unbind.
 * The constructor finds each view by id and throws IllegalStateException, with the quoted field
 * name in the message, if a required view is missing or has the wrong type. The look view also
 * gets a click listener that calls target.onClick. unbind clears the fields and that listener.
 */
package com.velteto.app.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velteto.app.R;
import com.mc.developmentkit.views.FilletImageView;

public class DanGiftHolder_ViewBinding implements Unbinder {
  private DanGiftHolder target;

  /**
   * Keeps the look view so unbind can remove the listener set on it.
   */
  private View view2131296983;

  @UiThread
  public DanGiftHolder_ViewBinding(final DanGiftHolder target, View source) {
    this.target = target;

    View view;
    target.giftIcon = Utils.findRequiredViewAsType(source, R.id.gift_icon, "field 'giftIcon'", FilletImageView.class);
    target.giftName = Utils.findRequiredViewAsType(source, R.id.gift_name, "field 'giftName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.look, "field 'look' and method 'onClick'");
    target.look = Utils.castView(view, R.id.look, "field 'look'", TextView.class);
    view2131296983 = view;
    // ButterKnife's DebouncingOnClickListener collapses rapid repeated clicks, so a fast double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.shengyu = Utils.findRequiredViewAsType(source, R.id.shengyu, "field 'shengyu'", TextView.class);
    target.giftContext = Utils.findRequiredViewAsType(source, R.id.gift_context, "field 'giftContext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DanGiftHolder target = this.target;
    // target is set to null just below, so a second unbind call always ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftIcon = null;
    target.giftName = null;
    target.look = null;
    target.shengyu = null;
    target.giftContext = null;

    // Removing the listener drops the view's reference to the holder.
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
  }
}
