/*
 * Manages a manual email setup screen: it loads the stored account for callerId, fetches IMAP and
 * SMTP settings from the remote service, formats them as styled text and passes each result to the
 * Listener. load() publishes the masked password and the username, and loadRemoteConfig()
 * publishes the server and port lines. shareText() joins fields set by both, so it is complete
 * only after both have finished. A bus subscription made at construction updates the account
 * password, and the subscriptions are held in compositeSubscription.
 */
package com.torlelin.cancelemail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.torlelin.R
import com.torlelin.listener.BaseView
import com.torlelin.manager.AppUtils
import com.torlelin.manager.database.DataHolder
import com.torlelin.manager.database.JsonHolder
import com.torlelin.manager.database.UniDatabase
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.model.email.Account
import com.torlelin.view.service.AssistantBundle
import com.torlelin.viewmodel.ScopedFormItem
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class ManualConfigViewModel(val context: Context, val callerId: String, val listener: Listener) :
    ScopedFormItem() {
    /**
     * Stays null until load() finishes, so earlier copy calls and buildEmailConfig() pass null
     * values.
     */
    private var account: Account? = null
    /**
     * Raw server names from the first IMAP and SMTP entries; the *Text fields below hold the
     * styled lines that shareText() joins.
     */
    private var incomingServer: CharSequence? = null
    private var outgoingServer: CharSequence? = null
    private var username: CharSequence? = null
    private var password: CharSequence? = null
    private var incomingServerText: CharSequence? = null
    private var outgoingServerText: CharSequence? = null
    private var incomingPortText: CharSequence? = null
    private var outgoingPortText: CharSequence? = null

    private val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    init {
        // Must be created before subscribeToEvents() adds the bus subscription to it.
        compositeSubscription = CompositeSubscription()
        subscribeToEvents()
    }

    private fun subscribeToEvents() {
        val passwordChanged = RxBus.getDefault().toObservable()
            .filter(EventTypeFilter)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val newPassword = it.data as String
                // If the account is not loaded yet, the new password is dropped and hasPassword is
                // reported false.
                account?.pwd = newPassword
                // Sends the unchanged masked text; only the hasPassword flag reflects the new
                // value.
                listener.onPassword(password, !account?.pwd.isNullOrBlank())
            }, IgnoreErrorHandler)
        compositeSubscription?.add(passwordChanged)
    }

    fun buildEmailConfig(): AssistantBundle {
        // Uses the real password from the account, not the masked password field.
        return AssistantBundle(account?.address, incomingServer?.toString(), outgoingServer?.toString(), password = account?.pwd)
    }

    fun onChangePasswordRequested() {
        // The key is the same on every call for this instance, so repeated requests overwrite one
        // holder entry.
        val key = super.hashCode().toString()
        dataHolder.put(key, account)
        listener.onChangePassword(key)
    }

    fun copyEmailAddress() {
        clipboardManager.primaryClip = ClipData.newPlainText("", account?.emailDisplay())
    }

    fun copyPassword() {
        clipboardManager.primaryClip = ClipData.newPlainText("", account?.pwd)
    }

    fun copyIncomingServer() {
        // Copies the raw server name, not the styled display line.
        clipboardManager.primaryClip = ClipData.newPlainText("", incomingServer)
    }

    fun copyOutgoingServer() {
        clipboardManager.primaryClip = ClipData.newPlainText("", outgoingServer)
    }

    fun load() = launch {
        // Stored account is looked up off the main thread: in-memory holder first, then the database
        account = GlobalScope.async {
            val holderDao = UniDatabase.getInstance(context).holderDao()
            // The row count is read before the lookup, so a clear triggered by it cannot remove
            // this caller's row before it is read.
            val count = holderDao.count()

            // A holder value that is not an Account falls through to the database lookup.
            val found = DataHolder.load(callerId) as? Account ?: run {
                val item = holderDao.findByCallerId(callerId)
                val jsonItem = item?.item
                // A missing row or a blank JSON string yields null.
                if (jsonItem.isNullOrBlank()) null
                else JsonHolder.gson.fromJson(jsonItem, Account::class.java)
            }
            // The holder table is wiped once it holds more than 20 rows, after the lookup, so the
            // account for this caller is still read from it first.
            if (count > 20) {
                holderDao.clear()
            }
            // If neither source has an account, the !! after await throws and the password and
            // username are never published.
            found
        }.await()!!

        // The mask is always ten bullets, whatever the real password length.
        password = AppUtils.applyMediumFontSpans(
            context,
            context.getString(R.string.password_value, "••••••••••")
        )
        listener.onPassword(password, !account?.pwd.isNullOrBlank())

        username = AppUtils.applyMediumFontSpans(
            context,
            context.getString(R.string.username_value, account?.emailDisplay())
        )
        listener.onUsername(username)
    }

    fun loadRemoteConfig() = launch {
        listener.onLoading(true)
        val remoteConfig = service.emailSettings(true, true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                incomingServer = response.imap?.firstOrNull()?.incomingServer
                // Only the first entry of each list is used; a missing list leaves the server and
                // port null, and these nulls are still formatted into the text.
                outgoingServer = response.smtp?.firstOrNull()?.outgoingServer
                val incomingServerPort = response.imap?.firstOrNull()?.incomingServerPort
                val outgoingServerPort = response.smtp?.firstOrNull()?.outgoingServerPort

                incomingServerText = AppUtils.applyMediumFontSpans(
                    context,
                    context.getString(R.string.incoming_server_imap, incomingServer)
                )

                outgoingServerText = AppUtils.applyMediumFontSpans(
                    context,
                    context.getString(R.string.outgoing_server_smtp, outgoingServer)
                )

                incomingPortText = AppUtils.applyMediumFontSpans(
                    context,
                    context.getString(R.string.port_server, incomingServerPort)
                )

                outgoingPortText = AppUtils.applyMediumFontSpans(
                    context,
                    context.getString(R.string.port_server, outgoingServerPort)
                )

                // On success the listener gets onSettings, then onLoading(false), then
                // onLoadingComplete; on error onLoadingComplete is not called.
                listener.onSettings(incomingServerText, outgoingServerText, incomingPortText, outgoingPortText)
                listener.onLoading(false)
                listener.onLoadingComplete()
            }, { errorThrowable ->
                listener.onLoading(false)
                loadGenericError(context, errorThrowable, listener)
            })
        // Kept with the bus subscription so both can be unsubscribed together.
        compositeSubscription.add(remoteConfig)
    }


    fun shareText(): String {
        // A null password leaves just the newline.
        val passwordLine = "\n"
            .plus(password ?: "")

        // Concatenation yields a plain String, so the font spans are dropped; a field that is
        // still null appears as the text null.
        return username.toString() + passwordLine +
                "\n\n" +
                incomingServerText + "\n" + incomingPortText +
                "\n\n" +
                outgoingServerText + "\n" + outgoingPortText
    }

    /**
     * Callbacks arrive on the main thread: the remote config and bus results are observed there,
     * and load() calls the listener after awaiting the lookup.
     */
    interface Listener : BaseView {
        fun onSettings(
            incomingServer: CharSequence?,
            outgoingServer: CharSequence?,
            incomingPort: CharSequence?,
            outgoingPort: CharSequence?
        )

        fun onLoading(loading: Boolean)
        fun onUsername(username: CharSequence?)
        fun onPassword(password: CharSequence?, hasPassword: Boolean)
        fun onChangePassword(key: String)
        fun onLoadingComplete()
    }

    /**
     * Bus errors are discarded without reaching the listener, so password changes then stop
     * silently.
     */
    private object IgnoreErrorHandler : Action1<Throwable> {
        override fun call(t: Throwable?) {
            // Ignore error
        }
    }

    /**
     * A null event makes the !! throw inside the filter, and that error goes to
     * IgnoreErrorHandler.
     */
    private object EventTypeFilter : Func1<Event, Boolean> {
        override fun call(event: Event?): Boolean {
            // Only events of type CHANGE_EMAIL_PWD reach the subscriber. Events that pass must carry a String in
            // data, or the cast there throws.
            return event!!.type == Event.CHANGE_EMAIL_PWD
        }
    }
}
