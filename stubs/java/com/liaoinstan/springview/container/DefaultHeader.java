// Stand-in for the liaoinstan SpringView library's container.DefaultHeader: the line of text that SpringView
// shows as it is pulled down to refresh, the app's own SimpleHeader.
package com.liaoinstan.springview.container;

import android.content.Context;

import com.mc.developmentkit.views.SimpleHeader;

public class DefaultHeader extends SimpleHeader {

    public DefaultHeader(Context context) {
        super(context);
    }
}
