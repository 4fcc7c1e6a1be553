/*
 * A Realm-stored settings row holding three int switches, found by its primary key. The realmGet$
 * and realmSet$ pairs implement Realm's generated proxy interface and, on an unmanaged object,
 * just read and write the fields. A freshly built object has all three switches at 0, a value that
 * is neither on nor off, so code that creates the row must set them itself.
 */
package com.velteto.bean;

import io.realm.SettingInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 设置（id 为 1 的一行）：wlti 网络提示、tan 安装、delete 删除安装包，1 开 2 关
 */
public class SettingInfo extends RealmObject implements SettingInfoRealmProxyInterface {
    /**
     * Unique per row; saving another object with the same id targets the same row.
     */
    @PrimaryKey
    public int id;
    public int wlti;
    public int tan;
    public int delete;

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public int realmGet$wlti() {
        return wlti;
    }

    @Override
    public void realmSet$wlti(int wlti) {
        this.wlti = wlti;
    }

    @Override
    public int realmGet$tan() {
        return tan;
    }

    @Override
    public void realmSet$tan(int tan) {
        this.tan = tan;
    }

    @Override
    public int realmGet$delete() {
        return delete;
    }

    @Override
    public void realmSet$delete(int delete) {
        this.delete = delete;
    }
}
