// Stand-in for the Banner library's OnBannerListener: only the members this app calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
