/*
 * Collects first name, last name and a free field for an email order, then passes the order on.
 * With an incoming caller id, the order is loaded; without one, a new order is started. Input
 * listeners are set only after an order exists. On submit, the fields are checked, copied into the
 * order and saved under a new key. The next screen depends on whether the order has a domain name.
 */
package com.torlelin.view.activity.email

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import com.torlelin.R
import com.torlelin.binding.InputFormBinding4
import com.torlelin.manager.AppUtils
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.SessionManager
import com.torlelin.manager.database.DataHolder
import com.torlelin.manager.database.JsonHolder
import com.torlelin.manager.database.UniDatabase
import com.torlelin.model.CreateEmail
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.view.activity.BaseScopedActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class FirstLastNamesActivity : BaseScopedActivity<InputFormBinding4>() {

    private var createEmail: CreateEmail? = null
    private val compositeSubscription = CompositeSubscription()
    override fun requiresAuthentication(): Boolean = true

    override fun doOnCreated(dataBinding: InputFormBinding4, bundle: Bundle?) {
        initRx()
        fillName()

        launch {
            if (callerIdEntry.isEmpty()) {
                createEmail = CreateEmail()
                loadUI()
            } else {
                val poItem = GlobalScope.async {
                    val dao = UniDatabase.getInstance(this@FirstLastNamesActivity).holderDao()
                    val stored = dao.findByCallerId(callerIdEntry)
                    // Once the holder table has more than 20 rows, every row is deleted after the
                    // lookup.
                    if (dao.count() > 20)
                        dao.clear()
                    // The value from DataHolder.load comes first. The stored row's JSON is parsed
                    // only if that value is null or not a CreateEmail. A missing or blank JSON
                    // string leaves the order null.
                    var item = DataHolder.load(callerIdEntry) as? CreateEmail
                    if (item == null) {
                        item = stored
                                ?.item
                                ?.takeIf { it.isNotBlank() }
                                ?.run {
                                    JsonHolder.gson.fromJson(this, CreateEmail::class.java)
                                }
                    }
                    return@async item
                }
                createEmail = poItem.await()
                // If no order was found, loadUI never runs, so the submit button and the Go action
                // get no listeners.
                createEmail?.let { loadUI() }
            }
        }
    }

    /**
     * Called at creation and again after authentication, so the inputs are filled once a user is
     * available. Nothing is filled while refreshUser returns null.
     */
    private fun fillName() {
        val manager = SessionManager.getInstance()
        manager.refreshUser()?.run {
            bind.secondInput.setText(firstName)
            bind.firstInput.setText(secondName)
        }
    }


    private fun initRx() {
        // event type EMAIL_CHECKOUT_COMPLETED closes this screen
        val subscriptionDismiss = RxBus.getDefault().toObservable()
                .filter { event -> Event.EMAIL_CHECKOUT_COMPLETED == event.type }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ finish() }, { })

        compositeSubscription.add(subscriptionDismiss)
    }


    override fun loadToolbar() {
        initializeToolbar(bind.toolbarLayout.toolbar(), true)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A password sent back by a screen that finished with RESULT_OK is stored on the order. It
        // is lost if the order has not loaded yet.
        if(resultCode == RESULT_OK) {
            val pw = data?.getStringExtra("password")
            createEmail?.password = pw
        }

    }

    private fun loadUI() {

        // Pressing Go on the keyboard hides it and submits, just like tapping the button.
        bind.firstInput.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_GO -> {
                    AppUtils.hideKeyboard(bind.root, this)
                    bind.submitButton.performClick()
                    true
                }

                else -> false
            }
        }

        bind.submitButton.setOnClickListener {
            val isValid = validate()
            if(isValid) {
                launchEmailOptions()
            }
        }
    }

    override fun doOnAuthenticated() {
        super.doOnAuthenticated()
        fillName()
    }

    private fun launchEmailOptions(): Job {

        return launch {

            createEmail?.apply {
                firstName = bind.tilName.editText?.text.toString().trim()
            }
            createEmail?.apply {
                lastName = bind.tilLastName.editText?.text.toString().trim()
            }
            createEmail?.apply {
                freeField = bind.tilFreeField.editText?.text.toString().trim()
            }

            // The activity's hash code is the key for the saved order, and the next screen reads
            // the order back with it. Awaiting the save makes sure the order is stored first.
            val newCallerId = super@FirstLastNamesActivity.hashCode().toString()
            DataHolder.saveAsync(this@FirstLastNamesActivity, newCallerId, createEmail!!)
                    .await()


            // Both a null and an empty domain name go to the intentForMagic screen; any other
            // value goes to inbox creation.
            if (createEmail?.domainName.isNullOrEmpty()) {
                startActivity(IntentFactory.intentForMagic(this@FirstLastNamesActivity, newCallerId))
            } else {
                startActivity(IntentFactory.intentForCreateEmailInbox(this@FirstLastNamesActivity, newCallerId))
            }

        }
    }



    override fun layoutToInflate(): Int = R.layout.activity_first_last_names

    private fun validate(): Boolean {

        // Both fields are checked so each one shows its own error
        val isNameValid = AppUtils.validateNotEmpty(bind.tilName, this)

        if(!AppUtils.validateNotEmpty(bind.tilLastName, this))
            return false

        return isNameValid
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear unsubscribes the dismiss subscription. unsubscribe then makes the composite cancel
        // any subscription added later.
        compositeSubscription.clear()
        compositeSubscription.unsubscribe()
    }

}
