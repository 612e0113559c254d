/*
 * Holds a contract, an account, email settings and a product status together as one immutable
 * value.
 */
package com.torlelin.cancelemail

import com.torlelin.model.email.Account
import com.torlelin.model.email.Contract
import com.torlelin.model.email.EmailSettingsResponse
import com.torlelin.model.email.ProductStatusResponse

data class EmailRequestBundle(val contract: Contract, val account: Account, val settings: EmailSettingsResponse, val status: ProductStatusResponse)
