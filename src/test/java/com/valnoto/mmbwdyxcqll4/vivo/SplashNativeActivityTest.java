/*
 * Exercises the splash screen against the vivo native-ad stub: a test hands at most one ad under
 * AdIDs.SPLASH_POS_ID, launches the activity and runs the main looper so that the stub's posted
 * load answer and the countdown take effect. Assertions read the splash's views, the views the ad
 * recorded for its exposure and last click, and whether AppActivity was started while the splash
 * is finishing. Handed ads sit in a static map, so they are cleared before each test.
 */
package com.valnoto.mmbwdyxcqll4.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.util.Constants;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.VivoNativeAd;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashNativeActivityTest {

    /**
     * The first test compares these as a list with the splash's request, so their order matters.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Compared only with the tag stored under Constants.TAG_URL on the splash's image views.
     */
    private static final String IMG_URL = "http://localhost/ad.png";
    private static final String ICON_URL = "http://localhost/icon.png";

    /**
     * Checked with assertSame, so the splash is expected to show this very bitmap object as the ad
     * logo.
     */
    private final Bitmap logo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);

    @Before
    public void takeBackAds() {
        // Without this, an ad handed in an earlier test would answer the next load.
        VivoNativeAd.takeBackAds();
    }

    private NativeResponse ad(int type, String imgUrl, int appStatus) {
        NativeResponse ad = new NativeResponse(type, "title", "desc", ICON_URL, imgUrl, logo, appStatus);
        // Replaces any earlier list under the splash position id; the tests use type 1 for the
        // web-image layout and type 2 for the app layout.
        VivoNativeAd.handAds(AdIDs.SPLASH_POS_ID, Collections.singletonList(ad));
        return ad;
    }

    /** Launches the splash as the manifest does, with its permissions granted, and lets the ad SDK answer. */
    private static ActivityController<SplashNativeActivity> launch() {
        // Granting first means the splash finds its permissions at onCreate and asks for none, as
        // the web-ad test checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        ActivityController<SplashNativeActivity> controller = Robolectric.buildActivity(SplashNativeActivity.class).setup();
        // Runs only what is already due, such as the stub's posted load answer, without moving the
        // clock.
        idle(0);
        return controller;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void assertOpensTheGame(SplashNativeActivity splash) {
        // The shadow removes the intent it returns, so a later call sees only activities started
        // after this one.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private static String text(SplashNativeActivity splash, int id) {
        return ((TextView) splash.findViewById(id)).getText().toString();
    }

    private static int imageResource(SplashNativeActivity splash, int id) {
        // The shadow drawable reports the resource id it was created from, so images can be
        // compared with R ids.
        return shadowOf(((ImageView) splash.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static Bitmap bitmap(SplashNativeActivity splash, int id) {
        return ((BitmapDrawable) ((ImageView) splash.findViewById(id)).getDrawable()).getBitmap();
    }

    @Test
    public void lackingPermissionsAreAskedForAndAllGrantedLoadsTheAd() {
        NativeResponse ad = ad(1, IMG_URL, 0);
        // Built without granting, so the splash has to request the permissions itself.
        SplashNativeActivity splash = Robolectric.buildActivity(SplashNativeActivity.class).setup().get();
        PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertEquals(1024, asked.requestCode);
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(asked.requestedPermissions));

        splash.onRequestPermissionsResult(1024, PERMISSIONS,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle(0);
        assertSame(splash.findViewById(R.id.adwebViewContainer), ad.getExposedView());
    }

    @Test
    public void oneDeniedPermissionShowsTheToastAndOpensTheGame() {
        NativeResponse ad = ad(1, IMG_URL, 0);
        SplashNativeActivity splash = Robolectric.buildActivity(SplashNativeActivity.class).setup().get();

        // One denial out of two is enough for the toast and the jump to the game.
        splash.onRequestPermissionsResult(1024, PERMISSIONS,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        idle(0);
        assertEquals("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", ShadowToast.getTextOfLatestToast());
        assertOpensTheGame(splash);
        assertNull(ad.getExposedView());
    }

    @Test
    public void webAdShowsItsImageTakesClicksAndCountsDownToTheGame() {
        NativeResponse ad = ad(1, IMG_URL, 0);
        SplashNativeActivity splash = launch().get();
        assertNull(shadowOf(splash).getLastRequestedPermission());

        ViewGroup web = splash.findViewById(R.id.adwebViewContainer);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.app_layout).getVisibility());
        assertEquals(1, web.getChildCount());
        assertEquals(IMG_URL, web.getChildAt(0).getTag(Constants.TAG_URL));
        assertSame(web, ad.getExposedView());
        assertSame(logo, bitmap(splash, R.id.web_ad_logo));
        // NativeResponse keeps only the last clicked view, so each click is checked before the
        // next one replaces it.
        web.performClick();
        assertSame(web, ad.getClickedView());
        View container = splash.findViewById(R.id.native_ad_container);
        container.performClick();
        assertSame(container, ad.getClickedView());

        // Countdown trace: after 10 ms the label reads 10; after 9510 ms it reads 1 and nothing
        // has started; after 10010 ms the game is open.
        idle(10);
        assertEquals("10", text(splash, R.id.timeTv));
        idle(9500);
        assertEquals("1", text(splash, R.id.timeTv));
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(500);
        assertOpensTheGame(splash);
    }

    @Test
    public void appAdWithoutLargeImageShowsTheAdsIconTitleAndDescription() {
        // Type 2 with no image URL and status 0: the layout is filled from the ad's own icon,
        // title and description.
        NativeResponse ad = ad(2, null, 0);
        SplashNativeActivity splash = launch().get();

        View app = splash.findViewById(R.id.app_layout);
        assertEquals(View.VISIBLE, app.getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.adwebViewContainer).getVisibility());
        assertEquals(ICON_URL, splash.findViewById(R.id.app_icon_view).getTag(Constants.TAG_URL));
        assertEquals("title", text(splash, R.id.app_title_view));
        assertEquals("desc", text(splash, R.id.app_desc_view));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.app_desc_view).getVisibility());
        assertSame(app, ad.getExposedView());
        assertEquals(R.mipmap.install_bn_normal_bg_img, imageResource(splash, R.id.install_btn));
        assertSame(logo, bitmap(splash, R.id.app_ad_logo));
        View install = splash.findViewById(R.id.install_btn);
        install.performClick();
        assertSame(install, ad.getClickedView());
        app.performClick();
        assertSame(app, ad.getClickedView());

        idle(10000);
        assertOpensTheGame(splash);
    }

    @Test
    public void appAdWithLargeImageShowsTheAppsOwnIconAndNameAndTheDetailButton() {
        // Type 2 with an image URL and status 1 takes the other branch.
        ad(2, IMG_URL, 1);
        SplashNativeActivity splash = launch().get();

        assertEquals(R.drawable.icon, imageResource(splash, R.id.app_icon_view));
        assertEquals(splash.getString(R.string.app_name), text(splash, R.id.app_title_view));
        assertEquals(View.GONE, splash.findViewById(R.id.app_desc_view).getVisibility());
        assertEquals(R.mipmap.vivo_module_biz_ui_interstitial_detail_bn_normal, imageResource(splash, R.id.install_btn));
    }

    @Test
    public void noAdAnEmptyOrANullListOpensTheGameAtOnce() {
        // The first launch gets onNoAD; the loop then hands an empty list and a null list, and
        // each case must open the game after launch's idle(0) alone.
        assertOpensTheGame(launch().get());
        for (List<NativeResponse> ads : Arrays.asList(Collections.<NativeResponse>emptyList(), null)) {
            VivoNativeAd.handAds(AdIDs.SPLASH_POS_ID, ads);
            assertOpensTheGame(launch().get());
        }
    }

    @Test
    public void closeHidesTheAdOpensTheGameAndLeavingCancelsTheCountdown() {
        ad(1, IMG_URL, 0);
        ActivityController<SplashNativeActivity> controller = launch();
        SplashNativeActivity splash = controller.get();

        splash.findViewById(R.id.close_iv).performClick();
        assertEquals(View.GONE, splash.findViewById(R.id.native_ad_container).getVisibility());
        assertOpensTheGame(splash);
        // The intent from the close was consumed above, so any start after leaving and ten more
        // seconds would show here; none is expected.
        controller.pause().stop().destroy();
        idle(10000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void backgroundClickCountsAsAnAdClickAndNothingWithoutAnAd() {
        // With no ad and no permissions granted, a click on the root view only has to not throw.
        SplashNativeActivity waiting = Robolectric.buildActivity(SplashNativeActivity.class).setup().get();
        ((ViewGroup) waiting.findViewById(android.R.id.content)).getChildAt(0).performClick();

        NativeResponse ad = ad(2, null, 0);
        View background = ((ViewGroup) launch().get().findViewById(android.R.id.content)).getChildAt(0);
        // performClick returns true only when a click listener is set.
        assertTrue(background.performClick());
        assertSame(background, ad.getClickedView());
    }
}
