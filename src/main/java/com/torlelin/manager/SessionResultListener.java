/*
 * Callback that receives an auth token and whether that token is new.
 */
package com.torlelin.manager;

public interface SessionResultListener {

  void onSessionResult(final String authToken, final Boolean isNewToken);
}
