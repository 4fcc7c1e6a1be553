/*
 * One record of earning or spending points, with the amounts as strings.
 */
package com.velteto.bean;

/**
 * 积分获取/使用记录
 */
public class JiFenBean {
    public int id;
    public String name;
    public String time;
    public String jifen;
    public String shu;
    public String type;
}
