/*
 * Butter Knife view binding for Fragment_Btgame. The constructor finds the list and the SpringView
 * by id in the inflated layout and stores them in the fragment; unbind nulls them again.
 */
package com.velteto.app.fragment.newhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velteto.app.R;
import com.liaoinstan.springview.widget.SpringView;

public class Fragment_Btgame_ViewBinding implements Unbinder {
    private Fragment_Btgame target;

    @UiThread
    public Fragment_Btgame_ViewBinding(Fragment_Btgame target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type, and names the quoted field in
        // the message.
        target.bt_listview = Utils.findRequiredViewAsType(source, R.id.bt_listview, "field 'bt_listview'", ListView.class);
        target.bt_springview = Utils.findRequiredViewAsType(source, R.id.bt_springview, "field 'bt_springview'", SpringView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Fragment_Btgame target = this.target;
        // target is cleared before the fields are, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bt_listview = null;
        target.bt_springview = null;
    }
}
