package com.torlelin.cart

import android.content.Context

import com.google.gson.JsonObject

import com.torlelin.listener.BaseView
import com.torlelin.manager.AddressManager
import com.torlelin.manager.AppUtils
import com.torlelin.model.Address
import com.torlelin.model.AddressesResponse
import com.torlelin.model.Domain
import com.torlelin.model.DomainRequiredInformation
import com.torlelin.model.DomainRequirements
import com.torlelin.model.Event
import com.torlelin.model.Information
import com.torlelin.model.Payment
import com.torlelin.model.PaymentsResponse
import com.torlelin.model.RxBus
import com.torlelin.model.SystemSettings
import com.torlelin.model.ViewCheckoutPayment
import com.torlelin.model.registrar.CheckoutInformation
import com.torlelin.model.registrar.domain.DomainsPricing
import com.torlelin.model.registrar.domain.PricingResponse
import com.torlelin.view.custom.CartMenuView
import com.torlelin.viewmodel.ScopedFormItem
import com.torlelin.model.detail.AddressViewModel
import com.torlelin.model.detail.DomainPrivacyViewModel
import com.torlelin.model.detail.PaymentViewModel
import com.torlelin.cart.CartViewModel.CartView

import rx.Observable
import rx.Subscriber
import rx.functions.Action0
import rx.functions.Action1
import rx.functions.Func1
import rx.functions.Func3

import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func2

/**
 * Checkout information presenter.
 */
