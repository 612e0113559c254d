/*
 * A contact screen where the user answers an inquiry through an email composer (`bind.emailView`),
 * with a price field, a firm-pricing switch and a reminder dialog. `doOnCreated` builds a
 * `SellerContactPresenter`, wires the listeners and calls `load()`. The presenter then calls back
 * through the `ContactView` methods to fill labels, show or hide rows and report errors, sends or
 * reminders. Edits to the price and the switch pass through debounced Rx streams that ask the
 * email view for a new template; their subscriptions live in `composite` and are released in
 * `onDestroy` together with the presenter's. The reminder spinners, their adapters and `etDays`
 * exist only after `showReminderDialog` has run, so the `onReminder*Change` callbacks rely on that
 * dialog having been built first.
 */
package com.torlelin.view.activity.market

import android.animation.LayoutTransition
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.SpannedString
import android.text.TextUtils
import android.text.format.DateFormat
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.jakewharton.rxbinding.widget.RxCompoundButton
import com.jakewharton.rxbinding.widget.RxTextView

import com.torlelin.R
import com.torlelin.adapter.ReminderDateAdapter
import com.torlelin.adapter.ReminderHourAdapter
import com.torlelin.adapter.ReminderTimeZoneAdapter
import com.torlelin.binding.AbstractFilterBinding
import com.torlelin.binding.AbstractProfileBinding
import com.torlelin.f.q1.market.MessageViewModel
import com.torlelin.manager.AppUtils
import com.torlelin.manager.IntentFactory
import com.torlelin.model.market.ApiErrorResponse
import com.torlelin.model.market.inquiry.ReminderPeriod
import com.torlelin.model.market.inquiry.ReminderTime
import com.torlelin.model.market.inquiry.ReminderTimeZone
import com.torlelin.model.market.inquiry.SellInquiryResponseMode
import com.torlelin.presenter.market.SellerContactPresenter
import com.torlelin.view.custom.CurrencyTextWatcher
import com.torlelin.view.custom.CustomSpinner
import com.torlelin.view.custom.EmailView
import com.torlelin.view.custom.SmartButton

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.LocalTime

import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

/**
 * Acts as the presenter's view: every `ContactView` callback below only changes widgets or starts
 * activities, and the network and reminder logic stays in `viewModel`.
 */
class ContactActivity : BaseActivityMarket<AbstractProfileBinding>(), SellerContactPresenter.ContactView {

    /**
     * These `lateinit` fields are assigned only in `showReminderDialog`; reading any of them
     * before that dialog has been built throws `UninitializedPropertyAccessException`. Each new
     * dialog replaces them.
     */
    private lateinit var spinnerDate: CustomSpinner
    private lateinit var spinnerHour: CustomSpinner
    private lateinit var spinnerTimezone: CustomSpinner
    private lateinit var adapterDate: ReminderDateAdapter
    private lateinit var adapterTimeHour: ReminderHourAdapter
    private lateinit var adapterTimeZone: ReminderTimeZoneAdapter
    private lateinit var etDays: EditText
    private lateinit var viewModel: SellerContactPresenter
    /**
     * Holds the price and switch subscriptions made in `doOnCreated` so that `onDestroy` can end
     * both at once.
     */
    private val composite = CompositeSubscription()
    /**
     * Request code for the update-bin-price screen started in `onUpdateBinPrice`;
     * `onActivityResult` resends the email only when a result comes back with this code and
     * `RESULT_OK`.
     */
    private val codeBin = 44234
    /**
     * Each picker resets its flag to false before it opens and sets it to true in its
     * set-listener; the dismiss listener reads it to tell a confirmed pick from a cancel.
     */
    private var hasDate = false
    private var hasHour = false

    override fun layoutToInflate(): Int {
        return R.layout.activity_contact
    }

