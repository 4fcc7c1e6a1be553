// Stand-in for the com.youth.banner library's ImageLoader: the app says how one image is drawn into
// the ImageView that Banner makes for it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