class CheckoutPresenter(val context: Context,
                        private val callerId: String,
                        val listener: CheckoutView) : ScopedFormItem(), CartMenuView.Listener, CartView {

    /**
     * Created with this presenter as its CartView, so cart callbacks arrive in the CartView
     * overrides below.
     */
    val cart: CartViewModel = CartViewModel(context, callerId, this)

    private var checkoutInformation: CheckoutInformation? = null

    init {
        // The safe cast gives null when nothing is stored under callerId or the stored value is
        // not a MutableList. Its elements are not checked, so a list of another element type still
        // gets through here.
        val models = dataHolder.get(callerId) as? MutableList<DomainRequiredInformation>
        // Built even when models is null. The property is assigned here and never set back to null
        // in this class, so the later ?. calls never find it null.
        this.checkoutInformation = CheckoutInformation(models)
        // The composite must exist before subscribeToEvents runs, because that method adds every
        // bus subscription to it.
        this.compositeSubscription = CompositeSubscription()
        this.subscribeToEvents()
    }

    /**
     * Overwrites all three fields, null arguments included. A reload therefore replaces an address
     * or payment the user picked earlier through the bus.
     */
    private fun updateCheckoutInformation(address: Address?, payment: Payment?, privacyLevel: DomainPrivacyViewModel.PrivacyOption?) {
        checkoutInformation?.address = address
        checkoutInformation?.payment = payment
        checkoutInformation?.privacyLevel = privacyLevel
    }

    private fun isReadyToContinue(): Boolean {
        // Continue needs both a payment and an address. A null privacy level does not block it.
        return checkoutInformation?.payment != null && checkoutInformation?.address != null
    }

    /**
     * The checkout's total in US dollars, the one the review hands its payment row.
     */
    private fun total() = AppUtils.getUsCurrencyFormat().format(checkoutInformation!!.totalCheckout() / 100f)

    /**
     * Subscribe to needed [Event]'s.
     */
    private fun subscribeToEvents() {

        /*
         * Create address event subscription.
         */
        val addressSubscription
                = RxBus.getDefault().toObservable()
                .filter(AddressEventFilter)
                .map(AddressEventMapper)
                .subscribe({ address ->
                    checkoutInformation?.address = address
                    // The address alone may not be enough to continue, so the button state is
                    // worked out again after each address change.
                    listener.address(AddressViewModel(context, address, false))
                    listener.onEnabledContinue(isReadyToContinue())
                }, IgnoreAddressErrorAction, NoOpAddressAction)

        /*
         * Create checkout information reload subscription.
         */
        val checkoutReloadSubscription
                = RxBus.getDefault().toObservable()
                .filter(PaymentsEventFilter)
                .subscribe({ loadCheckoutInformation() }, IgnoreCartErrorAction, NoOpCartAction)

        /*
         * Create payment change subscription.
         */
        val paymentsPreferenceSubscription
                = RxBus.getDefault().toObservable()
                .filter(PaymentChangeEventFilter)
                .map(PaymentEventMapper)
                .subscribe({ payment ->
                    checkoutInformation?.payment = payment
                    // Same as the address path: the payment view is refreshed first, then continue
                    // is checked against both fields.
                    listener.payment(PaymentViewModel(context, ViewCheckoutPayment(context, payment, total = total())))
                    listener.onEnabledContinue(isReadyToContinue())
                }, IgnoreCheckoutErrorAction, NoOpPaymentAction)

        /*
         * Create checkout completion subscription.
         */
        val completionSubscription
                = RxBus.getDefault().toObservable()
                .subscribeOn(Schedulers.io())
                .filter(CompletionEventFilter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ listener.onCheckoutComplete() }, IgnoreCompletionErrorAction, NoOpCompletionAction)

        /*
         * Create cart reload subscription.
         */
        val cartReloadSubscription = RxBus.getDefault().toObservable()
                .subscribeOn(Schedulers.io())
                .filter(PaymentLoadEventFilter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Loading is shown and continue is turned off before the cart reloads.
                    // onCartUpdate later hides loading and turns continue back on.
                    listener.onLoading(true)
                    listener.onEnabledContinue(false)
                    cart.loadCart()
                }, IgnorePaymentErrorAction, NoOpPaymentLoadAction)

        /*
         * Add into composite subscription for be auto unsubscribed.
         */
        compositeSubscription.add(addressSubscription)
        // Every bus subscription goes into the composite so that unsubscribeAll releases them
        // together.
        compositeSubscription.add(checkoutReloadSubscription)
        compositeSubscription.add(paymentsPreferenceSubscription)
        compositeSubscription.add(cartReloadSubscription)
        compositeSubscription.add(completionSubscription)
    }

    /*
     * Build contacts form.
     */
    private fun buildFormResponse() {

        /*
         * The form response is nested in three levels.
         */
        val firstNode = JsonObject()
        val secondNode = JsonObject()
        val thirdNode = JsonObject()

        /*
         * Find the required information of contacts type.
         */
        val information
                = checkoutInformation?.domainsRequiredInformation?.firstOrNull {
            // Only the first requirement whose type equals "contacts" exactly (case-sensitive)
            // gets a form response. If there is none, the form is built but never stored.
            info -> info.requirements.type == DomainRequirements.KEY_TYPE_CONTACTS
        }

        /*
         * Build form response...
         */
        information?.requirements?.contactTypes?.forEach { type ->
            val item = JsonObject()
            // All contact types get the same address id. Gson stores a null id as JSON null.
            item.addProperty("address_id", checkoutInformation?.address?.id)
            // Example: contactTypes ["registrant", "admin"] with address id 7 gives
            // {"contacts":{"contacts":{"registrant":{"address_id":7},"admin":{"address_id":7}}}}.
            thirdNode.add(type, item)
        }

        /*
         * Attach levels...
         */
        secondNode.add("contacts", thirdNode)
        // Both outer levels use the key "contacts"; the nesting is part of the expected shape.
        firstNode.add("contacts", secondNode)

        /*
         * Set form response.
         */
        information?.requirements?.formResponse = firstNode.toString()
    }

    /*
     * Builds the required information of each requirement, with its matching priced domains.
     */
    private fun buildDomainRequiredInformation(information: Information, pricing: List<DomainsPricing?>?): List<DomainRequiredInformation> {
        // Keeps only domains that have at least one pricing entry with the same domainId. A null
        // pricing list keeps nothing, so every requirement ends up with no domains.
        fun filterValid(list: List<Domain>) = list.filter { domain -> pricing?.any { it?.domainId == domain.id } ?: false }

        val informationList = arrayListOf<DomainRequiredInformation>()

        // One entry per requirement, in the order the response lists them.
        information.domainRequirementsList.forEach { requirements ->
            informationList.add(DomainRequiredInformation(requirements))
        }

        informationList.forEach { item ->
            val data = information.domainNamesKey
            // The same domain list is filtered again for each requirement. The result is identical
            // each time.
            val filtered = filterValid(data)

            // A domain joins a requirement when any of its keys equals the requirement key,
            // ignoring case. Example: key "CONTACTS" matches "contacts". The contains check adds
            // each domain at most once per requirement, but one domain may join several
            // requirements.
            filtered.forEach { domain ->
                domain.keys.forEach { key ->
                    if (!item.domains.contains(domain) && item.requirements.key.equals(key, true)) {
                        item.domains.add(domain)
                        // first cannot fail here, because filterValid kept only domains that have
                        // a matching entry. If ids repeat, the earliest entry is used.
                        item.domainsPricing.add(pricing?.first { itt -> itt?.domainId == domain.id }!!)
                    }
                }
            }
        }

        // Requirements that matched no domain are still returned, with empty lists.
        return informationList
    }

    /*
     * Load addresses.
     */
    fun loadAddresses(): Observable<Address> {
        // Each address load resets AddressManager and stores the new list in it before the
        // addresses are emitted.
        val addresses = service
                .addressesRx()
                .subscribeOn(Schedulers.io())
                .doOnNext(AddressesResponseAction)
                .flatMap(AddressesResponseFlattener)
                .observeOn(AndroidSchedulers.mainThread())
                .defaultIfEmpty(null)

        // Only addresses with isPreferred true pass; a null address never passes.
        val preferred = addresses.filter(PreferredAddressFilter)
        return preferred.switchIfEmpty(addresses).first().doOnNext(SelectAddressAction)
    }

    /*
     * Keeps the preferred address.
     */
    object PreferredAddressFilter : Func1<Address, Boolean> {

        /**
         * Test the if the address is preferred or not.
         */
        fun isPreferred(address: Address?): Boolean = (address?.isPreferred ?: false)

        /**
         * Retrieves if the address is or not the preferred address of the user.
         *
         * @param address the input address, which can be null.
         * @return true if the address is the preferred address, false otherwise.
         */
        override fun call(address: Address?): Boolean = isPreferred(address)
    }

    /*
     * Set selected address.
     */
    object SelectAddressAction : Action1<Address> {

        /**
         * Marks an address as the selected one.
         *
         * @param address the address to select, can be null.
         */
        override fun call(address: Address?) {
            // Sets selected on the emitted Address object itself.
            address?.setSelected(true)
        }
    }

    /*
     * Store the addresses loaded from the api.
     */
    object AddressesResponseAction : Action1<AddressesResponse> {

        /**
         * Resets the AddressManager singleton class and stores the addresses in it.
         *
         * @param response the AddressesResponse instance, cannot be null.
         */
        override fun call(response: AddressesResponse) {
            // Reset runs before the list is stored, so the manager holds the list from this
            // response.
            AddressManager.reset()
            AddressManager.getInstance().setAddresses(response.addresses)
        }
    }

    /*
     * Flatten addresses result.
     */
    object AddressesResponseFlattener : Func1<AddressesResponse, Observable<Address>> {

        /**
         * Wraps the list of addresses in AddressesResponse into an Observable instance.
         *
         * @param response the source AddressesResponse instance, can't be null and must be a valid instance.
         * @return an new Observable instance with the list of addresses stored in the response data.
         */
        override fun call(response: AddressesResponse): Observable<Address>? = Observable.from(response.addresses)
    }

    /*
     * Filters the event that reloads the checkout information.
     */
    object PaymentsEventFilter : Func1<Event, Boolean> {

        /**
         * Test if the supplied event is a checkout information reload event.
         *
         * @param event the input event.
         * @return true if the event is of the reload type.
         */
        fun isCheckoutReloadEvent(event: Event): Boolean = event.type == Event.NEW_ADDRESS

        /**
         * Called with the event. Determines if the event is a checkout information reload event.
         *
         * @param event the input event.
         * @return true if the event represents a reload request.
         */
        override fun call(event: Event): Boolean = isCheckoutReloadEvent(event)
    }

    /*
     * Ignore reload error.
     */
    object IgnoreCartErrorAction : Action1<Throwable> {

        /**
         * Consumes an erroneus result from an Observable and discard it.
         *
         * @param throwable the exception thrown.
         */
        override fun call(throwable: Throwable?) {
        }
    }

    /*
     * No operation (action).
     */
    object NoOpCartAction : Action0 {

        /**
         * A noop action.
         */
        override fun call() {
        }
    }

    /*
     * Filters the payment change event.
     */
    object PaymentChangeEventFilter : Func1<Event, Boolean> {

        /**
         * Test if the event is a payment change (event type).
         *
         * @param event the input event.
         * @return true if the event is of the payment change type.
         */
        fun isPaymentChangeEvent(event: Event): Boolean = event.type == Event.CHANGE_PAYMENT

        /**
         * Called with the event. Determines if the event is a payment change event.
         *
         * @param event the source event.
         * @return true if the event represents a payment change.
         */
        override fun call(event: Event?): Boolean = isPaymentChangeEvent(event!!)
    }

    /*
     * Extracts the payment of a payment change event.
     */
    object PaymentEventMapper : Func1<Event, Payment> {

        /**
         * Called with the event. Extracts the payment from the event instance.
         *
         * @param event the input event.
         * @return the payment contained in the event.
         */
        override fun call(event: Event?): Payment = event!!.data as Payment
    }

    /*
     * Ignore payment change error.
     */
    object IgnoreCheckoutErrorAction : Action1<Throwable> {

        /**
         * Consumes an erroneus result from an Observable and discard it.
         *
         * @param throwable the exception thrown.
         */
        override fun call(throwable: Throwable?) {
        }
    }

    /*
     * No operation (action).
     */
    object NoOpPaymentAction : Action0 {

        /**
         * A noop action.
         */
        override fun call() {
        }
    }

    /*
     * Fire completion action.
     */
    object CompletionEventFilter : Func1<Event, Boolean> {

        /**
         * Test if the event is a checkout completion event (event type).
         *
         * @param event the input event.
         * @return true if the event is of the completion type.
         */
        fun isCompletionEvent(event: Event): Boolean = event.type == Event.CHECKOUT_FINISHED

        /**
         * Called with the event. Determines if the event is a checkout completion event.
         *
         * @param event the source event.
         * @return true if the event represents a checkout completion.
         */
        override fun call(event: Event?): Boolean = isCompletionEvent(event!!)
    }

    /*
     * Completion error.
     */
    object IgnoreCompletionErrorAction : Action1<Throwable> {

        /**
         * Consumes an erroneus result from an Observable and discard it.
         *
         * @param throwable the exception thrown.
         */
        override fun call(throwable: Throwable?) {
        }
    }

    /*
     * No operation (action).
     */
    object NoOpCompletionAction : Action0 {

        /**
         * A noop action.
         */
        override fun call() {
        }
    }

    /*
     * Filters the event that reloads the cart.
     */
    object PaymentLoadEventFilter : Func1<Event, Boolean> {

        /**
         * Test if the event is a cart reload event (event type).
         *
         * @param event the input event.
         * @return true if the event is of the cart reload type.
         */
        fun isCartReloadEvent(event: Event): Boolean = event.type == Event.CONTACT_INFORMATION_DOMAINS_REMOVED

        /**
         * Called with the event. Determines if the event is a cart reload event.
         *
         * @param event the source event.
         * @return true if the event represents a cart reload request.
         */
        override fun call(event: Event?): Boolean = isCartReloadEvent(event!!)
    }

    /*
     * Ignore cart reload error.
     */
    object IgnorePaymentErrorAction : Action1<Throwable> {

        /**
         * Consumes an erroneus result from an Observable and discard it.
         *
         * @param throwable the exception thrown.
         */
        override fun call(throwable: Throwable?) {
        }
    }

    /*
     * No operation (action).
     */
    object NoOpPaymentLoadAction : Action0 {

        /**
         * A noop action.
         */
        override fun call() {
        }
    }

    /*
     * Filters the address update event.
     */
    object AddressEventFilter : Func1<Event, Boolean> {

        /**
         * Test if the event is a address update event (event type).
         *
         * @param event the input event.
         * @return true if the event is of the address update type.
         */
        fun isAddressUpdateEvent(event: Event): Boolean = event.type == Event.CHANGE_ADDRESS

        /**
         * Called with the event. Determines if the event is an address update event.
         *
         * @param event the source event.
         * @return true if the event represents an address update.
         */
        override fun call(event: Event?): Boolean = isAddressUpdateEvent(event!!)
    }

    /*
     * Extracts the address of an address update event.
     */
    object AddressEventMapper : Func1<Event, Address> {

        /**
         * Called with the event. Extracts the address from the event instance.
         *
         * @param event the input event.
         * @return the address contained in the event.
         */
        override fun call(event: Event?): Address = event!!.data as Address
    }

    /*
     * Ignore address update error.
     */
    object IgnoreAddressErrorAction : Action1<Throwable> {

        /**
         * Consumes an erroneus result from an Observable and discard it.
         *
         * @param throwable the exception thrown.
         */
        override fun call(throwable: Throwable?) {
        }
    }

    /*
     * No operation (action).
     */
    object NoOpAddressAction : Action0 {

        /**
         * A noop action.
         */
        override fun call() {
        }
    }

    /*
     * Flatten payments result.
     */
    object PaymentsResponseFlattener : Func1<PaymentsResponse, Observable<Payment>> {

        /**
         * Wraps the list of payments in PaymentsResponse into an Observable instance.
         *
         * @param response the source PaymentsResponse instance, can't be null and must be a valid instance.
         * @return an new Observable instance with the list of payments stored in the response data.
         */
        override fun call(response: PaymentsResponse): Observable<Payment>? = Observable.from(response.payments)
    }

    /*
     * Comparator for payment.
     */
    object PaymentTypeComparator : Func2<Payment, Payment, Int> {

        /**
         * Compares the types of two Payment data objects. The result is negative if object1 is ordered before
         * object2, 0 if both types are equal and positive if object1 is ordered after object2.
         *
         * @param payment1 the left-hand side payment object , can't be null and must be valid.
         * @param payment2 the right-hand side payment object, can't be null and must be valid.
         * @return the numerical result of the comparison.
         */
        fun comparePaymentTypes(payment1: Payment, payment2: Payment): Int {
            // Orders payments by type in ascending order. Payments of equal type compare as 0.
            return payment1.type.compareTo(payment2.type)
        }

        /**
         * Compares the types of two Payment data objects. The result is negative if object1 is ordered before
         * object2, 0 if both types are equal and positive if object1 is ordered after object2.
         *
         * @param payment1 the left-hand side payment object , can't be null and must be valid.
         * @param payment2 the right-hand side payment object, can't be null and must be valid.
         * @return the numerical result of the comparison.
         */
        override fun call(payment1: Payment, payment2: Payment): Int {
            return comparePaymentTypes(payment1, payment2)
        }
    }

    /*
     * Set primary action.
     */
    object MarkPrimaryPaymentAction : Action1<Payment> {

        /**
         * Marks a payment as primary.
         *
         * @param payment the payment to mark, can be null.
         */
        override fun call(payment: Payment?) {
            // Sets isPrimary on the emitted Payment object itself.
            payment?.isPrimary = true
        }
    }

    /*
     * Select primary payment type.
     */
    object PrimaryPaymentFilter : Func1<Payment, Boolean> {

        /**
         * Test the if the payment is primary or not.
         */
        fun isPrimary(payment: Payment?): Boolean = payment != null && payment.isPrimary

        /**
         * Called with the payment. Retrieves if the payment is or not the primary payment.
         *
         * @param payment the input payment, which can be null.
         * @return true if the payment is the primary payment, false otherwise.
         */
        override fun call(payment: Payment?): Boolean = isPrimary(payment)
    }

    /**
     * Load available payment profiles details.
     */
    fun loadPayments(): Observable<Payment> {
        val payments = service.paymentProfileRx(false, false)
                .subscribeOn(Schedulers.io())
                .flatMap(PaymentsResponseFlattener)
                .sorted(PaymentTypeComparator)
                .observeOn(AndroidSchedulers.mainThread())
                .defaultIfEmpty(null)

        // Only non-null payments flagged isPrimary pass.
        val primary = payments.filter(PrimaryPaymentFilter)
        return primary.switchIfEmpty(payments).first().doOnNext(MarkPrimaryPaymentAction)
    }

    /**
     * Ignored.
     */
    override fun onLoadingPrices(loading: Boolean) {
    }

    /**
     * Delegates to the default implementation.
     */
    override fun onCartPriceChange(total: String, isAuth: Boolean) {
        // The qualified super calls the CartMenuView.Listener default body, not the CartView one.
        super<CartMenuView.Listener>.onCartPriceChange(total, isAuth)
    }

    /**
     * Hides loading, restores the continue state and forwards the error to the view.
     */
    override fun onGenericErrorRetryable(message: String?) {
        listener.onLoading(false)
        listener.onEnabledContinue(isReadyToContinue())
        listener.onGenericError(message)
    }

    /**
     * Ignored.
     */
    override fun onCartCountChange(count: Int) {
    }

    /*
     * Forwards the error to the view.
     */
    override fun onGenericError(message: String?) {
        // Like the retryable variant, this error reaches the view.
        listener.onGenericError(message)
    }

    /*
     * Domain extra information requested.
     */
    override fun onDomainInformation(callerId: String) {
        super<CartView>.onDomainInformation(callerId)
    }

    /*
     * A domain was removed from the cart.
     */
    override fun onDomainRemoved(domain: DomainsPricing, position: Int) {
        super<CartView>.onDomainRemoved(domain, position)
    }

    /*
     * Checkout finished.
     */
    override fun onCheckoutFinished() {
        super<CartView>.onCheckoutFinished()
    }

    /*
     * Checkout button description.
     */
    override fun onCheckoutButtonDescription(description: String) {
        super<CartView>.onCheckoutButtonDescription(description)
    }

    /*
     * Checkout button enabled state.
     */
    override fun onCheckoutButtonEnable(enable: Boolean) {
        super<CartView>.onCheckoutButtonEnable(enable)
    }

    /*
     * Empty cart.
     */
    override fun onEmptyCart() {
        super<CartView>.onEmptyCart()
    }

    /*
     * List of domains obtained by search...
     */
    override fun onDomainsResult(domains: List<DomainsPricing>?) {
        super<CartView>.onDomainsResult(domains)
    }

    /*
     * Cart loading state.
     */
    override fun onLoading(loading: Boolean) {
        super<CartView>.onLoading(loading)
    }

    /*
     * Loading currency task...
     */
    override fun onLoadingCurrency(loading: Boolean) {
        super<CartView>.onLoadingCurrency(loading)
    }

    /*
     * Loading currencies action result...
     */
    override fun onCurrencies(currencies: List<SystemSettings.SupportedCurrencies>, displayCode: String) {
        super<CartView>.onCurrencies(currencies, displayCode)
    }

    /*
     * Total price changed.
     */
    override fun onCartTotalPriceChange(totalPrice: String) {
        super<CartView>.onCartTotalPriceChange(totalPrice)
    }

    /*
     * Tlds not supported...
     */
    override fun onUnsupportedTlds(domains: List<Domain>) {
        super<CartView>.onUnsupportedTlds(domains)
    }

    /*
     * Cart update result.
     */
    override fun onCartUpdate(itemCount: Int, total: String, hasCart: Boolean, authed: Boolean) {
        // A finished cart update always ends loading and turns continue on, whatever the update
        // values are.
        listener.onLoading(false)
        listener.onEnabledContinue(true)
    }

    /*
     * Builds the domain required information from the cart response.
     */
    override fun onCartResponse(response: PricingResponse?) {

        /*
         * Extract information...
         */
        val information = response?.information!!
        // The !! throws when the response or its information is null, so a cart response must
        // carry information.
        val domainPricing = response.domainsPricing
        // Built before loadCheckoutInformation so that the whois view receives the new requirement
        // list.
        val models = buildDomainRequiredInformation(information, domainPricing)
        // Stored under the same key that init reads, so a presenter built later with this callerId
        // starts from these models.
        dataHolder.put(callerId, models)

        /*
         * Set new list for post check.
         */
        checkoutInformation?.domainsRequiredInformation = models.toMutableList()

        /*
         * Load payments and address information.
         */
        loadCheckoutInformation()
    }

    /**
     * Stores the checkout information and opens the review order or the extra information screen.
     */
    fun submitCheckout(vmAddress: AddressViewModel, vmPayment: PaymentViewModel, privacyLevel: DomainPrivacyViewModel.PrivacyOption?) {

        /*
         * Update information.
         */
        updateCheckoutInformation(vmAddress.address, vmPayment.viewCheckoutPayment.payment, privacyLevel)
        // Must run after updateCheckoutInformation, because it reads the address id that call has
        // just set.
        buildFormResponse()

        /*
         * Build unique id entry.
         */
        val differentId = super.hashCode().toString()

        /*
         * Store the checkout information under that id.
         */
        dataHolder.put(differentId, checkoutInformation)

        /*
         * Required information other than contacts.
         */
        val checkoutForms = checkoutInformation?.domainsRequiredInformation?.filter {
            // Contacts requirements are left out because buildFormResponse has already filled
            // them.
            domainInformation -> domainInformation.requirements.type != DomainRequirements.KEY_TYPE_CONTACTS
        }

        /*
         * Navigate if required information is ready...
         */
        if (checkoutForms != null && checkoutForms.isEmpty()) {
            // Review is reached only when the list exists and is empty. A null list falls through
            // to the extra information screen.
            listener.onReviewOrder(differentId)
        } else {
            // Reached when any non-contacts requirement remains, or when the requirement list is
            // null.
            listener.onExtraInformation(differentId)
        }
    }

    /**
     * Loads payment, address and account defaults and shows them.
     */
    fun loadCheckoutInformation() {

        /*
         * Notify.
         */
        listener.onLoading(true)

        /*
         * Combine payments, addresses and account defaults.
         */
        val subscription = Observable
                .zip(loadPayments(),
                        loadAddresses(),
                        getAccountDefaults(),
                        Func3 { payment, address, accountDefaults ->
                            updateCheckoutInformation(address, payment, accountDefaults.privacyLevel)
                            // The combiner changes the shared checkoutInformation and returns that
                            // same instance. onNext reads it as the presenter's own state, not as
                            // a copy.
                            checkoutInformation
                        })
                .subscribe(object : Subscriber<CheckoutInformation>() {

                    override fun onNext(information: CheckoutInformation?) {
                        // Loading is hidden before the three views are filled in.
                        listener.onLoading(false)
                        listener.payment(PaymentViewModel(context, ViewCheckoutPayment(context, information?.payment, total = total())))
                        listener.address(AddressViewModel(context, information?.address, false))
                        listener.whois(DomainPrivacyViewModel(context, information?.privacyLevel, information?.domainsRequiredInformation))
                        // Continue depends on what was loaded. A missing payment or address leaves
                        // it off.
                        listener.onEnabledContinue(isReadyToContinue())
                    }

                    // onLoadComplete is called only on completion; onError does not call it.
                    override fun onCompleted() {
                        listener.onLoadComplete()
                    }

                    // On error, loading is hidden and the error is handed to the retryable error
                    // handler.
                    override fun onError(e: Throwable?) {
                        listener.onLoading(false)
                        loadGenericErrorRetryable(context, e, listener)
                    }
                })


        /*
         * Bind into lifecycle.
         */
        compositeSubscription.add(subscription)
    }

    /**
     * The cart's subscriptions are not in this presenter's composite, so they are released
     * separately here.
     */
    override fun unsubscribeAll() {
        super.unsubscribeAll()
        cart.unsubscribeAll()
    }

    /**
     * Defines the base view for this presenter.
     * This defines all the methods that this presenter can interact with.
     */
    interface CheckoutView : BaseView {

        /**
         * Notify an address was updated and then grab it and update our own address related view.
         *
         * @param model a valid AddressViewModel object, can't be null.
         */
        fun address(model: AddressViewModel)

        /**
         * Notify a payment was updated and then grab it and update our own payment related view.
         *
         * @param model a valid PaymentViewModel object, can't be null.
         */
        fun payment(model: PaymentViewModel)

        /**
         * Notify a privacy level was updated and then grab it and update our own privacy related view.
         *
         * @param model a valid DomainPrivacyViewModel object, can't be null.
         */
        fun whois(model: DomainPrivacyViewModel)

        /**
         * Enables or disables the continue button.
         *
         * @param value true to enable it, false for disabling.
         */
        fun onEnabledContinue(value: Boolean)

        /**
         * Open review order screen.
         */
        fun onReviewOrder(differentId: String)

        /**
         * Load finished, can begin with actions and so on.
         */
        fun onLoadComplete()

        /*
         * Checkout finished (completion event).
         */
        fun onCheckoutComplete()

        /*
         * Shows or hides the loading state.
         */
        fun onLoading(state: Boolean)

        /*
         * Dispatch other screen to grab the required extra information.
         */
        fun onExtraInformation(differentId: String)
    }
}
