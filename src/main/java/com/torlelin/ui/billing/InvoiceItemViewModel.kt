/*
 * Formats one invoice for a billing list: completion date, amount in US currency format, and a
 * status label.
 */
package com.torlelin.ui.billing

import android.content.Context

import com.torlelin.R
import com.torlelin.manager.AppUtils
import com.torlelin.model.email.Invoice
import com.torlelin.viewmodel.ApiViewModel

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class InvoiceItemViewModel(private val context:Context?, private val invoice: Invoice?): ApiViewModel(){

    fun getDate():String{
        // Formatted in UTC. A null invoice or date gives Joda's current time instead.
        return DateTime(invoice?.completedDate, DateTimeZone.UTC).toString("dd/MM/yyyy")
    }

    fun getAmount():String{
        return AppUtils.getUsCurrencyFormat().format(invoice?.paidAmount)
    }

    fun getStatusLabel():String?{
        // A case-insensitive "paid" shows the localized string, and any other status appears
        // as-is.
        if(invoice?.invoiceStatus?.equals("paid", true) == true){
            return context?.getString(R.string.paid)
        }
        else{
            return invoice?.invoiceStatus
        }
    }
}
