/*
 * Throwable handler for RxJava subscriptions that ignores every error.
 */
package com.torlelin.cancelemail

import rx.functions.Action1

object NoOpErrorAction : Action1<Throwable> {
    override fun call(error: Throwable?) {
        // Do nothing
    }
}
