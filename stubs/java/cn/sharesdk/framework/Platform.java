/*
 * Imitates ShareSDK's Platform for tests: share() sends a plain-text ACTION_SEND through a chooser
 * and reports success at once, whereas ShareSDK hands the content to the chosen platform, and
 * showUser() succeeds only when testUser is set.
 */
package cn.sharesdk.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK, which is not served. share() hands the title, text and link on to
 * Android's share sheet (ACTION_SEND) and then reports onComplete. Third-party sign-in is a
 * sign-in service and is not rebuilt: showUser() ends in onError, unless a test has set testUser.
 */
public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    /** Set by tests only: the user showUser() signs in. */
    public static PlatformDb testUser;

    private final Context context;
    private final String name;
    private PlatformActionListener listener;
    private PlatformDb db;

    Platform(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    /** No single sign-on app exists here, so there is nothing to switch. */
    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void showUser(String account) {
        if (testUser == null) {
            listener.onError(this, ACTION_USER_INFOR, new IllegalStateException(name + " sign-in is not available"));
            return;
        }
        db = testUser;
        listener.onComplete(this, ACTION_USER_INFOR, new HashMap<String, Object>());
    }

    public void share(ShareParams sp) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, sp.title);
        send.putExtra(Intent.EXTRA_TEXT, sp.text.contains(sp.url) ? sp.text : sp.text + " " + sp.url);
        Intent chooser = Intent.createChooser(send, sp.title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    /** What to share. The share sheet takes text only, so the image, comment and site are not used. */
    public static class ShareParams {
        String title;
        String text;
        String url;

        public void setShareType(int shareType) {
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitleUrl(String titleUrl) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setComment(String comment) {
        }

        public void setSite(String site) {
        }

        public void setSiteUrl(String siteUrl) {
        }
    }
}
