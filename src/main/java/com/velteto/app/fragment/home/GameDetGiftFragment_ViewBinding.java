/*
 * Fills GameDetGiftFragment's three bound view fields by id from the inflated view and clears them
 * again on unbind. Each lookup fails if the id is absent or the view has another type. unbind can
 * succeed only once: it nulls target, so a second call throws IllegalStateException.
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

public class GameDetGiftFragment_ViewBinding implements Unbinder {
    private GameDetGiftFragment target;

    @UiThread
    public GameDetGiftFragment_ViewBinding(GameDetGiftFragment target, View source) {
        this.target = target;

        target.giftList = Utils.findRequiredViewAsType(source, R.id.gift_list, "field 'giftList'", ListView.class);
        target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameDetGiftFragment target = this.target;
        // The null check keeps a second unbind from running against a fragment whose fields were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.giftList = null;
        target.errorText = null;
        target.errorLayout = null;
    }
}
