/*
 * Binds the three views of a hot-game row into a HotGameHolder and clears them again. The
 * constructor looks up each view by id under the given source view and writes it into the holder's
 * fields. unbind drops those references and may run only once.
 */
package com.velteto.app.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velteto.app.R;
import com.mc.developmentkit.views.FilletImageView;

public class HotGameHolder_ViewBinding implements Unbinder {
  private HotGameHolder target;

  @UiThread
  public HotGameHolder_ViewBinding(HotGameHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails if the id is absent or the view is of another
    // type. The description string is used only in that error message.
    target.hotGameIcon = Utils.findRequiredViewAsType(source, R.id.hot_game_icon, "field 'hotGameIcon'", FilletImageView.class);
    target.hotGameName = Utils.findRequiredViewAsType(source, R.id.hot_game_name, "field 'hotGameName'", TextView.class);
    target.gameTypeName = Utils.findRequiredViewAsType(source, R.id.game_type_name, "field 'gameTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotGameHolder target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotGameIcon = null;
    target.hotGameName = null;
    target.gameTypeName = null;
  }
}
