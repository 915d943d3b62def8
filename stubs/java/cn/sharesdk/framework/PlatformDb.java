package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK, which is not served: the user a platform has signed in. Only tests make
 * one (see Platform.testUser); the stand-in signs no one in.
 */
public class PlatformDb {
    private final String platformName;
    private final String userId;
    private final String userName;
    private final String userIcon;
    private final String userGender;

    public PlatformDb(String platformName, String userId, String userName, String userIcon, String userGender) {
        this.platformName = platformName;
        this.userId = userId;
        this.userName = userName;
        this.userIcon = userIcon;
        this.userGender = userGender;
    }

    public String getPlatformNname() {
        return platformName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserGender() {
        return userGender;
    }
}
