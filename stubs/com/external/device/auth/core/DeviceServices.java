// Stand-in for com.external.device.auth.core.DeviceServices, a device-authentication library that
// no registry serves: on a plain JVM there is no fingerprint hardware, so none is available or
// enabled.
package com.external.device.auth.core;

public final class DeviceServices {

    private DeviceServices() {
    }

    /** Whether the device has fingerprint hardware. */
    public static boolean isAvailable() {
        return false;
    }

    /** Whether fingerprint authentication is set up and can be used. */
    public static boolean isEnabled() {
        return isAvailable();
    }
}
