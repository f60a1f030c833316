package com.gamemeng.sdk;

/**
 * Stand-in for the ad-control SDK (an ad service behind a server that can't be had): answers that
 * no ads show. Only a test's own call sets another answer.
 */
public class GGSdk {

    private static volatile boolean showAd = false;

    public static boolean adShow(AppInfo appInfo) {
        return showAd;
    }

    public static void setAdShowAnswer(boolean show) {
        showAd = show;
    }
}
