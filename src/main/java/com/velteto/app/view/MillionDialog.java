package com.velteto.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velteto.app.R;

/**
 * 确认对话框：标题、内容、取消与确定
 */
public class MillionDialog extends Dialog {

    private final TextView title;
    private final TextView context;
    private final TextView ok;

    public MillionDialog(Context context, int themeResId) {
        super(context, themeResId);
        View view = View.inflate(context, R.layout.dialog_million, null);
        setContentView(view);
        title = (TextView) view.findViewById(R.id.million_title);
        this.context = (TextView) view.findViewById(R.id.million_context);
        ok = (TextView) view.findViewById(R.id.million_ok);
        view.findViewById(R.id.million_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setContext(String text) {
        context.setText(text);
    }

    public void setOkListener(View.OnClickListener listener) {
        ok.setOnClickListener(listener);
    }
}
