/*
 * Looks up a view id by its resource name in the app's own package, returning 0 when the context
 * is null or no id has that name.
 */
package com.velteto.Tools;

import android.content.Context;
import android.content.res.Resources;

public class AppUtils {

    /**
     * 寻找指定控件的id
     */
    public final static int findId(Context context, String name) {
        Resources resources;
        int id = 0;
        if (context != null) {
            resources = context.getResources();
            id = resources.getIdentifier(name, "id", context.getPackageName());
        }
        return id;
    }
}
