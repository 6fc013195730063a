package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * Stand-in for the share SDK's one-key share dialog: it keeps what the app sets and, on show, reports
 * the share back to the callback as done on a stand-in platform (no real platform can be reached).
 */
public class OnekeyShare {
    public static OnekeyShare last;
    public String title, titleUrl, text, imageUrl, url, comment, site, siteUrl;
    private PlatformActionListener callback;

    public void setNotification(int icon, String title) {
    }

    public void setTitle(String title) { this.title = title; }

    public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }

    public void setText(String text) { this.text = text; }

    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

    public void setUrl(String url) { this.url = url; }

    public void setComment(String comment) { this.comment = comment; }

    public void setSite(String site) { this.site = site; }

    public void setSiteUrl(String siteUrl) { this.siteUrl = siteUrl; }

    public void setCallback(PlatformActionListener callback) { this.callback = callback; }

    public void show(Context context) {
        show(context, false);
    }

    /**
     * Reports a done share at once; the real one first shows its share screen.
     */
    public void show(Context context, boolean silent) {
        last = this;
        if (callback != null) {
            callback.onComplete(new Platform("StandIn"), Platform.ACTION_SHARE, new HashMap<String, Object>());
        }
    }
}
