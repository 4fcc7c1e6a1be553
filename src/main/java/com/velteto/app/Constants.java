/*
 * Holds app-wide constants: a bytes-per-megabyte divisor and thirteen string keys, nine of which
 * name device or app-version details. The class cannot be instantiated.
 */
package com.velteto.app;

/**
 * @Description: 全局常量
 */

public class Constants {
    /**
     * 屏蔽默认构造方法
     */
    private Constants() {
        // Throwing rather than only hiding the constructor also blocks instantiation through
        // reflection.
        throw new AssertionError("can't be instance");
    }


    /**
     * The float literal makes divisions fractional, e.g. 1572864 / BYTE_MB gives 1.5 rather than a
     * truncated 1.
     */
    public static final float BYTE_MB = 1024 * 1024f;

    public static final String KEY_PAGE = "p";

    public static final String KEY_DB_GAMELIST = "game_list";
    public static final String KEY_VERSON = "version";

    public static final String KEY_RECOMMEND = "recommend";

    //手机基本信息

    //设备id
    public static final String DEV_ID = "device_id";
    //手机型号
    public static final String DEV_MODE = "phone_mode";

    //系统版本号code
    public static final String DEV_OS_VERSION_CODE = "os_version_code";

    //系统版本名称
    public static final String DEV_OS_VERSION_NAME = "os_version_name";

    //系统架构
    public static final String DEV_OS_ARCH = "os_arch";

    //java版本
    public static final String DEV_JAVA_VERSION = "java_version";

    //版本名称
    public static final String APP_VERSION_NAME = "app_version_name";

    //版本CODE
    public static final String APP_VERSION_CODE = "app_version_code";

    //支持abis
    public static final String DEV_SUPPORT_ABIS = "support_abis";

}
