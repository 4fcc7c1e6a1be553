/*
 * Drives an Alipay payment for a recharge. pay posts an order request as JSON, and handler checks
 * the returned orderInfo against an MD5 signature, Base64-decodes it and runs the Alipay PayTask
 * on a new thread. mHandler then receives the result on the handler's thread, toasts the outcome
 * and finishes the activity. The activity passed to the constructor is used by PayTask as well as
 * for toasts and finishing.
 */
package com.velteto.app.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.velteto.Tools.MD5;
import com.velteto.Tools.PayResult;
import com.velteto.Tools.SignUtils;
import com.velteto.Tools.Utils;

import http.HttpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class ZFBmessage {
  //商户PID
  public static  String PARTNER = "";
  //商户收款账号
  public static final String SELLER = "";
  //商户私钥，pkcs8格式
  public static final String RSA_PRIVATE = "";
  //支付宝公钥
  public static final String RSA_PUBLIC = "";
  /**
   * Message code the pay thread uses when posting the Alipay result to mHandler.
   */
  private static final int SDK_PAY_FLAG = 1;
  private Activity activity;

  ZFBmessage(){

  }

  public ZFBmessage(Activity activity) {
   this.activity = activity;
  }
  /**
   * Only subject, body, price and zh (sent as user_id) vary, and every other field is fixed. The
   * server reply goes to handler, with what 1 for a response body and 2 for an error.
   */
  public void pay(String subject, String body, String price, String jinbi,String zh){
    try{
      JSONObject jsonObject1 = new JSONObject();
      jsonObject1.put("code", 2);
      jsonObject1.put("title", subject);
      jsonObject1.put("body", body);
      jsonObject1.put("price", price);
      jsonObject1.put("game_name", "测试游戏");
      jsonObject1.put("user_id", zh);
      jsonObject1.put("extend", "金币充值");
      jsonObject1.put("sdk_version", 1);
      jsonObject1.put("game_appid", "0");
      jsonObject1.put("md5_sign", "0");
      jsonObject1.put("game_id", "0");
      HttpUtils.POST(handler, "https://app.example/app.php/", jsonObject1.toString(), true);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
  @SuppressLint("HandlerLeak")
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        // Status 9000 is shown as success and 8000 as pending confirmation; any other status is
        // shown as failure, and every branch finishes the activity.
        case SDK_PAY_FLAG:
          PayResult payResult = new PayResult((String) msg.obj);
          payResult.getResult();
          String resultStatus = payResult.getResultStatus();
          Log.e("支付返回码：", resultStatus);
          if (TextUtils.equals(resultStatus, "9000")) {
            Toast.makeText(activity, "支付成功",
                    Toast.LENGTH_SHORT).show();
            activity.finish();
          } else {
            if (TextUtils.equals(resultStatus, "8000")) {
              Toast.makeText(activity, "支付结果确认中",
                      Toast.LENGTH_SHORT).show();
              activity.finish();

            } else {
              Toast.makeText(activity, "支付失败",
                    Toast.LENGTH_SHORT).show();
              activity.finish();
          }
        }
          break;
        default:
          break;
      }
    };
  };

  Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 1:
          Log.e("移动支付JSON",(String)msg.obj);
          try {
            JSONObject jsonObject1=new JSONObject((String)msg.obj);
            String orderInfo=jsonObject1.getString("orderInfo");
            // The order_sign value is not used, but the key must exist: a missing key throws and
            // ends the payment in the catch below.
            jsonObject1.getString("order_sign");
            String md5_sign=jsonObject1.getString("md5_sign");
            // The MD5 of orderInfo plus a fixed suffix must equal the server's md5_sign; on a
            // mismatch nothing is paid and a toast is shown instead.
            String str=orderInfo+"MD5_SALT_PLACEHOLDER";                   //加的参数
            String sign = MD5.stringToMD5(str);               //加密
            Log.e("加密后的sign",sign);
            if(sign.equals(md5_sign)){
              // orderInfo arrives Base64-encoded, and the decoded UTF-8 text is the order string
              // handed to PayTask.
              byte[] m=Base64.decode(orderInfo,Base64.DEFAULT);
              String payInfo = new String(m,"utf-8");
              // 构造PayTask 对象
              Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                  // PayTask.pay blocks until the Alipay flow ends, which is why it runs on
                  // payThread; the result string crosses back to mHandler inside a Message.
                  PayTask alipay = new PayTask(activity);
                  // 调用支付接口，获取支付结果
                  String result = alipay.pay(payInfo, true);

                  Message msg = new Message();
                  msg.what = SDK_PAY_FLAG;
                  msg.obj = result;
                  mHandler.sendMessage(msg);
                }
              };

              // 必须异步调用
              Thread payThread = new Thread(payRunnable);
              payThread.start();
            }else {
              Utils.TS("MD5加密sign不一致！");
            }

          } catch (Exception e) {
            // JSON errors and the unsupported-encoding case of the UTF-8 decode are caught here
            // alike, and both end the flow with only a stack trace.
            e.printStackTrace();
          }
          break;
        case 2:
          // what 2 carries the request's error text.
          Utils.TS("支付宝错误+" + msg.obj);
          break;
      }
    }
  };



  /**
   * get the out_trade_no for an order. 生成商户订单号
   * 
   */
  private String getOutTradeNo() {
    SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss",
      Locale.getDefault());
    Date date = new Date();
    String key = format.format(date);

    Random r = new Random();
    key = key + r.nextInt();
    key = key.substring(0, 15);
    return key;
  }

  /**
   * sign the order info. 对订单信息进行签名
   * @param content  待签名订单信息
   */
  private String sign(String content) {
    return SignUtils.sign(content, RSA_PRIVATE);
  }

  /**
   * get the sign type we use. 获取签名方式
   * 
   */
  private String getSignType() {
    return "sign_type=\"RSA\"";
  }
}
