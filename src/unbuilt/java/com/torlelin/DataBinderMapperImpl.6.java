package com.torlelin;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torlelin.binding.CheckoutBinding2;
import com.torlelin.binding.AdapterCctldAddressItemBinding;
import com.torlelin.binding.AdapterDnsRecordItemBinding;
import com.torlelin.binding.AdapterDomainTransferIssueItemBinding;
import com.torlelin.binding.WireTransferBinding;
import com.torlelin.binding.TextOnlyBinding;
import com.torlelin.binding.ListItemDetailBinding;
import com.torlelin.binding.ActionButtonBinding;
import com.torlelin.binding.ActivityWireTransferFundingBinding;
import com.torlelin.binding.AdapterConsentCategoryBinding;
import com.torlelin.binding.AdapterDnsRecordLineBinding;
import com.torlelin.binding.AdapterEmailAccountItemBinding;
import com.torlelin.binding.PriceItemBindingImpl;
import com.torlelin.binding.ReplyItemBindingImpl;
import com.torlelin.binding.IconItemBindingImpl;
import com.torlelin.binding.AdapterAddDomainsMarketBinding;
import com.torlelin.binding.AdapterConversationConfidentialBinding;
import com.torlelin.binding.AdapterDomainBinding;
import com.torlelin.binding.ActivityTwoStepPhoneNumbersBinding;
import com.torlelin.binding.AdapterAddEmailByDomainBinding;
import com.torlelin.binding.AdapterConversationConfidentialContactSomeoneBinding;
import com.torlelin.binding.AdapterDomainExpandItemBinding;
import com.torlelin.binding.EmailConfirmBinding;
import com.torlelin.binding.ServerInputBinding;
import com.torlelin.binding.DescriptionBinding;
import com.torlelin.binding.OnboardingBinding2;
import com.torlelin.binding.EmailVerifyBindingImpl;
import com.torlelin.binding.AdapterAddressBookEditBinding;
import com.torlelin.binding.AdapterConversationReceiverBinding;
import com.torlelin.binding.AdapterDomainPriceMarketBinding;
import com.torlelin.binding.UpdateAppBinding;
import com.torlelin.binding.AdapterAddressItemBinding;
import com.torlelin.binding.AdapterConversationSenderBinding;
import com.torlelin.binding.AdapterDomainReadyTransferExpandItemBinding;
import com.torlelin.binding.SignUpBinding2;
import com.torlelin.binding.AdapterAddressItemTransferBinding;
import com.torlelin.binding.AdapterConversationSystemBinding;
import com.torlelin.binding.AdapterDomainRequiredInformationBinding;
import com.torlelin.binding.ProgressBinding2;
import com.torlelin.binding.DomainInfoBinding2;
import com.torlelin.binding.ThemeItemBinding;
import com.torlelin.binding.PriceItemBinding;
import com.torlelin.binding.ActivityWebviewBinding;
import com.torlelin.binding.AdapterCarouselBannerBinding;
import com.torlelin.binding.AdapterCountryBinding;
import com.torlelin.binding.AdapterDomainTransferExpandItemBinding;
import com.torlelin.binding.LoginLandingBinding;
import com.torlelin.binding.DomainItemBinding4;
import com.torlelin.binding.ServerItemBinding;
import com.torlelin.binding.ServerRowBinding;

