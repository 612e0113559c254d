/*
 * Holds the choices for filtering a list of domain names and turns them into request filters. The
 * fields are set through setters. getFiltersCount counts how many criteria are active, and
 * getGlobalFilterList converts the active ones into AdvancedFilters.GlobalFilter entries. Each
 * entry is keyed by a field name such as expiry_date or name_suffix and carries one or more
 * FilterValue comparisons. A zero, null, false or empty value turns a criterion off, and date
 * cutoffs are computed from the clock each time the list is built.
 */
package com.torlelin.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.torlelin.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;

public class ManageDomainFilter {
    /**
     * Values for autoRenewStatus. ANY (0) is the field's default and adds no auto-renew filter;
     * getGlobalFilterList sends ON as "true" and any other nonzero value as "false", so 5 also
     * becomes "false".
     */
    public static int AUTORENEW_STATUS_ANY = 0;
    public static int AUTORENEW_STATUS_ON = 1;
    /**
     * Values for lockingStatus, read the same way: 0 adds nothing, LOCKED sends "true", and
     * NOT_LOCKED or any other nonzero value sends "false".
     */
    public static int LOCKING_STATUS_ANY = 0;
    public static int LOCKING_STATUS_LOCKED = 1;
    public static int LOCKING_STATUS_NOT_LOCKED = 2;

    @Expose
    private String adminEmail;

    @Expose
    private int autoRenewStatus;

    @Expose
    private boolean containsHyphens;

    @Expose
    private boolean containsNumbers;

    @Expose
    private String createdDateEnd;

    @Expose
    private String createdDateStart;

    @Expose
    private String domainNameBeginsWith;

    @Expose
    private String domainNameEndsWith;

    /**
     * Number of days from now. A value above 0 asks for names expiring before now plus that many
     * days, so 30 gives a cutoff 30 days ahead.
     */
    @Expose
    private int expiringDate;

    /**
     * When true, adds a greater-than-now bound to the same expiry_date entry that expiringDate
     * uses.
     */
    @Expose
    public boolean hideExpiredNames;

    @Expose
    public boolean hideUnsupportedNames;

    @Expose
    private int lockingStatus;

    /**
     * Tri-state: null means no filter; otherwise the value is sent as "true" or "false".
     */
    @Expose
    private Boolean marketListed;

    @Expose
    private String nameServerContains;

    /**
     * Prefix length bounds. A value of 0 or below leaves that bound unset.
     */
    @Expose
    private int prefixLengthEqualTo;

    @Expose
    private int prefixLengthGreaterThan;

    @Expose
    private int prefixLengthLessThan;

    @Expose
    private String registrantEmail;

    @Expose
    private Boolean transferringStatus;

    /**
     * Portfolio.MANAGE_ALL means no portfolio filter. Portfolio.UNCATEGORIZED asks for names
     * without a portfolio, see getGlobalFilterList.
     */
    @Expose
    private int portfolioId = Portfolio.MANAGE_ALL;

    /**
     * Holds a view id from R.id and defaults to the date-added one; this class does not read it
     * beyond the getter.
     */
    @Expose
    private int orderBy = R.id.rlDateAdded;

    /**
     * Comma-separated extension list, where empty means no filter. getFiltersCount calls isEmpty
     * on it directly, so it must not be null.
     */
    @Expose
    private String manageExtensions = "";

    /**
     * These lists start empty, and getFiltersCount calls isEmpty on each, so a setter must not put
     * null in them.
     */
    @Expose
    private List<String> domainStatus = new ArrayList();

    @Expose
    private List<String> nameServerHostnames = new ArrayList();

    @Expose
    public List<String> registrars = new ArrayList();

    public String getAdminEmail() {
        return this.adminEmail;
    }

    public int getAutoRenewStatus() {
        return this.autoRenewStatus;
    }

    public boolean getContainsHyphens() {
        return this.containsHyphens;
    }

    public boolean getContainsNumbers() {
        return this.containsNumbers;
    }

    public String getCreatedDateEnd() {
        return this.createdDateEnd;
    }

    public String getCreatedDateStart() {
        return this.createdDateStart;
    }

    public String getDomainNameBeginsWith() {
        return this.domainNameBeginsWith;
    }

    public String getDomainNameEndsWith() {
        return this.domainNameEndsWith;
    }

    public List<String> getDomainStatus() {
        return this.domainStatus;
    }

