/*
 * Keeps the checkout's per-domain requirement list in step with bus events and tells a
 * CheckoutView what to show. The CheckoutInformation is read once from the inherited dataHolder
 * under callerId. Form-submission and domain-removal events edit its requirement list on an io
 * thread. checkRequiredState then sends the non-contact entries to the view on the main thread.
 * finishLoading and removeUnsupportedTlds work on the same list directly, and saveAndContinue
 * passes it on by storing it under a new key.
 */
package com.torlelin.cart

import android.content.Context
import com.google.gson.JsonObject
import com.torlelin.listener.BaseView
import com.torlelin.manager.AppUtils
import com.torlelin.manager.ViewUtils
import com.torlelin.model.DomainRequiredInformation
import com.torlelin.model.DomainRequirements
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.model.registrar.CheckoutInformation
import com.torlelin.viewmodel.ApiViewModel
import org.greenrobot.eventbus.EventBus
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class CheckoutPresenter2(context: Context, private val callerId: String, private val listener: CheckoutView) : ApiViewModel() {

  /**
   * Null when nothing, or something other than CheckoutInformation, is stored under callerId;
   * every later step then does nothing and no list reaches the view.
   */
  private var checkoutInformation: CheckoutInformation? = dataHolder.load(callerId) as? CheckoutInformation

  init {
    compositeSubscription = CompositeSubscription()
    subscribeToEvents()
  }

  private fun subscribeToEvents() {
    // In each of the three streams the empty error handler swallows failures, such as a payload of
    // the wrong class, and Rx ends a stream after an error, so later events of that type are no
    // longer handled.
    val formSubscription = RxBus.getDefault()
        .toObservable()
        .subscribeOn(Schedulers.io())
        .filter { event -> Event.CONTACT_INFORMATION_TLD_SUCCESS == event.type }
        .map { event -> event.data as JsonObject }
        .doOnNext { json ->
          // mark every requirement answered by the submitted form as checked
          val requirements = checkoutInformation?.domainsRequiredInformation
          if (requirements != null) {
            for (requirement in requirements) {
              var nodeFormKey: String? = null
              val formKey = requirement.requirements.key
              val modifier = requirement.requirements.group
              val node: JsonObject? = json.getAsJsonObject(requirement.requirements.type)
              if (json.has("formKey")) {
                nodeFormKey = json.get("formKey").asString
              }
              // An entry with key k, group g and type t is checked by any of {"formKey":"k"},
              // {"k":…} or {"t":{"g":{"k":…}}}; the whole form JSON is kept as its response.
              if ((nodeFormKey != null && nodeFormKey == formKey) || json.has(formKey) || node?.getAsJsonObject(modifier)?.has(formKey) == true) {
                requirement.requirements.formResponse = json.toString()
                requirement.isChecked = true
              }
            }
          }
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ checkRequiredState() }, { }, { })

    val requirementSubscription = RxBus.getDefault()
        .toObservable()
        .subscribeOn(Schedulers.io())
        .filter { event -> Event.CONTACT_INFORMATION_DOMAINS_REMOVED == event.type }
        .map { event -> event.data as DomainRequirements }
        .doOnNext { domainRequirements ->
          // drop entries of the changed type and entries holding an unsupported domain
          val requirementInfo = checkoutInformation?.domainsRequiredInformation
              ?.filter { domainRequiredInformation -> domainRequirements.type != domainRequiredInformation.requirements.type }
              ?.filter { domainRequiredInformation ->
                for (domain in domainRequiredInformation.domains) {
                  if (!ViewUtils.isSupportedDomain(domain)) {
                    return@filter false
                  }
                }
                true
              }
          // Replaces the list with a fresh mutable copy; with no CheckoutInformation nothing
          // changes.
          checkoutInformation?.domainsRequiredInformation = requirementInfo?.toMutableList()
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ checkRequiredState() }, { }, { })

    val completeSubscription = RxBus.getDefault()
        .toObservable()
        .subscribeOn(Schedulers.io())
        .filter { event -> Event.CHECKOUT_FINISHED == event.type }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ view.onCheckoutComplete() }, { }, { })

    compositeSubscription.add(formSubscription)
    compositeSubscription.add(requirementSubscription)
    compositeSubscription.add(completeSubscription)
  }

  private fun checkRequiredState() {
    val filtered = checkoutInformation?.domainsRequiredInformation?.filter { requiredInformation ->
      requiredInformation.requirements.type != DomainRequirements.KEY_TYPE_CONTACTS
    }
    if (filtered != null) {
      listener.onRequiredList(filtered)
      // all is true on an empty list, so continue is enabled when no non-contact entries remain;
      // nothing here disables it again.
      if (filtered.all { it.isChecked }) {
        listener.onEnableContinue()
      }
    }
  }

  val view: CheckoutView
    get() = listener

  fun saveAndContinue() {
    // This presenter's identity hash, so repeated calls reuse the same key and overwrite the
    // earlier entry.
    val id = super.hashCode().toString()
    dataHolder.put(id, checkoutInformation)
    listener.onContinue(id)
  }

  fun finishLoading() {
    // Sends the list before any unsupported labels are reported and before loading ends.
    checkRequiredState()
    val unsupportedTlds = AppUtils.getRequiredLabels(checkoutInformation?.domainsRequiredInformation)
    if (unsupportedTlds.isNotEmpty()) {
      listener.onUnsupportedTld(unsupportedTlds)
    }
    listener.onLoading(false)
    listener.onLoadComplete()
  }

  fun removeUnsupportedTlds(unsupportedTlds: MutableList<String>) {
    checkoutInformation?.domainsRequiredInformation = checkoutInformation?.domainsRequiredInformation
        ?.filter { domainInformation -> !unsupportedTlds.contains(domainInformation.requirements.label) }
        ?.toMutableList()
    // Posted on the EventBus rather than RxBus, with one trailing dot stripped from each label,
    // e.g. "shop." becomes "shop".
    EventBus.getDefault().post(Event(Event.UNSUPPORTED_TLDS, unsupportedTlds.map { it.removeSuffix(".") }))
    checkRequiredState()
  }

  interface CheckoutView : BaseView {

    fun onRequiredList(domainRequirements: List<DomainRequiredInformation>)

    fun onContinue(callerId: String)

    fun onEnableContinue()

    fun onLoading(isLoading: Boolean)

    fun onLoadComplete()

    fun onUnsupportedTld(unsupported: List<String>)

    fun onCheckoutComplete()
  }
}
