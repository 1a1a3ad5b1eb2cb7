// Stand-in for ShareSDK's share panel (cn.sharesdk.onekeyshare.OnekeyShare): show() shows nothing and records
// what would be shared in lastShared.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

public class OnekeyShare {
    /**
     * Not in the real OnekeyShare: each show() overwrites it, and tests reset it to null first.
     */
    public static OnekeyShare lastShared;

    public boolean ssoDisabled;
    public String platform;
    public String title;
    public String titleUrl;
    public String url;
    public String imageUrl;
    public String text;

    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void show(Context context) {
        lastShared = this;
        Log.i("OnekeyShare", platform + ": " + title + " " + url);
    }
}
