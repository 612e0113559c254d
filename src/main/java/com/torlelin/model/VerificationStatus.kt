/*
 * Wraps a domain's extensions data together with an id and reads its cnnic verification status. It
 * maps that status to a pair of title and description strings taken from resources.
 */
package com.torlelin.model

import android.content.Context
import android.util.Pair
import com.torlelin.R

/**
 * Model class for the verification of a domain.
 */
class VerificationStatus(private var extensionsDomain: ExtensionsDomain, val id: String) {

    /**
     * Empty string when cnnic or its status is null.
     */
    val status: String
        get() = extensionsDomain.cnnic?.status ?: ""

    /**
     * Returns the description for the status of the verification process.
     */
    fun getStatusDescription(context: Context): Pair<String, String> {
        // UNAUDITED, a null cnnic and any unrecognised status all fall through to the
        // verification-required pair.
        return when (extensionsDomain.cnnic?.status) {
            AUDIT_SUCCESS -> Pair.create(context.getString(R.string.verification_approved),
                    context.getString(R.string.info_verification_success))
            AUDIT_PENDING -> Pair.create(context.getString(R.string.verification_pending),
                    context.getString(R.string.info_verification_pending))
            else ->
                Pair.create(context.getString(R.string.verification_required),
                        context.getString(R.string.info_verification_required))
        }
    }

    companion object {

        const val UNAUDITED = "unaudited"
        const val AUDIT_SUCCESS = "audit_success"
        const val AUDIT_PENDING = "audit_pending"
    }
}
