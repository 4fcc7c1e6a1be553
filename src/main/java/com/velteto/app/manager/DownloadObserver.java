/*
 * Callback that receives the manager and a game row whose download status changed.
 */
package com.velteto.app.manager;

import com.velteto.bean.AppInfo;

public interface DownloadObserver {
    public abstract void onDownloadStateChanged(DownloadManager manager,AppInfo bean);
}
