package com.torlelin.manager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Static logging helpers. Only reportError and addBreadcrumb reach Crashlytics.
 */
public class AppLogger {

    /**
     * Passes a message to logMessage with the app tag
     */
    public static void logApp(String message) {
        // logMessage has an empty body, so this has no effect.
        logMessage("com.torlelin", message, null);
    }

    /**
     * Reports an error to Crashlytics, with place and additional info as custom keys
     */
    public static void reportError(String place, Throwable e, String additionalInfo) {
        //defaults
        if (place == null) place = "no place";
        // Defaults make sure both keys always carry a value.
        if (additionalInfo == null) additionalInfo = "no info";

        // Custom keys are overwritten on every call, so only the latest place and info are kept.
        FirebaseCrashlytics.getInstance().setCustomKey("Place", place);
        FirebaseCrashlytics.getInstance().setCustomKey("info", additionalInfo);
        // With a null throwable, only the keys change and nothing is recorded.
        if (e != null) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Does nothing
     */
    public static void logMessage(String tag, String message, Throwable t) {
    }

    /**
     * Stores a breadcrumb as a Crashlytics custom key
     */
    public static void addBreadcrumb(String breadcrumb) {
        // There is a single key, so each breadcrumb replaces the previous one.
        FirebaseCrashlytics.getInstance().setCustomKey("breadcrumb", breadcrumb);
    }

}
