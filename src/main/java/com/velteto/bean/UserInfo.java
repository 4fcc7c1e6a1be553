/*
 * Realm-stored user profile keyed by an integer id. It holds account, contact and identity
 * strings, a token, several integer level and status values, and balance figures stored as text.
 * Each realmGet$/realmSet$ pair reads or writes its public field directly.
 */
package com.velteto.bean;

import io.realm.RealmObject;
import io.realm.UserInfoRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

public class UserInfo extends RealmObject implements UserInfoRealmProxyInterface {
    /**
     * Primary key: Realm keeps at most one stored UserInfo per id value.
     */
    @PrimaryKey
    public int id;
    public String account;
    public String nickname;
    public String phone;
    public String real_name;
    public String idcard;
    public String token;
    /**
     * The int fields default to 0 when never set, so a stored 0 cannot be told apart from a
     * missing value.
     */
    public int vip_level;
    public int deng;
    public String tou;
    public int sex;
    /**
     * balance and jifen are kept as text, so any sum or comparison must parse them first.
     */
    public String balance;
    public String jifen;
    public int age_status;

    /**
     * Each accessor pair below returns or assigns its field with no conversion or check, so direct
     * field access and the proxy interface always see the same value.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public String realmGet$account() {
        return account;
    }

    @Override
    public void realmSet$account(String account) {
        this.account = account;
    }

    @Override
    public String realmGet$nickname() {
        return nickname;
    }

    @Override
    public void realmSet$nickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public String realmGet$real_name() {
        return real_name;
    }

    @Override
    public void realmSet$real_name(String real_name) {
        this.real_name = real_name;
    }

    @Override
    public String realmGet$idcard() {
        return idcard;
    }

    @Override
    public void realmSet$idcard(String idcard) {
        this.idcard = idcard;
    }

    @Override
    public String realmGet$token() {
        return token;
    }

    @Override
    public void realmSet$token(String token) {
        this.token = token;
    }

    @Override
    public int realmGet$vip_level() {
        return vip_level;
    }

    @Override
    public void realmSet$vip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    @Override
    public int realmGet$deng() {
        return deng;
    }

    @Override
    public void realmSet$deng(int deng) {
        this.deng = deng;
    }

    @Override
    public String realmGet$tou() {
        return tou;
    }

    @Override
    public void realmSet$tou(String tou) {
        this.tou = tou;
    }

    @Override
    public int realmGet$sex() {
        return sex;
    }

    @Override
    public void realmSet$sex(int sex) {
        this.sex = sex;
    }

    @Override
    public String realmGet$balance() {
        return balance;
    }

    @Override
    public void realmSet$balance(String balance) {
        this.balance = balance;
    }

    @Override
    public String realmGet$jifen() {
        return jifen;
    }

    @Override
    public void realmSet$jifen(String jifen) {
        this.jifen = jifen;
    }

    @Override
    public int realmGet$age_status() {
        return age_status;
    }

    @Override
    public void realmSet$age_status(int age_status) {
        this.age_status = age_status;
    }
}
