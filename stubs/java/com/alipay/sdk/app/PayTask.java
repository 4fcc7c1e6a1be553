// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (payment; the service is not reachable
// here). pay() answers unpaid, as when the user cancels: resultStatus 6001. A test may set another
// result string with setAnswer (null restores the cancel answer).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static final String CANCEL = "resultStatus={6001};memo={用户取消};result={}";
    private static String answer;

    public PayTask(Activity activity) {
    }

    public static void setAnswer(String result) {
        answer = result;
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return answer == null ? CANCEL : answer;
    }
}