    /**
     * Maps status strings from the given list, not the field, onto four slots: active 0, pending
     * 1, unregistered 2, tld_not_supported 3. Unknown strings are ignored and duplicates simply
     * set the same slot again, so ["pending", "tld_not_supported"] gives [false, true, false,
     * true]. A null list, or a null element reaching the switch, throws NullPointerException.
     */
    public boolean[] getDomainStatusCheckedStatus(List<String> domainStatus) {
        boolean[] checkedStatus = new boolean[4];
        for (String status : domainStatus) {
            switch (status) {
                case "tld_not_supported":
                    checkedStatus[3] = true;
                    break;
                case "active":
                    checkedStatus[0] = true;
                    break;
                case "pending":
                    checkedStatus[1] = true;
                    break;
                case "unregistered":
                    checkedStatus[2] = true;
                    break;
                default:
                    break;
            }
        }
        return checkedStatus;
    }

    public int getExpiringDate() {
        return this.expiringDate;
    }

    /**
     * Adds one for each active criterion. The name options (numbers, hyphens, begins with, ends
     * with) count one each, although getGlobalFilterList merges them into a single name entry, so
     * the count can exceed the number of entries. portfolioId and orderBy are never counted.
     */
    public int getFiltersCount() {
        int filtersCount = 0;
        if (this.expiringDate > 0) {
            filtersCount = 0 + 1;
        }
        if (this.lockingStatus != LOCKING_STATUS_ANY) {
            filtersCount++;
        }
        if (this.autoRenewStatus != AUTORENEW_STATUS_ANY) {
            filtersCount++;
        }
        if (this.hideExpiredNames) {
            filtersCount++;
        }
        if (this.hideUnsupportedNames) {
            filtersCount++;
        }
        if (this.prefixLengthEqualTo > 0) {
            filtersCount++;
        }
        if (this.prefixLengthGreaterThan > 0) {
            filtersCount++;
        }
        if (this.prefixLengthLessThan > 0) {
            filtersCount++;
        }
        if (this.marketListed != null) {
            filtersCount++;
        }
        if (this.transferringStatus != null) {
            filtersCount++;
        }
        if (this.containsNumbers) {
            filtersCount++;
        }
        if (this.containsHyphens) {
            filtersCount++;
        }
        if (!this.domainStatus.isEmpty()) {
            filtersCount++;
        }
        if (!TextUtils.isEmpty(this.domainNameBeginsWith)) {
            filtersCount++;
        }
        if (!TextUtils.isEmpty(this.domainNameEndsWith)) {
            filtersCount++;
        }
        // A created date range counts only when both ends are set; one end alone counts nothing
        // and adds no filter.
        if (!TextUtils.isEmpty(this.createdDateStart) && !TextUtils.isEmpty(this.createdDateEnd)) {
            filtersCount++;
        }
        if (!TextUtils.isEmpty(this.adminEmail)) {
            filtersCount++;
        }
        if (!TextUtils.isEmpty(this.registrantEmail)) {
            filtersCount++;
        }
        if (!this.nameServerHostnames.isEmpty()) {
            filtersCount++;
        }
        if (!this.registrars.isEmpty()) {
            filtersCount++;
        }
        if (!TextUtils.isEmpty(this.nameServerContains)) {
            filtersCount++;
        }
        return !this.manageExtensions.isEmpty() ? filtersCount + 1 : filtersCount;
    }

