/*
 * One invited account with its time and amount.
 */
package com.velteto.bean;

/**
 * 我的邀请
 */
public class MyYaoqingBean {
    public String account;
    public String time;
    public String qian;
}
