// Stand-in for the one-key phone sign-in SDK's (tendinsv) GetPhoneInfoListener: result of fetching the number.
package com.tencent.tendinsv.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
