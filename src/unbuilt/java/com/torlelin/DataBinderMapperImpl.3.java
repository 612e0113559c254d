package com.torlelin;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import com.torlelin.binding.AddressesBindingImpl;
import com.torlelin.binding.SalesSettingsBinding2;
import com.torlelin.binding.CheckoutBinding;
import com.torlelin.binding.DomainDetailBindingImpl;
import com.torlelin.binding.UrlEditBinding;
import com.torlelin.binding.ActionDescriptionBinding;
import com.torlelin.binding.ListingSettingsBinding;
import com.torlelin.binding.WhoisInfoBinding;
import com.torlelin.binding.DomainListBinding;
import com.torlelin.binding.BeginBinding;
import com.torlelin.binding.RequiredListBinding;
import com.torlelin.binding.ContactSettingsBinding;
import com.torlelin.binding.DnsSettingsBinding;
import com.torlelin.binding.AccountSettingsBindingImpl;
import com.torlelin.binding.ServerSettingsBinding2;
import com.torlelin.binding.OnBoardingBinding;
import com.torlelin.binding.PlansBindingImpl;
import com.torlelin.binding.PlanDetailBinding;
import com.torlelin.binding.TemplateListBinding;
import com.torlelin.binding.EmailTermsBinding;
import com.torlelin.binding.SearchExtensionsBinding;
import com.torlelin.binding.FilterBinding;
import com.torlelin.binding.FingerprintBinding;
import com.torlelin.binding.NameFormBinding;
import com.torlelin.binding.ResetPasswordBinding;
import com.torlelin.binding.ItemForwardBinding;
import com.torlelin.binding.InputFieldBindingImpl;
import com.torlelin.binding.DomainSelectBinding;
import com.torlelin.binding.SearchBinding;
import com.torlelin.binding.PurchaseDetailsBindingImpl;
import com.torlelin.binding.CustomizationBinding;
import com.torlelin.binding.IncomingTransferBinding;
import com.torlelin.binding.IntroBinding;
import com.torlelin.binding.FirstMonthPlanBinding;
import com.torlelin.binding.BreakdownBinding;
import com.torlelin.binding.SalesPriceBinding;
import com.torlelin.binding.DomainSettingsBinding;
import com.torlelin.binding.PaymentMethodsBinding;
import com.torlelin.binding.ItemCheckoutBinding;
import com.torlelin.binding.InquiriesBindingImpl2;
import com.torlelin.binding.ConversationBinding3;
import com.torlelin.binding.InquiryDetailBinding;
import com.torlelin.binding.InquiriesBindingImpl;
import com.torlelin.binding.InquiriesBinding;
import com.torlelin.binding.JobHistoryBinding;
import com.torlelin.binding.TaskListBinding;
import com.torlelin.binding.LandingPageSettingsBinding;
import com.torlelin.binding.LegalNotesBinding;
import com.torlelin.binding.PlaneAnimationBinding;
import com.torlelin.binding.LoginBinding;

