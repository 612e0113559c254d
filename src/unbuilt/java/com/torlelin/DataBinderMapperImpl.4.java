package com.torlelin;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torlelin.binding.DomainFilterBinding;
import com.torlelin.binding.InquiryFilterBinding;
import com.torlelin.binding.NotificationSettingsBinding;
import com.torlelin.binding.ThemesBinding;
import com.torlelin.binding.SortOptionsBindingImpl;
import com.torlelin.binding.AvatarSetupBindingImpl;
import com.torlelin.binding.OrderByBinding;
import com.torlelin.binding.SearchImagesBinding;
import com.torlelin.binding.PostboardBinding;
import com.torlelin.binding.PostboardBinding2;
import com.torlelin.binding.PortfoliosBinding;
import com.torlelin.binding.SortOptionsBinding;
import com.torlelin.binding.ThemesBinding2;
import com.torlelin.binding.AddressDomainInfoBinding;
import com.torlelin.binding.ConfirmActionBinding;
import com.torlelin.binding.OrderFilterBinding;
import com.torlelin.binding.ChartOfferBindingImpl;
import com.torlelin.binding.PriceTabsBinding;
import com.torlelin.binding.HostnamesBinding;
import com.torlelin.binding.SortOrderBinding;
import com.torlelin.binding.TermsBinding;
import com.torlelin.binding.PriceRangeBinding;
import com.torlelin.binding.NameServersBinding;
import com.torlelin.binding.OrderHistoryBinding;
import com.torlelin.binding.ParallaxBinding;
import com.torlelin.binding.DomainListBinding2;
import com.torlelin.binding.ServerNameBinding;
import com.torlelin.binding.DomainDetailBinding;
import com.torlelin.binding.CategoriesBinding;
import com.torlelin.binding.DomainFilterBindingImpl;
import com.torlelin.binding.TransferDomainBindingImpl;
import com.torlelin.binding.ParkingChartBindingImpl;
import com.torlelin.binding.SelectDomainBinding;
import com.torlelin.binding.VerifyEmailBinding;
import com.torlelin.binding.WebViewBinding2;
import com.torlelin.binding.QuotePriceBinding;
import com.torlelin.binding.MarketOnBoardingBinding;
import com.torlelin.binding.DomainTransferBinding;
import com.torlelin.binding.PaymentMethodsBinding2;
import com.torlelin.binding.LoginBinding2;
import com.torlelin.binding.SettingsBinding7;
import com.torlelin.binding.CreateDomainBinding;
import com.torlelin.binding.PaymentMethodsBinding3;
import com.torlelin.binding.PlaneLoadingBindingImpl;
import com.torlelin.binding.ProfileContactBinding;
import com.torlelin.binding.NoteBinding2;
import com.torlelin.binding.InquiryNotesBinding;
import com.torlelin.binding.ProfileEditBinding2;
import com.torlelin.binding.MainPagerBinding;
import com.torlelin.binding.ImageDetailBinding;

