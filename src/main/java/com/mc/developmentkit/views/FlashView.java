/*
 * ViewPager that shows one centre-cropped ImageView per image URL and reports page taps by index.
 * setImageUris rebuilds the page list and installs a new adapter over it; instantiateItem and
 * destroyItem add and remove those same ImageView objects. When effect is 2, onPageScrolled scales
 * the outgoing and incoming pages between 0.8 and full size.
 */
package com.mc.developmentkit.views;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mc.developmentkit.callback.FlashViewListener;
import com.mc.developmentkit.utils.MCUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：每个地址一页图片，点击回调页码；setEffect 选翻页效果
 */
public class FlashView extends ViewPager {
	/** 翻页效果：0 平移，2 缩放（调用处只用 2） */
	private int effect;
	/**
	 * Read when a tap happens, so a listener set after setImageUris still receives clicks.
	 */
	private FlashViewListener listener;
	private final List<ImageView> pages = new ArrayList<ImageView>();

	public FlashView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageUris(List<String> uris) {
		pages.clear();
		for (int i = 0; i < uris.size(); i++) {
			// Copied into a final local so that each click handler reports its own page index.
			final int position = i;
			ImageView image = new ImageView(getContext());
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			MCUtils.fillImage(image, uris.get(i));
			image.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onClick(position);
					}
				}
			});
			pages.add(image);
		}
		setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pages.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// The same ImageView is added again each time instead of being rebuilt, so a page
				// keeps its loaded image; isViewFromObject therefore compares by identity.
				container.addView(pages.get(position));
				return pages.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
	}

	public void setEffect(int effect) {
		this.effect = effect;
	}

	public void setOnPageClickListener(FlashViewListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onPageScrolled(int position, float offset, int offsetPixels) {
		super.onPageScrolled(position, offset, offsetPixels);
		// The size check guards against scroll callbacks that arrive after the page list has
		// shrunk.
		if (effect != 2 || position >= pages.size()) {
			return;
		}
		// 当前页随滑动变小，下一页随之变大
		apply(pages.get(position), 1 - offset);
		if (position + 1 < pages.size()) {
			apply(pages.get(position + 1), offset);
		}
	}

	private void apply(View page, float visible) {
		// visible 1 gives full size and 0 gives 0.8; halfway through a swipe (offset 0.5) both
		// pages sit at 0.9.
		float scale = 0.8f + 0.2f * visible;
		page.setScaleX(scale);
		page.setScaleY(scale);
	}
}
