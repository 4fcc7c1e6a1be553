/*
 * Binds H5GameActivity's back container, title, game-name EditText, sreach icon, game ListView
 * within a SpringView, header image, and the error layout with its text. Back and sreach clicks
 * both land in onClick(View) through debounced listeners, and those two views are remembered so
 * unbind can detach them. unbind nulls the nine activity fields and both listeners, and throws
 * when called a second time.
 */
package com.velteto.app.activity.four;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.velteto.app.R;

public class H5GameActivity_ViewBinding implements Unbinder {
  private H5GameActivity target;

  /**
   * Held for unbind; sreachView plays the same role for the sreach icon.
   */
  private View backView;

  private View sreachView;

  @UiThread
  public H5GameActivity_ViewBinding(H5GameActivity target) {
    // Uses the decor view as the root, so it must be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5GameActivity_ViewBinding(final H5GameActivity target, View source) {
    this.target = target;

    View view;
    // If R.id.back is missing or is not a RelativeLayout, binding stops here with
    // IllegalStateException and nothing after it is bound.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", EditText.class);
    // The sreach icon reuses onClick, so the activity must branch on the clicked view.
    view = Utils.findRequiredView(source, R.id.sreach, "field 'sreach' and method 'onClick'");
    target.sreach = Utils.castView(view, R.id.sreach, "field 'sreach'", ImageView.class);
    sreachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gameList = Utils.findRequiredViewAsType(source, R.id.gameList, "field 'gameList'", ListView.class);
    // SpringView is looked up like any other view, and a wrong type in the layout throws.
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5GameActivity target = this.target;
    // A repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.gameName = null;
    target.sreach = null;
    target.gameList = null;
    target.springview = null;
    target.tou = null;
    target.errorText = null;
    target.errorLayout = null;

    backView.setOnClickListener(null);
    backView = null;
    sreachView.setOnClickListener(null);
    sreachView = null;
  }
}
