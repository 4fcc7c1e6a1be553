/*
 * Binds GameCategoryActivity's header, a game-name EditText with its sreach icon, a game ListView
 * inside a SpringView, and an error layout with its text. Clicks on back and on the sreach icon
 * both reach onClick(View), so the activity has to branch on the clicked view. unbind nulls all
 * nine fields and removes the two listeners, and a second call throws.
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
import com.liaoinstan.springview.widget.SpringView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velteto.app.R;

public class GameCategoryActivity_ViewBinding implements Unbinder {
  private GameCategoryActivity target;

  /**
   * viewBack and viewSreach are kept only so unbind can detach their listeners.
   */
  private View viewBack;
  private View viewSreach;

  @UiThread
  public GameCategoryActivity_ViewBinding(GameCategoryActivity target) {
    // The decor view is searched, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameCategoryActivity_ViewBinding(final GameCategoryActivity target, View source) {
    this.target = target;

    View view;
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The EditText is bound without a listener, so nothing in this class reacts to typing.
    target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sreach, "field 'sreach' and method 'onClick'");
    // castView throws IllegalStateException if the sreach view is not an ImageView.
    target.sreach = Utils.castView(view, R.id.sreach, "field 'sreach'", ImageView.class);
    viewSreach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gameList = Utils.findRequiredViewAsType(source, R.id.gameList, "field 'gameList'", ListView.class);
    // As with every lookup here, a missing or wrongly typed view throws, and the fields after it
    // stay unset.
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameCategoryActivity target = this.target;
    // Rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.title = null;
    target.back = null;
    target.gameName = null;
    target.sreach = null;
    target.gameList = null;
    target.springview = null;
    target.errorLayout = null;
    target.errorText = null;

    viewBack.setOnClickListener(null);
    viewBack = null;

    viewSreach.setOnClickListener(null);
    viewSreach = null;
  }
}
