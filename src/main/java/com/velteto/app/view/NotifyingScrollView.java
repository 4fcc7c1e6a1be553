/*
 * A ScrollView that passes each scroll position change to one registered listener. The listener
 * gets the view itself plus the new and old offsets, so it can set things such as a title bar's
 * alpha from the vertical offset t.
 */
package com.velteto.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 滚动时通知监听者的 ScrollView（旧首页用它让标题栏随滚动渐显）
 */
public class NotifyingScrollView extends ScrollView {

    public interface OnScrollChangedListener {
        void OnScrollChanged(ScrollView who, int l, int t, int oldl, int oldt);
    }

    private OnScrollChangedListener onScrollChangedListener;

    public NotifyingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // No listener is required; until setOnScrollChangedListener is called, scrolling works as
        // in a plain ScrollView.
        if (onScrollChangedListener != null) {
            onScrollChangedListener.OnScrollChanged(this, l, t, oldl, oldt);
        }
    }

    /**
     * Only one listener is kept, and each call replaces the previous one; passing null stops the
     * callbacks.
     */
    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        onScrollChangedListener = listener;
    }
}
