/*
 * A game category with its id, count, name and icon.
 */
package com.velteto.bean;

/**
 * 游戏分类
 */
public class GameFenleiBean {
    public int id;
    public int num;
    public String name;
    public String icon;
}
