/*
 * Loads a list of domains from a picked document or takes it as typed text, then submits it as
 * tracker entries. importFromIntent reads the document off the main thread and returns its text;
 * submitTrackers splits text into lines, maps each to a domain and tag, and sends them in one
 * request. Both Rx chains join compositeSubscription and report results and errors to the listener
 * on the main thread.
 */
package com.torlelin.cart

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.ContextCompat
import com.torlelin.R
import com.torlelin.listener.BaseView
import com.torlelin.manager.AppUtils
import com.torlelin.model.TrackerApiError
import com.torlelin.model.registrar.AddDomainTracker
import com.torlelin.model.registrar.TrackerAddPayload
import com.torlelin.model.registrar.TrackerAddResponse
import com.torlelin.viewmodel.ApiViewModel
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Func1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class ImportListPresenter(
    val context: Context,
    val listener: ImportListListener
) : ApiViewModel() {

    init {
        compositeSubscription = CompositeSubscription()
    }

    /**
     * Only picks a listener callback; no file is opened here.
     */
    fun checkPermissionAndImport() {
        val hasPermission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

        if (hasPermission) {
            listener.onImportList()
        } else {
            listener.onRequestReadStoragePermission()
        }
    }

    fun importFromIntent(intent: Intent?) {
        // Loading is set before the chain starts; the success and error handlers clear it, since
        // the completion handler does nothing.
        listener.onLoading(true)

        // The text is read on the IO thread and delivered on the main thread.
        val subscription = Observable.just(intent)
            .subscribeOn(Schedulers.io())
            .map(intentUriFunc)
            .map { uri ->
                AppUtils.readDocumentText(context, intent?.data)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ text ->
                listener.onLoading(false)
                listener.onImportedListLoad(text)
            }, { error ->
                listener.onLoading(false)
                loadGenericError(context, error, listener)
            }, NoOpAction)

        compositeSubscription.add(subscription)
    }

    fun submitTrackers(editTextValues: String) {
        // Blank input returns at once, with no loading state and no request.
        if (editTextValues.isBlank()) return
        listener.onLoading(true)
        // The token is read when the call is made, not when the request runs.
        val token = sessionManager.refreshUser()?.token
        // Set inside the chain just before the request, so onSuccess can pass the parsed list on.
        var domains: List<AddDomainTracker>? = null
        val disposable = Observable.just(editTextValues)
            .subscribeOn(Schedulers.io())
            .flatMap(LineSplitter(editTextValues))
            .distinct()
            .map(trackerMappingFunc)
            .toList()
            .flatMap { allDomains ->
                domains = allDomains
                service.trackerAdd(
                    token, TrackerAddPayload(domains = allDomains)
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<TrackerAddResponse>() {

                override fun onNext(response: TrackerAddResponse) {
                    if (response.success) {
                        // The response is stored under the subscriber's hash code, and that key
                        // goes to onSuccess as callerId for a later lookup.
                        val key = this.hashCode().toString()
                        dataHolder.put(key, response)
                        listener.onSuccess(key, domains)
                    } else {
                        // A false success flag gives a fixed retry message; onCompleted still
                        // clears loading.
                        listener.onGenericError(
                            context.getString(R.string.we_had_trouble_loading_the_data_please_try_again)
                        )
                    }
                }

                override fun onCompleted() {
                    listener.onLoading(false)
                }

                override fun onError(error: Throwable) {
                    listener.onLoading(false)
                    // The error body is parsed as TrackerApiError and its two warning lists are
                    // checked separately, so both messages can appear. Example: inRar of a.com and
                    // b.com gives "a.com, b.com" plus the already-in-manage text.
                    val apiError = getApiError(context, error, listener)
                    val trackedError = gsonApi.fromJson(
                        apiError?.jsonObjectError, TrackerApiError::class.java
                    )

                    trackedError?.warnings?.let { errors ->
                        errors.inRar?.let { domains ->
                            val message = domains.joinToString() +
                                    " " + context.getString(R.string.already_in_manage)
                            listener.onGenericError(message)
                        }
                    }
                    trackedError?.warnings?.let { errors ->
                        errors.inTracker?.let { domains ->
                            val message = domains.joinToString() +
                                    " " + context.getString(R.string.already_in_tracker)
                            listener.onGenericError(message)
                        }
                    }
                }
            })

        compositeSubscription.add(disposable)
    }

    interface ImportListListener : BaseView {
        fun onImportedListLoad(text: String)
        fun onImportList()
        fun onRequestReadStoragePermission()
        fun onSuccess(callerId: String, domains: List<AddDomainTracker>?)
        fun onLoading(loading: Boolean)
    }

    private object NoOpAction : Action0 {
        override fun call() {
        }
    }

    private object intentUriFunc : Func1<Intent?, Uri?> {
        override fun call(intent: Intent?): Uri? {
            return intent?.data
        }
    }

    companion object {

        // Emits every non-blank line of the given text
        private class LineSplitter internal constructor(private val text: String) :
            Func1<String, Observable<String>> {

            override fun call(s: String): Observable<String> {
                // Splits on "\n" only, so a "\r" from Windows line endings stays until the mapping
                // trims it; the argument s is ignored in favour of the constructor text.
                val lines = text.split("\n").filter { it.isNotBlank() }
                return Observable.from(lines)
            }
        }

        // Splits a line at the first separator into a domain and an optional tag
        private object trackerMappingFunc : Func1<String, AddDomainTracker> {
            override fun call(s: String): AddDomainTracker {
                // Cuts at the first comma, space, semicolon or tab only. Example: "a.com, work"
                // gives ["a.com", " work"], so domain a.com and tag work; "a.com" alone gives an
                // empty tag.
                val text = s.trim().split(Regex("[, ;\t]"), limit = 2)
                var tag = ""
                if (text.size > 1) tag = text[1].trim()
                val domain = text[0].trim()
                return AddDomainTracker(domain, tag)
            }
        }
    }
}