/**
 * Maps a layout id and its inflated root view to the binding class for that layout. Each id is
 * tied to exactly one binding type, and the root view's tag must name the same layout. A view
 * inflated from one layout is therefore never wrapped in another layout's binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 101 to 150 after checking the root view's tag.
  private final ViewDataBinding createLayoutBinding2(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // Ids run without gaps from 101 through 150, and each case is self-contained: it either
    // returns a new binding or throws. No case falls through to the next, so adding or moving an
    // id means adding a whole block. The only way past the switch is an id with no case.
    switch (layoutId) {
      // Every case follows one pattern. The expected tag is "layout/" plus the layout's resource
      // name plus "_0". Only that exact string passes, so a tag with a different prefix or suffix
      // is rejected even when the layout name inside it matches.
      case 101: {
        // The literal is the receiver of equals, so a null tag or a non-String tag just compares
        // false and ends in the exception below instead of a NullPointerException. For example, a
        // root view whose tag was never set reports "Received: null".
        if ("layout/activity_log_phone_0".equals(tag)) {
          // The component and view are passed through unchanged. The binding is created fresh on
          // every call, so two calls with the same view yield two distinct binding objects.
          return new QuotePriceBinding(component, view);
        }
        // The message names the layout rather than the binding class and appends the tag actually
        // found, so a mismatch shows both the expected layout and the received value. No binding
        // is ever built for a view whose tag fails the check.
        throw new IllegalArgumentException("The tag for activity_log_phone is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/activity_login_two_steps_0".equals(tag)) {
          return new LoginBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_two_steps is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/activity_magic_0".equals(tag)) {
          return new PlaneLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_magic is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/activity_manage_filter_domains_0".equals(tag)) {
          // DomainFilterBinding here and DomainFilterBindingImpl at id 112 are different types.
          // The id alone decides which one is built, so swapping the two cases would hand callers
          // an object of the wrong class.
          return new DomainFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_filter_domains is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/activity_manage_order_by_0".equals(tag)) {
          // SortOptionsBindingImpl belongs to id 106 and SortOptionsBinding to id 133. Each
          // pairing must stay with its own layout name, because the two types are not
          // interchangeable.
          return new SortOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_order_by is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/activity_manage_postboard_0".equals(tag)) {
          return new PostboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_postboard is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/activity_market_contact_information_0".equals(tag)) {
          return new AddressDomainInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_market_contact_information is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/activity_market_domain_detail_0".equals(tag)) {
          return new PriceTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_market_domain_detail is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/activity_market_domain_settings_0".equals(tag)) {
          return new PriceRangeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_market_domain_settings is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/activity_market_domains_0".equals(tag)) {
          return new DomainListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_market_domains is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/activity_market_domains_filter_0".equals(tag)) {
          return new DomainFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_market_domains_filter is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/activity_market_domains_with_conflict_0".equals(tag)) {
          return new SelectDomainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_market_domains_with_conflict is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/activity_market_onboarding_0".equals(tag)) {
          return new MarketOnBoardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_market_onboarding is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/activity_market_options_0".equals(tag)) {
          return new SettingsBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_market_options is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/activity_market_preview_0".equals(tag)) {
          return new ProfileContactBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_market_preview is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/activity_market_profile_public_0".equals(tag)) {
          return new ProfileEditBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_market_profile_public is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/activity_market_selling_filter_0".equals(tag)) {
          return new InquiryFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_market_selling_filter is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/activity_market_setup_0".equals(tag)) {
          return new AvatarSetupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_market_setup is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/activity_move_to_portfolios_0".equals(tag)) {
          return new PortfoliosBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_move_to_portfolios is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/activity_multiple_registrant_centric_0".equals(tag)) {
          return new ConfirmActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_multiple_registrant_centric is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/activity_name_servers_0".equals(tag)) {
          return new HostnamesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_name_servers is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/activity_name_servers_dns_records_0".equals(tag)) {
          return new NameServersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_name_servers_dns_records is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/activity_name_servers_info_0".equals(tag)) {
          return new ServerNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_name_servers_info is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/activity_new_account_transfer_0".equals(tag)) {
          return new TransferDomainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_account_transfer is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/activity_new_account_transfer_confirmation_0".equals(tag)) {
          return new VerifyEmailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_account_transfer_confirmation is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/activity_new_account_transfer_manual_0".equals(tag)) {
          return new DomainTransferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_account_transfer_manual is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/activity_new_inquiry_0".equals(tag)) {
          return new CreateDomainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_inquiry is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/activity_note_0".equals(tag)) {
          return new NoteBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_note is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/activity_notes_0".equals(tag)) {
          return new InquiryNotesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notes is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/activity_notifications_0".equals(tag)) {
          return new NotificationSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/activity_order_by_0".equals(tag)) {
          return new OrderByBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_by is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/activity_order_by_market_0".equals(tag)) {
          return new SortOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_by_market is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/activity_order_by_market_buyer_0".equals(tag)) {
          return new OrderFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_by_market_buyer is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/activity_order_by_market_domain_0".equals(tag)) {
          return new SortOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_by_market_domain is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/activity_order_history_0".equals(tag)) {
          return new OrderHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_history is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/activity_outgoing_transfer_0".equals(tag)) {
          return new DomainDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_outgoing_transfer is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/activity_parking_data_0".equals(tag)) {
          return new ParkingChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_parking_data is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/activity_pay_pal_0".equals(tag)) {
          return new WebViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_pal is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/activity_payment_methods_0".equals(tag)) {
          // Ids 140 and 141 build PaymentMethodsBinding2 and PaymentMethodsBinding3. The class is
          // fixed by the layout name in the tag, not by the order of the numeric suffixes in the
          // class names.
          return new PaymentMethodsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_methods is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/activity_payment_methods_market_0".equals(tag)) {
          return new PaymentMethodsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_methods_market is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/activity_postboard_0".equals(tag)) {
          return new PostboardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_postboard is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/activity_postboard_example_detail_0".equals(tag)) {
          return new ImageDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_postboard_example_detail is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/activity_postboard_examples_0".equals(tag)) {
          // ThemesBinding at 144 and ThemesBinding2 at 146 are separate types for separate
          // layouts, as are PostboardBinding at 107 and PostboardBinding2 at 142. Each class must
          // stay on its own id.
          return new ThemesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_postboard_examples is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/activity_postboard_pick_image_0".equals(tag)) {
          return new SearchImagesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_postboard_pick_image is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/activity_postboard_pick_theme_0".equals(tag)) {
          return new ThemesBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_postboard_pick_theme is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/activity_price_history_0".equals(tag)) {
          return new ChartOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_price_history is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/activity_pricing_terms_0".equals(tag)) {
          return new TermsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pricing_terms is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/activity_privacy_consent_0".equals(tag)) {
          return new ParallaxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_consent is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/activity_privacy_consent_level_0".equals(tag)) {
          return new CategoriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_consent_level is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 101 to 150. Returning null rather than throwing keeps "no
    // binding known for this id" apart from "known layout, wrong tag", which always throws.
    return null;
  }

}
