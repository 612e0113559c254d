/*
 * Turns the inherited filter settings into a list of server-side global filters, where each entry
 * is a key with one or more comparison values. getGlobalFilterList checks each setting in a fixed
 * order and adds an entry only when that setting is active, so a filter left at its defaults
 * yields an empty list. Some settings share a key: both expiry checks go into one expiry_date
 * entry, and hiding unsupported names joins any external_domain_status entry instead of adding a
 * second one. A new list is built on every call.
 */
package com.torlelin.model.registrar

import android.text.TextUtils
import com.torlelin.model.AdvancedFilters
import com.torlelin.model.FilterValue
import com.torlelin.model.ManageDomainFilter
import com.torlelin.model.Portfolio
import org.joda.time.DateTime
import java.util.Arrays

class TrackerFilter : ManageDomainFilter() {
    override fun getGlobalFilterList(): MutableList<AdvancedFilters.GlobalFilter> {
        val arrayList = arrayListOf<AdvancedFilters.GlobalFilter>()
        val expiryDateValues = arrayListOf<FilterValue>()
        // expiringDate counts days from now. For example, 30 gives an upper bound of now plus 30
        // days. If hideExpiredNames is also set, both bounds go into the same expiry_date entry
        // and form a window.
        if (expiringDate > 0) {
            val now = DateTime.now()
            val dateStringList = arrayListOf<String>()
            dateStringList.add(now.plusDays(expiringDate).toString())
            expiryDateValues.add(FilterValue(FilterValue.COMPARISON_LESS_THAN, dateStringList))
        }
        if (hideExpiredNames) {
            //Filter: greater than now
            val dateStringList = arrayListOf<String>()
            // Using now as the lower bound drops domains whose expiry date has already passed.
            dateStringList.add(DateTime.now().toDateTimeISO().toString())
            expiryDateValues.add(FilterValue(FilterValue.COMPARISON_GREATER_THAN, dateStringList))
        }
        // The expiry_date key is added only when at least one bound was set.
        if (expiryDateValues.isNotEmpty()) {
            arrayList.add(AdvancedFilters.GlobalFilter("expiry_date", expiryDateValues))
        }

        if (lockingStatus != LOCKING_STATUS_ANY) {
            val arrayValues = arrayListOf<String>()
            // Any status other than ANY is sent as a boolean string, and only LOCKED gives "true".
            arrayValues.add(if (lockingStatus == LOCKING_STATUS_LOCKED) true.toString() else false.toString())
            arrayList.add(AdvancedFilters.GlobalFilter("transfer_locked", arrayListOf(FilterValue(FilterValue.COMPARISON_EQUAL, arrayValues))))
        }

        if (this.domainStatus.isNotEmpty()) {
            // The statuses are copied into a new list, so the request values do not share the
            // domainStatus collection.
            val arrayValues = arrayListOf<String>()
            arrayValues.addAll(this.domainStatus)
            arrayList.add(AdvancedFilters.GlobalFilter(
                    "external_domain_status",
                    arrayListOf(FilterValue(FilterValue.COMPARISON_EQUAL, arrayValues))
            ))
        }

        if (hideUnsupportedNames) {
            val unsupportedArrayValues = arrayListOf<String>()
            unsupportedArrayValues.addAll(listOf("tld_not_supported"))
            val unsupportedTLDFilter = FilterValue(FilterValue.COMPARISON_NOT_EQUAL, unsupportedArrayValues)
            // This block must run after the domain status block. It reuses that entry when one
            // exists, so external_domain_status appears only once, with the not-equal value added
            // beside the selected statuses.
            if (arrayList.none { it.filterKey == "external_domain_status" }) {
                arrayList.add(AdvancedFilters.GlobalFilter("external_domain_status", arrayListOf(unsupportedTLDFilter)))
            } else {
                arrayList.forEach {
                    if ("external_domain_status" == it.filterKey) {
                        it.filterValues.add(unsupportedTLDFilter)
                    }
                }
            }
        }

        //Transferring status
        if (transferringStatus != null) {
            val arrayValues = arrayListOf<String?>()
            // The value compared is null. true sends "not equal null", which selects domains with
            // a transfer job. false sends "equal null", which selects domains without one.
            arrayValues.add(null)
            val filterOperator = if (transferringStatus!!) {
                FilterValue.COMPARISON_NOT_EQUAL
            } else {
                FilterValue.COMPARISON_EQUAL
            }
            arrayList.add(AdvancedFilters.GlobalFilter("domain_transfer_job_id", arrayListOf(FilterValue(filterOperator, arrayValues))))
        }

        //Portfolio filter
        if (portfolioId != Portfolio.MANAGE_ALL) {
            val arrayValues = arrayListOf<String?>()
            // MANAGE_ALL means no filter; UNCATEGORIZED asks for domains with no portfolio.
            if (portfolioId == Portfolio.UNCATEGORIZED) {
                arrayValues.add(null)
            } else {
                arrayValues.add(portfolioId.toString())
            }
            arrayList.add(AdvancedFilters.GlobalFilter(
                    "portfolio_id",
                    arrayListOf(FilterValue(FilterValue.COMPARISON_EQUAL, arrayValues))
            ))
        }

        //Created date
        if (!createdDateStart.isNullOrBlank() && !createdDateEnd.isNullOrBlank()) {
            // Both dates are needed, and a single bound is ignored. Start goes before end because
            // BETWEEN reads the two values in that order.
            val arrayCreatedDate = arrayListOf<String>()
            arrayCreatedDate.add(createdDateStart!!)
            arrayCreatedDate.add(createdDateEnd!!)
            arrayList.add(AdvancedFilters.GlobalFilter("created_date", arrayListOf(FilterValue(FilterValue.COMPARISON_BETWEEN, arrayCreatedDate))))
        }

        //Marketplace
        if (marketListed != null) {
            val arrayMarketplace = arrayListOf<String?>()
            // The nullable Boolean is sent as "true" or "false". null leaves marketplace listing
            // unfiltered.
            arrayMarketplace.add(marketListed!!.toString())
            arrayList.add(AdvancedFilters.GlobalFilter("market_listed", arrayListOf(FilterValue(FilterValue.COMPARISON_EQUAL, arrayMarketplace))))
        }

        //Contains numbers & Contains hyphen & starts with & ends with
        if (containsNumbers || containsHyphens || !TextUtils.isEmpty(domainNameBeginsWith) || !TextUtils.isEmpty(domainNameEndsWith)) {
            // All active name conditions share one regex entry, with one pattern per condition.
            // For example, begins "ab" and ends "shop" gives "^ab" and "shop\..+$". The latter
            // requires the text to be followed by a dot and more characters, so it matches before
            // the extension and not at the end of the whole name.
            var regexFilter = ArrayList<String>()
            if (containsNumbers) {
                regexFilter.add("[\\d+]")
            }
            if (containsHyphens) {
                regexFilter.add("[\\-+]")
            }
            if (!TextUtils.isEmpty(domainNameBeginsWith)) {
                regexFilter.add("^" + domainNameBeginsWith!!)
            }
            if (!TextUtils.isEmpty(domainNameEndsWith)) {
                regexFilter.add(domainNameEndsWith!! + "\\..+$")
            }

            arrayList.add(AdvancedFilters.GlobalFilter("name", arrayListOf(FilterValue(FilterValue.COMPARISON_REGEX, regexFilter))))
        }

        //Domains Number of Characters to the left of first dot
        if (prefixLengthEqualTo > 0 || prefixLengthGreaterThan > 0 || prefixLengthLessThan > 0) {
            // Each length bound is independent, and zero or less turns it off. For example,
            // greater 3 and less 8 give two values under one name_prefix_length entry.
            val arrayEqualTo = arrayListOf<String>()
            val arrayGreaterThan = arrayListOf<String>()
            val arrayLessThan = arrayListOf<String>()
            val arrayPrefix = arrayListOf<FilterValue>()

            if (prefixLengthEqualTo > 0) {
                arrayEqualTo.add(prefixLengthEqualTo.toString())
                arrayPrefix.add(FilterValue(FilterValue.COMPARISON_EQUAL, arrayEqualTo))
            }

            if (prefixLengthGreaterThan > 0) {
                arrayGreaterThan.add(prefixLengthGreaterThan.toString())
                arrayPrefix.add(FilterValue(FilterValue.COMPARISON_GREATER_THAN, arrayGreaterThan))
            }

            if (prefixLengthLessThan > 0) {
                arrayLessThan.add(prefixLengthLessThan.toString())
                arrayPrefix.add(FilterValue(FilterValue.COMPARISON_LESS_THAN, arrayLessThan))
            }

            arrayList.add(AdvancedFilters.GlobalFilter("name_prefix_length", arrayPrefix))
        }


        //Admin Email Like
        if (!TextUtils.isEmpty(adminEmail)) {
            // The % wrappers make ILIKE a case-insensitive substring match, so "bob" becomes
            // "%bob%".
            val arrayAdminEmail = arrayListOf<String>()
            arrayAdminEmail.add("%$adminEmail%")
            arrayList.add(AdvancedFilters.GlobalFilter("admin_email", arrayListOf(FilterValue(FilterValue.COMPARISON_ILIKE, arrayAdminEmail))))
        }

        //Registrant Email Like
        if (!TextUtils.isEmpty(registrantEmail)) {
            val arrayRegistrantEmail = arrayListOf<String>()
            arrayRegistrantEmail.add("%$registrantEmail%")
            arrayList.add(AdvancedFilters.GlobalFilter("registrant_email", arrayListOf(FilterValue(FilterValue.COMPARISON_ILIKE, arrayRegistrantEmail))))
        }

        //Nameservers
        var nameServersArray = arrayListOf<FilterValue>()

        // The hostname list and the contains text both go into one nameserver_hostnames entry, as
        // a regex value and an ILIKE value.
        if (nameServerHostnames.isNotEmpty() || !TextUtils.isEmpty(nameServerContains)) {

            val hostNamesArray = arrayListOf<String>()
            val arrayValuesContains = arrayListOf<String>()

            if (nameServerHostnames.isNotEmpty()) {
                nameServerHostnames.forEach { hostName ->
                    hostNamesArray.add("(^|\\s)$hostName($|\\s)") // search just in between values from list
                }
                nameServersArray.add(FilterValue(FilterValue.COMPARISON_REGEX, hostNamesArray))
            }

            if (!TextUtils.isEmpty(nameServerContains)) {
                arrayValuesContains.add("%$nameServerContains%") // we need this string to be included in the nameserver_hostnames column
                nameServersArray.add(FilterValue(FilterValue.COMPARISON_ILIKE, arrayValuesContains))
            }

            arrayList.add(AdvancedFilters.GlobalFilter("nameserver_hostnames", nameServersArray))
        }

        //Registrar Filter
        if (registrars.isNotEmpty()) {
            // All selected registrars go into one equal value, so a domain matches if its
            // registrar is any of them.
            val registrarsArray = arrayListOf<String>()
            registrarsArray.addAll(registrars)
            arrayList.add(
                    AdvancedFilters.GlobalFilter(
                            "registrar_name",
                            arrayListOf(FilterValue(FilterValue.COMPARISON_EQUAL, registrarsArray))
                    )
            )
        }

        //Suffix Filter
        if (!TextUtils.isEmpty(manageExtensions)) {
            val extensionsArray = arrayListOf<FilterValue>()
            // The text is split on commas along with the spaces around them, and trailing empty
            // pieces are dropped. For example, "com , net," becomes ["com", "net"]. A leading
            // comma would still leave an empty first piece.
            val stringsArray = manageExtensions!!.split("\\s*,\\s*".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            extensionsArray.add(FilterValue(FilterValue.COMPARISON_EQUAL, Arrays.asList(*stringsArray)))
            arrayList.add(AdvancedFilters.GlobalFilter("name_suffix", extensionsArray))
        }


        // Entries appear in the order the blocks run, with expiry first and suffix last.
        return arrayList
    }
}
