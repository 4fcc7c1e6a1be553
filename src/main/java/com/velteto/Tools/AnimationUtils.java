/*
 * Spins an image view one full turn about its centre in half a second, speeding up as it turns.
 */
package com.velteto.Tools;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class AnimationUtils {


    /**
     * 旋转动画
     */
    public static void rotateAndRotate(ImageView changeImg) {

        // The pivot comes from the view's current size, so before layout both sizes are 0 and it
        // turns about its top-left corner.
        float pivotX = (float) changeImg.getWidth() / 2;
        float pivotY = (float) changeImg.getHeight() / 2;
        RotateAnimation animation = new RotateAnimation(0, 360, pivotX, pivotY);
        animation.setDuration(500);
        AccelerateInterpolator interpolator = new AccelerateInterpolator(1.8f);
        animation.setInterpolator(interpolator);
        changeImg.startAnimation(animation);
    }

}
