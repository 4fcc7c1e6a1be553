/*
 * Plain holder for shared content: title, link, text, image address and app name.
 */
package com.mc.developmentkit.bean;

/**
 * 第三方分享的内容
 */
public class ShareInfo {
	public String title;
	public String shareUrl;
	public String text;
	public String imgUrl;
	public String appName;
}
