/*
 * On process start, it stores the application in a static field, then initialises xUtils and
 * Realm, loads the settings bean and sets up the crash handler, in that order.
 */
package com.velteto.app.base;

import android.app.Application;

import com.velteto.Tools.CrashHandler;
import com.velteto.Tools.Utils;

import org.xutils.x;

import io.realm.Realm;

public class BaseApplication extends Application {

    public static BaseApplication INSTANCE;

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
        x.Ext.init(this);
        Realm.init(this);
        Utils.getSettingBean();
        CrashHandler.INSTANCE.init();
    }
}
