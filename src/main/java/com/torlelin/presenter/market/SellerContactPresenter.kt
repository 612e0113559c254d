/*
 * Drives a contact screen for a marketplace inquiry. It reads a ContactBundle held under callerId,
 * pushes formatted prices, stats, titles and reminder or scheduled-response flags to a
 * ContactView, and sends replies through service.dnsEndpoint. load() must run first: it subscribes
 * to scheduled-response events on RxBus and binds the bundle, and binding may call
 * loadExtraContent, which fetches inquiry detail and binds again. Reminder and scheduled-response
 * changes stay in fields until sendEmailFromView builds its payload, where the two removal
 * observables carried by the payload are zipped and must both give true before the respond request
 * goes out. Each subscription started here is added to compositeSubscription.
 */
package com.torlelin.presenter.market

import android.content.Context
import android.text.Html
import android.text.SpannedString
import android.text.TextUtils
import android.util.Pair
import android.widget.EditText

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.torlelin.R
import com.torlelin.ViewIds
import com.torlelin.listener.BaseFieldsView
import com.torlelin.manager.AnalyticsTracker
import com.torlelin.manager.AppUtils
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.model.market.ContactBundle
import com.torlelin.model.market.ContactBuyerPayload
import com.torlelin.model.market.DnsEndpointRequest
import com.torlelin.model.market.inquiry.EmailRequest
import com.torlelin.model.market.inquiry.QuotedPrice
import com.torlelin.model.market.inquiry.ReminderCreate
import com.torlelin.model.market.inquiry.ReminderPeriod
import com.torlelin.model.market.inquiry.ReminderTime
import com.torlelin.model.market.inquiry.ReminderTimeZone
import com.torlelin.model.market.inquiry.ScheduledResponse
import com.torlelin.model.market.ticket.Reminder
import com.torlelin.model.market.timeline.Message
import com.torlelin.view.custom.CurrencyTextWatcher
import com.torlelin.view.custom.EmailView
import com.torlelin.view.custom.SpanFormatter
import com.torlelin.viewmodel.ApiViewModel
import com.torlelin.f.q1.market.MessageViewModel

import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalTime

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.functions.Func2
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * Presenter for one contact screen: callerId selects the bundle, and listener receives every
 * result as a callback.
 */
class SellerContactPresenter(private val context: Context, private val callerId: String, private val listener: ContactView) : ApiViewModel() {

    /**
     * Read and cast once at construction, so a bundle of another type under callerId throws
     * ClassCastException here. The same object is later written by loadExtraContent and
     * handleScheduledResult.
     */
    private val contactBundle: ContactBundle = dataHolder.bundleFor(callerId) as ContactBundle
    /**
     * True only for a contactType of exactly "manager" or "broker"; bindBundle uses it to pick the
     * sales-data layout over the quoted-price line.
     */
    val isBrokerOrManager: Boolean
        get() = contactBundle.contactType == "manager" || contactBundle.contactType == "broker"

    /**
     * Body of the reminder to create. It goes into the send payload unless a delete is pending.
     */
    private var reminderCreate: ReminderCreate? = null
    /**
     * Reminder as shown on this screen. showReminderOptions prefills the pick-date and pick-time
     * choices and the reminder type from it.
     */
    private var savedReminder: Reminder? = null
    /**
     * Comes from the bundle or from the latest scheduled-response event. It is sent only while
     * scheduledResponseSubscription is null.
     */
    private var scheduledResponse: Reminder? = null
    /**
     * Set when an event carries JsonNull. While it is set, the scheduled response is left out of
     * the payload.
     */
    private var scheduledResponseSubscription: Observable<Boolean>? = null
    /**
     * Built by deleteReminder and cleared by setReminderDateTime. The next send passes it into the
     * payload.
     */
    private var deleteReminderSubscription: Observable<Boolean>? = null
    private var lastMessage: Message? = null
    private var recipientName: String? = null
    /**
     * Null until bindBundle runs. loadExtraContent and sendMessageToBroker use it as the ticket
     * hash.
     */
    var hash: String? = null

    init {
        // Gets a fresh CompositeSubscription; each subscription started by this presenter is added
        // to it.
        compositeSubscription = CompositeSubscription()
    }

