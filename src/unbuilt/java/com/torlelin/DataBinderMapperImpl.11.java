package com.torlelin;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * A DataBinderMapper subclass for this package. The code shown holds a table that turns a key
 * string such as "layout/activity_main_0" into the int R.layout.activity_main, and an int-keyed
 * array sized for the same 431 layouts. Every id comes from this package's own R class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The map lives in its own nested class, so its static block runs the first time this nested
     * class is touched, not when DataBinderMapperImpl itself is initialized. The JVM runs that
     * block once, under the class-initialization lock, so every thread that reads the map
     * afterwards sees all 431 entries. Puts made later, outside this block, get no such guarantee,
     * because HashMap does no locking of its own.
     */
    private static class LayoutNameLookup {
        /**
         * The 431 equals the number of put calls below, one per layout. It is only a starting size
         * for the table, not a limit, so adding an entry without raising it still works and the
         * map grows on its own. Keep this figure and the one on layoutIds in step with the entry
         * count if the list changes.
         */
        static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(431);
        static {
            // Each key is "layout/" followed by the layout's resource name and then "_0", and the
            // value is that layout's R.layout id. Renaming a layout file breaks the R.layout
            // reference at compile time, but a stale key string still compiles and simply stops
            // matching, so the key and the field must be changed together. A lookup whose string
            // differs in any character, case included, gets null from get rather than an
            // exception. Code that unboxes the Integer therefore has to test for null first. A
            // second put with a key already present would silently replace the earlier id, so each
            // resource name must appear only once.
            layoutIdsByName.put("layout/action_button_0", R.layout.action_button);
            layoutIdsByName.put("layout/activity_about_0", R.layout.activity_about);
            layoutIdsByName.put("layout/activity_accept_change_registrant_0", R.layout.activity_accept_change_registrant);
            layoutIdsByName.put("layout/activity_accept_push_transfer_registrant_lock_0", R.layout.activity_accept_push_transfer_registrant_lock);
            layoutIdsByName.put("layout/activity_account_balance_0", R.layout.activity_account_balance);
            layoutIdsByName.put("layout/activity_account_settings_0", R.layout.activity_account_settings);
            layoutIdsByName.put("layout/activity_account_transfer_receipt_0", R.layout.activity_account_transfer_receipt);
            layoutIdsByName.put("layout/activity_add_address_0", R.layout.activity_add_address);
            layoutIdsByName.put("layout/activity_add_card_0", R.layout.activity_add_card);
            layoutIdsByName.put("layout/activity_add_domain_tracker_0", R.layout.activity_add_domain_tracker);
            layoutIdsByName.put("layout/activity_add_domain_tracker_completed_0", R.layout.activity_add_domain_tracker_completed);
            layoutIdsByName.put("layout/activity_add_domains_market_0", R.layout.activity_add_domains_market);
            layoutIdsByName.put("layout/activity_add_edit_new_dns_record_0", R.layout.activity_add_edit_new_dns_record);
            layoutIdsByName.put("layout/activity_add_payment_method_0", R.layout.activity_add_payment_method);
            layoutIdsByName.put("layout/activity_add_to_market_completed_0", R.layout.activity_add_to_market_completed);
            layoutIdsByName.put("layout/activity_additional_information_0", R.layout.activity_additional_information);
            layoutIdsByName.put("layout/activity_addresses_0", R.layout.activity_addresses);
            layoutIdsByName.put("layout/activity_ask_lawyer_0", R.layout.activity_ask_lawyer);
            layoutIdsByName.put("layout/activity_assign_to_broker_0", R.layout.activity_assign_to_broker);
            layoutIdsByName.put("layout/activity_auth_code_0", R.layout.activity_auth_code);
            layoutIdsByName.put("layout/activity_banner_0", R.layout.activity_banner);
            layoutIdsByName.put("layout/activity_biometric_options_0", R.layout.activity_biometric_options);
            layoutIdsByName.put("layout/activity_broker_log_phone_call_0", R.layout.activity_broker_log_phone_call);
            layoutIdsByName.put("layout/activity_broker_profile_0", R.layout.activity_broker_profile);
            layoutIdsByName.put("layout/activity_brokerage_0", R.layout.activity_brokerage);
            layoutIdsByName.put("layout/activity_building_postboard_0", R.layout.activity_building_postboard);
            layoutIdsByName.put("layout/activity_buyer_profile_0", R.layout.activity_buyer_profile);
            layoutIdsByName.put("layout/activity_cancel_account_0", R.layout.activity_cancel_account);
            layoutIdsByName.put("layout/activity_cancel_transaction_0", R.layout.activity_cancel_transaction);
            layoutIdsByName.put("layout/activity_cart_0", R.layout.activity_cart);
            layoutIdsByName.put("layout/activity_change_password_0", R.layout.activity_change_password);
            layoutIdsByName.put("layout/activity_change_status_0", R.layout.activity_change_status);
            layoutIdsByName.put("layout/activity_checkout_information_0", R.layout.activity_checkout_information);
            layoutIdsByName.put("layout/activity_contact_0", R.layout.activity_contact);
            layoutIdsByName.put("layout/activity_contact_buyer_0", R.layout.activity_contact_buyer);
            layoutIdsByName.put("layout/activity_contact_information_whois_privacy_enable_0", R.layout.activity_contact_information_whois_privacy_enable);
            layoutIdsByName.put("layout/activity_conversation_history_0", R.layout.activity_conversation_history);
            layoutIdsByName.put("layout/activity_countries_0", R.layout.activity_countries);
            layoutIdsByName.put("layout/activity_create_account_with_phone_0", R.layout.activity_create_account_with_phone);
            layoutIdsByName.put("layout/activity_create_email_0", R.layout.activity_create_email);
            layoutIdsByName.put("layout/activity_create_email_inbox_0", R.layout.activity_create_email_inbox);
            layoutIdsByName.put("layout/activity_create_email_inbox_pwd_0", R.layout.activity_create_email_inbox_pwd);
            layoutIdsByName.put("layout/activity_create_email_with_domains_0", R.layout.activity_create_email_with_domains);
            layoutIdsByName.put("layout/activity_create_new_transfer_0", R.layout.activity_create_new_transfer);
            layoutIdsByName.put("layout/activity_debug_options_0", R.layout.activity_debug_options);
            layoutIdsByName.put("layout/activity_dismiss_inquiry_0", R.layout.activity_dismiss_inquiry);
            layoutIdsByName.put("layout/activity_dns_settings_email_0", R.layout.activity_dns_settings_email);
            layoutIdsByName.put("layout/activity_dns_settings_email_conflict_0", R.layout.activity_dns_settings_email_conflict);
            layoutIdsByName.put("layout/activity_dns_settings_email_dns_entries_0", R.layout.activity_dns_settings_email_dns_entries);
            layoutIdsByName.put("layout/activity_domain_banner_info_0", R.layout.activity_domain_banner_info);
            layoutIdsByName.put("layout/activity_domain_contact_information_0", R.layout.activity_domain_contact_information);
            layoutIdsByName.put("layout/activity_domain_defaults_0", R.layout.activity_domain_defaults);
            layoutIdsByName.put("layout/activity_domain_information_0", R.layout.activity_domain_information);
            layoutIdsByName.put("layout/activity_domain_more_settings_0", R.layout.activity_domain_more_settings);
            layoutIdsByName.put("layout/activity_domain_redirect_0", R.layout.activity_domain_redirect);
            layoutIdsByName.put("layout/activity_domain_registrant_centric_0", R.layout.activity_domain_registrant_centric);
            layoutIdsByName.put("layout/activity_domain_sales_preferences_0", R.layout.activity_domain_sales_preferences);
            layoutIdsByName.put("layout/activity_domain_whois_0", R.layout.activity_domain_whois);
            layoutIdsByName.put("layout/activity_domains_0", R.layout.activity_domains);
            layoutIdsByName.put("layout/activity_domains_ready_transfer_summary_0", R.layout.activity_domains_ready_transfer_summary);
            layoutIdsByName.put("layout/activity_domains_required_information_0", R.layout.activity_domains_required_information);
            layoutIdsByName.put("layout/activity_edit_buyer_detail_0", R.layout.activity_edit_buyer_detail);
            layoutIdsByName.put("layout/activity_email_accounts_0", R.layout.activity_email_accounts);
            layoutIdsByName.put("layout/activity_email_detail_0", R.layout.activity_email_detail);
            layoutIdsByName.put("layout/activity_email_manual_configuration_0", R.layout.activity_email_manual_configuration);
            layoutIdsByName.put("layout/activity_email_plans_0", R.layout.activity_email_plans);
            layoutIdsByName.put("layout/activity_email_plans_changing_0", R.layout.activity_email_plans_changing);
            layoutIdsByName.put("layout/activity_email_service_detail_0", R.layout.activity_email_service_detail);
            layoutIdsByName.put("layout/activity_email_templates_0", R.layout.activity_email_templates);
            layoutIdsByName.put("layout/activity_escrow_0", R.layout.activity_escrow);
            layoutIdsByName.put("layout/activity_extensions_0", R.layout.activity_extensions);
            layoutIdsByName.put("layout/activity_filter_domains_0", R.layout.activity_filter_domains);
            layoutIdsByName.put("layout/activity_fingerprint_0", R.layout.activity_fingerprint);
            layoutIdsByName.put("layout/activity_first_last_names_0", R.layout.activity_first_last_names);
            layoutIdsByName.put("layout/activity_forgot_pwd_0", R.layout.activity_forgot_pwd);
            layoutIdsByName.put("layout/activity_forward_0", R.layout.activity_forward);
            layoutIdsByName.put("layout/activity_forwarding_0", R.layout.activity_forwarding);
            layoutIdsByName.put("layout/activity_forwarding_details_0", R.layout.activity_forwarding_details);
            layoutIdsByName.put("layout/activity_free_domain_name_0", R.layout.activity_free_domain_name);
            layoutIdsByName.put("layout/activity_historical_data_0", R.layout.activity_historical_data);
            layoutIdsByName.put("layout/activity_image_gallery_detail_0", R.layout.activity_image_gallery_detail);
            layoutIdsByName.put("layout/activity_incoming_transfer_0", R.layout.activity_incoming_transfer);
            layoutIdsByName.put("layout/activity_info_email_0", R.layout.activity_info_email);
            layoutIdsByName.put("layout/activity_info_postboard_0", R.layout.activity_info_postboard);
            layoutIdsByName.put("layout/activity_initiate_checkout_buyer_0", R.layout.activity_initiate_checkout_buyer);
            layoutIdsByName.put("layout/activity_initiate_checkout_seller_0", R.layout.activity_initiate_checkout_seller);
            layoutIdsByName.put("layout/activity_initiate_checkout_seller_email_0", R.layout.activity_initiate_checkout_seller_email);
            layoutIdsByName.put("layout/activity_initiate_checkout_seller_payment_method_0", R.layout.activity_initiate_checkout_seller_payment_method);
            layoutIdsByName.put("layout/activity_initiate_checkout_seller_receipt_0", R.layout.activity_initiate_checkout_seller_receipt);
            layoutIdsByName.put("layout/activity_inquiries_history_0", R.layout.activity_inquiries_history);
            layoutIdsByName.put("layout/activity_inquiry_detail_buyer_0", R.layout.activity_inquiry_detail_buyer);
            layoutIdsByName.put("layout/activity_inquiry_detail_seller_0", R.layout.activity_inquiry_detail_seller);
            layoutIdsByName.put("layout/activity_inquiry_folder_detail_0", R.layout.activity_inquiry_folder_detail);
            layoutIdsByName.put("layout/activity_inquiry_folder_detail_buyer_0", R.layout.activity_inquiry_folder_detail_buyer);
            layoutIdsByName.put("layout/activity_job_history_0", R.layout.activity_job_history);
            layoutIdsByName.put("layout/activity_job_history_summary_details_0", R.layout.activity_job_history_summary_details);
            layoutIdsByName.put("layout/activity_landing_page_0", R.layout.activity_landing_page);
            layoutIdsByName.put("layout/activity_legal_notes_0", R.layout.activity_legal_notes);
            layoutIdsByName.put("layout/activity_loading_0", R.layout.activity_loading);
            layoutIdsByName.put("layout/activity_log_in_0", R.layout.activity_log_in);
            layoutIdsByName.put("layout/activity_log_phone_0", R.layout.activity_log_phone);
            layoutIdsByName.put("layout/activity_login_two_steps_0", R.layout.activity_login_two_steps);
            layoutIdsByName.put("layout/activity_magic_0", R.layout.activity_magic);
            layoutIdsByName.put("layout/activity_main_0", R.layout.activity_main);
            layoutIdsByName.put("layout/activity_manage_filter_domains_0", R.layout.activity_manage_filter_domains);
            layoutIdsByName.put("layout/activity_manage_order_by_0", R.layout.activity_manage_order_by);
            layoutIdsByName.put("layout/activity_manage_postboard_0", R.layout.activity_manage_postboard);
            layoutIdsByName.put("layout/activity_market_contact_information_0", R.layout.activity_market_contact_information);
            layoutIdsByName.put("layout/activity_market_domain_detail_0", R.layout.activity_market_domain_detail);
            layoutIdsByName.put("layout/activity_market_domain_settings_0", R.layout.activity_market_domain_settings);
            layoutIdsByName.put("layout/activity_market_domains_0", R.layout.activity_market_domains);
            layoutIdsByName.put("layout/activity_market_domains_filter_0", R.layout.activity_market_domains_filter);
            layoutIdsByName.put("layout/activity_market_domains_with_conflict_0", R.layout.activity_market_domains_with_conflict);
            layoutIdsByName.put("layout/activity_market_onboarding_0", R.layout.activity_market_onboarding);
            layoutIdsByName.put("layout/activity_market_options_0", R.layout.activity_market_options);
            layoutIdsByName.put("layout/activity_market_preview_0", R.layout.activity_market_preview);
            layoutIdsByName.put("layout/activity_market_profile_public_0", R.layout.activity_market_profile_public);
            layoutIdsByName.put("layout/activity_market_selling_filter_0", R.layout.activity_market_selling_filter);
            layoutIdsByName.put("layout/activity_market_setup_0", R.layout.activity_market_setup);
            layoutIdsByName.put("layout/activity_move_to_portfolios_0", R.layout.activity_move_to_portfolios);
            layoutIdsByName.put("layout/activity_multiple_registrant_centric_0", R.layout.activity_multiple_registrant_centric);
            layoutIdsByName.put("layout/activity_name_servers_0", R.layout.activity_name_servers);
            layoutIdsByName.put("layout/activity_name_servers_dns_records_0", R.layout.activity_name_servers_dns_records);
            layoutIdsByName.put("layout/activity_name_servers_info_0", R.layout.activity_name_servers_info);
            layoutIdsByName.put("layout/activity_new_account_transfer_0", R.layout.activity_new_account_transfer);
            layoutIdsByName.put("layout/activity_new_account_transfer_confirmation_0", R.layout.activity_new_account_transfer_confirmation);
            layoutIdsByName.put("layout/activity_new_account_transfer_manual_0", R.layout.activity_new_account_transfer_manual);
            layoutIdsByName.put("layout/activity_new_inquiry_0", R.layout.activity_new_inquiry);
            layoutIdsByName.put("layout/activity_note_0", R.layout.activity_note);
            layoutIdsByName.put("layout/activity_notes_0", R.layout.activity_notes);
            layoutIdsByName.put("layout/activity_notifications_0", R.layout.activity_notifications);
            layoutIdsByName.put("layout/activity_order_by_0", R.layout.activity_order_by);
            layoutIdsByName.put("layout/activity_order_by_market_0", R.layout.activity_order_by_market);
            layoutIdsByName.put("layout/activity_order_by_market_buyer_0", R.layout.activity_order_by_market_buyer);
            layoutIdsByName.put("layout/activity_order_by_market_domain_0", R.layout.activity_order_by_market_domain);
            layoutIdsByName.put("layout/activity_order_history_0", R.layout.activity_order_history);
            layoutIdsByName.put("layout/activity_outgoing_transfer_0", R.layout.activity_outgoing_transfer);
            layoutIdsByName.put("layout/activity_parking_data_0", R.layout.activity_parking_data);
            layoutIdsByName.put("layout/activity_pay_pal_0", R.layout.activity_pay_pal);
            layoutIdsByName.put("layout/activity_payment_methods_0", R.layout.activity_payment_methods);
            layoutIdsByName.put("layout/activity_payment_methods_market_0", R.layout.activity_payment_methods_market);
            layoutIdsByName.put("layout/activity_postboard_0", R.layout.activity_postboard);
            layoutIdsByName.put("layout/activity_postboard_example_detail_0", R.layout.activity_postboard_example_detail);
            layoutIdsByName.put("layout/activity_postboard_examples_0", R.layout.activity_postboard_examples);
            layoutIdsByName.put("layout/activity_postboard_pick_image_0", R.layout.activity_postboard_pick_image);
            layoutIdsByName.put("layout/activity_postboard_pick_theme_0", R.layout.activity_postboard_pick_theme);
            layoutIdsByName.put("layout/activity_price_history_0", R.layout.activity_price_history);
            layoutIdsByName.put("layout/activity_pricing_terms_0", R.layout.activity_pricing_terms);
            layoutIdsByName.put("layout/activity_privacy_consent_0", R.layout.activity_privacy_consent);
            layoutIdsByName.put("layout/activity_privacy_consent_level_0", R.layout.activity_privacy_consent_level);
            layoutIdsByName.put("layout/activity_privacy_level_0", R.layout.activity_privacy_level);
            layoutIdsByName.put("layout/activity_public_info_0", R.layout.activity_public_info);
            layoutIdsByName.put("layout/activity_receipt_0", R.layout.activity_receipt);
            layoutIdsByName.put("layout/activity_register_whois_0", R.layout.activity_register_whois);
            layoutIdsByName.put("layout/activity_registered_domain_details_activity_0", R.layout.activity_registered_domain_details_activity);
            layoutIdsByName.put("layout/activity_registrant_centric_0", R.layout.activity_registrant_centric);
            layoutIdsByName.put("layout/activity_registrar_names_0", R.layout.activity_registrar_names);
            layoutIdsByName.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
            layoutIdsByName.put("layout/activity_resolution_center_0", R.layout.activity_resolution_center);
            layoutIdsByName.put("layout/activity_review_order_0", R.layout.activity_review_order);
            layoutIdsByName.put("layout/activity_review_order_market_0", R.layout.activity_review_order_market);
            layoutIdsByName.put("layout/activity_sales_settings_0", R.layout.activity_sales_settings);
            layoutIdsByName.put("layout/activity_scheduled_response_0", R.layout.activity_scheduled_response);
            layoutIdsByName.put("layout/activity_search_domain_0", R.layout.activity_search_domain);
            layoutIdsByName.put("layout/activity_seller_profile_0", R.layout.activity_seller_profile);
            layoutIdsByName.put("layout/activity_seller_transaction_0", R.layout.activity_seller_transaction);
            layoutIdsByName.put("layout/activity_set_defaults_0", R.layout.activity_set_defaults);
            layoutIdsByName.put("layout/activity_set_price_list_0", R.layout.activity_set_price_list);
            layoutIdsByName.put("layout/activity_setup_servers_0", R.layout.activity_setup_servers);
            layoutIdsByName.put("layout/activity_signup_0", R.layout.activity_signup);
            layoutIdsByName.put("layout/activity_sms_verification_0", R.layout.activity_sms_verification);
            layoutIdsByName.put("layout/activity_splash_email_0", R.layout.activity_splash_email);
            layoutIdsByName.put("layout/activity_subscription_detail_0", R.layout.activity_subscription_detail);
            layoutIdsByName.put("layout/activity_subscriptions_0", R.layout.activity_subscriptions);
            layoutIdsByName.put("layout/activity_summary_0", R.layout.activity_summary);
            layoutIdsByName.put("layout/activity_summary_email_0", R.layout.activity_summary_email);
            layoutIdsByName.put("layout/activity_support_0", R.layout.activity_support);
            layoutIdsByName.put("layout/activity_survey_0", R.layout.activity_survey);
            layoutIdsByName.put("layout/activity_task_list_0", R.layout.activity_task_list);
            layoutIdsByName.put("layout/activity_theme_customization_0", R.layout.activity_theme_customization);
            layoutIdsByName.put("layout/activity_themes_0", R.layout.activity_themes);
            layoutIdsByName.put("layout/activity_tld_info_0", R.layout.activity_tld_info);
            layoutIdsByName.put("layout/activity_tracker_0", R.layout.activity_tracker);
            layoutIdsByName.put("layout/activity_tracker_domain_0", R.layout.activity_tracker_domain);
            layoutIdsByName.put("layout/activity_tracker_welcome_0", R.layout.activity_tracker_welcome);
            layoutIdsByName.put("layout/activity_transaction_details_0", R.layout.activity_transaction_details);
            layoutIdsByName.put("layout/activity_transfer_cancelled_0", R.layout.activity_transfer_cancelled);
            layoutIdsByName.put("layout/activity_transfer_cctld_0", R.layout.activity_transfer_cctld);
            layoutIdsByName.put("layout/activity_transfer_domains_0", R.layout.activity_transfer_domains);
            layoutIdsByName.put("layout/activity_transfer_domains_in_summary_0", R.layout.activity_transfer_domains_in_summary);
            layoutIdsByName.put("layout/activity_transfer_history_0", R.layout.activity_transfer_history);
            layoutIdsByName.put("layout/activity_transfer_history_details_0", R.layout.activity_transfer_history_details);
            layoutIdsByName.put("layout/activity_transfer_issue_detail_0", R.layout.activity_transfer_issue_detail);
            layoutIdsByName.put("layout/activity_transfer_receipt_0", R.layout.activity_transfer_receipt);
            layoutIdsByName.put("layout/activity_transfer_to_torlelin_0", R.layout.activity_transfer_to_torlelin);
            // The resource name already ends in "_activity", and the "_0" still follows it, so the
            // key ends in "_activity_0".
            layoutIdsByName.put("layout/activity_transfer_to_torlelin_details_activity_0", R.layout.activity_transfer_to_torlelin_details_activity);
            layoutIdsByName.put("layout/activity_transfers_0", R.layout.activity_transfers);
            layoutIdsByName.put("layout/activity_two_step_0", R.layout.activity_two_step);
            layoutIdsByName.put("layout/activity_two_step_account_secured_0", R.layout.activity_two_step_account_secured);
            layoutIdsByName.put("layout/activity_two_step_activation_key_0", R.layout.activity_two_step_activation_key);
            layoutIdsByName.put("layout/activity_two_step_phone_numbers_0", R.layout.activity_two_step_phone_numbers);
            layoutIdsByName.put("layout/activity_unverified_address_0", R.layout.activity_unverified_address);
            layoutIdsByName.put("layout/activity_unverified_email_0", R.layout.activity_unverified_email);
            layoutIdsByName.put("layout/activity_update_bin_price_0", R.layout.activity_update_bin_price);
            layoutIdsByName.put("layout/activity_update_profile_0", R.layout.activity_update_profile);
            layoutIdsByName.put("layout/activity_verify_link_0", R.layout.activity_verify_link);
            layoutIdsByName.put("layout/activity_webview_0", R.layout.activity_webview);
            layoutIdsByName.put("layout/activity_welcome_0", R.layout.activity_welcome);
            layoutIdsByName.put("layout/activity_whois_0", R.layout.activity_whois);
            layoutIdsByName.put("layout/activity_wire_transfer_0", R.layout.activity_wire_transfer);
            layoutIdsByName.put("layout/activity_wire_transfer_funding_0", R.layout.activity_wire_transfer_funding);
            // From here the names start with "adapter_". The entries are in alphabetical order of
            // resource name, which HashMap ignores, so the order only helps a reader place a new
            // entry and notice a duplicate beside its twin.
            layoutIdsByName.put("layout/adapter_account_transfer_history_item_0", R.layout.adapter_account_transfer_history_item);
            layoutIdsByName.put("layout/adapter_add_domains_market_0", R.layout.adapter_add_domains_market);
            layoutIdsByName.put("layout/adapter_add_email_by_domain_0", R.layout.adapter_add_email_by_domain);
            layoutIdsByName.put("layout/adapter_add_new_dns_name_server_0", R.layout.adapter_add_new_dns_name_server);
            layoutIdsByName.put("layout/adapter_address_book_edit_0", R.layout.adapter_address_book_edit);
            layoutIdsByName.put("layout/adapter_address_item_0", R.layout.adapter_address_item);
            layoutIdsByName.put("layout/adapter_address_item_transfer_0", R.layout.adapter_address_item_transfer);
            layoutIdsByName.put("layout/adapter_billing_address_item_0", R.layout.adapter_billing_address_item);
            layoutIdsByName.put("layout/adapter_carousel_banner_0", R.layout.adapter_carousel_banner);
            layoutIdsByName.put("layout/adapter_cart_item_0", R.layout.adapter_cart_item);
            layoutIdsByName.put("layout/adapter_cctld_address_item_0", R.layout.adapter_cctld_address_item);
            layoutIdsByName.put("layout/adapter_cctld_whois_item_0", R.layout.adapter_cctld_whois_item);
            layoutIdsByName.put("layout/adapter_consent_category_0", R.layout.adapter_consent_category);
            layoutIdsByName.put("layout/adapter_conversation_bottom_layout_0", R.layout.adapter_conversation_bottom_layout);
            layoutIdsByName.put("layout/adapter_conversation_confidential_0", R.layout.adapter_conversation_confidential);
            layoutIdsByName.put("layout/adapter_conversation_confidential_contact_someone_0", R.layout.adapter_conversation_confidential_contact_someone);
            layoutIdsByName.put("layout/adapter_conversation_pager_0", R.layout.adapter_conversation_pager);
            layoutIdsByName.put("layout/adapter_conversation_receiver_0", R.layout.adapter_conversation_receiver);
            layoutIdsByName.put("layout/adapter_conversation_sender_0", R.layout.adapter_conversation_sender);
            layoutIdsByName.put("layout/adapter_conversation_system_0", R.layout.adapter_conversation_system);
            layoutIdsByName.put("layout/adapter_conversation_system_phone_call_0", R.layout.adapter_conversation_system_phone_call);
            layoutIdsByName.put("layout/adapter_country_0", R.layout.adapter_country);
            layoutIdsByName.put("layout/adapter_dns_name_server_0", R.layout.adapter_dns_name_server);
            layoutIdsByName.put("layout/adapter_dns_record_item_0", R.layout.adapter_dns_record_item);
            layoutIdsByName.put("layout/adapter_dns_record_item_email_0", R.layout.adapter_dns_record_item_email);
            layoutIdsByName.put("layout/adapter_dns_record_line_0", R.layout.adapter_dns_record_line);
            layoutIdsByName.put("layout/adapter_dns_template_0", R.layout.adapter_dns_template);
            layoutIdsByName.put("layout/adapter_domain_0", R.layout.adapter_domain);
            layoutIdsByName.put("layout/adapter_domain_expand_item_0", R.layout.adapter_domain_expand_item);
            layoutIdsByName.put("layout/adapter_domain_info_0", R.layout.adapter_domain_info);
            layoutIdsByName.put("layout/adapter_domain_price_market_0", R.layout.adapter_domain_price_market);
            layoutIdsByName.put("layout/adapter_domain_ready_transfer_expand_item_0", R.layout.adapter_domain_ready_transfer_expand_item);
            layoutIdsByName.put("layout/adapter_domain_required_information_0", R.layout.adapter_domain_required_information);
            layoutIdsByName.put("layout/adapter_domain_suggestion_wheel_0", R.layout.adapter_domain_suggestion_wheel);
            layoutIdsByName.put("layout/adapter_domain_transfer_expand_item_0", R.layout.adapter_domain_transfer_expand_item);
            layoutIdsByName.put("layout/adapter_domain_transfer_to_torlelin_expand_item_0", R.layout.adapter_domain_transfer_to_torlelin_expand_item);
            layoutIdsByName.put("layout/adapter_domain_transfer_to_torlelin_issue_item_0", R.layout.adapter_domain_transfer_to_torlelin_issue_item);
            layoutIdsByName.put("layout/adapter_domain_transfer_to_torlelin_summary_item_0", R.layout.adapter_domain_transfer_to_torlelin_summary_item);
            layoutIdsByName.put("layout/adapter_email_account_item_0", R.layout.adapter_email_account_item);
            layoutIdsByName.put("layout/adapter_email_plan_0", R.layout.adapter_email_plan);
            layoutIdsByName.put("layout/adapter_email_plan_option_0", R.layout.adapter_email_plan_option);
            layoutIdsByName.put("layout/adapter_email_quota_0", R.layout.adapter_email_quota);
            layoutIdsByName.put("layout/adapter_email_suggestion_wheel_0", R.layout.adapter_email_suggestion_wheel);
            layoutIdsByName.put("layout/adapter_email_template_0", R.layout.adapter_email_template);
            layoutIdsByName.put("layout/adapter_email_template_header_0", R.layout.adapter_email_template_header);
            layoutIdsByName.put("layout/adapter_extension_0", R.layout.adapter_extension);
            layoutIdsByName.put("layout/adapter_inquiry_0", R.layout.adapter_inquiry);
            layoutIdsByName.put("layout/adapter_inquiry_buyer_0", R.layout.adapter_inquiry_buyer);
            layoutIdsByName.put("layout/adapter_inquiry_history_0", R.layout.adapter_inquiry_history);
            layoutIdsByName.put("layout/adapter_issue_header_0", R.layout.adapter_issue_header);
            layoutIdsByName.put("layout/adapter_job_history_0", R.layout.adapter_job_history);
            layoutIdsByName.put("layout/adapter_job_history_summary_item_0", R.layout.adapter_job_history_summary_item);
            layoutIdsByName.put("layout/adapter_label_edittext_dns_record_0", R.layout.adapter_label_edittext_dns_record);
            layoutIdsByName.put("layout/adapter_label_spinner_dns_record_0", R.layout.adapter_label_spinner_dns_record);
            layoutIdsByName.put("layout/adapter_manage_registered_domain_item_0", R.layout.adapter_manage_registered_domain_item);
            layoutIdsByName.put("layout/adapter_market_dns_name_server_0", R.layout.adapter_market_dns_name_server);
            layoutIdsByName.put("layout/adapter_market_domain_0", R.layout.adapter_market_domain);
            layoutIdsByName.put("layout/adapter_market_onboarding_0", R.layout.adapter_market_onboarding);
            layoutIdsByName.put("layout/adapter_multiple_address_item_0", R.layout.adapter_multiple_address_item);
            layoutIdsByName.put("layout/adapter_name_servers_0", R.layout.adapter_name_servers);
            layoutIdsByName.put("layout/adapter_order_history_0", R.layout.adapter_order_history);
            layoutIdsByName.put("layout/adapter_parking_data_list_0", R.layout.adapter_parking_data_list);
            layoutIdsByName.put("layout/adapter_payment_method_account_balance_0", R.layout.adapter_payment_method_account_balance);
            layoutIdsByName.put("layout/adapter_payment_method_credit_card_0", R.layout.adapter_payment_method_credit_card);
            layoutIdsByName.put("layout/adapter_payment_method_escrow_0", R.layout.adapter_payment_method_escrow);
            layoutIdsByName.put("layout/adapter_payment_method_paypal_0", R.layout.adapter_payment_method_paypal);
            layoutIdsByName.put("layout/adapter_payment_method_wire_0", R.layout.adapter_payment_method_wire);
            layoutIdsByName.put("layout/adapter_pick_domain_0", R.layout.adapter_pick_domain);
            layoutIdsByName.put("layout/adapter_pick_registered_domain_0", R.layout.adapter_pick_registered_domain);
            layoutIdsByName.put("layout/adapter_portfolio_item_0", R.layout.adapter_portfolio_item);
            layoutIdsByName.put("layout/adapter_portfolio_move_item_0", R.layout.adapter_portfolio_move_item);
            layoutIdsByName.put("layout/adapter_portfolio_move_sub_item_0", R.layout.adapter_portfolio_move_sub_item);
            layoutIdsByName.put("layout/adapter_postboard_image_gallery_0", R.layout.adapter_postboard_image_gallery);
            layoutIdsByName.put("layout/adapter_postboard_info_0", R.layout.adapter_postboard_info);
            layoutIdsByName.put("layout/adapter_postboard_theme_0", R.layout.adapter_postboard_theme);
            layoutIdsByName.put("layout/adapter_price_history_0", R.layout.adapter_price_history);
            layoutIdsByName.put("layout/adapter_receipt_domain_item_0", R.layout.adapter_receipt_domain_item);
            layoutIdsByName.put("layout/adapter_receipt_payment_method_0", R.layout.adapter_receipt_payment_method);
            layoutIdsByName.put("layout/adapter_registered_domain_address_item_0", R.layout.adapter_registered_domain_address_item);
            layoutIdsByName.put("layout/adapter_registered_domain_replace_all_item_0", R.layout.adapter_registered_domain_replace_all_item);
            layoutIdsByName.put("layout/adapter_registrars_0", R.layout.adapter_registrars);
            layoutIdsByName.put("layout/adapter_registration_term_0", R.layout.adapter_registration_term);
            layoutIdsByName.put("layout/adapter_registration_year_0", R.layout.adapter_registration_year);
            layoutIdsByName.put("layout/adapter_remove_domain_0", R.layout.adapter_remove_domain);
            layoutIdsByName.put("layout/adapter_review_order_item_0", R.layout.adapter_review_order_item);
            layoutIdsByName.put("layout/adapter_search_history_0", R.layout.adapter_search_history);
            layoutIdsByName.put("layout/adapter_spinner_currency_0", R.layout.adapter_spinner_currency);
            layoutIdsByName.put("layout/adapter_spinner_reminder_date_0", R.layout.adapter_spinner_reminder_date);
            layoutIdsByName.put("layout/adapter_spinner_reminder_time_0", R.layout.adapter_spinner_reminder_time);
            layoutIdsByName.put("layout/adapter_spinner_reminder_timezone_0", R.layout.adapter_spinner_reminder_timezone);
            layoutIdsByName.put("layout/adapter_sse_buyer_status_0", R.layout.adapter_sse_buyer_status);
            layoutIdsByName.put("layout/adapter_sse_status_0", R.layout.adapter_sse_status);
            layoutIdsByName.put("layout/adapter_subscribe_service_0", R.layout.adapter_subscribe_service);
            layoutIdsByName.put("layout/adapter_subscription_0", R.layout.adapter_subscription);
            layoutIdsByName.put("layout/adapter_subscription_email_0", R.layout.adapter_subscription_email);
            layoutIdsByName.put("layout/adapter_subscription_payment_history_0", R.layout.adapter_subscription_payment_history);
            layoutIdsByName.put("layout/adapter_summary_domain_item_0", R.layout.adapter_summary_domain_item);
            layoutIdsByName.put("layout/adapter_summary_payment_method_0", R.layout.adapter_summary_payment_method);
            layoutIdsByName.put("layout/adapter_system_message_conversation_pager_0", R.layout.adapter_system_message_conversation_pager);
            layoutIdsByName.put("layout/adapter_tracker_domain_0", R.layout.adapter_tracker_domain);
            layoutIdsByName.put("layout/adapter_trademark_claim_0", R.layout.adapter_trademark_claim);
            layoutIdsByName.put("layout/adapter_transfer_header_0", R.layout.adapter_transfer_header);
            layoutIdsByName.put("layout/adapter_transfer_history_details_item_0", R.layout.adapter_transfer_history_details_item);
            layoutIdsByName.put("layout/adapter_transfer_issue_domain_item_0", R.layout.adapter_transfer_issue_domain_item);
            layoutIdsByName.put("layout/adapter_transfer_item_0", R.layout.adapter_transfer_item);
            layoutIdsByName.put("layout/adapter_transfer_receipt_domain_item_0", R.layout.adapter_transfer_receipt_domain_item);
            layoutIdsByName.put("layout/adapter_two_step_backup_phone_0", R.layout.adapter_two_step_backup_phone);
            layoutIdsByName.put("layout/adapter_whois_expanded_domain_0", R.layout.adapter_whois_expanded_domain);
            // From here the names share no single prefix; the list is still sorted by resource
            // name.
            layoutIdsByName.put("layout/badge_view_0", R.layout.badge_view);
            layoutIdsByName.put("layout/card_wallet_view_0", R.layout.card_wallet_view);
            layoutIdsByName.put("layout/cctld_spinner_layout_parent_0", R.layout.cctld_spinner_layout_parent);
            layoutIdsByName.put("layout/clear_layout_0", R.layout.clear_layout);
            layoutIdsByName.put("layout/copyable_textview_0", R.layout.copyable_textview);
            layoutIdsByName.put("layout/custom_snackbar_0", R.layout.custom_snackbar);
            layoutIdsByName.put("layout/dialog_email_reset_password_0", R.layout.dialog_email_reset_password);
            layoutIdsByName.put("layout/domain_detail_email_banner_0", R.layout.domain_detail_email_banner);
            layoutIdsByName.put("layout/edit_text_end_layout_0", R.layout.edit_text_end_layout);
            layoutIdsByName.put("layout/edit_text_layout_with_buttons_0", R.layout.edit_text_layout_with_buttons);
            layoutIdsByName.put("layout/email_phone_end_layout_0", R.layout.email_phone_end_layout);
            layoutIdsByName.put("layout/email_price_layout_0", R.layout.email_price_layout);
            layoutIdsByName.put("layout/email_surcharge_banner_0", R.layout.email_surcharge_banner);
            // This key and three others use the folder "layout-v21/" instead of "layout/", while
            // the R.layout field names no folder at all. A lookup built as "layout/fab_compat_0"
            // finds nothing in this map, so the folder in the key must match the folder the layout
            // file sits in. Moving the file to another folder means editing this string to match.
            layoutIdsByName.put("layout-v21/fab_compat_0", R.layout.fab_compat);
            layoutIdsByName.put("layout-v21/fab_compat_conversation_0", R.layout.fab_compat_conversation);
            layoutIdsByName.put("layout/fingerprint_dialog_container_0", R.layout.fingerprint_dialog_container);
            layoutIdsByName.put("layout/fix_dns_0", R.layout.fix_dns);
            layoutIdsByName.put("layout/fix_it_layout_0", R.layout.fix_it_layout);
            layoutIdsByName.put("layout/frag_email_0", R.layout.frag_email);
            // The "_0" is appended after the name's own trailing digit, so "frag_email_welcome_1"
            // becomes "layout/frag_email_welcome_1_0". Only the last "_0" is the suffix. Names
            // that end in a number follow the same rule as every other name.
            layoutIdsByName.put("layout/frag_email_welcome_1_0", R.layout.frag_email_welcome_1);
            layoutIdsByName.put("layout/frag_email_welcome_2_0", R.layout.frag_email_welcome_2);
            layoutIdsByName.put("layout/frag_email_welcome_3_0", R.layout.frag_email_welcome_3);
            layoutIdsByName.put("layout/frag_manage_0", R.layout.frag_manage);
            layoutIdsByName.put("layout/frag_more_0", R.layout.frag_more);
            layoutIdsByName.put("layout/frag_register_0", R.layout.frag_register);
            layoutIdsByName.put("layout/frag_splash_email_1_0", R.layout.frag_splash_email_1);
            layoutIdsByName.put("layout/frag_splash_email_2_0", R.layout.frag_splash_email_2);
            layoutIdsByName.put("layout/frag_splash_email_3_0", R.layout.frag_splash_email_3);
            // Both "frag_" and "fragment_" prefixes occur in this list as separate resources. A
            // key must use the exact prefix of its file, and one form never matches the other.
            layoutIdsByName.put("layout/fragment_bottom_sheet_contact_0", R.layout.fragment_bottom_sheet_contact);
            layoutIdsByName.put("layout/fragment_bottom_sheet_dns_settings_0", R.layout.fragment_bottom_sheet_dns_settings);
            layoutIdsByName.put("layout/fragment_bottom_sheet_privacy_level_0", R.layout.fragment_bottom_sheet_privacy_level);
            layoutIdsByName.put("layout/fragment_bottom_sheet_support_0", R.layout.fragment_bottom_sheet_support);
            layoutIdsByName.put("layout/fragment_buying_0", R.layout.fragment_buying);
            layoutIdsByName.put("layout/fragment_dialog_dns_templates_0", R.layout.fragment_dialog_dns_templates);
            layoutIdsByName.put("layout/fragment_dialog_registration_years_0", R.layout.fragment_dialog_registration_years);
            layoutIdsByName.put("layout/fragment_domain_data_seller_0", R.layout.fragment_domain_data_seller);
            layoutIdsByName.put("layout/fragment_emails_0", R.layout.fragment_emails);
            layoutIdsByName.put("layout/fragment_inquiry_seller_0", R.layout.fragment_inquiry_seller);
            layoutIdsByName.put("layout/fragment_market_0", R.layout.fragment_market);
            layoutIdsByName.put("layout/fragment_market_domain_sales_data_0", R.layout.fragment_market_domain_sales_data);
            layoutIdsByName.put("layout/fragment_market_domain_settings_0", R.layout.fragment_market_domain_settings);
            layoutIdsByName.put("layout/fragment_parking_data_seller_0", R.layout.fragment_parking_data_seller);
            layoutIdsByName.put("layout/fragment_postboard_content_0", R.layout.fragment_postboard_content);
            layoutIdsByName.put("layout/fragment_postboard_design_0", R.layout.fragment_postboard_design);
            layoutIdsByName.put("layout/fragment_selling_0", R.layout.fragment_selling);
            layoutIdsByName.put("layout/home_banner_0", R.layout.home_banner);
            layoutIdsByName.put("layout/item_postboard_0", R.layout.item_postboard);
            layoutIdsByName.put("layout/layout_email_dns_entries_0", R.layout.layout_email_dns_entries);
            layoutIdsByName.put("layout/layout_market_payment_method_0", R.layout.layout_market_payment_method);
            layoutIdsByName.put("layout/layout_radio_buttons_suggestion_0", R.layout.layout_radio_buttons_suggestion);
            layoutIdsByName.put("layout/layout_share_referral_0", R.layout.layout_share_referral);
            layoutIdsByName.put("layout/layout_uni_assistant_widget_0", R.layout.layout_uni_assistant_widget);
            layoutIdsByName.put("layout/list_header_filters_0", R.layout.list_header_filters);
            layoutIdsByName.put("layout/loading_content_0", R.layout.loading_content);
            // "new_activity_cart" and "activity_cart" are two distinct resources with two distinct
            // keys, so a lookup for one never returns the other's id.
            layoutIdsByName.put("layout/new_activity_cart_0", R.layout.new_activity_cart);
            layoutIdsByName.put("layout/new_adapter_cart_item_0", R.layout.new_adapter_cart_item);
            layoutIdsByName.put("layout/promo_tld_0", R.layout.promo_tld);
            layoutIdsByName.put("layout/search_bar_0", R.layout.search_bar);
            layoutIdsByName.put("layout/search_history_0", R.layout.search_history);
            layoutIdsByName.put("layout/seekbar_uni_0", R.layout.seekbar_uni);
            // This key repeats the resource name letter for letter, as every entry does; it must
            // keep the file's spelling exactly, or the lookup misses.
            layoutIdsByName.put("layout/texview_inactive_postboard_domain_0", R.layout.texview_inactive_postboard_domain);
            layoutIdsByName.put("layout/triangles_bar_0", R.layout.triangles_bar);
            layoutIdsByName.put("layout/uni_toolbar_0", R.layout.uni_toolbar);
            layoutIdsByName.put("layout/view_additional_information_bottom_0", R.layout.view_additional_information_bottom);
            layoutIdsByName.put("layout/view_address_0", R.layout.view_address);
            layoutIdsByName.put("layout/view_address_item_transfer_0", R.layout.view_address_item_transfer);
            layoutIdsByName.put("layout/view_assignment_target_0", R.layout.view_assignment_target);
            layoutIdsByName.put("layout/view_bottom_pending_domains_0", R.layout.view_bottom_pending_domains);
            layoutIdsByName.put("layout/view_bottom_selling_market_0", R.layout.view_bottom_selling_market);
            layoutIdsByName.put("layout/view_breakdown_item_0", R.layout.view_breakdown_item);
            layoutIdsByName.put("layout/view_cart_menu_item_0", R.layout.view_cart_menu_item);
            layoutIdsByName.put("layout/view_checkout_address_0", R.layout.view_checkout_address);
            layoutIdsByName.put("layout/view_checkout_payment_0", R.layout.view_checkout_payment);
            layoutIdsByName.put("layout/view_checkout_whois_0", R.layout.view_checkout_whois);
            layoutIdsByName.put("layout/view_contact_buyer_price_firm_0", R.layout.view_contact_buyer_price_firm);
            layoutIdsByName.put("layout/view_conversation_history_buyer_collapsed_0", R.layout.view_conversation_history_buyer_collapsed);
            layoutIdsByName.put("layout/view_email_0", R.layout.view_email);
            layoutIdsByName.put("layout/view_error_0", R.layout.view_error);
            layoutIdsByName.put("layout/view_error_retry_0", R.layout.view_error_retry);
            // Two more "layout-v21/" keys sit here among the "layout/view_" keys. The list is
            // sorted by resource name, not by key string, so a scan of the list for the text
            // "layout/view_" passes over view_fab_conversation and view_fab_inquiry.
            layoutIdsByName.put("layout-v21/view_fab_conversation_0", R.layout.view_fab_conversation);
            layoutIdsByName.put("layout-v21/view_fab_inquiry_0", R.layout.view_fab_inquiry);
            layoutIdsByName.put("layout/view_file_upload_0", R.layout.view_file_upload);
            layoutIdsByName.put("layout/view_form_questions_0", R.layout.view_form_questions);
            layoutIdsByName.put("layout/view_form_radio_0", R.layout.view_form_radio);
            layoutIdsByName.put("layout/view_form_radio_option_0", R.layout.view_form_radio_option);
            layoutIdsByName.put("layout/view_form_textview_0", R.layout.view_form_textview);
            layoutIdsByName.put("layout/view_header_title_description_0", R.layout.view_header_title_description);
            layoutIdsByName.put("layout/view_horizontal_progress_0", R.layout.view_horizontal_progress);
            layoutIdsByName.put("layout/view_icon_payment_method_0", R.layout.view_icon_payment_method);
            layoutIdsByName.put("layout/view_image_picker_postboard_0", R.layout.view_image_picker_postboard);
            layoutIdsByName.put("layout/view_market_domain_settings_0", R.layout.view_market_domain_settings);
            layoutIdsByName.put("layout/view_market_onboarding_0", R.layout.view_market_onboarding);
            layoutIdsByName.put("layout/view_payment_banner_0", R.layout.view_payment_banner);
            layoutIdsByName.put("layout/view_payment_method_0", R.layout.view_payment_method);
            layoutIdsByName.put("layout/view_postboard_detail_0", R.layout.view_postboard_detail);
            layoutIdsByName.put("layout/view_profile_picture_picker_0", R.layout.view_profile_picture_picker);
            layoutIdsByName.put("layout/view_reminder_dialog_0", R.layout.view_reminder_dialog);
            layoutIdsByName.put("layout/view_required_domain_information_0", R.layout.view_required_domain_information);
            layoutIdsByName.put("layout/view_spinner_edittext_0", R.layout.view_spinner_edittext);
            layoutIdsByName.put("layout/view_spinner_title_0", R.layout.view_spinner_title);
            layoutIdsByName.put("layout/view_sse_buyer_header_0", R.layout.view_sse_buyer_header);
            layoutIdsByName.put("layout/view_sub_form_0", R.layout.view_sub_form);
            layoutIdsByName.put("layout/view_summary_expand_domains_0", R.layout.view_summary_expand_domains);
            layoutIdsByName.put("layout/view_survey_0", R.layout.view_survey);
            layoutIdsByName.put("layout/view_survey_single_choice_0", R.layout.view_survey_single_choice);
            layoutIdsByName.put("layout/view_til_edittext_password_dialog_0", R.layout.view_til_edittext_password_dialog);
            layoutIdsByName.put("layout/view_til_edittext_tld_form_0", R.layout.view_til_edittext_tld_form);
            layoutIdsByName.put("layout/view_top_progress_0", R.layout.view_top_progress);
            layoutIdsByName.put("layout/view_transaction_history_item_0", R.layout.view_transaction_history_item);
            layoutIdsByName.put("layout/view_transfer_history_expand_domains_0", R.layout.view_transfer_history_expand_domains);
            layoutIdsByName.put("layout/view_transfer_issue_textview_0", R.layout.view_transfer_issue_textview);
            // This is the 431st put. After adding or removing lines above, the count here is the
            // number to carry into both constructors.
            layoutIdsByName.put("layout/view_transfer_registrar_issue_layout_0", R.layout.view_transfer_registrar_issue_layout);
        }
    }

    /**
     * This array is sized for the same 431 layouts as the name map, but it is keyed by int and
     * stores int values without boxing. It is a field of DataBinderMapperImpl itself, unlike the
     * name map, so it is created as soon as that class is initialized, whether or not any name
     * lookup ever runs. SparseIntArray.get(int) returns 0 for a missing key, so a stored 0 cannot
     * be told apart from an absent one unless the caller uses get(key, default) or indexOfKey.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(431);
}
