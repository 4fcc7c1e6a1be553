/*
 * Holds one custom broadcast permission name as a constant, nested in permission to mirror
 * Android's Manifest.permission layout.
 */
package com.velteto.app;

/**
 * @Description: 自定义权限
 */

public final class Manifest {

    public static final class permission {

        /**
         * 自定义极光广播使用权限
         */
        public static final String JPUSH_MESSAGE =
                "com.velteto.app.permission.JPUSH_MESSAGE";


    }
}
