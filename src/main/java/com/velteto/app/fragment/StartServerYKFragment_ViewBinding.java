/*
 * Binds four view fields of StartServerYKFragment to views found by id in the inflated layout, and
 * clears them on unbind. Utils.findRequiredViewAsType throws when a view is missing or has another
 * type; the message names the field.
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

public class StartServerYKFragment_ViewBinding implements Unbinder {
  private StartServerYKFragment target;

  @UiThread
  public StartServerYKFragment_ViewBinding(StartServerYKFragment target, View source) {
    this.target = target;

    target.kaifuList = Utils.findRequiredViewAsType(source, R.id.kaifuList, "field 'kaifuList'", ListView.class);
    target.yk_springview = Utils.findRequiredViewAsType(source, R.id.jj_springview, "field 'yk_springview'", SpringView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartServerYKFragment target = this.target;
    // unbind works once; the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after they are destroyed.
    target.kaifuList = null;
    target.yk_springview = null;
    target.errorText = null;
    target.errorLayout = null;
  }
}
