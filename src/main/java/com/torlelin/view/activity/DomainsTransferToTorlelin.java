package com.torlelin.view.activity;

/**
 * Same list as DomainsActivity, but the JSON comes from TransferToTorlelinActivity.DOMAINS_JSON
 * instead of the intent.
 */
public class DomainsTransferToTorlelin extends DomainsActivity {

    @Override
    public String getDomainJson() {
        return TransferToTorlelinActivity.DOMAINS_JSON;
    }
}
