package com.velteto.app.pay;


import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.velteto.app.TestSupport;



/** Sign-in through the stand-in and small view look-ups shared by this area's tests. */
final class PaySupport {

    private PaySupport() {
    }

    /** Signs in as the stand-in's demo user (data.json) and waits until the user is stored. */
    static void login() {
        TestSupport.freshServerAndStore();
        TestSupport.signInDemo();
    }

    /**
     * Fails with a ClassCastException if the view is not a TextView, and with a
     * NullPointerException if the id is absent.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * setText runs the field's text watchers as typing would, so capping and derived fields update
     * at once.
     */
    static void type(View root, int id, String s) {
        ((TextView) root.findViewById(id)).setText(s);
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
    }
}
