/*
 * Empty Activity subclass that adds nothing to Activity.
 */
package com.velteto.app.base;

import android.app.Activity;

public class BaseActivity extends Activity {
}
