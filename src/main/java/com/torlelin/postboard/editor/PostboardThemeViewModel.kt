/*
 * Loads the theme list for the postboard editor and marks the theme stored under callerId. load
 * gets the authorization, requests themes, flattens the list to mark each one against the current
 * theme, collects and sorts it, and hands it to the listener on the main thread; failures go to
 * loadGenericError.
 */
package com.torlelin.postboard.editor

import android.content.Context
import com.torlelin.listener.BaseView
import com.torlelin.model.postboard.Theme
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class PostboardThemeViewModel(
    val context : Context,
    private val callerId : String,
    val listener : ThemeListListener) : BasePostboardViewModel() {

    interface ThemeListListener : BaseView {
        fun onThemes(themes: List<Theme>)
    }

    private object ThemeListFlattener : Func1<List<Theme>, Observable<Theme>> {
        override fun call(themes: List<Theme>): Observable<Theme> {
            return Observable.from(themes)
        }
    }

    private object ThemeSorter: Func1<List<Theme>, List<Theme>> {
        override fun call(themes: List<Theme>): List<Theme> {
            // sortedWith is stable and true sorts before false here, so the checked theme moves to
            // the front and the rest keep service order.
            val checkedFirst =
                compareByDescending<Theme> { it.checked }

            return themes.sortedWith(checkedFirst)
        }
    }

    val theme : Theme?

    init {
        // With as?, a stored value that is not a Theme leaves theme null, so only a theme with a
        // null name would match.
        this.theme = dataHolder.load(callerId) as? Theme
        this.compositeSubscription = CompositeSubscription()
    }

    fun load() {
        val subscription = fetchAuthorization()
            .flatMap { auth ->
                this.service.postboardThemes(
                    auth.url,
                    auth.authorization,
                    true,
                    true)
            }
            .flatMap(ThemeListFlattener)
            // Mark the current theme and keep its version
            .doOnNext {
                val same = this.theme?.name == it.name
                it.checked = same
                // Copies the current theme's version onto the matching entry, replacing whatever
                // the service sent.
                if(same) it.version = this.theme?.version
            }
            .toList()
            .map(ThemeSorter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({
                listener.onThemes(it)
            }, {
                loadGenericError(context, it, listener)
            })

        compositeSubscription.add(subscription)
    }
}
