/*
 * Connects a GiftHolder's view fields to the matching views inside a row and sends clicks on the
 * "look" view to the holder's no-argument onClick. The constructor looks up and assigns every
 * field, and unbind clears them again; calling unbind a second time throws IllegalStateException.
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

public class GiftHolder_ViewBinding implements Unbinder {
  private GiftHolder target;

  /**
   * Holds the clicked view so that unbind can remove its listener later.
   */
  private View view2131296983;

  @UiThread
  public GiftHolder_ViewBinding(final GiftHolder target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if source has no view with this id or the view has a different type, so a
    // layout without it fails as soon as it is bound.
    target.giftIcon = Utils.findRequiredViewAsType(source, R.id.gift_icon, "field 'giftIcon'", FilletImageView.class);
    target.giftName = Utils.findRequiredViewAsType(source, R.id.gift_name, "field 'giftName'", TextView.class);
    target.giftNum = Utils.findRequiredViewAsType(source, R.id.gift_num, "field 'giftNum'", TextView.class);
    target.jieshao = Utils.findRequiredViewAsType(source, R.id.jieshao, "field 'jieshao'", TextView.class);
    // A single lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.look, "field 'look' and method 'onClick'");
    target.look = Utils.castView(view, R.id.look, "field 'look'", TextView.class);
    view2131296983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind reaches the exception above
    // instead of nulling the fields twice.
    this.target = null;

    target.giftIcon = null;
    target.giftName = null;
    target.giftNum = null;
    target.jieshao = null;
    target.look = null;

    // Removing the listener stops the view from keeping a reference to the holder after unbinding.
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
  }
}
