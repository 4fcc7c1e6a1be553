/*
 * A comment-writing dialog whose layout is built in code instead of inflated: a multi-line text
 * box above a submit button. Callers read the typed text through the public edtCon field. They
 * handle the submit through setOkListener, which also decides whether to dismiss the dialog,
 * because nothing here closes it.
 */
package com.velteto.app.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 写评论的对话框：输入框和发表按钮
 */
public class PingLunDialog extends Dialog {
    public EditText edtCon;
    private final Button ok;

    public PingLunDialog(Context context, int themeResId) {
        super(context, themeResId);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        edtCon = new EditText(context);
        edtCon.setHint("请输入评论内容");
        edtCon.setMinLines(3);
        // MATCH_PARENT width stretches the input across the dialog; the button keeps the default
        // wrap-content size.
        layout.addView(edtCon, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ok = new Button(context);
        ok.setText("发表");
        layout.addView(ok);
        setContentView(layout);
    }

    /**
     * Replaces any earlier listener on the button.
     */
    public void setOkListener(android.view.View.OnClickListener listener) {
        ok.setOnClickListener(listener);
    }
}
