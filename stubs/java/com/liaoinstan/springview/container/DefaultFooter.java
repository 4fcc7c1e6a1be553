// Stand-in for the liaoinstan SpringView library's container.DefaultFooter: the line of text that SpringView
// shows as it is pulled up to load more, the app's own SimpleFooter. It may stand as a header too.
package com.liaoinstan.springview.container;

import android.content.Context;

import com.mc.developmentkit.views.SimpleFooter;

public class DefaultFooter extends SimpleFooter {

    public DefaultFooter(Context context) {
        super(context);
    }
}
