/*
 * Gives form items a coroutine scope on the main dispatcher, tied to one Job that unsubscribeAll
 * cancels after the parent's cleanup.
 */
package com.torlelin.viewmodel

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class ScopedFormItem : ApiViewModel(), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main
    protected val job = Job()

    override fun unsubscribeAll() {
        super.unsubscribeAll()
        job.cancel()
    }

}
