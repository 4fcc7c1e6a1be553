/*
 * Binds the search screen's views into SearchActivity's fields by id and routes clicks on back,
 * delete and sreach to its single onClick(View). The two-argument constructor does every lookup
 * against a root view, and the one-argument form passes the window's decor view as that root.
 * Clickable views are also kept in this object's fields so that unbind can detach their listeners
 * after the activity's fields are cleared. unbind may run only once, after the constructor.
 */
package com.velteto.app.activity.four;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.mc.developmentkit.views.SpringView;
import com.velteto.app.view.FlowLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velteto.app.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind nulls it first and treats null as "already
   * unbound".
   */
  private SearchActivity target;

  /**
   * Kept apart from target.back so the listener can still be removed once the activity's fields
   * are nulled.
   */
  private View viewBack;
  private View viewDelete;
  private View viewSreach;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Lookups start from the decor view, so the content view must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type, so a layout change shows up at bind time.
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // The debouncing listener drops further clicks until the main thread re-enables them, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.rl_search_bar, "field 'searchLayout'", RelativeLayout.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sreach, "field 'sreach' and method 'onClick'");
    target.sreach = Utils.castView(view, R.id.sreach, "field 'sreach'", TextView.class);
    viewSreach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.showHot = Utils.findRequiredViewAsType(source, R.id.show_hot, "field 'showHot'", FlowLayout.class);
    target.lishiLayout = Utils.findRequiredViewAsType(source, R.id.lishi_layout, "field 'lishiLayout'", LinearLayout.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.sreachListview = Utils.findRequiredViewAsType(source, R.id.sreach_listview, "field 'sreachListview'", ListView.class);
    target.sreachSpringview = Utils.findRequiredViewAsType(source, R.id.sreach_springview, "field 'sreachSpringview'", SpringView.class);

    // The color is resolved once here from the root view's context. unbind leaves it in place.
    target.color = source.getContext().getResources().getColor(R.color.zi_lan_fixed);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind fails here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.back = null;
    target.searchLayout = null;
    target.gameName = null;
    target.delete = null;
    target.sreach = null;
    target.showHot = null;
    target.lishiLayout = null;
    target.errorText = null;
    target.errorLayout = null;
    target.sreachListview = null;
    target.sreachSpringview = null;

    // Removing the listener drops the anonymous class that captures the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;

    viewDelete.setOnClickListener(null);
    viewDelete = null;

    viewSreach.setOnClickListener(null);
    viewSreach = null;
  }
}
