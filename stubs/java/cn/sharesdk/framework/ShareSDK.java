package cn.sharesdk.framework;

import android.content.Context;

/**
 * Stand-in for ShareSDK, which is not served: platforms are looked up by name and share through
 * Android's own share sheet (see Platform).
 */
public class ShareSDK {

    /** The stand-in needs no set-up; the app calls this before sharing. */
    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(Context context, String name) {
        return new Platform(context, name);
    }
}
