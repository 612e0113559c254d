// Stand-in for Reprint (com.github.ajalt.reprint.core): why an authentication failed. Without a
// fingerprint module the only reason that can occur is NO_HARDWARE.
package com.github.ajalt.reprint.core;

public enum AuthenticationFailureReason {
    NO_HARDWARE
}
