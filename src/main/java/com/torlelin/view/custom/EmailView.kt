/*
 * Inflates an email form (subject, body, template label and a collapsible extra section) and fills
 * it with a template that the server applies to a ticket. requestTemplate stores the ticket hash,
 * quoted value, firm flag and message type, cancels any earlier request, and posts them on an IO
 * thread; the parsed EmailTemplate is rendered on the main thread by loadEmailTemplate, which also
 * reports the template key to the listener. A bus subscription started in init reacts to a
 * selected template by re-running requestTemplate with the stored values. Bus and request
 * subscriptions are held separately, and both are released on detach.
 */
package com.torlelin.view.custom

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.google.gson.JsonObject
import com.torlelin.R
import com.torlelin.binding.FormEditTextBinding
import com.torlelin.listener.BaseView
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.SessionManager
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.model.market.DnsEndpointRequest
import com.torlelin.model.market.EmailTemplate
import com.torlelin.model.market.inquiry.SellInquiryResponseMode
import com.torlelin.network.TorlelinApi
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class EmailView : RelativeLayout {

    lateinit var emailBind: FormEditTextBinding
    private var listener: Listener? = null
    /**
     * Carries the chosen EmailTemplate and message type; getTemplate(firm) supplies the request's
     * template key and getTemplateLabel supplies the label text.
     */
    val responseMode: SellInquiryResponseMode = SellInquiryResponseMode(context, 2)

    //for quick requestTemplate
    private var hash: String? = null
    /**
     * Last values given to requestTemplate; its default arguments read these, so a call with no
     * arguments repeats the previous request.
     */
    private var quoted: Double? = null
    private var firm = false
    /**
     * Survives server replies: loadEmailTemplate only computes it when blank, so a label set by
     * the bus handler is kept.
     */
    private var templateTitle: String? = null
    /**
     * Holds the bus subscription for the view's lifetime; once unsubscribed on detach, anything
     * added to it is unsubscribed at once.
     */
    private var composite = CompositeSubscription()
    private var messageType: Int = 2
    /**
     * Holds only the pending template request; replaced on each requestTemplate and null after
     * cancellation.
     */
    private var compositeSubscription: CompositeSubscription? = null

    /**
     * Loaded in init and played on ivExpand when the extra section opens or closes.
     */
    private var rotate: Animation? = null
    private var rotateReverse: Animation? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    /**
     * Toggles llEmailMore, playing the reverse rotation when hiding and the forward one when
     * showing.
     */
    fun expand() {
        if (emailBind.llEmailMore.visibility == View.VISIBLE) {
            emailBind.ivExpand.startAnimation(rotateReverse)
            emailBind.llEmailMore.visibility = View.GONE
        } else {
            expandCollapsedEmail()
        }
    }

    private fun expandCollapsedEmail() {
        emailBind.ivExpand.startAnimation(rotate)
        emailBind.llEmailMore.visibility = View.VISIBLE
    }

    private fun loadEmailTemplate(template: EmailTemplate) {
        responseMode.emailTemplate = template
        // A non-null quoted picks the quoted label, e.g. quoted = 120.0 calls
        // getTemplateLabel(true).
        if (templateTitle.isNullOrBlank()) {
            templateTitle = responseMode.getTemplateLabel(null != quoted)
        }
        val response: Spanned
        // API 24 and later need an explicit mode; LEGACY keeps the older single-argument parsing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            response = Html.fromHtml(template.emailBody, Html.FROM_HTML_MODE_LEGACY)
        } else {
            response = Html.fromHtml(template.emailBody)
        }
        emailBind.emailBody.setText(response)
        emailBind.emailSubject.setText(template.emailSubject)
        emailBind.tvTemplate.text = templateTitle
        // A blank label hides tvTemplate instead of showing empty text.
        emailBind.tvTemplate.visibility = if (templateTitle.isNullOrBlank()) View.GONE else View.VISIBLE
        // Tells the listener which template key is now loaded and its firm flags.
        listener?.onTemplateKey(template.template(), template.hasFirm(), template.isFirm())
    }

    fun requestTemplate(hash: String? = this.hash, quoted: Double? = this.quoted,
                        firm: Boolean = this.firm, messageType: Int = this.messageType) {
        // Hidden again in onCompleted or onError, whichever ends the stream.
        emailBind.pbLoading.visibility = View.VISIBLE
        this.hash = hash
        this.quoted = quoted
        this.firm = firm
        this.messageType = messageType
        // Cancelling the earlier request keeps a slow, stale reply from overwriting a newer one.
        unsubscribeRx()
        compositeSubscription = CompositeSubscription()
        // Must precede getTemplate so the template key matches the message type.
        responseMode.setMessageType(messageType)
        //set request
        var request = JsonObject()
        request.addProperty("ticket_hash", hash)
        request.addProperty("email_template", responseMode.getTemplate(firm))
        request.addProperty("quoted", quoted)
        //make request
        val user = SessionManager.getInstance().user
        val subs = TorlelinApi.getInstance().createEndpoint()
                .dnsEndpoint(user?.token, "inquiry_email_template_apply", DnsEndpointRequest(request, "inquiry_email_template_apply"))
                .subscribeOn(Schedulers.io())
                .map { baseDnsEndpointResponse -> TorlelinApi.getGson().fromJson<EmailTemplate>(baseDnsEndpointResponse.data, EmailTemplate::class.java) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<EmailTemplate>() {
                    override fun onCompleted() {
                        emailBind.pbLoading.visibility = View.GONE
                    }

                    override fun onError(e: Throwable) {
                        emailBind.pbLoading.visibility = View.GONE
                        // Failures only surface as a generic message; the form keeps its previous
                        // contents.
                        listener?.onGenericError(context.getString(R.string.we_had_trouble_loading_the_data_please_try_again))
                    }

                    override fun onNext(emailTemplate: EmailTemplate) {
                        loadEmailTemplate(emailTemplate)
                    }
                })
        compositeSubscription?.add(subs)
    }

    fun initRx() {
        // Listens for bus events of type EMAIL_TEMPLATE_SELECTED, whose data is taken to be an EmailTemplate.
        composite.add(RxBus.getDefault().toObservable()
                .filter { event -> event.type == Event.EMAIL_TEMPLATE_SELECTED }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Event>() {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {

                    }

                    // Stores the picked template and label first, takes firm from it, then
                    // re-requests with the stored hash, quoted value and message type.
                    override fun onNext(event: Event) {
                        val template = event.data as EmailTemplate
                        responseMode.emailTemplate = template
                        templateTitle = responseMode.getTemplateLabel(null != quoted)
                        firm = template.isFirm()
                        requestTemplate()
                    }
                }))
    }

    fun init() {
        initRx()
        rotate = AnimationUtils.loadAnimation(context, R.anim.rotate_180)
        rotateReverse = AnimationUtils.loadAnimation(context, R.anim.rotate_180_reverse)

        // Attaching to this view makes the inflated layout its child.
        emailBind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_email, this, true)
        emailBind.ivExpand.setOnClickListener {
            expand()
        }
        // Opens the template list with the current template key.
        emailBind.rlTemplate.setOnClickListener { context.startActivity(IntentFactory.intentForEmailTemplates(context, responseMode.template)) }

    }

    /**
     * Cancels both the pending request and the bus subscription, which init does not re-create.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unsubscribeRx()
        composite.clear()
        composite.unsubscribe()
    }


    /**
     * The null check makes repeated calls harmless.
     */
    private fun unsubscribeRx() {
        if (compositeSubscription != null) {
            compositeSubscription?.clear()
            compositeSubscription?.unsubscribe()
            compositeSubscription = null
        }
    }

    fun setEmailListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener : BaseView {
        override fun onGenericError(message: String?)

        override fun onGenericErrorRetryable(message: String?)

        /**
         * Receives the key and firm flags of each loaded template.
         */
        fun onTemplateKey(template: String?, hasFirm: Boolean, isFirm: Boolean)
    }
}
