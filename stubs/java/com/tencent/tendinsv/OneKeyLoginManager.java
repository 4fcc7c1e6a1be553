// Stand-in for the one-key phone sign-in SDK's com.tencent.tendinsv.OneKeyLoginManager (the
// operator's service is not reachable here). It answers as a user who cancelled: 1011 for both the
// number fetch and the sign-in, unless a test set another answer with setPhoneInfoAnswer /
// setLoginAnswer (the SDK's success codes are 1022 and 1000). The operator comes from the SIM.
package com.tencent.tendinsv;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.tencent.tendinsv.listener.GetPhoneInfoListener;
import com.tencent.tendinsv.listener.LoginAuthListener;

public class OneKeyLoginManager {
    private static final int CANCEL = 1011;
    private static final String CANCEL_RESULT = "{\"innerCode\":1011,\"innerDesc\":\"用户取消免密登录\"}";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private static int phoneInfoCode = CANCEL;
    private static String phoneInfoResult = CANCEL_RESULT;
    private static int loginCode = CANCEL;
    private static String loginResult = CANCEL_RESULT;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public static void setPhoneInfoAnswer(int code, String result) {
        phoneInfoCode = code;
        phoneInfoResult = result;
    }

    public static void setLoginAnswer(int code, String result) {
        loginCode = code;
        loginResult = result;
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        listener.getPhoneInfoStatus(phoneInfoCode, phoneInfoResult);
    }

    public void loginAuth(LoginAuthListener listener) {
        listener.getLoginTokenStatus(loginCode, loginResult);
    }

    /** 按 SIM 卡运营商代码：CMCC 移动，CUCC 联通，CTCC 电信 */
    public String getOperatorType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        if (op == null) {
            return "UNKNOWN";
        }
        switch (op) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return "CMCC";
            case "46001":
            case "46006":
            case "46009":
                return "CUCC";
            case "46003":
            case "46005":
            case "46011":
                return "CTCC";
            default:
                return "UNKNOWN";
        }
    }
}
