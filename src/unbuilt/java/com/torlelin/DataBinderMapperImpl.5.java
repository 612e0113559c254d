package com.torlelin;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import com.torlelin.binding.NamesFilterBinding;
import com.torlelin.binding.SignUpBinding;
import com.torlelin.binding.DomainsBinding;
import com.torlelin.binding.TransferStatusBinding;
import com.torlelin.binding.NewPasswordBinding;
import com.torlelin.binding.VerifyCodeBinding;
import com.torlelin.binding.DomainDetailsBinding;
import com.torlelin.binding.ResolutionCenterBinding;
import com.torlelin.binding.TransferStatusBinding2;
import com.torlelin.binding.OnboardingBinding;
import com.torlelin.binding.ToolbarBinding2;
import com.torlelin.binding.SuccessCheckBinding;
import com.torlelin.binding.CheckoutBindingImpl;
import com.torlelin.binding.PaymentMethodsBindingImpl;
import com.torlelin.binding.PaymentHistoryBindingImpl;
import com.torlelin.binding.AuthenticatorBindingImpl;
import com.torlelin.binding.CheckoutBinding4;
import com.torlelin.binding.EmailsBinding;
import com.torlelin.binding.CancelDateBinding;
import com.torlelin.binding.PhonesBinding;
import com.torlelin.binding.DomainFormBinding;
import com.torlelin.binding.CheckoutBinding5;
import com.torlelin.binding.ActivityTransferCctldBinding;
import com.torlelin.binding.ScheduleSettingsBinding;
import com.torlelin.binding.CheckoutBinding7;
import com.torlelin.binding.DomainSearchBinding;
import com.torlelin.binding.PrivacyOptionsBindingImpl;
import com.torlelin.binding.DomainSearchBindingImpl;
import com.torlelin.binding.SupportBindingImpl;
import com.torlelin.binding.TransferNameBindingImpl;
import com.torlelin.binding.ProfileEditBinding;
import com.torlelin.binding.ContactBinding;
import com.torlelin.binding.SurveyResultBinding;
import com.torlelin.binding.TransfersBinding;
import com.torlelin.binding.TransferSummaryBinding;
import com.torlelin.binding.TransactionBreakdownBinding;
import com.torlelin.binding.TasksBinding;
import com.torlelin.binding.TransferDetailBinding;
import com.torlelin.binding.ProfileBinding3;
import com.torlelin.binding.DomainDetailBinding2;
import com.torlelin.binding.ThemeSelectionBinding;
import com.torlelin.binding.ServerSettingsBinding;
import com.torlelin.binding.DomainDetailsBinding3;
import com.torlelin.binding.EstibotDomainsBinding;
import com.torlelin.binding.ThemeSettingsBinding;
import com.torlelin.binding.ActivityTransferReceiptBinding;
import com.torlelin.binding.ConfirmFooterBinding;
import com.torlelin.binding.NameServersSettingsBinding;
import com.torlelin.binding.ScrollRegisterBinding;
import com.torlelin.binding.DomainTransferBinding2;

