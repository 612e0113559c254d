package com.torlelin;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import com.torlelin.binding.LabelBinding2;
import com.torlelin.binding.ChangePasswordBinding;
import com.torlelin.binding.WelcomePathBinding2;
import com.torlelin.binding.SimpleTextBinding;
import com.torlelin.binding.ColoredTextBinding;
import com.torlelin.binding.SuggestionEmailBinding;
import com.torlelin.binding.WelcomePathBinding4;
import com.torlelin.binding.AdapterSseBuyerStatusBinding;
import com.torlelin.binding.AdapterTransferIssueDomainItemBinding;
import com.torlelin.binding.EditTextEndLayoutBinding;
import com.torlelin.binding.FragEmailWelcome3Binding;
import com.torlelin.binding.ContainerBinding2;
import com.torlelin.binding.PriceTextBinding;
import com.torlelin.binding.IconTextBinding;
import com.torlelin.binding.ManageDomainsBinding;
import com.torlelin.binding.PrivateInfoBinding;
import com.torlelin.binding.ItemTextBinding;
import com.torlelin.binding.NotifyPrefsBinding;
import com.torlelin.binding.SettingsBinding3;
import com.torlelin.binding.PriceRowBinding;
import com.torlelin.binding.ClickableItemBinding;
import com.torlelin.binding.CheckablePlanBinding;
import com.torlelin.binding.HomeFragmentBinding;
import com.torlelin.binding.SimpleTextBinding2;
import com.torlelin.binding.DomainBinding;
import com.torlelin.binding.UpgradeBinding;
import com.torlelin.binding.GuidelineBinding2;
import com.torlelin.binding.AdapterSubscriptionPaymentHistoryBinding;
import com.torlelin.binding.BadgeBinding;
import com.torlelin.binding.FabBinding2;
import com.torlelin.binding.ImageTextBinding4;
import com.torlelin.binding.AdapterSummaryDomainItemBinding;
import com.torlelin.binding.CardWalletViewBinding;
import com.torlelin.binding.FabCompatConversationBinding;
import com.torlelin.binding.IntroBindingImpl;
import com.torlelin.binding.OfferDetailBinding;
import com.torlelin.binding.LinearBinding2;
import com.torlelin.binding.FingerprintBinding2;
import com.torlelin.binding.OfferActionsBinding;
import com.torlelin.binding.AdapterSystemMessageConversationPagerBinding;
import com.torlelin.binding.ClearLayoutBinding;
import com.torlelin.binding.FixDnsBinding2;
import com.torlelin.binding.FragmentBottomSheetDnsSettingsBinding;
import com.torlelin.binding.CheckableItemBinding5;
import com.torlelin.binding.CopyTextBinding;
import com.torlelin.binding.FixMessageBinding;
import com.torlelin.binding.PrivacyOptionsBinding;
import com.torlelin.binding.AddressDetailBinding;
import com.torlelin.binding.TextActionBinding;
import com.torlelin.binding.OnBoardingBinding4;

