package com.velteto.Tools;

import android.webkit.WebChromeClient;

/**
 * 网页客户端基类，页面按需重写进度回调
 */
public class ZpWebChromeClient extends WebChromeClient {
}
