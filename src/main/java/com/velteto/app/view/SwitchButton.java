/*
 * Extends CompoundButton only to force itself clickable, so taps reach CompoundButton's built-in
 * toggle.
 */
package com.velteto.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * 设置页的开关：点击切换选中状态，外观由布局里的 button 选择器决定
 */
public class SwitchButton extends CompoundButton {

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}
