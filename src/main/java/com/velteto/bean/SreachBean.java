/*
 * A Realm row for one search-history entry. id is the primary key, so each new entry needs an
 * unused id, while name is the searched text. The accessor pair implements Realm's generated
 * interface.
 */
package com.velteto.bean;

import io.realm.SreachBeanRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 搜索历史的一条
 */
public class SreachBean extends RealmObject implements SreachBeanRealmProxyInterface {
    @PrimaryKey
    public int id;
    public String name;

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
