/*
 * Fills Fragment_Act's four view fields from an inflated layout and clears them again. The
 * constructor looks up each id in source and casts the view to its field's type, and ButterKnife
 * throws if a view is missing or has the wrong type. unbind sets the fields back to null and may
 * be called only once per instance.
 */
package com.velteto.app.fragment.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velteto.app.R;
import com.mc.developmentkit.views.SpringView;

public class Fragment_Act_ViewBinding implements Unbinder {
  /**
   * Held between construction and unbind; null means the bindings have been cleared.
   */
  private Fragment_Act target;

  @UiThread
  public Fragment_Act_ViewBinding(Fragment_Act target, View source) {
    this.target = target;

    target.informationListview = Utils.findRequiredViewAsType(source, R.id.information_listview, "field 'informationListview'", ListView.class);
    target.informationSpringview = Utils.findRequiredViewAsType(source, R.id.information_springview, "field 'informationSpringview'", SpringView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Act target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.informationListview = null;
    target.informationSpringview = null;
    target.errorText = null;
    target.errorLayout = null;
  }
}
