package cn.sharesdk.tencent.qzone;

/**
 * Stand-in for ShareSDK, which is not served: the name of the QZone platform.
 */
public class QZone {
    public static final String NAME = "QZone";
}
