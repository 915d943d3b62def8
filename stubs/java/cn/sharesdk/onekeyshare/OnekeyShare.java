package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

/**
 * Stand-in for ShareSDK's one-key share, which is not served: show() shares through Android's
 * share sheet, like Platform.share.
 */
public class OnekeyShare {
    private final Platform.ShareParams params = new Platform.ShareParams();

    /**
     * Empty body, so nothing changes here; in ShareSDK this makes sign-in go through the web page
     * instead of the platform's installed app.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void setImageUrl(String imageUrl) {
        params.setImageUrl(imageUrl);
    }

    public void setTitle(String title) {
        params.setTitle(title);
    }

    public void setTitleUrl(String titleUrl) {
        params.setTitleUrl(titleUrl);
    }

    public void setText(String text) {
        params.setText(text);
    }

    public void setUrl(String url) {
        params.setUrl(url);
    }

    public void setComment(String comment) {
        params.setComment(comment);
    }

    public void setSite(String site) {
        params.setSite(site);
    }

    public void setSiteUrl(String siteUrl) {
        params.setSiteUrl(siteUrl);
    }

    public void show(Context context) {
        ShareSDK.getPlatform(context, null).share(params);
    }
}