/**
 * Maps a layout id and the root view's tag to the binding class for that layout. This part covers
 * layout ids 51 to 100 only. Any other id falls through to the null return at the end of
 * createLayoutBinding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The ids run from 51 to 100 with no gaps, in the alphabetical order of the layout names in the
   * tag strings. Each value must stay unique, because Java rejects duplicate case labels in the
   * switch below.
   */
  private static final int LAYOUT_ACTIVITYDOMAINCONTACTINFORMATION = 51;

  private static final int LAYOUT_ACTIVITYDOMAINDEFAULTS = 52;

  private static final int LAYOUT_ACTIVITYDOMAININFORMATION = 53;

  private static final int LAYOUT_ACTIVITYDOMAINMORESETTINGS = 54;

  private static final int LAYOUT_ACTIVITYDOMAINREDIRECT = 55;

  private static final int LAYOUT_ACTIVITYDOMAINREGISTRANTCENTRIC = 56;

  private static final int LAYOUT_ACTIVITYDOMAINSALESPREFERENCES = 57;

  private static final int LAYOUT_ACTIVITYDOMAINWHOIS = 58;

  private static final int LAYOUT_ACTIVITYDOMAINS = 59;

  private static final int LAYOUT_ACTIVITYDOMAINSREADYTRANSFERSUMMARY = 60;

  private static final int LAYOUT_ACTIVITYDOMAINSREQUIREDINFORMATION = 61;

  private static final int LAYOUT_ACTIVITYEDITBUYERDETAIL = 62;

  private static final int LAYOUT_ACTIVITYEMAILACCOUNTS = 63;

  private static final int LAYOUT_ACTIVITYEMAILDETAIL = 64;

  private static final int LAYOUT_ACTIVITYEMAILMANUALCONFIGURATION = 65;

  private static final int LAYOUT_ACTIVITYEMAILPLANS = 66;

  private static final int LAYOUT_ACTIVITYEMAILPLANSCHANGING = 67;

  private static final int LAYOUT_ACTIVITYEMAILSERVICEDETAIL = 68;

  private static final int LAYOUT_ACTIVITYEMAILTEMPLATES = 69;

  private static final int LAYOUT_ACTIVITYESCROW = 70;

  private static final int LAYOUT_ACTIVITYEXTENSIONS = 71;

  private static final int LAYOUT_ACTIVITYFILTERDOMAINS = 72;

  private static final int LAYOUT_ACTIVITYFINGERPRINT = 73;

  private static final int LAYOUT_ACTIVITYFIRSTLASTNAMES = 74;

  private static final int LAYOUT_ACTIVITYFORGOTPWD = 75;

  private static final int LAYOUT_ACTIVITYFORWARD = 76;

  private static final int LAYOUT_ACTIVITYFORWARDING = 77;

  private static final int LAYOUT_ACTIVITYFORWARDINGDETAILS = 78;

  private static final int LAYOUT_ACTIVITYFREEDOMAINNAME = 79;

  private static final int LAYOUT_ACTIVITYHISTORICALDATA = 80;

  private static final int LAYOUT_ACTIVITYIMAGEGALLERYDETAIL = 81;

  private static final int LAYOUT_ACTIVITYINCOMINGTRANSFER = 82;

  private static final int LAYOUT_ACTIVITYINFOEMAIL = 83;

  private static final int LAYOUT_ACTIVITYINFOPOSTBOARD = 84;

  private static final int LAYOUT_ACTIVITYINITIATECHECKOUTBUYER = 85;

  private static final int LAYOUT_ACTIVITYINITIATECHECKOUTSELLER = 86;

  private static final int LAYOUT_ACTIVITYINITIATECHECKOUTSELLEREMAIL = 87;

  private static final int LAYOUT_ACTIVITYINITIATECHECKOUTSELLERPAYMENTMETHOD = 88;

  private static final int LAYOUT_ACTIVITYINITIATECHECKOUTSELLERRECEIPT = 89;

  private static final int LAYOUT_ACTIVITYINQUIRIESHISTORY = 90;

  private static final int LAYOUT_ACTIVITYINQUIRYDETAILBUYER = 91;

  private static final int LAYOUT_ACTIVITYINQUIRYDETAILSELLER = 92;

  private static final int LAYOUT_ACTIVITYINQUIRYFOLDERDETAIL = 93;

  private static final int LAYOUT_ACTIVITYINQUIRYFOLDERDETAILBUYER = 94;

  private static final int LAYOUT_ACTIVITYJOBHISTORY = 95;

  private static final int LAYOUT_ACTIVITYJOBHISTORYSUMMARYDETAILS = 96;

  private static final int LAYOUT_ACTIVITYLANDINGPAGE = 97;

  private static final int LAYOUT_ACTIVITYLEGALNOTES = 98;

  private static final int LAYOUT_ACTIVITYLOADING = 99;

  /**
   * This is the highest id handled here. An id of 101 or above, or 50 or below, matches no case
   * and gets null.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 100;

  /**
   * Each known id accepts exactly one tag, "layout/<layout name>_0". A matching tag returns a new
   * binding built on the given view and component. A known id with any other tag, including a null
   * tag, throws IllegalArgumentException instead of returning null. A caller can therefore treat
   * null as "id not handled here" and an exception as "id handled, but the view does not belong to
   * that layout". For example, id 59 with tag "layout/activity_domains_0" gives a
   * DomainListBinding. Id 59 with tag "layout/activity_domains_1" throws, and the message ends in
   * "Received: layout/activity_domains_1".
   */
  private final ViewDataBinding createLayoutBinding(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    // Each case wraps its body in braces and always ends in a return or a throw, so no case falls
    // through into the next one.
    switch (layoutId) {
       // The string is compared against the tag, not the tag against the string. A null tag makes
       // equals return false instead of throwing NullPointerException, so null goes to the
       // IllegalArgumentException below. String concatenation then prints it as "null".
       case LAYOUT_ACTIVITYDOMAINCONTACTINFORMATION: {
        // Only the exact string matches. Comparison is case-sensitive and allows no prefix match,
        // so "layout/activity_domain_contact_information" without the "_0" suffix is rejected.
        if ("layout/activity_domain_contact_information_0".equals(tag)) {
          return new AddressesBindingImpl(bindingComponent, view);
        }
        // The message names the layout and echoes the tag as received. A mismatch shows which
        // layout was expected and what the view actually carried.
        throw new IllegalArgumentException("The tag for activity_domain_contact_information is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYDOMAINDEFAULTS: {
        if ("layout/activity_domain_defaults_0".equals(tag)) {
          return new SalesSettingsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_domain_defaults is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYDOMAININFORMATION: {
        if ("layout/activity_domain_information_0".equals(tag)) {
          return new CheckoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_domain_information is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYDOMAINMORESETTINGS: {
        if ("layout/activity_domain_more_settings_0".equals(tag)) {
          return new DomainDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_domain_more_settings is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYDOMAINREDIRECT: {
        if ("layout/activity_domain_redirect_0".equals(tag)) {
          return new UrlEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_domain_redirect is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYDOMAINREGISTRANTCENTRIC: {
        if ("layout/activity_domain_registrant_centric_0".equals(tag)) {
          return new ActionDescriptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_domain_registrant_centric is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYDOMAINSALESPREFERENCES: {
        if ("layout/activity_domain_sales_preferences_0".equals(tag)) {
          return new ListingSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_domain_sales_preferences is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYDOMAINWHOIS: {
        if ("layout/activity_domain_whois_0".equals(tag)) {
          return new WhoisInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_domain_whois is invalid. Received: " + tag);
      }
      // The names of the returned binding classes do not follow the layout names. Take the class
      // to construct for each id from its case, not from the layout name. Here activity_domains
      // gives DomainListBinding, while activity_domain_contact_information above gives
      // AddressesBindingImpl.
      case LAYOUT_ACTIVITYDOMAINS: {
        if ("layout/activity_domains_0".equals(tag)) {
          return new DomainListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_domains is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYDOMAINSREADYTRANSFERSUMMARY: {
        if ("layout/activity_domains_ready_transfer_summary_0".equals(tag)) {
          return new BeginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_domains_ready_transfer_summary is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYDOMAINSREQUIREDINFORMATION: {
        if ("layout/activity_domains_required_information_0".equals(tag)) {
          return new RequiredListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_domains_required_information is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYEDITBUYERDETAIL: {
        if ("layout/activity_edit_buyer_detail_0".equals(tag)) {
          return new ContactSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_buyer_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYEMAILACCOUNTS: {
        if ("layout/activity_email_accounts_0".equals(tag)) {
          return new DnsSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_accounts is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYEMAILDETAIL: {
        if ("layout/activity_email_detail_0".equals(tag)) {
          return new AccountSettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYEMAILMANUALCONFIGURATION: {
        if ("layout/activity_email_manual_configuration_0".equals(tag)) {
          return new ServerSettingsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_manual_configuration is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYEMAILPLANS: {
        if ("layout/activity_email_plans_0".equals(tag)) {
          return new OnBoardingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_plans is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYEMAILPLANSCHANGING: {
        if ("layout/activity_email_plans_changing_0".equals(tag)) {
          return new PlansBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_plans_changing is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYEMAILSERVICEDETAIL: {
        if ("layout/activity_email_service_detail_0".equals(tag)) {
          return new PlanDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_service_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYEMAILTEMPLATES: {
        if ("layout/activity_email_templates_0".equals(tag)) {
          return new TemplateListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_templates is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYESCROW: {
        if ("layout/activity_escrow_0".equals(tag)) {
          return new EmailTermsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_escrow is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYEXTENSIONS: {
        if ("layout/activity_extensions_0".equals(tag)) {
          return new SearchExtensionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_extensions is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYFILTERDOMAINS: {
        if ("layout/activity_filter_domains_0".equals(tag)) {
          return new FilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter_domains is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYFINGERPRINT: {
        if ("layout/activity_fingerprint_0".equals(tag)) {
          return new FingerprintBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_fingerprint is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYFIRSTLASTNAMES: {
        if ("layout/activity_first_last_names_0".equals(tag)) {
          return new NameFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_first_last_names is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYFORGOTPWD: {
        if ("layout/activity_forgot_pwd_0".equals(tag)) {
          return new ResetPasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_pwd is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYFORWARD: {
        if ("layout/activity_forward_0".equals(tag)) {
          return new ItemForwardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_forward is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYFORWARDING: {
        if ("layout/activity_forwarding_0".equals(tag)) {
          return new InputFieldBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_forwarding is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYFORWARDINGDETAILS: {
        if ("layout/activity_forwarding_details_0".equals(tag)) {
          return new DomainSelectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_forwarding_details is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYFREEDOMAINNAME: {
        if ("layout/activity_free_domain_name_0".equals(tag)) {
          return new SearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_free_domain_name is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHISTORICALDATA: {
        if ("layout/activity_historical_data_0".equals(tag)) {
          return new PurchaseDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_historical_data is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYIMAGEGALLERYDETAIL: {
        if ("layout/activity_image_gallery_detail_0".equals(tag)) {
          return new CustomizationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_gallery_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYINCOMINGTRANSFER: {
        if ("layout/activity_incoming_transfer_0".equals(tag)) {
          return new IncomingTransferBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_incoming_transfer is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYINFOEMAIL: {
        if ("layout/activity_info_email_0".equals(tag)) {
          return new IntroBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_info_email is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYINFOPOSTBOARD: {
        if ("layout/activity_info_postboard_0".equals(tag)) {
          return new FirstMonthPlanBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_info_postboard is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYINITIATECHECKOUTBUYER: {
        if ("layout/activity_initiate_checkout_buyer_0".equals(tag)) {
          return new BreakdownBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_initiate_checkout_buyer is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYINITIATECHECKOUTSELLER: {
        if ("layout/activity_initiate_checkout_seller_0".equals(tag)) {
          return new SalesPriceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_initiate_checkout_seller is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYINITIATECHECKOUTSELLEREMAIL: {
        if ("layout/activity_initiate_checkout_seller_email_0".equals(tag)) {
          return new DomainSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_initiate_checkout_seller_email is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYINITIATECHECKOUTSELLERPAYMENTMETHOD: {
        if ("layout/activity_initiate_checkout_seller_payment_method_0".equals(tag)) {
          return new PaymentMethodsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_initiate_checkout_seller_payment_method is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYINITIATECHECKOUTSELLERRECEIPT: {
        if ("layout/activity_initiate_checkout_seller_receipt_0".equals(tag)) {
          return new ItemCheckoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_initiate_checkout_seller_receipt is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYINQUIRIESHISTORY: {
        if ("layout/activity_inquiries_history_0".equals(tag)) {
          return new InquiriesBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_inquiries_history is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYINQUIRYDETAILBUYER: {
        if ("layout/activity_inquiry_detail_buyer_0".equals(tag)) {
          return new ConversationBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_inquiry_detail_buyer is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYINQUIRYDETAILSELLER: {
        if ("layout/activity_inquiry_detail_seller_0".equals(tag)) {
          return new InquiryDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_inquiry_detail_seller is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYINQUIRYFOLDERDETAIL: {
        if ("layout/activity_inquiry_folder_detail_0".equals(tag)) {
          return new InquiriesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_inquiry_folder_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYINQUIRYFOLDERDETAILBUYER: {
        if ("layout/activity_inquiry_folder_detail_buyer_0".equals(tag)) {
          return new InquiriesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_inquiry_folder_detail_buyer is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYJOBHISTORY: {
        if ("layout/activity_job_history_0".equals(tag)) {
          return new JobHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_job_history is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYJOBHISTORYSUMMARYDETAILS: {
        if ("layout/activity_job_history_summary_details_0".equals(tag)) {
          return new TaskListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_job_history_summary_details is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYLANDINGPAGE: {
        if ("layout/activity_landing_page_0".equals(tag)) {
          return new LandingPageSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_landing_page is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYLEGALNOTES: {
        if ("layout/activity_legal_notes_0".equals(tag)) {
          return new LegalNotesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_legal_notes is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYLOADING: {
        if ("layout/activity_loading_0".equals(tag)) {
          return new PlaneAnimationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_loading is invalid. Received: " + tag);
      }
      // The expected tag cannot be rebuilt from the constant name. LAYOUT_ACTIVITYLOGIN requires
      // "layout/activity_log_in_0", with an underscore between "log" and "in". A tag such as
      // "layout/activity_login_0" would throw here.
      case LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_log_in_0".equals(tag)) {
          return new LoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_log_in is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matches none of the 50 cases above. For an id this class does not
    // map, null is the result, not an exception.
    return null;
  }

}
