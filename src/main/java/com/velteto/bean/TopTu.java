/*
 * A banner slide with its game id, image, link and title.
 */
package com.velteto.bean;

/**
 * 轮播图
 */
public class TopTu {
    public int gameId;
    public String guan;
    public String url;
    public String title;
}
