/*
 * Holds one global static flag, isInitNsv, which starts false.
 */
package com.velteto.app.manager;

public class FlagControl {
    public static boolean isInitNsv = false;
}
