/*
 * Butter Knife view binding for Fragment_Newgame. The constructor finds the list and the
 * SpringView by id and stores them in the fragment; unbind nulls them again.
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

public class Fragment_Newgame_ViewBinding implements Unbinder {
    private Fragment_Newgame target;

    @UiThread
    public Fragment_Newgame_ViewBinding(Fragment_Newgame target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has the wrong type, and names the quoted field
        // in the message.
        target.new_listview = Utils.findRequiredViewAsType(source, R.id.new_listview, "field 'new_listview'", ListView.class);
        target.new_springview = Utils.findRequiredViewAsType(source, R.id.new_springview, "field 'new_springview'", SpringView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Fragment_Newgame target = this.target;
        // target is cleared before the fields are, so a second unbind fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.new_listview = null;
        target.new_springview = null;
    }
}
