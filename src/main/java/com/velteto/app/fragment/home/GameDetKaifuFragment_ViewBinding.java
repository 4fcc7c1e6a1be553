/*
 * Binds the fragment's error text, error layout and game list fields to views found under the
 * given source view, and clears those fields again in unbind. findRequiredViewAsType throws if a
 * view is missing or has the wrong type, so a bad layout fails at bind time rather than later.
 */
package com.velteto.app.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velteto.app.R;

public class GameDetKaifuFragment_ViewBinding implements Unbinder {
    private GameDetKaifuFragment target;

    @UiThread
    public GameDetKaifuFragment_ViewBinding(GameDetKaifuFragment target, View source) {
        this.target = target;

        target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
        target.gameListview = Utils.findRequiredViewAsType(source, R.id.game_listview, "field 'gameListview'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameDetKaifuFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding may be unbound at
        // most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.errorText = null;
        target.errorLayout = null;
        target.gameListview = null;
    }
}
