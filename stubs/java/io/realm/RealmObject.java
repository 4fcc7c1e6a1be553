// Stand-in for Realm Java's io.realm.RealmObject: base class of the app's stored beans.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
