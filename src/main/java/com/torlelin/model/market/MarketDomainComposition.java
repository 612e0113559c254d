/*
 * Bundles a market domain, its detailed info record and its partner so they travel as one value.
 * There are no setters, so the three references are fixed at construction. Any of them may be
 * null, since nothing checks.
 */
package com.torlelin.model.market;

import com.torlelin.model.market.ticket.MarketDomain;
import com.torlelin.model.market.ticket.Partner;

public class MarketDomainComposition {

    private MarketDomain marketDomain;

    private MarketDomainInfo marketDomainInfo;

    private Partner partner;

    public MarketDomainComposition(
            MarketDomain marketDomain,
            MarketDomainInfo marketDomainInfo,
            Partner partner
    ) {
        this.marketDomain = marketDomain;
        this.marketDomainInfo = marketDomainInfo;
        this.partner = partner;
    }

    public MarketDomain getMarketDomain() {
        return marketDomain;
    }

    public MarketDomainInfo getMarketDomainInfo() {
        return marketDomainInfo;
    }

    public Partner getPartner() {
        return partner;
    }

}
