/*
 * Builds the Intent or Fragment for each screen of the app, so callers start screens through one
 * set of static methods instead of filling in extras themselves. Each builder targets one
 * component class and copies its arguments into extras under fixed string keys, mostly as raw
 * strings that the receiving screen parses. The sending builder and the receiving screen must
 * agree on every key and value type. Several keys are shared by many screens, above all
 * "class_caller_id", whose payload differs from screen to screen. A few methods do more:
 * intentForLogin reads the session, openAppOrStore starts an activity itself, intentForJobsService
 * picks a class by API level, and the no-argument intentForTransferDomainsList reads the extras of
 * the screen that calls it.
 */
package com.torlelin.manager;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.torlelin.model.Contacts;
import com.torlelin.model.CriteriaDetail;
import com.torlelin.model.User;
import com.torlelin.network.TorlelinApi;
import com.torlelin.service.TorlelinJobsService;
import com.torlelin.service.TorlelinJobsServiceApi26;
import com.torlelin.view.activity.AboutActivity;
import com.torlelin.view.activity.AcceptChangeRegistrantActivity;
import com.torlelin.view.activity.AcceptPushTransferRegistrantLockActivity;
import com.torlelin.view.activity.AccountBalanceActivity;
import com.torlelin.view.activity.AccountSettingsActivity;
import com.torlelin.view.activity.ActivityLoading;
import com.torlelin.view.activity.ActivityThemes;
import com.torlelin.view.activity.ActivityWebView;
import com.torlelin.view.activity.AddAddressActivity;
import com.torlelin.view.activity.AddBackupNumberActivity;
import com.torlelin.view.activity.AddCardActivity;
import com.torlelin.view.activity.AddEditNewDnsRecordActivity;
import com.torlelin.view.activity.AddMissingAuthCodesActivity;
import com.torlelin.view.activity.AddPaymentMethodActivity;
import com.torlelin.view.activity.AdditionalInformationActivity;
import com.torlelin.view.activity.AddressBookActivity;
import com.torlelin.view.activity.AuthCodeActivity;
import com.torlelin.view.activity.BaseTransferIssueDetailsActivity;
import com.torlelin.view.activity.BillingAddressesActivity;
import com.torlelin.view.activity.BillingAddressesAdditionalInformationActivity;
import com.torlelin.view.activity.BiometricOptionsActivity;
import com.torlelin.view.activity.ChangePasswordActivity;
import com.torlelin.view.activity.CheckoutContactInformationAddressesActivity;
import com.torlelin.view.activity.ContactInformationAddressesActivity;
import com.torlelin.view.activity.ContactInformationWhoisPrivacyEnableActivity;
import com.torlelin.view.activity.CountriesActivity;
import com.torlelin.view.activity.CreateNewTransferActivity;
import com.torlelin.view.activity.DomainContactInformationActivity;
import com.torlelin.view.activity.DomainWhoIsActivity;
import com.torlelin.view.activity.DomainsActivity;
import com.torlelin.view.activity.DomainsReadyTransferSummaryActivity;
import com.torlelin.view.activity.DomainsRenewActivity;
import com.torlelin.view.activity.DomainsTransferExpandActivity;
import com.torlelin.view.activity.DomainsTransferToTorlelin;
import com.torlelin.view.activity.EditAddressActivity;
import com.torlelin.view.activity.EditPaymentMethodsActivity;
import com.torlelin.view.activity.ExtensionsActivity;
import com.torlelin.view.activity.FilterDomainsActivity;
import com.torlelin.view.activity.FingerprintActivity;
import com.torlelin.view.activity.ForgotPwdActivity;
import com.torlelin.view.activity.ForwardActivity;
import com.torlelin.view.activity.ForwardingActivity;
import com.torlelin.view.activity.ForwardingDetailsActivity;
import com.torlelin.view.activity.IncomingTransferActivity;
import com.torlelin.view.activity.JobHistoryActivity;
import com.torlelin.view.activity.JobHistorySummaryDetailsActivity;
import com.torlelin.view.activity.LoginActivity;
import com.torlelin.view.activity.LoginTwoStepsActivity;
import com.torlelin.view.activity.ManageFilterActivity;
import com.torlelin.view.activity.ManageOrderByActivity;
import com.torlelin.view.activity.MoveToPortfolioActivity;
import com.torlelin.view.activity.MultipleDomainContactInformationActivity;
import com.torlelin.view.activity.MultipleRegistrantCentricActivity;
import com.torlelin.view.activity.NameServerInfoActivity;
import com.torlelin.view.activity.NameServersActivity;
import com.torlelin.view.activity.NameServersDnsRecordsActivity;
import com.torlelin.view.activity.NewAccountTransferActivity;
import com.torlelin.view.activity.NewAccountTransferConfirmationActivity;
import com.torlelin.view.activity.NewAccountTransferManualActivity;
import com.torlelin.view.activity.NotificationsSettingsActivity;
import com.torlelin.view.activity.OrderByActivity;
import com.torlelin.view.activity.OrderHistoryActivity;
import com.torlelin.view.activity.OutgoingTransferActivity;
import com.torlelin.view.activity.PayPalActivity;
import com.torlelin.view.activity.PaymentMethodsActivity;
import com.torlelin.view.activity.ReceiptAccountTransferActivity;
import com.torlelin.view.activity.ReceiptActivity;
import com.torlelin.view.activity.RegisterWhoisActivity;
import com.torlelin.view.activity.RegisteredDomainDetailsActivity;
import com.torlelin.view.activity.RegisteredDomainInformationActivity;
import com.torlelin.view.activity.RegistrantCentricActivity;
import com.torlelin.view.activity.RegistrarNamesActivity;
import com.torlelin.view.activity.RegistrationVerificationActivity;
import com.torlelin.view.activity.RenewCartActivity;
import com.torlelin.view.activity.RenewPaymentMethodsActivity;
import com.torlelin.view.activity.RenewSummaryActivity;
import com.torlelin.view.activity.ResolutionCenterActivity;
import com.torlelin.view.activity.SetDefaultsActivity;
import com.torlelin.view.activity.SignUpActivity;
import com.torlelin.view.activity.SummaryActivity;
import com.torlelin.view.activity.SupportActivity;
import com.torlelin.view.activity.TLDinfoActivity;
import com.torlelin.view.activity.TaskListActivity;
import com.torlelin.view.activity.TransferActivity;
import com.torlelin.view.activity.TransferCCTldActivity;
import com.torlelin.view.activity.TransferCancelledActivity;
import com.torlelin.view.activity.TransferDomainInformationActivity;
import com.torlelin.view.activity.TransferDomainsListActivity;
import com.torlelin.view.activity.TransferDomainsTorlelinInSummaryActivity;
import com.torlelin.view.activity.TransferHistoryActivity;
import com.torlelin.view.activity.TransferHistoryDetailsActivity;
import com.torlelin.view.activity.TransferPaymentMethodsActivity;
import com.torlelin.view.activity.TransferReceiptActivity;
import com.torlelin.view.activity.TransferToTorlelinActivity;
import com.torlelin.view.activity.email.ActivityInfoEmail;
import com.torlelin.view.activity.TransferToTorlelinDetailsActivity;
import com.torlelin.view.activity.TransferToTorlelinDomainInformationActivity;
import com.torlelin.view.activity.TransferToTorlelinDomainsListActivity;
import com.torlelin.view.activity.TransferWhoisActivity;
import com.torlelin.view.activity.TwoStepAccountSecuredActivity;
import com.torlelin.view.activity.TwoStepActivationKeyActivity;
import com.torlelin.view.activity.TwoStepActivity;
import com.torlelin.view.activity.UnverifiedAddressActivity;
import com.torlelin.view.activity.UpdateProfileActivity;
import com.torlelin.view.activity.WelcomeActivity;
import com.torlelin.view.activity.WelcomeTrackerActivity;
import com.torlelin.view.activity.WhoisActivity;
import com.torlelin.view.activity.email.ActivityCancelAccount;
import com.torlelin.view.activity.email.ActivityCreateEmail;
import com.torlelin.view.activity.email.ActivityCreateEmailInbox;
import com.torlelin.view.activity.email.ActivityCreateEmailInboxPassword;
import com.torlelin.view.activity.email.ActivityCreateEmailSummary;
import com.torlelin.view.activity.email.ActivityCreateEmailWithDomains;
import com.torlelin.view.activity.email.ActivityDnsSettingsConflict;
import com.torlelin.view.activity.email.ActivityDnsSettingsEmail;
import com.torlelin.view.activity.email.ActivityDnsSettingsEmailEntries;
import com.torlelin.view.activity.email.ActivityDomainBannerInfo;
import com.torlelin.view.activity.email.ActivityEmailAccounts;
import com.torlelin.view.activity.email.ActivityEmailDetail;
import com.torlelin.view.activity.email.ActivityEmailManualConfig;
import com.torlelin.view.activity.email.ActivityEmailPlansChanging;
import com.torlelin.view.activity.email.ActivityFreeDomainName;
import com.torlelin.view.activity.email.ActivityMagic;
import com.torlelin.view.activity.email.ActivitySmsVerification;
import com.torlelin.view.activity.email.EmailPlansActivity;
import com.torlelin.view.activity.email.EmailReceiptActivity;
import com.torlelin.view.activity.email.FirstLastNamesActivity;
import com.torlelin.view.activity.email.SplashEmailActivity;
import com.torlelin.view.activity.market.ActivityAskLawyer;
import com.torlelin.view.activity.market.ActivityChangeStatus;
import com.torlelin.view.activity.market.ActivityDomainDefaults;
import com.torlelin.view.activity.market.ActivityMarketDomainsFilter;
import com.torlelin.view.activity.market.ActivityMarketOptions;
import com.torlelin.view.activity.market.ActivityMarketProfilePublic;
import com.torlelin.view.activity.market.ActivityMarketSalesPreferences;
import com.torlelin.view.activity.market.ActivityMarketSellingFilter;
import com.torlelin.view.activity.market.AddDomainsMarketActivity;
import com.torlelin.view.activity.market.AddDomainsMarketCompletedActivity;
import com.torlelin.view.activity.market.AssignToBrokerActivity;
import com.torlelin.view.activity.market.BrokerLogPhoneCallActivity;
import com.torlelin.view.activity.market.BrokerProfileActivity;
import com.torlelin.view.activity.market.BrokerageActivity;
import com.torlelin.view.activity.market.BuyerProfileActivity;
import com.torlelin.view.activity.market.CancelTransactionActivity;
import com.torlelin.view.activity.market.ContactActivity;
import com.torlelin.view.activity.market.ContactInformationMarketActivity;
import com.torlelin.view.activity.market.ConversationHistoryActivity;
import com.torlelin.view.activity.market.DismissInquiryActivity;
import com.torlelin.view.activity.market.DomainRedirectActivity;
import com.torlelin.view.activity.market.DomainsConflictActivity;
import com.torlelin.view.activity.market.EditBuyerDetailActivity;
import com.torlelin.view.activity.market.EmailTemplatesActivity;
import com.torlelin.view.activity.market.EscrowActivity;
import com.torlelin.view.activity.market.HistoricalDataActivity;
import com.torlelin.view.activity.market.InitiateCheckoutBuyerActivity;
import com.torlelin.view.activity.market.InitiateCheckoutSellerActivity;
import com.torlelin.view.activity.market.InitiateCheckoutSellerEmailMethodActivity;
import com.torlelin.view.activity.market.InitiateCheckoutSellerPaymentMethodActivity;
import com.torlelin.view.activity.market.InitiateCheckoutSellerReceiptActivity;
import com.torlelin.view.activity.market.InquiriesHistoryActivity;
import com.torlelin.view.activity.market.InquiryDetailBuyerActivity;
import com.torlelin.view.activity.market.InquiryDetailSellerActivity;
import com.torlelin.view.activity.market.InquiryFolderDetailActivity;
import com.torlelin.view.activity.market.InquiryFolderDetailBuyerActivity;
import com.torlelin.view.activity.market.LandingPageActivity;
import com.torlelin.view.activity.market.LegalNotesActivity;
import com.torlelin.view.activity.market.LogPhoneCallActivity;
import com.torlelin.view.activity.market.MarketAddressesActivity;
import com.torlelin.view.activity.market.MarketDomainDetailsActivity;
import com.torlelin.view.activity.market.MarketDomainNoteActivity;
import com.torlelin.view.activity.market.MarketDomainSettingsActivity;
import com.torlelin.view.activity.market.MarketDomainsActivity;
import com.torlelin.view.activity.market.MarketPreviewActivity;
import com.torlelin.view.activity.market.MarketSetupActivity;
import com.torlelin.view.activity.market.NewInquiryActivity;
import com.torlelin.view.activity.market.NoteActivity;
import com.torlelin.view.activity.market.NotesActivity;
import com.torlelin.view.activity.market.OrderByMarketActivity;
import com.torlelin.view.activity.market.OrderByMarketBuyerActivity;
import com.torlelin.view.activity.market.OrderByMarketDomainActivity;
import com.torlelin.view.activity.market.ParkingDataActivity;
import com.torlelin.view.activity.market.PaymentMethodsMarketActivity;
import com.torlelin.view.activity.market.PriceHistoryActivity;
import com.torlelin.view.activity.market.PublicInfoActivity;
import com.torlelin.view.activity.market.ReviewOrderMarketActivity;
import com.torlelin.view.activity.market.SalesSettingsActivity;
import com.torlelin.view.activity.market.ScheduledResponseActivity;
import com.torlelin.view.activity.market.SellerProfileActivity;
import com.torlelin.view.activity.market.SellerTransactionActivity;
import com.torlelin.view.activity.market.SetPriceListActivity;
import com.torlelin.view.activity.market.SetupServersActivity;
import com.torlelin.view.activity.market.TransactionDetailsActivity;
import com.torlelin.view.activity.market.UnverifiedEmailActivity;
import com.torlelin.view.activity.market.UpdateBinPriceActivity;
import com.torlelin.view.activity.market.WireTransferActivity;
import com.torlelin.view.activity.market.WireTransferFundingActivity;
import com.torlelin.view.activity.postboard.ActivityBuildingPostboard;
import com.torlelin.view.activity.postboard.ActivityImageGalleryDetail;
import com.torlelin.view.activity.postboard.ActivityManagePostboard;
import com.torlelin.view.activity.postboard.ActivityPostboard;
import com.torlelin.view.activity.postboard.ActivityPostboardDnsIssues;
import com.torlelin.view.activity.postboard.ActivityPostboardExampleDetail;
import com.torlelin.view.activity.postboard.ActivityPostboardExamples;
import com.torlelin.view.activity.postboard.ActivityPostboardPickImage;
import com.torlelin.view.activity.postboard.ActivityPostboardPickTheme;
import com.torlelin.view.activity.postboard.ActivityThemeCustomization;
import com.torlelin.view.activity.registrar.ActivityPricingTerms;
import com.torlelin.view.activity.registrar.ActivityPrivacyConsent;
import com.torlelin.view.activity.registrar.ActivityPrivacyConsentLevel;
import com.torlelin.view.activity.registrar.ActivityResetPassword;
import com.torlelin.view.activity.registrar.AddDomainTrackerActivity;
import com.torlelin.view.activity.registrar.AddDomainTrackerCompletedActivity;
import com.torlelin.view.activity.registrar.CheckoutInformationActivity;
import com.torlelin.view.activity.registrar.DomainMoreSettingsActivity;
import com.torlelin.view.activity.registrar.DomainsListActivity;
import com.torlelin.view.activity.registrar.DomainsRequiredInformationActivity;
import com.torlelin.view.activity.registrar.MainActivity;
import com.torlelin.view.activity.registrar.NewCartActivity;
import com.torlelin.view.activity.registrar.PrivacyLevelActivity;
import com.torlelin.view.activity.registrar.ReviewOrderActivity;
import com.torlelin.view.activity.registrar.SearchDomainActivity;
import com.torlelin.view.activity.registrar.TrackerActivity;
import com.torlelin.view.activity.registrar.TrackerDomainActivity;
import com.torlelin.view.activity.registrar.TrackerFilterActivity;
import com.torlelin.view.activity.registrar.TrackerOrderByActivity;
import com.torlelin.view.activity.subscription.ActivityEmailServiceDetail;
import com.torlelin.view.activity.subscription.ActivitySubscriptionDetail;
import com.torlelin.view.activity.subscription.ActivitySubscriptions;
import com.torlelin.view.fragment.ManageFrag;
import com.torlelin.view.fragment.MoreFrag;
import com.torlelin.view.fragment.RegisterFrag;
import com.torlelin.view.fragment.email.EmailSplash1Frag;
import com.torlelin.view.fragment.email.EmailSplash2Frag;
import com.torlelin.view.fragment.email.EmailSplash3Frag;
import com.torlelin.view.fragment.email.EmailWelcome1Frag;
import com.torlelin.view.fragment.email.EmailWelcome2Frag;
import com.torlelin.view.fragment.email.EmailWelcome3Frag;
import com.torlelin.view.fragment.market.MarketFragment;
import com.torlelin.view.fragment.market.domain.MarketDomainSalesDataFragment;
import com.torlelin.view.fragment.market.domain.MarketDomainSettingsFragment;
import com.torlelin.view.fragment.market.inquiry.DomainDataSellerFragment;
import com.torlelin.view.fragment.market.inquiry.InquirySellerFragment;
import com.torlelin.view.fragment.market.inquiry.ParkingDataSellerFragment;
import com.torlelin.view.service.UniAssistant;

