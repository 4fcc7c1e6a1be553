// Stand-in for AndroidUtilCode's com.blankj.utilcode.util.EmptyUtils (not in the served versions).
package com.blankj.utilcode.util;

public final class EmptyUtils {

    private EmptyUtils() {
    }

    /** null、空字符串为空 */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        // Empty collections and arrays count as not empty here, unlike the library.
        return false;
    }
}
