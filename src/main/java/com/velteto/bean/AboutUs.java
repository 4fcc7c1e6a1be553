/*
 * A Realm-stored record of the app's about information, its version fields and its contact
 * details, held in one row found by its id. The realmGet$ and realmSet$ pairs implement the proxy
 * interface that Realm generates for this class. On an unmanaged instance they just read and write
 * the public fields. Every field is nullable except the int id.
 */
package com.velteto.bean;

import io.realm.AboutUsRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 关于我们（id 为 2 的一行）：版本、图标、应用名和各联系方式
 */
public class AboutUs extends RealmObject implements AboutUsRealmProxyInterface {
    /**
     * As the primary key, id must be unique: saving a second object with the same id updates or
     * clashes with the existing row instead of adding one.
     */
    @PrimaryKey
    public int id;
    /**
     * The version and link fields are plain strings; nothing here parses or checks them.
     */
    public String version_name;
    public String version_hao;
    public String versionUrl;
    public String iconUrl;
    public String appname;
    public String qq;
    public String gongzhonghao;
    public String guanwang;
    public String wanjiaqunkey;
    public String wanjiaqun;
    public String kefuQQ;
    public String kefuWx;

    /**
     * Each accessor pair mirrors one field by exact name; adding a field means adding its pair, to
     * match the generated interface.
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
    public String realmGet$version_name() {
        return version_name;
    }

    @Override
    public void realmSet$version_name(String version_name) {
        this.version_name = version_name;
    }

    @Override
    public String realmGet$version_hao() {
        return version_hao;
    }

    @Override
    public void realmSet$version_hao(String version_hao) {
        this.version_hao = version_hao;
    }

    @Override
    public String realmGet$versionUrl() {
        return versionUrl;
    }

    @Override
    public void realmSet$versionUrl(String versionUrl) {
        this.versionUrl = versionUrl;
    }

    @Override
    public String realmGet$iconUrl() {
        return iconUrl;
    }

    @Override
    public void realmSet$iconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public String realmGet$appname() {
        return appname;
    }

    @Override
    public void realmSet$appname(String appname) {
        this.appname = appname;
    }

    @Override
    public String realmGet$qq() {
        return qq;
    }

    @Override
    public void realmSet$qq(String qq) {
        this.qq = qq;
    }

    @Override
    public String realmGet$gongzhonghao() {
        return gongzhonghao;
    }

    @Override
    public void realmSet$gongzhonghao(String gongzhonghao) {
        this.gongzhonghao = gongzhonghao;
    }

    @Override
    public String realmGet$guanwang() {
        return guanwang;
    }

    @Override
    public void realmSet$guanwang(String guanwang) {
        this.guanwang = guanwang;
    }

    @Override
    public String realmGet$wanjiaqunkey() {
        return wanjiaqunkey;
    }

    @Override
    public void realmSet$wanjiaqunkey(String wanjiaqunkey) {
        this.wanjiaqunkey = wanjiaqunkey;
    }

    @Override
    public String realmGet$wanjiaqun() {
        return wanjiaqun;
    }

    @Override
    public void realmSet$wanjiaqun(String wanjiaqun) {
        this.wanjiaqun = wanjiaqun;
    }

    @Override
    public String realmGet$kefuQQ() {
        return kefuQQ;
    }

    @Override
    public void realmSet$kefuQQ(String kefuQQ) {
        this.kefuQQ = kefuQQ;
    }

    @Override
    public String realmGet$kefuWx() {
        return kefuWx;
    }

    @Override
    public void realmSet$kefuWx(String kefuWx) {
        this.kefuWx = kefuWx;
    }
}