/**
 * Maps an internal layout id, together with the tag on a view, to the binding class for that
 * layout. Each id is tied to exactly one tag string and one binding class. Changing any of the
 * three for a layout means updating its case as a unit, or views of that layout will fail the tag
 * check and throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Creates the binding for a layout id in the range 301 to 350, after checking
     * that the view's tag matches that layout. Returns null for other ids.
     */
    private final ViewDataBinding createBinding(DataBindingComponent component, View view, int internalId, Object tag) {
        // Each case block ends in either a return or a throw, so no case falls through into the
        // next one. The braces scope each block, and none of them reaches the final return.
        switch (internalId) {
            case 301: {
                // The literal is the receiver of equals, so a null tag does not throw a
                // NullPointerException here. It fails the match and reaches the
                // IllegalArgumentException below, which reports "Received: null". The comparison
                // is exact and case-sensitive, including the directory prefix and the trailing
                // suffix.
                if ("layout/adapter_spinner_reminder_timezone_0".equals(tag)) {
                    // The binding class name does not have to resemble the layout name; this one
                    // serves adapter_spinner_reminder_timezone. Each pairing of id, tag and class
                    // is fixed per case. A class must not be moved to another case just because
                    // its name seems to fit that layout better.
                    return new SimpleTextBinding(component, view);
                }
                // A known id with a non-matching tag is an error rather than a null return, so a
                // view inflated from some other layout is never bound with this layout's class.
                // Null stays reserved for ids this method has no case for, which lets the two
                // situations be told apart.
                throw new IllegalArgumentException("The tag for adapter_spinner_reminder_timezone is invalid. Received: " + tag);
            }
            case 302: {
                if ("layout/adapter_sse_buyer_status_0".equals(tag)) {
                    return new AdapterSseBuyerStatusBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_sse_buyer_status is invalid. Received: " + tag);
            }
            case 303: {
                if ("layout/adapter_sse_status_0".equals(tag)) {
                    return new ContainerBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_sse_status is invalid. Received: " + tag);
            }
            case 304: {
                if ("layout/adapter_subscribe_service_0".equals(tag)) {
                    return new PrivateInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_subscribe_service is invalid. Received: " + tag);
            }
            case 305: {
                if ("layout/adapter_subscription_0".equals(tag)) {
                    return new PriceRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_subscription is invalid. Received: " + tag);
            }
            case 306: {
                if ("layout/adapter_subscription_email_0".equals(tag)) {
                    return new SimpleTextBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_subscription_email is invalid. Received: " + tag);
            }
            case 307: {
                if ("layout/adapter_subscription_payment_history_0".equals(tag)) {
                    return new AdapterSubscriptionPaymentHistoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_subscription_payment_history is invalid. Received: " + tag);
            }
            case 308: {
                if ("layout/adapter_summary_domain_item_0".equals(tag)) {
                    return new AdapterSummaryDomainItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_summary_domain_item is invalid. Received: " + tag);
            }
            case 309: {
                if ("layout/adapter_summary_payment_method_0".equals(tag)) {
                    return new OfferDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_summary_payment_method is invalid. Received: " + tag);
            }
            case 310: {
                if ("layout/adapter_system_message_conversation_pager_0".equals(tag)) {
                    return new AdapterSystemMessageConversationPagerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_system_message_conversation_pager is invalid. Received: " + tag);
            }
            case 311: {
                if ("layout/adapter_tracker_domain_0".equals(tag)) {
                    return new CheckableItemBinding5(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_tracker_domain is invalid. Received: " + tag);
            }
            case 312: {
                if ("layout/adapter_trademark_claim_0".equals(tag)) {
                    return new AddressDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_trademark_claim is invalid. Received: " + tag);
            }
            case 313: {
                if ("layout/adapter_transfer_header_0".equals(tag)) {
                    return new LabelBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_transfer_header is invalid. Received: " + tag);
            }
            case 314: {
                if ("layout/adapter_transfer_history_details_item_0".equals(tag)) {
                    return new ColoredTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_transfer_history_details_item is invalid. Received: " + tag);
            }
            case 315: {
                if ("layout/adapter_transfer_issue_domain_item_0".equals(tag)) {
                    return new AdapterTransferIssueDomainItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_transfer_issue_domain_item is invalid. Received: " + tag);
            }
            case 316: {
                if ("layout/adapter_transfer_item_0".equals(tag)) {
                    return new PriceTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_transfer_item is invalid. Received: " + tag);
            }
            case 317: {
                if ("layout/adapter_transfer_receipt_domain_item_0".equals(tag)) {
                    return new ItemTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_transfer_receipt_domain_item is invalid. Received: " + tag);
            }
            case 318: {
                if ("layout/adapter_two_step_backup_phone_0".equals(tag)) {
                    return new ClickableItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_two_step_backup_phone is invalid. Received: " + tag);
            }
            case 319: {
                if ("layout/adapter_whois_expanded_domain_0".equals(tag)) {
                    return new DomainBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_whois_expanded_domain is invalid. Received: " + tag);
            }
            case 320: {
                if ("layout/badge_view_0".equals(tag)) {
                    return new BadgeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for badge_view is invalid. Received: " + tag);
            }
            case 321: {
                if ("layout/card_wallet_view_0".equals(tag)) {
                    return new CardWalletViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for card_wallet_view is invalid. Received: " + tag);
            }
            case 322: {
                if ("layout/cctld_spinner_layout_parent_0".equals(tag)) {
                    return new LinearBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for cctld_spinner_layout_parent is invalid. Received: " + tag);
            }
            case 323: {
                if ("layout/clear_layout_0".equals(tag)) {
                    return new ClearLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for clear_layout is invalid. Received: " + tag);
            }
            case 324: {
                if ("layout/copyable_textview_0".equals(tag)) {
                    // Unlike the other cases, the root view is passed to this constructor as a
                    // one-element array instead of as a single view.
                    return new CopyTextBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for copyable_textview is invalid. Received: " + tag);
            }
            case 325: {
                if ("layout/custom_snackbar_0".equals(tag)) {
                    return new TextActionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for custom_snackbar is invalid. Received: " + tag);
            }
            case 326: {
                if ("layout/dialog_email_reset_password_0".equals(tag)) {
                    return new ChangePasswordBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_email_reset_password is invalid. Received: " + tag);
            }
            case 327: {
                if ("layout/domain_detail_email_banner_0".equals(tag)) {
                    return new SuggestionEmailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for domain_detail_email_banner is invalid. Received: " + tag);
            }
            case 328: {
                if ("layout/edit_text_end_layout_0".equals(tag)) {
                    return new EditTextEndLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for edit_text_end_layout is invalid. Received: " + tag);
            }
            case 329: {
                if ("layout/edit_text_layout_with_buttons_0".equals(tag)) {
                    return new IconTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for edit_text_layout_with_buttons is invalid. Received: " + tag);
            }
            case 330: {
                if ("layout/email_phone_end_layout_0".equals(tag)) {
                    return new NotifyPrefsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for email_phone_end_layout is invalid. Received: " + tag);
            }
            case 331: {
                if ("layout/email_price_layout_0".equals(tag)) {
                    return new CheckablePlanBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for email_price_layout is invalid. Received: " + tag);
            }
            case 332: {
                if ("layout/email_surcharge_banner_0".equals(tag)) {
                    return new UpgradeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for email_surcharge_banner is invalid. Received: " + tag);
            }
            case 333: {
                // This tag has the layout-v21 prefix rather than layout, so only a view whose tag
                // names the v21-qualified variant of fab_compat passes. A tag of
                // "layout/fab_compat_0" does not match this literal and throws below.
                if ("layout-v21/fab_compat_0".equals(tag)) {
                    return new FabBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fab_compat is invalid. Received: " + tag);
            }
            case 334: {
                // The same v21-only rule as fab_compat applies: a tag of
                // "layout/fab_compat_conversation_0" fails this check and throws.
                if ("layout-v21/fab_compat_conversation_0".equals(tag)) {
                    return new FabCompatConversationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fab_compat_conversation is invalid. Received: " + tag);
            }
            case 335: {
                if ("layout/fingerprint_dialog_container_0".equals(tag)) {
                    return new FingerprintBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fingerprint_dialog_container is invalid. Received: " + tag);
            }
            case 336: {
                if ("layout/fix_dns_0".equals(tag)) {
                    return new FixDnsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fix_dns is invalid. Received: " + tag);
            }
            case 337: {
                if ("layout/fix_it_layout_0".equals(tag)) {
                    return new FixMessageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fix_it_layout is invalid. Received: " + tag);
            }
            case 338: {
                if ("layout/frag_email_0".equals(tag)) {
                    return new OnBoardingBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for frag_email is invalid. Received: " + tag);
            }
            case 339: {
                if ("layout/frag_email_welcome_1_0".equals(tag)) {
                    return new WelcomePathBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for frag_email_welcome_1 is invalid. Received: " + tag);
            }
            case 340: {
                if ("layout/frag_email_welcome_2_0".equals(tag)) {
                    return new WelcomePathBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for frag_email_welcome_2 is invalid. Received: " + tag);
            }
            case 341: {
                if ("layout/frag_email_welcome_3_0".equals(tag)) {
                    return new FragEmailWelcome3Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for frag_email_welcome_3 is invalid. Received: " + tag);
            }
            case 342: {
                if ("layout/frag_manage_0".equals(tag)) {
                    return new ManageDomainsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for frag_manage is invalid. Received: " + tag);
            }
            case 343: {
                if ("layout/frag_more_0".equals(tag)) {
                    return new SettingsBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for frag_more is invalid. Received: " + tag);
            }
            case 344: {
                if ("layout/frag_register_0".equals(tag)) {
                    return new HomeFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for frag_register is invalid. Received: " + tag);
            }
            case 345: {
                if ("layout/frag_splash_email_1_0".equals(tag)) {
                    return new GuidelineBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for frag_splash_email_1 is invalid. Received: " + tag);
            }
            case 346: {
                if ("layout/frag_splash_email_2_0".equals(tag)) {
                    return new ImageTextBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for frag_splash_email_2 is invalid. Received: " + tag);
            }
            case 347: {
                if ("layout/frag_splash_email_3_0".equals(tag)) {
                    return new IntroBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for frag_splash_email_3 is invalid. Received: " + tag);
            }
            case 348: {
                if ("layout/fragment_bottom_sheet_contact_0".equals(tag)) {
                    return new OfferActionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bottom_sheet_contact is invalid. Received: " + tag);
            }
            case 349: {
                if ("layout/fragment_bottom_sheet_dns_settings_0".equals(tag)) {
                    return new FragmentBottomSheetDnsSettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bottom_sheet_dns_settings is invalid. Received: " + tag);
            }
            case 350: {
                if ("layout/fragment_bottom_sheet_privacy_level_0".equals(tag)) {
                    return new PrivacyOptionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bottom_sheet_privacy_level is invalid. Received: " + tag);
            }
        }
        // Reached only for ids that have no case above, because every case either returns a
        // binding or throws. A null from this method therefore always means "id not handled here"
        // and never "tag did not match".
        return null;
    }
    
}
