/*
 * Shows a seven-day sign-in grid with the points for each day and whether it is already reached.
 * The five-argument constructor computes the seven SignBean entries up front. onCreate later binds
 * the grid and the confirm button and hands the entries to SignAdapter; queren only dismisses. The
 * other constructors leave inflate and signBeans unset.
 */
package com.velteto.app.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import com.velteto.app.R;
import com.velteto.app.adapter.SignAdapter;
import com.velteto.bean.SignBean;

import java.util.ArrayList;
import java.util.List;

public class SignDialog extends Dialog{
    private View inflate;
    private android.widget.GridView gridview;
    private android.widget.TextView queren;
    private SignAdapter signAdapter;
    private int basePoint;
    private int increasePoint;
    private int signDay;
    private List<SignBean> signBeans;

    public SignDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public SignDialog(Context context) {
        super(context);
    }

    protected SignDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Points grow arithmetically: day 0 gets basePoint and each later day adds increasePoint. With
     * base 5 and increase 2, the days get 5, 7, 9, 11, 13, 15, 17. Entries with index below
     * signDay get zhuagntai 1 and the rest get 2, so signDay 3 marks the first three; 0 marks none
     * and 7 or more marks all.
     */
    public SignDialog(FragmentActivity context, int style,int basePoint,int increasePoint,int signDay) {
        super(context, style);
        inflate = View.inflate(context, R.layout.dialog_sign, null);
        this.basePoint = basePoint;
        this.increasePoint = increasePoint;
        this.signDay = signDay;
        int jifen;
        signBeans = new ArrayList<>();
        jifen=0;
        for (int i=0;i<7;i++){
            SignBean signBean = new SignBean();
            if (i==0){
                signBean.jifen = this.basePoint;
                jifen=this.basePoint;
            }else {
                jifen=jifen+this.increasePoint;
                signBean.jifen=jifen;
            }
            if (i < this.signDay){
                signBean.zhuagntai=1;
            }else {
                signBean.zhuagntai=2;
            }

            signBeans.add(signBean);

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Translucent status bars exist from API 19 (KitKat), so the flag is only added there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(inflate);
        gridview = (GridView) inflate.findViewById(R.id.gridview);
        queren = (TextView) inflate.findViewById(R.id.queren);
        // The adapter starts with no list and gets its data through setList below, after it is
        // attached to the grid.
        signAdapter = new SignAdapter(null);
        gridview.setAdapter(signAdapter);
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Only the five-argument constructor fills signBeans, so the other constructors reach this
        // check with null and the grid stays empty.
        if (signBeans!=null){
            signAdapter.setList(signBeans);
        }
    }
}
