/*
 * Loads registrar names from the API on an IO thread, drops blank ones, marks those already in the
 * saved filter list as selected, sorts them and delivers them on the main thread. The delivered
 * list also becomes items, which filter and clearSelection work on, so both see nothing until a
 * load has succeeded. saveSelection stores the checked names in dataHolder and returns the key
 * needed to read them back. Each load's subscription is added to compositeSubscription, which init
 * creates.
 */
package com.torlelin.presenter

import android.content.Context
import com.torlelin.listener.BaseView
import com.torlelin.model.MutablePair
import com.torlelin.network.TorlelinApi
import com.torlelin.viewmodel.ApiViewModel
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class RegistrarPickerPresenter(val context: Context, private val callerId: String, val listener: RegistrarListener) : ApiViewModel() {

    /**
     * Read once, at construction, from the entry stored under callerId; if there is no entry or it
     * is not a List, this is null and every registrar starts unselected.
     */
    val savedFilters: List<String>? = dataHolder.getData(callerId) as? List<String>

    var items: List<MutablePair<CharSequence, Boolean>> = mutableListOf()

    init {
        compositeSubscription = CompositeSubscription()
    }

    /**
     * The match is a case-insensitive substring match, and a null filter becomes the empty string,
     * which matches every item.
     */
    fun filter(filterString: String?) = items.filter { it.first.contains(filterString.orEmpty(), true) }

    fun loadRegistrars() {
        listener.onLoading(true)
        val subscription = service.globalDomainFilterValuesRx(false, false).subscribeOn(Schedulers.io())
                .flatMap { Observable.from(it.registrarNames) }.filter { !it.isNullOrBlank() }.map { MutablePair<CharSequence, Boolean>(it, savedFilters?.contains(it) ?: false) }
                // Selected registrars first, then alphabetical order
                .toSortedList { first, second ->
                    when {
                        // For example, ("b", true) against ("a", false) gives -1, so b comes first
                        // even though a sorts before it alphabetically.
                        second.second && !first.second -> 1
                        !second.second && first.second -> -1
                        else -> first.first.toString().compareTo(second.first.toString())
                    }
                }.observeOn(AndroidSchedulers.mainThread()).subscribe({ registrars ->
            listener.registrars(registrars)
            listener.onLoading(false)
            // items is only replaced on success, so after an error the previous list stays in
            // place.
            items = registrars
        }, { error ->
            TorlelinApi.clearResponseCache()
            loadGenericError(context, error, listener)
            listener.onLoading(false)
        })
        compositeSubscription.add(subscription)

    }

    fun clearSelection() {
        // The pairs are changed in place and the same list is sent again, so any holder of these
        // pairs sees them cleared.
        items.forEach { it.second = false }
        listener.registrars(items)
    }

    fun saveSelection(dataSet: List<MutablePair<CharSequence, Boolean>>): String {
        // The key comes from this presenter's hash code, so every save from the same instance uses
        // the same key and overwrites the one before.
        val id = super.hashCode().toString()
        // Only the pairs flagged true are kept, stored as plain strings; dataSet need not be
        // items.
        dataHolder.putData(id, dataSet.filter { it.second }.map { it.first.toString() })
        return id
    }

    interface RegistrarListener : BaseView {
        fun onLoading(loading: Boolean)
        fun registrars(data: List<MutablePair<CharSequence, Boolean>>)
    }

}
