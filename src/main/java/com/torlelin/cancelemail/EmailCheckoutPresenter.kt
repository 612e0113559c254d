package com.torlelin.cancelemail

import android.content.Context
import com.torlelin.R
import com.torlelin.cart.CheckoutPresenter
import com.torlelin.email.plan.ui.PlanCardViewModel
import com.torlelin.listener.BaseFieldsView
import com.torlelin.manager.AppUtils
import com.torlelin.model.Address
import com.torlelin.model.CreateEmail
import com.torlelin.model.CreateEmailPayload
import com.torlelin.model.MailBox
import com.torlelin.model.Payment
import com.torlelin.model.SummaryItem
import com.torlelin.viewmodel.ApiViewModel
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func2
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * Summary and checkout of a new email account. The account being bought is the CreateEmail stored
 * under callerId; it is paid with the primary payment profile and billed to the preferred address,
 * as in the cart's checkout.
 */
class EmailCheckoutPresenter(private val context: Context, private val callerId: String?, private val listener: EmailCheckoutView)
    : ApiViewModel() {

    private var createEmail: CreateEmail? = null
    private var address: Address? = null
    private var payment: Payment? = null

    init {
        compositeSubscription = CompositeSubscription()
    }

    /**
     * Shows the summary rows at once, then the address and the payment profile when both have
     * loaded.
     */
    fun loadCheckoutData() {
        createEmail = callerId?.let { dataHolder.get(it) } as? CreateEmail
        listener.onItems(createEmail?.items)
        listener.onLoadingCircle(true)
        compositeSubscription.add(Observable.zip(loadAddress(), loadPayment(),
                Func2<Address?, Payment?, Pair<Address?, Payment?>> { address, payment -> Pair(address, payment) })
                .subscribe({ result ->
                    address = result.first
                    payment = result.second
                    listener.onLoadingCircle(false)
                    listener.onAddress(address)
                    listener.onPaymentProfile(payment, createEmail?.emailPlan?.let { PlanCardViewModel(context, it).getBillingDetails(it) })
                }, {
                    listener.onLoadingCircle(false)
                    loadGenericError(context, it, listener)
                }))
    }

    /**
     * What the order charges now: the summary's priced rows (in hundredths), and the mailbox's plan
     * unless it starts with a trial.
     */
    val total: String
        get() = AppUtils.getUsCurrencyFormat().format((createEmail?.items.orEmpty().sumByDouble { (it.price ?: 0f).toDouble() }
                + if (createEmail?.trialDays == 0) (createEmail?.price ?: 0f) * 100.0 else 0.0) / 100)

    /**
     * Creates the mailbox on the email's domain, registering the domain with it when the domain is
     * new (a domain picked from the suggestions). On success the invoice is stored with the
     * CreateEmail, and the receipt is opened for it.
     */
    fun startCheckout() {
        val email = createEmail ?: return
        listener.onLoadingCheckout(context.getString(R.string.processing_your_order))
        val payload = CreateEmailPayload(
                mailboxes = listOf(MailBox(email)),
                term = email.emailPlan?.term,
                makeDnsChanges = email.changeDnsSettings,
                paymentProfile = payment?.id,
                addressId = address?.id,
                registerDomain = email.domain?.let { true })
        val token = sessionManager.refreshUser()?.token
        val invoice = if (email.domain != null)
            service.createEmailWithNewDomain(token, email.domainName, payload).map { it.invoiceId }
        else
            service.createEmail(token, email.domainName, payload).map { it.invoice }
        compositeSubscription.add(invoice
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ invoiceId ->
                    email.invoiceId = invoiceId
                    callerId?.let { dataHolder.put(it, email) }
                    listener.onCheckout(invoiceId, callerId.orEmpty())
                }, {
                    loadGenericError(context, it, listener)
                }))
    }

    private fun loadAddress(): Observable<Address> {
        val addresses = service.addressesRx()
                .subscribeOn(Schedulers.io())
                .doOnNext(CheckoutPresenter.AddressesResponseAction)
                .flatMap(CheckoutPresenter.AddressesResponseFlattener)
                .observeOn(AndroidSchedulers.mainThread())
                .defaultIfEmpty(null)
        return addresses.filter(CheckoutPresenter.PreferredAddressFilter).switchIfEmpty(addresses).first()
    }

    private fun loadPayment(): Observable<Payment> {
        val payments = service.paymentProfileRx(false, false)
                .subscribeOn(Schedulers.io())
                .flatMap(CheckoutPresenter.PaymentsResponseFlattener)
                .observeOn(AndroidSchedulers.mainThread())
                .defaultIfEmpty(null)
        return payments.filter(CheckoutPresenter.PrimaryPaymentFilter).switchIfEmpty(payments).first()
    }

    interface EmailCheckoutView : BaseFieldsView {
        fun onLoading(isLoading: Boolean)
        fun onLoadingCircle(isLoading: Boolean)
        fun onItems(items: List<SummaryItem>?)
        fun onAddress(address: Address?)
        fun onPaymentProfile(payment: Payment?, displayName: CharSequence?)
        fun onCheckout(stateId: Int, callerId: String)
        fun onLoadingCheckout(title: String)
    }
}
