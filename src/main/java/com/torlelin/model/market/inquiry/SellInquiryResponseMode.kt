/*
 * Maps a sell-inquiry reply mode to an email template name and to a label shown to the user. The
 * mode comes either as a string or from an integer message type through modeTemplate, and
 * setMessageType can change it later. The caller may set an optional emailTemplate after
 * construction, and it overrides the defaults derived from the mode. The template getter and
 * getTemplate use different EmailTemplate values, and only getTemplate handles hard-limit quotes.
 */
package com.torlelin.model.market.inquiry

import android.content.Context
import com.torlelin.R
import com.torlelin.model.market.EmailTemplate

class SellInquiryResponseMode {

    /**
     * When this is null, every template and label comes from mode alone.
     */
    var emailTemplate: EmailTemplate? = null
    private val context: Context
    var mode: String?

    constructor(context: Context, mode: String) {
        this.context = context
        this.mode = mode
    }

    constructor(context: Context, messageType: Int) {
        this.context = context
        mode = modeTemplate(messageType)
    }

    /**
     * Falls back from name to emailTemplate to the mode default. For example, counter-offer with a
     * null name and an emailTemplate of "x" gives "x".
     */
    val template: String
        get() {
            var template = when (mode) {
                COUNTER_OFFER -> EMAIL_COMP_COUNTER_OFFER
                SEND_QUOTE -> EMAIL_QUOTE
                REQUEST_OFFER -> EMAIL_OFFER
                REJECT_OFFER -> "email_reject"
                else -> EMAIL_COMP_SEND_MESSAGE
            }
            emailTemplate?.let {
                template = it.name ?: it.emailTemplate ?: template
            }
            return template
        }

    /**
     * A non-blank title returns early. Otherwise the label comes from a string resource chosen by
     * mode, and a mode that matches no branch yields "".
     */
    fun getTemplateLabel(hasPrice: Boolean): String {
        var messageTemplate = ""
        emailTemplate?.let {
            val title = it.title
            if (title != null && !title.isBlank()) {
                return it.title!!
            }
        }
        when (mode) {
            SEND_MESSAGE ->
                messageTemplate = context.getString(R.string.send_message)
            COUNTER_OFFER ->
                messageTemplate = context.getString(R.string.counter_offer)
            // hasPrice only affects the send-quote label.
            SEND_QUOTE ->
                messageTemplate = if (hasPrice)
                    context.getString(R.string.reply_with_price)
                else
                    context.getString(R.string.quote_price)
            REQUEST_OFFER ->
                messageTemplate = context.getString(R.string.request_offer)
            REJECT_OFFER ->
                messageTemplate = context.getString(R.string.reject_offer)
            EMAIL_COMP_SEND_MESSAGE ->
                messageTemplate = context.getString(R.string.send_custom_message)
        }
        return messageTemplate
    }

    fun setMessageType(messageType: Int) {
        mode = modeTemplate(messageType)
    }

    /**
     * A true quoteHardLimitOfferExists wins over everything else. Otherwise a hard-limit value
     * from template() is mapped back to the plain quote in send-quote mode, or to the
     * counter-offer template in counter-offer mode. For example, send-quote with
     * "email_quote_hardlimit" returns "email_quote".
     */
    fun getTemplate(quoteHardLimitOfferExists: Boolean): String {
        var templateType = emailTemplate?.template()
        if (quoteHardLimitOfferExists)
            return EMAIL_QUOTE_HARDLIMIT

        if (mode == SEND_QUOTE && templateType == SellInquiryResponseMode.EMAIL_QUOTE_HARDLIMIT) {
            templateType = SellInquiryResponseMode.EMAIL_QUOTE
        } else if (mode == COUNTER_OFFER && templateType == SellInquiryResponseMode.EMAIL_QUOTE_HARDLIMIT) {
            templateType = SellInquiryResponseMode.EMAIL_COMP_COUNTER_OFFER
        }
        // A null value from template(), or no emailTemplate at all, falls back to the same mode
        // defaults the template getter uses.
        if (templateType == null) {
            when (mode) {
                COUNTER_OFFER -> templateType = EMAIL_COMP_COUNTER_OFFER
                SEND_QUOTE -> templateType = EMAIL_QUOTE
                REQUEST_OFFER -> templateType = EMAIL_OFFER
                REJECT_OFFER -> templateType = "email_reject"
                else -> templateType = EMAIL_COMP_SEND_MESSAGE
            }

        }
        return templateType
    }

    /**
     * Codes 0 to 3 map to modes, and any other code, such as 7, yields send-message. No code maps
     * to request-offer, so that mode is only reachable through the string constructor or by
     * setting mode directly.
     */
    private fun modeTemplate(messageType: Int): String {
        var mode = SEND_MESSAGE
        when (messageType) {
            0 -> mode = SEND_QUOTE
            1 -> mode = COUNTER_OFFER
            2 -> mode = SEND_MESSAGE
            3 -> mode = REJECT_OFFER
        }

        return mode
    }

    /**
     * Mode values use hyphens, while email template names use underscores.
     */
    companion object {
        const val SEND_MESSAGE = "send-message"
        const val SEND_QUOTE = "send-quote"
        const val COUNTER_OFFER = "counter-offer"
        const val REJECT_OFFER = "reject-offer"
        const val REQUEST_OFFER = "request-offer"

        const val EMAIL_REMINDER_QUOTED_HARDLIMIT = "email_reminder_quoted_hardlimit"
        const val EMAIL_REMINDER_QUOTED_HARDLIMIT_2 = "email_reminder_quoted_hardlimit_2"
        const val EMAIL_REMINDER_QUOTED_HARDLIMIT_3 = "email_reminder_quoted_hardlimit_3"
        const val EMAIL_REMINDER_QUOTED_HARDLIMIT_4 = "email_reminder_quoted_hardlimit_4"
        const val EMAIL_QUOTE_HARDLIMIT = "email_quote_hardlimit"
        const val EMAIL_QUOTE = "email_quote"
        const val EMAIL_COMP_COUNTER_OFFER = "email_comp_counter_offer"
        const val EMAIL_COMP_SEND_MESSAGE = "email_comp_send_message"
        const val EMAIL_OFFER = "email_offer"
    }
}
