/*
 * Shows the transfer-lock and account-transfer settings of one registered domain and keeps them in
 * step with a DomainDetailsPresenter, which calls back into the view methods here. doOnCreated
 * subscribes to the event bus first, then builds the presenter from intent extras and asks it to
 * reload the details. Later bus events of three types trigger further reloads. A tap on the row or
 * the switch sends the new lock state to the presenter, which reports progress through
 * onTransferLoading and the outcome through onTransferLoadingResult or onTransferLockChanged.
 * onDestroy releases both the bus subscription and the presenter's own subscriptions.
 */
package com.torlelin.view.activity.registrar

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.torlelin.R
import com.torlelin.binding.DetailBinding
import com.torlelin.manager.IntentFactory
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.presenter.DomainDetailsPresenter
import com.torlelin.view.activity.market.BaseActivityMarket
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class DomainMoreSettingsActivity : BaseActivityMarket<DetailBinding>(),
    DomainDetailsPresenter.DomainDetailsView {

    /**
     * Holds the bus subscription made in initRx so that onDestroy can release it.
     */
    private val compositeSubscription = CompositeSubscription()
    /**
     * Assigned in doOnCreated; the bus handler, onDestroy and setTransferDescription all read it,
     * so none of them may run before that assignment.
     */
    private lateinit var viewModel: DomainDetailsPresenter

    override fun doOnCreated(binding: DetailBinding?, savedInstanceState: Bundle?){
        // The bus subscription is created before viewModel is assigned. Its handler is delivered
        // through the main-thread scheduler, so it runs only after this method has finished on the
        // main thread.
        initRx()

        // A missing id extra becomes -1; the name and domain extras are null when absent.
        val id = intent.getIntExtra("registered_domain_id", -1)
        val name = intent.getStringExtra("registered_domain_name")
        val domain = intent.getStringExtra("registered_domain")

        viewModel = DomainDetailsPresenter(this, domain, id, name, this)
        bind.viewModel = viewModel

        // A tap on the row flips the switch in code and then sends the new value. For example, an
        // unchecked switch gives value true, the switch shows as checked and setTransferLock(true)
        // is called. Setting isChecked does not fire the switch's click listener, so the presenter
        // is called once.
        bind.rlTransferLock.setOnClickListener {
            val value = !bind.switchTransfer.isChecked
            bind.switchTransfer.isChecked = value
            viewModel.setTransferLock(value)
        }

        // By the time the click listener runs, the switch has already toggled itself, so isChecked
        // is the state the user chose.
        bind.switchTransfer.setOnClickListener {
            viewModel.setTransferLock((it as SwitchCompat).isChecked)
        }

        viewModel.reloadDetails()
    }

    /**
     * Only the three listed event types pass the filter; any other bus event is dropped.
     */
    private fun initRx(){
        // Reload the details whenever one of these bus event types arrives
        val busSubscription = RxBus.getDefault().toObservable()
            .filter { event ->
                when(event.type){
                    Event.CONTACT_INFORMATION_CHANGED -> true
                    Event.REGISTERED_DOMAIN_UPDATE -> true
                    Event.ACCOUNT_TRANSFER -> true
                    else -> false
                }
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewModel.reloadDetails()
            }, {
                // errors are ignored
            })

        compositeSubscription.add(busSubscription)
    }

    override fun layoutToInflate(): Int = R.layout.activity_domain_more_settings

    override fun loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true)
    }

    override fun onDestroy() {
        super.onDestroy()

        // clear unsubscribes and removes what the composite holds; unsubscribe then marks the
        // composite itself as finished, so anything added to it later is unsubscribed at once.
        compositeSubscription.clear()
        compositeSubscription.unsubscribe()

        viewModel.unsubscribeAll()
    }

    override fun onAutoRenewChanged(autoRenew: Boolean) {

    }

    /**
     * With no transfer in progress, the label shows a fixed string and value4 uses the
     * account-transfer text in the content colour. During a transfer, the label shows the value
     * passed in, and value4 shows the in-progress text in upper case. Both value4 and the header
     * image then use the warning colour.
     */
    override fun onAccountTransferInProcess(isTransferInProcess: Boolean, value: String?) {
        bind.label5.text = if (!isTransferInProcess)
            getString(R.string.move_this_name_to_another_torlelin_account)
        else value

        bind.value4.setText(if (isTransferInProcess) R.string.account_transfer_in_progress else R.string.account_transfer)
        bind.value4.setTextColor(if (isTransferInProcess) ContextCompat.getColor(this, R.color.warning) else ContextCompat.getColor(this, R.color.content))

        bind.headerImage.setColorFilter(if (isTransferInProcess) ContextCompat.getColor(this, R.color.warning)
        else ContextCompat.getColor(this, R.color.content))

        bind.value4.isAllCaps = isTransferInProcess
    }

    override fun onContactVerificationEmailSent(resultCode: Int, message: String?) {

    }

    override fun onDetailsLoaded(isLoaded: Boolean, detailId: String?) {
        // INVISIBLE hides the content but still keeps its space in the layout.
        bind.scrollView.visibility = if (isLoaded) View.VISIBLE else View.INVISIBLE
    }

    override fun onDomainNameLoad(name: String?) {
        bind.toolbar.setTitle(name!!)
    }

    override fun onDomainVerification(domain: String?, verificationToken: String?) {

    }

    /**
     * A conflicted result opens the conflict screen; otherwise the price-list screen opens. Both
     * get the same string and true.
     */
    override fun onDomainsValidate(domainsValidate: String, isConflicted: Boolean) {
        if(isConflicted){
            startActivity(IntentFactory.intentForDomainsConflict(this, domainsValidate, true))
        }else {
            startActivity(IntentFactory.intentForSetPriceList(this, domainsValidate, true))
        }
    }

    override fun onEmailAccountsDetail(email: String?) {

    }

    override fun onExpiredDomain() {

    }

    override fun onExpiringDateLoad(date: String?) {

    }

    override fun onGenericError(message: String?) {
        showErrorDialog(message)
    }

    override fun onGenericErrorRetryable(message: String?) {

    }

    override fun onLoading(isLoading: Boolean) {
        if(isLoading){
            showLoadingDialog()
        }else{
            hideLoadingDialog()
        }
    }

    override fun onMailboxes(anyAccount: Boolean, includeMailbox: Boolean, mailbox: String?, hasPendingCharges: Boolean) {

    }

    override fun onMarketListed(isMarketListed: Boolean) {
        // A listed domain shows row5 and hides row4 and row8; an unlisted domain shows row4 and
        // row8 and hides row5.
        bind.row5.visibility = if(isMarketListed) View.VISIBLE else View.GONE
        bind.row4.visibility = if(!isMarketListed) View.VISIBLE else View.GONE
        bind.row8.visibility = if(isMarketListed) View.GONE else View.VISIBLE
    }

    override fun onPendingAddMarket(hasPendingCharges: Boolean) {
        bind.row6.visibility = if(hasPendingCharges) View.VISIBLE else View.GONE
    }

    override fun onPostboard(isPostboardSupported: Boolean) {

    }

    override fun onPostboardDetail(postboardDetail: String?) {

    }

    override fun onProxiedDomain() {

    }

    override fun onRegisteredDateLoad(date: String?) {

    }

    override fun onRegistrantCentricLoad(contact: String?) {

    }

    override fun onRenewLoading(isRenewInProcess: Boolean) {

    }

    override fun onRenewLoadingResult(isRenewInProcess: Boolean, message: String?) {

    }

    override fun onTransferLoading(isTransferInProcess: Boolean) {
        setTransferLoad(isTransferInProcess)
    }

    /**
     * The switch ends up checked only when the reported flag equals its current state. Reported
     * true with the switch checked keeps it checked. Reported false with the switch checked
     * unchecks it. Reported false with the switch unchecked checks it.
     */
    override fun onTransferLoadingResult(isTransferInProcess: Boolean, message: String?) {
        setTransferLoad(false)

        val value = isTransferInProcess == bind.switchTransfer.isChecked
        bind.switchTransfer.isChecked = value
        setTransferDescription(value)
    }

    override fun onTransferLockChanged(isTransferLocked: Boolean) {
        bind.switchTransfer.isChecked = isTransferLocked
        setTransferDescription(isTransferLocked)
    }

    /**
     * The row and the switch stop responding to taps, so no lock change is sent from this screen.
     */
    override fun onTransferLockUnsupported() {
        bind.rlTransferLock.isClickable = false
        bind.switchTransfer.isEnabled = false
    }

    override fun onUnverifiedRegistrant(showAlert: Boolean, message: CharSequence, resultCode: Int, email: CharSequence) {

    }

    override fun onUpdatedDateLoad(date: String?) {

    }

    override fun onWhoIsChanged(isWhoIsChanged: Boolean) {

    }

    override fun onWhoisLoading(isWhoisLoading: Boolean) {

    }

    override fun onWhoisLoadingResult(isWhoIsUpdated: Boolean, message: String?) {

    }

    override fun onWhoisUnsupported() {

    }

    /**
     * While a lock request is loading, the switch and the row take no input and the progress bar
     * shows in place of the result.
     */
    private fun setTransferLoad(isLoading: Boolean) {
        bind.switchTransfer.isEnabled = !isLoading
        bind.switchTransfer.isClickable = !isLoading
        bind.rlTransferLock.isClickable = !isLoading
        bind.pbTransferLock.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * The text comes from the presenter. The error colour is used only when the lock is off and
     * the lock is supported. Locked, or unsupported, gives the content colour.
     */
    private fun setTransferDescription(isTransferLocked: Boolean){
        bind.value5.text = viewModel.getTransferLockText(isTransferLocked)

        if(isTransferLocked || !viewModel.isTransferLockSupported()){
            bind.value5.setTextColor(ContextCompat.getColor(this, R.color.content))
        }else{
            bind.value5.setTextColor(ContextCompat.getColor(this, R.color.error))
        }
    }
}
