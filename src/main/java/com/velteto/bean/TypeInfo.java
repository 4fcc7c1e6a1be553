package com.velteto.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TypeInfo extends RealmObject {
    @PrimaryKey
    public int id;
    public String type;
}
