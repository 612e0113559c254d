/*
 * Caches the postboard authorization so subclasses can chain service calls onto fetchAuthorization
 * without repeating the key request.
 */
package com.torlelin.postboard.editor

import com.torlelin.model.postboard.PostboardAuthorization
import com.torlelin.viewmodel.ScopedFormItem
import rx.Observable

open class BasePostboardViewModel : ScopedFormItem() {

    // Cached after the first successful key request
    private var authorization : PostboardAuthorization? = null

    fun fetchAuthorization(): Observable<PostboardAuthorization> {
        val current = authorization
        if(current != null) {
            return Observable.just(current)
        }

        val userToken = this.sessionManager.refreshUser()?.token
        // Caching happens only on emission, so calls made before the first response each request a
        // key.
        return this.service.postboardKey(userToken)
            .doOnNext{ authorization = it }
    }
}
