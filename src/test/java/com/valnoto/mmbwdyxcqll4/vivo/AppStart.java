/*
 * Drives one cold start by hand: each activity to open is found by the class name in its intent
 * and built through Robolectric, and the splash's permission request is granted in two places, the
 * shadow application and the activity's result callback. Ten seconds of main-looper time then pass
 * before the activity the splash started is opened the same way. Nothing is asserted, so the run
 * fails only by throwing.
 */
package com.valnoto.mmbwdyxcqll4.vivo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.time.Duration;

/**
 * The host's part of starting the app, kept out of the default test run (README): Robolectric
 * creates the manifest's application, this opens its launcher activity, answers the permission
 * request as a user who allows it, and names each activity that opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        // Granting in the shadow application makes later permission checks succeed; the callback
        // on the next line alone would only notify the activity.
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // A new int[] holds PERMISSION_GRANTED (0) for each permission.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]);
        // Advances the looper's clock so that work posted with a delay within ten seconds runs
        // before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        open(shadowOf(splash).getNextStartedActivity());
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        String name = intent.getComponent().getClassName();
        System.out.println("opened " + name);
        // setup() takes the activity through create, start, postCreate and resume; asSubclass
        // throws a ClassCastException if the named class is not an Activity.
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
    }
}
