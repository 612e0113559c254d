package com.torlelin.manager;

/**
 * A screen that turns fingerprint login on or off once the session has been checked.
 */
public interface FingerprintListener extends SessionVerifiable {
}
