// Stand-in for Realm Java's io.realm.RealmConfiguration: the store in Realm.java is in memory, so a
// configuration carries nothing.
package io.realm;

public class RealmConfiguration {

    private RealmConfiguration() {
    }

    public static class Builder {
        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
