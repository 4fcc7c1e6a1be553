/*
 * A bound-coin balance entry; the balance stays a string.
 */
package com.velteto.bean;

/**
 * 绑币余额
 */
public class BangbiBean {
    public String name;
    public String yue;
}
