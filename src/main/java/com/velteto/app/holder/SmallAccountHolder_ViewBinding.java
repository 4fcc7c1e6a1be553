/*
 * Connects SmallAccountHolder's five @BindView fields, including the play button layout, to the
 * row's views by id, and nulls them again in unbind().
 */
package com.velteto.app.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velteto.app.R;

public class SmallAccountHolder_ViewBinding implements Unbinder {
  private SmallAccountHolder target;

  @UiThread
  public SmallAccountHolder_ViewBinding(SmallAccountHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, naming the field in the
    // message; btnPlay must be a LinearLayout in the layout.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_mch_num, "field 'tvNum'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_mch_text, "field 'tvText'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_mch_small_account, "field 'tvAccount'", TextView.class);
    target.imgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'imgLine'", ImageView.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallAccountHolder target = this.target;
    // Calling unbind() a second time throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvText = null;
    target.tvAccount = null;
    target.imgLine = null;
    target.btnPlay = null;
  }
}
