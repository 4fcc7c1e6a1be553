package com.velteto.bean;

import java.io.Serializable;

/**
 * 分享内容
 */
public class ShareInfo implements Serializable {
    /**
     * Serializable so it can be passed between screens in an Intent; keep fields serializable.
     */
    public String title;
    public String logoUrl;
    public String text;
    public String shareUrl;
}