    /**
     * Runs once from load() and again from loadExtraContent with updated prices and stats, so each
     * view callback here can fire twice.
     */
    private fun bindBundle(bundle: ContactBundle) {
        hash = bundle.hash
        recipientName = bundle.name
        val domain = bundle.domain
        val minOffer = bundle.minOffer
        // A null price is shown as R.string.not_available instead of a formatted amount. The same
        // holds for listPrice and floorPrice below.
        val minOfferFormatted = minOffer?.let { AppUtils.getUsCurrencyFormat().format(it) } ?: context.getString(R.string.not_available)
        val listPrice = bundle.listPrice
        val listPriceFormatted = listPrice?.let { AppUtils.getUsCurrencyFormat().format(it) } ?: context.getString(R.string.not_available)
        val floorPrice = bundle.floorPrice
        val floorPriceFormatted = floorPrice?.let { AppUtils.getUsCurrencyFormat().format(it) } ?: context.getString(R.string.not_available)
        val offer = bundle.offer
        // The current-offer line is sent only when offer is non-null. Nothing is sent to clear an
        // earlier line.
        offer?.let {
            listener.onBuyerCurrentOffer(AppUtils.styleText(context, context.getString(R.string.buyer_s_current_offer, AppUtils.getUsCurrencyFormat().format(it))))
        }
        val pricesText = context.getString(R.string.prices_label, listPriceFormatted, floorPriceFormatted, minOfferFormatted)
        // ADT and AMR are rounded to 2 places with roundDouble. ADT is shown as a plain number and
        // AMR as US currency.
        val adtVal = AppUtils.roundDouble(bundle.parkingStatsAdt, 2)
        val amrVal = AppUtils.roundDouble(bundle.parkingStatsAmr, 2)
        val adtText = context.getString(R.string.adt_contact, adtVal.toString())
        val amrText = context.getString(R.string.amr_contact, AppUtils.getUsCurrencyFormat().format(amrVal))
        val adt = AppUtils.styleUpToSubstring(context, adtText, "\n")
        val amr = AppUtils.styleUpToSubstring(context, amrText, "\n")
        val prices = AppUtils.styleUpToSubstring(context, pricesText, "\n")

        if (this.isBrokerOrManager) {
            listener.onSalesDate(domain, prices, adt, amr)
            lastMessage = bundle.lastMessage
            // With no last message, the title reads "message to" with the recipient name in bold.
            // Otherwise the last message is shown through a MessageViewModel.
            if (lastMessage == null) {
                val nameSpan = AppUtils.createBoldSpannable(context, bundle.name)
                val message = SpanFormatter.format(context.getString(R.string.message_to), nameSpan)
                listener.onMessageToTitle(message)
            } else {
                listener.onLastMessage(MessageViewModel(context, bundle.lastMessage))
            }
            // The summary is hidden only when all three prices are null. For example, a listPrice
            // alone with minOffer and floorPrice null still makes it visible.
            val visible = !(bundle.minOffer == null && bundle.listPrice == null && bundle.floorPrice == null)
            listener.onDomainSummaryVisibility(visible)
        } else {
            // For any other contact type, the last quoted price is shown only when quoted is
            // non-null.
            val quoted = bundle.quoted
            if (quoted != null) {
                val last_quoted_price = context.getString(R.string.last_quoted_price_span, AppUtils.getUsCurrencyFormat().format(quoted.toDouble()))
                listener.onLastInquiryQuotedPrice(AppUtils.styleText(context, last_quoted_price))
            }
        }
        val type = bundle.contactType
        // getContactTitle also fires the matching onContact callback, so that callback runs again
        // here after load() has already fired it.
        listener.onToolbarTitle(getContactTitle(type))
        // loadExtraContent sets loadExtra to false before it calls back into this method with the
        // updated bundle.
        if (bundle.hasExtraData())
            loadExtraContent()
    }