    override fun doOnCreated(binding: AbstractProfileBinding?, savedInstanceState: Bundle?) {
        // Only the DISAPPEARING transition is turned off, so rows in `secondRow` animate in over
        // 150 ms but vanish at once.
        val transition = LayoutTransition()
        transition.disableTransitionType(LayoutTransition.DISAPPEARING)
        bind.secondRow.layoutTransition = transition
        bind.secondRow.layoutTransition.setDuration(150)

        // Null when the launching intent has no such extra; it is passed to the presenter
        // unchanged.
        val callerId = intent.getStringExtra("class_caller_id")
        viewModel = SellerContactPresenter(this, callerId, this)
        bind.avatarImage.setOnClickListener {
            viewModel.showReminderOptions()
        }
        bind.closeImage.setOnClickListener {
            viewModel.onScheduledResponseClicked()
        }
        bind.emailInput.addTextChangedListener(CurrencyTextWatcher(bind.emailInput))

        //Update the quoted amount when the amount in #emailInput no longer changes after 380ms
        val binPrice = RxTextView.textChanges(bind.emailInput).skip(1).debounce(380, TimeUnit.MILLISECONDS).map {
            // The `skip(1)` drops the text that `textChanges` emits on subscribe, so no template
            // request fires at startup. Later edits request a template only after 380 ms of quiet,
            // and never for brokers or managers.
            CurrencyTextWatcher.getValueInDollars(it.toString()) }.observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (!viewModel.isBrokerOrManager) {
                bind.emailView.requestTemplate(viewModel.hash, it, bind.enableSwitch.isChecked)
            }
        }
        //Update the quoted amount when the firm pricing switch changes and after 300ms
        val firmPricing = RxCompoundButton.checkedChanges(bind.enableSwitch).debounce(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).map {
            // This stream has no `skip` and no broker check, so the switch's current state also
            // yields a request after 300 ms. The price is re-read on the main thread at emission
            // time.
            Pair<Boolean, Double>(it, CurrencyTextWatcher.getValueInDollars(bind.emailInput.text.toString()))
        }.subscribe { bind.emailView.requestTemplate(viewModel.hash, it.second, it.first) }

