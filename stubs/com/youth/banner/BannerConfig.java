// Stand-in for the Banner library's BannerConfig: only the members this app calls.
package com.youth.banner;

import android.view.Gravity;

public final class BannerConfig {

    /** Dots only (the default). */
    public static final int CIRCLE_INDICATOR = 1;
    /** Dots and the current page's title. */
    public static final int CIRCLE_INDICATOR_TITLE = 2;
    /** Dots centred. */
    public static final int CENTER = Gravity.CENTER_HORIZONTAL;

    private BannerConfig() {
    }
}