    /**
     * Entry point. The event subscription comes first so scheduled-response results that arrive
     * later are handled, and onCompletedLoad fires only after the bundle is bound. Each call adds
     * another bus subscription.
     */
    fun load() {
        subscribeToEvents()
        savedReminder = contactBundle.reminder
        if (savedReminder != null) {
            // A saved reminder is rebuilt as a ReminderCreate, so it is sent again with the next
            // reply unless deleteReminder runs first.
            reminderCreate = ReminderCreate(savedReminder!!)
        }
        scheduledResponse = contactBundle.scheduledResponse
        listener.onReminder(savedReminder != null)

        listener.onScheduledResponse(scheduledResponse != null)

        listener.onToolbarTitle(getContactTitle(contactBundle.contactType))

        listener.onMessageType(contactBundle.type, contactBundle.contactType)

        listener.onEmailTo(contactBundle.email)
        // The subject is the domain name followed by the localized inquiry word.
        listener.onSubject("${contactBundle.domain} ${context.getString(R.string.inquiry)}")
        bindBundle(contactBundle)

        listener.onCompletedLoad(contactBundle.type, contactBundle.hash, contactBundle.quoted)
    }

    // A JsonNull element carries the observable that removes the scheduled response
    private fun handleScheduledResult(result: Pair<JsonElement, Observable<Boolean>>) {
        val element = result.first
        // On JsonNull the scheduledResponse field keeps its old value, but sendEmailFromView skips
        // it while scheduledResponseSubscription is non-null.
        if (element === JsonNull.INSTANCE) {
            scheduledResponseSubscription = result.second
            listener.onScheduledResponse(false)
        } else {
            // Any other element is parsed into a Reminder and stored on the bundle too, so
            // onScheduledResponseClicked serializes the new one. Any pending removal is dropped.
            scheduledResponse = Reminder(element)
            scheduledResponseSubscription = null
            contactBundle.scheduledResponse = scheduledResponse
            listener.onScheduledResponse(true)
        }
    }

    /**
     * Besides returning the title, fires onContactBroker, onContactSeller, onContactBuyer or
     * onContactManager. An unrecognized type, including an empty one, gets the generic title and
     * no callback.
     */
    private fun getContactTitle(contactType: String): String {
        when (contactType) {
            "broker" -> {
                listener.onContactBroker()
                return context.getString(R.string.contact_broker)
            }

            "owner" -> {
                listener.onContactSeller()
                return context.getString(R.string.contact_seller)
            }

            "buyer" -> {
                listener.onContactBuyer()
                return context.getString(R.string.contact_buyer)
            }
            "manager" -> {
                listener.onContactManager()
                return context.getString(R.string.contact_manager)
            }
            else -> {
                return context.getString(R.string.contact)
            }
        }
    }

    /**
     * Filters bus events by type, casts their data to a pair, and handles each result on the main
     * thread.
     */
    private fun subscribeToEvents() {
        val subscription = RxBus.getDefault().toObservable()
            .subscribeOn(Schedulers.io())
            .filter(ScheduledEventFilter)
            .map(ScheduledPairMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                handleScheduledResult(result)
            }
        compositeSubscription.add(subscription)
    }

    /**
     * Collects mode, HTML body, recipients, subject and template from the EmailView. With the
     * default isBinPriceChecked false, sendEmailRequest first compares the price with the list
     * price.
     */
    fun sendEmailFromView(viewEmail: EmailView, moneyCurrent: String?, quote: Boolean, isBinPriceChecked: Boolean = false) {

        val payload = ContactBuyerPayload(contactBundle.hash)
        payload.isBinPriceChecked = isBinPriceChecked
        // The scheduled response is included only when one exists and no removal is pending.
        if (scheduledResponseSubscription == null && scheduledResponse != null)
            payload.scheduledResponse = ScheduledResponse(scheduledResponse!!)

        // A non-null deleteReminderSubscription removes the reminder on the server before the
        // send, and keeps it out of the payload.
        payload.removeReminderObservable = deleteReminderSubscription
        if (deleteReminderSubscription == null && reminderCreate != null)
            payload.reminder = reminderCreate

        // Throws if the response mode has no mode set.
        val mode = viewEmail.responseMode.mode!!
        val textEdit = viewEmail.findViewById<EditText>(ViewIds.etMessage).text
        // Html.toHtml turns the styled editor text into HTML for the body.
        val message = Html.toHtml(textEdit)
        val to = viewEmail.emailBind.emailTo.text.toString()
        val cc = viewEmail.emailBind.emailCc.text.toString()
        val bcc = viewEmail.emailBind.emailBcc.text.toString()
        val subject = viewEmail.emailBind.emailSubject.text.toString()
        val emailTemplate = viewEmail.responseMode.template
        sendEmailRequest(mode, message, to, cc, bcc, subject, moneyCurrent, quote, emailTemplate, payload)
    }

