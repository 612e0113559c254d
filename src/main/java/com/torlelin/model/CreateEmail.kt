/*
 * Holds the form state for creating an email mailbox, and is serialized with Gson through its
 * @Expose and @SerializedName annotations. Every secondary constructor first delegates to the
 * empty primary one, so all property defaults apply. It then copies a domain name, plus an id when
 * the source has one, and for status-based sources the DNS and name-server flags. Other fields are
 * filled through setters later, and assigning username also overwrites alias.
 */
package com.torlelin.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torlelin.model.email.Account
import com.torlelin.model.email.Domain
import com.torlelin.model.email.EmailPlan
import com.torlelin.model.email.ProductStatusResponse
import com.torlelin.model.email.Service
import com.torlelin.model.market.DomainChip
import com.torlelin.view.custom.FixDns

class CreateEmail() {

    @Expose
    var firstName: String? = null

    @Expose
    var lastName: String? = null

    @Expose
    var middleName: String? = null

    @Expose
    var nickname: String? = null

    @Expose
    var phone: String? = null

    @Expose
    var suggestionsDomains: List<Domain>? = null

    @SerializedName("name")
    @Expose
    var username: String? = null
        set(value) {
            field = value
            // alias follows username on every assignment, but a later direct write to alias still
            // wins.
            alias = value
        }

    @Expose
    var password: String? = null

    @Expose
    var price: Float? = null

    /**
     * Defaults to -1, not null.
     */
    @Expose
    var user: Int? = -1

    /**
     * The initializer reads username before any setter has run, so alias starts as null.
     */
    @Expose
    var alias: String? = username

    @Expose
    var changeDnsSettings: Boolean = true

    @Expose
    var domainName: String? = null

    @Expose
    var domainId: Int? = null

    @Expose
    var trialDays: Int = 0

    @Expose
    var hasDnsConflict = false

    @Expose
    var isMissingDnsRecords = false

    @Expose
    var nsChangeRequired = false

    @Expose
    var freeField: String? = null

    @Expose
    var suggestedEmail: String? = null

    @Expose
    var email: String? = null

    @Expose
    var items: List<SummaryItem>? = null

    @Expose
    var subscribedServices: List<Service>? = null

    @Expose
    var invoiceId: Int? = null

    @Expose
    var emailPlan: EmailPlan? = null

    @Expose
    var service: Service? = null

    @SerializedName("forward_to")
    @Expose
    var forwardTo: String? = null

    @Expose
    var domain: Domain? = null

    constructor(domainDetail: DomainChip) : this() {
        this.domainName = domainDetail.name
        this.domainId = domainDetail.domainId
    }

    constructor(registeredDomain: RegisteredDomain) : this() {
        this.domainName = registeredDomain.id
        this.domainId = registeredDomain.regDomainId
    }

    constructor(domainName: String, domainId: Int) : this() {
        this.domainName = domainName
        this.domainId = domainId
    }

    /**
     * With null details, which is the default, both domain fields stay null; a present id is
     * narrowed with toInt.
     */
    constructor(details: RegisteredDomainDetails? = null) : this() {
        this.domainName = details?.name
        this.domainId = details?.id?.toInt()
    }

    /**
     * Only the name is known here, so domainId stays null.
     */
    constructor(emailDomain: Domain) : this() {
        this.domainName = emailDomain.uname
    }

    constructor(productStatus: ProductStatusResponse) : this() {
        this.domainName = productStatus.status?.domainName
        this.domainId = productStatus.regDomainId
        // True only when the conflict list is present and non-empty.
        this.hasDnsConflict = productStatus.dnsConflicts?.isNotEmpty() == true
        this.subscribedServices = productStatus.services
        // A missing dnsChanges block leaves the flag at its default false, and a null
        // changesRequired also gives false.
        productStatus.dnsChanges?.let {
            isMissingDnsRecords = it.changesRequired == true
        }
        productStatus.nsChangesRequired?.let {
            nsChangeRequired = it
        }
    }

    /**
     * Name and id come from details through the delegated constructor; productStatus supplies only
     * the DNS flags here, not its services or domain id.
     */
    constructor(details: RegisteredDomainDetails?,   productStatus: ProductStatusResponse) : this(details) {
        this.hasDnsConflict = productStatus.dnsConflicts?.isNotEmpty() == true
        productStatus.dnsChanges?.let {
            isMissingDnsRecords = it.changesRequired == true
        }
        productStatus.nsChangesRequired?.let {
            nsChangeRequired = it
        }
    }

    constructor(fixDns: FixDns) : this() {
        this.domainName = fixDns.domainName.toString()
        this.domainId = fixDns.regDomainId
        this.nsChangeRequired = fixDns.fixNameServer
        this.hasDnsConflict = fixDns.fixDnsEntries
    }

    constructor(account: Account) : this() {
        this.domainName = account.address?.split("@")?.last()
        this.emailPlan = account.emailPlan
        this.email = account.emailDisplay()
    }

}
