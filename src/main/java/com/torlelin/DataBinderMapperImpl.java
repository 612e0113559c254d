/*
 * Turns a layout resource id and an inflated root view into the data-binding object for that
 * layout, and maps binding tag strings back to layout ids. A static SparseIntArray gives each
 * R.layout value a dense code from 1 to 436. getDataBinder reads that code, picks one of nine
 * private switch methods by (code - 1) / 50, and the chosen method checks the root view's tag
 * before it constructs the binding class for that code. A nested holder class builds a
 * tag-to-layout HashMap on first use for getLayoutId. The code table, the case labels and the tag
 * strings must stay in step, because this class never cross-checks them.
 */
package com.torlelin;

import android.util.SparseIntArray;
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
import com.torlelin.binding.RadioItemBinding2;
import com.torlelin.binding.CardItemBinding;
import com.torlelin.binding.LabelItemBinding;
import com.torlelin.binding.SingleTextBinding;
import com.torlelin.binding.FormSpinnerBinding;
import com.torlelin.binding.TitleBinding;
import com.torlelin.binding.HeaderTitleDescriptionBinding;
import com.torlelin.binding.SpinnerBinding2;
import com.torlelin.binding.ContainerBindingImpl;
import com.torlelin.binding.PaymentsAcceptedBindingImpl;
import com.torlelin.binding.ImageItemBinding;
import com.torlelin.binding.QuestionsBinding;
import com.torlelin.binding.PhotoPickerBinding;
import com.torlelin.binding.TemplateItemBinding;
import com.torlelin.binding.SalesSettingsBinding;
import com.torlelin.binding.SurveyBinding;
import com.torlelin.binding.OnBoardingBinding2;
import com.torlelin.binding.NoteRadioBinding;
import com.torlelin.binding.DomainAddBindingImpl;
import com.torlelin.binding.TextInputBindingImpl;
import com.torlelin.binding.DetailRowBinding;
import com.torlelin.binding.TextInputBinding3;
import com.torlelin.binding.FileItemBinding;
import com.torlelin.binding.DescriptionButtonsBinding;
import com.torlelin.binding.MessageBinding;
import com.torlelin.binding.DetailRowBinding2;
import com.torlelin.binding.PhotoSourceBinding;
import com.torlelin.binding.DetailItemBinding;
import com.torlelin.binding.RadioOptionsBinding2;
import com.torlelin.binding.ReminderFormBinding;
import com.torlelin.binding.SelectableItemBinding;
import com.torlelin.binding.ActivityEmailExtraInfoBindingImpl;
import com.torlelin.binding.ActivityInviteFriendsBindingImpl;
import com.torlelin.binding.ActivityReferralBindingImpl;
import com.torlelin.binding.ViewpagerParallaxBindingImpl;
import com.torlelin.binding.ActivityFingerprintOptionsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lookup table from a generated layout resource id to a small int code. Every code here is from 1
 * to 436, with no gaps and no repeats. Zero is never assigned, so it is free to mean "layout not
 * in the table". SparseIntArray.get(key) returns 0 for a key that was never put, which makes that
 * reading work. Keep new codes above zero so a real entry can't be mistaken for a miss.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * This array is sized for the same 431 layouts as the name map, but it is keyed by int and
     * stores int values without boxing. It is a field of DataBinderMapperImpl itself, unlike the
     * name map, so it is created as soon as that class is initialized, whether or not any name
     * lookup ever runs. SparseIntArray.get(int) returns 0 for a missing key, so a stored 0 cannot
     * be told apart from an absent one unless the caller uses get(key, default) or indexOfKey.
     */
  // Maps each layout resource id to its numeric code.
  private static final SparseIntArray layoutIds = new SparseIntArray(431);

  static {
    // Codes 1 to 431 follow the alphabetical order of the layout names, so action_button, first by
    // name, gets 1. R.layout values are resource ids, not a dense run of small numbers, which is
    // why they pass through this table. The dense code is what getDataBinder divides by fifty to
    // choose a creator method, and it is what each case label in those methods matches.
    layoutIds.put(R.layout.action_button, 1);
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts does not have to match the order of the R.layout values. A lookup among 436 keys takes
    // at most nine comparisons, since two to the ninth is 512. A second put for the same layout
    // would replace the earlier code without any error, so each layout must appear exactly once.
    layoutIds.put(R.layout.activity_about, 2);
    // Each code here must equal a case label in one creator method. If a code changes, the
    // matching case must change with it. For codes 51 to 100 and 201 to 250, the matching named
    // LAYOUT_ constant must change as well. Otherwise a correctly tagged view is sent to a case
    // that expects another layout's tag and throws, or it reaches no case and gets null.
    layoutIds.put(R.layout.activity_accept_change_registrant, 3);
    layoutIds.put(R.layout.activity_accept_push_transfer_registrant_lock, 4);
    layoutIds.put(R.layout.activity_account_balance, 5);
    layoutIds.put(R.layout.activity_account_settings, 6);
    layoutIds.put(R.layout.activity_account_transfer_receipt, 7);
    layoutIds.put(R.layout.activity_add_address, 8);
    layoutIds.put(R.layout.activity_add_card, 9);
    layoutIds.put(R.layout.activity_add_domain_tracker, 10);
    layoutIds.put(R.layout.activity_add_domain_tracker_completed, 11);
    layoutIds.put(R.layout.activity_add_domains_market, 12);
    layoutIds.put(R.layout.activity_add_edit_new_dns_record, 13);
    layoutIds.put(R.layout.activity_add_payment_method, 14);
    layoutIds.put(R.layout.activity_add_to_market_completed, 15);
    // Worked ordering: activity_add_to_market_completed gets 15 and
    // activity_additional_information gets 16. At the first character where the two names differ,
    // the underscore after add (ASCII 95) sorts before the letter i (ASCII 105).
    layoutIds.put(R.layout.activity_additional_information, 16);
    // activity_addresses follows activity_additional_information because the two names first
    // differ after addi versus addr, and r sorts after i.
    layoutIds.put(R.layout.activity_addresses, 17);
    layoutIds.put(R.layout.activity_ask_lawyer, 18);
    layoutIds.put(R.layout.activity_assign_to_broker, 19);
    layoutIds.put(R.layout.activity_auth_code, 20);
    layoutIds.put(R.layout.activity_banner, 21);
    layoutIds.put(R.layout.activity_biometric_options, 22);
    layoutIds.put(R.layout.activity_broker_log_phone_call, 23);
    layoutIds.put(R.layout.activity_broker_profile, 24);
    // activity_broker_profile gets 24 and activity_brokerage gets 25. After the shared text
    // broker, the underscore (ASCII 95) sorts before the letter a (ASCII 97), so the longer name
    // with the underscore comes first.
    layoutIds.put(R.layout.activity_brokerage, 25);
    layoutIds.put(R.layout.activity_building_postboard, 26);
    layoutIds.put(R.layout.activity_buyer_profile, 27);
    layoutIds.put(R.layout.activity_cancel_account, 28);
    layoutIds.put(R.layout.activity_cancel_transaction, 29);
    // Trace for this entry: getDataBinder finds 30 for R.layout.activity_cart, (30 - 1) / 50 is 0,
    // and createBindingForLayout handles it. new_activity_cart is a separate layout with its own
    // code, 374, and its own binding class. The two cart screens never share a case.
    layoutIds.put(R.layout.activity_cart, 30);
    layoutIds.put(R.layout.activity_change_password, 31);
    layoutIds.put(R.layout.activity_change_status, 32);
    layoutIds.put(R.layout.activity_checkout_information, 33);
    layoutIds.put(R.layout.activity_contact, 34);
    layoutIds.put(R.layout.activity_contact_buyer, 35);
    layoutIds.put(R.layout.activity_contact_information_whois_privacy_enable, 36);
    layoutIds.put(R.layout.activity_conversation_history, 37);
    layoutIds.put(R.layout.activity_countries, 38);
    layoutIds.put(R.layout.activity_create_account_with_phone, 39);
    layoutIds.put(R.layout.activity_create_email, 40);
    layoutIds.put(R.layout.activity_create_email_inbox, 41);
    layoutIds.put(R.layout.activity_create_email_inbox_pwd, 42);
    layoutIds.put(R.layout.activity_create_email_with_domains, 43);
    layoutIds.put(R.layout.activity_create_new_transfer, 44);
    layoutIds.put(R.layout.activity_debug_options, 45);
    layoutIds.put(R.layout.activity_dismiss_inquiry, 46);
    layoutIds.put(R.layout.activity_dns_settings_email, 47);
    layoutIds.put(R.layout.activity_dns_settings_email_conflict, 48);
    layoutIds.put(R.layout.activity_dns_settings_email_dns_entries, 49);
    // Code 50 is the last one sent to createBindingForLayout, because (50 - 1) / 50 is still 0 in
    // integer division. Suppose a layout moves across this edge but its case stays in the old
    // creator. getDataBinder would then send it to a switch with no matching label and return null
    // for it.
    layoutIds.put(R.layout.activity_domain_banner_info, 50);
    // Code 51 opens group 1, because (51 - 1) / 50 = 1, so createLayoutBinding serves it. There
    // the same number is spelled LAYOUT_ACTIVITYDOMAINCONTACTINFORMATION. From here to 100, every
    // code has a named constant in that section, and the constant and this entry must hold the
    // same number.
    layoutIds.put(R.layout.activity_domain_contact_information, 51);
    layoutIds.put(R.layout.activity_domain_defaults, 52);
    layoutIds.put(R.layout.activity_domain_information, 53);
    layoutIds.put(R.layout.activity_domain_more_settings, 54);
    layoutIds.put(R.layout.activity_domain_redirect, 55);
    layoutIds.put(R.layout.activity_domain_registrant_centric, 56);
    layoutIds.put(R.layout.activity_domain_sales_preferences, 57);
    layoutIds.put(R.layout.activity_domain_whois, 58);
    // activity_domain_whois (58) sorts before activity_domains (59). After the shared text
    // activity_domain, the underscore in the first name comes before the letter s in the second.
    layoutIds.put(R.layout.activity_domains, 59);
    layoutIds.put(R.layout.activity_domains_ready_transfer_summary, 60);
    layoutIds.put(R.layout.activity_domains_required_information, 61);
    layoutIds.put(R.layout.activity_edit_buyer_detail, 62);
    layoutIds.put(R.layout.activity_email_accounts, 63);
    layoutIds.put(R.layout.activity_email_detail, 64);
    layoutIds.put(R.layout.activity_email_manual_configuration, 65);
    layoutIds.put(R.layout.activity_email_plans, 66);
    layoutIds.put(R.layout.activity_email_plans_changing, 67);
    layoutIds.put(R.layout.activity_email_service_detail, 68);
    layoutIds.put(R.layout.activity_email_templates, 69);
    layoutIds.put(R.layout.activity_escrow, 70);
    layoutIds.put(R.layout.activity_extensions, 71);
    layoutIds.put(R.layout.activity_filter_domains, 72);
    layoutIds.put(R.layout.activity_fingerprint, 73);
    layoutIds.put(R.layout.activity_first_last_names, 74);
    layoutIds.put(R.layout.activity_forgot_pwd, 75);
    layoutIds.put(R.layout.activity_forward, 76);
    layoutIds.put(R.layout.activity_forwarding, 77);
    layoutIds.put(R.layout.activity_forwarding_details, 78);
    layoutIds.put(R.layout.activity_free_domain_name, 79);
    layoutIds.put(R.layout.activity_historical_data, 80);
    layoutIds.put(R.layout.activity_image_gallery_detail, 81);
    layoutIds.put(R.layout.activity_incoming_transfer, 82);
    layoutIds.put(R.layout.activity_info_email, 83);
    layoutIds.put(R.layout.activity_info_postboard, 84);
    layoutIds.put(R.layout.activity_initiate_checkout_buyer, 85);
    layoutIds.put(R.layout.activity_initiate_checkout_seller, 86);
    layoutIds.put(R.layout.activity_initiate_checkout_seller_email, 87);
    layoutIds.put(R.layout.activity_initiate_checkout_seller_payment_method, 88);
    layoutIds.put(R.layout.activity_initiate_checkout_seller_receipt, 89);
    layoutIds.put(R.layout.activity_inquiries_history, 90);
    layoutIds.put(R.layout.activity_inquiry_detail_buyer, 91);
    layoutIds.put(R.layout.activity_inquiry_detail_seller, 92);
    layoutIds.put(R.layout.activity_inquiry_folder_detail, 93);
    layoutIds.put(R.layout.activity_inquiry_folder_detail_buyer, 94);
    layoutIds.put(R.layout.activity_job_history, 95);
    layoutIds.put(R.layout.activity_job_history_summary_details, 96);
    layoutIds.put(R.layout.activity_landing_page, 97);
    layoutIds.put(R.layout.activity_legal_notes, 98);
    layoutIds.put(R.layout.activity_loading, 99);
    // Code 100 closes group 1, since (100 - 1) / 50 = 1. createLayoutBinding matches it through
    // LAYOUT_ACTIVITYLOGIN. That constant's name drops the underscore between log and in, but its
    // value, 100, is what links it to this layout.
    layoutIds.put(R.layout.activity_log_in, 100);
    // Code 101 is the first of group 2, since (101 - 1) / 50 = 2. createBindingForIds101To150
    // handles it with a bare numeric case label instead of a named constant.
    layoutIds.put(R.layout.activity_log_phone, 101);
    // activity_log_phone (101) comes before activity_login_two_steps (102), even though log_phone
    // looks like the longer stem. At the first differing position the underscore (95) sorts before
    // the letter i (105).
    layoutIds.put(R.layout.activity_login_two_steps, 102);
    layoutIds.put(R.layout.activity_magic, 103);
    layoutIds.put(R.layout.activity_main, 104);
    layoutIds.put(R.layout.activity_manage_filter_domains, 105);
    layoutIds.put(R.layout.activity_manage_order_by, 106);
    layoutIds.put(R.layout.activity_manage_postboard, 107);
    layoutIds.put(R.layout.activity_market_contact_information, 108);
    layoutIds.put(R.layout.activity_market_domain_detail, 109);
    layoutIds.put(R.layout.activity_market_domain_settings, 110);
    layoutIds.put(R.layout.activity_market_domains, 111);
    layoutIds.put(R.layout.activity_market_domains_filter, 112);
    layoutIds.put(R.layout.activity_market_domains_with_conflict, 113);
    layoutIds.put(R.layout.activity_market_onboarding, 114);
    layoutIds.put(R.layout.activity_market_options, 115);
    layoutIds.put(R.layout.activity_market_preview, 116);
    layoutIds.put(R.layout.activity_market_profile_public, 117);
    layoutIds.put(R.layout.activity_market_selling_filter, 118);
    layoutIds.put(R.layout.activity_market_setup, 119);
    layoutIds.put(R.layout.activity_move_to_portfolios, 120);
    layoutIds.put(R.layout.activity_multiple_registrant_centric, 121);
    layoutIds.put(R.layout.activity_name_servers, 122);
    layoutIds.put(R.layout.activity_name_servers_dns_records, 123);
    layoutIds.put(R.layout.activity_name_servers_info, 124);
    layoutIds.put(R.layout.activity_new_account_transfer, 125);
    layoutIds.put(R.layout.activity_new_account_transfer_confirmation, 126);
    layoutIds.put(R.layout.activity_new_account_transfer_manual, 127);
    layoutIds.put(R.layout.activity_new_inquiry, 128);
    layoutIds.put(R.layout.activity_note, 129);
    layoutIds.put(R.layout.activity_notes, 130);
    layoutIds.put(R.layout.activity_notifications, 131);
    layoutIds.put(R.layout.activity_order_by, 132);
    layoutIds.put(R.layout.activity_order_by_market, 133);
    layoutIds.put(R.layout.activity_order_by_market_buyer, 134);
    layoutIds.put(R.layout.activity_order_by_market_domain, 135);
    layoutIds.put(R.layout.activity_order_history, 136);
    layoutIds.put(R.layout.activity_outgoing_transfer, 137);
    layoutIds.put(R.layout.activity_parking_data, 138);
    layoutIds.put(R.layout.activity_pay_pal, 139);
    layoutIds.put(R.layout.activity_payment_methods, 140);
    layoutIds.put(R.layout.activity_payment_methods_market, 141);
    layoutIds.put(R.layout.activity_postboard, 142);
    layoutIds.put(R.layout.activity_postboard_example_detail, 143);
    layoutIds.put(R.layout.activity_postboard_examples, 144);
    layoutIds.put(R.layout.activity_postboard_pick_image, 145);
    layoutIds.put(R.layout.activity_postboard_pick_theme, 146);
    layoutIds.put(R.layout.activity_price_history, 147);
    layoutIds.put(R.layout.activity_pricing_terms, 148);
    layoutIds.put(R.layout.activity_privacy_consent, 149);
    layoutIds.put(R.layout.activity_privacy_consent_level, 150);
    layoutIds.put(R.layout.activity_privacy_level, 151);
    layoutIds.put(R.layout.activity_public_info, 152);
    layoutIds.put(R.layout.activity_receipt, 153);
    layoutIds.put(R.layout.activity_register_whois, 154);
    // The trailing _activity is part of this layout name. Its tag in createActivityBinding is
    // therefore layout/activity_registered_domain_details_activity_0, with the _0 suffix after the
    // full name and not after details.
    layoutIds.put(R.layout.activity_registered_domain_details_activity, 155);
    layoutIds.put(R.layout.activity_registrant_centric, 156);
    layoutIds.put(R.layout.activity_registrar_names, 157);
    layoutIds.put(R.layout.activity_reset_password, 158);
    layoutIds.put(R.layout.activity_resolution_center, 159);
    layoutIds.put(R.layout.activity_review_order, 160);
    layoutIds.put(R.layout.activity_review_order_market, 161);
    layoutIds.put(R.layout.activity_sales_settings, 162);
    layoutIds.put(R.layout.activity_scheduled_response, 163);
    layoutIds.put(R.layout.activity_search_domain, 164);
    layoutIds.put(R.layout.activity_seller_profile, 165);
    layoutIds.put(R.layout.activity_seller_transaction, 166);
    layoutIds.put(R.layout.activity_set_defaults, 167);
    layoutIds.put(R.layout.activity_set_price_list, 168);
    layoutIds.put(R.layout.activity_setup_servers, 169);
    layoutIds.put(R.layout.activity_signup, 170);
    layoutIds.put(R.layout.activity_sms_verification, 171);
    layoutIds.put(R.layout.activity_splash_email, 172);
    layoutIds.put(R.layout.activity_subscription_detail, 173);
    layoutIds.put(R.layout.activity_subscriptions, 174);
    layoutIds.put(R.layout.activity_summary, 175);
    layoutIds.put(R.layout.activity_summary_email, 176);
    layoutIds.put(R.layout.activity_support, 177);
    layoutIds.put(R.layout.activity_survey, 178);
    layoutIds.put(R.layout.activity_task_list, 179);
    layoutIds.put(R.layout.activity_theme_customization, 180);
    layoutIds.put(R.layout.activity_themes, 181);
    layoutIds.put(R.layout.activity_tld_info, 182);
    layoutIds.put(R.layout.activity_tracker, 183);
    layoutIds.put(R.layout.activity_tracker_domain, 184);
    layoutIds.put(R.layout.activity_tracker_welcome, 185);
    layoutIds.put(R.layout.activity_transaction_details, 186);
    layoutIds.put(R.layout.activity_transfer_cancelled, 187);
    layoutIds.put(R.layout.activity_transfer_cctld, 188);
    layoutIds.put(R.layout.activity_transfer_domains, 189);
    layoutIds.put(R.layout.activity_transfer_domains_in_summary, 190);
    layoutIds.put(R.layout.activity_transfer_history, 191);
    layoutIds.put(R.layout.activity_transfer_history_details, 192);
    layoutIds.put(R.layout.activity_transfer_issue_detail, 193);
    layoutIds.put(R.layout.activity_transfer_receipt, 194);
    // The names compared here are the R.layout field names, so the suffix sorts character by
    // character. activity_transfer_to_torlelin comes before
    // activity_transfer_to_torlelin_details_activity because it is a prefix of it. That gives
    // them 195 and 196.
    layoutIds.put(R.layout.activity_transfer_to_torlelin, 195);
    layoutIds.put(R.layout.activity_transfer_to_torlelin_details_activity, 196);
    // activity_transfers (197) follows every activity_transfer_ entry. At the position right after
    // transfer, the letter s sorts after the underscore that all those longer names carry there.
    layoutIds.put(R.layout.activity_transfers, 197);
    layoutIds.put(R.layout.activity_two_step, 198);
    layoutIds.put(R.layout.activity_two_step_account_secured, 199);
    layoutIds.put(R.layout.activity_two_step_activation_key, 200);
    layoutIds.put(R.layout.activity_two_step_phone_numbers, 201);
    layoutIds.put(R.layout.activity_unverified_address, 202);
    layoutIds.put(R.layout.activity_unverified_email, 203);
    layoutIds.put(R.layout.activity_update_bin_price, 204);
    layoutIds.put(R.layout.activity_update_profile, 205);
    layoutIds.put(R.layout.activity_verify_link, 206);
    layoutIds.put(R.layout.activity_webview, 207);
    layoutIds.put(R.layout.activity_welcome, 208);
    layoutIds.put(R.layout.activity_whois, 209);
    layoutIds.put(R.layout.activity_wire_transfer, 210);
    // Code 211 is the last activity_ layout. The adapter_ names start at 212 because activity and
    // adapter first differ at their second letter, where c sorts before d.
    layoutIds.put(R.layout.activity_wire_transfer_funding, 211);
    // Code 212 falls in group 4, since (212 - 1) / 50 = 4. createBinding handles it under the
    // constant LAYOUT_ADAPTERACCOUNTTRANSFERHISTORYITEM, whose case builds PriceItemBindingImpl.
    layoutIds.put(R.layout.adapter_account_transfer_history_item, 212);
    layoutIds.put(R.layout.adapter_add_domains_market, 213);
    layoutIds.put(R.layout.adapter_add_email_by_domain, 214);
    layoutIds.put(R.layout.adapter_add_new_dns_name_server, 215);
    layoutIds.put(R.layout.adapter_address_book_edit, 216);
    layoutIds.put(R.layout.adapter_address_item, 217);
    layoutIds.put(R.layout.adapter_address_item_transfer, 218);
    layoutIds.put(R.layout.adapter_billing_address_item, 219);
    layoutIds.put(R.layout.adapter_carousel_banner, 220);
    layoutIds.put(R.layout.adapter_cart_item, 221);
    layoutIds.put(R.layout.adapter_cctld_address_item, 222);
    layoutIds.put(R.layout.adapter_cctld_whois_item, 223);
    layoutIds.put(R.layout.adapter_consent_category, 224);
    layoutIds.put(R.layout.adapter_conversation_bottom_layout, 225);
    layoutIds.put(R.layout.adapter_conversation_confidential, 226);
    layoutIds.put(R.layout.adapter_conversation_confidential_contact_someone, 227);
    layoutIds.put(R.layout.adapter_conversation_pager, 228);
    layoutIds.put(R.layout.adapter_conversation_receiver, 229);
    layoutIds.put(R.layout.adapter_conversation_sender, 230);
    layoutIds.put(R.layout.adapter_conversation_system, 231);
    layoutIds.put(R.layout.adapter_conversation_system_phone_call, 232);
    layoutIds.put(R.layout.adapter_country, 233);
    layoutIds.put(R.layout.adapter_dns_name_server, 234);
    layoutIds.put(R.layout.adapter_dns_record_item, 235);
    layoutIds.put(R.layout.adapter_dns_record_item_email, 236);
    layoutIds.put(R.layout.adapter_dns_record_line, 237);
    layoutIds.put(R.layout.adapter_dns_template, 238);
    layoutIds.put(R.layout.adapter_domain, 239);
    layoutIds.put(R.layout.adapter_domain_expand_item, 240);
    layoutIds.put(R.layout.adapter_domain_info, 241);
    layoutIds.put(R.layout.adapter_domain_price_market, 242);
    layoutIds.put(R.layout.adapter_domain_ready_transfer_expand_item, 243);
    layoutIds.put(R.layout.adapter_domain_required_information, 244);
    layoutIds.put(R.layout.adapter_domain_suggestion_wheel, 245);
    layoutIds.put(R.layout.adapter_domain_transfer_expand_item, 246);
    // Codes 247 to 249 go to the three adapter_domain_transfer_to_ item layouts. In createBinding
    // their labels are constants whose names do not spell these layout names. The numbers alone
    // connect this table to those cases.
    layoutIds.put(R.layout.adapter_domain_transfer_to_torlelin_expand_item, 247);
    layoutIds.put(R.layout.adapter_domain_transfer_to_torlelin_issue_item, 248);
    layoutIds.put(R.layout.adapter_domain_transfer_to_torlelin_summary_item, 249);
    // Code 250 is the last in group 4, since (250 - 1) / 50 = 4. createBinding holds it as
    // LAYOUT_ADAPTEREMAILACCOUNTITEM. Code 251 on the next line already belongs to
    // createBindingForIds251To300.
    layoutIds.put(R.layout.adapter_email_account_item, 250);
    layoutIds.put(R.layout.adapter_email_plan, 251);
    layoutIds.put(R.layout.adapter_email_plan_option, 252);
    layoutIds.put(R.layout.adapter_email_quota, 253);
    layoutIds.put(R.layout.adapter_email_suggestion_wheel, 254);
    layoutIds.put(R.layout.adapter_email_template, 255);
    layoutIds.put(R.layout.adapter_email_template_header, 256);
    layoutIds.put(R.layout.adapter_extension, 257);
    layoutIds.put(R.layout.adapter_inquiry, 258);
    layoutIds.put(R.layout.adapter_inquiry_buyer, 259);
    layoutIds.put(R.layout.adapter_inquiry_history, 260);
    layoutIds.put(R.layout.adapter_issue_header, 261);
    layoutIds.put(R.layout.adapter_job_history, 262);
    layoutIds.put(R.layout.adapter_job_history_summary_item, 263);
    layoutIds.put(R.layout.adapter_label_edittext_dns_record, 264);
    layoutIds.put(R.layout.adapter_label_spinner_dns_record, 265);
    layoutIds.put(R.layout.adapter_manage_registered_domain_item, 266);
    layoutIds.put(R.layout.adapter_market_dns_name_server, 267);
    layoutIds.put(R.layout.adapter_market_domain, 268);
    layoutIds.put(R.layout.adapter_market_onboarding, 269);
    layoutIds.put(R.layout.adapter_multiple_address_item, 270);
    layoutIds.put(R.layout.adapter_name_servers, 271);
    layoutIds.put(R.layout.adapter_order_history, 272);
    layoutIds.put(R.layout.adapter_parking_data_list, 273);
    layoutIds.put(R.layout.adapter_payment_method_account_balance, 274);
    layoutIds.put(R.layout.adapter_payment_method_credit_card, 275);
    layoutIds.put(R.layout.adapter_payment_method_escrow, 276);
    layoutIds.put(R.layout.adapter_payment_method_paypal, 277);
    layoutIds.put(R.layout.adapter_payment_method_wire, 278);
    layoutIds.put(R.layout.adapter_pick_domain, 279);
    layoutIds.put(R.layout.adapter_pick_registered_domain, 280);
    layoutIds.put(R.layout.adapter_portfolio_item, 281);
    layoutIds.put(R.layout.adapter_portfolio_move_item, 282);
    layoutIds.put(R.layout.adapter_portfolio_move_sub_item, 283);
    layoutIds.put(R.layout.adapter_postboard_image_gallery, 284);
    layoutIds.put(R.layout.adapter_postboard_info, 285);
    layoutIds.put(R.layout.adapter_postboard_theme, 286);
    layoutIds.put(R.layout.adapter_price_history, 287);
    layoutIds.put(R.layout.adapter_receipt_domain_item, 288);
    layoutIds.put(R.layout.adapter_receipt_payment_method, 289);
    layoutIds.put(R.layout.adapter_registered_domain_address_item, 290);
    layoutIds.put(R.layout.adapter_registered_domain_replace_all_item, 291);
    layoutIds.put(R.layout.adapter_registrars, 292);
    layoutIds.put(R.layout.adapter_registration_term, 293);
    layoutIds.put(R.layout.adapter_registration_year, 294);
    layoutIds.put(R.layout.adapter_remove_domain, 295);
    layoutIds.put(R.layout.adapter_review_order_item, 296);
    layoutIds.put(R.layout.adapter_search_history, 297);
    layoutIds.put(R.layout.adapter_spinner_currency, 298);
    layoutIds.put(R.layout.adapter_spinner_reminder_date, 299);
    // Code 300 closes group 5, since (300 - 1) / 50 = 5. adapter_spinner_reminder_timezone, on the
    // next line with code 301, belongs to the same family of spinner layouts but moves to
    // createBindingForIds301To350.
    layoutIds.put(R.layout.adapter_spinner_reminder_time, 300);
    layoutIds.put(R.layout.adapter_spinner_reminder_timezone, 301);
    layoutIds.put(R.layout.adapter_sse_buyer_status, 302);
    layoutIds.put(R.layout.adapter_sse_status, 303);
    layoutIds.put(R.layout.adapter_subscribe_service, 304);
    layoutIds.put(R.layout.adapter_subscription, 305);
    layoutIds.put(R.layout.adapter_subscription_email, 306);
    layoutIds.put(R.layout.adapter_subscription_payment_history, 307);
    layoutIds.put(R.layout.adapter_summary_domain_item, 308);
    layoutIds.put(R.layout.adapter_summary_payment_method, 309);
    layoutIds.put(R.layout.adapter_system_message_conversation_pager, 310);
    layoutIds.put(R.layout.adapter_tracker_domain, 311);
    layoutIds.put(R.layout.adapter_trademark_claim, 312);
    layoutIds.put(R.layout.adapter_transfer_header, 313);
    layoutIds.put(R.layout.adapter_transfer_history_details_item, 314);
    layoutIds.put(R.layout.adapter_transfer_issue_domain_item, 315);
    layoutIds.put(R.layout.adapter_transfer_item, 316);
    layoutIds.put(R.layout.adapter_transfer_receipt_domain_item, 317);
    layoutIds.put(R.layout.adapter_two_step_backup_phone, 318);
    layoutIds.put(R.layout.adapter_whois_expanded_domain, 319);
    // badge_view (320) is the first layout whose name starts with neither activity nor adapter.
    // From here the codes keep to the alphabet through the remaining prefixes, such as card, fab,
    // frag, fragment and view.
    layoutIds.put(R.layout.badge_view, 320);
    layoutIds.put(R.layout.card_wallet_view, 321);
    layoutIds.put(R.layout.cctld_spinner_layout_parent, 322);
    layoutIds.put(R.layout.clear_layout, 323);
    // copyable_textview (324) is one of four codes that the View[] overload of getDataBinder also
    // accepts; the others are 365, 381 and 382. Its binding class is built from an array of root
    // views in both paths.
    layoutIds.put(R.layout.copyable_textview, 324);
    layoutIds.put(R.layout.custom_snackbar, 325);
    layoutIds.put(R.layout.dialog_email_reset_password, 326);
    layoutIds.put(R.layout.domain_detail_email_banner, 327);
    layoutIds.put(R.layout.edit_text_end_layout, 328);
    layoutIds.put(R.layout.edit_text_layout_with_buttons, 329);
    layoutIds.put(R.layout.email_phone_end_layout, 330);
    layoutIds.put(R.layout.email_price_layout, 331);
    layoutIds.put(R.layout.email_surcharge_banner, 332);
    // fab_compat (333) and fab_compat_conversation (334) are keyed by their plain R.layout ids.
    // Their expected tags and their keys in the name map, however, carry the layout-v21 folder. A
    // root view tagged with the plain layout/ prefix would not match them.
    layoutIds.put(R.layout.fab_compat, 333);
    layoutIds.put(R.layout.fab_compat_conversation, 334);
    layoutIds.put(R.layout.fingerprint_dialog_container, 335);
    layoutIds.put(R.layout.fix_dns, 336);
    layoutIds.put(R.layout.fix_it_layout, 337);
    layoutIds.put(R.layout.frag_email, 338);
    // frag_email (338) comes before frag_email_welcome_1 (339) because it is a prefix of that
    // name. The welcome layouts then run 1, 2, 3 by their final digit.
    layoutIds.put(R.layout.frag_email_welcome_1, 339);
    layoutIds.put(R.layout.frag_email_welcome_2, 340);
    layoutIds.put(R.layout.frag_email_welcome_3, 341);
    layoutIds.put(R.layout.frag_manage, 342);
    layoutIds.put(R.layout.frag_more, 343);
    layoutIds.put(R.layout.frag_register, 344);
    layoutIds.put(R.layout.frag_splash_email_1, 345);
    layoutIds.put(R.layout.frag_splash_email_2, 346);
    layoutIds.put(R.layout.frag_splash_email_3, 347);
    // fragment_bottom_sheet_contact (348) comes after all the frag_ layouts. After the shared
    // letters frag, the underscore (95) sorts before the letter m (109).
    layoutIds.put(R.layout.fragment_bottom_sheet_contact, 348);
    layoutIds.put(R.layout.fragment_bottom_sheet_dns_settings, 349);
    layoutIds.put(R.layout.fragment_bottom_sheet_privacy_level, 350);
    layoutIds.put(R.layout.fragment_bottom_sheet_support, 351);
    layoutIds.put(R.layout.fragment_buying, 352);
    layoutIds.put(R.layout.fragment_dialog_dns_templates, 353);
    layoutIds.put(R.layout.fragment_dialog_registration_years, 354);
    layoutIds.put(R.layout.fragment_domain_data_seller, 355);
    layoutIds.put(R.layout.fragment_emails, 356);
    layoutIds.put(R.layout.fragment_inquiry_seller, 357);
    layoutIds.put(R.layout.fragment_market, 358);
    layoutIds.put(R.layout.fragment_market_domain_sales_data, 359);
    layoutIds.put(R.layout.fragment_market_domain_settings, 360);
    layoutIds.put(R.layout.fragment_parking_data_seller, 361);
    layoutIds.put(R.layout.fragment_postboard_content, 362);
    layoutIds.put(R.layout.fragment_postboard_design, 363);
    layoutIds.put(R.layout.fragment_selling, 364);
    // home_banner (365) is the second of the four array-built codes. createBindingForIds351To400
    // wraps a single root view in a one-element array for it.
    layoutIds.put(R.layout.home_banner, 365);
    layoutIds.put(R.layout.item_postboard, 366);
    layoutIds.put(R.layout.layout_email_dns_entries, 367);
    layoutIds.put(R.layout.layout_market_payment_method, 368);
    layoutIds.put(R.layout.layout_radio_buttons_suggestion, 369);
    layoutIds.put(R.layout.layout_share_referral, 370);
    layoutIds.put(R.layout.layout_uni_assistant_widget, 371);
    layoutIds.put(R.layout.list_header_filters, 372);
    layoutIds.put(R.layout.loading_content, 373);
    layoutIds.put(R.layout.new_activity_cart, 374);
    layoutIds.put(R.layout.new_adapter_cart_item, 375);
    layoutIds.put(R.layout.promo_tld, 376);
    layoutIds.put(R.layout.search_bar, 377);
    layoutIds.put(R.layout.search_history, 378);
    layoutIds.put(R.layout.seekbar_uni, 379);
    layoutIds.put(R.layout.texview_inactive_postboard_domain, 380);
    // triangles_bar (381) and uni_toolbar (382) are the last two array-built codes. Both bindings
    // are constructed from a View[] in either overload of getDataBinder.
    layoutIds.put(R.layout.triangles_bar, 381);
    layoutIds.put(R.layout.uni_toolbar, 382);
    layoutIds.put(R.layout.view_additional_information_bottom, 383);
    layoutIds.put(R.layout.view_address, 384);
    layoutIds.put(R.layout.view_address_item_transfer, 385);
    layoutIds.put(R.layout.view_assignment_target, 386);
    layoutIds.put(R.layout.view_bottom_pending_domains, 387);
    layoutIds.put(R.layout.view_bottom_selling_market, 388);
    layoutIds.put(R.layout.view_breakdown_item, 389);
    layoutIds.put(R.layout.view_cart_menu_item, 390);
    layoutIds.put(R.layout.view_checkout_address, 391);
    layoutIds.put(R.layout.view_checkout_payment, 392);
    layoutIds.put(R.layout.view_checkout_whois, 393);
    layoutIds.put(R.layout.view_contact_buyer_price_firm, 394);
    layoutIds.put(R.layout.view_conversation_history_buyer_collapsed, 395);
    layoutIds.put(R.layout.view_email, 396);
    layoutIds.put(R.layout.view_error, 397);
    layoutIds.put(R.layout.view_error_retry, 398);
    // view_fab_conversation (399) and view_fab_inquiry (400) are the other two layouts whose
    // expected tags start with layout-v21 instead of layout. Code 400 ends group 7, as (400 - 1) /
    // 50 = 7.
    layoutIds.put(R.layout.view_fab_conversation, 399);
    layoutIds.put(R.layout.view_fab_inquiry, 400);
    // Code 401 starts group 8, since (401 - 1) / 50 = 8, so createViewLayoutBinding handles it
    // together with every later code in this table.
    layoutIds.put(R.layout.view_file_upload, 401);
    layoutIds.put(R.layout.view_form_questions, 402);
    layoutIds.put(R.layout.view_form_radio, 403);
    layoutIds.put(R.layout.view_form_radio_option, 404);
    layoutIds.put(R.layout.view_form_textview, 405);
    layoutIds.put(R.layout.view_header_title_description, 406);
    layoutIds.put(R.layout.view_horizontal_progress, 407);
    layoutIds.put(R.layout.view_icon_payment_method, 408);
    layoutIds.put(R.layout.view_image_picker_postboard, 409);
    layoutIds.put(R.layout.view_market_domain_settings, 410);
    layoutIds.put(R.layout.view_market_onboarding, 411);
    layoutIds.put(R.layout.view_payment_banner, 412);
    layoutIds.put(R.layout.view_payment_method, 413);
    layoutIds.put(R.layout.view_postboard_detail, 414);
    layoutIds.put(R.layout.view_profile_picture_picker, 415);
    layoutIds.put(R.layout.view_reminder_dialog, 416);
    layoutIds.put(R.layout.view_required_domain_information, 417);
    layoutIds.put(R.layout.view_spinner_edittext, 418);
    layoutIds.put(R.layout.view_spinner_title, 419);
    layoutIds.put(R.layout.view_sse_buyer_header, 420);
    layoutIds.put(R.layout.view_sub_form, 421);
    layoutIds.put(R.layout.view_summary_expand_domains, 422);
    layoutIds.put(R.layout.view_survey, 423);
    layoutIds.put(R.layout.view_survey_single_choice, 424);
    layoutIds.put(R.layout.view_til_edittext_password_dialog, 425);
    layoutIds.put(R.layout.view_til_edittext_tld_form, 426);
    layoutIds.put(R.layout.view_top_progress, 427);
    layoutIds.put(R.layout.view_transaction_history_item, 428);
    layoutIds.put(R.layout.view_transfer_history_expand_domains, 429);
    layoutIds.put(R.layout.view_transfer_issue_textview, 430);
    // Code 431 is the last layout in alphabetical order. The codes below it were given in a
    // different order, so past this point a layout's position by name no longer predicts its code.
    layoutIds.put(R.layout.view_transfer_registrar_issue_layout, 431);
    // Layouts added after the generated table, each with the next free code.
    layoutIds.put(R.layout.activity_email_extra_info, 432);
    layoutIds.put(R.layout.activity_invite_friends, 433);
    layoutIds.put(R.layout.activity_referral, 434);
    layoutIds.put(R.layout.viewpager_parallax, 435);
    // Code 436 is the highest in the table and still falls in group 8, since (436 - 1) / 50 = 8. A
    // code above 450 would compute group 9, and getDataBinder has no case for group 9.
    layoutIds.put(R.layout.activity_fingerprint_options, 436);
  }

