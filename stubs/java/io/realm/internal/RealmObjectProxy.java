// Stand-in for Realm Java's io.realm.internal.RealmObjectProxy (the interface of generated managed
// proxies). The store in Realm.java makes no proxies, so no object implements it here.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
