/*
 * Maps incoming link URIs to the screen class that should open for them, using a fixed table of
 * URI templates and a linear first-match search. The table pairs each template with one activity
 * class, and all 167 entries use the CLASS entry type with a null fourth argument. Web templates
 * repeat each path once for each of nine host and scheme prefixes, and five paths are also given
 * under a custom app scheme. Lookup walks the table in declaration order and returns the first
 * entry that accepts the URI, or null when none does. The table is built once when the class is
 * initialised and cannot be changed afterwards.
 */
package com.torlelin.manager;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Registry for all the deepLinks
 */
  public final class DeepLinkRegistry2 implements Parser {
    /**
     * Route table read by parseUri, built once at class initialisation. The unmodifiable wrapper
     * over a fixed-size Arrays.asList view means callers can read it but any add, remove or set
     * throws UnsupportedOperationException. Braced segments such as {hash}, {domain}, {code} and
     * {token} are template placeholders for a variable path segment, while the rest of each string
     * must match literally, scheme included. The staging hosts are listed only with http and the
     * mail-dev host only with https, so an https link to a staging host finds no entry. To support
     * a new path on every host, add one line for each of the nine prefixes and, if wanted, one for
     * the custom scheme.
     */
    public static final List<DeepLinkEntry> entries = Collections.unmodifiableList(Arrays.asList(
        new DeepLinkEntry("http://qa.staging.example/account/market/buy/inquiries/archived/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
        new DeepLinkEntry("http://qa.staging.example/account/market/buy/inquiries/inbox/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
        new DeepLinkEntry("http://qa.staging.example/account/market/sell/inquiries/archived/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://qa.staging.example/account/market/sell/inquiries/brokered/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://qa.staging.example/account/market/sell/inquiries/inbox/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://qa.staging.example/account/market/sell/inquiries/sale_pending/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://qa.staging.example/account/market/sell/inquiries/trashed/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://qa1.staging.example/account/market/buy/inquiries/archived/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
        new DeepLinkEntry("http://qa1.staging.example/account/market/buy/inquiries/inbox/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
        new DeepLinkEntry("http://qa1.staging.example/account/market/sell/inquiries/archived/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://qa1.staging.example/account/market/sell/inquiries/brokered/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://qa1.staging.example/account/market/sell/inquiries/inbox/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://qa1.staging.example/account/market/sell/inquiries/sale_pending/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://qa1.staging.example/account/market/sell/inquiries/trashed/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://qa2.staging.example/account/market/buy/inquiries/archived/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
        new DeepLinkEntry("http://qa2.staging.example/account/market/buy/inquiries/inbox/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
        new DeepLinkEntry("http://qa2.staging.example/account/market/sell/inquiries/archived/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://qa2.staging.example/account/market/sell/inquiries/brokered/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://qa2.staging.example/account/market/sell/inquiries/inbox/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://qa2.staging.example/account/market/sell/inquiries/sale_pending/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://qa2.staging.example/account/market/sell/inquiries/trashed/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://qa3.staging.example/account/market/buy/inquiries/archived/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
        new DeepLinkEntry("http://qa3.staging.example/account/market/buy/inquiries/inbox/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
        new DeepLinkEntry("http://qa3.staging.example/account/market/sell/inquiries/archived/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://qa3.staging.example/account/market/sell/inquiries/brokered/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://qa3.staging.example/account/market/sell/inquiries/inbox/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://qa3.staging.example/account/market/sell/inquiries/sale_pending/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://qa3.staging.example/account/market/sell/inquiries/trashed/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://qa4.staging.example/account/market/buy/inquiries/archived/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
        new DeepLinkEntry("http://qa4.staging.example/account/market/buy/inquiries/inbox/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
        new DeepLinkEntry("http://qa4.staging.example/account/market/sell/inquiries/archived/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://qa4.staging.example/account/market/sell/inquiries/brokered/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://qa4.staging.example/account/market/sell/inquiries/inbox/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://qa4.staging.example/account/market/sell/inquiries/sale_pending/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://qa4.staging.example/account/market/sell/inquiries/trashed/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://qax.staging.example/account/market/buy/inquiries/archived/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
        new DeepLinkEntry("http://qax.staging.example/account/market/buy/inquiries/inbox/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
        new DeepLinkEntry("http://qax.staging.example/account/market/sell/inquiries/archived/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://qax.staging.example/account/market/sell/inquiries/brokered/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://qax.staging.example/account/market/sell/inquiries/inbox/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://qax.staging.example/account/market/sell/inquiries/sale_pending/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://qax.staging.example/account/market/sell/inquiries/trashed/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://domains.example/account/market/buy/inquiries/archived/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
        new DeepLinkEntry("http://domains.example/account/market/buy/inquiries/inbox/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
        new DeepLinkEntry("http://domains.example/account/market/sell/inquiries/archived/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://domains.example/account/market/sell/inquiries/brokered/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://domains.example/account/market/sell/inquiries/inbox/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://domains.example/account/market/sell/inquiries/sale_pending/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://domains.example/account/market/sell/inquiries/trashed/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("https://mail-dev.dc1.domains.example/account/market/buy/inquiries/archived/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
        new DeepLinkEntry("https://mail-dev.dc1.domains.example/account/market/buy/inquiries/inbox/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
        new DeepLinkEntry("https://mail-dev.dc1.domains.example/account/market/sell/inquiries/archived/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("https://mail-dev.dc1.domains.example/account/market/sell/inquiries/brokered/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("https://mail-dev.dc1.domains.example/account/market/sell/inquiries/inbox/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("https://mail-dev.dc1.domains.example/account/market/sell/inquiries/sale_pending/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("https://mail-dev.dc1.domains.example/account/market/sell/inquiries/trashed/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("https://domains.example/account/market/buy/inquiries/archived/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
        new DeepLinkEntry("https://domains.example/account/market/buy/inquiries/inbox/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
        new DeepLinkEntry("https://domains.example/account/market/sell/inquiries/archived/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("https://domains.example/account/market/sell/inquiries/brokered/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("https://domains.example/account/market/sell/inquiries/inbox/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("https://domains.example/account/market/sell/inquiries/sale_pending/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("https://domains.example/account/market/sell/inquiries/trashed/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://qa.staging.example/account/market/buy/inquiry/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
        new DeepLinkEntry("http://qa.staging.example/account/market/sell/inquiry/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://qa1.staging.example/account/market/buy/inquiry/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
        new DeepLinkEntry("http://qa1.staging.example/account/market/sell/inquiry/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://qa2.staging.example/account/market/buy/inquiry/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
        new DeepLinkEntry("http://qa2.staging.example/account/market/sell/inquiry/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://qa3.staging.example/account/market/buy/inquiry/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
        new DeepLinkEntry("http://qa3.staging.example/account/market/sell/inquiry/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://qa4.staging.example/account/market/buy/inquiry/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
        new DeepLinkEntry("http://qa4.staging.example/account/market/sell/inquiry/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://qax.staging.example/account/market/buy/inquiry/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
        new DeepLinkEntry("http://qax.staging.example/account/market/sell/inquiry/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://domains.example/account/market/buy/inquiry/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
        new DeepLinkEntry("http://domains.example/account/market/sell/inquiry/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("https://mail-dev.dc1.domains.example/account/market/buy/inquiry/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
        new DeepLinkEntry("https://mail-dev.dc1.domains.example/account/market/sell/inquiry/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("https://domains.example/account/market/buy/inquiry/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
        new DeepLinkEntry("https://domains.example/account/market/sell/inquiry/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
        new DeepLinkEntry("http://qa.staging.example/account/manage/domain/{domain}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.RegisteredDomainDetailsActivity.class, null),
        new DeepLinkEntry("http://qa.staging.example/account/market/checkout/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
        new DeepLinkEntry("http://qa1.staging.example/account/manage/domain/{domain}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.RegisteredDomainDetailsActivity.class, null),
        new DeepLinkEntry("http://qa1.staging.example/account/market/checkout/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
        new DeepLinkEntry("http://qa2.staging.example/account/manage/domain/{domain}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.RegisteredDomainDetailsActivity.class, null),
        new DeepLinkEntry("http://qa2.staging.example/account/market/checkout/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
        new DeepLinkEntry("http://qa3.staging.example/account/manage/domain/{domain}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.RegisteredDomainDetailsActivity.class, null),
        new DeepLinkEntry("http://qa3.staging.example/account/market/checkout/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
        new DeepLinkEntry("http://qa4.staging.example/account/manage/domain/{domain}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.RegisteredDomainDetailsActivity.class, null),
        new DeepLinkEntry("http://qa4.staging.example/account/market/checkout/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
        new DeepLinkEntry("http://qax.staging.example/account/manage/domain/{domain}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.RegisteredDomainDetailsActivity.class, null),
        new DeepLinkEntry("http://qax.staging.example/account/market/checkout/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
        new DeepLinkEntry("http://domains.example/account/manage/domain/{domain}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.RegisteredDomainDetailsActivity.class, null),
        new DeepLinkEntry("http://domains.example/account/market/checkout/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
        new DeepLinkEntry("https://mail-dev.dc1.domains.example/account/manage/domain/{domain}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.RegisteredDomainDetailsActivity.class, null),
        new DeepLinkEntry("https://mail-dev.dc1.domains.example/account/market/checkout/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
        new DeepLinkEntry("https://domains.example/account/manage/domain/{domain}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.RegisteredDomainDetailsActivity.class, null),
        new DeepLinkEntry("https://domains.example/account/market/checkout/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
        new DeepLinkEntry("http://qa.staging.example/product/email/{code}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.MainActivity.class, null),
        new DeepLinkEntry("http://qa1.staging.example/product/email/{code}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.MainActivity.class, null),
        new DeepLinkEntry("http://qa2.staging.example/product/email/{code}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.MainActivity.class, null),
        new DeepLinkEntry("http://qa3.staging.example/product/email/{code}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.MainActivity.class, null),
        new DeepLinkEntry("http://qa4.staging.example/product/email/{code}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.MainActivity.class, null),
        new DeepLinkEntry("http://qax.staging.example/product/email/{code}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.MainActivity.class, null),
        new DeepLinkEntry("http://domains.example/product/email/{code}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.MainActivity.class, null),
        new DeepLinkEntry("https://mail-dev.dc1.domains.example/product/email/{code}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.MainActivity.class, null),
        new DeepLinkEntry("https://domains.example/product/email/{code}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.MainActivity.class, null),
        new DeepLinkEntry("http://qa.staging.example/domain/search", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.SearchDomainActivity.class, null),
        new DeepLinkEntry("http://qa.staging.example/info/email", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.email.ActivityInfoEmail.class, null),
        new DeepLinkEntry("http://qa.staging.example/info/postboard", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.postboard.ActivityInfoPostboard.class, null),
        new DeepLinkEntry("http://qa.staging.example/mailboxes/new", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.email.FirstLastNamesActivity.class, null),
        new DeepLinkEntry("http://qa.staging.example/market/setup", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.ActivityMarketOnboarding.class, null),
        new DeepLinkEntry("http://qa1.staging.example/domain/search", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.SearchDomainActivity.class, null),
        new DeepLinkEntry("http://qa1.staging.example/info/email", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.email.ActivityInfoEmail.class, null),
        new DeepLinkEntry("http://qa1.staging.example/info/postboard", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.postboard.ActivityInfoPostboard.class, null),
        new DeepLinkEntry("http://qa1.staging.example/mailboxes/new", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.email.FirstLastNamesActivity.class, null),
        new DeepLinkEntry("http://qa1.staging.example/market/setup", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.ActivityMarketOnboarding.class, null),
        new DeepLinkEntry("http://qa2.staging.example/domain/search", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.SearchDomainActivity.class, null),
        new DeepLinkEntry("http://qa2.staging.example/info/email", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.email.ActivityInfoEmail.class, null),
        new DeepLinkEntry("http://qa2.staging.example/info/postboard", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.postboard.ActivityInfoPostboard.class, null),
        new DeepLinkEntry("http://qa2.staging.example/mailboxes/new", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.email.FirstLastNamesActivity.class, null),
        new DeepLinkEntry("http://qa2.staging.example/market/setup", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.ActivityMarketOnboarding.class, null),
        new DeepLinkEntry("http://qa3.staging.example/domain/search", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.SearchDomainActivity.class, null),
        new DeepLinkEntry("http://qa3.staging.example/info/email", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.email.ActivityInfoEmail.class, null),
        new DeepLinkEntry("http://qa3.staging.example/info/postboard", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.postboard.ActivityInfoPostboard.class, null),
        new DeepLinkEntry("http://qa3.staging.example/mailboxes/new", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.email.FirstLastNamesActivity.class, null),
        new DeepLinkEntry("http://qa3.staging.example/market/setup", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.ActivityMarketOnboarding.class, null),
        new DeepLinkEntry("http://qa4.staging.example/domain/search", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.SearchDomainActivity.class, null),
        new DeepLinkEntry("http://qa4.staging.example/info/email", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.email.ActivityInfoEmail.class, null),
        new DeepLinkEntry("http://qa4.staging.example/info/postboard", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.postboard.ActivityInfoPostboard.class, null),
        new DeepLinkEntry("http://qa4.staging.example/mailboxes/new", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.email.FirstLastNamesActivity.class, null),
        new DeepLinkEntry("http://qa4.staging.example/market/setup", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.ActivityMarketOnboarding.class, null),
        new DeepLinkEntry("http://qax.staging.example/domain/search", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.SearchDomainActivity.class, null),
        new DeepLinkEntry("http://qax.staging.example/info/email", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.email.ActivityInfoEmail.class, null),
        new DeepLinkEntry("http://qax.staging.example/info/postboard", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.postboard.ActivityInfoPostboard.class, null),
        new DeepLinkEntry("http://qax.staging.example/mailboxes/new", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.email.FirstLastNamesActivity.class, null),
        new DeepLinkEntry("http://qax.staging.example/market/setup", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.ActivityMarketOnboarding.class, null),
        new DeepLinkEntry("http://domains.example/domain/search", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.SearchDomainActivity.class, null),
        new DeepLinkEntry("http://domains.example/info/email", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.email.ActivityInfoEmail.class, null),
        new DeepLinkEntry("http://domains.example/info/postboard", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.postboard.ActivityInfoPostboard.class, null),
        new DeepLinkEntry("http://domains.example/mailboxes/new", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.email.FirstLastNamesActivity.class, null),
        new DeepLinkEntry("http://domains.example/market/setup", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.ActivityMarketOnboarding.class, null),
        new DeepLinkEntry("https://mail-dev.dc1.domains.example/domain/search", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.SearchDomainActivity.class, null),
        new DeepLinkEntry("https://mail-dev.dc1.domains.example/info/email", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.email.ActivityInfoEmail.class, null),
        new DeepLinkEntry("https://mail-dev.dc1.domains.example/info/postboard", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.postboard.ActivityInfoPostboard.class, null),
        new DeepLinkEntry("https://mail-dev.dc1.domains.example/mailboxes/new", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.email.FirstLastNamesActivity.class, null),
        new DeepLinkEntry("https://mail-dev.dc1.domains.example/market/setup", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.ActivityMarketOnboarding.class, null),
        new DeepLinkEntry("https://domains.example/domain/search", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.SearchDomainActivity.class, null),
        new DeepLinkEntry("https://domains.example/info/email", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.email.ActivityInfoEmail.class, null),
        new DeepLinkEntry("https://domains.example/info/postboard", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.postboard.ActivityInfoPostboard.class, null),
        new DeepLinkEntry("https://domains.example/mailboxes/new", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.email.FirstLastNamesActivity.class, null),
        new DeepLinkEntry("https://domains.example/market/setup", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.ActivityMarketOnboarding.class, null),
        new DeepLinkEntry("http://qa.staging.example/password_reset/{token}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.ActivityResetPassword.class, null),
        new DeepLinkEntry("http://qa1.staging.example/password_reset/{token}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.ActivityResetPassword.class, null),
        new DeepLinkEntry("http://qa2.staging.example/password_reset/{token}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.ActivityResetPassword.class, null),
        new DeepLinkEntry("http://qa3.staging.example/password_reset/{token}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.ActivityResetPassword.class, null),
        new DeepLinkEntry("http://qa4.staging.example/password_reset/{token}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.ActivityResetPassword.class, null),
        new DeepLinkEntry("http://qax.staging.example/password_reset/{token}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.ActivityResetPassword.class, null),
        new DeepLinkEntry("http://domains.example/password_reset/{token}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.ActivityResetPassword.class, null),
        new DeepLinkEntry("https://mail-dev.dc1.domains.example/password_reset/{token}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.ActivityResetPassword.class, null),
        new DeepLinkEntry("https://domains.example/password_reset/{token}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.ActivityResetPassword.class, null),
        new DeepLinkEntry("domainapp://domain/search", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.SearchDomainActivity.class, null),
        new DeepLinkEntry("domainapp://info/email", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.email.ActivityInfoEmail.class, null),
        new DeepLinkEntry("domainapp://info/postboard", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.postboard.ActivityInfoPostboard.class, null),
        new DeepLinkEntry("domainapp://mailboxes/new", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.email.FirstLastNamesActivity.class, null),
        new DeepLinkEntry("domainapp://market/setup", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.ActivityMarketOnboarding.class, null)
    ));
    /**
     * Implements the Parser lookup by testing the table in order and returning the first entry
     * whose template accepts the given URI string. Because the search stops at the first hit, an
     * earlier entry shadows any later one that would also match, so a more specific template must
     * be placed above a broader one. For example, a link on the https main host ending in
     * account/market/sell/inquiries/trashed/abc matches the trashed seller template and yields the
     * seller inquiry screen. The same path under buy returns null, because buy only has archived
     * and inbox templates.
     */
    @Override
    public DeepLinkEntry parseUri(String uri) {
    // Scans all 167 entries in declaration order with no index or caching, so a URI that matches
    // nothing costs one matches call per entry. Growing the table makes every failed lookup
    // proportionally slower.
    for (DeepLinkEntry entry : entries) {
      // Each entry's own matches check decides acceptance, so host, scheme and path rules come
      // from that entry's template string and not from this loop. An entry with a placeholder
      // accepts any value in that segment. For instance, both abc and xyz after the checkout path
      // select the buyer inquiry screen, and this method does not check the value further.
      if (entry.matches(uri)) {
        return entry;
      }
    }
    // Null is the only no-match signal, so callers must check for it before using the result. Null
    // comes back for an unknown host, a wrong scheme, or a path with no template, such as the
    // product email path under the custom scheme.
    return null;
  }
}