    /**
     * Builds the entries in a fixed order, adding one only for each active criterion, and returns
     * an empty list when none are active. Related options share one entry: the two expiry bounds,
     * the four name options, the three prefix bounds and the two name server options.
     */
    public List<AdvancedFilters.GlobalFilter> getGlobalFilterList() {
        List<AdvancedFilters.GlobalFilter> filters = new ArrayList<>();
        List<FilterValue> expiryDateFilterValues = new ArrayList<>();
        if (this.expiringDate > 0) {
            // Cutoffs come from the device clock at call time, so a list built earlier keeps its
            // old dates. Both values are Joda ISO-8601 strings.
            DateTime today = DateTime.now();
            List<String> expiringDateValues = new ArrayList<>();
            expiringDateValues.add(today.plusDays(this.expiringDate).toString());
            expiryDateFilterValues.add(new FilterValue(FilterValue.COMPARISON_LESS_THAN, expiringDateValues));
        }
        if (this.hideExpiredNames) {
            List<String> hideExpiredValues = new ArrayList<>();
            hideExpiredValues.add(DateTime.now().toDateTimeISO().toString());
            expiryDateFilterValues.add(new FilterValue(FilterValue.COMPARISON_GREATER_THAN, hideExpiredValues));
        }
        // expiringDate and hideExpiredNames share one expiry_date entry. With 30 days and hiding
        // on, it holds a less-than value of now plus 30 days and a greater-than value of now.
        if (!expiryDateFilterValues.isEmpty()) {
            filters.add(new AdvancedFilters.GlobalFilter("expiry_date", expiryDateFilterValues));
        }
        if (this.lockingStatus != LOCKING_STATUS_ANY) {
            List<FilterValue> transferLockedFilterList = new ArrayList<>();
            List<String> transferredLockedValues = new ArrayList<>();
            transferredLockedValues.add(this.lockingStatus == LOCKING_STATUS_LOCKED ? String.valueOf(true) : String.valueOf(false));
            transferLockedFilterList.add(new FilterValue(FilterValue.COMPARISON_EQUAL, transferredLockedValues));
            filters.add(new AdvancedFilters.GlobalFilter("transfer_locked", transferLockedFilterList));
        }
        if (this.autoRenewStatus != AUTORENEW_STATUS_ANY) {
            List<FilterValue> autoRenewedFilterList = new ArrayList<>();
            List<String> autoRenewedValues = new ArrayList<>();
            autoRenewedValues.add(this.autoRenewStatus == AUTORENEW_STATUS_ON ? String.valueOf(true) : String.valueOf(false));
            autoRenewedFilterList.add(new FilterValue(FilterValue.COMPARISON_EQUAL, autoRenewedValues));
            filters.add(new AdvancedFilters.GlobalFilter("autorenew", autoRenewedFilterList));
        }
        if (this.portfolioId != Portfolio.MANAGE_ALL) {
            List<FilterValue> portfoliosFilterList = new ArrayList<>();
            List<String> portfolioIdsValues = new ArrayList<>();
            int portfolioId = this.portfolioId;
            // UNCATEGORIZED selects names without a portfolio
            if (portfolioId == Portfolio.UNCATEGORIZED) {
                portfolioIdsValues.add(null);
            } else {
                // Any other id is sent as its decimal string.
                portfolioIdsValues.add(String.valueOf(portfolioId));
            }
            portfoliosFilterList.add(new FilterValue(FilterValue.COMPARISON_EQUAL, portfolioIdsValues));
            filters.add(new AdvancedFilters.GlobalFilter("portfolio_id", portfoliosFilterList));
        }
        if (!TextUtils.isEmpty(this.createdDateStart) && !TextUtils.isEmpty(this.createdDateEnd)) {
            List<FilterValue> createdDateFilterList = new ArrayList<>();
            List<String> creationDateValues = new ArrayList<>();
            // The start goes before the end for the BETWEEN comparison, and both strings are
            // passed through as set, with no format check.
            creationDateValues.add(this.createdDateStart);
            creationDateValues.add(this.createdDateEnd);
            createdDateFilterList.add(new FilterValue(FilterValue.COMPARISON_BETWEEN, creationDateValues));
            filters.add(new AdvancedFilters.GlobalFilter("created_date", createdDateFilterList));
        }
        if (this.marketListed != null) {
            List<FilterValue> marketListedFilterList = new ArrayList<>();
            List<String> marketListedValues = new ArrayList<>();
            marketListedValues.add(String.valueOf(this.marketListed));
            marketListedFilterList.add(new FilterValue(FilterValue.COMPARISON_EQUAL, marketListedValues));
            filters.add(new AdvancedFilters.GlobalFilter("market_listed", marketListedFilterList));
        }
        // All four name options join one REGEX value list under a single name entry. For example,
        // numbers plus a "begins with" text count 2 in getFiltersCount but yield one entry here.
        if (this.containsNumbers || this.containsHyphens || !TextUtils.isEmpty(this.domainNameBeginsWith) || !TextUtils.isEmpty(this.domainNameEndsWith)) {
            List<FilterValue> nameFilterList = new ArrayList<>();
            List<String> containsValues = new ArrayList<>();
            if (this.containsNumbers) {
                containsValues.add("[\\d+]");
            }
            if (this.containsHyphens) {
                containsValues.add("[\\-+]");
            }
            if (!TextUtils.isEmpty(this.domainNameBeginsWith)) {
                containsValues.add("^" + this.domainNameBeginsWith);
            }
            if (!TextUtils.isEmpty(this.domainNameEndsWith)) {
                // The suffix must be followed by a dot and at least one more character: "shop"
                // gives the pattern shop\..+$, which matches myshop.com.
                containsValues.add(this.domainNameEndsWith + "\\..+$");
            }
            nameFilterList.add(new FilterValue(FilterValue.COMPARISON_REGEX, containsValues));
            filters.add(new AdvancedFilters.GlobalFilter("name", nameFilterList));
        }
        if (this.prefixLengthEqualTo > 0 || this.prefixLengthGreaterThan > 0 || this.prefixLengthLessThan > 0) {
            List<FilterValue> prefixLengthFilterList = new ArrayList<>();
            List<String> equalValuesList = new ArrayList<>();
            List<String> greaterValuesList = new ArrayList<>();
            List<String> lessValuesList = new ArrayList<>();
            // Each bound that is set becomes its own FilterValue with its own value list. A
            // greater-than of 3 and a less-than of 8 give GREATER_THAN ["3"] and LESS_THAN ["8"]
            // inside one name_prefix_length entry.
            int prefixLengthEqualTo = this.prefixLengthEqualTo;
            if (prefixLengthEqualTo > 0) {
                equalValuesList.add(String.valueOf(prefixLengthEqualTo));
                prefixLengthFilterList.add(new FilterValue(FilterValue.COMPARISON_EQUAL, equalValuesList));
            }
            int prefixLengthGreaterThan = this.prefixLengthGreaterThan;
            if (prefixLengthGreaterThan > 0) {
                greaterValuesList.add(String.valueOf(prefixLengthGreaterThan));
                prefixLengthFilterList.add(new FilterValue(FilterValue.COMPARISON_GREATER_THAN, greaterValuesList));
            }
            int prefixLengthLessThan = this.prefixLengthLessThan;
            if (prefixLengthLessThan > 0) {
                lessValuesList.add(String.valueOf(prefixLengthLessThan));
                prefixLengthFilterList.add(new FilterValue(FilterValue.COMPARISON_LESS_THAN, lessValuesList));
            }
            filters.add(new AdvancedFilters.GlobalFilter("name_prefix_length", prefixLengthFilterList));
        }
        if (!TextUtils.isEmpty(this.adminEmail)) {
            List<FilterValue> adminFilterList = new ArrayList<>();
            List<String> adminValues = new ArrayList<>();
            // The % on both sides lets the text match anywhere in the stored email.
            adminValues.add("%" + this.adminEmail + "%");
            adminFilterList.add(new FilterValue(FilterValue.COMPARISON_ILIKE, adminValues));
            filters.add(new AdvancedFilters.GlobalFilter("admin_email", adminFilterList));
        }
        if (!TextUtils.isEmpty(this.registrantEmail)) {
            List<FilterValue> registrantFilterList = new ArrayList<>();
            List<String> registrantValues = new ArrayList<>();
            registrantValues.add("%" + this.registrantEmail + "%");
            registrantFilterList.add(new FilterValue(FilterValue.COMPARISON_ILIKE, registrantValues));
            filters.add(new AdvancedFilters.GlobalFilter("registrant_email", registrantFilterList));
        }
        if (!this.nameServerHostnames.isEmpty() || !TextUtils.isEmpty(this.nameServerContains)) {
            List<FilterValue> nsFilterList = new ArrayList<>();
            List<String> nsListValues = new ArrayList<>();
            List<String> nsContainsValues = new ArrayList<>();
            if (!this.nameServerHostnames.isEmpty()) {
                for (String ns : this.nameServerHostnames) {
                    // Each hostname is wrapped so it matches only as a whole whitespace-separated
                    // token: ns1.a.com matches "ns1.a.com ns2.a.com" but not "xns1.a.com".
                    nsListValues.add("(^|\\s)" + ns + "($|\\s)");
                }
                nsFilterList.add(new FilterValue(FilterValue.COMPARISON_REGEX, nsListValues));
            }
            // A contains text adds an ILIKE value to the same nameserver_hostnames entry, placed
            // after the hostname regex when both are set.
            if (!TextUtils.isEmpty(this.nameServerContains)) {
                nsContainsValues.add("%" + this.nameServerContains + "%");
                nsFilterList.add(new FilterValue(FilterValue.COMPARISON_ILIKE, nsContainsValues));
            }
            filters.add(new AdvancedFilters.GlobalFilter("nameserver_hostnames", nsFilterList));
        }
        if (!TextUtils.isEmpty(this.manageExtensions)) {
            List<FilterValue> extensionsFilterList = new ArrayList<>();
            // Splits on commas and trims spaces around each comma: "com, net ,org" gives [com,
            // net, org]. Whitespace at the very start or end stays, and a trailing comma adds no
            // empty item. Arrays.asList returns a fixed-size list.
            List<String> extensionValues = Arrays.asList(this.manageExtensions.split("\\s*,\\s*"));
            extensionsFilterList.add(new FilterValue(FilterValue.COMPARISON_EQUAL, extensionValues));
            filters.add(new AdvancedFilters.GlobalFilter("name_suffix", extensionsFilterList));
        }
        return filters;
    }

