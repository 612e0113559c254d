package com.torlelin;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.binding.ActivityHeaderBinding;
import com.torlelin.binding.ActivitySettingsBinding;
import com.torlelin.binding.AddressListBinding;
import com.torlelin.binding.AccountBalanceBinding;
import com.torlelin.binding.AuthCodeBinding;
import com.torlelin.binding.BiometricSettingsBinding;
import com.torlelin.binding.BrokeredSettingsBindingImpl;
import com.torlelin.binding.CardFormBinding;
import com.torlelin.binding.ChangePasswordBinding2;
import com.torlelin.binding.CheckoutBinding3;
import com.torlelin.binding.CheckoutBinding6;
import com.torlelin.binding.ContactInfoBinding;
import com.torlelin.binding.ContactInfoBinding2;
import com.torlelin.binding.ContactInfoBinding3;
import com.torlelin.binding.ContentBottomBinding;
import com.torlelin.binding.ConversationBinding2;
import com.torlelin.binding.ConversationOfferBinding;
import com.torlelin.binding.CountriesBindingImpl;
import com.torlelin.binding.DebugSettingsBinding;
import com.torlelin.binding.DismissBinding;
import com.torlelin.binding.DrawerHeaderBinding;
import com.torlelin.binding.EditStatusBinding;
import com.torlelin.binding.EmailFormBindingImpl;
import com.torlelin.binding.FindDomainBinding;
import com.torlelin.binding.ImportDomainsBinding;
import com.torlelin.binding.LawyerMessageBinding;
import com.torlelin.binding.LottieToolbarBindingImpl;
import com.torlelin.binding.MainTabsBinding;
import com.torlelin.binding.MakeOfferBinding;
import com.torlelin.binding.MakeOfferBinding2;
import com.torlelin.binding.ManageDomainsBinding2;
import com.torlelin.binding.OnboardingItemBinding;
import com.torlelin.binding.PasswordGenerateBinding;
import com.torlelin.binding.PostboardBinding3;
import com.torlelin.binding.PostboardItemBinding2;
import com.torlelin.binding.ProfileBinding2;
import com.torlelin.binding.RegisterBinding;
import com.torlelin.binding.RegistrantInfoBinding;
import com.torlelin.binding.RemoveQuotedBinding;
import com.torlelin.binding.ScrollContinueBinding;
import com.torlelin.binding.ScrollRegisterBindingImpl;
import com.torlelin.binding.SearchDomainsBindingImpl;
import com.torlelin.binding.SettingsBinding4;
import com.torlelin.binding.SubtitleScrollBinding;
import com.torlelin.binding.ToolbarActionBinding2;
import com.torlelin.binding.ToolbarLottieBinding2;
import com.torlelin.binding.TransferLockBinding;
import com.torlelin.binding.TransferOptionsBinding;
import com.torlelin.binding.VerifyOptionsBinding;
import com.torlelin.binding.WheelSelectionBinding;

