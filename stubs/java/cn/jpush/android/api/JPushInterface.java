// Stand-in for JPush's cn.jpush.android.api.JPushInterface (push service, not reachable here). There
// is no push server, so nothing is registered or counted: the calls do nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /** 页面统计 */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