import java.util.ArrayList;

/**
 * Factory with static methods to build the intents and fragments for the app's screens
 */
public class IntentFactory {

    /**
     * Starts with the login screen and switches to the fingerprint screen only when three things
     * hold: a session exists, the device runs API 23 (M) or later, and AppUtils reports a stored
     * preference keyed by the refreshed user's email. For example, a logged-in user on API 30 with
     * that preference gets FingerprintActivity. The same user on API 22, or anyone logged out,
     * gets LoginActivity.
     */
    public static Intent intentForLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // refreshUser runs only when isLoggedIn is true, so a logged-out session never reaches the
        // user lookup or the email check below.
        if (SessionManager.getInstance().isLoggedIn()) {
            User user = SessionManager.getInstance().refreshUser();
            // The SDK check comes first in the &&, so on releases before API 23
            // hasStoredPreference is never called and the login intent is kept.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && AppUtils.hasStoredPreference(context, user.getEmail())) {
                intent = intentForFingerprint(context);
            }
        }
        // The flag is added after the target is chosen, so both the login and the fingerprint
        // intent carry FLAG_ACTIVITY_CLEAR_TOP. If that activity is already in the task, the
        // activities above it are finished instead of a second copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Plain intent with no extras. intentForLogin also returns it, with FLAG_ACTIVITY_CLEAR_TOP
     * added, when fingerprint sign-in applies.
     */
    public static Intent intentForFingerprint(Context context) {
        return new Intent(context, FingerprintActivity.class);
    }

    /**
     * SearchDomainActivity is also reached through intentForSearchDomainWithPromo. This entry sets
     * no "promo_tld_extra", so the screen reads null for that key.
     */
    public static Intent intentForSearchDomain(Context context) {
        return new Intent(context, SearchDomainActivity.class);
    }

    public static Intent intentForWhois(Context context) {
        return new Intent(context, WhoisActivity.class);
    }

    /**
     * selectedTlds is passed as one string under "selected_extensions". Any splitting into
     * separate extensions is left to ExtensionsActivity.
     */
    public static Intent intentForExtensions(Context context, String selectedTlds) {
        Intent intent = new Intent(context, ExtensionsActivity.class);
        intent.putExtra("selected_extensions", selectedTlds);
        return intent;
    }

    /**
     * Same target as intentForSearchDomain, plus the promo value under "promo_tld_extra". Passing
     * null stores a null string, which the screen reads the same as an absent key.
     */
    public static Intent intentForSearchDomainWithPromo(Context context, String promoTldExtra) {
        Intent intent = new Intent(context, SearchDomainActivity.class);
        intent.putExtra("promo_tld_extra", promoTldExtra);
        return intent;
    }

    /**
     * intentForRegisterItems returns this same intent, so both routes open NewCartActivity with no
     * extras.
     */
    public static Intent intentForNewCart(Context context) {
        return new Intent(context, NewCartActivity.class);
    }

    /**
     * classCallerId goes under "class_caller_id", the key most builders here use for their main
     * string payload. What that string holds (a caller tag, a domain name, JSON, a hash) is
     * decided by each receiving screen, not by this class.
     */
    public static Intent intentForCheckoutInformation(Context context, String classCallerId) {
        Intent intent = new Intent(context, CheckoutInformationActivity.class);
        intent.putExtra("class_caller_id", classCallerId);
        return intent;
    }

    /**
     * contactTypes is written with putStringArrayListExtra, so the receiver reads it with
     * getStringArrayListExtra. domainsCount is an int extra and formKey a string.
     * intentForRequiredContacts and intentForSelectContacts forward to this method unchanged, so
     * all three open the same screen with the same keys.
     */
    public static Intent intentForContactInformationAddresses(Context context, int domainsCount, ArrayList<String> contactTypes, String formKey) {
        Intent intent = new Intent(context, ContactInformationAddressesActivity.class);
        intent.putStringArrayListExtra("contact_types", contactTypes);
        intent.putExtra("domains_count", domainsCount);
        intent.putExtra("form_key", formKey);
        return intent;
    }

    /**
     * No-argument overload that opens PaymentMethodsActivity. The String overload further down
     * opens TransferPaymentMethodsActivity instead, so the overload chosen decides the screen and
     * not only the extras.
     */
    public static Intent intentForPaymentMethods(Context context) {
        return new Intent(context, PaymentMethodsActivity.class);
    }

    public static Intent intentForEditPaymentMethods(Context context) {
        return new Intent(context, EditPaymentMethodsActivity.class);
    }

    /**
     * Only the caller string is passed, under "class_caller_id", and AddCardActivity alone decides
     * what it means.
     */
    public static Intent intentForAddCard(Context context, String classCallerId) {
        Intent intent = new Intent(context, AddCardActivity.class);
        intent.putExtra("class_caller_id", classCallerId);
        return intent;
    }

    /**
     * paymentTotal stays a string under "payment_total", so any formatting or parsing of the
     * amount is left to AddPaymentMethodActivity. intentForRenewPaymentMethods uses the same key
     * for its total.
     */
    public static Intent intentForAddPaymentMethod(Context context, String paymentTotal, String classCallerId) {
        Intent intent = new Intent(context, AddPaymentMethodActivity.class);
        intent.putExtra("payment_total", paymentTotal);
        intent.putExtra("class_caller_id", classCallerId);
        return intent;
    }

    /**
     * Opens the same screen as intentForAddPaymentMethod but sets only "hide_total_cart" to true.
     * "payment_total" and "class_caller_id" are left unset, so the screen reads null for both.
     */
    public static Intent intentForAddPaymentMethodHideTotal(Context context) {
        Intent intent = new Intent(context, AddPaymentMethodActivity.class);
        intent.putExtra("hide_total_cart", true);
        return intent;
    }

    public static Intent intentForChangePassword(Context context) {
        return new Intent(context, ChangePasswordActivity.class);
    }

    /**
     * resetObject is stored under "class_caller_id". intentForTaskList, intentForPrivacyLevel and
     * intentForPricingTerms use that same key for their own unrelated strings.
     */
    public static Intent intentForResetPassword(Context context, String resetObject) {
        Intent intent = new Intent(context, ActivityResetPassword.class);
        intent.putExtra("class_caller_id", resetObject);
        return intent;
    }

    public static Intent intentForAcceptChangeRegistrant(Context context) {
        return new Intent(context, AcceptChangeRegistrantActivity.class);
    }

    /**
     * taskData travels under "class_caller_id"; TaskListActivity gets nothing else from this
     * builder.
     */
    public static Intent intentForTaskList(Context context, String taskData) {
        Intent intent = new Intent(context, TaskListActivity.class);
        intent.putExtra("class_caller_id", taskData);
        return intent;
    }

    public static Intent intentForAcceptPushTransferRegistrantLock(Context context) {
        return new Intent(context, AcceptPushTransferRegistrantLockActivity.class);
    }

    /**
     * The domain name goes under "class_caller_id" rather than "domain_name", so
     * PrivacyLevelActivity must read that key to find it.
     */
    public static Intent intentForPrivacyLevel(Context context, String domainName) {
        Intent intent = new Intent(context, PrivacyLevelActivity.class);
        intent.putExtra("class_caller_id", domainName);
        return intent;
    }

    public static Intent intentForPrivacyConsent(Context context) {
        return new Intent(context, ActivityPrivacyConsent.class);
    }

    public static Intent intentForPrivacyConsentLevel(Context context) {
        return new Intent(context, ActivityPrivacyConsentLevel.class);
    }

    /**
     * As in intentForPrivacyLevel, the domain name is stored under "class_caller_id" and not under
     * "domain_name".
     */
    public static Intent intentForPricingTerms(Context context, String domainName) {
        Intent intent = new Intent(context, ActivityPricingTerms.class);
        intent.putExtra("class_caller_id", domainName);
        return intent;
    }

    /**
     * Account
     */
    public static Intent intentForAccountSettings(Context context) {
        // The account builders that take only a context, such as this one and the next three,
        // carry no extras. Their screens receive nothing but the component class.
        return new Intent(context, AccountSettingsActivity.class);
    }

    public static Intent intentForNotificationsSettings(Context context) {
        return new Intent(context, NotificationsSettingsActivity.class);
    }

    public static Intent intentForSetDefaults(Context context) {
        return new Intent(context, SetDefaultsActivity.class);
    }

    public static Intent intentForOrderHistory(Context context) {
        return new Intent(context, OrderHistoryActivity.class);
    }

    /**
     * The list screen gets its string under "transfer_jobs_list", while
     * intentForTransferHistoryDetails puts its single job under "transfer_job". The two screens
     * read different keys, and each parses the string itself.
     */
    public static Intent intentForTransferHistory(Context context, String jobObject) {
        Intent intent = new Intent(context, TransferHistoryActivity.class);
        intent.putExtra("transfer_jobs_list", jobObject);
        return intent;
    }

    public static Intent intentForTransferHistoryDetails(Context context, String jobObject) {
        Intent intent = new Intent(context, TransferHistoryDetailsActivity.class);
        intent.putExtra("transfer_job", jobObject);
        return intent;
    }

    /**
     * No extras. BiometricOptionsActivity receives only its component class.
     */
    public static Intent intentForBiometricOptions(Context context) {
        return new Intent(context, BiometricOptionsActivity.class);
    }

    /**
     * IncomingTransferActivity has two entries. This one sets only "criteria_issue", while
     * intentForIncomingTransferJob sets the job id, domain name and lock flag. The screen must
     * cope with either set being absent: null for strings, and the getter's default for the int
     * and boolean.
     */
    public static Intent intentForIncomingTransfer(Context context, String jobObject) {
        Intent intent = new Intent(context, IncomingTransferActivity.class);
        intent.putExtra("criteria_issue", jobObject);
        return intent;
    }

    /**
     * jobId is an int under "account_transfer_job_id". The outgoing-transfer, transfer-expand,
     * account-transfer receipt and transfer-domain-information builders use the same key, so all
     * these screens read the job id the same way.
     */
    public static Intent intentForIncomingTransferJob(Context context, String domainName, int jobId, boolean isTransferLockRegistrant) {
        Intent intent = new Intent(context, IncomingTransferActivity.class);
        intent.putExtra("account_transfer_job_id", jobId);
        intent.putExtra("domain_name", domainName);
        intent.putExtra("transfer_lock_registrant", isTransferLockRegistrant);
        return intent;
    }

    /**
     * Omits the registered domain id. intentForOutgoingTransferWithRegistered adds it under
     * "registered_domain_id", so a receiver reading that int falls back to its own default when
     * this entry was used.
     */
    public static Intent intentForOutgoingTransfer(Context context, String domainName, int jobId) {
        Intent intent = new Intent(context, OutgoingTransferActivity.class);
        intent.putExtra("account_transfer_job_id", jobId);
        intent.putExtra("domain_name", domainName);
        return intent;
    }

    /**
     * Same three extras as intentForOutgoingTransfer, plus the int registeredDomainId under
     * "registered_domain_id".
     */
    public static Intent intentForOutgoingTransferWithRegistered(Context context, String domainName, int registeredDomainId, int jobId) {
        Intent intent = new Intent(context, OutgoingTransferActivity.class);
        intent.putExtra("registered_domain_id", registeredDomainId);
        intent.putExtra("account_transfer_job_id", jobId);
        intent.putExtra("domain_name", domainName);
        return intent;
    }

    public static Intent intentForJobHistory(Context context) {
        return new Intent(context, JobHistoryActivity.class);
    }

    /**
     * Here the job id is a String stored under "class_caller_id", unlike the int job ids that
     * other builders store under "account_transfer_job_id".
     */
    public static Intent intentForJobHistorySummaryDetails(Context context, String jobId) {
        Intent intent = new Intent(context, JobHistorySummaryDetailsActivity.class);
        intent.putExtra("class_caller_id", jobId);
        return intent;
    }

    public static Intent intentForAddressBook(Context context) {
        return new Intent(context, AddressBookActivity.class);
    }

    public static Intent intentForAddAddress(Context context) {
        return new Intent(context, AddAddressActivity.class);
    }

    /**
     * intentForAddAddress sets no caller. This variant adds "class_caller_id", so
     * AddAddressActivity sees null for that key when it is opened through the plain entry.
     */
    public static Intent intentForAddAddressWithCaller(Context context, String classCallerId) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        intent.putExtra("class_caller_id", classCallerId);
        return intent;
    }

    /**
     * jsonObject goes under "address". intentForWhoisPrivacyEnable and the market buyer checkout
     * builders also use "address" for their own strings.
     */
    public static Intent intentForEditAddress(Context context, String jsonObject) {
        Intent intent = new Intent(context, EditAddressActivity.class);
        intent.putExtra("address", jsonObject);
        return intent;
    }

    /**
     * No extras. AccountBalanceActivity receives only its component class.
     */
    public static Intent intentForAccountBalance(Context context) {
        return new Intent(context, AccountBalanceActivity.class);
    }

    /**
     * Register Domain
     */
    public static Intent intentForAbout(Context context) {
        return new Intent(context, AboutActivity.class);
    }

    public static Intent intentForSignUp(Context context) {
        return new Intent(context, SignUpActivity.class);
    }

    /**
     * intentForSignUp opens the same screen without "class_caller_id", so SignUpActivity reads
     * null for it in that case.
     */
    public static Intent intentForSignUpWithCaller(Context context, String classCallerId) {
        Intent intent = new Intent(context, SignUpActivity.class);
        intent.putExtra("class_caller_id", classCallerId);
        return intent;
    }

    /**
     * Carries four extras: the phone number, email and password as strings, and
     * registerFingerprint as a boolean under "fingerprint". Each is written even when null, so the
     * screen always finds the keys.
     */
    public static Intent intentForLoginTwoSteps(Context context, String phoneNumber, String email, String password, boolean registerFingerprint) {
        Intent intent = new Intent(context, LoginTwoStepsActivity.class);
        intent.putExtra("phone_number", phoneNumber);
        intent.putExtra("email", email);
        intent.putExtra("password", password);
        intent.putExtra("fingerprint", registerFingerprint);
        return intent;
    }

    /**
     * No extras. The welcome and tracker builders that follow are built the same way.
     */
    public static Intent intentForForgotPassword(Context context) {
        return new Intent(context, ForgotPwdActivity.class);
    }

    public static Intent intentForWelcome(Context context) {
        return new Intent(context, WelcomeActivity.class);
    }

    public static Intent intentForWelcomeTracker(Context context) {
        return new Intent(context, WelcomeTrackerActivity.class);
    }

    public static Intent intentForTracker(Context context) {
        return new Intent(context, TrackerActivity.class);
    }

    /**
     * classCalledId is stored under "class_caller_id", the same key as every other caller string
     * here.
     */
    public static Intent intentForTrackerDomain(Context context, String classCalledId) {
        Intent intent = new Intent(context, TrackerDomainActivity.class);
        intent.putExtra("class_caller_id", classCalledId);
        return intent;
    }

    /**
     * The preselected sort option is an int under "order_by_selected_id". intentForManageOrderBy
     * and the three market order-by builders write the same key, so each sort screen reads its
     * starting choice in the same way.
     */
    public static Intent intentForTrackerOrderBy(Context context, int orderBySelectedId) {
        Intent intent = new Intent(context, TrackerOrderByActivity.class);
        intent.putExtra("order_by_selected_id", orderBySelectedId);
        return intent;
    }

    /**
     * No extras. The order-by and filter builders that follow without an int are built the same
     * way.
     */
    public static Intent intentForTrackerFilter(Context context) {
        return new Intent(context, TrackerFilterActivity.class);
    }

    public static Intent intentForOrderBy(Context context) {
        return new Intent(context, OrderByActivity.class);
    }

    public static Intent intentForManageFilter(Context context) {
        return new Intent(context, ManageFilterActivity.class);
    }

    /**
     * Same key as intentForTrackerOrderBy, but the intent targets ManageOrderByActivity.
     */
    public static Intent intentForManageOrderBy(Context context, int orderBySelectedId) {
        Intent intent = new Intent(context, ManageOrderByActivity.class);
        intent.putExtra("order_by_selected_id", orderBySelectedId);
        return intent;
    }

    public static Intent intentForFilterDomains(Context context) {
        return new Intent(context, FilterDomainsActivity.class);
    }

    /**
     * No extras. Compare intentForAddDomainTrackerCompleted, which carries a caller string.
     */
    public static Intent intentForAddDomainTracker(Context context) {
        return new Intent(context, AddDomainTrackerActivity.class);
    }

    /**
     * classCallerId goes under "class_caller_id" for the tracker completion screen.
     */
    public static Intent intentForAddDomainTrackerCompleted(Context context, String classCallerId) {
        Intent intent = new Intent(context, AddDomainTrackerCompletedActivity.class);
        intent.putExtra("class_caller_id", classCallerId);
        return intent;
    }

    /**
     * fromManageDomains goes under "from_manage_page". intentForSetPriceList,
     * intentForSetupServers and intentForDomainsConflict set the same flag, so every screen in
     * that group reads where it was opened from using one key.
     */
    public static Intent intentForAddDomainsMarketCompleted(Context context, boolean fromManageDomains) {
        Intent intent = new Intent(context, AddDomainsMarketCompletedActivity.class);
        intent.putExtra("from_manage_page", fromManageDomains);
        return intent;
    }

    /**
     * "show_trash_menu" is always false here, whereas intentForAdditionalInformation sets it from
     * its caller. In both, the domain list goes under "domains_id" through
     * putStringArrayListExtra.
     */
    public static Intent intentForRegistrationVerification(Context context, String requirements, ArrayList<String> domainName, String classCallerId) {
        Intent intent = new Intent(context, RegistrationVerificationActivity.class);
        intent.putExtra("show_trash_menu", false);
        intent.putExtra("requirements", requirements);
        intent.putExtra("class_caller_id", classCallerId);
        intent.putStringArrayListExtra("domains_id", domainName);
        return intent;
    }

    /**
     * editRegister is passed as a boolean under "edit_register".
     */
    public static Intent intentForRegisterWhois(Context context, boolean editRegister) {
        Intent intent = new Intent(context, RegisterWhoisActivity.class);
        intent.putExtra("edit_register", editRegister);
        return intent;
    }

    /**
     * The two strings go under "requirements_information" and "green_button_description".
     * intentForTransferDomainInformation also writes both keys, along with its job, criteria and
     * lock extras.
     */
    public static Intent intentForRegisteredDomainInformation(Context context, String requirements, String description) {
        Intent intent = new Intent(context, RegisteredDomainInformationActivity.class);
        intent.putExtra("requirements_information", requirements);
        intent.putExtra("green_button_description", description);
        return intent;
    }

    /**
     * All three values come from the caller. intentForEmailReceipt instead fixes
     * "show_manage_button" to true and "receipt_from_order_history" to false. invoiceId is an int
     * under "invoice_id".
     */
    public static Intent intentForReceipt(Context context, int invoiceId, boolean showManageButton, boolean isFromOrderHistory) {
        Intent intent = new Intent(context, ReceiptActivity.class);
        intent.putExtra("invoice_id", invoiceId);
        intent.putExtra("show_manage_button", showManageButton);
        intent.putExtra("receipt_from_order_history", isFromOrderHistory);
        return intent;
    }

    /**
     * The caller string goes under "class_caller_id" for the required-information screen.
     */
    public static Intent intentForDomainsRequiredInformation(Context context, String classCallerId) {
        Intent intent = new Intent(context, DomainsRequiredInformationActivity.class);
        intent.putExtra("class_caller_id", classCallerId);
        return intent;
    }

    /**
     * DomainsActivity is also opened by intentForDomainsList, which adds "domains_list". Through
     * this entry that extra is null.
     */
    public static Intent intentForDomains(Context context) {
        return new Intent(context, DomainsActivity.class);
    }

    /**
     * No extras. The renew cart screen receives only its component class.
     */
    public static Intent intentForRenewCart(Context context) {
        return new Intent(context, RenewCartActivity.class);
    }

    /**
     * domainList is one string under "domains_list". intentForDomainsList,
     * intentForMultipleRegistrantCentric and intentForDomainsTransferExpand also use this key.
     */
    public static Intent intentForRenewSummary(Context context, String domainList) {
        Intent intent = new Intent(context, RenewSummaryActivity.class);
        intent.putExtra("domains_list", domainList);
        return intent;
    }

    public static Intent intentForDomainsList(Context context, String domainList) {
        Intent intent = new Intent(context, DomainsActivity.class);
        intent.putExtra("domains_list", domainList);
        return intent;
    }

    /**
     * Carries the domain three ways: its name under "registered_domain_name", its int id under
     * "registered_domain_id", and the whole record string under "registered_domain".
     */
    public static Intent intentForRegisteredDomainDetails(Context context, String jsonObject, String registeredDomainName, int registeredDomainId) {
        Intent intent = new Intent(context, RegisteredDomainDetailsActivity.class);
        intent.putExtra("registered_domain_name", registeredDomainName);
        intent.putExtra("registered_domain_id", registeredDomainId);
        intent.putExtra("registered_domain", jsonObject);
        return intent;
    }

    /**
     * Here "registered_domain_id" receives the domain name as a String, while
     * intentForRegisteredDomainDetails and others put an int under that key, so this screen must
     * read it with getStringExtra. Contacts compiles into putExtra only through one of its object
     * overloads (Serializable or Parcelable), and the receiver reads it back with the matching
     * getter.
     */
    public static Intent intentForDomainContactInformation(Context context, String registeredDomainName, Contacts contactInformationJson) {
        Intent intent = new Intent(context, DomainContactInformationActivity.class);
        intent.putExtra("registered_domain_id", registeredDomainName);
        intent.putExtra("contact_address", contactInformationJson);
        return intent;
    }

    /**
     * registeredDomainId is a String here too, under "registered_domain_id". It sits beside the
     * Contacts object under "contact_address", the address under "address" and the domain under
     * "domain_name".
     */
    public static Intent intentForWhoisPrivacyEnable(Context context, String address, String registeredDomainId, String domainName, Contacts contactInformationJson) {
        Intent intent = new Intent(context, ContactInformationWhoisPrivacyEnableActivity.class);
        intent.putExtra("registered_domain_id", registeredDomainId);
        intent.putExtra("contact_address", contactInformationJson);
        intent.putExtra("address", address);
        intent.putExtra("domain_name", domainName);
        return intent;
    }

    /**
     * domains is a single string under "domains_ids". intentForMultipleDomainContactInformation
     * uses the same key.
     */
    public static Intent intentForMoveToPortfolio(Context context, String domains) {
        Intent intent = new Intent(context, MoveToPortfolioActivity.class);
        intent.putExtra("domains_ids", domains);
        return intent;
    }

    /**
     * forwardType is an int under "forward_type". intentForForwardingDetails adds "forward_host"
     * to the same pair, and intentForForward sends only "registered_domain".
     */
    public static Intent intentForForwarding(Context context, String registeredDomain, int forwardType) {
        Intent intent = new Intent(context, ForwardingActivity.class);
        intent.putExtra("forward_type", forwardType);
        intent.putExtra("registered_domain", registeredDomain);
        return intent;
    }

    /**
     * Only the registered domain string is passed. ForwardActivity gets no forward type, unlike
     * the two forwarding builders around it.
     */
    public static Intent intentForForward(Context context, String registeredDomain) {
        Intent intent = new Intent(context, ForwardActivity.class);
        intent.putExtra("registered_domain", registeredDomain);
        return intent;
    }

    /**
     * Extends the extras of intentForForwarding with forwardHost under "forward_host".
     */
    public static Intent intentForForwardingDetails(Context context, String registeredDomain, int forwardType, String forwardHost) {
        Intent intent = new Intent(context, ForwardingDetailsActivity.class);
        intent.putExtra("forward_type", forwardType);
        intent.putExtra("forward_host", forwardHost);
        intent.putExtra("registered_domain", registeredDomain);
        return intent;
    }

    /**
     * The same five keys are set by intentForReviewOrderMarket, intentForEscrow and
     * intentForWireTransfer, so each of these screens receives the buyer checkout state in one
     * shape.
     */
    public static Intent intentForPaymentMethodsMarket(Context context, String sse, String requiredInformation, String address, boolean whoisEnabled, String whoisType) {
        Intent intent = new Intent(context, PaymentMethodsMarketActivity.class);
        intent.putExtra("sse_checkout_buyer", sse);
        intent.putExtra("required_information", requiredInformation);
        intent.putExtra("address", address);
        intent.putExtra("whois_enabled", whoisEnabled);
        intent.putExtra("whois_type", whoisType);
        return intent;
    }

    /**
     * Adds the payment summary under "payment_method" on top of the five shared checkout keys.
     * That makes the review screen the only one of the four that receives a payment choice.
     */
    public static Intent intentForReviewOrderMarket(Context context, String sse, String requiredInformation, String address, boolean whoisEnabled, String whoisType, String paymentMethodsSummary) {
        Intent intent = new Intent(context, ReviewOrderMarketActivity.class);
        intent.putExtra("sse_checkout_buyer", sse);
        intent.putExtra("required_information", requiredInformation);
        intent.putExtra("address", address);
        intent.putExtra("payment_method", paymentMethodsSummary);
        intent.putExtra("whois_enabled", whoisEnabled);
        intent.putExtra("whois_type", whoisType);
        return intent;
    }

    public static Intent intentForEscrow(Context context, String sse, String requiredInformation, String address, boolean whoisEnabled, String whoisType) {
        Intent intent = new Intent(context, EscrowActivity.class);
        intent.putExtra("sse_checkout_buyer", sse);
        intent.putExtra("required_information", requiredInformation);
        intent.putExtra("address", address);
        intent.putExtra("whois_enabled", whoisEnabled);
        intent.putExtra("whois_type", whoisType);
        return intent;
    }

    public static Intent intentForWireTransfer(Context context, String sse, String requiredInformation, String address, boolean whoisEnabled, String whoisType) {
        Intent intent = new Intent(context, WireTransferActivity.class);
        intent.putExtra("sse_checkout_buyer", sse);
        intent.putExtra("required_information", requiredInformation);
        intent.putExtra("address", address);
        intent.putExtra("whois_enabled", whoisEnabled);
        intent.putExtra("whois_type", whoisType);
        return intent;
    }

    /**
     * sse goes under "wire_funding", not "sse_checkout_buyer", so the funding screen does not read
     * the buyer checkout keys.
     */
    public static Intent intentForWireTransferFunding(Context context, String sse) {
        Intent intent = new Intent(context, WireTransferFundingActivity.class);
        intent.putExtra("wire_funding", sse);
        return intent;
    }

    /**
     * No extras. The registrant-centric and transfer domains list screens that follow are built
     * the same way.
     */
    public static Intent intentForRegistrantCentric(Context context) {
        return new Intent(context, RegistrantCentricActivity.class);
    }

    public static Intent intentForTransferToTorlelinDomainsList(Context context) {
        return new Intent(context, TransferToTorlelinDomainsListActivity.class);
    }

    /**
     * Targets the registrar DomainsListActivity, not DomainsActivity. The caller string goes under
     * "class_caller_id".
     */
    public static Intent intentForRegistrarDomainsList(Context context, String classCallerId) {
        Intent intent = new Intent(context, DomainsListActivity.class);
        intent.putExtra("class_caller_id", classCallerId);
        return intent;
    }

    /**
     * The name and int id go under the same keys that intentForRegisteredDomainDetails and
     * intentForNewAccountTransfer use.
     */
    public static Intent intentForDomainMoreSettings(Context context, String registeredDomainName, int registeredDomainId) {
        Intent intent = new Intent(context, DomainMoreSettingsActivity.class);
        intent.putExtra("registered_domain_name", registeredDomainName);
        intent.putExtra("registered_domain_id", registeredDomainId);
        return intent;
    }

    /**
     * domainx is passed unchanged as one string under "domains_list".
     */
    public static Intent intentForMultipleRegistrantCentric(Context context, String domainx) {
        Intent intent = new Intent(context, MultipleRegistrantCentricActivity.class);
        intent.putExtra("domains_list", domainx);
        return intent;
    }


    /**
     * domainName is stored under "requirements_information", next to the checkout state under
     * "sse_checkout_buyer".
     */
    public static Intent intentForContactInformationMarket(Context context, String sseCheckout, String domainName) {
        Intent intent = new Intent(context, ContactInformationMarketActivity.class);
        intent.putExtra("sse_checkout_buyer", sseCheckout);
        intent.putExtra("requirements_information", domainName);
        return intent;
    }

    /**
     * One string under "domains_ids", the same key as intentForMoveToPortfolio.
     */
    public static Intent intentForMultipleDomainContactInformation(Context context, String domains) {
        Intent intent = new Intent(context, MultipleDomainContactInformationActivity.class);
        intent.putExtra("domains_ids", domains);
        return intent;
    }

    public static Intent intentForDomainsRenew(Context context) {
        return new Intent(context, DomainsRenewActivity.class);
    }

    /**
     * The int id goes under "transfer_id" and jobObject under "criteria_issue". The no-argument
     * intentForTransferDomainsList reads exactly these two keys back from this screen's intent and
     * treats -1 as no id.
     */
    public static Intent intentForDomainsReadyTransferSummary(Context context, String jobObject, int domainTransferJobId) {
        Intent intent = new Intent(context, DomainsReadyTransferSummaryActivity.class);
        intent.putExtra("criteria_issue", jobObject);
        intent.putExtra("transfer_id", domainTransferJobId);
        return intent;
    }

    /**
     * Uses "domains_list" for the domain string and "account_transfer_job_id" for the int job id.
     */
    public static Intent intentForDomainsTransferExpand(Context context, String domainList, int jobId) {
        Intent intent = new Intent(context, DomainsTransferExpandActivity.class);
        intent.putExtra("domains_list", domainList);
        intent.putExtra("account_transfer_job_id", jobId);
        return intent;
    }

    /**
     * No extras. The DomainsTransferToTorlelin screen receives only its component class.
     */
    public static Intent intentForDomainsTransferToTorlelin(Context context) {
        return new Intent(context, DomainsTransferToTorlelin.class);
    }

    /**
     * key is stored under "class_caller_id" for the review order screen.
     */
    public static Intent intentForReviewOrder(Context context, String key) {
        Intent intent = new Intent(context, ReviewOrderActivity.class);
        intent.putExtra("class_caller_id", key);
        return intent;
    }

    /**
     * Only the int job id under "account_transfer_job_id" is set. The receipt screen gets no
     * domain names from this builder.
     */
    public static Intent intentForReceiptAccountTransfer(Context context, int jobId) {
        Intent intent = new Intent(context, ReceiptAccountTransferActivity.class);
        intent.putExtra("account_transfer_job_id", jobId);
        return intent;
    }

    /**
     * intentForTransfer returns this same intent, so both names open TransferActivity with no
     * extras.
     */
    public static Intent intentForStartTransfers(Context context) {
        return new Intent(context, TransferActivity.class);
    }

    /**
     * primaryKey is the int under "registered_domain_id", and the name goes under
     * "registered_domain_name".
     */
    public static Intent intentForNewAccountTransfer(Context context, String domainName, int primaryKey) {
        Intent intent = new Intent(context, NewAccountTransferActivity.class);
        intent.putExtra("registered_domain_name", domainName);
        intent.putExtra("registered_domain_id", primaryKey);
        return intent;
    }

    /**
     * domains is an ArrayList passed to plain putExtra, which resolves to the Serializable
     * overload. intentForNewAccountTransferManual puts a single String under the same
     * "domain_names" key, so the receiver must know which form it was given.
     */
    public static Intent intentForNewAccountTransferConfirmation(Context context, String receiptEmail, ArrayList<String> domains, int rowPrimaryKeyId) {
        Intent intent = new Intent(context, NewAccountTransferConfirmationActivity.class);
        intent.putExtra("recipient_email", receiptEmail);
        intent.putExtra("domain_names", domains);
        intent.putExtra("registered_domain_id", rowPrimaryKeyId);
        return intent;
    }

    /**
     * domainx is one string under "domain_names", the key that carries a list in
     * intentForNewAccountTransferConfirmation.
     */
    public static Intent intentForNewAccountTransferManual(Context context, String domainx) {
        Intent intent = new Intent(context, NewAccountTransferManualActivity.class);
        intent.putExtra("domain_names", domainx);
        return intent;
    }

    /**
     * registeredDomainName goes under "cctld_key" and jsonObject under "transfer_request".
     */
    public static Intent intentForTransferCCTld(Context context, String registeredDomainName, String jsonObject) {
        Intent intent = new Intent(context, TransferCCTldActivity.class);
        intent.putExtra("cctld_key", registeredDomainName);
        intent.putExtra("transfer_request", jsonObject);
        return intent;
    }

    /**
     * domainsCount is an int under "domains_count", the same key
     * intentForContactInformationAddresses writes.
     */
    public static Intent intentForTransferWhois(Context context, int domainsCount, String domainName, String classCallerId) {
        Intent intent = new Intent(context, TransferWhoisActivity.class);
        intent.putExtra("domains_count", domainsCount);
        intent.putExtra("domain_name", domainName);
        intent.putExtra("class_caller_id", classCallerId);
        return intent;
    }

    /**
     * email goes under "recipient_email", the key intentForNewAccountTransferConfirmation also
     * writes.
     */
    public static Intent intentForTransferCancelled(Context context, String domainName, String email) {
        Intent intent = new Intent(context, TransferCancelledActivity.class);
        intent.putExtra("recipient_email", email);
        intent.putExtra("domain_name", domainName);
        return intent;
    }

    /**
     * resultRequirements is stored under "criteria_issue".
     */
    public static Intent intentForTransferDomainInformation(Context context, String requirementsInformation, String greenButtonDescription, int transferId, String resultRequirements, boolean isTransferLockRegistrant) {
        // transferId goes under "account_transfer_job_id", while intentForTransferDomainsList,
        // intentForBaseTransferIssueDetails and intentForTransferToTorlelinDetails put their
        // transfer ids under "transfer_id".
        Intent intent = new Intent(context, TransferDomainInformationActivity.class);
        intent.putExtra("requirements_information", requirementsInformation);
        intent.putExtra("green_button_description", greenButtonDescription);
        intent.putExtra("account_transfer_job_id", transferId);
        intent.putExtra("criteria_issue", resultRequirements);
        intent.putExtra("transfer_lock_registrant", isTransferLockRegistrant);
        return intent;
    }

    public static Intent intentForPayPal(Context context) {
        return new Intent(context, PayPalActivity.class);
    }

    public static Intent intentForSummary(Context context) {
        return new Intent(context, SummaryActivity.class);
    }

    /**
     * domainName is an ArrayList<String> passed to plain putExtra, so it is stored through the
     * Serializable overload under "name_server_selected", not with putStringArrayListExtra.
     */
    public static Intent intentForNameServers(Context context, ArrayList<String> domainName) {
        Intent intent = new Intent(context, NameServersActivity.class);
        intent.putExtra("name_server_selected", domainName);
        return intent;
    }

    /**
     * The selected name server string is passed under "class_caller_id".
     */
    public static Intent intentForNameServersDnsRecords(Context context, String nameServerSelected) {
        Intent intent = new Intent(context, NameServersDnsRecordsActivity.class);
        intent.putExtra("class_caller_id", nameServerSelected);
        return intent;
    }

    /**
     * No extras. The info and two-step builders that follow are built the same way.
     */
    public static Intent intentForNameServerInfo(Context context) {
        return new Intent(context, NameServerInfoActivity.class);
    }

    public static Intent intentForTldInfo(Context context) {
        return new Intent(context, TLDinfoActivity.class);
    }

    public static Intent intentForTwoStep(Context context) {
        return new Intent(context, TwoStepActivity.class);
    }

    public static Intent intentForTwoStepActivationKey(Context context) {
        return new Intent(context, TwoStepActivationKeyActivity.class);
    }

    public static Intent intentForTwoStepAccountSecured(Context context) {
        return new Intent(context, TwoStepAccountSecuredActivity.class);
    }

    /**
     * ActivityWebView gets its only input through "class_caller_id".
     */
    public static Intent intentForWebView(Context context, String classCallerId) {
        Intent intent = new Intent(context, ActivityWebView.class);
        intent.putExtra("class_caller_id", classCallerId);
        return intent;
    }

    /**
     * No extras. The support and resolution center builders that follow are built the same way.
     */
    public static Intent intentForCreateNewTransfer(Context context) {
        return new Intent(context, CreateNewTransferActivity.class);
    }

    public static Intent intentForSupport(Context context) {
        return new Intent(context, SupportActivity.class);
    }

    public static Intent intentForResolutionCenter(Context context) {
        return new Intent(context, ResolutionCenterActivity.class);
    }

    /**
     * avatarPath is passed as a string under "user_avatar_path".
     */
    public static Intent intentForPublicInfo(Context context, String avatarPath) {
        Intent intent = new Intent(context, PublicInfoActivity.class);
        intent.putExtra("user_avatar_path", avatarPath);
        return intent;
    }

    /**
     * The caller string goes under "class_caller_id" for RegistrarNamesActivity.
     */
    public static Intent intentForRegistrarNames(Context context, String classCallerId) {
        Intent intent = new Intent(context, RegistrarNamesActivity.class);
        intent.putExtra("class_caller_id", classCallerId);
        return intent;
    }

    /**
     * domainName goes under "domain_name" for DomainWhoIsActivity.
     */
    public static Intent intentForDomainWhois(Context context, String domainName) {
        Intent intent = new Intent(context, DomainWhoIsActivity.class);
        intent.putExtra("domain_name", domainName);
        return intent;
    }

    /**
     * receiptTotal is a string under "payment_total", the same key intentForAddPaymentMethod uses
     * for its total.
     */
    public static Intent intentForRenewPaymentMethods(Context context, String receiptTotal) {
        Intent intent = new Intent(context, RenewPaymentMethodsActivity.class);
        intent.putExtra("payment_total", receiptTotal);
        return intent;
    }

    /**
     * "show_welcome" is always true from this builder, and no other method here opens
     * SplashEmailActivity.
     */
    public static Intent intentForSplashEmail(Context context) {
        Intent intent = new Intent(context, SplashEmailActivity.class);
        intent.putExtra("show_welcome", true);
        return intent;
    }

    /**
     * The caller string goes under "class_caller_id" for the manual config screen.
     */
    public static Intent intentForEmailManualConfig(Context context, String classCallerId) {
        Intent intent = new Intent(context, ActivityEmailManualConfig.class);
        intent.putExtra("class_caller_id", classCallerId);
        return intent;
    }

    /**
     * The analytics screen is recorded when the intent is built, before any activity starts.
     * Building this intent and never starting it still logs a "Plans" view, and the same holds for
     * every builder here that calls AnalyticsTracker.
     */
    public static Intent intentForEmailPlans(Context context, String classCallerId) {
        AnalyticsTracker.getInstance().trackScreen("Plans");
        Intent intent = new Intent(context, EmailPlansActivity.class);
        intent.putExtra("class_caller_id", classCallerId);
        return intent;
    }

    /**
     * Same key as intentForEmailPlans, but this builder opens ActivityEmailPlansChanging and logs
     * nothing.
     */
    public static Intent intentForEmailPlansChanging(Context context, String classCallerId) {
        Intent intent = new Intent(context, ActivityEmailPlansChanging.class);
        intent.putExtra("class_caller_id", classCallerId);
        return intent;
    }

    /**
     * "Suggestions" is logged at build time, as in intentForEmailPlans, and the caller string goes
     * under "class_caller_id".
     */
    public static Intent intentForCreateEmail(Context context, String classCallerId) {
        AnalyticsTracker.getInstance().trackScreen("Suggestions");
        Intent intent = new Intent(context, ActivityCreateEmail.class);
        intent.putExtra("class_caller_id", classCallerId);
        return intent;
    }

    /**
     * No extras and no analytics call, unlike the other email creation builders.
     */
    public static Intent intentForCreateEmailWithDomains(Context context) {
        return new Intent(context, ActivityCreateEmailWithDomains.class);
    }

    /**
     * Logs "Lhs" at build time, then passes the caller string under "class_caller_id".
     */
    public static Intent intentForCreateEmailInbox(Context context, String classCallerId) {
        AnalyticsTracker.getInstance().trackScreen("Lhs");
        Intent intent = new Intent(context, ActivityCreateEmailInbox.class);
        intent.putExtra("class_caller_id", classCallerId);
        return intent;
    }

    /**
     * Logs "Password" at build time, with the usual caller string under "class_caller_id".
     */
    public static Intent intentForCreateEmailInboxPassword(Context context, String classCallerId) {
        AnalyticsTracker.getInstance().trackScreen("Password");
        Intent intent = new Intent(context, ActivityCreateEmailInboxPassword.class);
        intent.putExtra("class_caller_id", classCallerId);
        return intent;
    }

    /**
     * Logs "OrderSummary" at build time before building the summary intent.
     */
    public static Intent intentForCreateEmailSummary(Context context, String classCallerId) {
        AnalyticsTracker.getInstance().trackScreen("OrderSummary");
        Intent intent = new Intent(context, ActivityCreateEmailSummary.class);
        intent.putExtra("class_caller_id", classCallerId);
        return intent;
    }

    /**
     * Logs "Success" at build time and fixes the receipt flags: "show_manage_button" is always
     * true and "receipt_from_order_history" always false. In intentForReceipt the caller picks
     * both.
     */
    public static Intent intentForEmailReceipt(Context context, int invoiceId, String classCallerId) {
        AnalyticsTracker.getInstance().trackScreen("Success");
        Intent intent = new Intent(context, EmailReceiptActivity.class);
        intent.putExtra("invoice_id", invoiceId);
        intent.putExtra("class_caller_id", classCallerId);
        intent.putExtra("show_manage_button", true);
        intent.putExtra("receipt_from_order_history", false);
        return intent;
    }

    /**
     * Same target and key as intentForEmailDetail, plus "setup_email" set to true.
     * emailDetailIntent and intentForEmailDetail leave that key unset, so the screen gets whatever
     * default it asks for.
     */
    public static Intent intentForEmailDetailSetup(Context context, String key) {
        Intent intent = new Intent(context, ActivityEmailDetail.class);
        intent.putExtra("class_caller_id", key);
        intent.putExtra("setup_email", true);
        return intent;
    }

    /**
     * Logs "DisplayName" at build time, then passes the caller string.
     */
    public static Intent intentForFirstLastNames(Context context, String classCallerId) {
        AnalyticsTracker.getInstance().trackScreen("DisplayName");
        Intent intent = new Intent(context, FirstLastNamesActivity.class);
        intent.putExtra("class_caller_id", classCallerId);
        return intent;
    }

    /**
     * Logs "SearchDomain" at build time, then passes the caller string.
     */
    public static Intent intentForFreeDomainName(Context context, String classCallerId) {
        AnalyticsTracker.getInstance().trackScreen("SearchDomain");
        Intent intent = new Intent(context, ActivityFreeDomainName.class);
        intent.putExtra("class_caller_id", classCallerId);
        return intent;
    }

    /**
     * addressId is an int under "address_id". The email goes under "email", the key
     * intentForLoginTwoSteps also writes.
     */
    public static Intent intentForUnverifiedAddress(Context context, int addressId, String emailAddress) {
        Intent intent = new Intent(context, UnverifiedAddressActivity.class);
        intent.putExtra("address_id", addressId);
        intent.putExtra("email", emailAddress);
        return intent;
    }

    /**
     * The caller string goes under "class_caller_id" for the checkout contact addresses screen.
     */
    public static Intent intentForCheckoutContactInformationAddresses(Context context, String classCallerId) {
        Intent intent = new Intent(context, CheckoutContactInformationAddressesActivity.class);
        intent.putExtra("class_caller_id", classCallerId);
        return intent;
    }

    /**
     * The email screens from here through intentForSmsVerification each receive their whole JSON
     * string through "class_caller_id" and nothing else.
     */
    public static Intent intentForEmailDetail(Context context, String objectJson) {
        Intent intent = new Intent(context, ActivityEmailDetail.class);
        intent.putExtra("class_caller_id", objectJson);
        return intent;
    }

    public static Intent intentForEmailAccounts(Context context, String objectJson) {
        Intent intent = new Intent(context, ActivityEmailAccounts.class);
        intent.putExtra("class_caller_id", objectJson);
        return intent;
    }

    public static Intent intentForCancelAccount(Context context, String objectJson) {
        Intent intent = new Intent(context, ActivityCancelAccount.class);
        intent.putExtra("class_caller_id", objectJson);
        return intent;
    }

    public static Intent intentForMagic(Context context, String objectJson) {
        Intent intent = new Intent(context, ActivityMagic.class);
        intent.putExtra("class_caller_id", objectJson);
        return intent;
    }

    public static Intent intentForDnsSettingsEmail(Context context, String objectJson) {
        Intent intent = new Intent(context, ActivityDnsSettingsEmail.class);
        intent.putExtra("class_caller_id", objectJson);
        return intent;
    }

    public static Intent intentForDnsSettingsEmailEntries(Context context, String objectJson) {
        Intent intent = new Intent(context, ActivityDnsSettingsEmailEntries.class);
        intent.putExtra("class_caller_id", objectJson);
        return intent;
    }

    public static Intent intentForDnsSettingsConflict(Context context, String objectJson) {
        Intent intent = new Intent(context, ActivityDnsSettingsConflict.class);
        intent.putExtra("class_caller_id", objectJson);
        return intent;
    }

    public static Intent intentForSmsVerification(Context context, String objectJson) {
        Intent intent = new Intent(context, ActivitySmsVerification.class);
        intent.putExtra("class_caller_id", objectJson);
        return intent;
    }

    /**
     * callerUnverified goes under "request_sms". intentForSmsVerification opens the same screen
     * without that key.
     */
    public static Intent intentForSmsVerificationRequest(Context context, String classCallerId, boolean callerUnverified) {
        Intent intent = new Intent(context, ActivitySmsVerification.class);
        intent.putExtra("request_sms", callerUnverified);
        intent.putExtra("class_caller_id", classCallerId);
        return intent;
    }

    /**
     * No extras. UpdateProfileActivity receives only its component class.
     */
    public static Intent intentForUpdateProfile(Context context) {
        return new Intent(context, UpdateProfileActivity.class);
    }

    /**
     * isAdd is stored under "backup_phone_edit_mode".
     */
    public static Intent intentForAddBackupNumber(Context context, boolean isAdd) {
        Intent intent = new Intent(context, AddBackupNumberActivity.class);
        intent.putExtra("backup_phone_edit_mode", isAdd);
        return intent;
    }

    /**
     * Market
     */
    public static Fragment fragmentForMarket() {
        // Returns a fresh MarketFragment on every call with no arguments Bundle, unlike the market
        // domain and inquiry fragments further down.
        return new MarketFragment();
    }

    /**
     * objectJson goes under "class_caller_id" for ContactActivity.
     */
    public static Intent intentForContact(Context context, String objectJson) {
        Intent intent = new Intent(context, ContactActivity.class);
        intent.putExtra("class_caller_id", objectJson);
        return intent;
    }

    /**
     * No extras. MarketSetupActivity receives only its component class.
     */
    public static Intent intentForMarketSetup(Context context) {
        return new Intent(context, MarketSetupActivity.class);
    }

    /**
     * id is an int stored under "inquiry_list_position", and name goes under "class_caller_id".
     */
    public static Intent intentForConversationHistory(Context context, int id, String name) {
        Intent intent = new Intent(context, ConversationHistoryActivity.class);
        intent.putExtra("class_caller_id", name);
        intent.putExtra("inquiry_list_position", id);
        return intent;
    }

    /**
     * hash goes under "inquiry_detail_seller_hash", the key most inquiry builders here use for the
     * inquiry hash.
     */
    public static Intent intentForBrokerLogPhoneCall(Context context, String hash) {
        Intent intent = new Intent(context, BrokerLogPhoneCallActivity.class);
        intent.putExtra("inquiry_detail_seller_hash", hash);
        return intent;
    }

    /**
     * market is passed as one string under "market_setup_user_public".
     */
    public static Intent intentForMarketPreview(Context context, String market) {
        Intent intent = new Intent(context, MarketPreviewActivity.class);
        intent.putExtra("market_setup_user_public", market);
        return intent;
    }

    /**
     * The preferences string goes under "class_caller_id".
     */
    public static Intent intentForMarketSalesPreferences(Context context, String marketPreferences) {
        Intent intent = new Intent(context, ActivityMarketSalesPreferences.class);
        intent.putExtra("class_caller_id", marketPreferences);
        return intent;
    }

    /**
     * folderCount goes under "folder_counter". FLAG_ACTIVITY_CLEAR_TOP means that if
     * MarketDomainsActivity is already in the task, the activities above it are finished instead
     * of a second copy being stacked.
     */
    public static Intent intentForMarketDomains(Context context, int folderCount) {
        Intent intent = new Intent(context, MarketDomainsActivity.class);
        intent.putExtra("folder_counter", folderCount);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Also sets FLAG_ACTIVITY_CLEAR_TOP, so opening MainActivity while an instance is already in
     * the task finishes every activity above that instance.
     */
    public static Intent intentForMain(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * parking goes under "notes" and domain under "domain_name". intentForNotes also writes
     * "notes".
     */
    public static Intent intentForMarketDomainNote(Context context, String parking, String domain) {
        Intent intent = new Intent(context, MarketDomainNoteActivity.class);
        intent.putExtra("notes", parking);
        intent.putExtra("domain_name", domain);
        return intent;
    }

    /**
     * Each no-argument fragment builder here returns a new instance per call with no Bundle. A
     * caller that needs one shared instance must keep it itself.
     */
    public static Fragment fragmentForRegister() {
        return new RegisterFrag();
    }

    public static Fragment fragmentForManage() {
        return new ManageFrag();
    }

    public static Fragment fragmentForMore() {
        return new MoreFrag();
    }

    public static Fragment fragmentForEmailSplash1() {
        return new EmailSplash1Frag();
    }

    public static Fragment fragmentForEmailSplash2() {
        return new EmailSplash2Frag();
    }

    public static Fragment fragmentForEmailSplash3() {
        return new EmailSplash3Frag();
    }

    /**
     * Launches the given app, or opens its store page when it is not installed
     */
    public static void openAppOrStore(Context context, String appId) {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher entry. That null is what sends control into the store branch.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(appId);
        if (intent == null) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId)));
            } catch (ActivityNotFoundException e) {
                // Falls back to the web page for the same id. This second startActivity has no
                // catch, so if nothing handles an https view either, the exception reaches the
                // caller.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appId)));
            }
            // Returns so that the launcher branch below never runs with a null intent.
            return;
        }
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        context.startActivity(intent);
    }

    /**
     * Same pattern as the splash fragments: a new argument-less instance on each call.
     */
    public static Fragment fragmentForEmailWelcome1() {
        return new EmailWelcome1Frag();
    }

    public static Fragment fragmentForEmailWelcome2() {
        return new EmailWelcome2Frag();
    }

    public static Fragment fragmentForEmailWelcome3() {
        return new EmailWelcome3Frag();
    }

    /**
     * bundle goes under "inquiry_contact_bundle" and profile under "seller_profile".
     */
    public static Intent intentForSellerProfile(Context context, String profile, String bundle) {
        Intent intent = new Intent(context, SellerProfileActivity.class);
        intent.putExtra("inquiry_contact_bundle", bundle);
        intent.putExtra("seller_profile", profile);
        return intent;
    }

    /**
     * Only the contact bundle is passed, under "inquiry_contact_bundle". There is no profile
     * string, unlike the seller and broker builders.
     */
    public static Intent intentForBuyerProfile(Context context, String bundle) {
        Intent intent = new Intent(context, BuyerProfileActivity.class);
        intent.putExtra("inquiry_contact_bundle", bundle);
        return intent;
    }

    /**
     * profile goes under "broker_profile" here, where intentForSellerProfile uses
     * "seller_profile". Both put the bundle under "inquiry_contact_bundle".
     */
    public static Intent intentForBrokerProfile(Context context, String profile, String bundle) {
        Intent intent = new Intent(context, BrokerProfileActivity.class);
        intent.putExtra("inquiry_contact_bundle", bundle);
        intent.putExtra("broker_profile", profile);
        return intent;
    }

    /**
     * legal goes under "legal_notes" and hash under the shared "inquiry_detail_seller_hash" key.
     */
    public static Intent intentForLegalNotes(Context context, String legal, String hash) {
        Intent intent = new Intent(context, LegalNotesActivity.class);
        intent.putExtra("legal_notes", legal);
        intent.putExtra("inquiry_detail_seller_hash", hash);
        return intent;
    }

    /**
     * info goes under "market_domain_info", binValidUntil stays a string under "bin_valid_until",
     * and showOnDns is a boolean under "show_on_dns".
     */
    public static Intent intentForSalesSettings(Context context, String info, boolean showOnDns, String binValidUntil) {
        Intent intent = new Intent(context, SalesSettingsActivity.class);
        intent.putExtra("market_domain_info", info);
        intent.putExtra("bin_valid_until", binValidUntil);
        intent.putExtra("show_on_dns", showOnDns);
        return intent;
    }

    /**
     * No extras. MarketAddressesActivity receives only its component class.
     */
    public static Intent intentForMarketAddresses(Context context) {
        return new Intent(context, MarketAddressesActivity.class);
    }

    /**
     * domain goes under "inquiry_detail_seller_domain", the key the seller inquiry detail builders
     * also write.
     */
    public static Intent intentForInquiriesHistory(Context context, String domain) {
        Intent intent = new Intent(context, InquiriesHistoryActivity.class);
        intent.putExtra("inquiry_detail_seller_domain", domain);
        return intent;
    }

    /**
     * Two-argument overload. The five-argument one below adds the ticket and list position, and
     * through this entry the screen sees both as absent.
     */
    public static Intent intentForInquiryDetailSeller(Context context, String hash, String domain) {
        Intent intent = new Intent(context, InquiryDetailSellerActivity.class);
        intent.putExtra("inquiry_detail_seller_hash", hash);
        intent.putExtra("inquiry_detail_seller_domain", domain);
        return intent;
    }

    /**
     * intentForInquiryDetailSellerWithTicket forwards to this overload unchanged. folderCounter
     * goes under "inquiry_list_position", the key fragmentForInquirySeller and
     * intentForConversationHistory also use.
     */
    public static Intent intentForInquiryDetailSeller(Context context, String hash, String domain, String ticket, int folderCounter) {
        Intent intent = new Intent(context, InquiryDetailSellerActivity.class);
        intent.putExtra("inquiry_detail_seller_hash", hash);
        intent.putExtra("inquiry_detail_seller_domain", domain);
        intent.putExtra("inquiry_detail_seller_ticket", ticket);
        intent.putExtra("inquiry_list_position", folderCounter);
        return intent;
    }

    /**
     * Arguments go into a Bundle through setArguments rather than a constructor, because the
     * framework keeps a fragment's arguments and hands them back when it recreates the fragment
     * with its no-argument constructor. The keys match those intentForInquiryDetailSeller puts in
     * its intent.
     */
    public static Fragment fragmentForInquirySeller(String seller, int folderCounter) {
        final Bundle arguments = new Bundle();
        arguments.putString("inquiry_detail_seller_hash", seller);
        arguments.putInt("inquiry_list_position", folderCounter);
        final Fragment fragment = new InquirySellerFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * summary goes under "buyer_inquiry_summary" and hash under "inquiry_detail_seller_hash".
     */
    public static Intent intentForInquiryDetailBuyer(Context context, String summary, String hash) {
        Intent intent = new Intent(context, InquiryDetailBuyerActivity.class);
        intent.putExtra("buyer_inquiry_summary", summary);
        intent.putExtra("inquiry_detail_seller_hash", hash);
        return intent;
    }

    /**
     * jsonObject is passed under "class_caller_id" for the gallery detail screen.
     */
    public static Intent intentForImageGalleryDetail(Context context, String jsonObject) {
        Intent intent = new Intent(context, ActivityImageGalleryDetail.class);
        intent.putExtra("class_caller_id", jsonObject);
        return intent;
    }

    public static Intent intentForMarketOptions(Context context) {
        return new Intent(context, ActivityMarketOptions.class);
    }

    /**
     * folderCounter goes under "market_domain_list_position", a key no other builder here writes.
     */
    public static Intent intentForMarketDomainDetails(Context context, String domainName, int folderCounter) {
        Intent intent = new Intent(context, MarketDomainDetailsActivity.class);
        intent.putExtra("market_domain", domainName);
        intent.putExtra("market_domain_list_position", folderCounter);
        return intent;
    }

    /**
     * The settings activity receives the name under "domain_name", while
     * fragmentForMarketDomainSettings gives its fragment the value under "market_domain".
     */
    public static Intent intentForMarketDomainSettings(Context context, String domainName) {
        Intent intent = new Intent(context, MarketDomainSettingsActivity.class);
        intent.putExtra("domain_name", domainName);
        return intent;
    }

    /**
     * The caller string goes under "class_caller_id" for the public profile screen.
     */
    public static Intent intentForMarketProfilePublic(Context context, String classCallerId) {
        Intent intent = new Intent(context, ActivityMarketProfilePublic.class);
        intent.putExtra("class_caller_id", classCallerId);
        return intent;
    }

    public static Intent intentForAddDomainsMarket(Context context) {
        return new Intent(context, AddDomainsMarketActivity.class);
    }

    /**
     * domain goes under "market_domain", the key the market domain details, landing page and
     * redirect builders also write.
     */
    public static Intent intentForBrokerage(Context context, String domain) {
        Intent intent = new Intent(context, BrokerageActivity.class);
        intent.putExtra("market_domain", domain);
        return intent;
    }

    /**
     * data is the contact bundle string under "inquiry_contact_bundle".
     */
    public static Intent intentForDismissInquiry(Context context, String data) {
        Intent intent = new Intent(context, DismissInquiryActivity.class);
        intent.putExtra("inquiry_contact_bundle", data);
        return intent;
    }

    /**
     * response goes under "inquiry_scheduled_response", next to the contact bundle.
     */
    public static Intent intentForScheduledResponse(Context context, String data, String response) {
        Intent intent = new Intent(context, ScheduledResponseActivity.class);
        intent.putExtra("inquiry_contact_bundle", data);
        intent.putExtra("inquiry_scheduled_response", response);
        return intent;
    }

    /**
     * Full overload: the note text under "note", the int type under "type_notes", the hash and the
     * domain. The three-argument overload sets only type and hash, so through it the screen sees a
     * null note and domain.
     */
    public static Intent intentForNote(Context context, int noteType, String note, String hash, String domain) {
        Intent intent = new Intent(context, NoteActivity.class);
        intent.putExtra("note", note);
        intent.putExtra("type_notes", noteType);
        intent.putExtra("inquiry_detail_seller_hash", hash);
        intent.putExtra("inquiry_detail_seller_domain", domain);
        return intent;
    }

    /**
     * Shorter overload, with the same target and the same two keys as the full one.
     */
    public static Intent intentForNote(Context context, String hash, int noteType) {
        Intent intent = new Intent(context, NoteActivity.class);
        intent.putExtra("type_notes", noteType);
        intent.putExtra("inquiry_detail_seller_hash", hash);
        return intent;
    }

    /**
     * intentForNewInquiryWithBundle adds the contact bundle. This entry leaves it null.
     */
    public static Intent intentForNewInquiry(Context context, String domainName) {
        Intent intent = new Intent(context, NewInquiryActivity.class);
        intent.putExtra("domain_name", domainName);
        return intent;
    }

    public static Intent intentForNewInquiryWithBundle(Context context, String domainName, String bundle) {
        Intent intent = new Intent(context, NewInquiryActivity.class);
        intent.putExtra("domain_name", domainName);
        intent.putExtra("inquiry_contact_bundle", bundle);
        return intent;
    }

    /**
     * Writes "notes" (plural), where intentForNote writes "note". The two screens read different
     * keys.
     */
    public static Intent intentForNotes(Context context, String note, String hash, String domain) {
        Intent intent = new Intent(context, NotesActivity.class);
        intent.putExtra("notes", note);
        intent.putExtra("inquiry_detail_seller_hash", hash);
        intent.putExtra("inquiry_detail_seller_domain", domain);
        return intent;
    }

    /**
     * Same Bundle pattern as fragmentForInquirySeller, with the domain under "market_domain".
     * fragmentForMarketDomainSalesData builds its fragment with the identical key.
     */
    public static Fragment fragmentForMarketDomainSettings(String market_domain) {
        Bundle arguments = new Bundle();
        arguments.putString("market_domain", market_domain);
        Fragment fragment = new MarketDomainSettingsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Mirrors fragmentForMarketDomainSettings, so both fragments can be built from one
     * market_domain value.
     */
    public static Fragment fragmentForMarketDomainSalesData(String market_domain) {
        Bundle arguments = new Bundle();
        arguments.putString("market_domain", market_domain);
        Fragment fragment = new MarketDomainSalesDataFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The seller argument goes under "inquiry_detail_seller_domain". fragmentForParkingDataSeller
     * uses the same key, so both fragments can be built from one value.
     */
    public static Fragment fragmentForDomainDataSeller(String seller) {
        Bundle arguments = new Bundle();
        arguments.putString("inquiry_detail_seller_domain", seller);
        Fragment fragment = new DomainDataSellerFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Identical Bundle to fragmentForDomainDataSeller. Only the fragment class differs.
     */
    public static Fragment fragmentForParkingDataSeller(String seller) {
        Bundle arguments = new Bundle();
        arguments.putString("inquiry_detail_seller_domain", seller);
        Fragment fragment = new ParkingDataSellerFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * period and type are ints under "chart_period" and "chart_type". What each number selects is
     * defined by ParkingDataActivity.
     */
    public static Intent intentForParkingData(Context context, String domainName, int period, int type) {
        Intent intent = new Intent(context, ParkingDataActivity.class);
        intent.putExtra("domain_name", domainName);
        intent.putExtra("chart_period", period);
        intent.putExtra("chart_type", type);
        return intent;
    }

    /**
     * The filter parameters string goes under "class_caller_id", as in the selling filter, change
     * status and domain defaults builders that follow.
     */
    public static Intent intentForMarketDomainsFilter(Context context, String marketDomainsParameters) {
        Intent intent = new Intent(context, ActivityMarketDomainsFilter.class);
        intent.putExtra("class_caller_id", marketDomainsParameters);
        return intent;
    }

    public static Intent intentForMarketSellingFilter(Context context, String classCallerId) {
        Intent intent = new Intent(context, ActivityMarketSellingFilter.class);
        intent.putExtra("class_caller_id", classCallerId);
        return intent;
    }

    public static Intent intentForChangeStatus(Context context, String classCallerId) {
        Intent intent = new Intent(context, ActivityChangeStatus.class);
        intent.putExtra("class_caller_id", classCallerId);
        return intent;
    }

    public static Intent intentForDomainDefaults(Context context, String classCallerId) {
        Intent intent = new Intent(context, ActivityDomainDefaults.class);
        intent.putExtra("class_caller_id", classCallerId);
        return intent;
    }

    /**
     * Two strings: the info under "market_domain_info" and the domain under "market_domain".
     */
    public static Intent intentForLandingPage(Context context, String marketDomainInfo, String marketDomain) {
        Intent intent = new Intent(context, LandingPageActivity.class);
        intent.putExtra("market_domain_info", marketDomainInfo);
        intent.putExtra("market_domain", marketDomain);
        return intent;
    }

    /**
     * The current template string goes under "current_email_template".
     */
    public static Intent intentForEmailTemplates(Context context, String currentEmailTemplate) {
        Intent intent = new Intent(context, EmailTemplatesActivity.class);
        intent.putExtra("current_email_template", currentEmailTemplate);
        return intent;
    }

    /**
     * validateDomains goes under "validate_domains" together with the from-manage flag.
     * intentForSetupServers and intentForDomainsConflict write the same pair, so these screens
     * pass the same validation string between them.
     */
    public static Intent intentForSetPriceList(Context context, String validateDomains, boolean fromManageDomains) {
        Intent intent = new Intent(context, SetPriceListActivity.class);
        intent.putExtra("validate_domains", validateDomains);
        intent.putExtra("from_manage_page", fromManageDomains);
        return intent;
    }

    public static Intent intentForSetupServers(Context context, String validateDomains, boolean fromManageDomains) {
        Intent intent = new Intent(context, SetupServersActivity.class);
        intent.putExtra("validate_domains", validateDomains);
        intent.putExtra("from_manage_page", fromManageDomains);
        return intent;
    }

    public static Intent intentForDomainsConflict(Context context, String validateDomains, boolean fromManageDomains) {
        Intent intent = new Intent(context, DomainsConflictActivity.class);
        intent.putExtra("validate_domains", validateDomains);
        intent.putExtra("from_manage_page", fromManageDomains);
        return intent;
    }

    /**
     * The int goes under the upper-case key "UNVERIFIED_ACCOUNT_CALLER", the only upper-case key
     * in this class, so the receiver must match that spelling exactly.
     */
    public static Intent intentForUnverifiedEmail(Context context, int unverifiedInteger) {
        Intent intent = new Intent(context, UnverifiedEmailActivity.class);
        intent.putExtra("UNVERIFIED_ACCOUNT_CALLER", unverifiedInteger);
        return intent;
    }

    /**
     * checkoutSeller goes under "initiate_checkout_bundle", a key only this builder writes.
     */
    public static Intent intentForInitiateCheckoutSeller(Context context, String checkoutSeller) {
        Intent intent = new Intent(context, InitiateCheckoutSellerActivity.class);
        intent.putExtra("initiate_checkout_bundle", checkoutSeller);
        return intent;
    }

    /**
     * The Double arguments are objects, so Java resolves putExtra to the Serializable overload
     * rather than putExtra(String, double). A null amount or commission is stored as null, and
     * getDoubleExtra then returns its default. checkoutHash goes under "inquiry_detail_seller_hash",
     * contactBundle under "inquiry_contact_bundle", and the int expiresDays under
     * "checkout_expire_date".
     */
    public static Intent intentForInitiateCheckoutSellerPaymentMethod(Context context, String fees, Double price, Double commission, int expiresDays, String checkoutHash, String contactBundle) {
        Intent intent = new Intent(context, InitiateCheckoutSellerPaymentMethodActivity.class);
        // fees stays a string under "sse_fees", so any parsing of the fee values happens in the
        // receiving screen.
        intent.putExtra("sse_fees", fees);
        intent.putExtra("amount", price);
        intent.putExtra("inquiry_detail_seller_hash", checkoutHash);
        intent.putExtra("inquiry_contact_bundle", contactBundle);
        intent.putExtra("brokerage_commission", commission);
        intent.putExtra("checkout_expire_date", expiresDays);
        return intent;
    }

    /**
     * checkoutSeller goes under "inquiry_contact_bundle", not under "initiate_checkout_bundle" as
     * in intentForInitiateCheckoutSeller. The "checkout_payload" key is shared with the receipt
     * and seller-transaction builders.
     */
    public static Intent intentForInitiateCheckoutSellerEmailMethod(Context context, String checkoutPayload, String checkoutSeller) {
        Intent intent = new Intent(context, InitiateCheckoutSellerEmailMethodActivity.class);
        intent.putExtra("checkout_payload", checkoutPayload);
        intent.putExtra("inquiry_contact_bundle", checkoutSeller);
        return intent;
    }

    /**
     * contactBundle goes under "inquiry_contact_bundle" and emailPayload under "checkout_email_payload".
     */
    public static Intent intentForInitiateCheckoutSellerReceipt(Context context, String checkoutPayload, String contactBundle, String emailPayload) {
        Intent intent = new Intent(context, InitiateCheckoutSellerReceiptActivity.class);
        intent.putExtra("checkout_payload", checkoutPayload);
        intent.putExtra("inquiry_contact_bundle", contactBundle);
        intent.putExtra("checkout_email_payload", emailPayload);
        return intent;
    }

    /**
     * checkoutProfile goes under "sse_checkout_buyer", the key the buyer payment, review, escrow,
     * wire-transfer and contact-information builders also write. The two profiles go under
     * "buyer_avatar" and "seller_avatar".
     */
    public static Intent intentForInitiateCheckoutBuyer(Context context, String checkoutProfile, String buyerProfile, String sellerProfile) {
        Intent intent = new Intent(context, InitiateCheckoutBuyerActivity.class);
        intent.putExtra("sse_checkout_buyer", checkoutProfile);
        intent.putExtra("buyer_avatar", buyerProfile);
        intent.putExtra("seller_avatar", sellerProfile);
        return intent;
    }

    /**
     * amount is a Double object and takes the same Serializable overload, so a null amount reads back
     * as the getDoubleExtra default. buyerAccount goes under "buyer_avatar" and contactBundle under
     * "inquiry_contact_bundle".
     */
    public static Intent intentForSellerTransaction(Context context, String transaction, String buyerAccount, String contactBundle, Double amount) {
        Intent intent = new Intent(context, SellerTransactionActivity.class);
        intent.putExtra("checkout_payload", transaction);
        intent.putExtra("inquiry_contact_bundle", contactBundle);
        intent.putExtra("amount", amount);
        intent.putExtra("buyer_avatar", buyerAccount);
        return intent;
    }

    /**
     * checkoutProfile goes under "sse_transaction_detail", separate from the buyer checkout key.
     */
    public static Intent intentForTransactionDetails(Context context, String checkoutProfile) {
        Intent intent = new Intent(context, TransactionDetailsActivity.class);
        intent.putExtra("sse_transaction_detail", checkoutProfile);
        return intent;
    }

    /**
     * intentForCountries leaves "country_show_dial_code" unset. The overload below sets it from
     * isDefaultPhone.
     */
    public static Intent intentForCountries(Context context, String key) {
        Intent intent = new Intent(context, CountriesActivity.class);
        intent.putExtra("country", key);
        return intent;
    }

    /**
     * Same "country" key as intentForCountries, plus the dial-code flag.
     */
    public static Intent intentForCountriesWithDialCode(Context context, String key, boolean isDefaultPhone) {
        Intent intent = new Intent(context, CountriesActivity.class);
        intent.putExtra("country", key);
        intent.putExtra("country_show_dial_code", isDefaultPhone);
        return intent;
    }

    /**
     * Logs the "EmailSetup" and "StartUniAssistant" event at build time, then passes objectJson
     * under "class_caller_id" to UniAssistant.
     */
    public static Intent intentForUniAssistant(Context context, String objectJson) {
        AnalyticsTracker.getInstance().trackEvent("EmailSetup", "StartUniAssistant", "", "");
        Intent intent = new Intent(context, UniAssistant.class);
        intent.putExtra("class_caller_id", objectJson);
        return intent;
    }

    public static Intent intentForJobsService(Context context, String jobsList, String commandType, int invoiceId) {
        // Chooses the service class by API level. Android 8.0 (O, API 26) and later get
        // TorlelinJobsServiceApi26, older releases get TorlelinJobsService. Both receive the
        // same three extras, so the two services have to read the same keys.
        Intent intent = new Intent(context,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? TorlelinJobsServiceApi26.class : TorlelinJobsService.class);
        // The jobs list and the command type go in as plain strings under "jobs" and
        // "jobs_intent_type".
        intent.putExtra("jobs", jobsList);
        intent.putExtra("jobs_intent_type", commandType);
        // The invoice id is stored under "invoice_id", the same key the receipt builders use for
        // invoice numbers.
        intent.putExtra("invoice_id", invoiceId);
        return intent;
    }

    /**
     * The DNS string goes under "class_caller_id", as in the postboard pick, theme and postboard
     * builders further down.
     */
    public static Intent intentForPostboardDnsIssues(Context context, String postboardDomainDns) {
        Intent intent = new Intent(context, ActivityPostboardDnsIssues.class);
        intent.putExtra("class_caller_id", postboardDomainDns);
        return intent;
    }

    /**
     * intentForTransferItems forwards here. The selected domain string goes under
     * "class_caller_id".
     */
    public static Intent intentForTransferToTorlelin(Context context, String postboardSelectedDomain) {
        Intent intent = new Intent(context, TransferToTorlelinActivity.class);
        intent.putExtra("class_caller_id", postboardSelectedDomain);
        return intent;
    }

    /**
     * The int transferId goes under "transfer_id" and transferJob under "transfer_job".
     */
    public static Intent intentForTransferToTorlelinDetails(Context context, int transferId, String transferJob) {
        Intent intent = new Intent(context, TransferToTorlelinDetailsActivity.class);
        intent.putExtra("transfer_id", transferId);
        intent.putExtra("transfer_job", transferJob);
        return intent;
    }

    /**
     * This is a second entry into TransferToTorlelinActivity. It sets only "domain_names",
     * while intentForTransferToTorlelin sets only "class_caller_id", so the screen sees null
     * for whichever key was not set.
     */
    public static Intent intentForTransferToTorlelinWithDomains(Context context, String domainx) {
        Intent intent = new Intent(context, TransferToTorlelinActivity.class);
        intent.putExtra("domain_names", domainx);
        return intent;
    }

    /**
     * criteriaIssue is stored under "transfer_job", not "criteria_issue". The no-argument overload
     * passes an empty string here, with false for "is_all_transfers".
     */
    public static Intent intentForTransferDomainsList(Context context, int jobId, String criteriaIssue, boolean isComeFromAllTransfers) {
        Intent intent = new Intent(context, TransferDomainsListActivity.class);
        intent.putExtra("transfer_id", jobId);
        intent.putExtra("transfer_job", criteriaIssue);
        intent.putExtra("is_all_transfers", isComeFromAllTransfers);
        return intent;
    }

    /**
     * Writes "whois_enabled" and "whois_type", the same keys as the buyer checkout builders, for
     * the transfer summary screen.
     */
    public static Intent intentForTransferDomainsTorlelinInSummary(Context context, boolean enable, String addressTypes) {
        Intent intent = new Intent(context, TransferDomainsTorlelinInSummaryActivity.class);
        intent.putExtra("whois_enabled", enable);
        intent.putExtra("whois_type", addressTypes);
        return intent;
    }

    /**
     * The website style string goes under "class_caller_id" for ActivityThemeCustomization.
     */
    public static Intent intentForThemeCustomization(Context context, String postboardBuildingWebsiteStyle) {
        Intent intent = new Intent(context, ActivityThemeCustomization.class);
        intent.putExtra("class_caller_id", postboardBuildingWebsiteStyle);
        return intent;
    }

    /**
     * toolbarTitle goes under "address_toolbar_title". The additional-information variant below
     * uses the same key but sets no caller.
     */
    public static Intent intentForBillingAddresses(Context context, String toolbarTitle, String classCallerId) {
        Intent intent = new Intent(context, BillingAddressesActivity.class);
        intent.putExtra("address_toolbar_title", toolbarTitle);
        intent.putExtra("class_caller_id", classCallerId);
        return intent;
    }

    /**
     * Only the title is passed. "class_caller_id" stays unset for this screen.
     */
    public static Intent intentForBillingAddressesAdditionalInformation(Context context, String toolbarTitle) {
        Intent intent = new Intent(context, BillingAddressesAdditionalInformationActivity.class);
        intent.putExtra("address_toolbar_title", toolbarTitle);
        return intent;
    }

    public static Intent intentForPostboardPickImage(Context context, String postboardPick) {
        Intent intent = new Intent(context, ActivityPostboardPickImage.class);
        intent.putExtra("class_caller_id", postboardPick);
        return intent;
    }

    public static Intent intentForPostboardPickTheme(Context context, String postboardPickInHouse) {
        Intent intent = new Intent(context, ActivityPostboardPickTheme.class);
        intent.putExtra("class_caller_id", postboardPickInHouse);
        return intent;
    }

    public static Intent intentForPostboard(Context context, String postboardPick) {
        Intent intent = new Intent(context, ActivityPostboard.class);
        intent.putExtra("class_caller_id", postboardPick);
        return intent;
    }

    /**
     * The int passed as drawable goes under "postboard_example_detail_image".
     */
    public static Intent intentForPostboardExampleDetail(Context context, int drawable) {
        Intent intent = new Intent(context, ActivityPostboardExampleDetail.class);
        intent.putExtra("postboard_example_detail_image", drawable);
        return intent;
    }

    /**
     * No extras. The building, examples and themes builders that follow are built the same way.
     */
    public static Intent intentForManagePostboard(Context context) {
        return new Intent(context, ActivityManagePostboard.class);
    }

    public static Intent intentForBuildingPostboard(Context context) {
        return new Intent(context, ActivityBuildingPostboard.class);
    }

    public static Intent intentForPostboardExamples(Context context) {
        return new Intent(context, ActivityPostboardExamples.class);
    }

    public static Intent intentForThemes(Context context) {
        return new Intent(context, ActivityThemes.class);
    }

    /**
     * Unlike intentForRegistrationVerification, which always sends false, "show_trash_menu" here
     * follows isComeFromAllTransfers.
     */
    public static Intent intentForAdditionalInformation(Context context, String criteriaIssue, ArrayList<String> domains, boolean isComeFromAllTransfers) {
        Intent intent = new Intent(context, AdditionalInformationActivity.class);
        intent.putExtra("show_trash_menu", isComeFromAllTransfers);
        intent.putExtra("requirements", criteriaIssue);
        intent.putStringArrayListExtra("domains_id", domains);
        return intent;
    }

    /**
     * classCallerId is stored under "inquiry_detail_seller_ticket", the ticket key of
     * intentForInquiryDetailSeller, and not under "class_caller_id".
     */
    public static Intent intentForAskLawyer(Context context, String classCallerId) {
        Intent intent = new Intent(context, ActivityAskLawyer.class);
        intent.putExtra("inquiry_detail_seller_ticket", classCallerId);
        return intent;
    }

    /**
     * Writes "criteria_issue" and "transfer_id", the same pair
     * intentForDomainsReadyTransferSummary writes.
     */
    public static Intent intentForBaseTransferIssueDetails(Context context, String criteriaIssue, int transferId) {
        Intent intent = new Intent(context, BaseTransferIssueDetailsActivity.class);
        intent.putExtra("criteria_issue", criteriaIssue);
        intent.putExtra("transfer_id", transferId);
        return intent;
    }

    /**
     * Buyer variant of intentForInquiryFolderDetail. It passes only the counter, folder name and
     * title, without the email, ip and contact-bundle extras.
     */
    public static Intent intentForInquiryFolderDetailBuyer(Context context, String folderTitle, String inquiryFolderName, int folderCounter) {
        Intent intent = new Intent(context, InquiryFolderDetailBuyerActivity.class);
        intent.putExtra("folder_counter", folderCounter);
        intent.putExtra("inquiry_folder_name", inquiryFolderName);
        intent.putExtra("inquiry_folder_title", folderTitle);
        return intent;
    }

    /**
     * The two focus flags are independent booleans, so a caller can set both, one or neither.
     * Which field takes focus when both are true is up to EditBuyerDetailActivity.
     */
    public static Intent intentForEditBuyerDetail(Context context, String contactBundle, boolean phoneFocus, boolean emailFocus) {
        Intent intent = new Intent(context, EditBuyerDetailActivity.class);
        intent.putExtra("inquiry_contact_bundle", contactBundle);
        intent.putExtra("phone_focus", phoneFocus);
        intent.putExtra("email_focus", emailFocus);
        return intent;
    }

    /**
     * No extras. AddMissingAuthCodesActivity receives only its component class.
     */
    public static Intent intentForAddMissingAuthCodes(Context context) {
        return new Intent(context, AddMissingAuthCodesActivity.class);
    }

    /**
     * This overload sends hash under "dns_previous_record", record under "dns_template", the int
     * position under "dns_position" and the domain under "registered_domain_name". The
     * two-argument overload sends only "class_caller_id", so the screen must handle either set.
     */
    public static Intent intentForAddEditDnsRecord(Context context, String editDnsRecordDomain, String record, String hash, int domainDnsRecordsPosition) {
        Intent intent = new Intent(context, AddEditNewDnsRecordActivity.class);
        intent.putExtra("dns_previous_record", hash);
        intent.putExtra("dns_template", record);
        intent.putExtra("dns_position", domainDnsRecordsPosition);
        intent.putExtra("registered_domain_name", editDnsRecordDomain);
        return intent;
    }

    /**
     * intentForAddEditDnsRecordWithCaller forwards to this overload.
     */
    public static Intent intentForAddEditDnsRecord(Context context, String classCallerId) {
        Intent intent = new Intent(context, AddEditNewDnsRecordActivity.class);
        intent.putExtra("class_caller_id", classCallerId);
        return intent;
    }

    /**
     * The two counts are ints and the reasons one string, all passed as given. A zero error count
     * with a null reasons string is stored just as it arrives.
     */
    public static Intent intentForTransferReceipt(Context context, int successCount, int errorCount, String errorReasons) {
        Intent intent = new Intent(context, TransferReceiptActivity.class);
        intent.putExtra("domains_transfer_success_count", successCount);
        intent.putExtra("domains_transfer_error_count", errorCount);
        intent.putExtra("domains_transfer_error_reasons", errorReasons);
        return intent;
    }

    /**
     * No extras. ActivitySubscriptions receives only its component class.
     */
    public static Intent intentForSubscriptions(Context context) {
        return new Intent(context, ActivitySubscriptions.class);
    }

    /**
     * The service string goes under "class_caller_id", as in intentForEmailServiceDetail.
     */
    public static Intent intentForSubscriptionDetail(Context context, String service) {
        Intent intent = new Intent(context, ActivitySubscriptionDetail.class);
        intent.putExtra("class_caller_id", service);
        return intent;
    }

    public static Intent intentForEmailServiceDetail(Context context, String emailService) {
        Intent intent = new Intent(context, ActivityEmailServiceDetail.class);
        intent.putExtra("class_caller_id", emailService);
        return intent;
    }

    /**
     * domainName goes under "requirements_information" and greenButtonDescription under
     * "green_button_description", the keys intentForRegisteredDomainInformation also uses.
     */
    public static Intent intentForTransferToTorlelinDomainInformation(Context context, String domainName, String greenButtonDescription) {
        Intent intent = new Intent(context, TransferToTorlelinDomainInformationActivity.class);
        intent.putExtra("requirements_information", domainName);
        intent.putExtra("green_button_description", greenButtonDescription);
        return intent;
    }

    /**
     * hash goes under "inquiry_detail_seller_hash", the same key as intentForBrokerLogPhoneCall,
     * but this builder opens LogPhoneCallActivity.
     */
    public static Intent intentForLogPhoneCall(Context context, String hash) {
        Intent intent = new Intent(context, LogPhoneCallActivity.class);
        intent.putExtra("inquiry_detail_seller_hash", hash);
        return intent;
    }

    /**
     * password goes under "password", the key intentForLoginTwoSteps also writes, here beside
     * registeredDomainId as an int under "registered_domain_id".
     */
    public static Intent intentForAuthCode(Context context, String password, int registeredDomainId) {
        Intent intent = new Intent(context, AuthCodeActivity.class);
        intent.putExtra("registered_domain_id", registeredDomainId);
        intent.putExtra("password", password);
        return intent;
    }

    /**
     * "order_by_selected_id" carries selectedTab here and folderCounter in the two builders below.
     * The same key holds a different kind of number in each of these screens.
     */
    public static Intent intentForOrderByMarket(Context context, int selectedTab) {
        Intent intent = new Intent(context, OrderByMarketActivity.class);
        intent.putExtra("order_by_selected_id", selectedTab);
        return intent;
    }

    public static Intent intentForOrderByMarketDomain(Context context, int folderCounter) {
        Intent intent = new Intent(context, OrderByMarketDomainActivity.class);
        intent.putExtra("order_by_selected_id", folderCounter);
        return intent;
    }

    public static Intent intentForOrderByMarketBuyer(Context context, int folderCounter) {
        Intent intent = new Intent(context, OrderByMarketBuyerActivity.class);
        intent.putExtra("order_by_selected_id", folderCounter);
        return intent;
    }

    /**
     * The int id goes under "inquiry_detail_domain_id", a key only this builder writes.
     */
    public static Intent intentForPriceHistory(Context context, int priceHistoryRegisterId) {
        Intent intent = new Intent(context, PriceHistoryActivity.class);
        intent.putExtra("inquiry_detail_domain_id", priceHistoryRegisterId);
        return intent;
    }

    /**
     * market goes under "market_domain_info", the same key as intentForSalesSettings and
     * intentForLandingPage.
     */
    public static Intent intentForHistoricalData(Context context, String market) {
        Intent intent = new Intent(context, HistoricalDataActivity.class);
        intent.putExtra("market_domain_info", market);
        return intent;
    }

    /**
     * The payload goes under "cancel_transaction_payload", separate from the "checkout_payload"
     * key of the checkout builders.
     */
    public static Intent intentForCancelTransaction(Context context, String checkoutPayload) {
        Intent intent = new Intent(context, CancelTransactionActivity.class);
        intent.putExtra("cancel_transaction_payload", checkoutPayload);
        return intent;
    }

    /**
     * The key string goes under "class_caller_id" for ActivityDomainBannerInfo.
     */
    public static Intent intentForDomainBannerInfo(Context context, String key) {
        Intent intent = new Intent(context, ActivityDomainBannerInfo.class);
        intent.putExtra("class_caller_id", key);
        return intent;
    }

    /**
     * Both prices are boxed Doubles, so putExtra picks its Serializable overload. getDoubleExtra
     * still reads a non-null value back as a double, and a null price comes back as the default
     * the receiver passes.
     */
    public static Intent intentForUpdateBinPrice(Context context, String marketDomainName, Double newBinPrice, Double currenPrice) {
        Intent intent = new Intent(context, UpdateBinPriceActivity.class);
        intent.putExtra("domain_name", marketDomainName);
        intent.putExtra("new_quoted_price", newBinPrice);
        intent.putExtra("current_list_bin_price", currenPrice);
        return intent;
    }

    /**
     * domainName goes under "market_domain" for DomainRedirectActivity.
     */
    public static Intent intentForDomainRedirect(Context context, String domainName) {
        Intent intent = new Intent(context, DomainRedirectActivity.class);
        intent.putExtra("market_domain", domainName);
        return intent;
    }

    /**
     * brokerId stays a string under "broker_id", next to the inquiry hash.
     */
    public static Intent intentForAssignToBroker(Context context, String hash, String brokerId) {
        Intent intent = new Intent(context, AssignToBrokerActivity.class);
        intent.putExtra("inquiry_detail_seller_hash", hash);
        intent.putExtra("broker_id", brokerId);
        return intent;
    }

    /**
     * The seller folder builder writes six extras: the counter, the name, the title, the two
     * filter booleans under "inquiries_by_email" and "inquiries_by_ip", and the contact bundle.
     */
    public static Intent intentForInquiryFolderDetail(Context context, String inquiryFolderTitle, String inquiryFolderName, boolean realSenderEmails, boolean urlIp, String contactBundleJSON, int folderCounter) {
        Intent intent = new Intent(context, InquiryFolderDetailActivity.class);
        intent.putExtra("folder_counter", folderCounter);
        intent.putExtra("inquiry_folder_name", inquiryFolderName);
        intent.putExtra("inquiry_folder_title", inquiryFolderTitle);
        intent.putExtra("inquiries_by_email", realSenderEmails);
        intent.putExtra("inquiries_by_ip", urlIp);
        intent.putExtra("inquiry_contact_bundle", contactBundleJSON);
        return intent;
    }

    /**
     * Overloads the no-argument intentForPaymentMethods but opens TransferPaymentMethodsActivity,
     * with the total under "amount_transfer_payment" rather than "payment_total".
     */
    public static Intent intentForPaymentMethods(Context context, String paymentTotal) {
        Intent intent = new Intent(context, TransferPaymentMethodsActivity.class);
        intent.putExtra("amount_transfer_payment", paymentTotal);
        return intent;
    }

    /**
     * title goes under "title" for ActivityLoading.
     */
    public static Intent intentForLoading(Context context, String title) {
        Intent intent = new Intent(context, ActivityLoading.class);
        intent.putExtra("title", title);
        return intent;
    }

    /**
     * Alias for intentForStartTransfers. Both open TransferActivity with no extras.
     */
    public static Intent intentForTransfer(Context context) {
        return intentForStartTransfers(context);
    }

    /**
     * Resolves to the String overload of intentForPaymentMethods, so it opens
     * TransferPaymentMethodsActivity and not PaymentMethodsActivity.
     */
    public static Intent intentForTransferPaymentMethods(Context context, String paymentTotal) {
        return intentForPaymentMethods(context, paymentTotal);
    }

    /**
     * Alias for the five-argument intentForInquiryDetailSeller, passing all arguments unchanged.
     */
    public static Intent intentForInquiryDetailSellerWithTicket(Context context, String hash, String domain, String ticket, int folderCounter) {
        return intentForInquiryDetailSeller(context, hash, domain, ticket, folderCounter);
    }

    /**
     * Alias for the two-argument intentForAddEditDnsRecord, so only "class_caller_id" is set.
     */
    public static Intent intentForAddEditDnsRecordWithCaller(Context context, String classCallerId) {
        return intentForAddEditDnsRecord(context, classCallerId);
    }

    /**
     * Alias for intentForNewCart, opening NewCartActivity with no extras.
     */
    public static Intent intentForRegisterItems(Context context) {
        return intentForNewCart(context);
    }

    /**
     * No transfer id at hand (the summaries' "and N more"): before a transfer starts, the names
     * chosen for it; after, the names of the ready summary's own transfer, the job its criteria
     * name when it was opened with no transfer id.
     */
    public static Intent intentForTransferDomainsList(Context context) {
        // The class of context picks the branch. From the pre-transfer summary it returns the
        // domains list chosen for the new transfer. Any other context is cast to
        // DomainsReadyTransferSummaryActivity, so a call from a third kind of screen throws
        // ClassCastException.
        if (context instanceof TransferDomainsTorlelinInSummaryActivity) return intentForTransferToTorlelinDomainsList(context);
        // Reads back the intent the ready summary was started with, which
        // intentForDomainsReadyTransferSummary filled in.
        Intent summary = ((DomainsReadyTransferSummaryActivity) context).getIntent();
        // -1 is the default when "transfer_id" is absent, and is also what comes back if the
        // summary was built with -1. Any other value, including 0, is used as the id directly.
        int transferId = summary.getIntExtra("transfer_id", -1);
        // Only when the id is -1 is "criteria_issue" parsed with the shared Gson into a
        // CriteriaDetail, whose transfer job id is then used. Gson returns null for a null string,
        // so the getter would then throw. For example, a summary built with id -1 and criteria
        // JSON whose job id is 57 yields a list intent for 57.
        if (transferId == -1) transferId = TorlelinApi.getGson().fromJson(summary.getStringExtra("criteria_issue"), CriteriaDetail.class).getTransferJobId();
        // Passes an empty string as "transfer_job" and false as "is_all_transfers", so the list
        // screen has only the id to work from.
        return intentForTransferDomainsList(context, transferId, "", false);
    }

    /**
     * Alias of intentForTransferToTorlelin, putting classCallerId under "class_caller_id".
     */
    public static Intent intentForTransferItems(Context context, String classCallerId) {
        return intentForTransferToTorlelin(context, classCallerId);
    }

    /**
     * intentForRequiredContacts and intentForSelectContacts both forward their arguments
     * unchanged, so they are interchangeable with intentForContactInformationAddresses.
     */
    public static Intent intentForRequiredContacts(Context context, int domainsCount, ArrayList<String> contactTypes, String formKey) {
        return intentForContactInformationAddresses(context, domainsCount, contactTypes, formKey);
    }

    public static Intent intentForSelectContacts(Context context, int domainsCount, ArrayList<String> contactTypes, String formKey) {
        return intentForContactInformationAddresses(context, domainsCount, contactTypes, formKey);
    }

    /**
     * Alias of intentForEmailDetail. "setup_email" stays unset, unlike in
     * intentForEmailDetailSetup.
     */
    public static Intent emailDetailIntent(Context context, String classCallerId) {
        return intentForEmailDetail(context, classCallerId);
    }

    /**
     * Opens ActivityInfoEmail, which has no other builder here, with its payload under
     * "class_caller_id".
     */
    public static Intent emailInfoIntent(Context context, String classCallerId) {
        Intent intent = new Intent(context, ActivityInfoEmail.class);
        intent.putExtra("class_caller_id", classCallerId);
        return intent;
    }
}
