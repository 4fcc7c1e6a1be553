// Stand-in for Realm Java's io.realm.RealmQuery: matches the objects stored by Realm.java on field
// values read by reflection. equalTo conditions are joined by AND; or() starts another group.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E> {
    private final Class<E> clazz;
    /** 各组之间为“或”，组内条件为“且”；每个条件为 {字段名, 值} */
    private final List<List<Object[]>> groups = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
        groups.add(new ArrayList<Object[]>());
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, value);
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<Object[]>());
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E e : Realm.objects(clazz)) {
            if (matches(e)) {
                found.add(e);
            }
        }
        return new RealmResults<>(found);
    }

    public E findFirst() {
        for (E e : Realm.objects(clazz)) {
            if (matches(e)) {
                return e;
            }
        }
        return null;
    }

    private RealmQuery<E> add(String fieldName, Object value) {
        groups.get(groups.size() - 1).add(new Object[]{fieldName, value});
        return this;
    }

    private boolean matches(E object) {
        for (List<Object[]> group : groups) {
            boolean all = true;
            for (Object[] condition : group) {
                if (!same(Realm.fieldValue(object, (String) condition[0]), condition[1])) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    private static boolean same(Object fieldValue, Object value) {
        if (fieldValue instanceof Number && value instanceof Number) {
            return ((Number) fieldValue).longValue() == ((Number) value).longValue();
        }
        return fieldValue == null ? value == null : fieldValue.equals(value);
    }
}
