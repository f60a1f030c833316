package com.vivo.mobilead.manager;

import android.app.Application;

/**
 * Stand-in for the vivo ad SDK's manager (ad service): keeps the app id from init.
 */
public class VivoAdManager {

    private static final VivoAdManager INSTANCE = new VivoAdManager();

    private String appId;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String id) {
        appId = id;
    }

    public String getAppId() {
        return appId;
    }
}
