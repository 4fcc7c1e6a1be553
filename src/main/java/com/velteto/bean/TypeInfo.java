/*
 * Realm-stored type record keyed by an integer id and holding a type string; the realmGet$ and
 * realmSet$ methods read and write the public fields unchanged.
 */
package com.velteto.bean;

import io.realm.RealmObject;
import io.realm.TypeInfoRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

public class TypeInfo extends RealmObject implements TypeInfoRealmProxyInterface {
    @PrimaryKey
    public int id;
    public String type;

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