    private fun sendEmailRequest(mode: String, message: String, to: String, cc: String, bcc: String, subject: String, moneyCurrent: String?, quote: Boolean, emailTemplate: String?, payload: ContactBuyerPayload) {

        // Suppose getValueInDollars gives 1500 and listPrice is 1200. Then
        // onUpdateBinPrice(domain, 1500, 1200) fires and the method returns before loading starts,
        // so nothing is sent. A null list price or isBinPriceChecked skips this check.
        if (contactBundle.listPrice != null && !payload.isBinPriceChecked) {
            val currentPrice = CurrencyTextWatcher.getValueInDollars(moneyCurrent)
            if (currentPrice > contactBundle.listPrice) {
                listener.onUpdateBinPrice(contactBundle.domain, currentPrice, contactBundle.listPrice)
                return
            }
        }

        listener.onLoading(true)
        payload.mode = mode
        payload.emailTemplate = emailTemplate
        // A price is attached only for non-blank input; orEmpty lets a null moneyCurrent count as
        // blank.
        if (moneyCurrent.orEmpty().isNotBlank()) {
            val price = CurrencyTextWatcher.getValueInDollars(moneyCurrent)
            payload.price = QuotedPrice(true, quote, price)
        }
        val emailRequest = EmailRequest(emailTemplate, message, subject)
        // Only the To list must be non-empty for the send to go ahead; empty cc and bcc lists are
        // sent as they are.
        val toList = AppUtils.splitToList(to)
        val ccList = AppUtils.splitToList(cc)
        val bccList = AppUtils.splitToList(bcc)
        if (toList.isNotEmpty()) {
            emailRequest.to = toList
            emailRequest.cc = ccList
            emailRequest.bcc = bccList
            payload.email = emailRequest

            //Get current removeReminder observable (if present) to remove it first server side
            val removeReminderObservable = payload.removeReminderObservable
            //Get current removeScheduled observable (if present) to remove it first server side
            val removeScheduledObservable = payload.removeScheduledObservable
            // Throws when no user is in the session.
            val token = sessionManager.user!!.token
            // The payload is serialized to a JsonObject and wrapped with the same action name that
            // is also passed to dnsEndpoint.
            val gson = gsonApi.toJsonTree(payload).asJsonObject
            val endpointRequest = DnsEndpointRequest(gson, "inquiry_action_seller_respond")

            // This observable is only built here; the request goes out when flatMap subscribes to
            // it after both removals succeed.
            val sendDiscussionObservable = service.dnsEndpoint(token, "inquiry_action_seller_respond", endpointRequest)
                .subscribeOn(Schedulers.io())
                .map {
                    gsonApi.fromJson(it.data, Boolean::class.java)
                }.observeOn(AndroidSchedulers.mainThread())//Sending messages
            //With multiple REST request requiring synchronization, use functional dependency to execute in proper order
            val subscription = Observable.zip(removeReminderObservable, removeScheduledObservable, BooleanAndCombiner)
                .flatMap(ValidityToObservableMapper(sendDiscussionObservable))//When selection is complete, forward to sending messages with subscription response
                .observeOn(AndroidSchedulers.mainThread())//Observe on main thread for next steps
                .subscribe(object : Subscriber<Boolean>() {
                    override fun onCompleted() {
                    }

                    // Even on failure, the view gets the loading flag cleared and both bus events
                    // before the error fields are filled.
                    override fun onError(e: Throwable) {
                        listener.onLoading(false)
                        // Errors post the same INQUIRY_CONTACT_MESSAGE_SENT and INQUIRY_CONTACT_BUYER_LOADING_TEMPLATE events as a successful send.
                        RxBus.getDefault().send(Event(Event.INQUIRY_CONTACT_MESSAGE_SENT))
                        RxBus.getDefault().send(Event(Event.INQUIRY_CONTACT_BUYER_LOADING_TEMPLATE, false))
                        loadGenericErrorFields(context, e, listener)
                    }

                    // state is the server's Boolean reply to the respond request; false shows a
                    // generic error and does not count as sent.
                    override fun onNext(state: Boolean?) {
                        if (state!!) {
                            AnalyticsTracker.getInstance().logEvent("send_message", "", "to: buyer", "from: seller|broker")
                            RxBus.getDefault().send(Event(Event.INQUIRY_CONTACT_MESSAGE_SENT))
                            RxBus.getDefault().send(Event(Event.INQUIRY_CONTACT_BUYER_LOADING_TEMPLATE, false))
                            listener.onLoading(false)
                            listener.onMessageSent()
                        } else {
                            listener.onLoading(false)
                            listener.onGenericError(context.getString(R.string.we_had_trouble_loading_the_data_please_try_again))
                        }
                    }
                })
            compositeSubscription.add(subscription)
        } else {
            listener.onLoading(false)
            listener.onEmptyToEmail()
        }
    }