/**
 * Maps numeric layout ids to the binding class that wraps a view inflated from that layout. Each
 * id owns exactly one tag string and one binding class, and the three must change together. The
 * binding class name need not resemble the layout name: id 1, action_button, builds an
 * OnboardingItemBinding, and id 2, activity_about, builds a DrawerHeaderBinding.
 */
  // Creates the binding for layout ids 1 to 50 after checking the root view's tag.
  private final ViewDataBinding createBindingForLayout(final DataBindingComponent component, final View view,
      final int layoutId, final Object tag) {
    // Only getDataBinder calls this, and only when (code - 1) / 50 is 0, so layoutId is between 1
    // and 50 and the tag is already known to be non-null. Each case calls equals on the string
    // literal. A tag of another type, or a string for a different layout, therefore compares false
    // and leads to the exception, not a ClassCastException. No state is kept between calls, and
    // every successful call constructs a fresh binding around the given view.
    switch(layoutId) {
          case 1: {
            // The literal is the full tag: resource folder, layout name and the suffix _0. The
            // match is exact and case-sensitive. A tag with another suffix, such as _1, or with
            // different letter case fails and throws.
            if ("layout/action_button_0".equals(tag)) {
              // The component and view go straight into the binding's constructor. This method
              // neither reads nor checks the component, so whatever the caller passes reaches the
              // binding unchanged.
              return new OnboardingItemBinding(component, view);
            }
            // Throwing here, and not returning null, tells the caller that the code is known but
            // the root view was tagged as some other layout. Java string concatenation turns the
            // received tag into text through String.valueOf, so the message shows the tag whatever
            // its type.
            throw new IllegalArgumentException("The tag for action_button is invalid. Received: " + tag);
          }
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
              // Code 6 builds ActivitySettingsBinding, while code 64, activity_email_detail,
              // builds AccountSettingsBindingImpl. The names suggest the reverse, which is why the
              // case, not the class name, must be the reference when you look for a layout's
              // binding.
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
          // Code 18 belongs to activity_ask_lawyer and builds LawyerMessageBinding. This label
          // must equal the value put for that layout in layoutIds. If they drift apart, a
          // correctly tagged view is routed to another case, fails that case's literal and throws.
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
            // Worked lookup: R.layout.activity_cart maps to 30, and (30 - 1) / 50 = 0 sends it
            // here. Only the exact tag layout/activity_cart_0 yields CheckoutBinding3. A view
            // tagged layout/new_activity_cart_0 would throw here, even though that tag is valid
            // for code 374.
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
          // activity_debug_options is code 45 and builds DebugSettingsBinding. Like every other
          // entry, it resolves the same way in every build, because nothing in this class checks
          // the build type.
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
          // Case 50 is the highest label in this switch. Any larger code that reached this method
          // would skip every case and end at the null below.
          case 50: {
            if ("layout/activity_domain_banner_info_0".equals(tag)) {
              return new ProfileBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_domain_banner_info is invalid. Received: " + tag);
          }
    }
    // Null is the answer for any code without a label here. getDataBinder already limits this
    // method to 1 to 50, so in the shown flow null comes back only if a code in that range has
    // lost its case.
    return null;
  }

  /**
   * These named codes repeat the numbers layoutIds gives the layouts from 51 to 100, for use as
   * case labels in createLayoutBinding. They are static final ints set from literals, which makes
   * them constant expressions. Java accepts only constant expressions as case labels, so a value
   * computed at run time could not take their place.
   */
  private static final int LAYOUT_ACTIVITYDOMAINCONTACTINFORMATION = 51;

  private static final int LAYOUT_ACTIVITYDOMAINDEFAULTS = 52;

  private static final int LAYOUT_ACTIVITYDOMAININFORMATION = 53;

  private static final int LAYOUT_ACTIVITYDOMAINMORESETTINGS = 54;

  private static final int LAYOUT_ACTIVITYDOMAINREDIRECT = 55;

  private static final int LAYOUT_ACTIVITYDOMAINREGISTRANTCENTRIC = 56;

  private static final int LAYOUT_ACTIVITYDOMAINSALESPREFERENCES = 57;

  private static final int LAYOUT_ACTIVITYDOMAINWHOIS = 58;

  /**
   * Worked match: activity_domains is put with 59 in layoutIds, this constant is 59, and (59 - 1)
   * / 50 = 1 routes the code to createLayoutBinding. There this label selects DomainListBinding.
   */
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

  /**
   * Suppose this value and the entry for activity_filter_domains in layoutIds disagree.
   * getDataBinder sends the table's code to createLayoutBinding, no label matches, and the caller
   * gets null instead of FilterBinding, with no error raised.
   */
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

  /**
   * Codes 85 to 89 are the five activity_initiate_checkout layouts, which sort together because of
   * that shared prefix. buyer comes before seller because b sorts before s, and plain seller comes
   * before seller_email, seller_payment_method and seller_receipt because it is their prefix.
   */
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
   * This is the last named code in this run, and 100 is still group 1 because (100 - 1) / 50 = 1.
   * Codes 101 to 200 use bare numbers as case labels and have no constants.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 100;

  private final ViewDataBinding createLayoutBinding(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    // Serves group 1, codes 51 to 100, and is reached from getDataBinder after its null-tag check.
    // The labels are the LAYOUT_ constants above. The switch compares the int code with their
    // fixed values, so when you edit a case, check the constant's number against layoutIds as well
    // as its name.
    switch (layoutId) {
       // First case: a root tagged layout/activity_domain_contact_information_0, whose layout maps
       // to 51, becomes an AddressesBindingImpl.
       case LAYOUT_ACTIVITYDOMAINCONTACTINFORMATION: {
        if ("layout/activity_domain_contact_information_0".equals(tag)) {
          return new AddressesBindingImpl(bindingComponent, view);
        }
        // Throwing inside the case body ends the method, so no case needs a break. Every label
        // either returns a binding or throws, and none can run into the next.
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
      // activity_email_detail builds AccountSettingsBindingImpl, while activity_account_settings,
      // code 6, builds ActivitySettingsBinding. The pairing exists only in these cases, so
      // renaming a binding class means editing the case that constructs it here.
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
      // activity_forgot_pwd builds ResetPasswordBinding, while activity_reset_password, code 158,
      // builds NewPasswordBinding. Check the case before assuming which class a password screen
      // uses.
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
      // activity_job_history_summary_details builds TaskListBinding, while activity_task_list,
      // code 179, builds TasksBinding. Two similar names point to two distinct classes.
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
      // The label's name drops underscores, but the tag literal keeps the resource name
      // activity_log_in exactly. The root view must carry this literal, not anything derived from
      // the label name.
      case LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_log_in_0".equals(tag)) {
          return new LoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_log_in is invalid. Received: " + tag);
      }
    }
    // Null for codes this switch has no label for. With the group arithmetic in getDataBinder,
    // that means a code from 51 to 100 whose constant is missing or holds another number.
    return null;
  }

/**
 * Maps a layout id and its inflated root view to the binding class for that layout. Each id is
 * tied to exactly one binding type, and the root view's tag must name the same layout. A view
 * inflated from one layout is therefore never wrapped in another layout's binding.
 */
  // Creates the binding for layout ids 101 to 150 after checking the root view's tag.
  private final ViewDataBinding createBindingForIds101To150(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // Serves group 2, codes 101 to 150, with plain integer labels. Every case applies the same two
    // steps: compare the tag literal, then either construct the binding or throw with the layout
    // name and the received tag.
    switch (layoutId) {
      // Trace: R.layout.activity_log_phone maps to 101, and (101 - 1) / 50 = 2, so getDataBinder
      // calls this method. A root tagged layout/activity_log_phone_0 yields QuotePriceBinding.
      case 101: {
        if ("layout/activity_log_phone_0".equals(tag)) {
          return new QuotePriceBinding(component, view);
        }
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
      // activity_main, code 104, yields MainPagerBinding. Nothing in the class name points back to
      // activity_main, so this case is the only place that records the pairing.
      case 104: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/activity_manage_filter_domains_0".equals(tag)) {
          return new DomainFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_filter_domains is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/activity_manage_order_by_0".equals(tag)) {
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
      // activity_market_setup, code 119, builds AvatarSetupBindingImpl. Like the other
      // Impl-suffixed classes, it is constructed by that exact name, so code that needs the
      // concrete type has to use the Impl name.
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
      // activity_new_inquiry, code 128, builds CreateDomainBinding. The binding's name describes
      // neither the layout nor the screen, so search by code or tag when tracing this layout.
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
      // Code 139 wraps the pay_pal layout in WebViewBinding2. The tag must keep the underscore
      // between pay and pal, because the literal is compared exactly as written.
      case 139: {
        if ("layout/activity_pay_pal_0".equals(tag)) {
          return new WebViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_pal is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/activity_payment_methods_0".equals(tag)) {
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
      // Case 150 is this switch's last label. Code 151 belongs to createActivityBinding.
      case 150: {
        if ("layout/activity_privacy_consent_level_0".equals(tag)) {
          return new CategoriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_consent_level is invalid. Received: " + tag);
      }
    }
    // Null here is reachable only for a code from 101 to 150 that has no case, since getDataBinder
    // sends no other codes to this method.
    return null;
  }

  private final ViewDataBinding createActivityBinding(DataBindingComponent bindingComponent, View view, int viewId,
      Object tag) {
    // Serves group 3, codes 151 to 200. The third parameter is named viewId, but getDataBinder
    // passes the internal layout code from layoutIds, not a view id, and the labels below are
    // those codes.
    switch(viewId) {
        // Trace: activity_privacy_level has code 151, and (151 - 1) / 50 = 3, so a matching tag
        // builds PrivacyOptionsBindingImpl. Code 350, fragment_bottom_sheet_privacy_level, builds
        // PrivacyOptionsBinding, a different class, so the two privacy layouts are not
        // interchangeable.
        case  151: {
          if ("layout/activity_privacy_level_0".equals(tag)) {
            return new PrivacyOptionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_level is invalid. Received: " + tag);
        }
        case  152: {
          if ("layout/activity_public_info_0".equals(tag)) {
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
            return new TransferStatusBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_resolution_center is invalid. Received: " + tag);
        }
        // Nine layouts use classes named Checkout: codes 30, 33, 53, 160, 161, 175, 176, 209 and
        // 374. The digits in those class names do not follow the codes, so the right class for a
        // layout can only be read from its case.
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
        // activity_subscription_detail builds PaymentMethodsBindingImpl. The other PaymentMethods
        // classes belong to codes 88, 140 and 141, each with its own tag, so these four classes
        // cannot stand in for one another.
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
        // Code 188 builds ActivityTransferCctldBinding. Here the class name does follow the layout
        // name, as it also does at 194 and at 201 in the next group.
        case  188: {
          if ("layout/activity_transfer_cctld_0".equals(tag)) {
            return new ActivityTransferCctldBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_cctld is invalid. Received: " + tag);
        }
        case  189: {
          if ("layout/activity_transfer_domains_0".equals(tag)) {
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
        // The layout names for codes 195 and 196 share a long prefix, but each tag literal is
        // compared in full. A root tagged for 196 that arrives with code 195 therefore throws; it
        // never partly matches.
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
        // Code 200 is the last label of group 3, because (200 - 1) / 50 = 3. Code 201 is the first
        // of group 4 and is handled by createBinding.
        case  200: {
          if ("layout/activity_two_step_activation_key_0".equals(tag)) {
            return new AuthenticatorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_two_step_activation_key is invalid. Received: " + tag);
        }
    }
    // Null covers codes without a label here. Given the group split, only codes 151 to 200 ever
    // reach this switch.
    return null;
  }

  /**
   * Named codes 201 to 250 for the case labels of createBinding. They are constant expressions for
   * the same reason as the run from 51 to 100, and each must equal the code layoutIds gives the
   * same layout.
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

  /**
   * Worked match: adapter_account_transfer_history_item is put with 212, this constant is 212, and
   * (212 - 1) / 50 = 4 routes the code to createBinding.
   */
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

  /**
   * This constant and the two after it reach their layouts only through their values, 247, 248 and
   * 249. Their names do not spell the adapter_domain_transfer_to_ layout names those codes belong
   * to.
   */
  private static final int LAYOUT_ADAPTERDOMAINTRANSFERINEXPANDITEM = 247;

  private static final int LAYOUT_ADAPTERDOMAINTRANSFERINISSUEITEM = 248;

  private static final int LAYOUT_ADAPTERDOMAINTRANSFERINSUMMARYITEM = 249;

  /**
   * Code 250 is the top of group 4, since (250 - 1) / 50 = 4. Code 251 uses a plain label in
   * createBindingForIds251To300.
   */
  private static final int LAYOUT_ADAPTEREMAILACCOUNTITEM = 250;

  // Creates the binding for an internal layout id after checking the root view's tag.
  private final ViewDataBinding createBinding(DataBindingComponent component, View view, int internalId, Object tag) {
    // Serves group 4, codes 201 to 250, and matches them by the LAYOUT_ constants declared just
    // above. Its parameter is called internalId, as in getDataBinder. Other creators call the same
    // value layoutId or viewId.
    switch(internalId) {
      // Trace: activity_two_step_phone_numbers has code 201, and (201 - 1) / 50 = 4, so a matching
      // tag builds ActivityTwoStepPhoneNumbersBinding.
      case  LAYOUT_ACTIVITYTWOSTEPPHONENUMBERS: {
        if ("layout/activity_two_step_phone_numbers_0".equals(tag)) {
          return new ActivityTwoStepPhoneNumbersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_two_step_phone_numbers is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNVERIFIEDADDRESS: {
        if ("layout/activity_unverified_address_0".equals(tag)) {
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
      // activity_webview builds ActivityWebviewBinding, while activity_pay_pal, code 139, builds
      // WebViewBinding2. Two web-view layouts, two classes, each reached only through its own tag.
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
      // Code 212 builds PriceItemBindingImpl for adapter_account_transfer_history_item. The
      // constant's name, not the class name, is what leads a reader to this pairing.
      case  LAYOUT_ADAPTERACCOUNTTRANSFERHISTORYITEM: {
        if ("layout/adapter_account_transfer_history_item_0".equals(tag)) {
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
      // adapter_conversation_system_phone_call builds ThemeItemBinding, while
      // adapter_conversation_system, code 231, builds AdapterConversationSystemBinding. The
      // shorter name sorts first because it is a prefix of the longer one.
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
      // adapter_domain_suggestion_wheel builds PriceItemBinding, while
      // adapter_email_suggestion_wheel, code 254, builds AdapterEmailSuggestionWheelBinding.
      // Despite the parallel names, they are separate classes.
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
      // The tag literal spells out the full resource name, which the case label abbreviates. Only
      // the literal decides whether the view is accepted.
      case  LAYOUT_ADAPTERDOMAINTRANSFERINEXPANDITEM: {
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
      // This is the last label of group 4. Codes from 251 up are handled by
      // createBindingForIds251To300.
      case  LAYOUT_ADAPTEREMAILACCOUNTITEM: {
        if ("layout/adapter_email_account_item_0".equals(tag)) {
          return new AdapterEmailAccountItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_email_account_item is invalid. Received: " + tag);
      }
    }
    // Null here means a code from 201 to 250 had no matching constant.
    return null;
  }

  /*
   * Maps layout ids 251 to 300 to their binding classes, and throws
   * when the view's tag does not match the expected layout.
   */
  private final ViewDataBinding createBindingForIds251To300(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Reached from getDataBinder when (code - 1) / 50 is 5; no other path calls it. Every code
    // here belongs to an adapter_ layout, and each binding class in this switch is named after its
    // layout, such as AdapterEmailPlanBinding for adapter_email_plan.
    switch(layoutId) {
      // Trace: adapter_email_plan has code 251, and (251 - 1) / 50 = 5. A root tagged
      // layout/adapter_email_plan_0 builds AdapterEmailPlanBinding.
      case 251: {
        if ("layout/adapter_email_plan_0".equals(tag)) {
          return new AdapterEmailPlanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_email_plan is invalid. Received: " + tag);
      }
      case 252: {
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
      // Codes 274 to 278 are five payment-method row layouts, each with its own binding class. A
      // row inflated from one of them cannot be bound through another's code, because the tag
      // check compares the whole name.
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
      // adapter_registrars, code 292, sorts just ahead of adapter_registration_term (293) and
      // adapter_registration_year (294). The letters diverge at the eighth character after the
      // prefix, where a sorts before t.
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
      // This is the last label here. adapter_spinner_reminder_timezone, the next spinner layout,
      // has code 301 and is built as SimpleTextBinding in the next creator.
      case 300: {
        if ("layout/adapter_spinner_reminder_time_0".equals(tag)) {
          return new AdapterSpinnerReminderTimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_spinner_reminder_time is invalid. Received: " + tag);
      }
    }
    // Null for codes 251 to 300 that have no label.
    return null;
  }

    /**
     * Creates the binding for a layout id in the range 301 to 350, after checking
     * that the view's tag matches that layout. Returns null for other ids.
     */
    private final ViewDataBinding createBindingForIds301To350(DataBindingComponent component, View view, int internalId, Object tag) {
        // This switch mixes adapter_ rows with shared views and fragments. Several entries differ
        // from the pattern: code 324 passes an array of views, and codes 333 and 334 expect tags
        // in the layout-v21 folder.
        switch (internalId) {
            // Trace: adapter_spinner_reminder_timezone has code 301, and (301 - 1) / 50 = 6, so
            // the matching tag builds SimpleTextBinding.
            case 301: {
                if ("layout/adapter_spinner_reminder_timezone_0".equals(tag)) {
                    return new SimpleTextBinding(component, view);
                }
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
            // adapter_trademark_claim, code 312, builds AddressDetailBinding. The class name says
            // nothing about trademarks, so the case is the only record of this pairing.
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
            // The binding for copyable_textview is built from an array of root views, so the
            // single view handed in is wrapped in a new one-element array. The same code reached
            // through the View[] overload of getDataBinder passes the caller's array instead.
            case 324: {
                if ("layout/copyable_textview_0".equals(tag)) {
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
            // The expected tag starts with layout-v21, the Android resource folder for API level
            // 21 and above. This case accepts only a root whose tag names that folder. A tag of
            // layout/fab_compat_0 fails and throws, and getLayoutId returns 0 for that string
            // because the name map holds only the v21 form.
            case 333: {
                if ("layout-v21/fab_compat_0".equals(tag)) {
                    return new FabBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fab_compat is invalid. Received: " + tag);
            }
            // Code 334 follows the same layout-v21 rule as 333. The message prints the received
            // tag, so a mismatch in the folder part shows up directly in the exception text.
            case 334: {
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
            // OnBoardingBinding4 differs only in letter case from the Onboarding classes used at
            // codes 172 and 241. Java treats them as distinct types, so imports and casts must
            // match the capitals exactly.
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
            // frag_splash_email_3 builds IntroBindingImpl, while activity_info_email, code 83,
            // builds IntroBinding. The Impl suffix is part of a separate class name, not a second
            // form of the same class.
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
            // Code 350 ends group 6, since (350 - 1) / 50 = 6. The next bottom-sheet layout, code
            // 351, is handled by createBindingForIds351To400.
            case 350: {
                if ("layout/fragment_bottom_sheet_privacy_level_0".equals(tag)) {
                    return new PrivacyOptionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bottom_sheet_privacy_level is invalid. Received: " + tag);
            }
        }
        // Null for a code from 301 to 350 that has no label.
        return null;
    }

/**
 * Maps numeric layout ids to their binding classes and checks the root view's tag before
 * constructing each one. Each id creates exactly one binding class, and some classes end in Impl
 * while others carry a numeric suffix.
 */
    // Creates the binding for layout ids 351 to 400 after checking the root view's tag.
    private final ViewDataBinding createBindingForIds351To400(final DataBindingComponent bindingComponent, final View view, final int i, final Object obj) {
        // Unlike the other creators, this switch has no braces around its cases and ends in a
        // default. No case can run into the next, because every path ends in a return or a throw,
        // so the missing break statements change nothing.
        switch (i) {
            // Trace: fragment_bottom_sheet_support has code 351, and (351 - 1) / 50 = 7. A root
            // tagged layout/fragment_bottom_sheet_support_0 builds ContactInfoBinding4.
            case 351:
                if ("layout/fragment_bottom_sheet_support_0".equals(obj)) {
                    return new ContactInfoBinding4(bindingComponent, view);
                }
                // The received tag is named obj here, and the message appends it as text. A null
                // cannot reach this point, because getDataBinder throws first on a null tag.
                throw new IllegalArgumentException("The tag for fragment_bottom_sheet_support is invalid. Received: " + obj);
            case 352:
                if ("layout/fragment_buying_0".equals(obj)) {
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
            // fragment_market_domain_settings, code 360, builds DomainSettingsScrollBindingImpl.
            // view_market_domain_settings, code 410, builds SalesSettingsBinding, so the fragment
            // and the view with similar names need different classes.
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
                    // home_banner's binding is constructed from an array, so the single view is
                    // wrapped. The View[] overload of getDataBinder passes the caller's whole
                    // array for the same code, 365.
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
            // new_activity_cart, code 374, builds CheckoutBinding8. activity_cart, code 30, builds
            // CheckoutBinding3, so the two cart layouts never share a binding class.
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
                    // triangles_bar, code 381, also takes an array of views, and the single root
                    // becomes a one-element array.
                    return new TriangleBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for triangles_bar is invalid. Received: " + obj);
            case 382:
                if ("layout/uni_toolbar_0".equals(obj)) {
                    // uni_toolbar, code 382, is the fourth layout whose binding takes an array.
                    // Together with 324, 365 and 381, these are exactly the codes that the View[]
                    // overload of getDataBinder accepts.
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
            // view_breakdown_item builds TextValueBinding, while activity_initiate_checkout_buyer,
            // code 85, builds BreakdownBinding. Keep these two in mind when searching by class
            // name.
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
            // view_error builds RetryBinding, and view_error_retry, code 398, builds
            // RetryBinding2. The shorter layout name sorts first because it is a prefix of the
            // longer one.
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
                // Codes 399 and 400 expect layout-v21 tags, as codes 333 and 334 do. A root tagged
                // with the plain layout folder fails here and throws.
                if ("layout-v21/view_fab_conversation_0".equals(obj)) {
                    return new RoleSelectBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_fab_conversation is invalid. Received: " + obj);
            // Code 400 is the top of group 7, since (400 - 1) / 50 = 7. Code 401 moves to
            // createViewLayoutBinding.
            case 400:
                if ("layout-v21/view_fab_inquiry_0".equals(obj)) {
                    return new InquiryFabBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_fab_inquiry is invalid. Received: " + obj);
            // The default returns null for any code without a case. Given getDataBinder's
            // grouping, only codes 351 to 400 arrive here.
            default:
                return null;
        }
    }

  /**
   * Serves group 8, which is internal ids 401 to 436. Any other id falls out of the switch and
   * returns null. The view's tag must be exactly "layout/<name>_0" for that id. A known id with
   * any other tag is an error and throws instead of returning null, so a view inflated from the
   * wrong layout is caught here.
   */
  private final ViewDataBinding createViewLayoutBinding(DataBindingComponent bindingComponent, View view, int internalId,
      Object tag) {
    // Called for codes where (code - 1) / 50 = 8. Cases 401 to 431 follow the alphabetical run.
    // Cases 432 to 436 hold the later codes, whose binding classes are all named after their
    // layouts and end in Impl.
    switch(internalId) {
      // Trace: view_file_upload has code 401, and (401 - 1) / 50 = 8, so a matching tag builds
      // FileItemBinding.
      case  401: {
        if ("layout/view_file_upload_0".equals(tag)) {
          return new FileItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_file_upload is invalid. Received: " + tag);
      }
      case  402: {
        if ("layout/view_form_questions_0".equals(tag)) {
          return new DetailRowBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_form_questions is invalid. Received: " + tag);
      }
      case  403: {
        if ("layout/view_form_radio_0".equals(tag)) {
          return new RadioOptionsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_form_radio is invalid. Received: " + tag);
      }
      case  404: {
        if ("layout/view_form_radio_option_0".equals(tag)) {
          return new RadioItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_form_radio_option is invalid. Received: " + tag);
      }
      case  405: {
        if ("layout/view_form_textview_0".equals(tag)) {
          return new SingleTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_form_textview is invalid. Received: " + tag);
      }
      // view_header_title_description builds HeaderTitleDescriptionBinding, one of the cases here
      // whose class name follows the layout name.
      case  406: {
        if ("layout/view_header_title_description_0".equals(tag)) {
          return new HeaderTitleDescriptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_header_title_description is invalid. Received: " + tag);
      }
      case  407: {
        if ("layout/view_horizontal_progress_0".equals(tag)) {
          return new ContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_horizontal_progress is invalid. Received: " + tag);
      }
      case  408: {
        if ("layout/view_icon_payment_method_0".equals(tag)) {
          return new ImageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_icon_payment_method is invalid. Received: " + tag);
      }
      case  409: {
        if ("layout/view_image_picker_postboard_0".equals(tag)) {
          return new PhotoPickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_image_picker_postboard is invalid. Received: " + tag);
      }
      case  410: {
        if ("layout/view_market_domain_settings_0".equals(tag)) {
          return new SalesSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_market_domain_settings is invalid. Received: " + tag);
      }
      case  411: {
        if ("layout/view_market_onboarding_0".equals(tag)) {
          return new OnBoardingBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_market_onboarding is invalid. Received: " + tag);
      }
      case  412: {
        if ("layout/view_payment_banner_0".equals(tag)) {
          return new DomainAddBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_payment_banner is invalid. Received: " + tag);
      }
      case  413: {
        if ("layout/view_payment_method_0".equals(tag)) {
          return new DetailRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_payment_method is invalid. Received: " + tag);
      }
      case  414: {
        if ("layout/view_postboard_detail_0".equals(tag)) {
          return new DescriptionButtonsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_postboard_detail is invalid. Received: " + tag);
      }
      case  415: {
        if ("layout/view_profile_picture_picker_0".equals(tag)) {
          return new PhotoSourceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_profile_picture_picker is invalid. Received: " + tag);
      }
      case  416: {
        if ("layout/view_reminder_dialog_0".equals(tag)) {
          return new ReminderFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_reminder_dialog is invalid. Received: " + tag);
      }
      case  417: {
        if ("layout/view_required_domain_information_0".equals(tag)) {
          return new CardItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_required_domain_information is invalid. Received: " + tag);
      }
      case  418: {
        if ("layout/view_spinner_edittext_0".equals(tag)) {
          return new FormSpinnerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_spinner_edittext is invalid. Received: " + tag);
      }
      case  419: {
        if ("layout/view_spinner_title_0".equals(tag)) {
          return new SpinnerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_spinner_title is invalid. Received: " + tag);
      }
      case  420: {
        if ("layout/view_sse_buyer_header_0".equals(tag)) {
          return new PaymentsAcceptedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_sse_buyer_header is invalid. Received: " + tag);
      }
      case  421: {
        if ("layout/view_sub_form_0".equals(tag)) {
          return new QuestionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_sub_form is invalid. Received: " + tag);
      }
      case  422: {
        if ("layout/view_summary_expand_domains_0".equals(tag)) {
          return new TemplateItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_expand_domains is invalid. Received: " + tag);
      }
      case  423: {
        if ("layout/view_survey_0".equals(tag)) {
          return new SurveyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_survey is invalid. Received: " + tag);
      }
      case  424: {
        if ("layout/view_survey_single_choice_0".equals(tag)) {
          return new NoteRadioBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_survey_single_choice is invalid. Received: " + tag);
      }
      // view_til_edittext_password_dialog builds TextInputBindingImpl, while
      // view_til_edittext_tld_form, code 426, builds TextInputBinding3. They are two classes,
      // despite the shared stem.
      case  425: {
        if ("layout/view_til_edittext_password_dialog_0".equals(tag)) {
          return new TextInputBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_til_edittext_password_dialog is invalid. Received: " + tag);
      }
      case  426: {
        if ("layout/view_til_edittext_tld_form_0".equals(tag)) {
          return new TextInputBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_til_edittext_tld_form is invalid. Received: " + tag);
      }
      case  427: {
        if ("layout/view_top_progress_0".equals(tag)) {
          return new MessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_top_progress is invalid. Received: " + tag);
      }
      case  428: {
        if ("layout/view_transaction_history_item_0".equals(tag)) {
          return new DetailItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_transaction_history_item is invalid. Received: " + tag);
      }
      case  429: {
        if ("layout/view_transfer_history_expand_domains_0".equals(tag)) {
          return new SelectableItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_transfer_history_expand_domains is invalid. Received: " + tag);
      }
      case  430: {
        if ("layout/view_transfer_issue_textview_0".equals(tag)) {
          return new LabelItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_transfer_issue_textview is invalid. Received: " + tag);
      }
      // Code 431 is the last alphabetical layout. The cases after it use codes given outside the
      // alphabetical order.
      case  431: {
        if ("layout/view_transfer_registrar_issue_layout_0".equals(tag)) {
          return new TitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_transfer_registrar_issue_layout is invalid. Received: " + tag);
      }
      // activity_email_extra_info would sort among the activity_ names, but its code is 432. The
      // group arithmetic therefore places it here with the view_ layouts, not in
      // createLayoutBinding.
      case  432: {
        if ("layout/activity_email_extra_info_0".equals(tag)) {
          return new ActivityEmailExtraInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_extra_info is invalid. Received: " + tag);
      }
      case  433: {
        if ("layout/activity_invite_friends_0".equals(tag)) {
          return new ActivityInviteFriendsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_friends is invalid. Received: " + tag);
      }
      case  434: {
        if ("layout/activity_referral_0".equals(tag)) {
          return new ActivityReferralBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_referral is invalid. Received: " + tag);
      }
      case  435: {
        if ("layout/viewpager_parallax_0".equals(tag)) {
          return new ViewpagerParallaxBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for viewpager_parallax is invalid. Received: " + tag);
      }
      // Code 436 is the highest case in the class. A code from 437 to 450 would still arrive in
      // this method, but above 450 getDataBinder would compute group 9, for which it has no case.
      case  436: {
        if ("layout/activity_fingerprint_options_0".equals(tag)) {
          return new ActivityFingerprintOptionsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_fingerprint_options is invalid. Received: " + tag);
      }
    }
    // Null for codes 437 to 450, which reach this method through the group arithmetic but have no
    // case, and for any other code without a label.
    return null;
  }

  /**
   * Lists the mappers this one depends on, so that layouts they know are resolved by them and not
   * by this class's table. The list is new on every call and holds a single entry, the
   * base-adapters mapper from the androidx data-binding library, also created fresh each time.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single element added next, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Main entry point for a single root view. layoutId is the R.layout value, not the internal
   * code. The method looks up the code, rejects a view without a tag, and delegates to one of nine
   * creators. It returns null for any layout outside this class's table and may throw from a
   * creator when the tag names another layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The lookup turns the resource id into the dense code; for example, R.layout.activity_main
    // becomes 104. A layout that only a dependency mapper knows comes back as 0 here.
    int internalId = layoutIds.get(layoutId);
    // Positive codes are the only ones the table holds, so this test is the membership check. An
    // unknown layout skips to the final null without reading the view's tag, so a view with no tag
    // is never rejected for such a layout.
    if (internalId > 0) {
      // getTag reads the root view's plain tag, the single Object slot on View, not a tag stored
      // under a key.
      Object tag = view.getTag();
      if (tag == null) {
        // A missing tag stops the call with a plain RuntimeException before any creator runs. A
        // tag for the wrong layout instead produces an IllegalArgumentException inside a creator,
        // so the two failures can be told apart by exception class.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per creator method
      switch ((internalId - 1) / 50) {
        // Worked split: code 1 gives 0 / 50 = 0, code 50 gives 49 / 50 = 0, and code 51 gives 50 /
        // 50 = 1. Subtracting one first keeps each multiple of fifty in the lower group. Without
        // it, code 50 would reach createLayoutBinding and find no label there.
        case 0: {
          return createBindingForLayout(bindingComponent, view, internalId, tag);
        }
        // Group 1 covers codes 51 to 100, whose labels are the named LAYOUT_ constants.
        case 1: {
          return createLayoutBinding(bindingComponent, view, internalId, tag);
        }
        case 2: {
          return createBindingForIds101To150(bindingComponent, view, internalId, tag);
        }
        case 3: {
          return createActivityBinding(bindingComponent, view, internalId, tag);
        }
        // Group 4 covers codes 201 to 250. The name createBinding does not state its range, so
        // this case is where the method is tied to those codes.
        case 4: {
          return createBinding(bindingComponent, view, internalId, tag);
        }
        case 5: {
          return createBindingForIds251To300(bindingComponent, view, internalId, tag);
        }
        case 6: {
          return createBindingForIds301To350(bindingComponent, view, internalId, tag);
        }
        // Group 7 covers codes 351 to 400, and its creator is the only one whose switch ends in a
        // default.
        case 7: {
          return createBindingForIds351To400(bindingComponent, view, internalId, tag);
        }
        // Group 8 is the last case here. A code above 450 would compute 9, match no case, and fall
        // through to the null below, even though the table knows the layout.
        case 8: {
          return createViewLayoutBinding(bindingComponent, view, internalId, tag);
        }
      }
    }
    // Null for layouts not in the table and for any group number above 8.
    return null;
  }

  /**
   * Entry point for layouts whose binding is built from several root views. It accepts the same
   * R.layout ids as the single-view overload but answers only four of them. Every other layout,
   * known or not, gets null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array is answered with null before any lookup, which also keeps views[0]
    // below from being read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same resource-id-to-code lookup as in the single-view overload. A miss gives 0
    // and skips to the final null.
    int internalId = layoutIds.get(layoutId);
    if (internalId > 0) {
      // Only the first view's tag is read. The other views in the array pass to the binding
      // without any check. A null first element makes this getTag call throw a
      // NullPointerException.
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch uses the internal code directly, not the group of fifty, because only four
      // codes accept an array here: 324, 365, 381 and 382. Any other code falls through to null,
      // even one with a single-view case. A layout that needs the array form must gain a case here
      // as well.
      switch (internalId) {
        case  324: {
          if ("layout/copyable_textview_0".equals(tag)) {
            // The caller's whole array goes to the binding here, whereas the single-view path for
            // code 324 wraps one view. Both paths reach the same array-taking constructor.
            return new CopyTextBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for copyable_textview is invalid. Received: " + tag);
        }
        case  365: {
          if ("layout/home_banner_0".equals(tag)) {
            return new PostboardItemBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for home_banner is invalid. Received: " + tag);
        }
        case  381: {
          if ("layout/triangles_bar_0".equals(tag)) {
            return new TriangleBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for triangles_bar is invalid. Received: " + tag);
        }
        case  382: {
          if ("layout/uni_toolbar_0".equals(tag)) {
            return new ToolbarBinding4(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for uni_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Null for codes outside the four array cases and for layouts not in the table.
    return null;
  }

  /**
   * Maps a tag string back to its R.layout value, where 0 means no layout in this class carries
   * that tag. It returns the resource id, not the internal code.
   * getLayoutId("layout/activity_cart_0") gives R.layout.activity_cart, which getDataBinder would
   * then turn into code 30.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, before LayoutNameLookup is touched, so a null query never
    // triggers building the map.
    if (tag == null) {
      return 0;
    }
    // This is the only reference to LayoutNameLookup in the class, so the first call here runs its
    // static initializer. The JVM runs a class initializer once, under its own lock, which makes
    // the filled map visible to every thread without further synchronization, as long as nothing
    // writes to it afterwards.
    Integer tmpVal = LayoutNameLookup.layoutIdsByName.get(tag);
    // A missing key gives a null Integer, which maps to 0, and a present key is unboxed. The null
    // comparison comes before unboxing, which keeps a miss from throwing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names binding variables by their BR id. This class knows only BR._all and answers null for
   * every other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The comparison is by value, so any id equal to BR._all, whatever its number, yields the text
    // _all.
    return localId == BR._all ? "_all" : null;
  }

    /**
     * A holder class that postpones building the tag-to-layout map and its 436 string keys until
     * getLayoutId first needs them. Nothing else in the shown code reads it.
     */
    private static class LayoutNameLookup {
        /**
         * The capacity argument is only a starting size. HashMap rounds 431 up to a 512-slot table
         * whose three-quarter mark is 384 entries, so past that count the table doubles once and
         * all 436 entries fit. Keys are full tag strings, and values are R.layout ids.
         */
        static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(431);
        static {
            // For action_button, this key equals the literal that case 1 in createBindingForLayout
            // compares, and this value is the key that layoutIds maps to 1.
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
            // The entries continue in the same order as layoutIds, but the order only helps a
            // reader. A HashMap keeps no insertion order, and lookups do not depend on it.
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
            // The two fab_compat keys carry the layout-v21 folder, matching the tags that cases
            // 333 and 334 expect. getLayoutId("layout/fab_compat_0") therefore returns 0, not the
            // fab_compat id.
            layoutIdsByName.put("layout-v21/fab_compat_0", R.layout.fab_compat);
            layoutIdsByName.put("layout-v21/fab_compat_conversation_0", R.layout.fab_compat_conversation);
            layoutIdsByName.put("layout/fingerprint_dialog_container_0", R.layout.fingerprint_dialog_container);
            layoutIdsByName.put("layout/fix_dns_0", R.layout.fix_dns);
            layoutIdsByName.put("layout/fix_it_layout_0", R.layout.fix_it_layout);
            layoutIdsByName.put("layout/frag_email_0", R.layout.frag_email);
            layoutIdsByName.put("layout/frag_email_welcome_1_0", R.layout.frag_email_welcome_1);
            layoutIdsByName.put("layout/frag_email_welcome_2_0", R.layout.frag_email_welcome_2);
            layoutIdsByName.put("layout/frag_email_welcome_3_0", R.layout.frag_email_welcome_3);
            layoutIdsByName.put("layout/frag_manage_0", R.layout.frag_manage);
            layoutIdsByName.put("layout/frag_more_0", R.layout.frag_more);
            layoutIdsByName.put("layout/frag_register_0", R.layout.frag_register);
            layoutIdsByName.put("layout/frag_splash_email_1_0", R.layout.frag_splash_email_1);
            layoutIdsByName.put("layout/frag_splash_email_2_0", R.layout.frag_splash_email_2);
            layoutIdsByName.put("layout/frag_splash_email_3_0", R.layout.frag_splash_email_3);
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
            // home_banner maps like any other layout here. Whether its binding is built from one
            // view or from an array is decided in getDataBinder, not in this map.
            layoutIdsByName.put("layout/home_banner_0", R.layout.home_banner);
            layoutIdsByName.put("layout/item_postboard_0", R.layout.item_postboard);
            layoutIdsByName.put("layout/layout_email_dns_entries_0", R.layout.layout_email_dns_entries);
            layoutIdsByName.put("layout/layout_market_payment_method_0", R.layout.layout_market_payment_method);
            layoutIdsByName.put("layout/layout_radio_buttons_suggestion_0", R.layout.layout_radio_buttons_suggestion);
            layoutIdsByName.put("layout/layout_share_referral_0", R.layout.layout_share_referral);
            layoutIdsByName.put("layout/layout_uni_assistant_widget_0", R.layout.layout_uni_assistant_widget);
            layoutIdsByName.put("layout/list_header_filters_0", R.layout.list_header_filters);
            layoutIdsByName.put("layout/loading_content_0", R.layout.loading_content);
            layoutIdsByName.put("layout/new_activity_cart_0", R.layout.new_activity_cart);
            layoutIdsByName.put("layout/new_adapter_cart_item_0", R.layout.new_adapter_cart_item);
            layoutIdsByName.put("layout/promo_tld_0", R.layout.promo_tld);
            layoutIdsByName.put("layout/search_bar_0", R.layout.search_bar);
            layoutIdsByName.put("layout/search_history_0", R.layout.search_history);
            layoutIdsByName.put("layout/seekbar_uni_0", R.layout.seekbar_uni);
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
            // These are the other two layout-v21 keys, for codes 399 and 400, and they match the
            // tags that those cases compare.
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
            layoutIdsByName.put("layout/view_transfer_registrar_issue_layout_0", R.layout.view_transfer_registrar_issue_layout);
            // The five layouts whose codes follow 431 out of alphabetical order come last here as
            // well, in the same order as their codes, 432 to 436.
            layoutIdsByName.put("layout/activity_email_extra_info_0", R.layout.activity_email_extra_info);
            layoutIdsByName.put("layout/activity_invite_friends_0", R.layout.activity_invite_friends);
            layoutIdsByName.put("layout/activity_referral_0", R.layout.activity_referral);
            layoutIdsByName.put("layout/viewpager_parallax_0", R.layout.viewpager_parallax);
            // Last entry. A HashMap put with a key that is already present replaces its value
            // without error, so a repeated tag here would map to whichever layout was put last.
            layoutIdsByName.put("layout/activity_fingerprint_options_0", R.layout.activity_fingerprint_options);
        }
    }
}
