/*
 * The constructor calls initView, so a subclass's initView runs before that subclass's own field
 * initialisers. setData stores the item in data, then calls refreshView with the item, position
 * and activity.
 */
package com.velteto.app.base;

import android.app.Activity;
import android.view.View;

/**
 * 列表条目的持有者：创建时加载布局，setData 时刷新
 */
public abstract class BaseHolder<T> {

    private final View contentView;
    protected T data;

    public BaseHolder() {
        contentView = initView();
    }

    public void setData(T data, int position, Activity activity) {
        this.data = data;
        refreshView(data, position, activity);
    }

    public View getContentView() {
        return contentView;
    }

    protected abstract View initView();

    protected abstract void refreshView(T data, int position, Activity activity);
}
