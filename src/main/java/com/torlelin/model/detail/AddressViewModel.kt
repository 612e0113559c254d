/*
 * Presents a possibly missing address to a data-bound detail view. The placeholder and content
 * visibilities depend on whether address is null. The text getters join the non-blank fields into
 * newline-separated blocks. The verification notice shows only when the constructor flag is set
 * and the address is not verified, and a click opens the billing addresses screen.
 */
package com.torlelin.model.detail

import android.content.Context
import android.view.View
import com.torlelin.R
import com.torlelin.manager.IntentFactory
import com.torlelin.model.Address
import com.torlelin.viewmodel.ApiViewModel
import java.util.Locale

class AddressViewModel(private val context: Context,
                       val address: Address?,
                       private val verified: Boolean) : ApiViewModel() {

    fun getPlaceholderVisibility() = if (address == null) View.VISIBLE else View.GONE

    fun getContentVisibility() = if (address != null) View.VISIBLE else View.GONE

    fun getFormattedAddress(): String {
        val cc = address?.cc ?: ""
        val locale = Locale("", cc)
        val phone = "+${address?.voiceCallingCode}${address?.voice}"
        // Null or blank entries are dropped before joining, so with street2 and street3 blank the
        // result is street1, the city line, the display country of a Locale built from cc, and the
        // phone.
        return arrayOf(
                address?.street1,
                address?.street2,
                address?.street3,
                "${address?.city}, ${address?.sp}",
                locale.displayCountry,
                phone
        ).filter { !it.isNullOrBlank() }.joinToString("\n")
    }

    fun getNameAndEmail(): String {
        return arrayOf(
                address?.name,
                address?.email
        ).filter { !it.isNullOrBlank() }.joinToString("\n")
    }

    /**
     * The constructor flag is checked first; when it is false, the address's own verification
     * state is never consulted.
     */
    fun getVerificationVisibility() = when {
        !verified -> View.GONE
        address != null && !address.isVerified -> View.VISIBLE
        else -> View.GONE
    }

    fun onContactClick(view: View) {
        context.startActivity(IntentFactory.intentForBillingAddresses(
                context,
                context.getString(R.string.contact_information),
                ""
        ))
    }
}
