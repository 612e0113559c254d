/*
 * Routes incoming link strings to screen classes. A fixed table of 170 patterns is built once when
 * the class initializes, and parseUri walks it in order and returns the first entry whose pattern
 * accepts the string. Each path pattern is paired with a target activity class. Most patterns are
 * repeated across nine http or https scheme-and-host prefixes, and a few more sit under two custom
 * schemes. Nothing changes after initialization, so the only ordering that matters is the position
 * of entries in the list, which decides the winner whenever more than one pattern could accept the
 * same string.
 */
package com.torlelin.manager;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Maps deep link URIs to the activities that handle them.
 */
public final class DeepLinkRegistry implements Parser {

  /**
   * Public so other code can read the routing table directly, and final so the reference cannot be
   * reassigned. The list is wrapped read-only, so add, remove or set calls on it throw
   * UnsupportedOperationException instead of changing routes at run time. It holds 170 entries,
   * and parseUri depends on their order. Every entry is of Type.CLASS with null as its last
   * constructor argument, so each route points at an activity class.
   */
  public static final List<DeepLinkEntry> entries;

  static {
    // Runs once, when the class is initialized. The JVM's class-initialization rules ensure any
    // thread sees the fully built list before parseUri can touch it. Routes are grouped by path,
    // and most paths appear once for each of the nine web prefixes. A new web route therefore
    // needs nine entries. A prefix left out produces no match, and parseUri then returns null for
    // links from that host. In the custom-scheme entries, the first word after the slashes sits in
    // the host position of the URI, not in the path.
    entries = Collections.unmodifiableList(Arrays.asList(
        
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
            new DeepLinkEntry("https://mail-dev.internal.example/account/market/buy/inquiries/archived/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
            new DeepLinkEntry("https://mail-dev.internal.example/account/market/buy/inquiries/inbox/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
            new DeepLinkEntry("https://mail-dev.internal.example/account/market/sell/inquiries/archived/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
            new DeepLinkEntry("https://mail-dev.internal.example/account/market/sell/inquiries/brokered/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
            new DeepLinkEntry("https://mail-dev.internal.example/account/market/sell/inquiries/inbox/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
            new DeepLinkEntry("https://mail-dev.internal.example/account/market/sell/inquiries/sale_pending/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
            new DeepLinkEntry("https://mail-dev.internal.example/account/market/sell/inquiries/trashed/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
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
            new DeepLinkEntry("https://mail-dev.internal.example/account/market/buy/inquiry/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
            new DeepLinkEntry("https://mail-dev.internal.example/account/market/sell/inquiry/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailSellerActivity.class, null),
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
            new DeepLinkEntry("https://mail-dev.internal.example/account/manage/domain/{domain}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.RegisteredDomainDetailsActivity.class, null),
            new DeepLinkEntry("https://mail-dev.internal.example/account/market/checkout/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
            new DeepLinkEntry("https://domains.example/account/manage/domain/{domain}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.RegisteredDomainDetailsActivity.class, null),
            new DeepLinkEntry("https://domains.example/account/market/checkout/{hash}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.InquiryDetailBuyerActivity.class, null),
            new DeepLinkEntry("http://qa.staging.example/product/email/{code}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.MainActivity.class, null),
            new DeepLinkEntry("http://qa1.staging.example/product/email/{code}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.MainActivity.class, null),
            new DeepLinkEntry("http://qa2.staging.example/product/email/{code}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.MainActivity.class, null),
            new DeepLinkEntry("http://qa3.staging.example/product/email/{code}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.MainActivity.class, null),
            new DeepLinkEntry("http://qa4.staging.example/product/email/{code}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.MainActivity.class, null),
            new DeepLinkEntry("http://qax.staging.example/product/email/{code}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.MainActivity.class, null),
            new DeepLinkEntry("http://domains.example/product/email/{code}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.MainActivity.class, null),
            new DeepLinkEntry("https://mail-dev.internal.example/product/email/{code}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.MainActivity.class, null),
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
            new DeepLinkEntry("https://mail-dev.internal.example/domain/search", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.SearchDomainActivity.class, null),
            new DeepLinkEntry("https://mail-dev.internal.example/info/email", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.email.ActivityInfoEmail.class, null),
            new DeepLinkEntry("https://mail-dev.internal.example/info/postboard", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.postboard.ActivityInfoPostboard.class, null),
            new DeepLinkEntry("https://mail-dev.internal.example/mailboxes/new", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.email.FirstLastNamesActivity.class, null),
            new DeepLinkEntry("https://mail-dev.internal.example/market/setup", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.ActivityMarketOnboarding.class, null),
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
            new DeepLinkEntry("https://mail-dev.internal.example/password_reset/{token}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.ActivityResetPassword.class, null),
            new DeepLinkEntry("https://domains.example/password_reset/{token}", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.ActivityResetPassword.class, null),
            new DeepLinkEntry("domains://domain/search", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.registrar.SearchDomainActivity.class, null),
            new DeepLinkEntry("domains://info/email", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.email.ActivityInfoEmail.class, null),
            new DeepLinkEntry("domains://info/postboard", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.postboard.ActivityInfoPostboard.class, null),
            new DeepLinkEntry("domains://mailboxes/new", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.email.FirstLastNamesActivity.class, null),
            new DeepLinkEntry("domains://market/setup", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.ActivityMarketOnboarding.class, null),
            // The home banners' links (HomePresenter, DeepLinkDispatcherActivity.homeBanners).
            new DeepLinkEntry("torlelin://info/email", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.email.ActivityInfoEmail.class, null),
            new DeepLinkEntry("torlelin://info/postboard", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.postboard.ActivityInfoPostboard.class, null),
            new DeepLinkEntry("torlelin://market/setup", DeepLinkEntry.Type.CLASS, com.torlelin.view.activity.market.ActivityMarketOnboarding.class, null)))
    ;
  }

  /**
   * Returns the first entry whose pattern matches the given URI, or null if none does. Callers
   * must handle null, which is the only signal that no route exists. The scan is linear over all
   * 170 entries, so a URI that matches nothing is compared against every pattern before null comes
   * back.
   */
  @Override public DeepLinkEntry parseUri(String uri) {
    // Iterates in list order, which is the order written in the static block. Because the first
    // hit returns at once, any overlap between patterns is settled by position, and moving an
    // entry earlier can take links away from a later one. Nothing is cached or indexed, so each
    // call costs at most 170 match checks.
    for (DeepLinkEntry entry : entries) {
      // Literal parts of a pattern must line up with the URI, while brace placeholders such as
      // {hash}, {domain}, {code} and {token} stand for variable segments. For example, an https
      // link on one of the listed prefixes with path account/market/sell/inquiries/trashed/x9
      // meets the sell, trashed entry and yields the seller inquiry screen. The same path with buy
      // and archived yields the buyer screen, and a checkout path also yields the buyer screen.
      // This method does no normalizing of its own, so the string is compared exactly as the
      // caller passed it.
      if (entry.matches(uri)) {
        // The returned object is the shared table entry itself, the same instance for every URI
        // that matches this pattern. Callers should treat it as read-only.
        return entry;
      }
    }
    // Reached only after each of the 170 entries has rejected the URI. One case is a web link
    // whose path is listed but whose host is not among the nine prefixes. Another is a link under
    // the three-entry custom scheme asking for domain search or a new mailbox: those paths exist
    // only under the other custom scheme and the web prefixes, so they come back null here.
    // Returning null rather than throwing leaves the choice of error screen, fallback or silence
    // to the caller.
    return null;
  }
}
