/*
 * Loads the user's addresses through the service on an io thread, selects a default one, caches
 * the list in AddressManager and hands it to a ViewListener on the main thread. The fetchAddresses
 * chain flattens the response into single addresses and marks each preferred one selected. It then
 * collects them back into a list, and PreferredAddressSelector picks the first address when none
 * is preferred. The continue button and saveContacts read the adapter's selected address, so
 * setAdapter must run before they can act.
 */
package com.torlelin.viewmodel

import android.content.Context
import android.view.View
import com.google.gson.JsonObject
import com.torlelin.R
import com.torlelin.adapter.AddressAdapter
import com.torlelin.listener.BaseView
import com.torlelin.manager.AddressManager
import com.torlelin.manager.CartManager
import com.torlelin.model.Address
import com.torlelin.model.AddressesResponse
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.subscriptions.CompositeSubscription
import rx.schedulers.Schedulers
import rx.functions.Action1

/**
 * contactEmails may be null, in which case saveContacts writes an empty contacts object.
 */
class AddressSelectionViewModel(
        private val context: Context,
        private val contactEmails: ArrayList<String>?,
        private val listener: ViewListener) : ApiViewModel() {
    private var adapter: AddressAdapter? = null
    private var hasPreferredAddress = false
    private var allAddressesVerified = false
    private var allowUnverified = false

    /**
     * A getter, so each read builds a new chain; the map step sets selection flags on the Address
     * objects themselves, and those same objects reach both AddressManager and the listener.
     */
    private val fetchAddresses: Observable<List<Address>>
        get() = service.addressesRx()
                .subscribeOn(Schedulers.io())
                .flatMap(AddressesResponseMapper)
                .map { address ->
                    if (address.isPreferred) {
                        hasPreferredAddress = true
                        address.isSelected = true
                    }
                    if (!address.isVerified) {
                        allAddressesVerified = false
                    }
                    address
                }
                .toList()
                .doOnNext(PreferredAddressSelector)

    interface ViewListener : BaseView {
        fun onLoadChange(loading: Boolean)
        fun onAddClick()
        fun onContinueClick()
        fun onUnverifiedAddressSelected(id: Int, email: String)
        fun onAddressesLoad(addresses: MutableList<Address>)
        fun onEmptyAddressList(empty: Boolean)
        fun onSnackBarMessage(message: String)
    }

    fun onAddButtonClick(view: View) {
        listener.onAddClick()
    }

    /**
     * A verified selection continues directly; an unverified one continues only after
     * setAllowUnverified(true), and otherwise its id and email go to the listener; without an
     * adapter the click does nothing.
     */
    fun onContinueButtonClick(view: View) {
        if (adapter != null && adapter!!.getSelectedAddress().isVerified) {
            listener.onContinueClick()
        } else if (adapter != null && allowUnverified) {
            listener.onContinueClick()
        } else if (adapter != null) {
            listener.onUnverifiedAddressSelected(adapter!!.getSelectedAddress().id, adapter!!.getSelectedAddress().email)
        }
    }

    fun loadAddresses() {
        listener.onLoadChange(true)
        // Unsubscribing the earlier load stops it from delivering a stale list after a repeated
        // call, such as the one from showVerificationEmailSent.
        if (compositeSubscription != null) {
            compositeSubscription!!.unsubscribe()
            compositeSubscription!!.clear()
            compositeSubscription = null
        }
        compositeSubscription = CompositeSubscription()
        val subscription = fetchAddresses
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<List<Address>>() {
                    override fun onNext(addresses: List<Address>) {
                        listener.onEmptyAddressList(addresses.isEmpty())
                        listener.onLoadChange(false)
                        listener.onAddressesLoad(addresses.toMutableList())
                    }

                    override fun onError(e: Throwable) {
                        listener.onLoadChange(false)
                        loadGenericError(context, e, listener)
                    }

                    override fun onCompleted() {

                    }
                })
        compositeSubscription!!.add(subscription)
    }

    /**
     * Runs on the io thread, since it sits before observeOn. With addresses [A, B] and neither
     * preferred, A becomes selected; with B preferred the map step has already selected B and
     * nothing changes here; an empty list selects nothing but still replaces the cached addresses.
     */
    private object PreferredAddressSelector : Action1<List<Address>> {
        override fun call(list: List<Address>) {
            var hasPreferred = false

            for (address in list) {
                if (address.isPreferred) {
                    hasPreferred = true
                    break
                }
            }

            if (!hasPreferred && list.isNotEmpty()) {
                list.first().isSelected = true
            }

            // Cache the loaded addresses in the address manager
            AddressManager.reset()
            AddressManager.getInstance().setAddresses(list)
        }
    }

    /**
     * Used with flatMap so the per-address map step sees one Address at a time.
     */
    private object AddressesResponseMapper : Func1<AddressesResponse, Observable<Address>> {
        override fun call(response: AddressesResponse): Observable<Address> {
            return Observable.from(response.addresses)
        }
    }

    /**
     * Produces {"contacts": {email: {"address_id": id}}} with one member per email, all pointing
     * at the same selected address; when emails are present the adapter must already be set.
     */
    fun saveContacts() {
        val jsonContacts = JsonObject()
        jsonContacts.add("contacts", JsonObject())
        contactEmails?.forEach { email ->
            val jsonContact = JsonObject()
            jsonContact.addProperty("address_id", adapter!!.getSelectedAddress().id)
            jsonContacts.get("contacts").asJsonObject.add(email, jsonContact)
        }
        val requiredInformationSet = CartManager.getRequiredInformation()
        // Every required-information entry gets the same JSON before the set is handed to
        // saveRequirements.
        requiredInformationSet.forEach { requiredInformation ->
            requiredInformation.requirements.formResponse = jsonContacts.toString()
        }
        CartManager.saveRequirements(requiredInformationSet)
    }

    fun setAdapter(adapter: AddressAdapter) {
        this.adapter = adapter
    }

    fun setAllowUnverified(allowUnverified: Boolean) {
        this.allowUnverified = allowUnverified
    }

    /**
     * Starts a reload and shows the snackbar at once, without waiting for the reload to finish.
     */
    fun showVerificationEmailSent(email: String) {
        loadAddresses()
        listener.onSnackBarMessage(context.getString(R.string.verification_email_sent, email))
    }
}
