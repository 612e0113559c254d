package com.torlelin;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torlelin.binding.MailboxTabsBinding;
import com.torlelin.binding.PostboardItemBinding;
import com.torlelin.binding.HistoryBinding;
import com.torlelin.binding.AddressInfoBinding;
import com.torlelin.binding.TemplatesBinding;
import com.torlelin.binding.CardItemBinding3;
import com.torlelin.binding.BalloonSeekBarBinding;
import com.torlelin.binding.InfoItemBinding;
import com.torlelin.binding.FragmentDialogRegistrationYearsBinding;
import com.torlelin.binding.LayoutEmailDnsEntriesBinding;
import com.torlelin.binding.TexviewInactivePostboardDomainBinding;
import com.torlelin.binding.ViewCheckoutWhoisBinding;
import com.torlelin.binding.DomainDetailsBindingImpl;
import com.torlelin.binding.SalePriceBindingImpl;
import com.torlelin.binding.TriangleBindingImpl;
import com.torlelin.binding.QuotePriceBindingImpl;
import com.torlelin.binding.EmptyStateBinding;
import com.torlelin.binding.RadioButtonBinding;
import com.torlelin.binding.ToolbarBinding4;
import com.torlelin.binding.ConversationBinding;
import com.torlelin.binding.ConversationDetailBinding;
import com.torlelin.binding.AppItemBinding;
import com.torlelin.binding.TermsBinding2;
import com.torlelin.binding.EmailComposeBinding;
import com.torlelin.binding.MarketBinding;
import com.torlelin.binding.StepsDialogBinding;
import com.torlelin.binding.AddressInfoBinding3;
import com.torlelin.binding.RetryBinding;
import com.torlelin.binding.DomainDetailsBinding2;
import com.torlelin.binding.SearchBinding2;
import com.torlelin.binding.DomainInfoBinding;
import com.torlelin.binding.RetryBinding2;
import com.torlelin.binding.DomainSettingsScrollBindingImpl;
import com.torlelin.binding.LoadingPageBindingImpl;
import com.torlelin.binding.BrokerTargetBindingImpl;
import com.torlelin.binding.RoleSelectBindingImpl;
import com.torlelin.binding.StatisticsBinding;
import com.torlelin.binding.CheckoutBinding8;
import com.torlelin.binding.MessageBadgeBinding;
import com.torlelin.binding.InquiryFabBinding;
import com.torlelin.binding.FragmentPostboardContentBinding;
import com.torlelin.binding.DomainItemBinding3;
import com.torlelin.binding.BottomBarBinding;
import com.torlelin.binding.ThemePreviewBinding;
import com.torlelin.binding.SimpleItemBinding;
import com.torlelin.binding.TextValueBinding;
import com.torlelin.binding.ContactInfoBinding4;
import com.torlelin.binding.InboxBottomSellingBinding;
import com.torlelin.binding.SearchBarBinding2;
import com.torlelin.binding.CartCountBinding;

