// Stand-in for Realm Java's io.realm.RealmModel (marker for classes kept by the store in Realm.java).
package io.realm;

public interface RealmModel {
}
