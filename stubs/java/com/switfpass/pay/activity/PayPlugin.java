// Stand-in for the SwiftPass SDK's com.switfpass.pay.activity.PayPlugin (WeChat pay through SwiftPass;
// the service is not reachable here). It answers unpaid: nothing is charged and nothing comes back,
// as when the user leaves WeChat without paying.
package com.switfpass.pay.activity;

import android.app.Activity;

import com.switfpass.pay.bean.RequestMsg;

public class PayPlugin {

    public static void unifiedAppPay(Activity activity, RequestMsg msg) {
    }
}
