/*
 * A serializable news item, so it can be placed in an Intent extra.
 */
package com.velteto.bean;

import java.io.Serializable;

/**
 * 资讯
 */
public class InformationBean implements Serializable {
    public int id;
    public String title;
    public String icon;
    public String time;
    public String url;
    public String introduce;
}
