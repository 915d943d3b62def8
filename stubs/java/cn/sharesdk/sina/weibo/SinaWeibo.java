package cn.sharesdk.sina.weibo;

/**
 * Stand-in for ShareSDK, which is not served: the name of the SinaWeibo platform.
 */
public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
