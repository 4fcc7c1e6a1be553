/*
 * A server-opening entry, holding its time and server name as strings.
 */
package com.velteto.bean;

/**
 * 开服信息：开服时间和区服
 */
public class StartFuBean {
    public String time;
    public String qu;
}
