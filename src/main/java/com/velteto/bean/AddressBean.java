/*
 * A serializable shipping address, so it can be passed between screens in an Intent.
 */
package com.velteto.bean;

import java.io.Serializable;

/**
 * 收货地址
 */
public class AddressBean implements Serializable {
    public int id;
    public String name;
    public String phone;
    public String address;
    public String shiqu;
}
