/*
 * Builds the checkout body from checkout information, copying its values once when constructed, so
 * later changes to that information are not reflected here.
 */
package com.torlelin.model.registrar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torlelin.model.DomainRequiredInformation

class OrderCheckout(information: CheckoutInformation?) {
    /**
     * With no information or no payment, the profile id falls back to -1.
     */
    @Expose
    @SerializedName("payment_profile_id")
    var paymentProfileId: Int = information?.payment?.id ?: -1

    @Expose
    @SerializedName("cart_items")
    var domains: List<CartItem>? = information?.cartItems()

    /**
     * Always starts as true; the constructor never changes it.
     */
    @Expose
    @SerializedName("registrant_agreement")
    var registrantAgreement: Boolean = true

    @Expose
    @SerializedName("total_price")
    var total: Int? = information?.totalCheckout()

    val requiredInformation: List<DomainRequiredInformation>? = information?.domainsRequiredInformation

}
