package com.weldatra.paysdk.utils;

import android.content.Context;

/**
 * 按名字取资源 id（layout、id、style 等）
 */
public class MCHInflaterUtils {

    /**
     * @param type 资源类型，如 "layout"、"id"、"style"
     * @param name 资源名
     * @return 资源 id，找不到时为 0
     */
    public static int getIdByName(Context context, String type, String name) {
        // Searches the app's own package; a wrong type or name returns 0 rather than throwing.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
