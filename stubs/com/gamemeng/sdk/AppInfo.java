package com.gamemeng.sdk;

/**
 * Stand-in for the ad-control SDK's device details (ad service): holds the six values set on it.
 */
public class AppInfo {

    private String imei;
    private String channel;
    private String apkName;
    private String phoneType;
    private String osVersion;
    private int versionCode;

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
