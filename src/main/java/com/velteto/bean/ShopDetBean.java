package com.velteto.bean;

/**
 * 商品详情
 */
public class ShopDetBean {
    public String icon;
    public String name;
    public String jifen;
    public String xiangqing;
    /**
     * jifen and shuliang are strings; only xushi arrives as an int.
     */
    public String shuliang;
    public int xushi;
}
