// Stand-in for the liaoinstan SpringView library's container.DefaultHeader: the refresh indicator, a line
// of text that SpringView shows while it is busy.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.liaoinstan.springview.widget.SpringView;

public class DefaultHeader implements SpringView.DragHander {
    private final Context context;

    public DefaultHeader(Context context) {
        this.context = context;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setText("正在刷新...");
        return text;
    }
}
