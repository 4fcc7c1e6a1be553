package com.velteto.bean;

/**
 * 积分商城商品
 */
public class ShopBean {
    /**
     * price is a string; parse it before comparing or summing.
     */
    public int id;
    public String name;
    public String icon;
    public String price;
}
