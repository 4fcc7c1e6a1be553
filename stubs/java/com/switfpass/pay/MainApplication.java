// Stand-in for the SwiftPass SDK's com.switfpass.pay.MainApplication: the trade type for WeChat in-app pay.
package com.switfpass.pay;

public class MainApplication {
    public static final String WX_APP_TYPE = "pay.weixin.raw.app";
}