    /**
     * Builds four day choices: today, tomorrow, the same weekday next week, and a pick-date entry
     * prefilled with the saved expiry or left null.
     */
    fun showReminderOptions() {
        val reminderDays = ArrayList<ReminderPeriod>()
        val reminderHours = ArrayList<ReminderTime>()
        val now = DateTime().toLocalDate()
        val date = if (savedReminder != null) savedReminder!!.getExpiryDate() else null
        val today = now.toDateTimeAtCurrentTime()
        val nowDate = now.plusDays(1).toDateTimeAtCurrentTime()
        val nextWeekTitle = now.plusWeeks(1).dayOfWeek().getAsText(AppUtils.getLocale(context))
        // Labels for today and tomorrow come from getRelativeTime, measured from today at the
        // current time. Each date is the start of that day.
        reminderDays.add(ReminderPeriod(AppUtils.getRelativeTime(today.millis, today.millis), now.toDate()))
        reminderDays.add(ReminderPeriod(AppUtils.getRelativeTime(today.millis, nowDate.millis), now.plusDays(1).toDate()))
        reminderDays.add(ReminderPeriod(context.getString(R.string.next_weekday, nextWeekTitle), now.plusWeeks(1).toDate()))
        reminderDays.add(ReminderPeriod(context.getString(R.string.pick_date), date))

        // Only the hour and minute are set, so the seconds and milliseconds of the current time
        // carry over into the fixed times of 8:00, 13:00, 18:00 and 20:00.
        val morning = LocalTime().withHourOfDay(8).withMinuteOfHour(0)
        val afternoon = LocalTime().withHourOfDay(13).withMinuteOfHour(0)
        val evening = LocalTime().withHourOfDay(18).withMinuteOfHour(0)
        val night = LocalTime().withHourOfDay(20).withMinuteOfHour(0)

        reminderHours.add(ReminderTime(context.getString(R.string.morning), morning))
        reminderHours.add(ReminderTime(context.getString(R.string.afternoon), afternoon))
        reminderHours.add(ReminderTime(context.getString(R.string.evening), evening))
        reminderHours.add(ReminderTime(context.getString(R.string.night), night))
        // The pick-time entry takes the saved expiry's time of day in the device zone.
        reminderHours.add(ReminderTime(context.getString(R.string.pick_time), if (date != null) LocalTime(date.time) else null))

        // Only zones known to both java.util and Joda-Time
        val timeZones = ArrayList<String>()
        // Joda returns its IDs as a Set, so each contains check is a set lookup.
        for (id in TimeZone.getAvailableIDs()) {
            if (DateTimeZone.getAvailableIDs().contains(id))
                timeZones.add(id)
        }

        val reminderTimeZones = timeZones.map {
            ReminderTimeZone(AppUtils.formatTimeZone(TimeZone.getTimeZone(it)), DateTimeZone.forTimeZone(TimeZone.getTimeZone(it)))
        }.asIterable()
        // distinct keeps the first zone for each label. The sort runs by whole-hour raw offset and
        // then by display name. toBlocking makes the caller wait for the whole list.
        val timeZonesMapped = Observable.from(reminderTimeZones)
            .subscribeOn(Schedulers.io())
            .distinct(ZoneLabelMapper)
            .toSortedList(ZoneOffsetComparator)
            .toBlocking()
            .first()

        // Preselect the first zone whose label matches the device's default zone
        var defaultZone = 0
        val defaultLabel = AppUtils.formatTimeZone(TimeZone.getDefault())
        // defaultZone stays 0 when no label matches the device zone.
        for (index in timeZonesMapped.indices) {
            val id = timeZonesMapped[index].timeZone.id
            if (AppUtils.formatTimeZone(TimeZone.getTimeZone(id)).equals(defaultLabel, ignoreCase = true)) {
                defaultZone = index
                break
            }
        }
        // A saved reminder opens the edit dialog with its type, using "" when the type is null.
        // Otherwise the set dialog opens.
        if (savedReminder != null) {
            listener.onEditReminder(reminderDays, reminderHours, timeZonesMapped, savedReminder!!.reminderType ?: "", defaultZone)
        } else {
            listener.onSetReminder(reminderDays, reminderHours, timeZonesMapped, defaultZone)
        }
    }

