/*
 * A full-reduction coupon whose amounts, dates and status are all kept as strings, with no parsing
 * here. Every field has a setter. Only subtract_money, require_money, end_time, game_names,
 * coupon_id and coupon_name have getters, so those six are the only values that code outside the
 * class can read back. game_ids and game_names are single strings; if they hold several games,
 * splitting them is up to the caller.
 */
package com.velteto.bean;

/**
 * 满减代金券
 */
public class FullCouponBean {
    private String game_ids;
    private String subtract_money;
    private String require_money;
    private String number;
    private String create_time;
    private String start_time;
    private String end_time;
    private String delete_time;
    private String status;
    private String game_names;
    private String remark;
    private String coupon_id;
    private String coupon_name;
    private String coupon_type;

    public void setGame_ids(String game_ids) {
        this.game_ids = game_ids;
    }

    /**
     * Kept as text; a numeric comparison such as require_money against an order total needs
     * parsing by the caller.
     */
    public String getSubtract_money() {
        return subtract_money;
    }

    public void setSubtract_money(String subtract_money) {
        this.subtract_money = subtract_money;
    }

    public String getRequire_money() {
        return require_money;
    }

    public void setRequire_money(String require_money) {
        this.require_money = require_money;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    /**
     * Returned exactly as stored, with no date parsing or format check.
     */
    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setDelete_time(String delete_time) {
        this.delete_time = delete_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGame_names() {
        return game_names;
    }

    public void setGame_names(String game_names) {
        this.game_names = game_names;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public void setCoupon_type(String coupon_type) {
        this.coupon_type = coupon_type;
    }
}
