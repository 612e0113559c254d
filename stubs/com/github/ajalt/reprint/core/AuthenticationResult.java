// Stand-in for Reprint (com.github.ajalt.reprint.core): the outcome of one authentication.
package com.github.ajalt.reprint.core;

public class AuthenticationResult {

    public enum Status {
        SUCCESS,
        NONFATAL_FAILURE,
        FATAL_FAILURE
    }

    public final Status status;
    public final AuthenticationFailureReason failureReason;
    public final CharSequence errorMessage;

    public AuthenticationResult(Status status, AuthenticationFailureReason failureReason, CharSequence errorMessage) {
        this.status = status;
        this.failureReason = failureReason;
        this.errorMessage = errorMessage;
    }
}
