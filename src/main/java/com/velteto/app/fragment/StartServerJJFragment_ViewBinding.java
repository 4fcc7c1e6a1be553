/*
 * Fills StartServerJJFragment's four view fields from the inflated view by id and clears them
 * again in unbind. The quoted field names are passed to findRequiredViewAsType as descriptions for
 * that lookup.
 */
package com.velteto.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velteto.app.R;
import com.liaoinstan.springview.widget.SpringView;

public class StartServerJJFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks these bindings as released.
   */
  private StartServerJJFragment target;

  @UiThread
  public StartServerJJFragment_ViewBinding(StartServerJJFragment target, View source) {
    this.target = target;

    target.kaifuList = Utils.findRequiredViewAsType(source, R.id.kaifuList, "field 'kaifuList'", ListView.class);
    target.jj_springview = Utils.findRequiredViewAsType(source, R.id.jj_springview, "field 'jj_springview'", SpringView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartServerJJFragment target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields are nulled, so any later unbind call fails at
    // the check above.
    this.target = null;

    target.kaifuList = null;
    target.jj_springview = null;
    target.errorText = null;
    target.errorLayout = null;
  }
}