    public int getLockingStatus() {
        return this.lockingStatus;
    }

    public String getManageExtensions() {
        return this.manageExtensions;
    }

    public Boolean getMarketListed() {
        return this.marketListed;
    }

    public String getNameServerContains() {
        return this.nameServerContains;
    }

    public List<String> getNameServerHostnames() {
        return this.nameServerHostnames;
    }

    public int getOrderBy() {
        return this.orderBy;
    }

    public int getPortfolioId() {
        return this.portfolioId;
    }

    public int getPrefixLengthEqualTo() {
        return this.prefixLengthEqualTo;
    }

    public int getPrefixLengthGreaterThan() {
        return this.prefixLengthGreaterThan;
    }

    public int getPrefixLengthLessThan() {
        return this.prefixLengthLessThan;
    }

    public String getRegistrantEmail() {
        return this.registrantEmail;
    }

    public List<String> getRegistrars() {
        return this.registrars;
    }

    public Boolean getTransferringStatus() {
        return this.transferringStatus;
    }

    public boolean isHideExpiredNames() {
        return this.hideExpiredNames;
    }

    public boolean isHideUnsupportedNames() {
        return this.hideUnsupportedNames;
    }

    public void setAdminEmail(String adminEmail) {
        this.adminEmail = adminEmail;
    }

