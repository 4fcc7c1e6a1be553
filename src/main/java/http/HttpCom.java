/*
 * Collects the server endpoint addresses used across the app and a POST helper that sends form
 * parameters through xUtils and hands the response to an Android Handler. POST turns each map
 * entry into a body parameter, optionally Base64-encoding the values, and adds promote_id from a
 * lazily made FileUtil and a fixed sdk_version. The callbacks report back through one Message
 * whose what is 1 for a delivered response and 2 for a failure. With encode set, the response is
 * Base64-decoded as UTF-8 before it is passed on; without it, only a leading byte-order mark is
 * removed.
 */
package http;

import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;

import com.velteto.Tools.FileUtil;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HttpCom {

    /**
     * This is the base for every endpoint below: each constant is this string plus a path, so
     * HomePagerURL is this base followed by Game/get_home_recommend. WFTpay holds the same base.
     */
    public static final String URL = "https://app.gameportal.example/app.php/";
    public static final String WFTpay = "https://app.gameportal.example/app.php/";

    public static final String HomePagerURL = URL + "Game/get_home_recommend"; // 获取首页推荐
    public static final String GameDetUrl = URL + "Game/get_game_detail"; // 获取游戏详情
    public static final String GameDetPingLunUrl = URL + "comment/get_comment"; // 游戏详情评论列表
    public static final String GameDetGiftUrl = URL + "Gift/get_gift_lists"; // 游戏详情礼包
    public static final String GameDetFBPLUrl = URL + "comment/add_comment"; // 游戏详情发表评论
    public static final String RegisterAccountUrl = URL + "user/user_register_account"; // 账号注册
    public static final String RegisterPhoneUrl = URL + "user/user_register_phone"; // 手机号注册
    public static final String FindPwdmsgUrl = URL + "user/find_pwd_step1"; // 验证验证码
    public static final String UserLoginURL = URL + "user/user_login"; // 登录
    public static final String UserInfoUrl = URL + "user/get_user_info"; // 获取用户信息
    public static final String UserResgiterURL = URL + "user/user_phone_register"; // 注册
    public static final String oauth_param = URL + "User/oauth_param";    //获取第三方参数
	public static final String oauth_login = URL + "User/oauth_login";    //第三方登录

    public static final String UserResgiterAccountURL = URL + "user/user_register"; // 账号注册
    public static final String UserForgetPassURL = URL + "user/forget_password"; // 用户忘记密码
    public static final String UserForgetPassmsgURL = URL + "user/forget_send_msg"; // 获取用户忘记密码短信
    /**
     * UserForgetPassURL and UserChagePassURL name the same path, user/forget_password.
     */
    public static final String UserChagePassURL = URL + "user/forget_password"; // 修改用戶密碼
    public static final String YanzhengURL = URL + "user/send_msg"; // 获取验证码
    public static final String UserURL = URL + "user/update_user"; // 修改用戶信息
    public static final String PayUrl = URL + "Pay/recharge"; // 充值
    public static final String SmallAccountList = URL + "h5/small_list";
    public static final String AddSmallAccount = URL + "user/add_small";
    public static final String GameDetKaifuUrl = URL + "Server/get_server_lists"; // 游戏详情开服列表
    public static final String ShouCangUrl = URL + "Game/collect_game"; // 游戏收藏，取消收藏
    public static final String SCURL = URL + "Game/my_collect_game"; // 我的收藏
    public static final String MyGameUrl = URL + "Game/get_my_game"; // 我的游戏
    public static final String H5GameEnterURL = URL + "H5/get_h5game_url_small";    //获取h5游戏入口
    /**
     * h5游戏
     **/
    public static final String H5GameListURL = URL + "Game/get_game_lists_by_type";
    public static final String FULL_LI_OPEN = URL + "Game/get_fuli_open";    //福利平台是否开启
    public static final String GET_FULI_URL = URL + "Game/get_fuli";    //福利平台链接
    public static final String H5EnterURL = URL + "Game/get_h5game_enterurl";    //获取H5游戏入口地址
    public static final String TopTuURL = URL + "Adv/get_banners"; // 獲取首頁頂部圖片和地址
    public static final String RankingURL = URL + "game/get_game_rank_lists"; // 排行榜
    public static final String RankingURLNew = URL + "game/get_game_rank_lists_new"; // 排行榜
    public static final String Information = URL + "Article/get_article_lists"; // 獲取資訊
    public static final String WenShareURL = URL + "Article/get_share_info"; // 獲取資訊分享內容
    public static final String SignURL = URL + "Point/sign_in"; // 簽到
    public static final String JifenXinURL = URL + "Point/get_sign_in"; // 用戶当前签到天数和奖励
    public static final String LingQuUrl = URL + "Gift/get_novice"; // 領取禮包
    public static final String GetdownURL = URL + "Down/down"; // 下载
    public static final String ShoplieUrl = URL + "PointShop/get_lists"; // 商城列表
    public static final String ShopDetUrl = URL + "PointShop/get_data"; // 商品詳情
    public static final String ShareURL = URL + "Share/get_share_url"; // 分享連接
    public static final String ShareJifenUrl = URL + "Point/add_point_by_type"; // 分享添加積分
    public static final String YaoURL = URL + "Share/get_user_invite_info"; // 邀請任務說明。
    public static final String JFZNURL = URL + "Point/point_guide"; // 積分指南。
    public static final String JFJLURL = URL + "Point/get_user_data"; // 積分記錄。
    public static final String ZJifenURL = URL + "Point/get_user_spend_point"; // 用戶總共的積分/可引導用戶兌換
    public static final String SreachUrl = URL + "Game/get_game_lists_by_name"; // 按名称搜索游戏
    public static final String GameShareURL = URL + "Game/get_share_info"; // 获取游戏分享内容
    public static final String downNum = URL + "down/dow_num";        //下载量
    /**
     * This is the downNum path with a fixed app_id/1 segment appended.
     */
    public static final String uploadInstall = URL + "down/dow_num/app_id/1";
    public static final String upLoadCrashInfo = URL + "Debug/upload";//上传崩溃信息

    public static final String GameFenURL = URL + "Game/get_game_type_lists"; // 游戏类型列表
    /**
     * This is the same path as H5GameListURL, so both lists come from Game/get_game_lists_by_type.
     */
    public static final String GameFenDelURL = URL + "Game/get_game_lists_by_type"; // 游戏类型分类

    public static final String HuoQuAddressURL = URL + "UserAddress/get_lists"; // 获取收货地址列表
    public static final String DelAddressURL = URL + "UserAddress/delete"; // 删除收货地址列表
    public static final String ChageAddressURL = URL + "UserAddress/set_default"; // 修改默认收货地址
    public static final String DefaultAddressURL = URL + "UserAddress/get_default"; // 获取默认收货地址
    public static final String SaveAddressURL = URL + "UserAddress/add"; // 添加收货地址
    public static final String BJAddressURL = URL + "UserAddress/edit"; // 编辑收货地址
    public static final String DCGameURL = URL + "Game/get_user_recharge_game"; // 获取用户代充游戏记录
    public static final String MyGiftURL = URL + "Gift/get_my_gift_record"; // 获取我的礼包列表
    public static final String DelGiftURL = URL + "Gift/delete_gift_record"; // 删除礼包记录
    public static final String GiftSreachURL = URL + "Gift/gift_lists_num"; // 搜索我的礼包
    public static final String GiftDetURL = URL + "Gift/get_detail"; // 获取礼包详情
    public static final String DiscountURL = URL + "Game/get_game_recharge_discount"; // 获取游戏充值折扣信息
    /**
     * This is the same path as MyDHJLURL below.
     */
    public static final String ShopJiLuUrl = URL + "PointShop/get_user_buy_record"; // 积分兑换记录
    public static final String UnBindPhonemsgUrl = URL + "user/unbind_phone_msg"; // 获取解绑验证码
    public static final String UnBindPhoneUrl = URL + "user/unbind_phone"; // 解绑手机验证。
    public static final String BindPhonemsgUrl = URL + "user/bind_phone_msg"; // 获取用户绑定短信
    public static final String BindPhoneUrl = URL + "user/bind_phone"; // 绑定手机
    public static final String PasswordURL = URL + "user/change_pwd"; // 修改密碼

    public static final String VisonURL = URL + "Base/about_us"; // 关于我们
    public static final String ZhuanQuUrl = URL + "Game/get_discount_game_lists"; // 转区游戏列表

    public static final String RenZheng = URL + "User/idcard_change"; // 实名认证
    public static final String TouXiangURL = URL + "Files/upload_head";    //上传头像
    public static final String MyYaoqingURL = URL + "Share/get_my_invite_record";    //我的邀请
    public static final String INCALID_COUPON = URL + "Coupon/getExpiry";    //优惠券过期
    public static final String CAN_USE_COUPON = URL + "Coupon/getUsable";    //优惠卷可用
    public static final String CAN_RECEIVE_COUPON = URL + "Coupon/getUnReceive";    //可领取优惠券
    public static final String RECEIVE_COUPON = URL + "Coupon/receive";    //领取优惠券

    public static final String FeilName = "Velteto";
    public static String guize = "活动规则解释权归示例软件所有";
    public static String XieYi = "http://app.gameportal.example/media.php?s=/Article/agreement.html";
    /**
     * The non-final strings here can be reassigned at run time. UserAgreementUrl copies XieYi once
     * when the class is initialised, so a later change to XieYi does not reach it.
     */
    public static String UserAgreementUrl = XieYi; // 用户注册协议
    public static final String AppId = "YOUR_WECHAT_APP_ID";
    public static String YinSi = "http://app.gameportal.example/media.php?s=/Article/privacy.html";
    public static final String JifenDuiURL = URL + "PointShop/point_convert_coin"; // 积分兑换平台币
    public static final String MyDHJLURL = URL + "PointShop/get_user_buy_record"; // 用户购买记录
    public static final String BuyShopUrl = URL + "PointShop/buy"; // 购买积分商城商品
    public static final String BuyShopDetUrl = URL + "PointShop/get_buy_record_detail"; // 购买记录详情
    public static final String ChangePwdmsgUrl = URL + "user/change_send_msg"; // 获取已登录用户修改密码验证码
    public static final String ChangePwd = URL + "user/change_password"; // 修改密码
    public static final String MyPinglunURL = URL + "Comment/my_comment"; // 我的评论列表
    public static final String BBJLURL = URL + "User/get_user_bind_coin"; // 用户绑定币

    /**
     * Created on the first POST and reused by every later call.
     */
    private static FileUtil fileUtil;

    /**
     * Returns at once. The result reaches handler later, either as what=1 with the response String
     * in obj, or as what=2 with obj unset when the request or decoding fails. A cancelled request
     * sends nothing.
     */
    public static void POST(final Handler handler, String url, Map<String, String> map,
		    final boolean encode) {
	    final RequestParams params = new RequestParams(url);
	    if (map != null) {
		    // When map is null, no caller parameters are sent, only promote_id and sdk_version.
		    for (Map.Entry<String, String> entry : map.entrySet()) {
			    params.addBodyParameter(entry.getKey(), entry.getValue(),
					    "multipart/form-data");
			    if (encode) {
				    // With encode true, each value is sent as Base64 of its bytes in the default
				    // charset, with a trailing newline, so "abc" becomes "YWJj\n". A null value
				    // throws here.
				    String str = Base64.encodeToString(
						    entry.getValue().getBytes(), Base64.DEFAULT);
				    params.addBodyParameter(entry.getKey(), str);
			    } else {
				    params.addBodyParameter(entry.getKey(), entry.getValue());
			    }
		    }
		    if (!map.containsKey("version")) {
			    map.put("version", "1");
		    }
	    }
	    if (fileUtil == null) {
		    fileUtil = new FileUtil();
	    }
	    // promote_id comes from FileUtil and is added to every request, including those with a
	    // null map.
	    String promoteId = fileUtil.getPromoteId();
	    params.addBodyParameter("promote_id", promoteId);
	    // sdk_version is fixed at "1" for every request.
	    params.addBodyParameter("sdk_version", "1");

	    // One Message is made per call and is filled and sent by whichever callback fires.
	    final Message msg = new Message();
	    x.http().post(params, new Callback.CacheCallback<String>() {
		    @Override
		    public void onSuccess(String result) {
			    msg.what = 1;
			    try {
				    // Encoded requests expect a Base64 body and decode it as UTF-8. Text that is
				    // not valid Base64 makes decode throw, and the catch below turns that into
				    // what=2.
				    if (encode) {
					    Log.e("返回数据", result);
					    byte[] bytes = Base64.decode(result, Base64.DEFAULT);
					    String returnString = new String(bytes, "utf-8");
					    msg.obj = returnString;
					    handler.sendMessage(msg);
				    } else {
					    // 去掉UTF-8 BOM
					    if (result != null && result.startsWith("\ufeff")) {
						    result = result.substring(1);
					    }
					    msg.obj = result;
					    handler.sendMessage(msg);
				    }
			    } catch (Exception e) {
				    Log.e("POST+json成功回调出错：", e.toString());
				    // When decoding failed, obj is still unset here, so receivers must check what
				    // before reading obj.
				    msg.what = 2;
				    handler.sendMessage(msg);
			    }

		    }

		    @Override
		    public void onCancelled(Callback.CancelledException cex) {
		    }

		    @Override
		    public void onError(Throwable ex, boolean isOnCallback) {
			    Log.e("POST错误信息", ex.toString());
			    // Network and server errors report what=2 with obj null.
			    msg.what = 2;
			    handler.sendMessage(msg);
		    }

		    @Override
		    public void onFinished() {

		    }


		    @Override
		    public boolean onCache(String result) {
			    msg.what = 1;
			    try {
				    byte[] bytes = Base64.decode(result, Base64.DEFAULT);
				    String returnString = new String(bytes, "utf-8");
				    msg.obj = returnString;
				    handler.sendMessage(msg);
			    } catch (UnsupportedEncodingException e) {
				    e.printStackTrace();
				    Log.e("POST+json缓存回调出错：", e.toString());
			    }
			    return true;
		    }
	    });
    }
}
