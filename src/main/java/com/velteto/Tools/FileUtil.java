/*
 * Reads the PROMOTE_ID meta-data from the app's own manifest through xUtils' Application, falling
 * back to "0".
 */
package com.velteto.Tools;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import org.xutils.x;

/**
 * 渠道号：取自清单 application 的 meta-data "PROMOTE_ID"，没有则为 "0"（官方渠道）
 */
public class FileUtil {

    public String getPromoteId() {
        try {
            ApplicationInfo info = x.app().getPackageManager()
                    .getApplicationInfo(x.app().getPackageName(), PackageManager.GET_META_DATA);
            // get is used instead of getString because a numeric manifest value is stored as an
            // Integer; String.valueOf turns 123 into "123".
            if (info.metaData != null && info.metaData.get("PROMOTE_ID") != null) {
                return String.valueOf(info.metaData.get("PROMOTE_ID"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "0";
    }
}