/**
 * Maps numeric layout ids to their binding classes and checks the root view's tag before
 * constructing each one. Each id creates exactly one binding class, and some classes end in Impl
 * while others carry a numeric suffix.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Creates the binding for layout ids 351 to 400 after checking the root view's tag.
    private final ViewDataBinding createBinding2(final DataBindingComponent bindingComponent, final View view, final int i, final Object obj) {
        // The layout id selects the binding class, and the tag only confirms that the view came
        // from the expected layout. Both must agree or the method throws. The ids run contiguously
        // from 351 to 400, one case per layout. A new layout in this range needs its own case with
        // a matching tag string.
        switch (i) {
            case 351:
                // The literal is the receiver of equals, so a null or non-String tag never causes
                // a NullPointerException. It falls through to the throw and reports "Received:
                // null" or the object's string form. The match is exact and includes the directory
                // prefix and the "_0" suffix.
                if ("layout/fragment_bottom_sheet_support_0".equals(obj)) {
                    return new ContactInfoBinding4(bindingComponent, view);
                }
                // Every case ends in a throw rather than a break, so a recognised id with a wrong
                // tag never reaches the default branch and never returns null. The message names
                // the layout without its prefix and suffix, and appends the tag that was actually
                // found.
                throw new IllegalArgumentException("The tag for fragment_bottom_sheet_support is invalid. Received: " + obj);
            case 352:
                if ("layout/fragment_buying_0".equals(obj)) {
                    // Binding class names do not follow layout names here: fragment_buying yields
                    // MailboxTabsBinding. The pairing is fixed only by these cases, so look it up
                    // here rather than inferring it from the names.
                    return new MailboxTabsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_buying is invalid. Received: " + obj);
            case 353:
                if ("layout/fragment_dialog_dns_templates_0".equals(obj)) {
                    return new TemplatesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dialog_dns_templates is invalid. Received: " + obj);
            case 354:
                if ("layout/fragment_dialog_registration_years_0".equals(obj)) {
                    return new FragmentDialogRegistrationYearsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dialog_registration_years is invalid. Received: " + obj);
            case 355:
                if ("layout/fragment_domain_data_seller_0".equals(obj)) {
                    return new DomainDetailsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_domain_data_seller is invalid. Received: " + obj);
            case 356:
                if ("layout/fragment_emails_0".equals(obj)) {
                    return new EmptyStateBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_emails is invalid. Received: " + obj);
            case 357:
                if ("layout/fragment_inquiry_seller_0".equals(obj)) {
                    return new ConversationDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_inquiry_seller is invalid. Received: " + obj);
            case 358:
                if ("layout/fragment_market_0".equals(obj)) {
                    return new MarketBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_market is invalid. Received: " + obj);
            case 359:
                if ("layout/fragment_market_domain_sales_data_0".equals(obj)) {
                    return new DomainDetailsBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_market_domain_sales_data is invalid. Received: " + obj);
            case 360:
                if ("layout/fragment_market_domain_settings_0".equals(obj)) {
                    return new DomainSettingsScrollBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_market_domain_settings is invalid. Received: " + obj);
            case 361:
                if ("layout/fragment_parking_data_seller_0".equals(obj)) {
                    return new StatisticsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_parking_data_seller is invalid. Received: " + obj);
            case 362:
                if ("layout/fragment_postboard_content_0".equals(obj)) {
                    return new FragmentPostboardContentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_postboard_content is invalid. Received: " + obj);
            case 363:
                if ("layout/fragment_postboard_design_0".equals(obj)) {
                    return new ThemePreviewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_postboard_design is invalid. Received: " + obj);
            case 364:
                if ("layout/fragment_selling_0".equals(obj)) {
                    return new InboxBottomSellingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_selling is invalid. Received: " + obj);
            case 365:
                if ("layout/home_banner_0".equals(obj)) {
                    // This binding's constructor takes a View array rather than a single View, so
                    // the one root is wrapped in a one-element array. Passing the bare view would
                    // select a different constructor or fail to compile. The other cases that use
                    // arrays follow the same rule.
                    return new PostboardItemBinding(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for home_banner is invalid. Received: " + obj);
            case 366:
                if ("layout/item_postboard_0".equals(obj)) {
                    return new CardItemBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_postboard is invalid. Received: " + obj);
            case 367:
                if ("layout/layout_email_dns_entries_0".equals(obj)) {
                    return new LayoutEmailDnsEntriesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_email_dns_entries is invalid. Received: " + obj);
            case 368:
                if ("layout/layout_market_payment_method_0".equals(obj)) {
                    return new SalePriceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_market_payment_method is invalid. Received: " + obj);
            case 369:
                if ("layout/layout_radio_buttons_suggestion_0".equals(obj)) {
                    return new RadioButtonBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_radio_buttons_suggestion is invalid. Received: " + obj);
            case 370:
                if ("layout/layout_share_referral_0".equals(obj)) {
                    return new AppItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_share_referral is invalid. Received: " + obj);
            case 371:
                if ("layout/layout_uni_assistant_widget_0".equals(obj)) {
                    return new StepsDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_uni_assistant_widget is invalid. Received: " + obj);
            case 372:
                if ("layout/list_header_filters_0".equals(obj)) {
                    return new SearchBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_header_filters is invalid. Received: " + obj);
            case 373:
                if ("layout/loading_content_0".equals(obj)) {
                    return new LoadingPageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for loading_content is invalid. Received: " + obj);
            case 374:
                if ("layout/new_activity_cart_0".equals(obj)) {
                    return new CheckoutBinding8(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for new_activity_cart is invalid. Received: " + obj);
            case 375:
                if ("layout/new_adapter_cart_item_0".equals(obj)) {
                    return new DomainItemBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for new_adapter_cart_item is invalid. Received: " + obj);
            case 376:
                if ("layout/promo_tld_0".equals(obj)) {
                    return new SimpleItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for promo_tld is invalid. Received: " + obj);
            case 377:
                if ("layout/search_bar_0".equals(obj)) {
                    return new SearchBarBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for search_bar is invalid. Received: " + obj);
            case 378:
                if ("layout/search_history_0".equals(obj)) {
                    return new HistoryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for search_history is invalid. Received: " + obj);
            case 379:
                if ("layout/seekbar_uni_0".equals(obj)) {
                    return new BalloonSeekBarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for seekbar_uni is invalid. Received: " + obj);
            case 380:
                if ("layout/texview_inactive_postboard_domain_0".equals(obj)) {
                    return new TexviewInactivePostboardDomainBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for texview_inactive_postboard_domain is invalid. Received: " + obj);
            case 381:
                if ("layout/triangles_bar_0".equals(obj)) {
                    // TriangleBindingImpl is built from a one-element View array, like case 365.
                    return new TriangleBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for triangles_bar is invalid. Received: " + obj);
            case 382:
                if ("layout/uni_toolbar_0".equals(obj)) {
                    // ToolbarBinding4 is built from a one-element View array, like case 365.
                    return new ToolbarBinding4(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for uni_toolbar is invalid. Received: " + obj);
            case 383:
                if ("layout/view_additional_information_bottom_0".equals(obj)) {
                    return new TermsBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_additional_information_bottom is invalid. Received: " + obj);
            case 384:
                if ("layout/view_address_0".equals(obj)) {
                    return new AddressInfoBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_address is invalid. Received: " + obj);
            case 385:
                if ("layout/view_address_item_transfer_0".equals(obj)) {
                    return new DomainInfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_address_item_transfer is invalid. Received: " + obj);
            case 386:
                if ("layout/view_assignment_target_0".equals(obj)) {
                    return new BrokerTargetBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_assignment_target is invalid. Received: " + obj);
            case 387:
                if ("layout/view_bottom_pending_domains_0".equals(obj)) {
                    return new MessageBadgeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_bottom_pending_domains is invalid. Received: " + obj);
            case 388:
                if ("layout/view_bottom_selling_market_0".equals(obj)) {
                    return new BottomBarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_bottom_selling_market is invalid. Received: " + obj);
            case 389:
                if ("layout/view_breakdown_item_0".equals(obj)) {
                    return new TextValueBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_breakdown_item is invalid. Received: " + obj);
            case 390:
                if ("layout/view_cart_menu_item_0".equals(obj)) {
                    return new CartCountBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_cart_menu_item is invalid. Received: " + obj);
            case 391:
                if ("layout/view_checkout_address_0".equals(obj)) {
                    return new AddressInfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_checkout_address is invalid. Received: " + obj);
            case 392:
                if ("layout/view_checkout_payment_0".equals(obj)) {
                    return new InfoItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_checkout_payment is invalid. Received: " + obj);
            case 393:
                if ("layout/view_checkout_whois_0".equals(obj)) {
                    return new ViewCheckoutWhoisBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_checkout_whois is invalid. Received: " + obj);
            case 394:
                if ("layout/view_contact_buyer_price_firm_0".equals(obj)) {
                    return new QuotePriceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_contact_buyer_price_firm is invalid. Received: " + obj);
            case 395:
                if ("layout/view_conversation_history_buyer_collapsed_0".equals(obj)) {
                    return new ConversationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_conversation_history_buyer_collapsed is invalid. Received: " + obj);
            case 396:
                if ("layout/view_email_0".equals(obj)) {
                    return new EmailComposeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_email is invalid. Received: " + obj);
            case 397:
                if ("layout/view_error_0".equals(obj)) {
                    return new RetryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_error is invalid. Received: " + obj);
            case 398:
                if ("layout/view_error_retry_0".equals(obj)) {
                    return new RetryBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_error_retry is invalid. Received: " + obj);
            case 399:
                // Only the tag with the "layout-v21/" qualifier is accepted here. A view inflated
                // from a plain "layout/" variant of view_fab_conversation would carry a different
                // tag, and the same layout id would then throw instead of binding. Any new
                // resource-qualified variant needs its tag string added here as well.
                if ("layout-v21/view_fab_conversation_0".equals(obj)) {
                    return new RoleSelectBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_fab_conversation is invalid. Received: " + obj);
            case 400:
                // This case also accepts only the "layout-v21/" tag. The error message still names
                // the bare layout, so a qualifier mismatch shows up only in the Received value.
                if ("layout-v21/view_fab_inquiry_0".equals(obj)) {
                    return new InquiryFabBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_fab_inquiry is invalid. Received: " + obj);
            // Ids outside 351 to 400 are not handled here, and null is returned instead of
            // throwing. Callers must treat null as "not mapped by this range" rather than as a
            // failed bind.
            default:
                return null;
        }
    }

}
