/*
 * Reuses the DomainsActivity list, taking its domains JSON from RenewSummaryActivity.DOMAINS_JSON
 * instead of the intent.
 */
package com.torlelin.view.activity;

public class DomainsRenewActivity extends DomainsActivity {

    @Override
    protected void doOnCreated() {
        super.doOnCreated();
    }

    @Override
    public String getDomainJson() {
        return RenewSummaryActivity.DOMAINS_JSON;
    }
}
