/*
 * Static helpers around the default Realm. Each call opens Realm.getDefaultInstance, does its work
 * and closes it in finally. Writers call insertOrUpdate inside a transaction, and the Sync readers
 * query and return copyFromRealm results. The async readers wrap a Sync reader in an AsyncTask
 * started through Utils.executeAsync and pass its result to a RealmListener on the main thread.
 */
package com.velteto.app.db;

import android.os.AsyncTask;

import com.velteto.Tools.Utils;

import java.util.List;

import io.realm.Realm;
import io.realm.RealmModel;

/**
 * 数据库操作：写入在事务中完成，读出的对象都是脱离数据库的副本
 */
public class RealmHelper {

    private RealmHelper() {
    }

    /** 后台写入（按主键覆盖） */
    public static void updateModels(final RealmModel model) {
        Realm realm = Realm.getDefaultInstance();
        try {
            // executeTransactionAsync runs the write on a Realm background thread, so this method
            // returns before the write finishes.
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm r) {
                    r.insertOrUpdate(model);
                }
            });
        } finally {
            realm.close();
        }
    }

    /** 当前线程写入（按主键覆盖） */
    public static void updateModelsSync(final RealmModel model) {
        Realm realm = Realm.getDefaultInstance();
        try {
            // Blocks the calling thread until the write commits. insertOrUpdate replaces the row
            // that shares the model's primary key, or adds a new one.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm r) {
                    r.insertOrUpdate(model);
                }
            });
        } finally {
            realm.close();
        }
    }

    /** 删除一张表的全部数据 */
    public static void deleteRealmModelClass(final Class<? extends RealmModel> clazz) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm r) {
                    // Removes every object of the given class in one transaction.
                    r.delete(clazz);
                }
            });
        } finally {
            realm.close();
        }
    }

    /**
     * Returns a detached copy of the first object whose int field equals value, or null when none
     * matches.
     */
    public static <T extends RealmModel> T getRealmModelEqualToSync(Class<T> clazz, String field, int value) {
        Realm realm = Realm.getDefaultInstance();
        try {
            T first = realm.where(clazz).equalTo(field, value).findFirst();
            // The copy is taken before close in finally, so the returned object stays readable
            // after the Realm closes.
            return first == null ? null : realm.copyFromRealm(first);
        } finally {
            realm.close();
        }
    }

    public static <T extends RealmModel> List<T> getRealmModelsAllSync(Class<T> clazz) {
        Realm realm = Realm.getDefaultInstance();
        try {
            // copyFromRealm turns the live results into a plain list before close; when the table
            // has no rows, the list is empty.
            return realm.copyFromRealm(realm.where(clazz).findAll());
        } finally {
            realm.close();
        }
    }

    public static <T extends RealmModel> void getRealmModelEqualTo(final Class<T> clazz, final String field,
                                                                   final int value, final RealmListener<T> listener) {
        // The query runs in doInBackground. Its result, possibly null, reaches the single-object
        // onPostExecutor on the main thread.
        Utils.executeAsync(new AsyncTask<Object, Object, T>() {
            @Override
            protected T doInBackground(Object... params) {
                return getRealmModelEqualToSync(clazz, field, value);
            }

            @Override
            protected void onPostExecute(T t) {
                listener.onPostExecutor(t);
            }
        });
    }

    public static <T extends RealmModel> T getRealmModelFirstSync(Class<T> clazz) {
        Realm realm = Realm.getDefaultInstance();
        try {
            T first = realm.where(clazz).findFirst();
            return first == null ? null : realm.copyFromRealm(first);
        } finally {
            realm.close();
        }
    }

    /**
     * Same pattern as getRealmModelEqualTo, but without a filter: the listener gets the table's
     * first object or null.
     */
    public static <T extends RealmModel> void getRealmModelFirst(final Class<T> clazz, final RealmListener<T> listener) {
        Utils.executeAsync(new AsyncTask<Object, Object, T>() {
            @Override
            protected T doInBackground(Object... params) {
                return getRealmModelFirstSync(clazz);
            }

            @Override
            protected void onPostExecute(T t) {
                listener.onPostExecutor(t);
            }
        });
    }

    public static <T extends RealmModel> void getRealmModelsClass(final Class<T> clazz, final RealmListener<T> listener) {
        Utils.executeAsync(new AsyncTask<Object, Object, List<T>>() {
            @Override
            protected List<T> doInBackground(Object... params) {
                return getRealmModelsAllSync(clazz);
            }

            @Override
            protected void onPostExecute(List<T> list) {
                // A List<T> argument selects the list overload of onPostExecutor rather than the
                // single-object one.
                listener.onPostExecutor(list);
            }
        });
    }
}
