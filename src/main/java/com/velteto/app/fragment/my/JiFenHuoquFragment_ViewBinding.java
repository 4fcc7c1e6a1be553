/*
 * Looks up JiFenHuoquFragment's ListView and SpringView by id in the inflated view and stores them
 * in its fields; unbind sets them back to null. The constructor fails if either view is missing or
 * has the wrong type.
 */
package com.velteto.app.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velteto.app.R;
import com.mc.developmentkit.views.SpringView;

public class JiFenHuoquFragment_ViewBinding implements Unbinder {
    private JiFenHuoquFragment target;

    @UiThread
    public JiFenHuoquFragment_ViewBinding(JiFenHuoquFragment target, View source) {
        this.target = target;

        target.jfListview = Utils.findRequiredViewAsType(source, R.id.jf_listview, "field 'jfListview'", ListView.class);
        target.jfSpringview = Utils.findRequiredViewAsType(source,
                R.id.jf_springview, "field 'jfSpringview'", SpringView.class);
    }

    /**
     * target is cleared before the fields, so a second call throws IllegalStateException instead
     * of running again.
     */
    @Override
    @CallSuper
    public void unbind() {
        JiFenHuoquFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jfListview = null;
        target.jfSpringview = null;
    }
}
