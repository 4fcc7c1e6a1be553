/*
 * Binds the nickname screen's edit box, header image and its back and Save controls into fields of
 * a ModifyNickName, and sends clicks on back and Save to its onClick(View). The constructor looks
 * up each view once and keeps the two clickable ones. Later, unbind can detach their listeners and
 * null every field. Create it after the layout is set, and call unbind at most once.
 */
package com.velteto.app.activity.four;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velteto.app.R;

public class ModifyNickName_ViewBinding implements Unbinder {
  private ModifyNickName target;

  /**
   * Held only so unbind can remove the back view's click listener; null once unbound.
   */
  private View viewBack;

  private View viewSave;

  @UiThread
  public ModifyNickName_ViewBinding(ModifyNickName target) {
    // Searches from the window's decor view, so every id below must exist somewhere in the
    // activity's content by the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyNickName_ViewBinding(final ModifyNickName target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view is not an EditText, this throws IllegalStateException, and
    // the quoted description names the field in the message.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // Back and Save share target.onClick(View), which gets the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Save, "field 'Save' and method 'onClick'");
    target.Save = Utils.castView(view, R.id.Save, "field 'Save'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyNickName target = this.target;
    // Clearing target first makes a second unbind throw, so unbinding happens once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.back = null;
    target.Save = null;
    target.tou = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
