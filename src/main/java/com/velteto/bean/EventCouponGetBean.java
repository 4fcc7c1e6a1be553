/*
 * An EventBus event carrying the result code of a coupon claim.
 */
package com.velteto.bean;

/**
 * 代金券领取结果事件（EventBus）
 */
public class EventCouponGetBean {
    public int result;
}
