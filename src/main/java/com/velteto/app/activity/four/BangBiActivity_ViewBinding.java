/*
 * Links BangBiActivity's annotated fields to views looked up by id under a root view, and routes
 * clicks on the back view to the activity's onClick. unbind reverses this by nulling every field
 * and removing the click listener. After unbind, the binding must not be used again.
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
import com.velteto.app.view.WaveView;
import com.mc.developmentkit.views.SpringView;

public class BangBiActivity_ViewBinding implements Unbinder {
  private BangBiActivity target;

  /**
   * Keeps the back view so unbind can detach its click listener after the activity's own field has
   * been cleared.
   */
  private View view2131296344;

  @UiThread
  public BangBiActivity_ViewBinding(BangBiActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BangBiActivity_ViewBinding(final BangBiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name only appears in that error message.
    target.wave = Utils.findRequiredViewAsType(source, R.id.wave, "field 'wave'", WaveView.class);
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296344 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a fast double tap on back
    // calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", TextView.class);
    target.toubu = Utils.findRequiredViewAsType(source, R.id.toubu, "field 'toubu'", RelativeLayout.class);
    target.bangbiListview = Utils.findRequiredViewAsType(source, R.id.bangbi_listview, "field 'bangbiListview'", ListView.class);
    target.bangbiSpringview = Utils.findRequiredViewAsType(source, R.id.bangbi_springview, "field 'bangbiSpringview'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BangBiActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wave = null;
    target.tou = null;
    target.back = null;
    target.setting = null;
    target.toubu = null;
    target.bangbiListview = null;
    target.bangbiSpringview = null;

    // Detaches the listener so the view no longer holds a reference to the activity through the
    // anonymous class.
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
  }
}
