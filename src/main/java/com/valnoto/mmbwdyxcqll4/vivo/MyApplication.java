/*
 * At process start, initialises analytics, then the vivo payment SDK and the vivo ad SDK, then
 * starts a worker thread that asks an ad-control server whether ads should show. getShowAdToServer
 * builds that request from device and package details, and ShowAdTask runs it and stores the
 * answer in AdIDs.isShowAd. Until the reply arrives the flag keeps its initial false value.
 * Start-up itself does not wait for the server.
 */
package com.valnoto.mmbwdyxcqll4.vivo;

import android.app.Application;

import com.gamemeng.sdk.AppInfo;
import com.gamemeng.sdk.GGSdk;
import com.gamesdk.common.utils.DebugUtil;
import com.gamesdk.common.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class MyApplication extends Application {

    /**
     * Log tag shared with ShowAdTask.
     */
    final static String TAG = MyApplication.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        initUmengSdk();
        initVivoPaySdk();
        initVivoAdSdk();
        configShowAd();
    }
    
    /** 初始化友盟 */
    private void initUmengSdk () {
        
        /* 初始化友盟组件化基础库 */
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        
        /** 日志开关 */
        UMConfigure.setLogEnabled(DebugUtil.IS_DEBUG);
        
        UMConfigure.setEncryptEnabled(true);

        // 选用MobclickAgent.EScenarioType.E_UM_NORMAL 或EScenarioType. E_UM_GAME 之一
        // UM_NORMAL: 普通统计场景类型
        // UM_GAME: 游戏统计场景类型
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_GAME);

    }
    
    private void initVivoPaySdk () {
        VivoUnionSDK.initSdk(this, PayConfig.APP_ID, false);
    }
    
    /** 初始化vivo广告SDK */
    private void initVivoAdSdk () {
        VivoAdManager.getInstance().init(this, AdIDs.APP_ID);
    }
    
    /** Asks the ad-control server off the main thread, so start-up doesn't wait for it. */
    private void configShowAd() {
        new Thread(new ShowAdTask(this)).start();
    }
    
    /**
     * Runs on ShowAdTask's worker thread. It sends the IMEI, channel, package name, device brand,
     * OS version and version code, and returns the answer from GGSdk.adShow.
     */
    final boolean getShowAdToServer() {
        AppInfo appInfo = new AppInfo();
        appInfo.setImei(Utils.getIMEI(this));
        appInfo.setChannel(AdIDs.APK_CHANNEL);
        appInfo.setApkName(getApplicationInfo().packageName);
        appInfo.setPhoneType(Utils.getDeviceBrand());
        appInfo.setOsVersion(Utils.getSystemVersion());
        appInfo.setVersionCode(Utils.getVersionCode(this));
        
        return GGSdk.adShow(appInfo);
    }
    
}
