/*
 * Caches a list row's child views in a SparseArray kept as the row's tag, so each id is searched
 * with findViewById once per row.
 */
package com.velteto.app.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * 列表条目里的子视图缓存：存在条目视图的 tag 里，按 id 查找一次
 */
public class BaseViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View convertView, int id) {
        // The tag is reserved for this cache, and any other object stored there makes this cast
        // throw.
        SparseArray<View> views = (SparseArray<View>) convertView.getTag();
        if (views == null) {
            views = new SparseArray<>();
            convertView.setTag(views);
        }
        View child = views.get(id);
        if (child == null) {
            child = convertView.findViewById(id);
            views.put(id, child);
        }
        return (T) child;
    }
}
