/*
 * Realm model for an app record: public fields mirrored by realmGet$ and realmSet$ accessors that
 * implement the Realm proxy interface. On an unmanaged instance each accessor just reads or writes
 * its field, while a managed instance is a Realm proxy subclass that overrides them to go through
 * the database. The int id is the primary key, so an insert or update with an existing id replaces
 * that row. The constructor makes each new object start with an empty jietu list and update_time
 * 0.
 */
package com.velteto.bean;

import io.realm.AppInfoRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class AppInfo extends RealmObject implements AppInfoRealmProxyInterface {
    public String iconurl;
    public String name;
    public String type;
    public String introduce;
    public String size;
    public String spent;
    public float rating;
    public String time;
    public String features;
    public String discount;
    public String fanli;
    public String kaifu;
    public String kaifang;
    public String url;

    public String packname;
    public String TuUrl;

    public int or;
    public int zhong;
    public int lishi;
    public int position;

    /**
     * Primary key that must be unique among stored AppInfo rows; insertOrUpdate with an existing
     * id overwrites that row instead of adding one.
     */
    @PrimaryKey
    public int id;
    /**
     * List of plain strings; the constructor sets it to an empty list, so a new object never
     * starts with null here.
     */
    public RealmList<String> jietu;
    public int role;
    public int sanlei;
    public int sdkversion;
    public String recommend_status;
    public long progress;
    public long zsize;
    /**
     * Stored as a long; the constructor writes 0 explicitly, which equals the default.
     */
    public long update_time;
    public int tishi;
    public int Status;
    public int Collection;
    public int DownNum;


    /**
     * Realm needs a public no-arg constructor to build instances.
     */
    public AppInfo(){
        // Only a managed proxy instance gets its object context injected here, before the setters
        // below run, so those setters write through the proxy; a plain object skips this and sets
        // its own fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$jietu(new RealmList<>());
        realmSet$update_time(0L);
    }

    @Override
    public int realmGet$Collection() {
        return Collection;
    }

    @Override
    public int realmGet$DownNum() {
        return DownNum;
    }

    @Override
    public int realmGet$Status() {
        return Status;
    }

    @Override
    public String realmGet$TuUrl() {
        return TuUrl;
    }

    @Override
    public String realmGet$discount() {
        return discount;
    }

    @Override
    public String realmGet$fanli() {
        return fanli;
    }

    @Override
    public String realmGet$features() {
        return features;
    }

    @Override
    public String realmGet$iconurl() {
        return iconurl;
    }

    /**
     * Reads the primary key, which is 0 until a value is set because the field is a primitive int.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$introduce() {
        return introduce;
    }

    /**
     * Returns RealmList<String> to match the proxy interface signature. The elements are
     * Strings.
     */
    @Override
    public RealmList<String> realmGet$jietu() {
        return jietu;
    }

    @Override
    public String realmGet$kaifang() {
        return kaifang;
    }

    @Override
    public String realmGet$kaifu() {
        return kaifu;
    }

    @Override
    public int realmGet$lishi() {
        return lishi;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$or() {
        return or;
    }

    @Override
    public String realmGet$packname() {
        return packname;
    }

    @Override
    public int realmGet$position() {
        return position;
    }

    /**
     * Read as a long that defaults to 0.
     */
    @Override
    public long realmGet$progress() {
        return progress;
    }

    /**
     * Primitive float, like the int fields it defaults to 0; the int score from the server widens to it.
     */
    @Override
    public float realmGet$rating() {
        return rating;
    }

    @Override
    public String realmGet$recommend_status() {
        return recommend_status;
    }

    @Override
    public int realmGet$role() {
        return role;
    }

    @Override
    public int realmGet$sanlei() {
        return sanlei;
    }

    @Override
    public int realmGet$sdkversion() {
        return sdkversion;
    }

    @Override
    public String realmGet$size() {
        return size;
    }

    @Override
    public String realmGet$spent() {
        return spent;
    }

    @Override
    public String realmGet$time() {
        return time;
    }

    @Override
    public int realmGet$tishi() {
        return tishi;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public long realmGet$update_time() {
        return update_time;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public int realmGet$zhong() {
        return zhong;
    }

    @Override
    public long realmGet$zsize() {
        return zsize;
    }

    @Override
    public void realmSet$Collection(int collection) {
        this.Collection = collection;
    }

    @Override
    public void realmSet$DownNum(int downNum) {
        this.DownNum = downNum;
    }

    @Override
    public void realmSet$Status(int status) {
        this.Status = status;
    }

    @Override
    public void realmSet$TuUrl(String tuUrl) {
        this.TuUrl = tuUrl;
    }

    @Override
    public void realmSet$discount(String discount) {
        this.discount = discount;
    }

    @Override
    public void realmSet$fanli(String fanli) {
        this.fanli = fanli;
    }

    @Override
    public void realmSet$features(String features) {
        this.features = features;
    }

    @Override
    public void realmSet$iconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    /**
     * Set the id before the first insert, because Realm does not allow the primary key of a
     * managed object to change.
     */
    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$introduce(String introduce) {
        this.introduce = introduce;
    }

    /**
     * Takes a raw RealmList, so the element type is not checked at compile time; pass a list of
     * strings to match realmGet$jietu.
     */
    @Override
    public void realmSet$jietu(RealmList jietu) {
        this.jietu = jietu;
    }

    @Override
    public void realmSet$kaifang(String kaifang) {
        this.kaifang = kaifang;
    }

    @Override
    public void realmSet$kaifu(String kaifu) {
        this.kaifu = kaifu;
    }

    @Override
    public void realmSet$lishi(int lishi) {
        this.lishi = lishi;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$or(int or) {
        this.or = or;
    }

    @Override
    public void realmSet$packname(String packname) {
        this.packname = packname;
    }

    @Override
    public void realmSet$position(int position) {
        this.position = position;
    }

    /**
     * No range check, so any long, negatives included, is stored as given.
     */
    @Override
    public void realmSet$progress(long progress) {
        this.progress = progress;
    }

    @Override
    public void realmSet$rating(float rating) {
        this.rating = rating;
    }

    @Override
    public void realmSet$recommend_status(String recommend_status) {
        this.recommend_status = recommend_status;
    }

    @Override
    public void realmSet$role(int role) {
        this.role = role;
    }

    @Override
    public void realmSet$sanlei(int sanlei) {
        this.sanlei = sanlei;
    }

    @Override
    public void realmSet$sdkversion(int sdkversion) {
        this.sdkversion = sdkversion;
    }

    @Override
    public void realmSet$size(String size) {
        this.size = size;
    }

    @Override
    public void realmSet$spent(String spent) {
        this.spent = spent;
    }

    @Override
    public void realmSet$time(String time) {
        this.time = time;
    }

    @Override
    public void realmSet$tishi(int tishi) {
        this.tishi = tishi;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    /**
     * Overwrites the 0 that the constructor set.
     */
    @Override
    public void realmSet$update_time(long update_time) {
        this.update_time = update_time;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public void realmSet$zhong(int zhong) {
        this.zhong = zhong;
    }

    /**
     * Like the other setters, it only assigns, with no validation and no other effect on an
     * unmanaged object.
     */
    @Override
    public void realmSet$zsize(long zsize) {
        this.zsize = zsize;
    }

}
