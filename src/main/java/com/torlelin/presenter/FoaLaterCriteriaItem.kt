/*
 * Presents one criteria item as a read-only card. The primary, secondary, form-change and
 * domains-loaded hooks do nothing, no button descriptions are given, and both cancel and share are
 * shown. The title is a plural string chosen by criteria.qty. The header joins a formatted email
 * message to a closing explanatory paragraph.
 */
package com.torlelin.presenter

import android.content.Context
import android.text.TextUtils
import android.util.Patterns
import com.torlelin.R
import com.torlelin.manager.AppUtils
import com.torlelin.model.CriteriaDetail
import com.torlelin.model.TransferListDomainsResponse
import com.torlelin.view.custom.SpanFormatter

class FoaLaterCriteriaItem(index: Int, criteriaDetail: CriteriaDetail, context: Context, listener: TransferPresenter.TransferView) : TransferPresenter(index, criteriaDetail, context, listener) {

    override fun onSecondaryAction() {

    }

    override fun onPrimaryAction() {

    }

    override fun notifyFormChanged() {

    }

    override fun getIconRes(): Int {
        return R.drawable.ic_assignment_ind_black_36dp
    }

    override fun getGreenButtonDescription(): String? {
        return null
    }

    override fun isCancelVisible(): Boolean {
        return true
    }

    override fun getTitle(): String {
        val quantity = criteria.qty
        // getQuantityString uses quantity only to pick the plural form; no format arguments are
        // filled in here.
        return context.resources.getQuantityString(R.plurals.foa_later_title, quantity)
    }

    override fun onDomainsLoaded(result: TransferListDomainsResponse) {

    }

    override fun isShareVisible(): Boolean {
        return true
    }

    override fun getHeaderDescription(index: Int): CharSequence {
        // A missing entity becomes "?", which fails the email pattern and so selects the
        // invalid-email message.
        val value = criteria.entity ?: "?"

        val messageKeyEmail = if (Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
            R.string.foa_later_valid_email
        } else {
            R.string.foa_later_invalid_email
        }

        val message = context.getString(messageKeyEmail)
        val qty = AppUtils.createMediumSpannable(context, criteria.qty.toString())
        val colorEmail = AppUtils.createMediumSpannable(context, value)

        // SpanFormatter fills the message's placeholders with qty first and the entity second,
        // both built by createMediumSpannable.
        val formatted = SpanFormatter.format(message, qty, colorEmail)

        // The result is the formatted sentence, a blank line, then the foa_later_message text.
        return TextUtils.concat(formatted, "\n\n", context.getString(R.string.foa_later_message))

    }

    override fun getYellowButtonDescription(): String? {
        return null
    }

    override fun getRedButtonDescription(): String? {
        return null
    }
}
