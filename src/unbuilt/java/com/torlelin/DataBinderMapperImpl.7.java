package com.torlelin;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torlelin.binding.AdapterEmailPlanBinding;
import com.torlelin.binding.AdapterEmailPlanOptionBinding;
import com.torlelin.binding.AdapterEmailQuotaBinding;
import com.torlelin.binding.AdapterEmailSuggestionWheelBinding;
import com.torlelin.binding.AdapterEmailTemplateBinding;
import com.torlelin.binding.AdapterEmailTemplateHeaderBinding;
import com.torlelin.binding.AdapterExtensionBinding;
import com.torlelin.binding.AdapterInquiryBinding;
import com.torlelin.binding.AdapterInquiryBuyerBinding;
import com.torlelin.binding.AdapterInquiryHistoryBinding;
import com.torlelin.binding.AdapterIssueHeaderBinding;
import com.torlelin.binding.AdapterJobHistoryBinding;
import com.torlelin.binding.AdapterJobHistorySummaryItemBinding;
import com.torlelin.binding.AdapterLabelEdittextDnsRecordBinding;
import com.torlelin.binding.AdapterLabelSpinnerDnsRecordBinding;
import com.torlelin.binding.AdapterManageRegisteredDomainItemBinding;
import com.torlelin.binding.AdapterMarketDnsNameServerBinding;
import com.torlelin.binding.AdapterMarketDomainBinding;
import com.torlelin.binding.AdapterMarketOnboardingBinding;
import com.torlelin.binding.AdapterMultipleAddressItemBinding;
import com.torlelin.binding.AdapterNameServersBinding;
import com.torlelin.binding.AdapterOrderHistoryBinding;
import com.torlelin.binding.AdapterParkingDataListBinding;
import com.torlelin.binding.AdapterPaymentMethodAccountBalanceBinding;
import com.torlelin.binding.AdapterPaymentMethodCreditCardBinding;
import com.torlelin.binding.AdapterPaymentMethodEscrowBinding;
import com.torlelin.binding.AdapterPaymentMethodPaypalBinding;
import com.torlelin.binding.AdapterPaymentMethodWireBinding;
import com.torlelin.binding.AdapterPickDomainBinding;
import com.torlelin.binding.AdapterPickRegisteredDomainBinding;
import com.torlelin.binding.AdapterPortfolioItemBinding;
import com.torlelin.binding.AdapterPortfolioMoveItemBinding;
import com.torlelin.binding.AdapterPortfolioMoveSubItemBinding;
import com.torlelin.binding.AdapterPostboardImageGalleryBinding;
import com.torlelin.binding.AdapterPostboardInfoBinding;
import com.torlelin.binding.AdapterPostboardThemeBinding;
import com.torlelin.binding.AdapterPriceHistoryBinding;
import com.torlelin.binding.AdapterReceiptDomainItemBinding;
import com.torlelin.binding.AdapterReceiptPaymentMethodBinding;
import com.torlelin.binding.AdapterRegisteredDomainAddressItemBinding;
import com.torlelin.binding.AdapterRegisteredDomainReplaceAllItemBinding;
import com.torlelin.binding.AdapterRegistrarsBinding;
import com.torlelin.binding.AdapterRegistrationTermBinding;
import com.torlelin.binding.AdapterRegistrationYearBinding;
import com.torlelin.binding.AdapterRemoveDomainBinding;
import com.torlelin.binding.AdapterReviewOrderItemBinding;
import com.torlelin.binding.AdapterSearchHistoryBinding;
import com.torlelin.binding.AdapterSpinnerCurrencyBinding;
import com.torlelin.binding.AdapterSpinnerReminderDateBinding;
import com.torlelin.binding.AdapterSpinnerReminderTimeBinding;

