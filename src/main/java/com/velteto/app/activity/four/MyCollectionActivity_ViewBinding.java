/*
 * Binds MyCollectionActivity's header, title, list, pull-to-refresh SpringView and error text and
 * layout into its fields. Only the back control gets a listener, and it calls the activity's
 * no-argument onClick(). The constructor throws if any id is missing or has another view type.
 * unbind clears the seven fields and the back listener, and a second call throws.
 */
package com.velteto.app.activity.four;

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

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  /**
   * The single clickable view here, kept for unbind.
   */
  private View viewBack;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // The decor view is the lookup root, so the activity's content must be set before
    // construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // The listener discards the clicked view and calls onClick() with no argument, since back is
    // the only click source.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The SpringView type comes from the imported development-kit package, and the layout's view
    // must be that class or the cast fails.
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.myshoulist = Utils.findRequiredViewAsType(source, R.id.myshoulist, "field 'myshoulist'", ListView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    // Bound without a listener, for the activity to show or hide.
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionActivity target = this.target;
    // Throws on a second unbind because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.back = null;
    target.title = null;
    target.springview = null;
    target.myshoulist = null;
    target.errorText = null;
    target.errorLayout = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
