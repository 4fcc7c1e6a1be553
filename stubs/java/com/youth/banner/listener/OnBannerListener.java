// Stand-in for the com.youth.banner library's OnBannerListener: a click on the banner, with the
// position of the image shown.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
