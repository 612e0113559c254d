/*
 * Shows a transfer dialog for unregistered domain names, with a fixed header and a warning icon.
 * Share and cancel are visible, and the yellow and red buttons get no description. A form change
 * sends every name in domainNames to the cart and then opens the new-cart screen, while the
 * domain-load callback and the primary and secondary actions do nothing.
 */
package com.torlelin.presenter

import android.content.Context
import com.torlelin.R
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.ViewUtils
import com.torlelin.model.CriteriaDetail
import com.torlelin.model.RegisteredDomain
import com.torlelin.model.TransferListDomainsResponse

/**
 * Both the title and the button label pick their plural form from criteriaDetail.qty, so one domain
 * and many domains get different wording.
 */
class UnregisteredDomainsDialog(criteriaId: Int, criteriaDetail: CriteriaDetail, context: Context, listener: TransferPresenter.TransferView) :
    TransferPresenter(criteriaId, criteriaDetail, context, listener) {
    override fun getTitle(): String = context.resources.getQuantityString(R.plurals.unregisteredDomainNames, criteria.qty)

    override fun isShareVisible(): Boolean = true

    override fun isCancelVisible(): Boolean = true

    /**
     * qty is ignored, so the header text is the same for any number of domains.
     */
    override fun getHeaderDescription(qty: Int) = context.getString(R.string.unregistered_header)

    override fun getYellowButtonDescription(): String? = null

    override fun getRedButtonDescription(): String? = null

    override fun getIconRes() = R.drawable.ic_warning_black

    override fun onDomainsLoaded(result: TransferListDomainsResponse) {}

    override fun getGreenButtonDescription(): String = context.resources.getQuantityString(R.plurals.registerName, criteria.qty)

    override fun notifyFormChanged() {
        // Names are wrapped and checked out one at a time, in the order of domainNames.
        domainNames.map { RegisteredDomain(it) }.forEach { ViewUtils.cartCheckout(it) }
        // The cart screen opens once, after all names are added, even when domainNames is empty.
        val intent = IntentFactory.intentForNewCart(context)
        context.startActivity(intent)
    }

    override fun onPrimaryAction() {}

    override fun onSecondaryAction() {}
}
