/*
 * Result callback with one overload for a single object and one for a list.
 */
package com.velteto.app.db;

import java.util.List;

public interface RealmListener<T> {

    void onPostExecutor(T callback);

    void onPostExecutor(List<T> callbacks);
}
