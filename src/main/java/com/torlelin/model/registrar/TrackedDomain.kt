/*
 * Wraps a RegisteredDomain with its list position and turns its fields into display strings. Blank
 * admin emails become null, and dates become times relative to the current clock. These are
 * recomputed on every call, so they change as time passes.
 */
package com.torlelin.model.registrar

import com.torlelin.manager.AppUtils
import com.torlelin.model.RegisteredDomain

import org.joda.time.DateTime

class TrackedDomain(private val item: RegisteredDomain, val position: Int) {

    fun adminEmail(): String? = if (item.adminEmail.isNullOrBlank()) null else item.adminEmail

    fun domain(): String? = item.id

    fun expiryDate(): String? =
        item.expiryDate?.run { AppUtils.getRelativeTime(DateTime().millis, DateTime(this).millis) }

    fun externalStatus(): String? = item.externalDomainStatus

    fun isInCart(): Boolean = item.isInCart

    /**
     * Each space becomes a newline, so "ns1.a.com ns2.a.com" shows on two lines.
     */
    fun nameServer(): String? = item.nameServerHostnames?.replace(" ", "\n")

    fun registeredUpdate(): String? =
        item.regCreateDate?.run { AppUtils.getRelativeTime(DateTime().millis, DateTime(this).millis) }

    fun registrar(): String? = item.registrarName

    /**
     * Text after the last dot, so "shop.example.com" gives "com"; an id with no dot is returned
     * whole.
     */
    fun tld(): String? = item.id?.substringAfterLast(".")

    fun transferLocked(): Boolean? = item.isTransferLocked
}
