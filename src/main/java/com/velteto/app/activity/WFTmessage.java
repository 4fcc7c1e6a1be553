/*
 * Starts a payment: weixinpay posts a JSON order to the server, and the response arrives in
 * handler. With status 1 and wxtype "wx", a PayReq is built from the response fields and sent
 * through the WeChat SDK API. Any other wxtype passes the returned token_id to
 * PayPlugin.unifiedAppPay. Other statuses show the server's return_msg, and message 2 reports a
 * payment error.
 */
package com.velteto.app.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.velteto.Tools.Utils;
import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import http.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付
 */

public class WFTmessage  {

    String TAG="WFTmessage";
    /**
     * Used as the context for the WeChat API and for PayPlugin when the response arrives.
     */
    private Activity activity;

    public WFTmessage(Activity activity){
        this.activity=activity;
    }

    /**
     * Only subject, body, price and zh (sent as user_id) come from the caller; every other order
     * field is a fixed value.
     */
    public  void weixinpay(String subject, String body, String price, String jinbi,
                                String zh){
        try {
            JSONObject jsonObject2=new JSONObject();
            jsonObject2.put("code",2);
            jsonObject2.put("title",subject);
            jsonObject2.put("body",body);
            jsonObject2.put("price",price);
            jsonObject2.put("game_name","测试游戏");
            jsonObject2.put("user_id",zh);
            jsonObject2.put("extend","金币充值");
            jsonObject2.put("promote_id",0);
            jsonObject2.put("promote_account","自然注册");
            jsonObject2.put("sdk_version",1);
            jsonObject2.put("game_appid","0");
            jsonObject2.put("md5_sign","0");
            jsonObject2.put("game_id","0");
            // The response goes to handler below. If building the JSON throws, only the stack
            // trace is printed and no request is sent.
            HttpUtils.POST(handler,"https://app.example/app.php/",jsonObject2.toString(),true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates this object, so the
     * instance should be created on the main thread.
     */
    Handler handler =new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject jsonObject=new JSONObject(msg.obj.toString());
                        System.out.println("微信json" + msg.obj.toString());
                        int status = jsonObject.getInt("status");
                        if(status==1){
                            String wxtype = jsonObject.getString("wxtype");
                            if(wxtype.equals("wx")){
                                String sign = jsonObject.getString("sign");
                                String noncestr = jsonObject.getString("noncestr");
                                String prepayid = jsonObject.getString("prepayid");
                                String partnerid = jsonObject.getString("partnerid");
                                String timestamp = jsonObject.getString("timestamp");
                                String packages = jsonObject.getString("package");
                                String appid = jsonObject.getString("appid");
                                // The app id taken from the response is registered before the
                                // request is sent.
                                IWXAPI api = WXAPIFactory.createWXAPI(activity,null);
                                api.registerApp(appid);

                                PayReq request = new PayReq();
                                request.appId = appid;
                                request.partnerId = partnerid;
                                request.prepayId= prepayid;
                                request.nonceStr= noncestr;
                                request.timeStamp= timestamp;
                                request.packageValue = packages;
                                request.sign= sign;
                                api.sendReq(request);
                            }else {
                                String tokenId = jsonObject.getString("token_id");
                                RequestMsg msg11 = new RequestMsg();
                                msg11.setTokenId(tokenId);
                                //需要传入应用被授权的APPID
                                msg11.setAppId("YOUR_WECHAT_APP_ID");
                                msg11.setTradeType(MainApplication.WX_APP_TYPE);
                                PayPlugin.unifiedAppPay(activity, msg11);
                            }
                        }else {
                            // Any missing key, here or above, throws JSONException, which is
                            // caught below and logged with no payment started.
                            String return_msg = jsonObject.getString("return_msg");
                            Utils.TS(return_msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("解析支付异常",e.toString());
                    }
                    break;
                case 2:
                    Utils.TS("支付出错");
                    Log.e("支付出错","支付出错");
                    break;
            }
        }
    };
}
