/*
 * A gift package record, including its activation code, in jihuoma.
 */
package com.velteto.bean;

/**
 * 礼包
 */
public class GiftInfo {
    public int id;
    public int gift_id;
    public String giftbag_name;
    public String icon;
    public String jieshao;
    public String num;
    public String game_name;
    public String start_time;
    public String end_time;
    public String jihuoma;
}
