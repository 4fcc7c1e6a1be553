package com.velteto.bean;

/**
 * 搜索页
 */
public class SearchPager {}
