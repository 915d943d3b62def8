package cn.sharesdk.wechat.moments;

/**
 * Stand-in for ShareSDK, which is not served: the name of the WechatMoments platform.
 */
public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
