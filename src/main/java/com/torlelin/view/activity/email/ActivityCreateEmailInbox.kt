/*
 * Runs the first step of creating an email inbox, where the user enters a username in front of a
 * fixed domain or picks one of the suggested addresses. The view model calls back into the
 * Listener methods here to fill the field, show suggestions and report validation. The radio group
 * and the text field stay in sync: choosing a suggestion writes its username into the field, and
 * typing anything that is not a suggestion clears the selection. After validation, a logged-in
 * user goes to the password step. Otherwise sign-up runs for a result, and when it returns, the
 * saved data opens the plans screen.
 */
package com.torlelin.view.activity.email

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.transition.TransitionManager
import com.jakewharton.rxbinding.widget.RxTextView
import com.torlelin.R
import com.torlelin.binding.FormBinding
import com.torlelin.cancelemail.CreateEmailInboxViewModel
import com.torlelin.manager.AppUtils
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.SessionManager
import com.torlelin.manager.database.DataHolder
import com.torlelin.view.activity.BaseScopedActivity
import com.torlelin.view.custom.StaticValueTextWatcher
import kotlinx.coroutines.launch
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class ActivityCreateEmailInbox : BaseScopedActivity<FormBinding>(), CreateEmailInboxViewModel.Listener {
    private lateinit var viewModel: CreateEmailInboxViewModel
    /**
     * Request code for the sign-up screen; onActivityResult acts only when this code comes back
     * with RESULT_OK.
     */
    private val codeResultSignUp = 0xAAAF
    private var subscriptionTextView : Subscription? = null

    private fun validate() : Boolean {
        // The && short-circuits, so the email format is checked only when the field is not empty.
        val okLayout = AppUtils.validateNotEmpty(bind.inputLayout, this)
        return okLayout && AppUtils.validateEmail(bind.etEmail.text.toString(), bind.inputLayout, this)
    }
    override fun loadToolbar() { initializeToolbar(bind.toolbar.toolbar(), true) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if(resultCode == RESULT_OK && requestCode == codeResultSignUp) {
            launch {
                // The caller id is both the key the inbox data is saved under and the id handed to
                // the plans screen.
                val callerId = super.hashCode().toString()
                // Takes the password returned by sign-up; it is null if the result has no
                // "password" extra.
                viewModel.createEmail.password = data?.getStringExtra("password")
                // Waits for the save to finish before the plans screen starts and this screen
                // closes.
                DataHolder.saveAsync(this@ActivityCreateEmailInbox, callerId, viewModel.createEmail).await()

                startActivity(IntentFactory.intentForEmailPlans(this@ActivityCreateEmailInbox, callerId))
                finish()
            }
        }
    }

    override fun onCheckoutComplete() { finish() }

    //view model events
    override fun onCredentialsLoad(username: CharSequence, domain: String, password: String) {
        // The field starts out holding only the domain, and the watcher is given that same domain
        // value.
        bind.etEmail.setText(domain)
        bind.etEmail.addTextChangedListener(StaticValueTextWatcher(bind.etEmail, domain))
        // Rejects an inserted chunk that is exactly "@" by returning an empty replacement; any
        // other input is kept because the filter returns null.
        val inputFilter = InputFilter { source, start, end, dest, dstart, dend ->
            if (source == null || !"@".contains("$source")) null
            else ""
        }
        bind.etEmail.filters = arrayOf(inputFilter)
        bind.etEmail.requestFocus()
        // Puts the cursor at the start so typed text lands in front of the domain.
        bind.etEmail.setSelection(0)
    }
    /**
     * isValid and domainIssue are not read; only the login state picks the next screen.
     */
    override fun onCredentialsValidate(isValid: Boolean, callerId: String, domainIssue: Boolean) {
        if(SessionManager.getInstance().isLoggedIn)
            startActivity(IntentFactory.intentForCreateEmailInboxPassword(this, callerId))
        else startActivityForResult(IntentFactory.intentForSignUpWithCaller(this, callerId), codeResultSignUp)
    }
    override fun onDestroy() {
        super.onDestroy()
        subscriptionTextView?.unsubscribe()
        viewModel.unsubscribeAll()
    }
    override fun onGenericError(message: String?) { showErrorDialog(message) }
    override fun onGenericErrorRetryable(message: String?) {}
    override fun onEmail(email: String) {}
    override fun onInvalidUsername() { AppUtils.setFieldError(bind.inputLayout,  this, true) }
    override fun onPassword(pwd: String) {}
    override fun onLoadComplete() {
        TransitionManager.beginDelayedTransition(bind.llBottomContainer)
        bind.btContinue.visibility = View.VISIBLE
    }
    override fun onLoading(isLoading: Boolean) {
        when(isLoading) {
            true -> showLoadingDialog()
            false -> hideLoadingDialog()
        }
    }
    override fun onSuggestions(list: List<AppCompatRadioButton>) {
        //add the given suggestions to the options group
        bind.rgSuggestions.removeAllViews()
        for(view in list) {
            // Each button is sized to the group's current width before it is added.
            view.width = bind.rgSuggestions.width
            bind.rgSuggestions.addView(view)
        }
        //select the first option by default
        list.firstOrNull()?.run { isChecked = true }
    }

    override fun layoutToInflate(): Int { return R.layout.activity_create_email_inbox }
    override fun doOnCreated(dataBinding: FormBinding, savedInstanceState: Bundle?) {
        viewModel = CreateEmailInboxViewModel(this, callerIdEntry, this)
        bind.btContinue.setOnClickListener {
            //validate form first
            if(validate()) {
                viewModel.submitEmail(bind.etEmail.text.toString())
            }
        }

        // Runs on every selection. It first strips styling from all buttons by setting their text
        // back to plain strings, then styles only the checked one. Finally it writes that button's
        // username into the field.
        val checkedListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
            if(bind.rgSuggestions.childCount == 0) return@OnCheckedChangeListener
            //reset texts from all options
            for (index in 0.until(bind.rgSuggestions.childCount)) {
                with(bind.rgSuggestions.getChildAt(index) as AppCompatRadioButton) {
                    text = text.toString()
                }
            }
            //get current and apply style
            val currentView = group.findViewById<View>(checkedId) as AppCompatRadioButton
            val currentText = currentView.text.toString()
            currentView.text = AppUtils.createMediumSpannable(this, currentText)

            val username = viewModel.extractUsername(currentText)
            bind.etEmail.setText(username)
        }

        // The filter skips text that matches a suggestion, so the setText from the checked
        // listener does not clear the selection it just made.
        subscriptionTextView = RxTextView.textChanges(bind.etEmail)
            .filter { !viewModel.isSuggested(it.toString()) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The listener is detached while clearing, because clearCheck would otherwise call
                // it with no checked button and the cast to AppCompatRadioButton would fail.
                bind.rgSuggestions.setOnCheckedChangeListener(null)
                bind.rgSuggestions.clearCheck()
                bind.rgSuggestions.setOnCheckedChangeListener(checkedListener)
            }, {})

        bind.rgSuggestions.setOnCheckedChangeListener(checkedListener)
        // Loads data only after the click, check and text listeners are wired, so early callbacks
        // find them in place.
        viewModel.loadInitialData()
        setBottomLayoutElevation(bind.scrollView, bind.llBottomContainer)
    }
}
