/*
 * Binds the seven views of an AddressHolder row, and sends clicks on bainji and delete to the
 * holder's onClick(View), which gets the clicked view and can tell the two apart by id. The
 * constructor runs on the UI thread with the row's root view. A missing id or wrong widget type
 * throws at once with the quoted field name. unbind() clears the fields and both listeners, and
 * may be called once.
 */
package com.velteto.app.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velteto.app.R;

public class AddressHolder_ViewBinding implements Unbinder {
  private AddressHolder target;

  /**
   * The raw views are kept separately so unbind() can remove their listeners after the holder's
   * own fields are nulled.
   */
  private View viewBainji;

  private View viewDelete;

  @UiThread
  public AddressHolder_ViewBinding(final AddressHolder target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.addCheckbox = Utils.findRequiredViewAsType(source, R.id.add_checkbox, "field 'addCheckbox'", CheckBox.class);
    target.checkText = Utils.findRequiredViewAsType(source, R.id.check_text, "field 'checkText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bainji, "field 'bainji' and method 'onClick'");
    target.bainji = Utils.castView(view, R.id.bainji, "field 'bainji'", RelativeLayout.class);
    viewBainji = view;
    // Debounced, so a tap that lands before the previous click has been re-enabled on the main
    // thread is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", RelativeLayout.class);
    viewDelete = view;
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
    AddressHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.phone = null;
    target.address = null;
    target.addCheckbox = null;
    target.checkText = null;
    target.bainji = null;
    target.delete = null;

    // The anonymous listener holds the holder, so removing it stops the view from keeping the
    // holder reachable.
    viewBainji.setOnClickListener(null);
    viewBainji = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