/**
 * Maps the internal layout ids 201 to 250 to the binding class for each layout. Each id must have
 * exactly one case in createBinding, and that case must check the matching tag string. An id with
 * no case makes createBinding return null instead of throwing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * These values are ids internal to this mapper, not Android resource ids. They must stay
   * distinct because they are switch labels; a duplicate value would not compile.
   */
  private static final int LAYOUT_ACTIVITYTWOSTEPPHONENUMBERS = 201;

  private static final int LAYOUT_ACTIVITYUNVERIFIEDADDRESS = 202;

  private static final int LAYOUT_ACTIVITYUNVERIFIEDEMAIL = 203;

  private static final int LAYOUT_ACTIVITYUPDATEBINPRICE = 204;

  private static final int LAYOUT_ACTIVITYUPDATEPROFILE = 205;

  private static final int LAYOUT_ACTIVITYVERIFYLINK = 206;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 207;

  private static final int LAYOUT_ACTIVITYWELCOME = 208;

  private static final int LAYOUT_ACTIVITYWHOIS = 209;

  private static final int LAYOUT_ACTIVITYWIRETRANSFER = 210;

  private static final int LAYOUT_ACTIVITYWIRETRANSFERFUNDING = 211;

  private static final int LAYOUT_ADAPTERACCOUNTTRANSFERHISTORYITEM = 212;

  private static final int LAYOUT_ADAPTERADDDOMAINSMARKET = 213;

  private static final int LAYOUT_ADAPTERADDEMAILBYDOMAIN = 214;

  private static final int LAYOUT_ADAPTERADDNEWDNSNAMESERVER = 215;

  private static final int LAYOUT_ADAPTERADDRESSBOOKEDIT = 216;

  private static final int LAYOUT_ADAPTERADDRESSITEM = 217;

  private static final int LAYOUT_ADAPTERADDRESSITEMTRANSFER = 218;

  private static final int LAYOUT_ADAPTERBILLINGADDRESSITEM = 219;

  private static final int LAYOUT_ADAPTERCAROUSELBANNER = 220;

  private static final int LAYOUT_ADAPTERCARTITEM = 221;

  private static final int LAYOUT_ADAPTERCCTLDADDRESSITEM = 222;

  private static final int LAYOUT_ADAPTERCCTLDWHOISITEM = 223;

  private static final int LAYOUT_ADAPTERCONSENTCATEGORY = 224;

  private static final int LAYOUT_ADAPTERCONVERSATIONBOTTOMLAYOUT = 225;

  private static final int LAYOUT_ADAPTERCONVERSATIONCONFIDENTIAL = 226;

  private static final int LAYOUT_ADAPTERCONVERSATIONCONFIDENTIALCONTACTSOMEONE = 227;

  private static final int LAYOUT_ADAPTERCONVERSATIONPAGER = 228;

  private static final int LAYOUT_ADAPTERCONVERSATIONRECEIVER = 229;

  private static final int LAYOUT_ADAPTERCONVERSATIONSENDER = 230;

  private static final int LAYOUT_ADAPTERCONVERSATIONSYSTEM = 231;

  private static final int LAYOUT_ADAPTERCONVERSATIONSYSTEMPHONECALL = 232;

  private static final int LAYOUT_ADAPTERCOUNTRY = 233;

  private static final int LAYOUT_ADAPTERDNSNAMESERVER = 234;

  private static final int LAYOUT_ADAPTERDNSRECORDITEM = 235;

  private static final int LAYOUT_ADAPTERDNSRECORDITEMEMAIL = 236;

  private static final int LAYOUT_ADAPTERDNSRECORDLINE = 237;

  private static final int LAYOUT_ADAPTERDNSTEMPLATE = 238;

  private static final int LAYOUT_ADAPTERDOMAIN = 239;

  private static final int LAYOUT_ADAPTERDOMAINEXPANDITEM = 240;

  private static final int LAYOUT_ADAPTERDOMAININFO = 241;

  private static final int LAYOUT_ADAPTERDOMAINPRICEMARKET = 242;

  private static final int LAYOUT_ADAPTERDOMAINREADYTRANSFEREXPANDITEM = 243;

  private static final int LAYOUT_ADAPTERDOMAINREQUIREDINFORMATION = 244;

  private static final int LAYOUT_ADAPTERDOMAINSUGGESTIONWHEEL = 245;

  private static final int LAYOUT_ADAPTERDOMAINTRANSFEREXPANDITEM = 246;

  private static final int LAYOUT_ADAPTERDOMAINTRANSFERINEXPANDITEM = 247;

  private static final int LAYOUT_ADAPTERDOMAINTRANSFERINISSUEITEM = 248;

  private static final int LAYOUT_ADAPTERDOMAINTRANSFERINSUMMARYITEM = 249;

  /**
   * This is the highest id handled here, so the ids used in this class run from 201 to 250 with no
   * gaps. A new layout needs a new constant, a new case, and a value that no other constant uses.
   */
  private static final int LAYOUT_ADAPTEREMAILACCOUNTITEM = 250;

  // Creates the binding for an internal layout id after checking the root view's tag.
  private final ViewDataBinding createBinding(DataBindingComponent component, View view, int internalId, Object tag) {
    // Each case first checks the root view's tag and only then builds the binding. A view whose
    // tag names another layout, or any other variant than the one listed, never reaches a binding
    // constructor.
    switch(internalId) {
      case  LAYOUT_ACTIVITYTWOSTEPPHONENUMBERS: {
        // The call is made on the literal, so a null tag or a tag that is not a String makes
        // equals return false. Both cases go to the throw below rather than failing with a
        // NullPointerException. Only the "_0" tag is accepted for each layout, so a tag with any
        // other suffix is rejected.
        if ("layout/activity_two_step_phone_numbers_0".equals(tag)) {
          // The binding takes the component and the tagged root view. It is created only after the
          // tag has matched, so the view is known to be the layout this binding class was written
          // for.
          return new ActivityTwoStepPhoneNumbersBinding(component, view);
        }
        // String concatenation puts the literal text "null" in the message when the tag is null,
        // so a view with no tag still produces a readable error.
        throw new IllegalArgumentException("The tag for activity_two_step_phone_numbers is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNVERIFIEDADDRESS: {
        if ("layout/activity_unverified_address_0".equals(tag)) {
          // The binding class does not have to share the layout's name; each case pairs a layout
          // with the class given here. Changing the class in a case is only valid if the new class
          // expects the same view hierarchy as the checked layout.
          return new EmailConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unverified_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNVERIFIEDEMAIL: {
        if ("layout/activity_unverified_email_0".equals(tag)) {
          return new EmailVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unverified_email is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATEBINPRICE: {
        if ("layout/activity_update_bin_price_0".equals(tag)) {
          return new UpdateAppBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_bin_price is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATEPROFILE: {
        if ("layout/activity_update_profile_0".equals(tag)) {
          return new SignUpBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERIFYLINK: {
        if ("layout/activity_verify_link_0".equals(tag)) {
          return new ProgressBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_link is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWELCOME: {
        if ("layout/activity_welcome_0".equals(tag)) {
          return new LoginLandingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWHOIS: {
        if ("layout/activity_whois_0".equals(tag)) {
          return new CheckoutBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_whois is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWIRETRANSFER: {
        if ("layout/activity_wire_transfer_0".equals(tag)) {
          return new WireTransferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wire_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWIRETRANSFERFUNDING: {
        if ("layout/activity_wire_transfer_funding_0".equals(tag)) {
          return new ActivityWireTransferFundingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wire_transfer_funding is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERACCOUNTTRANSFERHISTORYITEM: {
        if ("layout/adapter_account_transfer_history_item_0".equals(tag)) {
          // This pairing is another one where the class name differs from the layout name. The tag
          // check above is what ties this layout to this binding class.
          return new PriceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_account_transfer_history_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERADDDOMAINSMARKET: {
        if ("layout/adapter_add_domains_market_0".equals(tag)) {
          return new AdapterAddDomainsMarketBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_add_domains_market is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERADDEMAILBYDOMAIN: {
        if ("layout/adapter_add_email_by_domain_0".equals(tag)) {
          return new AdapterAddEmailByDomainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_add_email_by_domain is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERADDNEWDNSNAMESERVER: {
        if ("layout/adapter_add_new_dns_name_server_0".equals(tag)) {
          return new ServerInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_add_new_dns_name_server is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERADDRESSBOOKEDIT: {
        if ("layout/adapter_address_book_edit_0".equals(tag)) {
          return new AdapterAddressBookEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_address_book_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERADDRESSITEM: {
        if ("layout/adapter_address_item_0".equals(tag)) {
          return new AdapterAddressItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_address_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERADDRESSITEMTRANSFER: {
        if ("layout/adapter_address_item_transfer_0".equals(tag)) {
          return new AdapterAddressItemTransferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_address_item_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERBILLINGADDRESSITEM: {
        if ("layout/adapter_billing_address_item_0".equals(tag)) {
          return new DomainInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_billing_address_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCAROUSELBANNER: {
        if ("layout/adapter_carousel_banner_0".equals(tag)) {
          return new AdapterCarouselBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_carousel_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCARTITEM: {
        if ("layout/adapter_cart_item_0".equals(tag)) {
          return new DomainItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_cart_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCCTLDADDRESSITEM: {
        if ("layout/adapter_cctld_address_item_0".equals(tag)) {
          return new AdapterCctldAddressItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_cctld_address_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCCTLDWHOISITEM: {
        if ("layout/adapter_cctld_whois_item_0".equals(tag)) {
          return new TextOnlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_cctld_whois_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCONSENTCATEGORY: {
        if ("layout/adapter_consent_category_0".equals(tag)) {
          return new AdapterConsentCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_consent_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCONVERSATIONBOTTOMLAYOUT: {
        if ("layout/adapter_conversation_bottom_layout_0".equals(tag)) {
          return new ReplyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_conversation_bottom_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCONVERSATIONCONFIDENTIAL: {
        if ("layout/adapter_conversation_confidential_0".equals(tag)) {
          return new AdapterConversationConfidentialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_conversation_confidential is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCONVERSATIONCONFIDENTIALCONTACTSOMEONE: {
        if ("layout/adapter_conversation_confidential_contact_someone_0".equals(tag)) {
          return new AdapterConversationConfidentialContactSomeoneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_conversation_confidential_contact_someone is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCONVERSATIONPAGER: {
        if ("layout/adapter_conversation_pager_0".equals(tag)) {
          return new DescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_conversation_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCONVERSATIONRECEIVER: {
        if ("layout/adapter_conversation_receiver_0".equals(tag)) {
          return new AdapterConversationReceiverBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_conversation_receiver is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCONVERSATIONSENDER: {
        if ("layout/adapter_conversation_sender_0".equals(tag)) {
          return new AdapterConversationSenderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_conversation_sender is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCONVERSATIONSYSTEM: {
        if ("layout/adapter_conversation_system_0".equals(tag)) {
          return new AdapterConversationSystemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_conversation_system is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCONVERSATIONSYSTEMPHONECALL: {
        if ("layout/adapter_conversation_system_phone_call_0".equals(tag)) {
          return new ThemeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_conversation_system_phone_call is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCOUNTRY: {
        if ("layout/adapter_country_0".equals(tag)) {
          return new AdapterCountryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_country is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERDNSNAMESERVER: {
        if ("layout/adapter_dns_name_server_0".equals(tag)) {
          return new ServerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_dns_name_server is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERDNSRECORDITEM: {
        if ("layout/adapter_dns_record_item_0".equals(tag)) {
          return new AdapterDnsRecordItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_dns_record_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERDNSRECORDITEMEMAIL: {
        if ("layout/adapter_dns_record_item_email_0".equals(tag)) {
          return new ListItemDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_dns_record_item_email is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERDNSRECORDLINE: {
        if ("layout/adapter_dns_record_line_0".equals(tag)) {
          return new AdapterDnsRecordLineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_dns_record_line is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERDNSTEMPLATE: {
        if ("layout/adapter_dns_template_0".equals(tag)) {
          return new IconItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_dns_template is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERDOMAIN: {
        if ("layout/adapter_domain_0".equals(tag)) {
          return new AdapterDomainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_domain is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERDOMAINEXPANDITEM: {
        if ("layout/adapter_domain_expand_item_0".equals(tag)) {
          return new AdapterDomainExpandItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_domain_expand_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERDOMAININFO: {
        if ("layout/adapter_domain_info_0".equals(tag)) {
          return new OnboardingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_domain_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERDOMAINPRICEMARKET: {
        if ("layout/adapter_domain_price_market_0".equals(tag)) {
          return new AdapterDomainPriceMarketBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_domain_price_market is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERDOMAINREADYTRANSFEREXPANDITEM: {
        if ("layout/adapter_domain_ready_transfer_expand_item_0".equals(tag)) {
          return new AdapterDomainReadyTransferExpandItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_domain_ready_transfer_expand_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERDOMAINREQUIREDINFORMATION: {
        if ("layout/adapter_domain_required_information_0".equals(tag)) {
          return new AdapterDomainRequiredInformationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_domain_required_information is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERDOMAINSUGGESTIONWHEEL: {
        if ("layout/adapter_domain_suggestion_wheel_0".equals(tag)) {
          return new PriceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_domain_suggestion_wheel is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERDOMAINTRANSFEREXPANDITEM: {
        if ("layout/adapter_domain_transfer_expand_item_0".equals(tag)) {
          return new AdapterDomainTransferExpandItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_domain_transfer_expand_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERDOMAINTRANSFERINEXPANDITEM: {
        // Only the tag literal takes part in the match. Neither the constant's name nor the text
        // of the exception message is compared against the tag, so a case selects its binding by
        // this string alone.
        if ("layout/adapter_domain_transfer_to_torlelin_expand_item_0".equals(tag)) {
          return new ServerRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_domain_transfer_to_acme_expand_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERDOMAINTRANSFERINISSUEITEM: {
        if ("layout/adapter_domain_transfer_to_torlelin_issue_item_0".equals(tag)) {
          return new AdapterDomainTransferIssueItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_domain_transfer_to_acme_issue_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERDOMAINTRANSFERINSUMMARYITEM: {
        if ("layout/adapter_domain_transfer_to_torlelin_summary_item_0".equals(tag)) {
          return new ActionButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_domain_transfer_to_acme_summary_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTEREMAILACCOUNTITEM: {
        if ("layout/adapter_email_account_item_0".equals(tag)) {
          return new AdapterEmailAccountItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_email_account_item is invalid. Received: " + tag);
      }
    }
    // An internal id with no matching case reaches this line and returns null without checking the
    // tag at all. Callers must treat null as "no binding for this id", which is different from the
    // IllegalArgumentException thrown for a known id with a wrong tag.
    return null;
  }
}
