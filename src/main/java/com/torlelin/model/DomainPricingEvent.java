/*
 * Pairs a domain name with one chosen Pricing so both can be passed on together. Both fields are
 * mutable, and neither is checked for null.
 */
package com.torlelin.model;

public class DomainPricingEvent {

    private String domainName;
    private Pricing pricing;

    public DomainPricingEvent(String domainName, Pricing pricing) {
        this.domainName = domainName;
        this.pricing = pricing;
    }

    public String getDomainName() {
        return domainName;
    }

    public Pricing getPricing() {
        return pricing;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public void setPricing(Pricing pricing) {
        this.pricing = pricing;
    }
}
