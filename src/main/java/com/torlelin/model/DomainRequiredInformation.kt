/*
 * Pairs one set of domain requirements with a checked flag and mutable lists of domains and their
 * prices.
 */
package com.torlelin.model

import com.torlelin.model.registrar.domain.DomainsPricing

class DomainRequiredInformation(val requirements: DomainRequirements) {
    /***
     * Tells if the option is checked
     */
    var isChecked = false

    var domains: MutableList<Domain> = ArrayList()

    var domainsPricing : MutableList<DomainsPricing> = ArrayList()
}