/**
 * Maps layout ids to binding classes for activity layouts. Each id from 151 to 200 belongs to
 * exactly one layout tag and one binding class, so a new layout needs its own unused id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds a binding for the view whose layout id is viewId. tag is the value found on the view
   * and must equal the "layout/<name>_0" string expected for that id. A new object is built on
   * every call and nothing is cached. A matching id and tag gives a binding. A known id with any
   * other tag throws IllegalArgumentException. An unknown id returns null.
   */
  private final ViewDataBinding createActivityBinding(DataBindingComponent bindingComponent, View view, int viewId,
      Object tag) {
    // Cases run from 151 to 200 in the same order as their layout names sort alphabetically, one
    // case per layout. An id outside that range matches no case and falls through to the null
    // return.
    switch(viewId) {
        case  151: {
          // The literal is the receiver of equals, so a null tag gives false instead of a
          // NullPointerException. A tag of any non-String type also gives false. Matching is exact
          // and case-sensitive, so a tag with a different suffix, such as
          // "layout/activity_privacy_level_1", fails too.
          if ("layout/activity_privacy_level_0".equals(tag)) {
            return new PrivacyOptionsBindingImpl(bindingComponent, view);
          }
          // Every mismatch ends here, including a null tag, which the message prints as "null".
          // The message names the layout without the "layout/" prefix and the "_0" suffix, while
          // the received value is shown in full.
          throw new IllegalArgumentException("The tag for activity_privacy_level is invalid. Received: " + tag);
        }
        case  152: {
          if ("layout/activity_public_info_0".equals(tag)) {
            // The binding class is chosen by this case alone and need not share a name with the
            // layout: activity_public_info yields ProfileEditBinding. Renaming either the layout
            // tag or the class means editing this pairing by hand.
            return new ProfileEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_public_info is invalid. Received: " + tag);
        }
        case  153: {
          if ("layout/activity_receipt_0".equals(tag)) {
            return new TransferSummaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_receipt is invalid. Received: " + tag);
        }
        case  154: {
          if ("layout/activity_register_whois_0".equals(tag)) {
            return new ProfileBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_whois is invalid. Received: " + tag);
        }
        case  155: {
          if ("layout/activity_registered_domain_details_activity_0".equals(tag)) {
            return new DomainDetailsBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_registered_domain_details_activity is invalid. Received: " + tag);
        }
        case  156: {
          if ("layout/activity_registrant_centric_0".equals(tag)) {
            return new ConfirmFooterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_registrant_centric is invalid. Received: " + tag);
        }
        case  157: {
          if ("layout/activity_registrar_names_0".equals(tag)) {
            return new NamesFilterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_registrar_names is invalid. Received: " + tag);
        }
        case  158: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new NewPasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  159: {
          if ("layout/activity_resolution_center_0".equals(tag)) {
            // activity_resolution_center builds TransferStatusBinding2, while
            // ResolutionCenterBinding belongs to activity_transfers under id 197. To trace which
            // binding a screen gets, follow these cases, not the class names.
            return new TransferStatusBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_resolution_center is invalid. Received: " + tag);
        }
        case  160: {
          if ("layout/activity_review_order_0".equals(tag)) {
            return new CheckoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_order is invalid. Received: " + tag);
        }
        case  161: {
          if ("layout/activity_review_order_market_0".equals(tag)) {
            return new CheckoutBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_order_market is invalid. Received: " + tag);
        }
        case  162: {
          if ("layout/activity_sales_settings_0".equals(tag)) {
            return new DomainFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sales_settings is invalid. Received: " + tag);
        }
        case  163: {
          if ("layout/activity_scheduled_response_0".equals(tag)) {
            return new ScheduleSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_scheduled_response is invalid. Received: " + tag);
        }
        case  164: {
          if ("layout/activity_search_domain_0".equals(tag)) {
            // DomainSearchBindingImpl is built only for activity_search_domain. The similarly
            // named DomainSearchBinding belongs to activity_transfer_domains under id 189, and the
            // two are not interchangeable.
            return new DomainSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_domain is invalid. Received: " + tag);
        }
        case  165: {
          if ("layout/activity_seller_profile_0".equals(tag)) {
            return new ContactBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_seller_profile is invalid. Received: " + tag);
        }
        case  166: {
          if ("layout/activity_seller_transaction_0".equals(tag)) {
            return new TransactionBreakdownBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_seller_transaction is invalid. Received: " + tag);
        }
        case  167: {
          if ("layout/activity_set_defaults_0".equals(tag)) {
            return new DomainDetailBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_defaults is invalid. Received: " + tag);
        }
        case  168: {
          if ("layout/activity_set_price_list_0".equals(tag)) {
            return new EstibotDomainsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_price_list is invalid. Received: " + tag);
        }
        case  169: {
          if ("layout/activity_setup_servers_0".equals(tag)) {
            return new NameServersSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setup_servers is invalid. Received: " + tag);
        }
        case  170: {
          if ("layout/activity_signup_0".equals(tag)) {
            return new SignUpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
        }
        case  171: {
          if ("layout/activity_sms_verification_0".equals(tag)) {
            return new VerifyCodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sms_verification is invalid. Received: " + tag);
        }
        case  172: {
          if ("layout/activity_splash_email_0".equals(tag)) {
            return new OnboardingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_email is invalid. Received: " + tag);
        }
        case  173: {
          if ("layout/activity_subscription_detail_0".equals(tag)) {
            return new PaymentMethodsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscription_detail is invalid. Received: " + tag);
        }
        case  174: {
          if ("layout/activity_subscriptions_0".equals(tag)) {
            return new EmailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscriptions is invalid. Received: " + tag);
        }
        case  175: {
          if ("layout/activity_summary_0".equals(tag)) {
            return new CheckoutBinding5(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_summary is invalid. Received: " + tag);
        }
        case  176: {
          if ("layout/activity_summary_email_0".equals(tag)) {
            return new CheckoutBinding7(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_summary_email is invalid. Received: " + tag);
        }
        case  177: {
          if ("layout/activity_support_0".equals(tag)) {
            return new SupportBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_support is invalid. Received: " + tag);
        }
        case  178: {
          if ("layout/activity_survey_0".equals(tag)) {
            return new SurveyResultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_survey is invalid. Received: " + tag);
        }
        case  179: {
          if ("layout/activity_task_list_0".equals(tag)) {
            return new TasksBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_list is invalid. Received: " + tag);
        }
        case  180: {
          if ("layout/activity_theme_customization_0".equals(tag)) {
            return new ThemeSelectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_theme_customization is invalid. Received: " + tag);
        }
        case  181: {
          if ("layout/activity_themes_0".equals(tag)) {
            return new ThemeSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_themes is invalid. Received: " + tag);
        }
        case  182: {
          if ("layout/activity_tld_info_0".equals(tag)) {
            return new ScrollRegisterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_tld_info is invalid. Received: " + tag);
        }
        case  183: {
          if ("layout/activity_tracker_0".equals(tag)) {
            return new DomainsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_tracker is invalid. Received: " + tag);
        }
        case  184: {
          if ("layout/activity_tracker_domain_0".equals(tag)) {
            return new DomainDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_tracker_domain is invalid. Received: " + tag);
        }
        case  185: {
          if ("layout/activity_tracker_welcome_0".equals(tag)) {
            return new ToolbarBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_tracker_welcome is invalid. Received: " + tag);
        }
        case  186: {
          if ("layout/activity_transaction_details_0".equals(tag)) {
            return new PaymentHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_details is invalid. Received: " + tag);
        }
        case  187: {
          if ("layout/activity_transfer_cancelled_0".equals(tag)) {
            return new CancelDateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_cancelled is invalid. Received: " + tag);
        }
        case  188: {
          if ("layout/activity_transfer_cctld_0".equals(tag)) {
            return new ActivityTransferCctldBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_cctld is invalid. Received: " + tag);
        }
        case  189: {
          if ("layout/activity_transfer_domains_0".equals(tag)) {
            // DomainSearchBinding here is a different class from DomainSearchBindingImpl under id
            // 164. Swapping them would attach each layout to the other's binding, and only the tag
            // check for the id would still pass.
            return new DomainSearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_domains is invalid. Received: " + tag);
        }
        case  190: {
          if ("layout/activity_transfer_domains_in_summary_0".equals(tag)) {
            return new TransferNameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_domains_in_summary is invalid. Received: " + tag);
        }
        case  191: {
          if ("layout/activity_transfer_history_0".equals(tag)) {
            return new TransfersBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_history is invalid. Received: " + tag);
        }
        case  192: {
          if ("layout/activity_transfer_history_details_0".equals(tag)) {
            return new TransferDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_history_details is invalid. Received: " + tag);
        }
        case  193: {
          if ("layout/activity_transfer_issue_detail_0".equals(tag)) {
            return new ServerSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_issue_detail is invalid. Received: " + tag);
        }
        case  194: {
          if ("layout/activity_transfer_receipt_0".equals(tag)) {
            return new ActivityTransferReceiptBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_receipt is invalid. Received: " + tag);
        }
        case  195: {
          if ("layout/activity_transfer_to_torlelin_0".equals(tag)) {
            return new DomainTransferBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_to_torlelin is invalid. Received: " + tag);
        }
        case  196: {
          if ("layout/activity_transfer_to_torlelin_details_activity_0".equals(tag)) {
            return new TransferStatusBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_to_torlelin_details_activity is invalid. Received: " + tag);
        }
        case  197: {
          if ("layout/activity_transfers_0".equals(tag)) {
            return new ResolutionCenterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfers is invalid. Received: " + tag);
        }
        case  198: {
          if ("layout/activity_two_step_0".equals(tag)) {
            return new PhonesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_two_step is invalid. Received: " + tag);
        }
        case  199: {
          if ("layout/activity_two_step_account_secured_0".equals(tag)) {
            return new SuccessCheckBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_two_step_account_secured is invalid. Received: " + tag);
        }
        case  200: {
          if ("layout/activity_two_step_activation_key_0".equals(tag)) {
            return new AuthenticatorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_two_step_activation_key is invalid. Received: " + tag);
        }
    }
    // Unknown ids return null instead of throwing, so a caller that receives null must treat the
    // id as not handled here. Only a known id with a wrong tag raises an exception.
    return null;
  }

  }
