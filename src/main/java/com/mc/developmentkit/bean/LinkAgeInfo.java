/*
 * Plain holder for one dropdown option: a numeric id and its display name.
 */
package com.mc.developmentkit.bean;

/**
 * 联动选择框的一项
 */
public class LinkAgeInfo {
	public int id;
	public String name;
}