        bind.emailView.setEmailListener(object : EmailView.Listener {
            // The template type decides the layout for non-broker, non-manager users: message-only
            // templates hide the price and header, while the others show them only when a firm
            // price applies.
            override fun onTemplateKey(templateType: String?, hasFirm: Boolean, isFirmTemplate: Boolean) {
                if (viewModel.isBrokerOrManager) return
                when(templateType) {
                    "email_blank", "inquiry_email_template_apply", "email_reject", "email_thanks",
                    SellInquiryResponseMode.EMAIL_COMP_SEND_MESSAGE -> {
                        bind.labelSix.text = getString(R.string.send_message)
                        bind.labelSix.visibility = View.VISIBLE
                        bind.emailLayout.visibility = View.GONE
                        bind.headerLayout.visibility = View.GONE
                    }
                    else -> {
                        bind.labelSix.visibility = View.GONE
                        bind.emailLayout.visibility = if (hasFirm) View.VISIBLE else View.GONE
                        bind.headerLayout.visibility = if (hasFirm) View.VISIBLE else View.GONE
                        // Keeps the switch in step with the template, which feeds back into the
                        // `firmPricing` stream.
                        bind.enableSwitch.isChecked = isFirmTemplate
                        // `secondRow` collapses only when there is no firm option and both
                        // `labelThree` and `labelFive` are empty; any one of those keeps it
                        // visible.
                        if (!hasFirm && bind.labelThree.text.isEmpty() && bind.labelFive.text.isEmpty()) {
                            bind.secondRow.visibility = View.GONE
                        } else {
                            bind.secondRow.visibility = View.VISIBLE
                        }
                    }
                }
            }

            override fun onGenericError(msg: String?) {

            }

            override fun onGenericErrorRetryable(msg: String?) {

            }
        })
        // Shows only an explanation of firm pricing; it changes no state.
        bind.sectionOne.setOnClickListener {
            showOkDialog(getString(R.string.firm_price), getString(R.string.you_will_not_entertain_lower_offers_buyers_are_sent_directly_to_the_checkout_page))
        }
        composite.add(binPrice)
        composite.add(firmPricing)
        // Called last, because the presenter's callbacks write to the widgets and listeners set up
        // above.
        viewModel.load()
    }

    override fun loadToolbar() {
        super.initializeToolbar(bind.toolbar.toolbar(), true)
    }

    override fun onExtraContentLoading(isLoading: Boolean) {
        onLoading(isLoading)
    }

    //region PRESENTER METHODS

    override fun onDomainSummaryVisibility(isVisible: Boolean) {
        bind.thirdRow.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onCompletedLoad(type: Int, hash: String, price: Double?) {
        // The first template request is the only one that passes the load `type`; the debounced
        // streams call the overload without it.
        bind.emailView.requestTemplate(hash, price, bind.enableSwitch.isChecked, type)
        bind.firstRow.visibility = View.VISIBLE
        bind.sectionTwo.visibility = View.VISIBLE
    }

    override fun onLoading(isLoading: Boolean) {
        if (isLoading) showLoadingDialog() else hideLoadingDialog()
    }

    /**
     * Besides marking the recipient field, the send buttons are re-enabled so the user can retry
     * after filling it in.
     */
    override fun onEmptyToEmail() {
        bind.emailView.emailBind.emailTo.error = getString(R.string.alert_empty_field)
        enableSendButtons()
    }

    /**
     * Buttons are re-enabled before the errors are shown, so a failed request never leaves sending
     * blocked.
     */
    override fun onFieldsError(error: ApiErrorResponse?) {
        enableSendButtons()
        fieldsError(error)
    }

    override fun onGenericError(msg: String?) {
        enableSendButtons()
        showErrorDialog(msg)
    }

    override fun onGenericErrorRetryable(msg: String?) {
    }

    override fun onEmailTo(to: String?) {
        bind.emailView.emailBind.emailTo.setText(to)
    }

    override fun onSubject(subject: String?) {
        bind.emailView.emailBind.emailSubject.setText(subject)
    }

    override fun onMessageSent() {
        Toast.makeText(this, R.string.message_sent, Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun onSalesDate(domain: CharSequence, prices: CharSequence, adt: CharSequence, amr: CharSequence) {
        bind.labelOne.text = adt
        bind.labelTwo.text = amr
        bind.labelFour.text = domain
        bind.labelSeven.text = prices
    }

    override fun onToolbarTitle(value: CharSequence) {
        bind.toolbar.setTitle(value)
    }

    /**
     * Both status icons pulse on each update and then get tinted: `info` when a response is
     * scheduled, `content` when not.
     */
    override fun onScheduledResponse(isScheduled: Boolean) {
        bind.closeImage.startAnimation(AppUtils.createPulseAnimation())
        val color = if (isScheduled) R.color.info else R.color.content
        bind.closeImage.setColorFilter(ContextCompat.getColor(this, color))
    }

    /**
     * The reminder icon uses the same pulse, tinted `warning` when a reminder is set.
     */
    override fun onReminder(isReminderSet: Boolean) {
        bind.avatarImage.startAnimation(AppUtils.createPulseAnimation())
        val color = if (isReminderSet) R.color.warning else R.color.content
        bind.avatarImage.setColorFilter(ContextCompat.getColor(this, color))
    }

    override fun onContactBuyer() {
    }

    override fun onContactBroker() {
        bind.emailLayout.visibility = View.VISIBLE
    }

    override fun onContactManager() {
        bind.emailLayout.visibility = View.GONE
    }

    override fun onContactSeller() {
        bind.emailLayout.visibility = View.GONE
    }

    /**
     * The `contactType` values broker and manager route the secondary button to
     * `sendMessageToBroker` with the price text and the free-text message. Any other value uses
     * the primary email button, and only `type` 0–3 change the layout; other values keep the
     * current visibility.
     */
    override fun onMessageType(type: Int, contactType: String) {
        when (contactType) {
            "broker", "manager" -> {
                bind.thirdRow.visibility = View.VISIBLE
                bind.thirdRow.visibility = View.VISIBLE
                bind.messageInput.visibility = View.VISIBLE
                bind.emailLayout.visibility = View.VISIBLE
                bind.sendMessageLayout.visibility = View.GONE
                bind.secondaryButton.visibility = View.VISIBLE
                bind.secondaryButton.setOnClickListener(object : SmartButton.OnSingleClickListener(true) {
                    override fun onOneClick(view: View?) {
                        viewModel.sendMessageToBroker(bind.emailInput.text.toString(), bind.messageInput.text.toString())
                    }
                })
            }
            else -> {
                when (type) {
                    0, 1 -> {
                        bind.emailLayout.visibility = View.VISIBLE
                        bind.headerLayout.visibility = View.VISIBLE
                    }
                    2, 3 -> {
                        bind.emailLayout.visibility = View.GONE
                        bind.labelThree.visibility = View.GONE
                        bind.headerLayout.visibility = View.GONE
                    }
                }
                bind.primaryButton.setOnClickListener(object : SmartButton.OnSingleClickListener(true) {
                    override fun onOneClick(view: View?) {
                        // A failed check re-enables the primary button itself; on success the
                        // button is left for the presenter's callbacks to re-enable on error.
                        if (validate()) {
                            viewModel.sendEmailFromView(bind.emailView, bind.emailInput.text.toString(), bind.enableSwitch.isChecked)
                        } else {
                            bind.primaryButton.isEnabled = true
                        }
                    }
                })
                bind.emailView.visibility = View.VISIBLE
                bind.sendMessageLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun onScheduledResponseClick(contactBundle: String, scheduledResponse: String) {
        val intent = IntentFactory.intentForScheduledResponse(this, contactBundle, scheduledResponse)
        startActivityForResult(intent, 43962)
    }

    override fun onSetReminder(dates: List<ReminderPeriod>, hours: List<ReminderTime>,
                               zoneList: List<ReminderTimeZone>, selected: Int) {
        // A new reminder always starts with the email radio checked and no delete button.
        showReminderDialog(dates, hours, zoneList, selected, "email", false)
    }

    override fun onEditReminder(dates: List<ReminderPeriod>, hours: List<ReminderTime>,
                                zoneList: List<ReminderTimeZone>, reminderType: String, selected: Int) {
        showReminderDialog(dates, hours, zoneList, selected, reminderType, true)
    }

    /**
     * The last message is clamped to four ellipsized lines, and tapping its row expands it through
     * `expandText`.
     */
    override fun onLastMessage(viewModel: MessageViewModel) {
        bind.includedBinding?.rowModel = viewModel
        bind.includedBinding?.valueText?.maxLines = 4
        bind.includedBinding?.valueText?.ellipsize = TextUtils.TruncateAt.END
        bind.includedBinding?.root?.visibility = View.VISIBLE
        bind.labelSix.visibility = View.GONE
        bind.labelThree.visibility = View.GONE

        bind.includedBinding?.root?.setOnClickListener { expandText() }
    }

    override fun onMessageToTitle(title: SpannedString) {
        bind.includedBinding?.root?.visibility = View.GONE
        bind.labelSix.text = title
        bind.labelSix.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // `clear()` ends the current subscriptions, and `unsubscribe()` marks the composite as
        // finished, so anything added later is ended at once.
        composite.run { clear(); unsubscribe() }
        viewModel.unsubscribeAll()
    }

    override fun onLastInquiryQuotedPrice(value: CharSequence) {
        bind.labelFive.text = value
        bind.labelFive.visibility = View.VISIBLE
    }

    /**
     * The same offer text is shown both in the included row's title and in `labelThree`.
     */
    override fun onBuyerCurrentOffer(description: CharSequence) {
        bind.includedBinding?.titleText?.visibility = View.VISIBLE
        bind.includedBinding?.titleText?.text = description
        bind.labelThree.visibility = View.VISIBLE
        bind.labelThree.text = description
    }

    /**
     * Called when typed days set the date: the last adapter entry is the custom date. The hint is
     * cleared because the field already shows the typed number.
     */
    override fun onEditTextReminderDaysChange(date: Date) {
        adapterDate.getItem(adapterDate.count - 1).date = date
        adapterDate.notifyDataSetChanged()
        spinnerDate.setManualSelection(adapterDate.count - 1)
        etDays.hint = ""
    }

    /**
     * Called when a date is picked: the custom entry is updated, and the field shows the day count
     * as a hint instead of text. For example, today plus 5 days gives hint "5".
     */
    override fun onReminderDaysChange(date: Date) {
        adapterDate.getItem(adapterDate.count - 1).date = date
        adapterDate.notifyDataSetChanged()
        spinnerDate.setManualSelection(adapterDate.count - 1)

        val days = Days.daysBetween(LocalDate(), LocalDate(date)).days

        // Clearing the text emits an empty value, which the filter in `showReminderDialog` drops,
        // so the presenter is not sent a day count back.
        etDays.text.clear()
        etDays.hint = days.toString()
        etDays.clearFocus()
    }

    /**
     * The last hour-adapter entry is the custom time; it is overwritten and then selected.
     */
    override fun onReminderHourChange(localTime: LocalTime) {
        adapterTimeHour.getItem(adapterTimeHour.count - 1).time = localTime
        adapterTimeHour.notifyDataSetChanged()
        spinnerHour.setManualSelection(adapterTimeHour.count - 1)
    }

    //endregion

    //region LISTENERS METHODS

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode && requestCode == codeBin) {
            viewModel.sendEmailFromView(bind.emailView, bind.emailInput.text.toString(), bind.enableSwitch.isChecked, true)
            // The email is resent with the extra flag set to true, and the button stays disabled
            // until a presenter callback turns it back on.
            bind.primaryButton.isEnabled = false
        }
    }

    //endregion

    //region PRIVATE METHODS

    private fun enableSendButtons() {
        bind.primaryButton.isEnabled = true
        bind.secondaryButton.isEnabled = true
    }

    /**
     * Recipient errors arrive under keys containing `email.to[` and all go to the single To field.
     * Other keys are matched to an `EditText` tagged with the same key inside the email view, and
     * keys with no matching view are skipped after the dialog.
     */
    private fun fieldsError(error: ApiErrorResponse?) {
        if (null != error) {
            showErrorDialog(error.error)
            for ((key, value) in error.errors) {
                if (key.contains("email.to[")) {
                    bind.emailView.emailBind.emailTo.error = value
                    continue
                }
                val editText = bind.emailView.emailBind.root.findViewWithTag<EditText>(key)
                if (null != editText) {
                    editText.error = value
                }
            }
        }
    }

    override fun onUpdateBinPrice(domain: String, lowOffer: Double?, listPrice: Double?) {
        // The button is re-enabled before the other screen opens; a successful return disables it
        // again in `onActivityResult`.
        bind.primaryButton.isEnabled = true
        val intent = IntentFactory.intentForUpdateBinPrice(this, domain, lowOffer, listPrice)
        startActivityForResult(intent, codeBin)
    }

    private fun expandText() {
        // Lifts the four-line limit set in `onLastMessage` and lets the user select the text.
        bind.includedBinding?.valueText?.maxLines = Integer.MAX_VALUE
        bind.includedBinding?.valueText?.setTextIsSelectable(true)
    }

    private fun showDatePicker() {
        // Focus and the keyboard are cleared so typing in `etDays` cannot compete with the picked
        // date.
        etDays.clearFocus()
        AppUtils.hideKeyboard(bind.root, this)
        hasDate = false
        val calendar = Calendar.getInstance()
        val dialog = DatePickerDialog(this, R.style.CustomThemeDialog, DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            viewModel.onDateSelected(year, month, dayOfMonth)
            hasDate = true
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        dialog.setOnDismissListener {
            // Cancelling or dismissing without a pick moves the spinner back to position 0, off
            // the custom entry.
            if (!hasDate) spinnerDate.setSelection(0)
        }
        // Set one second before now, so that today stays selectable while earlier days are
        // blocked.
        dialog.datePicker.minDate = System.currentTimeMillis() - 1000
        dialog.show()
    }

    private fun showHourPicker() {
        hasHour = false
        val calendar = Calendar.getInstance()
        val dialog = TimePickerDialog(this, R.style.CustomThemeDialog, TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
            viewModel.onTimeSelected(hourOfDay, minute)
            hasHour = true
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(this))
        dialog.setOnDismissListener {
            // Same rule as the date picker: no time set means the hour spinner returns to position
            // 0.
            if (!hasHour) spinnerHour.setSelection(0)
        }
        dialog.show()
    }

    private fun changeReminder(checkedId: Int, reminderPeriod: ReminderPeriod?, reminderTime: ReminderTime?,
                               reminderTimeZone: ReminderTimeZone?, delete: Boolean) {
        if (delete) {
            viewModel.deleteReminder()
        } else {
            // The save path needs a period, time and zone that are all non-null; a null here
            // throws `NullPointerException`.
            viewModel.setReminderDateTime(checkedId, reminderPeriod!!, reminderTime!!, reminderTimeZone!!)
        }
    }

    /**
     * Each call builds fresh adapters and spinners and overwrites the `lateinit` fields, so the
     * presenter's later change callbacks act on the newest dialog.
     */
    private fun showReminderDialog(reminderPeriods: List<ReminderPeriod>, hours: List<ReminderTime>,
                                   zones: List<ReminderTimeZone>, selected: Int, type: String, edit: Boolean) {
        val builder = AlertDialog.Builder(this, R.style.CustomThemeDialog)
            .setTitle(R.string.remind_me_to)
        val view = layoutInflater.inflate(R.layout.view_reminder_dialog, null)
        val reminderDialogBinding = DataBindingUtil.bind<AbstractFilterBinding>(view)
        adapterDate = ReminderDateAdapter(view.context, reminderPeriods)
        adapterTimeHour = ReminderHourAdapter(view.context, hours)
        adapterTimeZone = ReminderTimeZoneAdapter(view.context, zones)

        spinnerDate = reminderDialogBinding?.firstSpinner!!
        spinnerDate.adapter = adapterDate
        spinnerDate.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Entries other than the last one pass their date straight to the presenter. The
                // last (custom) entry opens the picker only when the listener gets a null view and
                // a null parent; a normal selection with views does nothing here.
                if (adapterDate.count - 1 != position) {
                    viewModel.onDateChanged(adapterDate.getItem(position).date)
                } else if (adapterDate.count - 1 == position && view == null && parent == null) {
                    showDatePicker()
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {}
        }
        // The date spinner starts on entry 1, not on the first entry.
        spinnerDate.setManualSelection(1)

        spinnerHour = reminderDialogBinding.secondSpinner
        spinnerHour.adapter = adapterTimeHour
        spinnerHour.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (adapterTimeHour.count - 1 == position && view == null && parent == null) showHourPicker()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {}
        }

        spinnerTimezone = reminderDialogBinding.thirdSpinner
        spinnerTimezone.adapter = adapterTimeZone
        // `selected` is used only as the index of the time-zone spinner.
        spinnerTimezone.setSelection(selected)

        // The comparison ignores case, and any type other than email checks the other radio.
        if ("email".equals(type, true)) {
            reminderDialogBinding.emailRadio.isChecked = true
        } else {
            reminderDialogBinding.otherRadio.isChecked = true
        }
        builder.setView(reminderDialogBinding.root)
        //Listen for input changes on #etDays to update the custom reminder date
        etDays = reminderDialogBinding.inputField
        // Empty text is filtered out, so clearing the field sends nothing; each non-empty change
        // goes to the presenter, which answers through `onEditTextReminderDaysChange`.
        RxTextView.textChanges(etDays).filter { !TextUtils.isEmpty(it) }.observeOn(AndroidSchedulers.mainThread())
            .subscribe { viewModel.onDaysTextChanged(it.toString()) }

        // Editing adds a delete button and selects both custom entries. The hint then shows the
        // days from today to the stored date; for example, a reminder three days ahead shows "3".
        if (edit) {
            builder.setNeutralButton(R.string.delete) { _, _ -> changeReminder(0, null, null, null, true) }
            //Select the custom date and hour entries
            spinnerDate.setManualSelection(adapterDate.count - 1)
            spinnerHour.setManualSelection(adapterTimeHour.count - 1)
            val current = LocalDate()
            val selection = LocalDate(adapterDate.getItem(adapterDate.count - 1).date)
            val days = Days.daysBetween(current, selection).days
            etDays.hint = days.toString()
        }
        builder.setNegativeButton(R.string.dialog_cancel, null)
        // Save passes the checked radio button's view id and the three selected items, cast to
        // their model types.
        builder.setPositiveButton(R.string.save) { _, _ -> changeReminder(reminderDialogBinding.radioGroup.checkedRadioButtonId,
            reminderDialogBinding.firstSpinner.selectedItem as ReminderPeriod,
            reminderDialogBinding.secondSpinner.selectedItem as ReminderTime,
            reminderDialogBinding.thirdSpinner.selectedItem as ReminderTimeZone, false)
        }.show()
    }

    /**
     * Every field is checked instead of stopping at the first failure, so each empty field gets
     * its own error. An empty recipient also expands the email view, and the price is required
     * only while `emailLayout` is visible.
     */
    private fun validate(): Boolean {
        var isValid = true

        if (!AppUtils.validateEditTextNotEmpty(bind.emailView.emailBind.emailTo, this)) {
            isValid = false
            bind.emailView.expand()
        }
        if (!AppUtils.validateEditTextNotEmpty(bind.emailView.emailBind.emailSubject, this)) {
            isValid = false
        }
        if (bind.emailLayout.visibility == View.VISIBLE && !AppUtils.validateEditTextNotEmpty(bind.emailInput, this)) {
            isValid = false
        }
        return isValid
    }

    //endregion
}
