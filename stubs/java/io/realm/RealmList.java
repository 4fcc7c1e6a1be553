// Stand-in for Realm Java's io.realm.RealmList: here a plain list; Realm copies it with its owner.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
