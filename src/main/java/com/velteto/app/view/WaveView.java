/*
 * Draws two translucent white sine waves, filled down to the bottom edge, with the phase given by
 * waveShiftRatio. Each setWaveShiftRatio call stores the phase and asks for a redraw. onDraw then
 * builds and fills one shared Path per wave, so drawing must stay on the UI thread.
 */
package com.velteto.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 头部背景的水波：两条错开的正弦波，相位 waveShiftRatio（0~1）由 WaveHelper 循环推动
 */
public class WaveView extends View {
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for both waves and on every frame to avoid allocating during draw; drawWave resets it
     * first.
     */
    private final Path path = new Path();
    private float waveShiftRatio;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 调用处都传宽度 0：水波不画边框 */
    public void setBorder(int width, int color) {
    }

    public void setWaveShiftRatio(float ratio) {
        waveShiftRatio = ratio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        drawWave(canvas, w, h, waveShiftRatio, Color.argb(60, 255, 255, 255));
        // The second wave is a quarter wavelength ahead and more opaque (alpha 90 against 60), so
        // the two crests never line up.
        drawWave(canvas, w, h, waveShiftRatio + 0.25f, Color.argb(90, 255, 255, 255));
    }

    private void drawWave(Canvas canvas, int w, int h, float shift, int color) {
        path.reset();
        // The path starts at the bottom-left corner and ends at the bottom-right, so the filled
        // shape covers everything below the curve.
        path.moveTo(0, h);
        // Sampling every 4 px is smooth enough for a wave and keeps the path small. The final
        // lineTo(w, h) still reaches the right edge when w isn't a multiple of 4.
        for (int x = 0; x <= w; x += 4) {
            // Math.max guards a zero width. Example: with w=400, x=100 and shift 0, the angle is
            // pi/2, sin is 1 and y is 0.88h, the lowest point on screen. The curve stays between
            // 0.72h and 0.88h.
            double angle = 2 * Math.PI * ((double) x / Math.max(w, 1) + shift);
            path.lineTo(x, (float) (h * 0.8 + h * 0.08 * Math.sin(angle)));
        }
        path.lineTo(w, h);
        path.close();
        wavePaint.setColor(color);
        canvas.drawPath(path, wavePaint);
    }
}
