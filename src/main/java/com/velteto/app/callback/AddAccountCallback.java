/*
 * Callback interface with one method that receives the entered account string.
 */
package com.velteto.app.callback;

/**
 * 添加小号对话框点确定时回调，参数为输入的小号账号
 */
public interface AddAccountCallback {
    void addAccount(String account);
}
