/*
 * Binds GameDetCommentFragment's views. springview, listview, errorLayout and errorText are plain
 * lookups. share, shoucang and pinglun are stored on the target and also get debounced listeners
 * that pass the clicked view to one shared onClick. unbind runs once: it nulls all seven target
 * fields, then removes the three listeners through the views the binding kept.
 */
package com.velteto.app.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.mc.developmentkit.views.SpringView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velteto.app.R;

public class GameDetCommentFragment_ViewBinding implements Unbinder {
  private GameDetCommentFragment target;

  /**
   * References the binding keeps to the three clickable views so unbind can detach their listeners
   * after nulling the target's fields.
   */
  private View viewPinglun;
  private View viewShare;
  private View viewShoucang;

  @UiThread
  public GameDetCommentFragment_ViewBinding(final GameDetCommentFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if springview is missing or not a SpringView.
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // share, shoucang and pinglun all reach the same onClick, which tells them apart by the
        // view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoucang, "field 'shoucang' and method 'onClick'");
    target.shoucang = Utils.castView(view, R.id.shoucang, "field 'shoucang'", ImageView.class);
    viewShoucang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A plain lookup with no listener, placed between the clickable views; each lookup works
    // independently.
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pinglun, "field 'pinglun' and method 'onClick'");
    target.pinglun = Utils.castView(view, R.id.pinglun, "field 'pinglun'", TextView.class);
    viewPinglun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetCommentFragment target = this.target;
    // Throws on a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.springview = null;
    target.listview = null;
    target.errorLayout = null;
    target.share = null;
    target.shoucang = null;
    target.errorText = null;
    target.pinglun = null;

    // Detaching through the binding's own references works even though the target's pinglun, share
    // and shoucang fields are already null.
    viewPinglun.setOnClickListener(null);
    viewPinglun = null;

    viewShare.setOnClickListener(null);
    viewShare = null;

    viewShoucang.setOnClickListener(null);
    viewShoucang = null;
  }
}
