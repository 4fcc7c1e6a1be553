/*
 * Adds foreground color to part of a SpannableString, changing the given object in place and also
 * returning it.
 */
package com.weldatra.paysdk.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

/**
 * 文字样式
 */
public class StrUtil {

    /**
     * 给 start 到 end 之间的文字上色
     */
    public static SpannableString addColor(SpannableString str, int color, int start, int end) {
        // With EXCLUSIVE_EXCLUSIVE, text later inserted at start or end doesn't take the color;
        // out-of-range indices throw.
        str.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return str;
    }
}