/**
 * Maps numeric layout ids to the binding class that wraps a view inflated from that layout. Each
 * id owns exactly one tag string and one binding class, and the three must change together. The
 * binding class name need not resemble the layout name: id 1, action_button, builds an
 * OnboardingItemBinding, and id 2, activity_about, builds a DrawerHeaderBinding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Creates the binding for layout ids 1 to 50 after checking the root view's tag.
  private final ViewDataBinding createBindingForLayout(final DataBindingComponent component, final View view,
      final int layoutId, final Object tag) {
    // Only ids 1 through 50 have a case. Any other value, including 0 and negatives, skips the
    // switch and ends at the null return below. A new layout needs its own case here, or it
    // silently produces no binding.
    switch(layoutId) {
          case 1: {
            // The literal is the receiver of equals, so a null tag, or a tag that is not a String,
            // fails the match and reaches the throw instead of raising a NullPointerException.
            // equals compares content, so a tag string built at runtime still matches when its
            // characters are the same. Only the exact "layout/<name>_0" form is accepted, and a
            // tag with any other prefix or suffix is rejected.
            if ("layout/action_button_0".equals(tag)) {
              // The same component and root view are handed straight to the constructor. Nothing
              // in this method keeps the result, so each call for the same view builds a new
              // binding object.
              return new OnboardingItemBinding(component, view);
            }
            // A known id with the wrong tag is treated as a caller error and throws, unlike an
            // unknown id, which returns null. String concatenation prints a null tag as "null", so
            // the message still builds when the root view carries no tag at all.
            throw new IllegalArgumentException("The tag for action_button is invalid. Received: " + tag);
          }
          // Every case below repeats the same check, then either constructs or throws. The layout
          // name inside the tag, the name in the exception message and the case number must all
          // refer to the same layout, or a valid view will be rejected with a misleading message.
          case 2: {
            if ("layout/activity_about_0".equals(tag)) {
              return new DrawerHeaderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
          }
          case 3: {
            if ("layout/activity_accept_change_registrant_0".equals(tag)) {
              return new VerifyOptionsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_accept_change_registrant is invalid. Received: " + tag);
          }
          case 4: {
            if ("layout/activity_accept_push_transfer_registrant_lock_0".equals(tag)) {
              return new TransferLockBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_accept_push_transfer_registrant_lock is invalid. Received: " + tag);
          }
          case 5: {
            if ("layout/activity_account_balance_0".equals(tag)) {
              return new AccountBalanceBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_account_balance is invalid. Received: " + tag);
          }
          case 6: {
            if ("layout/activity_account_settings_0".equals(tag)) {
              return new ActivitySettingsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_account_settings is invalid. Received: " + tag);
          }
          case 7: {
            if ("layout/activity_account_transfer_receipt_0".equals(tag)) {
              return new ManageDomainsBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_account_transfer_receipt is invalid. Received: " + tag);
          }
          case 8: {
            if ("layout/activity_add_address_0".equals(tag)) {
              return new ContactInfoBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_add_address is invalid. Received: " + tag);
          }
          case 9: {
            if ("layout/activity_add_card_0".equals(tag)) {
              return new CardFormBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_add_card is invalid. Received: " + tag);
          }
          case 10: {
            if ("layout/activity_add_domain_tracker_0".equals(tag)) {
              return new ImportDomainsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_add_domain_tracker is invalid. Received: " + tag);
          }
          case 11: {
            if ("layout/activity_add_domain_tracker_completed_0".equals(tag)) {
              return new ToolbarLottieBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_add_domain_tracker_completed is invalid. Received: " + tag);
          }
          case 12: {
            if ("layout/activity_add_domains_market_0".equals(tag)) {
              // Some bound classes carry an Impl suffix and others do not. The switch only names
              // whichever class is listed, so nothing here depends on that suffix.
              return new SearchDomainsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_add_domains_market is invalid. Received: " + tag);
          }
          case 13: {
            if ("layout/activity_add_edit_new_dns_record_0".equals(tag)) {
              return new ToolbarActionBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_add_edit_new_dns_record is invalid. Received: " + tag);
          }
          case 14: {
            if ("layout/activity_add_payment_method_0".equals(tag)) {
              return new ActivityHeaderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_add_payment_method is invalid. Received: " + tag);
          }
          case 15: {
            if ("layout/activity_add_to_market_completed_0".equals(tag)) {
              return new LottieToolbarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_add_to_market_completed is invalid. Received: " + tag);
          }
          case 16: {
            if ("layout/activity_additional_information_0".equals(tag)) {
              return new ContentBottomBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_additional_information is invalid. Received: " + tag);
          }
          case 17: {
            if ("layout/activity_addresses_0".equals(tag)) {
              return new AddressListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_addresses is invalid. Received: " + tag);
          }
          case 18: {
            if ("layout/activity_ask_lawyer_0".equals(tag)) {
              return new LawyerMessageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_ask_lawyer is invalid. Received: " + tag);
          }
          case 19: {
            if ("layout/activity_assign_to_broker_0".equals(tag)) {
              return new MakeOfferBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_assign_to_broker is invalid. Received: " + tag);
          }
          case 20: {
            if ("layout/activity_auth_code_0".equals(tag)) {
              return new AuthCodeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_auth_code is invalid. Received: " + tag);
          }
          case 21: {
            if ("layout/activity_banner_0".equals(tag)) {
              return new PostboardItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_banner is invalid. Received: " + tag);
          }
          case 22: {
            if ("layout/activity_biometric_options_0".equals(tag)) {
              return new BiometricSettingsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_biometric_options is invalid. Received: " + tag);
          }
          case 23: {
            if ("layout/activity_broker_log_phone_call_0".equals(tag)) {
              return new MakeOfferBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_broker_log_phone_call is invalid. Received: " + tag);
          }
          case 24: {
            if ("layout/activity_broker_profile_0".equals(tag)) {
              return new ContactInfoBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_broker_profile is invalid. Received: " + tag);
          }
          case 25: {
            if ("layout/activity_brokerage_0".equals(tag)) {
              return new BrokeredSettingsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_brokerage is invalid. Received: " + tag);
          }
          case 26: {
            if ("layout/activity_building_postboard_0".equals(tag)) {
              return new PostboardBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_building_postboard is invalid. Received: " + tag);
          }
          case 27: {
            if ("layout/activity_buyer_profile_0".equals(tag)) {
              return new ContactInfoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_buyer_profile is invalid. Received: " + tag);
          }
          case 28: {
            if ("layout/activity_cancel_account_0".equals(tag)) {
              return new ScrollRegisterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_cancel_account is invalid. Received: " + tag);
          }
          case 29: {
            if ("layout/activity_cancel_transaction_0".equals(tag)) {
              return new RemoveQuotedBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_cancel_transaction is invalid. Received: " + tag);
          }
          case 30: {
            if ("layout/activity_cart_0".equals(tag)) {
              return new CheckoutBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_cart is invalid. Received: " + tag);
          }
          case 31: {
            if ("layout/activity_change_password_0".equals(tag)) {
              return new ChangePasswordBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
          }
          case 32: {
            if ("layout/activity_change_status_0".equals(tag)) {
              return new EditStatusBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_change_status is invalid. Received: " + tag);
          }
          case 33: {
            if ("layout/activity_checkout_information_0".equals(tag)) {
              return new CheckoutBinding6(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_checkout_information is invalid. Received: " + tag);
          }
          case 34: {
            if ("layout/activity_contact_0".equals(tag)) {
              return new ConversationOfferBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_contact is invalid. Received: " + tag);
          }
          case 35: {
            if ("layout/activity_contact_buyer_0".equals(tag)) {
              return new MainTabsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_contact_buyer is invalid. Received: " + tag);
          }
          case 36: {
            if ("layout/activity_contact_information_whois_privacy_enable_0".equals(tag)) {
              return new RegistrantInfoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_contact_information_whois_privacy_enable is invalid. Received: " + tag);
          }
          case 37: {
            if ("layout/activity_conversation_history_0".equals(tag)) {
              return new ConversationBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_conversation_history is invalid. Received: " + tag);
          }
          case 38: {
            if ("layout/activity_countries_0".equals(tag)) {
              return new CountriesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_countries is invalid. Received: " + tag);
          }
          case 39: {
            if ("layout/activity_create_account_with_phone_0".equals(tag)) {
              return new RegisterBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_create_account_with_phone is invalid. Received: " + tag);
          }
          case 40: {
            if ("layout/activity_create_email_0".equals(tag)) {
              return new WheelSelectionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_create_email is invalid. Received: " + tag);
          }
          case 41: {
            if ("layout/activity_create_email_inbox_0".equals(tag)) {
              return new EmailFormBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_create_email_inbox is invalid. Received: " + tag);
          }
          case 42: {
            if ("layout/activity_create_email_inbox_pwd_0".equals(tag)) {
              return new PasswordGenerateBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_create_email_inbox_pwd is invalid. Received: " + tag);
          }
          case 43: {
            if ("layout/activity_create_email_with_domains_0".equals(tag)) {
              return new FindDomainBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_create_email_with_domains is invalid. Received: " + tag);
          }
          case 44: {
            if ("layout/activity_create_new_transfer_0".equals(tag)) {
              return new TransferOptionsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_create_new_transfer is invalid. Received: " + tag);
          }
          case 45: {
            if ("layout/activity_debug_options_0".equals(tag)) {
              return new DebugSettingsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_debug_options is invalid. Received: " + tag);
          }
          case 46: {
            if ("layout/activity_dismiss_inquiry_0".equals(tag)) {
              return new DismissBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_dismiss_inquiry is invalid. Received: " + tag);
          }
          case 47: {
            if ("layout/activity_dns_settings_email_0".equals(tag)) {
              return new SettingsBinding4(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_dns_settings_email is invalid. Received: " + tag);
          }
          case 48: {
            if ("layout/activity_dns_settings_email_conflict_0".equals(tag)) {
              return new SubtitleScrollBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_dns_settings_email_conflict is invalid. Received: " + tag);
          }
          case 49: {
            if ("layout/activity_dns_settings_email_dns_entries_0".equals(tag)) {
              return new ScrollContinueBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_dns_settings_email_dns_entries is invalid. Received: " + tag);
          }
          // 50 is the highest id handled here. A layout numbered above it never reaches a
          // constructor through this method and falls through to null.
          case 50: {
            if ("layout/activity_domain_banner_info_0".equals(tag)) {
              return new ProfileBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_domain_banner_info is invalid. Received: " + tag);
          }
    }
    // Reached only when layoutId has no case, because every case either returns a binding or
    // throws. Callers can therefore read null as "this mapper does not know the layout", never as
    // a failed tag check.
    return null;
  }
}
