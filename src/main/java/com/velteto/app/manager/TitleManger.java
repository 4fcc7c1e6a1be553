/*
 * A lazily created single instance that remembers one Activity. setContext must be called before
 * setBack or setTitle, which look up R.id.back and R.id.title in that Activity's content.
 */
package com.velteto.app.manager;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.velteto.app.R;

/**
 * 标题栏：当前界面布局里的返回键（R.id.back，点击关闭界面）和标题（R.id.title）
 */
public class TitleManger {
    private static TitleManger insetance;
    private Activity activity;

    public static TitleManger getInsetance() {
        if (insetance == null) {
            insetance = new TitleManger();
        }
        return insetance;
    }

    public void setContext(Activity activity) {
        this.activity = activity;
    }

    public void setBack() {
        // Copied to a local so the click finishes the Activity set at this moment, even if
        // setContext later switches to another one.
        final Activity current = activity;
        current.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current.finish();
            }
        });
    }

    public void setTitle(String title) {
        ((TextView) activity.findViewById(R.id.title)).setText(title);
    }
}