    public void setAutoRenewStatus(int autoRenewStatus) {
        this.autoRenewStatus = autoRenewStatus;
    }

    /**
     * Takes a Boolean but stores a boolean, so passing null throws NullPointerException on
     * unboxing.
     */
    public void setContainsHyphens(Boolean containsHyphens) {
        this.containsHyphens = containsHyphens;
    }

    /**
     * As with setContainsHyphens, a null argument throws NullPointerException on unboxing.
     */
    public void setContainsNumbers(Boolean containsNumbers) {
        this.containsNumbers = containsNumbers;
    }

    public void setCreatedDateEnd(String createdDateEnd) {
        this.createdDateEnd = createdDateEnd;
    }

    public void setCreatedDateStart(String createdDateStart) {
        this.createdDateStart = createdDateStart;
    }

    public void setDomainNameBeginsWith(String domainNameBeginsWith) {
        this.domainNameBeginsWith = domainNameBeginsWith;
    }

    public void setDomainNameEndsWith(String domainNameEndsWith) {
        this.domainNameEndsWith = domainNameEndsWith;
    }

    public void setDomainStatus(List<String> domainStatus) {
        this.domainStatus = domainStatus;
    }

    public void setExpiringDate(int expiringDate) {
        this.expiringDate = expiringDate;
    }

    public void setHideExpiredNames(boolean hideExpiredNames) {
        this.hideExpiredNames = hideExpiredNames;
    }

    public void setHideUnsupportedNames(boolean hideUnsupportedNames) {
        this.hideUnsupportedNames = hideUnsupportedNames;
    }

    public void setLockingStatus(int lockingStatus) {
        this.lockingStatus = lockingStatus;
    }

    public void setManageExtensions(String manageExtensions) {
        this.manageExtensions = manageExtensions;
    }

    public void setMarketListed(Boolean marketListed) {
        this.marketListed = marketListed;
    }

    public void setNameServerContains(String nameServerContains) {
        this.nameServerContains = nameServerContains;
    }

    public void setNameServerHostnames(List<String> nameServerHostnames) {
        this.nameServerHostnames = nameServerHostnames;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public void setPortfolioId(int portfolioId) {
        this.portfolioId = portfolioId;
    }

    public void setPrefixLengthEqualTo(int prefixLengthEqualTo) {
        this.prefixLengthEqualTo = prefixLengthEqualTo;
    }

    public void setPrefixLengthGreaterThan(int prefixLengthGreaterThan) {
        this.prefixLengthGreaterThan = prefixLengthGreaterThan;
    }

    public void setPrefixLengthLessThan(int prefixLengthLessThan) {
        this.prefixLengthLessThan = prefixLengthLessThan;
    }

    public void setRegistrantEmail(String registrantEmail) {
        this.registrantEmail = registrantEmail;
    }

    public void setRegistrars(List<String> registrars) {
        this.registrars = registrars;
    }

    public void setTransferringStatus(Boolean transferringStatus) {
        this.transferringStatus = transferringStatus;
    }
}
