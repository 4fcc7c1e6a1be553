package com.velteto.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class UserInfo extends RealmObject {
    @PrimaryKey
    public int id;
    public String account;
    public String nickname;
    public String phone;
    public String real_name;
    public String idcard;
    public String token;
    public int vip_level;
    public int deng;
    public String tou;
    public int sex;
    public String balance;
    public String jifen;
    public int age_status;


}
