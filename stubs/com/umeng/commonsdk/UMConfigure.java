package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for Umeng's UMConfigure (analytics set-up): keeps what it was told and sends nothing.
 */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static int deviceType;
    private static boolean logEnabled;
    private static boolean encryptEnabled;

    /**
     * Keeps only the device type; Umeng's own init also uses the context to start its SDK.
     */
    public static void init(Context context, int type, String pushSecret) {
        deviceType = type;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void setEncryptEnabled(boolean enabled) {
        encryptEnabled = enabled;
    }

    public static int getDeviceType() {
        return deviceType;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static boolean isEncryptEnabled() {
        return encryptEnabled;
    }
}
