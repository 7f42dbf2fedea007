package com.valnolix.craftrunner;

import android.content.Context;
import android.util.Log;

/**
 * Writes to android.util.Log under the app's package name once init has run, and under a default
 * tag before that.
 */
public class LogUtil {
    private static String tag = "LogUtil";

    /**
     * Call before logging so messages carry the package name. Messages logged earlier use
     * "LogUtil", and a later call replaces the tag.
     */
    public static void init(Context context) {
        tag = context.getPackageName();
    }

    public static void log(String message) {
        Log.d(tag, message);
    }

    public static void logInfo(String message) {
        Log.i(tag, message);
    }

    public static void logError(String message) {
        Log.e(tag, message);
    }
}
