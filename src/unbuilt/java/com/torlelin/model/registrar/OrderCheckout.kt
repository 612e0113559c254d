package com.torlelin.model.registrar

import com.google.gson.v.a_2
import com.google.gson.v.c_2
import com.torlelin.model.DomainRequiredInformation

class OrderCheckout(information: CheckoutInformation?) {
    @a_2
    @c_2("payment_profile_id")
    var paymentProfileId: Int = information?.payment?.id ?: -1

    @a_2
    @c_2("cart_items")
    var domains: List<CartItem>? = information?.cartItems()

    @a_2
    @c_2("registrant_agreement")
    var registrantAgreement: Boolean = true

    @a_2
    @c_2("total_price")
    var total: Int? = information?.totalCheckout()

    /**
     * Unlike the other properties, this one carries no serialized name annotation.
     */
    val requiredInformation: List<DomainRequiredInformation>? = information?.domainsRequiredInformation

}
