/*
 * Static helpers with no state: image loading through xUtils, formatting server timestamps given
 * in seconds, growing a ListView to the height of all its rows, and two phone-number regex checks.
 */
package com.mc.developmentkit.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.xutils.x;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 常用工具：加载图片、格式化服务器时间（秒）、计算列表高度、校验手机号
 */
public class MCUtils {

	/**
	 * 加载网络图片
	 */
	public static void fillImage(ImageView imageView, String url) {
		// xUtils' image manager does the loading and binding, so xUtils must be initialised first.
		x.image().bind(imageView, url);
	}

	/**
	 * 把服务器给的秒数格式化
	 *
	 * @param seconds 时间戳（秒）
	 * @param format  如 "yyyy-MM-dd HH:mm"
	 */
	public static String getData(String seconds, String format) {
		// Seconds are multiplied by 1000 for Date's milliseconds and formatted in the device's
		// default time zone; a null or non-numeric string throws NumberFormatException.
		return new SimpleDateFormat(format, Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000));
	}

	/** 年-月-日 */
	public static String getDataYMD(String seconds) {
		return getData(seconds, "yyyy-MM-dd");
	}

	/** 月-日 时:分 */
	public static String getDataMDHM(String seconds) {
		return getData(seconds, "MM-dd HH:mm");
	}

	/**
	 * 放在 ScrollView 里的 ListView 按全部条目的高度展开
	 */
	public static void calculateListViewHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		int height = 0;
		// Each row is built without a recycled view and measured with no constraint, so it reports
		// its natural height; a null adapter throws here.
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			height += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Dividers only go between rows: 3 rows of 50px with 2px dividers give 150 + 2*2 = 154.
		// max keeps an empty list at 0 rather than one negative divider.
		params.height = height + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
		listView.setLayoutParams(params);
	}

	/**
	 * 手机号：1 开头，第二位 3-9，共 11 位
	 */
	public static boolean isMobileNO(String mobile) {
		// The looser check: "13912345678" passes, while "12912345678" fails on its second digit.
		return mobile != null && mobile.matches("1[3-9]\\d{9}");
	}

	/**
	 * 大陆手机号：按号段校验
	 */
	public static boolean isChinaPhoneLegal(String phone) {
		// A stricter check by prefix: 14x allows only 145 to 149, 16x only 162, 165, 166 and 167,
		// and 154 and 194 are rejected.
		return phone != null && phone.matches("1(3\\d|4[5-9]|5[0-35-9]|6[2567]|7[0-8]|8\\d|9[0-35-9])\\d{8}");
	}
}
