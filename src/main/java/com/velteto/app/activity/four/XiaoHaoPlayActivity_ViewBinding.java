/*
 * Binds views from an XiaoHaoPlayActivity layout into the activity's fields and wires one click
 * handler, following the ButterKnife Unbinder pattern. The constructor looks up each required view
 * by id under the source view and casts it to the field's type. unbind later nulls those fields
 * and detaches the listener. Each binding can be unbound once; a second call throws.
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

public class XiaoHaoPlayActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; set to null by unbind, which is how a second
   * unbind is detected.
   */
  private XiaoHaoPlayActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View btnBackView;

  @UiThread
  public XiaoHaoPlayActivity_ViewBinding(XiaoHaoPlayActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiaoHaoPlayActivity_ViewBinding(final XiaoHaoPlayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.btn_mch_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_mch_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // The debouncing listener calls doClick, which hands the clicked view to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btnAddAccount = Utils.findRequiredViewAsType(source, R.id.tv_mch_add, "field 'btnAddAccount'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.btnAbout = Utils.findRequiredViewAsType(source, R.id.btn_mch_about, "field 'btnAbout'", ImageView.class);
    target.smaleAccountListView = Utils.findRequiredViewAsType(source, R.id.list_account, "field 'smaleAccountListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaoHaoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnAddAccount = null;
    target.tvHint = null;
    target.btnAbout = null;
    target.smaleAccountListView = null;

    // Clearing the listener drops the anonymous listener's reference to the activity held by the
    // view.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
