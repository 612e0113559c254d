package com.torlelin.manager;

/**
 * Receives the result of a password or fingerprint check of the current session.
 */
public interface SessionVerifiable {

    void onSessionResult(String result, Boolean succeed);
}
