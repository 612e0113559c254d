package com.torlelin.listener;

/**
 * Base of the presenters' view callbacks: every screen can show a generic error.
 */
public interface BaseView {

    void onGenericError(String message);

    default void onGenericErrorRetryable(String message) {
        onGenericError(message);
    }
}
