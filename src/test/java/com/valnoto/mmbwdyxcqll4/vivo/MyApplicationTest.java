/*
 * Checks what the application's start-up leaves in the SDK stubs: each assertion reads back a
 * value a stub kept when it was called, compared with the app's own constants. The second test
 * sets the ad-control answer, runs onCreate again and waits in real time for the application's log
 * line that reports the answer. The answer is then reset because the stub keeps it in a static
 * field shared by later tests.
 */
package com.valnoto.mmbwdyxcqll4.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gamemeng.sdk.GGSdk;
import com.gamesdk.common.utils.DebugUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Robolectric creates the manifest's application before each test, as Android does. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startUpInitialisesAnalyticsPayAndAdSdks() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertEquals(UMConfigure.DEVICE_TYPE_PHONE, UMConfigure.getDeviceType());
        // IS_DEBUG is a public mutable static, true unless a test changes it, so log output is
        // expected to be on.
        assertEquals(DebugUtil.IS_DEBUG, UMConfigure.isLogEnabled());
        assertTrue(UMConfigure.isEncryptEnabled());
        assertEquals(MobclickAgent.EScenarioType.E_UM_GAME, MobclickAgent.getScenarioType());
        assertEquals(PayConfig.APP_ID, VivoUnionSDK.getAppId());
        assertEquals(AdIDs.APP_ID, VivoAdManager.getInstance().getAppId());
    }

    @Test
    public void startUpStoresAndLogsTheAdControlAnswer() throws InterruptedException {
        GGSdk.setAdShowAnswer(true);
        try {
            // The application was created before this test could set the answer: start it again.
            RuntimeEnvironment.getApplication().onCreate();
            String logged = "初始化广告控制：true";
            // Waits at most 200 sleeps of 25 ms, about 5 seconds, before the final assertion
            // decides.
            for (int i = 0; i < 200 && !loggedByApplication(logged); i++) {
                Thread.sleep(25);
            }
            assertTrue(loggedByApplication(logged));
            assertTrue(AdIDs.isShowAd);
        } finally {
            // Puts back false, the stub's starting value, so later tests see no ads.
            GGSdk.setAdShowAnswer(false);
        }
    }

    private static boolean loggedByApplication(String msg) {
        // Messages are matched by exact equality against every entry logged under
        // MyApplication.TAG.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(MyApplication.TAG)) {
            if (msg.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }
}
