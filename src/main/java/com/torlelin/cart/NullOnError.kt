/*
 * Replaces a failed system settings request with null so zipping continues.
 */
package com.torlelin.cart

import com.torlelin.model.SystemSettings
import rx.functions.Func1

internal object NullOnError : Func1<Throwable, SystemSettings?> {
    override fun call(throwable: Throwable): SystemSettings? {
        return null
    }
}
