/*
 * Holds five result fields, an integer error code and four string identifiers, and toString prints
 * all of them with each string value wrapped in single quotes.
 */
package com.zalvelin.uuvideo.beans;

public class BaiduBean {

    public int errorCode;
    public String appid;
    public String userId;
    public String channelId;
    public String requestId;

    @Override
    public String toString() {
        return "BaiduBean{" +
                "errorCode=" + errorCode +
                ", appid='" + appid + '\'' +
                ", userId='" + userId + '\'' +
                ", channelId='" + channelId + '\'' +
                ", requestId='" + requestId + '\'' +
                '}';
    }


}
