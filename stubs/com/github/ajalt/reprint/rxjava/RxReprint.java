// Stand-in for Reprint's RxJava 1 binding (com.github.ajalt.reprint.rxjava), which no registry
// serves here: authenticate emits the one result of an authentication and completes. Without
// fingerprint hardware that result is a FATAL_FAILURE (NO_HARDWARE).
package com.github.ajalt.reprint.rxjava;

import com.github.ajalt.reprint.core.AuthenticationFailureReason;
import com.github.ajalt.reprint.core.AuthenticationResult;
import com.github.ajalt.reprint.core.Reprint;

import rx.Observable;
import rx.functions.Func0;

public final class RxReprint {

    private RxReprint() {
    }

    public static Observable<AuthenticationResult> authenticate() {
        return Observable.defer(new Func0<Observable<AuthenticationResult>>() {
            @Override
            public Observable<AuthenticationResult> call() {
                if (!Reprint.isHardwarePresent()) {
                    return Observable.just(new AuthenticationResult(AuthenticationResult.Status.FATAL_FAILURE,
                            AuthenticationFailureReason.NO_HARDWARE, "Fingerprint hardware not available."));
                }
                throw new UnsupportedOperationException("this stand-in has no fingerprint module");
            }
        });
    }
}
