package com.mc.developmentkit.bean;

/**
 * 充值下单信息
 */
public class GetPaidInfo {
	/** 金额 */
	public String pay_amount;
	/** 1 平台币，2 折扣充值 */
	public int good_type;
	/** 用户 token */
	public String user_sign;
	/**
	 * Null fields here are left out of the order request, not sent empty.
	 */
	public String promote_id;
	public String game_id;
	/** 1 支付宝，2 微信 */
	public String payType;
}