/**
 * Turns a layout id, an inflated view and that view's tag into the binding for the layout. This
 * part covers ids 251 to 300, all of them adapter_ layouts. Every binding is built from the
 * component and view passed in, with no other state.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /*
   * Maps layout ids 251 to 300 to their binding classes, and throws
   * when the view's tag does not match the expected layout.
   */
  private final ViewDataBinding createLayoutBinding3(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Each id from 251 to 300 has exactly one case, and every case either returns or throws, so no
    // case falls through into the next. The case id, the tag literal and the binding class must be
    // changed together. If an id is paired with another layout's tag, every view of that layout
    // throws.
    switch(layoutId) {
      case 251: {
        // The literal is the receiver of equals, so a null tag gives false and reaches the throw
        // below instead of causing a NullPointerException. The match is exact and case-sensitive.
        // For example, "layout/adapter_email_plan_1" and "Layout/adapter_email_plan_0" are both
        // rejected for id 251.
        if ("layout/adapter_email_plan_0".equals(tag)) {
          return new AdapterEmailPlanBinding(component, view);
        }
        // Throwing here, instead of breaking out to the null return, keeps a tag mismatch from
        // looking like an unknown layout id. The received tag is appended to the message, and a
        // null tag prints as "null".
        throw new IllegalArgumentException("The tag for adapter_email_plan is invalid. Received: " + tag);
      }
      case 252: {
        // Exact matching keeps neighbouring names apart. Under id 251 the tag
        // "layout/adapter_email_plan_option_0" is rejected even though it starts with
        // "layout/adapter_email_plan". Under id 252 the shorter tag is rejected in the same way.
        if ("layout/adapter_email_plan_option_0".equals(tag)) {
          return new AdapterEmailPlanOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_email_plan_option is invalid. Received: " + tag);
      }
      case 253: {
        if ("layout/adapter_email_quota_0".equals(tag)) {
          return new AdapterEmailQuotaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_email_quota is invalid. Received: " + tag);
      }
      case 254: {
        if ("layout/adapter_email_suggestion_wheel_0".equals(tag)) {
          return new AdapterEmailSuggestionWheelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_email_suggestion_wheel is invalid. Received: " + tag);
      }
      case 255: {
        if ("layout/adapter_email_template_0".equals(tag)) {
          return new AdapterEmailTemplateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_email_template is invalid. Received: " + tag);
      }
      case 256: {
        // The name adapter_email_template, used by id 255, is a leading part of this one. Only the
        // full literal matches, so id 255 rejects this tag and this case rejects id 255's tag.
        if ("layout/adapter_email_template_header_0".equals(tag)) {
          return new AdapterEmailTemplateHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_email_template_header is invalid. Received: " + tag);
      }
      case 257: {
        if ("layout/adapter_extension_0".equals(tag)) {
          return new AdapterExtensionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_extension is invalid. Received: " + tag);
      }
      case 258: {
        if ("layout/adapter_inquiry_0".equals(tag)) {
          return new AdapterInquiryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_inquiry is invalid. Received: " + tag);
      }
      case 259: {
        if ("layout/adapter_inquiry_buyer_0".equals(tag)) {
          return new AdapterInquiryBuyerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_inquiry_buyer is invalid. Received: " + tag);
      }
      case 260: {
        if ("layout/adapter_inquiry_history_0".equals(tag)) {
          return new AdapterInquiryHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_inquiry_history is invalid. Received: " + tag);
      }
      case 261: {
        if ("layout/adapter_issue_header_0".equals(tag)) {
          return new AdapterIssueHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_issue_header is invalid. Received: " + tag);
      }
      case 262: {
        if ("layout/adapter_job_history_0".equals(tag)) {
          return new AdapterJobHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_job_history is invalid. Received: " + tag);
      }
      case 263: {
        // The tag for id 262, "layout/adapter_job_history_0", shares this tag's leading text. Only
        // the full string selects the summary item binding, so each id rejects the other's tag.
        if ("layout/adapter_job_history_summary_item_0".equals(tag)) {
          return new AdapterJobHistorySummaryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_job_history_summary_item is invalid. Received: " + tag);
      }
      case 264: {
        if ("layout/adapter_label_edittext_dns_record_0".equals(tag)) {
          return new AdapterLabelEdittextDnsRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_label_edittext_dns_record is invalid. Received: " + tag);
      }
      case 265: {
        if ("layout/adapter_label_spinner_dns_record_0".equals(tag)) {
          return new AdapterLabelSpinnerDnsRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_label_spinner_dns_record is invalid. Received: " + tag);
      }
      case 266: {
        if ("layout/adapter_manage_registered_domain_item_0".equals(tag)) {
          return new AdapterManageRegisteredDomainItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_manage_registered_domain_item is invalid. Received: " + tag);
      }
      case 267: {
        if ("layout/adapter_market_dns_name_server_0".equals(tag)) {
          return new AdapterMarketDnsNameServerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_market_dns_name_server is invalid. Received: " + tag);
      }
      case 268: {
        if ("layout/adapter_market_domain_0".equals(tag)) {
          return new AdapterMarketDomainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_market_domain is invalid. Received: " + tag);
      }
      case 269: {
        if ("layout/adapter_market_onboarding_0".equals(tag)) {
          return new AdapterMarketOnboardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_market_onboarding is invalid. Received: " + tag);
      }
      case 270: {
        if ("layout/adapter_multiple_address_item_0".equals(tag)) {
          return new AdapterMultipleAddressItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_multiple_address_item is invalid. Received: " + tag);
      }
      case 271: {
        if ("layout/adapter_name_servers_0".equals(tag)) {
          return new AdapterNameServersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_name_servers is invalid. Received: " + tag);
      }
      case 272: {
        if ("layout/adapter_order_history_0".equals(tag)) {
          return new AdapterOrderHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_order_history is invalid. Received: " + tag);
      }
      case 273: {
        if ("layout/adapter_parking_data_list_0".equals(tag)) {
          return new AdapterParkingDataListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_parking_data_list is invalid. Received: " + tag);
      }
      case 274: {
        if ("layout/adapter_payment_method_account_balance_0".equals(tag)) {
          return new AdapterPaymentMethodAccountBalanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_payment_method_account_balance is invalid. Received: " + tag);
      }
      case 275: {
        if ("layout/adapter_payment_method_credit_card_0".equals(tag)) {
          return new AdapterPaymentMethodCreditCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_payment_method_credit_card is invalid. Received: " + tag);
      }
      case 276: {
        if ("layout/adapter_payment_method_escrow_0".equals(tag)) {
          return new AdapterPaymentMethodEscrowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_payment_method_escrow is invalid. Received: " + tag);
      }
      case 277: {
        if ("layout/adapter_payment_method_paypal_0".equals(tag)) {
          return new AdapterPaymentMethodPaypalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_payment_method_paypal is invalid. Received: " + tag);
      }
      case 278: {
        if ("layout/adapter_payment_method_wire_0".equals(tag)) {
          return new AdapterPaymentMethodWireBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_payment_method_wire is invalid. Received: " + tag);
      }
      case 279: {
        if ("layout/adapter_pick_domain_0".equals(tag)) {
          return new AdapterPickDomainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_pick_domain is invalid. Received: " + tag);
      }
      case 280: {
        if ("layout/adapter_pick_registered_domain_0".equals(tag)) {
          return new AdapterPickRegisteredDomainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_pick_registered_domain is invalid. Received: " + tag);
      }
      case 281: {
        if ("layout/adapter_portfolio_item_0".equals(tag)) {
          return new AdapterPortfolioItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_portfolio_item is invalid. Received: " + tag);
      }
      case 282: {
        if ("layout/adapter_portfolio_move_item_0".equals(tag)) {
          return new AdapterPortfolioMoveItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_portfolio_move_item is invalid. Received: " + tag);
      }
      case 283: {
        if ("layout/adapter_portfolio_move_sub_item_0".equals(tag)) {
          return new AdapterPortfolioMoveSubItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_portfolio_move_sub_item is invalid. Received: " + tag);
      }
      case 284: {
        if ("layout/adapter_postboard_image_gallery_0".equals(tag)) {
          return new AdapterPostboardImageGalleryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_postboard_image_gallery is invalid. Received: " + tag);
      }
      case 285: {
        if ("layout/adapter_postboard_info_0".equals(tag)) {
          return new AdapterPostboardInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_postboard_info is invalid. Received: " + tag);
      }
      case 286: {
        if ("layout/adapter_postboard_theme_0".equals(tag)) {
          return new AdapterPostboardThemeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_postboard_theme is invalid. Received: " + tag);
      }
      case 287: {
        if ("layout/adapter_price_history_0".equals(tag)) {
          return new AdapterPriceHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_price_history is invalid. Received: " + tag);
      }
      case 288: {
        if ("layout/adapter_receipt_domain_item_0".equals(tag)) {
          return new AdapterReceiptDomainItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_receipt_domain_item is invalid. Received: " + tag);
      }
      case 289: {
        if ("layout/adapter_receipt_payment_method_0".equals(tag)) {
          return new AdapterReceiptPaymentMethodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_receipt_payment_method is invalid. Received: " + tag);
      }
      case 290: {
        if ("layout/adapter_registered_domain_address_item_0".equals(tag)) {
          return new AdapterRegisteredDomainAddressItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_registered_domain_address_item is invalid. Received: " + tag);
      }
      case 291: {
        if ("layout/adapter_registered_domain_replace_all_item_0".equals(tag)) {
          return new AdapterRegisteredDomainReplaceAllItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_registered_domain_replace_all_item is invalid. Received: " + tag);
      }
      case 292: {
        if ("layout/adapter_registrars_0".equals(tag)) {
          return new AdapterRegistrarsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_registrars is invalid. Received: " + tag);
      }
      case 293: {
        if ("layout/adapter_registration_term_0".equals(tag)) {
          return new AdapterRegistrationTermBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_registration_term is invalid. Received: " + tag);
      }
      case 294: {
        if ("layout/adapter_registration_year_0".equals(tag)) {
          return new AdapterRegistrationYearBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_registration_year is invalid. Received: " + tag);
      }
      case 295: {
        if ("layout/adapter_remove_domain_0".equals(tag)) {
          return new AdapterRemoveDomainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_remove_domain is invalid. Received: " + tag);
      }
      case 296: {
        if ("layout/adapter_review_order_item_0".equals(tag)) {
          return new AdapterReviewOrderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_review_order_item is invalid. Received: " + tag);
      }
      case 297: {
        if ("layout/adapter_search_history_0".equals(tag)) {
          return new AdapterSearchHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_search_history is invalid. Received: " + tag);
      }
      case 298: {
        if ("layout/adapter_spinner_currency_0".equals(tag)) {
          return new AdapterSpinnerCurrencyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_spinner_currency is invalid. Received: " + tag);
      }
      case 299: {
        if ("layout/adapter_spinner_reminder_date_0".equals(tag)) {
          return new AdapterSpinnerReminderDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_spinner_reminder_date is invalid. Received: " + tag);
      }
      case 300: {
        // Ids 299 and 300 differ only in date versus time. If the two literals were swapped, each
        // id would throw for views of its own layout.
        if ("layout/adapter_spinner_reminder_time_0".equals(tag)) {
          return new AdapterSpinnerReminderTimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_spinner_reminder_time is invalid. Received: " + tag);
      }
    }
    // Any layoutId outside 251 to 300 ends up here and returns null instead of throwing. A null
    // result therefore means this method does not handle the id, while a handled id with a wrong
    // tag always throws. A caller has to treat these two outcomes differently.
    return null;
  }
}
