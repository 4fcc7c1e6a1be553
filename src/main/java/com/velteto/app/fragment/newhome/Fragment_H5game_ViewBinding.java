/*
 * Butter Knife view binding for Fragment_H5game. The constructor finds the list and the SpringView
 * by id and stores them in the fragment; unbind nulls them again.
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

public class Fragment_H5game_ViewBinding implements Unbinder {
    private Fragment_H5game target;

    @UiThread
    public Fragment_H5game_ViewBinding(Fragment_H5game target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has the wrong type, and names the quoted field
        // in the message.
        target.h5_listview = Utils.findRequiredViewAsType(source, R.id.h5_listview, "field 'h5_listview'", ListView.class);
        target.h5_springview = Utils.findRequiredViewAsType(source, R.id.h5_springview, "field 'h5_springview'", SpringView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Fragment_H5game target = this.target;
        // target is cleared before the fields are, so a second unbind fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.h5_listview = null;
        target.h5_springview = null;
    }
}
