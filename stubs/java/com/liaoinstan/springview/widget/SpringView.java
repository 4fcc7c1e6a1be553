// Stand-in for the liaoinstan SpringView library's widget.SpringView (pull to refresh / load more).
// It is the app's own com.mc.developmentkit.views.SpringView, whose drag gesture, listener, Type and
// onFinishFreshAndLoad it takes over; its header and footer are this library's DefaultHeader and DefaultFooter.
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SpringView extends com.mc.developmentkit.views.SpringView {

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
