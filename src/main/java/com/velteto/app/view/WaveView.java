package com.velteto.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 头部的波浪：两条正弦波，WaveHelper 让它们平移
 */
public class WaveView extends View {
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float shift;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(0x40FFFFFF);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    /** 边框宽度和颜色，宽度 0 不画边框 */
    public void setBorder(int width, int color) {
        borderPaint.setStrokeWidth(width);
        borderPaint.setColor(color);
        invalidate();
    }

    /** 波浪平移的比例，0 到 1 为一个波长 */
    public void setWaveShiftRatio(float ratio) {
        shift = ratio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        float amplitude = h * 0.05f;
        for (int k = 0; k < 2; k++) {
            path.reset();
            path.moveTo(0, h);
            for (int x = 0; x <= w; x += 4) {
                double angle = 2 * Math.PI * ((double) x / w + shift + k * 0.5);
                path.lineTo(x, (float) (h * 0.85 + amplitude * Math.sin(angle)));
            }
            path.lineTo(w, h);
            path.close();
            canvas.drawPath(path, wavePaint);
        }
        if (borderPaint.getStrokeWidth() > 0) {
            canvas.drawRect(0, 0, w, h, borderPaint);
        }
    }
}
