/*
 * One comment with author name, time and avatar.
 */
package com.velteto.bean;

/**
 * 评论
 */
public class PinglunBean {
    public String name;
    public String time;
    public String icon;
    public String conte;
}
