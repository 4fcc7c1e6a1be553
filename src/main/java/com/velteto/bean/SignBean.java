package com.velteto.bean;

/**
 * 签到的一天：积分和状态（1 已签，2 未签）
 */
public class SignBean {
    public int jifen;
    /**
     * 1 signed, 2 not signed; 0 means it was never set.
     */
    public int zhuagntai;
}
