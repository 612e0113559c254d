/*
 * Supplies a contract row's domain name and a pluralized label for its active accounts.
 */
package com.torlelin.ui.billing

import android.content.Context

import com.torlelin.R
import com.torlelin.model.email.Status
import com.torlelin.viewmodel.ApiViewModel

class StatusItemViewModel(private val context:Context?, private val contract:Status): ApiViewModel(){

    fun getDomainName():String?{
        return contract.domainName
    }

    fun getAccountsLabel():String?{
        // A missing count is treated as 0, both to choose the plural form and to fill in the
        // number.
        val numberOfAccounts = contract.activeAccounts ?: 0
        return context?.resources?.getQuantityString(R.plurals.email_accounts_plural, numberOfAccounts, numberOfAccounts)
    }
}
