package com.vivo.unionsdk.open;

import android.content.Context;

/**
 * Stand-in for the vivo pay SDK (billing service): keeps the app id it was given; nothing is ever
 * paid.
 */
public class VivoUnionSDK {

    private static String appId;

    public static void initSdk(Context context, String id, boolean isDebug) {
        appId = id;
    }

    public static String getAppId() {
        return appId;
    }
}
