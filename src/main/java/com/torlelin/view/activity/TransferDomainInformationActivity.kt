/*
 * Runs the accept-transfer screen on top of the parent domain-information screen, using the job
 * id, criteria issue and registrant-lock flag read from the launch intent in doOnCreated. The
 * TransferAcceptPresenter is built lazily, once domains or the contact-only path arrive, and it
 * reports back through the TransferView callbacks. Approval takes one of two routes chosen by the
 * lock flag: a result-returning screen whose password comes back in onActivityResult, or a terms
 * check followed by the biometric dialog whose password comes back in onSessionResult. Both routes
 * end in approveTransfer. On success, a job id of -1 shows the confirm dialog; any other id posts
 * events on both buses and opens the receipt.
 */
package com.torlelin.view.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.google.android.material.snackbar.Snackbar
import com.torlelin.R
import com.torlelin.binding.TabContentBinding
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.SessionResultListener
import com.torlelin.model.Address
import com.torlelin.model.DomainRequiredInformation
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.view.fragment.BiometricAuthenticationDialogFragment
import com.torlelin.viewmodel.AddressViewModel
import com.torlelin.presenter.TransferAcceptPresenter
import org.greenrobot.eventbus.EventBus

class TransferDomainInformationActivity : DomainInformationActivity(),
    TransferAcceptPresenter.TransferView, SessionResultListener {

    /**
     * Stays -1 when the intent lacks the extra, and onTransferCompletedSuccessfully uses -1 to
     * pick the confirm dialog over the receipt screen.
     */
    private var transferJobId = 0
    /**
     * Picks the approval route of the next button, its label, and whether the terms row is shown.
     */
    private var registrantTransferLock = false
    private var criteriaIssue: String? = null
    private var viewModel: TransferAcceptPresenter? = null
    /**
     * Cleared only in onOnlyContactAddress; while it is false, every onResume asks the presenter
     * to reload addresses.
     */
    private var hasAdditionalInformationForm = true

    /**
     * Both onDomainsLoad and onOnlyContactAddress call this, so whichever comes first builds the
     * presenter with the fields set in doOnCreated and the domains getViewModel() holds then.
     * Later calls keep the first instance.
     */
    private fun initViewModel() {
        if (viewModel == null) {
            viewModel = TransferAcceptPresenter(
                this,
                criteriaIssue,
                transferJobId,
                getViewModel().domains,
                this
            )
        }
    }

    /**
     * Both buttons send Event ACCOUNT_TRANSFER and NEW_TRANSFER_CREATED_FINISHED on both buses and then finish. Only "manage" also sends
     * Event CHECKOUT_MANAGE.
     */
    private fun showConfirmDialog() {
        val builder = AlertDialog.Builder(this, R.style.CustomThemeDialog)
        builder.setTitle(R.string.account_transfer)
        builder.setMessage(R.string.account_transfer_completed)
        builder.setPositiveButton(R.string.manage) { _: DialogInterface?, _: Int ->
            EventBus.getDefault().post(
                Event(Event.ACCOUNT_TRANSFER)
            )
            RxBus.getDefault().send(Event(Event.ACCOUNT_TRANSFER))
            EventBus.getDefault().post(
                Event(Event.NEW_TRANSFER_CREATED_FINISHED)
            )
            RxBus.getDefault().send(Event(Event.NEW_TRANSFER_CREATED_FINISHED))
            RxBus.getDefault().send(Event(Event.CHECKOUT_MANAGE))
            finish()
        }
        builder.setNegativeButton(R.string.dialog_cancel) { _: DialogInterface?, _: Int ->
            EventBus.getDefault().post(
                Event(Event.ACCOUNT_TRANSFER)
            )
            RxBus.getDefault().send(Event(Event.ACCOUNT_TRANSFER))
            EventBus.getDefault().post(
                Event(Event.NEW_TRANSFER_CREATED_FINISHED)
            )
            RxBus.getDefault().send(Event(Event.NEW_TRANSFER_CREATED_FINISHED))
            finish()
        }
        builder.show()
    }

    /**
     * Returns the switch state. When it is off, an indefinite snackbar offers an action that only
     * ticks the switch, so the user must still press the button again.
     */
    private fun validate(): Boolean {
        val isValid = binding.switchTerms.isChecked()
        if (!isValid) {
            val snack = Snackbar.make(binding.root, R.string.snack_accept_terms, Snackbar.LENGTH_INDEFINITE)
            snack.setAction(
                R.string.accept
            ) { v: View? -> binding.switchTerms.isChecked = true }
            snack.show()
        }
        return isValid
    }

    override fun doOnCreated() {
        super.showRemoveMenuButton = false
        super.doOnCreated()
        // Defaults to -1 when the extra is missing; see onTransferCompletedSuccessfully.
        transferJobId = intent.getIntExtra("account_transfer_job_id", -1)
        criteriaIssue = intent.getStringExtra("criteria_issue")
        registrantTransferLock = intent.getBooleanExtra("transfer_lock_registrant", false)
        // Hides the parent's bottom bar and shows the agreement bar, which onTopIntercept lifts
        // while dragging.
        binding.llBottomContainer.visibility = View.INVISIBLE
        binding.llBottomContainerAgreement.visibility = View.VISIBLE
        binding.rlTerms.visibility =
            if (registrantTransferLock) View.VISIBLE else View.GONE
        // Html.fromHtml together with LinkMovementMethod makes links in the agreement text
        // tappable.
        binding.tvTerms.text =
            Html.fromHtml(getString(R.string.torlelin_terms_agreement))
        binding.tvTerms.setMovementMethod(LinkMovementMethod.getInstance())
        binding.btNextTransfer.text =
            getString(if (registrantTransferLock) R.string.confirm_push_transfer else R.string.button_continue)
        binding.btNextTransfer.setOnClickListener { view ->
            if (!registrantTransferLock) {
                // 44236 is the request code that onActivityResult matches to read back the
                // password.
                startActivityForResult(
                    IntentFactory.intentForAcceptPushTransferRegistrantLock(this),
                    44236
                )
            } else if (validate()) {
                onShowPasswordDialog()
            }
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        binding.toolbar.toolbar().setTitle(R.string.accept_push_transfer)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A missing bundle or password is sent as an empty string, and the result is dropped if
        // the presenter has not been built yet.
        if (resultCode == RESULT_OK && requestCode == 44236) {
            val extra: Bundle? = data?.extras
            var password: String? = null
            if (extra != null) {
                password = extra.getString("password")
            }
            if (viewModel != null) viewModel!!.approveTransfer(
                password ?: "",
                getViewModel().responses
            )
        }
    }

    override fun onDefaultAddressLoad(
        domainsSize: Int,
        contactTypes: ArrayList<String>?,
        address: Address?
    ) {
        // Replaces the required-information list with a single address view; removeAllViews keeps
        // repeated loads from stacking views.
        binding.rvDomainsRequiredInformation.visibility = View.GONE

        binding.llContactAddressContainer.visibility = View.VISIBLE
        binding.llContactAddressContainer.removeAllViews()
        val view = layoutInflater
            .inflate(R.layout.view_address_item_transfer, null)
        // If binding fails, the raw view is still added, but with no view model and no click
        // handler.
        val tabContentBinding = DataBindingUtil.bind<TabContentBinding>(view)
        val addressViewModel = AddressViewModel(address, null)
        if (tabContentBinding != null) {
            tabContentBinding.viewModel = addressViewModel
        }
        if (tabContentBinding != null) {
            val panel = tabContentBinding.panel
            if (panel != null) {
                panel.setOnClickListener {
                    startActivity(
                        IntentFactory.intentForSelectContacts(
                            this, domainsSize,
                            contactTypes, "contacts"
                        )
                    )
                }
            }
        }
        binding.llContactAddressContainer.addView(view)
    }

    /**
     * Stops the presenter's subscriptions and polling when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (viewModel != null) {
            viewModel?.unsubscribeAll()
            viewModel?.cancelPolling()
        }
    }

    override fun onDomainsLoad(domainRequiredInformations: MutableList<DomainRequiredInformation?>) {
        super.onDomainsLoad(domainRequiredInformations)
        initViewModel()
    }

    override fun onEventBusReceive(event: Event) {
        super.onEventBusReceive(event)
        if (event.type == Event.UNSUPPORTED_TLDS) {
            // Type UNSUPPORTED_TLDS must carry a List<String>, otherwise the cast throws.
            val selectedTlds = event.data as List<String>
            if (viewModel != null) viewModel!!.removeTlds(selectedTlds)
        }
        // As with UNSUPPORTED_TLDS, the event is ignored if it arrives before the presenter
        // exists.
        if (event.type == Event.ADDRESS_ID) {
            if (viewModel != null) {
                // Type ADDRESS_ID must carry an Int.
                viewModel!!.selectDefaultAddress(event.data as Int)
            }
        }
    }

    override fun onGenericError(message: String) {
        showErrorDialog(message)
    }

    /**
     * Retryable errors get no feedback on this screen.
     */
    override fun onGenericErrorRetryable(message: String) {}
    override fun onLoadingProgress(isLoading: Boolean) {
        // runOnUiThread lets these presenter callbacks be invoked from any thread.
        runOnUiThread { binding.pbLoadingTransfer.visibility = if (isLoading) View.VISIBLE else View.GONE }
    }

    override fun onLoadingTransfer(isLoading: Boolean, message: String) {
        runOnUiThread {
            if (isLoading) {
                showLoadingDialog(message)
            } else {
                hideLoadingDialog()
            }
        }
    }

    override fun onLongJob() {
        // No dialog while finishing. Dismissing it sends Event ACCOUNT_TRANSFER on both buses and closes the
        // screen.
        if (!isFinishing) {
            runOnUiThread {
                showOkDialog(
                    getString(R.string.transfer),
                    getString(R.string.this_update_is_taking_a_while)
                )
                    .setOnDismissListener {
                        EventBus.getDefault().post(Event(Event.ACCOUNT_TRANSFER))
                        RxBus.getDefault().send(Event(Event.ACCOUNT_TRANSFER))
                        finish()
                    }
            }
        }
    }

    override fun onOnlyContactAddress(jobId: Int, contactTypes: ArrayList<String>) {
        // Order matters: the flag and presenter are set before loading addresses and starting the
        // transfer, so the presenter exists for both calls.
        runOnUiThread { binding.tvHeader.visibility = View.GONE }
        super.onOnlyContactAddress(jobId, contactTypes)
        hasAdditionalInformationForm = false
        initViewModel()
        if (viewModel != null) viewModel!!.loadAddresses()
        if (viewModel != null) viewModel!!.startTransfer(jobId, contactTypes)
    }

    override fun onResume() {
        super.onResume()
        if (!hasAdditionalInformationForm && viewModel != null) {
            viewModel!!.loadAddresses()
        }
    }

    /**
     * Approves only when b is true (null counts as false) and the terms switch is still on;
     * otherwise the password is discarded.
     */
    override fun onSessionResult(pwd: String, b: Boolean?) {
        if (b != null && b && validate()) {
            if (viewModel != null) viewModel!!.approveTransfer(pwd, getViewModel().responses)
        }
    }

    fun onShowPasswordDialog() {
        val sessionFragment: com.torlelin.view.fragment.BiometricAuthenticationDialogFragment =
            BiometricAuthenticationDialogFragment()
        sessionFragment.show(supportFragmentManager, "session_fragment")
    }

    /**
     * Raises the agreement bar to 30 elevation while dragging and flattens it to 0 otherwise.
     */
    override fun onTopIntercept(isDragging: Boolean) {
        if (isDragging) {
            androidx.core.view.ViewCompat.setElevation(binding.llBottomContainerAgreement, 30f)
        } else {
            androidx.core.view.ViewCompat.setElevation(binding.llBottomContainerAgreement, 0f)
        }
    }

    /**
     * Example: launched without account_transfer_job_id, transferJobId is -1 and the confirm
     * dialog decides the next step. With id 12, both events go out on both buses and the receipt
     * for job 12 opens before finishing.
     */
    override fun onTransferCompletedSuccessfully() {
        if (transferJobId == -1) {
            showConfirmDialog()
        } else {
            EventBus.getDefault().post(
                Event(Event.ACCOUNT_TRANSFER)
            )
            RxBus.getDefault().send(Event(Event.ACCOUNT_TRANSFER))
            EventBus.getDefault().post(
                Event(Event.NEW_TRANSFER_CREATED_FINISHED)
            )
            RxBus.getDefault().send(Event(Event.NEW_TRANSFER_CREATED_FINISHED))
            startActivity(
                IntentFactory.intentForReceiptAccountTransfer(
                    this,
                    transferJobId
                )
            )
            finish()
        }
    }

    override fun onTransferCompletedWithIssues() {
        showErrorDialog(getString(R.string.we_had_trouble_loading_the_data_please_try_again))
    }
}
