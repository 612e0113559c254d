/*
 * Backs the SMS invite screen. load shows the referral title and code, then either asks the view
 * for the contacts permission or reads the phone's contacts off the main thread. The contacts land
 * in friends, the full list, and in shown, which is what the search leaves visible. Both lists
 * hold the same ReferralFriend objects, so a check made through shown is also seen in friends.
 * subscribe must run first: it creates compositeSubscription, and if that is null the safe call in
 * loadContacts skips its whole argument, so no contacts are read.
 */
package com.torlelin.viewmodel.email

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import com.torlelin.R
import com.torlelin.listener.BaseView
import com.torlelin.model.email.ReferralFriend
import com.torlelin.model.email.ReferralProfile
import com.torlelin.viewmodel.ApiViewModel
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * Invites friends by SMS: the phone's contacts to pick from, searchable, and the referral text.
 */
class InviteFriendsViewModel(private val context: Context, private val view: View) : ApiViewModel() {

    // TorlelinApi has no referral endpoint, so the referral profile stays local (unset).
    var profile: ReferralProfile? = null
    /**
     * Every contact read, in display-name order; it is replaced only when a read succeeds.
     */
    private var friends: List<ReferralFriend> = ArrayList()
    /**
     * Either friends itself or a filtered list of its elements; onFriends is always handed this
     * list.
     */
    private var shown: List<ReferralFriend> = ArrayList()

    fun subscribe() {
        compositeSubscription = CompositeSubscription()
    }

    fun load() {
        // The subtitle is empty, and the code stays empty while profile is null.
        view.onReferralLoad(context.getString(R.string.refer_friends), "", profile?.referral?.email?.referralCode ?: "")
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            loadContacts()
        } else {
            view.onRequestPermission()
        }
    }

    /** The permission to read the contacts was granted: they are read so the user picks whom to send to. */
    fun onContactsPermissionGranted() = loadContacts()

    private fun loadContacts() {
        view.onLoading(true)
        // The read runs on an io thread. Both outcomes come back on the main thread, where the
        // view may be touched, and each first hides the loading state.
        compositeSubscription?.add(Observable.fromCallable { readContacts() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.onLoading(false)
                    friends = it
                    shown = it
                    view.onFriends(shown)
                    view.onLoadComplete()
                }, {
                    view.onLoading(false)
                    loadGenericErrorRetryable(context, it, view)
                }))
    }

    private fun readContacts(): List<ReferralFriend> {
        val list = ArrayList<ReferralFriend>()
        // Phone rows come one per number, so a contact with two numbers appears twice. A null
        // cursor leaves the list empty, and use closes the cursor even if a row throws.
        context.contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.PHOTO_URI),
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC")?.use {
            while (it.moveToNext()) {
                // Columns are read by their index in the projection above, so the two must change
                // together. A missing photo URI becomes an empty string.
                list.add(ReferralFriend(it.getLong(0), it.getString(1), it.getString(2), null, it.getString(3) ?: ""))
            }
        }
        return list
    }

    fun search(text: String) {
        // Empty text restores the full list. The name match ignores case and the phone match is a
        // plain substring: "ada" finds "Ada Lovelace", and "555" finds "+15551230001" but
        // "555-123" does not.
        shown = if (text.isEmpty()) friends else friends.filter {
            it.name?.contains(text, true) == true || it.phone?.contains(text) == true
        }
        view.onFriends(shown)
        // all is true on an empty list, so isNotEmpty keeps the select-all box off when the search
        // finds nothing.
        view.onItemsSelectionChanged(shown.isNotEmpty() && shown.all { it.checked })
    }

    fun selectAll(checked: Boolean) {
        // Only the rows on screen change; contacts hidden by the search keep their state.
        shown.forEach { it.checked = checked }
        view.onFriends(shown)
    }

    /** The adapter has flipped the contact: the select-all box and the send button follow. */
    fun onContactClick() {
        view.onItemsSelectionChanged(shown.isNotEmpty() && shown.all { it.checked })
        // The select-all box follows the shown rows, but the send button counts every contact,
        // including those the search hides.
        view.onSendButtonEnable(friends.any { it.checked })
    }

    fun sendInvitations(phones: List<String>) {
        // The numbers are joined by semicolons: "+15551230001" and "+15551230002" give
        // "+15551230001;+15551230002".
        view.onSentMessageTo(phones.joinToString(";"))
    }

    interface View : BaseView {
        fun onLoading(show: Boolean)
        fun onReferralLoad(referralTitle: CharSequence, referralSubtitle: CharSequence, referralCode: CharSequence)
        fun onFriends(friends: List<ReferralFriend>)
        fun onLoadComplete()
        fun onItemsSelectionChanged(totalSelected: Boolean)
        fun onSendButtonEnable(enable: Boolean)
        fun onRequestPermission()
        fun onSentMessageTo(phones: String)
        fun onClosePage()
    }
}