    /**
     * Passes the whole bundle and its scheduled response to the view as JSON strings.
     */
    fun onScheduledResponseClicked() {
        val bundle = gsonApi.toJson(contactBundle)
        val reminder = gsonApi.toJson(contactBundle.scheduledResponse)
        listener.onScheduledResponseClick(bundle, reminder)
    }

    fun deleteReminder() {
        // Carries the ticket hash and the id of the bundle's server reminder.
        // contactBundle.reminder itself is not cleared here.
        val request = JsonObject().apply {
            addProperty("ticket_hash", contactBundle.hash)
            addProperty("id", contactBundle.reminder?.id)
        }
        val token = sessionManager.user?.token
        // The delete request is only built here; the next send runs it first. Only a reminder
        // saved on the server is deleted there: one set on this screen alone is just dropped.
        // Local reminder state is cleared at once.
        deleteReminderSubscription = if (contactBundle.reminder == null) null else service.dnsEndpoint(token, "inquiry_reminder_delete", DnsEndpointRequest(request, "inquiry_reminder_delete"))
            .subscribeOn(Schedulers.io())
            .map {
                gsonApi.fromJson(it.data, Boolean::class.java)
            }
            .observeOn(AndroidSchedulers.mainThread())
        savedReminder = null
        reminderCreate = null
        listener.onReminder(false)
    }

