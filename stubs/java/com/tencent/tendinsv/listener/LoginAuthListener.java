// Stand-in for the one-key phone sign-in SDK's (tendinsv) LoginAuthListener: result of the sign-in.
package com.tencent.tendinsv.listener;

public interface LoginAuthListener {
    void getLoginTokenStatus(int code, String result);
}
