/*
 * Adds to a radio button an orange count such as "（3）", drawn near its right edge over the normal
 * rendering whenever tipsCount is positive. setTipsCount stores the count and invalidates, so the
 * next onDraw shows or hides it.
 */
package com.velteto.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

public class TipsRadioButton extends AppCompatRadioButton {

    public TipsRadioButton(Context context) {
        super(context);
    }

    public TipsRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TipsRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    protected Paint mPaint;
    protected int tipsCount = 0;
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paint is created on the first draw and reused on later draws.
        if (mPaint == null) {
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        }
        if (tipsCount > 0) {
            // Integer division picks the x position, and the text itself uses the button's own
            // text size. For width 200, 200/8-5 = 20, so x = 200-20-10 = 170; with center
            // alignment, 170 is the middle of the text.
            float textSize=getWidth()/8-5;
            float x= getWidth()-textSize-10;
            mPaint.setColor(0xffffa500);
            mPaint.setTextSize(getTextSize());
            mPaint.setTextAlign(Paint.Align.CENTER);
            String text = String.format("（%d）", tipsCount);
            Rect rect = getTextRect(mPaint, text);
            // Places the baseline below the vertical center by the text's measured height divided
            // by 2.35, so the digits sit roughly centered on the button.
            float y=getHeight()/2+rect.height()/2.35f;
            canvas.drawText(text, x, y, mPaint);
        }
    }

    /**
     * Zero or a negative count hides the badge on the redraw.
     */
    public void setTipsCount(int tipsCount) {
        this.tipsCount = tipsCount;
        invalidate();
    }

    protected Rect getTextRect(Paint paint, String text) {
        Rect targetRect = new Rect();
        paint.getTextBounds(text, 0, text.length(), targetRect);
        return targetRect;
    }
}