    /**
     * Fetches inquiry detail for hash and rebinds the screen with the new prices and stats. The
     * loading flag is cleared on completion or on error.
     */
    fun loadExtraContent() {
        listener.onExtraContentLoading(true)
        val token = sessionManager.user?.token
        val observable = service.inquiryDetail(token, hash)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // map runs after observeOn, so the shared bundle is written on the main thread
                // before bindBundle reads it.
                contactBundle.floorPrice = it.marketDomain.floorPrice
                contactBundle.minOffer = it.marketDomain.minOffer
                contactBundle.listPrice = it.marketDomain.listPrice
                contactBundle.parkingStatsAdt = it.marketDomain.parkingStatsAdt
                contactBundle.parkingStatsAmr = it.marketDomain.parkingStatsAmr
                contactBundle.loadExtra = false
                contactBundle
            }.subscribe(object : Subscriber<ContactBundle>() {
                override fun onCompleted() {
                    listener.onExtraContentLoading(false)
                }

                override fun onError(e: Throwable) {
                    listener.onExtraContentLoading(false)
                    loadGenericError(context, e, listener)
                }

                override fun onNext(bundle: ContactBundle) {
                    bindBundle(bundle)
                }
            })
        compositeSubscription.add(observable)
    }

    /**
     * Posts a discussion message. The price is added only for non-blank input, and the reply is
     * parsed as a String folder.
     */
    fun sendMessageToBroker(price: String, message: String) {
        listener.onLoading(true)
        val request = JsonObject().apply {
            addProperty("ticket_hash", hash)
            addProperty("virtual_type", contactBundle.virtualType)
            addProperty("recipient_name", recipientName)
            if (price.isNotBlank())
                addProperty("price", CurrencyTextWatcher.getValueInDollars(price))
            addProperty("message_text", message)
        }
        val token = sessionManager.user?.token
        val subscription = service.dnsEndpoint(token, "inquiry_discussion_create", DnsEndpointRequest(request, "inquiry_discussion_create"))
            .subscribeOn(Schedulers.io())
            .map {
                gsonApi.fromJson(it.data, String::class.java)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<String>() {
                override fun onCompleted() {
                    analyticsManager.logEvent("send_message", "", "to: ${contactBundle.contactType}", "from: seller|broker")
                    listener.onLoading(false)
                    listener.onMessageSent()
                }

                override fun onError(e: Throwable) {
                    listener.onLoading(false)
                    loadGenericErrorFields(context, e, listener)
                }

                // onNext comes before onCompleted, so the sent event with the folder is posted
                // before the view hears onMessageSent.
                override fun onNext(inquiryFolder: String) {
                    RxBus.getDefault().send(Event(Event.INQUIRY_CONTACT_MESSAGE_SENT, inquiryFolder))
                }
            })
        compositeSubscription.add(subscription)
    }

    /**
     * type is a radio button id: rbEmail gives "email", and any other id gives "phone".
     */
    fun setReminderDateTime(type: Int, date: ReminderPeriod, hour: ReminderTime, timeZone: ReminderTimeZone) {
        val reminderType = if (R.id.rbEmail == type) "email" else "phone"
        // The Date is turned into a day in the device zone.
        val expiryDate = LocalDate(date.date)
        // The picked day and time are read as a wall-clock time in the chosen zone.
        val expiryTime = expiryDate.toDateTime(hour.time, timeZone.timeZone)
        // Day and time combined in UTC
        val calendar = expiryTime.withZone(DateTimeZone.UTC)

        // A past time shows an error and leaves all reminder state unchanged.
        if (calendar.isBeforeNow) {
            listener.onGenericError(context.getString(R.string.reminders_can_t_be_set_in_the_past))
            return
        }

        // The UTC time is stored as an ISO string, and the reminder target is always "buyer". A
        // pending delete is dropped so this reminder goes out with the next send.
        reminderCreate = ReminderCreate(reminderType, "buyer", calendar.toString())
        deleteReminderSubscription = null
        savedReminder = Reminder(reminderCreate!!)
        listener.onReminder(true)
    }

    /**
     * Offsets are truncated toward zero to whole hours and ignore daylight saving. So +5:30 sorts
     * with +5:00 and -3:30 with -3:00, ordered by display name within each hour.
     */
    private object ZoneOffsetComparator : Func2<ReminderTimeZone, ReminderTimeZone, Int> {
        override fun call(first: ReminderTimeZone?, second: ReminderTimeZone?): Int {
            val firstOffset = TimeUnit.MILLISECONDS.toHours(first!!.timeZone.toTimeZone().rawOffset.toLong()).toInt()
            val secondOffset = TimeUnit.MILLISECONDS.toHours(second!!.timeZone.toTimeZone().rawOffset.toLong()).toInt()

            return if (firstOffset == secondOffset) {
                first.timeZone.toTimeZone().displayName.compareTo(second.timeZone.toTimeZone().displayName)
            } else {
                firstOffset - secondOffset
            }
        }
    }

    // Event type SCHEDULED_RESPONSE_RESULT carries scheduled response updates
    private object ScheduledEventFilter : Func1<Event, Boolean> {
        override fun call(event: Event?): Boolean {
            return Event.SCHEDULED_RESPONSE_RESULT == event!!.type
        }
    }

    /**
     * Key for distinct: zones sharing a label collapse into the first one seen.
     */
    private object ZoneLabelMapper : Func1<ReminderTimeZone, String> {
        override fun call(zone: ReminderTimeZone?): String {
            return zone!!.label
        }
    }

    private object ScheduledPairMapper : Func1<Event, Pair<JsonElement, Observable<Boolean>>> {
        override fun call(event: Event?): Pair<JsonElement, Observable<Boolean>> {
            // Unchecked cast: any type SCHEDULED_RESPONSE_RESULT event must carry a Pair of JsonElement and
            // Observable<Boolean>.
            return event!!.data as Pair<JsonElement, Observable<Boolean>>
        }
    }

    /**
     * A false from the zipped removals becomes an error with a bare Throwable, which ends in
     * onError and loadGenericErrorFields.
     */
    private class ValidityToObservableMapper(val subscribeResponse: Observable<Boolean>) : Func1<Boolean, Observable<Boolean>> {
        override fun call(valid: Boolean): Observable<Boolean> {
            return if (valid) subscribeResponse else Observable.error(Throwable())
        }
    }

    /**
     * true only when both removals report true; a null input throws.
     */
    private object BooleanAndCombiner : Func2<Boolean, Boolean, Boolean> {
        override fun call(first: Boolean?, second: Boolean?): Boolean {
            return first!! && second!!
        }
    }

    fun getContext(): Context = context
    fun getView(): ContactView = listener
    /**
     * The JVM name avoids a clash with the getter of the hash property. This accessor returns the
     * bundle's hash, which can be read before bindBundle has set the property.
     */
    @JvmName("getBundleHash") fun getHash(): String = contactBundle.hash

    /**
     * month is 0-based, so 0 becomes January. The result is midnight in the device zone.
     */
    fun onDateSelected(year: Int, month: Int, day: Int) {
        listener.onReminderDaysChange(DateTime(year, month + 1, day, 0, 0).toDate())
    }

    fun onDateChanged(date: Date) {
        listener.onReminderDaysChange(date)
    }

    // Reminder date from a number of days after today
    fun onDaysTextChanged(days: String) {
        // Empty text is ignored, and text that is not a number makes toInt throw. For example, "3"
        // gives the date three days after today.
        if (TextUtils.isEmpty(days))
            return
        listener.onEditTextReminderDaysChange(LocalDate().plusDays(days.toInt()).toDate())
    }

    fun onTimeSelected(hour: Int, minute: Int) {
        listener.onReminderHourChange(LocalTime(hour, minute))
    }

    /**
     * Callbacks the presenter drives. As a BaseFieldsView it is also what the generic error
     * loaders fill.
     */
    interface ContactView : BaseFieldsView {
        fun onReminderDaysChange(calendar: Date)
        fun onEditTextReminderDaysChange(calendar: Date)
        fun onReminderHourChange(calendar: LocalTime)

        fun onSetReminder(reminderPeriods: List<ReminderPeriod>, reminderTimes: List<ReminderTime>, localTimeZones: List<ReminderTimeZone>, zoneIndex: Int)
        fun onSubject(subject: String?)
        fun onEmptyToEmail()
        fun onEmailTo(emailTo: String?)
        fun onMessageType(type: Int, contactType: String)
        fun onContactSeller()
        fun onContactBuyer()
        fun onContactManager()
        fun onContactBroker()
        fun onCompletedLoad(type: Int, hash: String, price: Double?)
        fun onEditReminder(reminderPeriods: List<ReminderPeriod>, reminderTimes: List<ReminderTime>, localTimeZones: List<ReminderTimeZone>, reminderType: String, zoneIndex: Int)
        fun onLastMessage(successMessageViewModel: MessageViewModel)
        fun onLastInquiryQuotedPrice(format: CharSequence)
        fun onLoading(loading: Boolean)
        fun onMessageToTitle(format: SpannedString)
        fun onUpdateBinPrice(domain: String, offer: Double?, listPrice: Double?)
        fun onScheduledResponse(show: Boolean)
        fun onBuyerCurrentOffer(offer: CharSequence)
        fun onReminder(hasReminder: Boolean)
        fun onMessageSent()
        fun onScheduledResponseClick(bundle: String, reminder: String)
        fun onToolbarTitle(title: CharSequence)
        fun onExtraContentLoading(boolean: Boolean)
        fun onSalesDate(domain: CharSequence, prices: CharSequence, adt: CharSequence, amr: CharSequence)
        fun onDomainSummaryVisibility(visible: Boolean)
    }
}
