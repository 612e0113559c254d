/*
 * Checked exception for encryption failures, carrying message and cause.
 */
package com.torlelin.manager.pref;

public class CryptoException extends Exception {

    public CryptoException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
