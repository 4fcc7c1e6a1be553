package com.velteto.bean;

/**
 * H5 游戏地址
 */
public class H5Game {
    /**
     * The whole payload; null if the reply has no url.
     */
    public String url;
}
