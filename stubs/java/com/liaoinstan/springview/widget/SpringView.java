// Stand-in for the liaoinstan SpringView library's widget.SpringView (pull to refresh / load more).
// It holds its one child as a FrameLayout does, with the header and footer views added but hidden.
// There is no drag gesture, so it keeps neither the type nor the listener it is given.
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SpringView extends FrameLayout {
    private View headerView;
    private View footerView;

    public enum Type {FOLLOW}

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    /** 头部/尾部：给出要显示的视图 */
    public interface DragHander {
        View getView(LayoutInflater inflater, ViewGroup viewGroup);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(Type type) {
    }

    public void setListener(OnFreshListener listener) {
    }

    public void setHeader(DragHander header) {
        headerView = replace(headerView, header, Gravity.TOP);
    }

    public void setFooter(DragHander footer) {
        footerView = replace(footerView, footer, Gravity.BOTTOM);
    }

    private View replace(View old, DragHander hander, int gravity) {
        if (old != null) {
            removeView(old);
        }
        View view = hander.getView(LayoutInflater.from(getContext()), this);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                gravity | Gravity.CENTER_HORIZONTAL));
        return view;
    }

    public void onFinishFreshAndLoad() {
        if (headerView != null) {
            headerView.setVisibility(GONE);
        }
        if (footerView != null) {
            footerView.setVisibility(GONE);
        }
    }
}
