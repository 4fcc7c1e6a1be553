/*
 * Callback that receives the count of rows whose zhong is 1.
 */
package com.velteto.app.manager;

public interface DownloadnumObserver {
    public abstract void onDownloadnumChanged(int i);
}
