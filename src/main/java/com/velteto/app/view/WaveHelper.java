/*
 * Loops a WaveView's wave phase from 0 to 1 forever so the waves appear to flow sideways. The
 * caller owns its lifetime: start begins the loop and cancel stops it.
 */
package com.velteto.app.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * 让 WaveView 的水波不停地横向流动
 */
public class WaveHelper {
    private final ObjectAnimator shift;

    public WaveHelper(WaveView waveView) {
        // ObjectAnimator finds setWaveShiftRatio by this property name at run time, so renaming
        // that setter silently stops the animation.
        shift = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
        shift.setRepeatCount(ValueAnimator.INFINITE);
        // Each 2000 ms cycle moves the phase through one whole wavelength; the linear interpolator
        // keeps the speed even, so the jump from 1 back to 0 is seamless.
        shift.setDuration(2000);
        shift.setInterpolator(new LinearInterpolator());
    }

    public void start() {
        shift.start();
    }

    public void cancel() {
        shift.cancel();
    }
}
