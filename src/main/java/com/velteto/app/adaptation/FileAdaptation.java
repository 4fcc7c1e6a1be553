/*
 * Subclasses FileProvider as is, adding no behaviour of its own.
 */
package com.velteto.app.adaptation;

import android.support.v4.content.FileProvider;

public class FileAdaptation extends FileProvider {
}
