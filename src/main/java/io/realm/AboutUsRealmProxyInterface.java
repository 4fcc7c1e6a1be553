/*
 * Declares the field accessors Realm uses for one stored model: each field has a realmGet$ getter
 * and a realmSet$ setter, named by appending the field name unchanged, and each setter takes its
 * getter's type.
 */
package io.realm;

public interface AboutUsRealmProxyInterface {
    /**
     * id is the only int field; every other field in this model is a String.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$version_name();
    public void realmSet$version_name(String value);
    public String realmGet$version_hao();
    public void realmSet$version_hao(String value);
    public String realmGet$versionUrl();
    public void realmSet$versionUrl(String value);
    public String realmGet$iconUrl();
    public void realmSet$iconUrl(String value);
    public String realmGet$appname();
    public void realmSet$appname(String value);
    public String realmGet$qq();
    public void realmSet$qq(String value);
    public String realmGet$gongzhonghao();
    public void realmSet$gongzhonghao(String value);
    public String realmGet$guanwang();
    public void realmSet$guanwang(String value);
    public String realmGet$wanjiaqunkey();
    public void realmSet$wanjiaqunkey(String value);
    public String realmGet$wanjiaqun();
    public void realmSet$wanjiaqun(String value);
    public String realmGet$kefuQQ();
    public void realmSet$kefuQQ(String value);
    public String realmGet$kefuWx();
    public void realmSet$kefuWx(String value);
}
