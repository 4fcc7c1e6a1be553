/*
 * Holds the handle of one xUtils download so it can be stopped; getCancelable returns null until
 * it is set.
 */
package com.velteto.bean;

import org.xutils.common.Callback;

/**
 * 一个下载任务：用来停止下载的 Cancelable
 */
public class DownloadInfo {
    private Callback.Cancelable cancelable;

    public Callback.Cancelable getCancelable() {
        return cancelable;
    }

    public void setCancelable(Callback.Cancelable cancelable) {
        this.cancelable = cancelable;
    }
}
