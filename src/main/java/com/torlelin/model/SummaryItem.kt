/*
 * Holds a summary row's name, description, optional price and its formatted text.
 */
package com.torlelin.model

data class SummaryItem(
    val name: CharSequence?, val description: CharSequence?, var price: Float? = null,
    var formattedPrice: CharSequence? = null
)
