/*
 * Binds MyDHJLActivity's back and shuaixuan controls, title, header image, record list, its
 * SpringView and the jifen label. Back and shuaixuan both send clicks to onClick(View), which gets
 * the clicked view. All lookups run once in the constructor and throw IllegalStateException on a
 * missing id or wrong type. unbind nulls the seven fields, then removes and forgets the two
 * listeners.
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
import com.mc.developmentkit.views.SpringView;

public class MyDHJLActivity_ViewBinding implements Unbinder {
  private MyDHJLActivity target;

  /**
   * Kept so unbind can detach the back listener.
   */
  private View viewBack;

  /**
   * Kept so unbind can detach the shuaixuan listener.
   */
  private View viewShuaixuan;

  @UiThread
  public MyDHJLActivity_ViewBinding(MyDHJLActivity target) {
    // Searches the whole window decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDHJLActivity_ViewBinding(final MyDHJLActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // Shares onClick(View) with shuaixuan, and the argument is the view that was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.jlListview = Utils.findRequiredViewAsType(source, R.id.jl_listview, "field 'jlListview'", ListView.class);
    // The SpringView here is the development-kit class, so the layout must use that exact type.
    target.jlSpringview = Utils.findRequiredViewAsType(source, R.id.jl_springview, "field 'jlSpringview'", SpringView.class);
    view = Utils.findRequiredView(source, R.id.shuaixuan, "field 'shuaixuan' and method 'onClick'");
    // shuaixuan is an ImageView used as a button, and castView fails if the layout has another
    // type there.
    target.shuaixuan = Utils.castView(view, R.id.shuaixuan, "field 'shuaixuan'", ImageView.class);
    viewShuaixuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener, for the activity to fill in.
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDHJLActivity target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tou = null;
    target.jlListview = null;
    target.jlSpringview = null;
    target.shuaixuan = null;
    target.jifen = null;

    // Detaching the listeners removes their captured references to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShuaixuan.setOnClickListener(null);
    viewShuaixuan = null;
  }
}
