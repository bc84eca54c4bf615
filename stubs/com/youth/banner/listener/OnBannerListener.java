/* Stand-in for youth Banner's OnBannerListener: told which image of the banner the user tapped. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
