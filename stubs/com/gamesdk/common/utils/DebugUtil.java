package com.gamesdk.common.utils;

import android.util.Log;

/**
 * Replacement for the game SDK's debug log helper: error-level log lines while IS_DEBUG is on.
 */
public class DebugUtil {

    public static boolean IS_DEBUG = true;

    public static void e(String tag, String msg) {
        if (IS_DEBUG) {
            Log.e(tag, msg);
        }
    }
}
