// Stand-in for Reprint (com.github.ajalt.reprint.core), a fingerprint library that no registry
// serves here. It has no fingerprint module, so it reports no hardware (see RxReprint).
package com.github.ajalt.reprint.core;

import android.content.Context;

public final class Reprint {

    private static Context context;

    private Reprint() {
    }

    public static void initialize(Context context) {
        Reprint.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Whether a fingerprint module found hardware: never, as this one has none. */
    public static boolean isHardwarePresent() {
        return false;
    }

    /** Whether fingerprints are enrolled: none can be without hardware. */
    public static boolean hasFingerprintRegistered() {
        return isHardwarePresent();
    }

    /** No authentication is ever pending without hardware, so there is nothing to cancel. */
    public static void cancelAuthentication() {
    }
}
