/*
 * Declares realmGet$ and realmSet$ accessor pairs for one stored Realm model, with String fields
 * such as token, account and phone and int fields such as id, sex and vip_level.
 */
package io.realm;

public interface UserInfoRealmProxyInterface {
    public String realmGet$token();
    public void realmSet$token(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$real_name();
    public void realmSet$real_name(String value);
    public String realmGet$idcard();
    public void realmSet$idcard(String value);
    /**
     * balance and jifen are Strings, not numbers, so arithmetic on them needs parsing first.
     */
    public String realmGet$balance();
    public void realmSet$balance(String value);
    public String realmGet$jifen();
    public void realmSet$jifen(String value);
    /**
     * age_status, deng, vip_level and sex are primitive ints, so their getters never return null.
     */
    public int realmGet$age_status();
    public void realmSet$age_status(int value);
    public int realmGet$deng();
    public void realmSet$deng(int value);
    public int realmGet$vip_level();
    public void realmSet$vip_level(int value);
    public int realmGet$sex();
    public void realmSet$sex(int value);
    public String realmGet$account();
    public void realmSet$account(String value);
    public String realmGet$nickname();
    public void realmSet$nickname(String value);
    public String realmGet$tou();
    public void realmSet$tou(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
}
