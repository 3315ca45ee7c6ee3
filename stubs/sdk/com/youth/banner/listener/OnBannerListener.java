// Stand-in for com.youth.banner.listener.OnBannerListener (youth Banner 1.4.x click callback).
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position is the index of the tapped image in the list given to setImages. */
    void OnBannerClick(int position);
}
