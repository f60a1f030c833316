/*
 * Holds the vivo ad SDK identifiers, the distribution channel tag and two mutable ad switches;
 * MyApplication passes APP_ID and APK_CHANNEL to the SDKs, and ShowAdTask overwrites isShowAd once
 * the ad-control server answers.
 */
package com.valnoto.mmbwdyxcqll4.vivo;

public final class AdIDs {
    
    /** VIVO联运应用ID */
    public static final String APP_ID = "YOUR_VIVO_AD_APP_ID";
    
    /** 横幅组ID */
    public static final String BANNER_POS_ID_1 = "YOUR_BANNER_POS_ID";
    public static final String BANNER_POS_ID_2 = "YOUR_BANNER_POS_ID";
    
    /** 插屏组ID */
    public static final String INTERSTITIAL_1 = "YOUR_INTERSTITIAL_POS_ID";
    /**
     * The second interstitial slot reuses the first slot's ID.
     */
    public static final String INTERSTITIAL_2 = INTERSTITIAL_1;
    
    /** 激励组ID */
    public static final String REWARD_VIDEO_1 = "YOUR_REWARD_VIDEO_POS_ID";
    
    
    /** 开屏组ID（原生） */
    public static final String SPLASH_POS_ID = "YOUR_SPLASH_POS_ID";
    
    
    /** 投放渠道 */
    public static final String APK_CHANNEL = "cq";
    
    /** 是否显示广告 */
    public static boolean isShowAd = false;
    
    /** 是否显示横幅广告 */
    public static boolean isShowBannerAd = false;
    
}
