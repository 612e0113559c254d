/*
 * Searches images for the gallery stored under callerId and reports to the listener. Each search
 * gets the authorization, queries the service, flattens the results to mark the gallery's current
 * image, collects them into a list and delivers it on the main thread. The listener gets
 * onLoading(true) first and onLoading(false) after either the result or an error.
 */
package com.torlelin.postboard.editor

import android.content.Context
import com.torlelin.listener.BaseView
import com.torlelin.model.postboard.ImageGallery
import com.torlelin.model.postboard.PostboardImageSearchPayload
import rx.android.schedulers.AndroidSchedulers
import rx.Observable
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class PostboardImageSearchViewModel(
    val context : Context,
    private val callerId : String,
    val listener : ImageSearchListener) : BasePostboardViewModel() {

    interface ImageSearchListener : BaseView {
        fun onImages(images : List<ImageGallery>)
        fun onEmptyResult(result : Boolean)
        fun onLoading(isLoading : Boolean)
    }

    // True when the last search returned no results
    var empty = false

    val gallery : ImageGallery

    init {
        this.gallery = dataHolder.load(callerId) as ImageGallery
        this.compositeSubscription = CompositeSubscription()
    }

    fun searchImages(page : Int = 1, query : String? = null) {
        listener.onLoading(true)

        // A null or blank query searches "landscape", and each page asks for 15 results.
        val searchQuery = if(query.isNullOrBlank()) "landscape" else query
        val payload =
            PostboardImageSearchPayload(page, 15, query = searchQuery)

        val subscription = fetchAuthorization()
            .flatMap { auth ->
                this.service.searchImage(
                    auth.url,
                    auth.authorization,
                    payload)
            }
            .flatMap {
                // Written on the io thread and read by the subscriber after toList completes, so
                // onEmptyResult reflects this search's total.
                empty = it.total == 0
                Observable.from(it.results)
            }
            // Mark the image that is currently selected
            .doOnNext { it.checked = gallery.id == it.id }
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                listener.onEmptyResult(empty)
                listener.onImages(it)
                listener.onLoading(false)
            }, {
                loadGenericError(context, it, listener)
                listener.onLoading(false)
            })

        // Kept in compositeSubscription so the request is cancelled together with the others it
        // holds.
        compositeSubscription.add(subscription)
    }
}
