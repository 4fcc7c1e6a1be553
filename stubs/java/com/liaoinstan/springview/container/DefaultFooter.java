// Stand-in for the liaoinstan SpringView library's container.DefaultFooter: the load-more indicator, a line
// of text that SpringView shows while it is busy.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.liaoinstan.springview.widget.SpringView;

public class DefaultFooter implements SpringView.DragHander {
    private final Context context;

    public DefaultFooter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setText("正在加载...");
        return text;
    }
}
