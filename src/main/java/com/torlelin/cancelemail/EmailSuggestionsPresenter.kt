/*
 * Fetches free domain suggestions for the names and free text held in a CreateEmail, which is
 * loaded from DataHolder by callerId. The response is written into that same CreateEmail on the IO
 * thread. SuggestionsCallback then stops the performance trace and saves the object under a new id
 * in a coroutine, and only after the save does it give the id to the listener. The trace is
 * stopped on both the success path and the error path.
 */
package com.torlelin.cancelemail

import android.content.Context
import com.torlelin.listener.BaseView
import com.torlelin.manager.SessionManager
import com.torlelin.manager.database.DataHolder
import com.torlelin.model.CreateEmail
import com.torlelin.model.PerformanceTrace
import com.torlelin.model.email.EmailQuery
import com.torlelin.network.TorlelinApi
import com.torlelin.viewmodel.ScopedFormItem
import kotlinx.coroutines.launch
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class EmailSuggestionsPresenter(val context: Context, private val callerId:String, val listener: SuggestionsView) : ScopedFormItem() {

    interface SuggestionsView : BaseView {
        fun onCreateEmail(createEmailId:String)
    }

    val createEmail:CreateEmail

    init {
        compositeSubscription = CompositeSubscription()
        createEmail = DataHolder.load(callerId) as CreateEmail
    }

    fun loadDomains() {
        val user = SessionManager.getInstance().refreshUser()
        val query = EmailQuery.Builder().keywords(listOf(createEmail.firstName, createEmail.lastName, createEmail.freeField)).build()

        val trace = PerformanceTrace("FetchSuggestions")
        trace.start()

        val subs = TorlelinApi.getInstance().createEndpoint().freeDomains(user?.token, query)
                .subscribeOn(Schedulers.io())
                .map { t ->
                    createEmail.suggestionsDomains = t.domains
                    // The shared createEmail itself is passed on, now carrying the suggested
                    // domains.
                    createEmail
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SuggestionsCallback<CreateEmail>(trace), Action1 {
                    trace.stop()
                    loadGenericError(context, it, listener)
                })

        compositeSubscription.add(subs)
    }

    inner class SuggestionsCallback<T>(private val trace: PerformanceTrace) : Action1<CreateEmail> {
        override fun call(t: CreateEmail?) {
            trace.stop()
            // super@ qualifies the outer presenter, so the id is the presenter's hashCode as
            // decimal text, not the callback's.
            val id = "${super@EmailSuggestionsPresenter.hashCode()}"
            // Store the bundle under the new id before notifying the listener
            launch {
                // t must be non-null here, or the !! throws inside the coroutine before the
                // listener is called.
                DataHolder.saveAsync(context, id, t!!).await()
                listener.onCreateEmail(id)
            }
        }
    }
}
