package com.torlelin.model

import android.content.Context

/**
 * Class representing the data needed to update the views with the checkout data.
 */
class ViewCheckoutPayment (var context: Context, val payment: Payment? = null,
        var countDomains: Int? = null, var isRenewal: Boolean? = null, var total: String? = null)
