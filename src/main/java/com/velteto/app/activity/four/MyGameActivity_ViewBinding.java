/*
 * Binds MyGameActivity's back control, title, header image, list, its SpringView and error text
 * and layout. Only back is clickable, and it calls the no-argument onClick(). The constructor
 * fails at once with IllegalStateException if any id is missing or mistyped. unbind clears all
 * seven fields and the one listener, and a second call throws.
 */
package com.velteto.app.activity.four;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.liaoinstan.springview.widget.SpringView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velteto.app.R;

public class MyGameActivity_ViewBinding implements Unbinder {
  private MyGameActivity target;

  /**
   * The only clickable view here, retained so unbind can detach its listener.
   */
  private View viewBack;

  @UiThread
  public MyGameActivity_ViewBinding(MyGameActivity target) {
    // Looks up ids under the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGameActivity_ViewBinding(final MyGameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is ignored, and onClick() takes no argument.
        target.onClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    // This SpringView is the class from the imported widget package, not the development-kit one,
    // so the layout must match it.
    target.mySpringview = Utils.findRequiredViewAsType(source, R.id.my_springview, "field 'mySpringview'", SpringView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    // Bound with no listener, for the activity to toggle.
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGameActivity target = this.target;
    // Once target is null, a further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tou = null;
    target.listview = null;
    target.mySpringview = null;
    target.errorText = null;
    target.errorLayout = null;

    // Removing the listener breaks the view's hold on the captured activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
