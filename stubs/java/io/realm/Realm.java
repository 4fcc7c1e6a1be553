// Stand-in for Realm Java's io.realm.Realm. The real library loads Android-only native code, so this
// is a small in-memory object store shared by the whole process: objects are kept per class, keyed by
// the field marked @PrimaryKey (objects without one are appended). The store keeps its own copies;
// queries return those stored instances, so a change made to one is saved; copyFromRealm gives
// detached copies.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.realm.annotations.PrimaryKey;

public class Realm implements Closeable {

    /** 每个类一张表，整个进程共用 */
    private static final Map<Class<?>, List<RealmModel>> TABLES = new HashMap<>();

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm() {
    }

    /** 数据只在内存里，无需文件 */
    public static void init(Context context) {
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    @Override
    public void close() {
    }

    // 写入立即生效，事务只是调用 execute
    public void executeTransaction(Transaction transaction) {
        transaction.execute(this);
    }

    /** 同步执行 */
    public void executeTransactionAsync(Transaction transaction) {
        transaction.execute(this);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public void insertOrUpdate(RealmModel object) {
        store(object);
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return copyOf(realmObject);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> list = new ArrayList<>();
        for (E e : realmObjects) {
            list.add(copyOf(e));
        }
        return list;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        synchronized (TABLES) {
            TABLES.remove(clazz);
        }
    }

    public void deleteAll() {
        synchronized (TABLES) {
            TABLES.clear();
        }
    }

    /** 当前存着的某类对象（存储中的实例本身） */
    static <E> List<E> objects(Class<E> clazz) {
        synchronized (TABLES) {
            List<RealmModel> table = TABLES.get(clazz);
            List<E> list = new ArrayList<>();
            if (table != null) {
                for (RealmModel m : table) {
                    list.add(clazz.cast(m));
                }
            }
            return list;
        }
    }

    /** 按名字读字段（含父类与私有字段） */
    static Object fieldValue(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(fieldName);
                f.setAccessible(true);
                return f.get(object);
            } catch (NoSuchFieldException e) {
                // 到父类里找
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class "
                + object.getClass().getName());
    }

    private static void store(RealmModel object) {
        RealmModel copy = copyOf(object);
        Field key = primaryKey(object.getClass());
        synchronized (TABLES) {
            List<RealmModel> table = TABLES.get(object.getClass());
            if (table == null) {
                table = new ArrayList<>();
                TABLES.put(object.getClass(), table);
            }
            if (key != null) {
                Object id = read(key, copy);
                for (int i = 0; i < table.size(); i++) {
                    if (Objects.equals(read(key, table.get(i)), id)) {
                        table.set(i, copy);
                        return;
                    }
                }
            }
            table.add(copy);
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    private static Object read(Field f, Object object) {
        try {
            return f.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 新建同类实例并复制全部字段；RealmList 与嵌套对象也复制 */
    @SuppressWarnings("unchecked")
    private static <E> E copyOf(E object) {
        try {
            Constructor<?> ctor = object.getClass().getDeclaredConstructor();
            ctor.setAccessible(true);
            E copy = (E) ctor.newInstance();
            for (Class<?> c = object.getClass(); c != null && c != RealmObject.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers())) {
                        continue;
                    }
                    f.setAccessible(true);
                    f.set(copy, copyValue(f.get(object)));
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot copy " + object.getClass().getName(), e);
        }
    }

    private static Object copyValue(Object value) {
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object o : (RealmList<?>) value) {
                list.add(copyValue(o));
            }
            return list;
        }
        if (value instanceof RealmModel) {
            return copyOf(value);
        }
        return value;
    }
}
