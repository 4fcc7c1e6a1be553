/*
 * ImageView that clips its drawing to a rectangle with 8dp rounded corners, rebuilding the clip
 * path from the current size on every draw.
 */
package com.mc.developmentkit.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片
 */
public class FilletImageView extends ImageView {
	private final float radius;
	private final Path path = new Path();
	private final RectF rect = new RectF();

	public FilletImageView(Context context) {
		this(context, null);
	}

	public FilletImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 8dp converted to pixels: at density 3 the corner radius is 24px.
		radius = 8 * context.getResources().getDisplayMetrics().density;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		rect.set(0, 0, getWidth(), getHeight());
		path.reset();
		path.addRoundRect(rect, radius, radius, Path.Direction.CW);
		// The clip is set before super.onDraw, so the image gets rounded corners but the
		// background, drawn earlier by View, does not.
		canvas.clipPath(path);
		super.onDraw(canvas);
	}
}
