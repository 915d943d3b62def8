package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK, which is not served: what a Platform reports when a share or a sign-in
 * ends.
 */
public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
