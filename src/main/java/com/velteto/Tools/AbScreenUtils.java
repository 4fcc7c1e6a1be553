/*
 * Shows a short toast using whatever context the caller passes.
 */
package com.velteto.Tools;

import android.content.Context;
import android.widget.Toast;

public class AbScreenUtils {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
