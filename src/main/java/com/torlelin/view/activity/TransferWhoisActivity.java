package com.torlelin.view.activity;

/**
 * The WHOIS privacy choice for domains being transferred in. It is the WHOIS screen; the caller's
 * extras (domains_count, domain_name, class_caller_id) stay in its intent for the screen and its
 * result.
 */
public class TransferWhoisActivity extends WhoisActivity {
}
