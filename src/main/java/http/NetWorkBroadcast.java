/*
 * On each received broadcast, shows a no-network toast when the current network type is 0.
 */
package http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velteto.Tools.Utils;

/**
 * 网络变化：断网时提示
 */
public class NetWorkBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Connected states show nothing, so this receiver only reports a loss of connection.
        if (NetworkUtils.getCurrentNetworkType() == 0) {
            Utils.TS("无网络连接");
        }
    }
}
