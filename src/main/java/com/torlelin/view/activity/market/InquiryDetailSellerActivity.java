/*
 * Drives the seller-side screen for one market inquiry. It reads the inquiry identifiers from the
 * launching intent, builds a presenter from them and then acts as that presenter's view, drawing
 * status, prices, flags, reminder and schedule state as callbacks arrive. Taps on the floating
 * action menu, the contact bottom sheet, the options menu and several dialogs go to the presenter.
 * The presenter answers with callbacks that update labels, colours and progress rings, or that
 * open other screens through IntentFactory. The reminder dialog builds adapters, spinners and a
 * day field that later presenter callbacks write into, so those callbacks need the dialog to be
 * built first.
 */
package com.torlelin.view.activity.market;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.torlelin.R;
import com.torlelin.binding.AbstractFilterBinding;
import com.torlelin.binding.AppBarTabBinding;
import com.torlelin.binding.FourLinearBinding;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.market.inquiry.ReminderPeriod;
import com.torlelin.model.market.inquiry.ReminderTime;
import com.torlelin.model.market.inquiry.ReminderTimeZone;
import com.torlelin.presenter.market.InquiryDetailPresenter;
import com.torlelin.adapter.ReminderDateAdapter;
import com.torlelin.adapter.ReminderHourAdapter;
import com.torlelin.adapter.ReminderTimeZoneAdapter;
import com.torlelin.adapter.market.InquiryPagerAdapter;
import com.torlelin.view.custom.CurrencyTextWatcher;
import com.torlelin.view.custom.CustomSpinner;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Gives its layout to the base activity and implements every view callback of
 * InquiryDetailPresenter, so the presenter talks to the screen only through these overrides.
 */
public class InquiryDetailSellerActivity extends BaseActivityMarket<AppBarTabBinding> implements InquiryDetailPresenter.InquiryDetailView {

    /**
     * Same binding the base class passes to doOnCreated, kept here so callbacks and click handlers
     * can reach the views.
     */
    private AppBarTabBinding binding;

    /**
     * Read from the intent before the presenter is built, because getViewModel passes this field
     * into two of the presenter constructors.
     */
    private String domain;

    private InquiryDetailPresenter viewModel;

    /**
     * Created once in doOnCreated and reused; each contact option dismisses it before asking the
     * presenter to contact the buyer.
     */
    private BottomSheetDialog bottomSheetDialog;

    private FourLinearBinding bindBottom;

    /**
     * The three adapters, the three spinners and etDays below are replaced on each
     * showReminderDialog call, and the reminder-change callbacks edit the last adapter entry in
     * place.
     */
    private ReminderDateAdapter adapterDate;

    private ReminderHourAdapter adapterTimeHour;

    private ReminderTimeZoneAdapter adapterTimeZone;

    /**
     * Reset to false each time the date picker opens and set true only by its date callback, so
     * the dismiss listener can tell a cancel from a pick.
     */
    private boolean hasDate;

    /**
     * Same role for the time picker: false while it is open and nothing has been chosen, so a
     * dismissal puts the hour spinner back to its first entry.
     */
    private boolean hasHour;

    private CustomSpinner spinnerDate;

    private CustomSpinner spinnerHour;

    private CustomSpinner spinnerTimezone;

    /**
     * Free-text day count inside the reminder dialog; its hint shows the number of days to the
     * chosen date while the field itself is empty.
     */
    private EditText etDays;

    //animations
    private Animation fadeIn;
    /**
     * Loaded once and shared by fabAnimation and tagsAnimation; the fade pair animates the scrims
     * and the fab pair animates the menu rings and labels.
     */
    private Animation fadeOut;
    private Animation fabIn;
    private Animation fabOut;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_inquiry_detail_seller;
    }

    @Override
    protected void doOnCreated(AppBarTabBinding binding, Bundle savedInstanceState) {
        this.binding = binding;
        domain = getIntent().getStringExtra("inquiry_detail_seller_domain");
        String hash = getIntent().getStringExtra("inquiry_detail_seller_hash");
        String ticket = getIntent().getStringExtra("inquiry_detail_seller_ticket");
        int position = getIntent().getIntExtra("inquiry_list_position", -1);

        // The contact sheet is inflated once with no parent and set as the sheet content, so its
        // four option views stay bound to bindBottom for the whole activity.
        bottomSheetDialog = new BottomSheetDialog(this, R.style.CustomThemeDialog);
        bindBottom = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_bottom_sheet_contact, null, false);
        bottomSheetDialog.setContentView(bindBottom.getRoot());

        //animations
        fabIn = AnimationUtils.loadAnimation(this, R.anim.fab_in);
        fabOut = AnimationUtils.loadAnimation(this, R.anim.fab_out);
        fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        viewModel = getViewModel(hash, ticket, position);
        this.binding.tabLayout.setupWithViewPager(this.binding.viewPager);
        // Keeps up to three pages on each side alive, so swiping between the pager's tabs does not
        // rebuild their fragments.
        this.binding.viewPager.setOffscreenPageLimit(3);
        viewModel.loadInquiryDetail();

        // Raises the content layout above its siblings in the parent's drawing order.
        this.binding.contentLayout.bringToFront();

        /*region fab events*/
        this.binding.fabMenu.overlay.setOnClickListener(this::onFabScrimClick);
        this.binding.fabContainer.fab.setOnClickListener(this::onFabMenuClick);

        this.binding.fabMenu.confidentialLabel.setOnClickListener(this::onConfidentialClick);
        this.binding.fabMenu.confidentialProgress.setListenerClick(this::onConfidentialToggle);
        this.binding.fabMenu.confidentialProgress.attachListener(this::onConfidentialAttached);

        this.binding.fabMenu.flagLabel.setOnClickListener(this::onFlagClick);
        this.binding.fabMenu.flagProgress.setListenerClick(this::changeFlag);
        this.binding.fabMenu.flagProgress.attachListener(this::onFlagAttached);

        this.binding.reminderIndicator.setOnClickListener(this::onReminderPanelClick);
        this.binding.fabMenu.reminderLabel.setOnClickListener(this::onReminderLinkClick);
        this.binding.fabMenu.reminderProgress.setListenerClick(this::onReminderFabAction);
        this.binding.fabMenu.reminderProgress.attachListener(this::onReminderAttached);

        this.binding.scheduleIndicator.setOnClickListener(this::onScheduleClick);
        this.binding.fabMenu.scheduleLabel.setOnClickListener(this::onScheduleFabClick);
        this.binding.fabMenu.scheduleProgress.setListenerClick(this::onScheduleFabAction);
        this.binding.fabMenu.scheduleProgress.attachListener(this::onScheduleAttached);

        this.binding.fabMenu.dismissLabel.setOnClickListener(this::onDismissClick);
        this.binding.fabMenu.dismissFab.setOnClickListener(this::onDismissFabClick);
        this.binding.fabMenu.dismissProgress.setListenerClick(this::onDismissFabAction);
        this.binding.fabMenu.dismissProgress.attachListener(this::onInquiryDismissed);
        /*endregion*/

        this.binding.contactLayout.setOnClickListener(this::onContactSheetClick);
        this.bindBottom.firstOption.setOnClickListener(this::onContactOption0Click);
        this.bindBottom.secondOption.setOnClickListener(this::onContactOption1Click);
        this.bindBottom.thirdOption.setOnClickListener(this::onContactOption2Click);
        this.bindBottom.fourthOption.setOnClickListener(this::onContactOption3Click);

        this.binding.buyersOfferLayout.setOnClickListener(this::onOfferClick);

        this.binding.tagsOverlay.setOnClickListener(this::onBackClick);
        this.binding.tagsButton.setOnClickListener(this::onTagsToggleClick);
        // The main fab is passed so the base class can hide it while the keyboard is up.
        hideBottomViewOnKeyboardVisible(this.binding.getRoot(), this.binding.fabContainer.fab);
    }

    @Override
    public void onDomainLoad(String hash, String domain, int price) {
        if (binding.viewPager.getAdapter() == null) {
            binding.viewPager.setAdapter(
                    new InquiryPagerAdapter(getSupportFragmentManager(), domain, hash, price, this));
        }
    }

    @Override
    public void onDismissInquiry() {
        int color = ContextCompat.getColor(getBaseContext(), R.color.info_grey);
        binding.fabMenu.dismissProgress.setArcColor(color);
        binding.fabMenu.dismissProgress.show();
        new Handler().postDelayed(this::playDismissAnimation, 300);
    }

    @Override
    public void onDismissInquiry(String hash) {
        startActivity(IntentFactory.intentForDismissInquiry(this, hash));
    }

    @Override
    public void onContactBuyer(String hash, String ticketKey) {
        startActivity(IntentFactory.intentForContact(this, ticketKey));
    }

    @Override
    public void onAskLawyer(String ticket) {
        startActivity(IntentFactory.intentForAskLawyer(this, ticket));
    }

    @Override
    public void onChangeStatus(String ticket) {
        startActivity(IntentFactory.intentForChangeStatus(this, ticket));
    }

    @Override
    public void onBrokerLogPhoneCall(String ticket) {
        startActivity(IntentFactory.intentForBrokerLogPhoneCall(this, ticket));
    }

    @Override
    public void onLogPhoneCall(String ticket) {
        startActivity(IntentFactory.intentForLogPhoneCall(this, ticket));
    }

    @Override
    public void onLogNote(String ticket) {
        // The constant 3 is passed through to IntentFactory unchanged.
        startActivity(IntentFactory.intentForNote(this, ticket, 3));
    }

    @Override
    public void onStatus(String status) {
        binding.statusText.setText(status);
    }

    @Override
    public void onSource(String source) {
        binding.sourceText.setText(source);
    }

    @Override
    public void onFloorPrice(String floorPrice) {
        binding.floorPriceText.setText(floorPrice);
    }

    @Override
    public void onBuyersOffer(String buyersOffer) {
        binding.buyersOfferText.setText(buyersOffer);
    }

    @Override
    public void onDomainSettings(String domain) {
        startActivity(IntentFactory.intentForMarketDomainSettings(this, domain));
    }

    @Override
    public void onFlags(List<View> flagViews) {
        binding.tagsContainer.removeAllViews();

        for (View v : flagViews) {
            binding.tagsContainer.addView(v);
        }
        binding.tagsContainer.invalidate();
        binding.tagsButton.setClickable(!flagViews.isEmpty());
        if (binding.tagsButton.getVisibility() == View.VISIBLE)
            startScaleAnimation(binding.tagsButton, !flagViews.isEmpty());
    }

    @Override
    public void onFlagChanged(boolean change) {
        if (change) {
            binding.fabMenu.flagProgress.beginFinalAnimation();
            return;
        }
        binding.fabMenu.flagProgress.hide();
    }

    @Override
    public void onReminderChanged(boolean change, Boolean byPass, Boolean isDelete) {
        if (byPass != null && isDelete != null) {
            changeFabReminder(byPass, isDelete);
        }
        if (change) {
            new Handler().postDelayed(this::playReminderAnimation, 500);
            return;
        }
        onExtraContentLoading(false);
        new Handler().postDelayed(this::hideReminderFab, 500);
    }

    @Override
    public void onScheduleResponseChanged(boolean change) {
        changeScheduleResponse();
        if (change) {
            new Handler().postDelayed(this::playScheduleAnimation, 500);
            return;
        }
        onExtraContentLoading(false);
        new Handler().postDelayed(this::hideScheduleFab, 500);
    }

    @Override
    public void onLastUpdated(String lastUpdated) {
        binding.lastUpdatedText.setText(lastUpdated);
    }

    @Override
    public void onSellerViewer(boolean isMine) {
        binding.viewerBar.setVisibility(isMine ? View.GONE : View.VISIBLE);
        binding.viewerInfo.setVisibility(isMine ? View.GONE : View.VISIBLE);
        binding.tagsButton.setVisibility(View.VISIBLE);
        supportInvalidateOptionsMenu();
    }

    @Override
    public void onBrokerViewer() {
        binding.viewerBar.setVisibility(View.VISIBLE);
        binding.viewerInfo.setVisibility(View.VISIBLE);
        binding.tagsButton.setVisibility(View.VISIBLE);
        supportInvalidateOptionsMenu();
    }

    @Override
    public void onSoldDomain(boolean isSold) {
        supportInvalidateOptionsMenu();
    }

    @Override
    public void onResponseModes(List<Integer> responseModes) {
        for (int mode : responseModes) {
            switch (mode) {
                case 2:
                    bindBottom.thirdOption.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    bindBottom.secondOption.setVisibility(View.VISIBLE);
                    break;
                case 0:
                    bindBottom.firstOption.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    bindBottom.fourthOption.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onGenericError(String errorMessage) {
        showErrorDialog(errorMessage);
    }

    @Override
    public void onGenericErrorRetryable(String errorMessage) {
        binding.errorLayout.messageText.setText(errorMessage);
        binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
        binding.errorLayout.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.loadInquiryDetail();
                binding.errorLayout.getRoot().setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onSseAvailable() {
        disablePriceBar();
    }

    @Override
    public void onLoadingBuyersSave(boolean show) {
        if (show) {
            showLoadingDialog("");
            return;
        }
        hideLoadingDialog();
    }

    @Override
    public void onReminderLoaded(boolean hasReminder) {
        binding.fabMenu.reminderLabel.setText(hasReminder ? R.string.remove_reminder : R.string.set_reminder);
        binding.reminderIndicator.setVisibility(hasReminder ? View.VISIBLE : View.GONE);
        startScaleAnimation(binding.reminderIndicator, hasReminder);
        int color = ContextCompat.getColor(getBaseContext(),
                hasReminder ? R.color.warning : R.color.info_grey);
        binding.fabMenu.reminderFab.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    @Override
    public void onScheduleResponseLoaded(boolean hasSchedule) {
        binding.fabMenu.scheduleLabel.setText(hasSchedule ? R.string.edit_schedule_response : R.string.schedule_response);
        binding.scheduleIndicator.setVisibility(hasSchedule ? View.VISIBLE : View.GONE);
        startScaleAnimation(binding.scheduleIndicator, hasSchedule);
        int color = ContextCompat.getColor(getBaseContext(),
                hasSchedule ? R.color.info : R.color.info_grey);
        binding.fabMenu.scheduleFab.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    @Override
    public void onScheduledResponse(String ticket, String hash) {
        startActivity(IntentFactory.intentForScheduledResponse(this, ticket, hash));
    }

    @Override
    public void onSetReminder(List<ReminderPeriod> periods, List<ReminderTime> times, List<ReminderTimeZone> timezones, int defaultHour) {
        showReminderDialog(periods, times, timezones, defaultHour, "email", false);
    }

    @Override
    public void onEditReminder(List<ReminderPeriod> periods, List<ReminderTime> times, List<ReminderTimeZone> timezones, String timezone, int defaultHour) {
        showReminderDialog(periods, times, timezones, defaultHour, timezone, true);
    }

    @Override
    public void onCloseDiscussion(Boolean value) {
        if (value) {
            finish();
        }
    }

    @Override
    public void onConfidentialLoaded(boolean isConfidential) {
        binding.fabMenu.confidentialLabel.setText(isConfidential ? R.string.remove_confidential : R.string.make_confidential);
        int color = ContextCompat.getColor(getBaseContext(),
                isConfidential ? R.color.error : R.color.info_grey);
        binding.fabMenu.confidentialFab.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    @Override
    public void onFlagLoaded(boolean isFlagged) {
        binding.fabMenu.flagLabel.setText(isFlagged ? R.string.unflag_inquiry : R.string.flag_inquiry);
        binding.flagIndicator.setVisibility(isFlagged ? View.VISIBLE : View.GONE);
        startScaleAnimation(binding.flagIndicator, isFlagged);
        int color = ContextCompat.getColor(getBaseContext(),
                isFlagged ? R.color.error : R.color.info_grey);
        binding.fabMenu.flagFab.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    @Override
    public void onPriceBarVisibility(boolean canShow) {
        binding.priceBar.setVisibility(canShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMakeConfidentialVisibility(boolean canShow) {
        binding.fabMenu.confidentialLabel.setVisibility(canShow ? View.VISIBLE : View.GONE);
        binding.fabMenu.confidentialProgress.setVisibility(canShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onConfidentialChanged(boolean isConfidential) {
        if (isConfidential) {
            binding.fabMenu.confidentialProgress.beginFinalAnimation();
            return;
        }
        binding.fabMenu.confidentialProgress.hide();
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.appBar.toolbar(), true);
        viewModel.loadToolbar();
    }

    @Override
    public void onLoadToolbar(String domain) {
        // Guards against an activity with no action bar, in which case the title is simply not
        // set.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(domain);
        }
    }

    @Override
    public void onRefreshInquiry() {
        viewModel.loadInquiryDetail();
    }

    @Override
    public void onExtraContentLoaded() {
        binding.viewPager.setVisibility(View.VISIBLE);
        binding.tabLayout.setVisibility(View.VISIBLE);
        binding.contentLayout.postDelayed(this::showContentView, 200);
    }

    @Override
    public void onExtraContentLoading(boolean show) {
        if (show) {
            showLoadingDialog("", null);
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    public void onBrokered() {
        disablePriceBar();
    }

    @Override
    public void onEditTextReminderDaysChange(Date date) {
        adapterDate.getItem(adapterDate.getCount() - 1).setDate(date);
        adapterDate.notifyDataSetChanged();
        spinnerDate.setManualSelection(adapterDate.getCount() - 1);
        etDays.setHint("");
    }

    @Override
    public void onReminderDaysChange(Date date) {
        adapterDate.getItem(adapterDate.getCount() - 1).setDate(date);
        adapterDate.notifyDataSetChanged();
        spinnerDate.setManualSelection(adapterDate.getCount() - 1);
        int days = Days.daysBetween(new LocalDate(), new LocalDate(date)).getDays();
        etDays.getText().clear();
        etDays.setHint(String.valueOf(days));
        etDays.clearFocus();
    }

    @Override
    public void onReminderHourChange(LocalTime time) {
        adapterTimeHour.getItem(adapterTimeHour.getCount() - 1).setTime(time);
        adapterTimeHour.notifyDataSetChanged();
        spinnerHour.setManualSelection(adapterTimeHour.getCount() - 1);
    }

    /**
     * Chooses one of three presenter constructors. A deep link uses only the hash from the "hash"
     * extra. A missing list position (-1) with an empty ticket uses hash and domain. Anything else
     * also passes the ticket and list position.
     */
    private InquiryDetailPresenter getViewModel(String hash, String ticket, int position) {
        if (getIntent().getBooleanExtra("is_deep_link_flag", false)) {
            String deepHash = getIntent().getExtras().getString("hash");
            return new InquiryDetailPresenter(this, deepHash, this);
        }
        if (position == -1 && TextUtils.isEmpty(ticket)) {
            return new InquiryDetailPresenter(this, hash, domain, this);
        }
        return new InquiryDetailPresenter(this, hash, domain, ticket, this, position);
    }

    private void showDatePicker() {
        // Focus is cleared and the keyboard hidden so the day field does not keep input behind the
        // picker.
        etDays.clearFocus();
        AppUtils.hideKeyboard(binding.getRoot(), this);
        hasDate = false;
        // Opens on today's date. Calendar and DatePicker both use zero-based months, so the month
        // reaches onReminderDateSelected in that form.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.CustomThemeDialog, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                viewModel.onReminderDateSelected(year, month, day);
                hasDate = true;
            }
        }, year, month, day);

        datePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // A dismissal without a picked date resets the date spinner to its first entry, so
                // the custom slot is not left selected with no date behind it.
                if (!hasDate) {
                    spinnerDate.setSelection(0);
                }
            }
        });

        // One second is taken off the current time so that today itself stays selectable as the
        // earliest date.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    private void showHourPicker() {
        // Mirrors showDatePicker for the hour: starts at the current time, uses the device's
        // 12/24-hour setting, and resets the hour spinner to its first entry when dismissed with
        // no time chosen.
        hasHour = false;
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        TimePickerDialog datePickerDialog = new TimePickerDialog(this, R.style.CustomThemeDialog, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                viewModel.onReminderTimeSelected(hour, minute);
                hasHour = true;
            }
        }, hour, minute, DateFormat.is24HourFormat(this));

        datePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!hasHour) {
                    spinnerHour.setSelection(0);
                }
            }
        });
        datePickerDialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_inquiry_seller_menu, menu);

        menu.setGroupVisible(R.id.group_more_multi, viewModel.hasInquiryDetail());
        menu.findItem(R.id.item_log_note).setVisible(viewModel.isNegotiable());
        menu.findItem(R.id.item_log_call).setVisible(viewModel.isNegotiable());
        menu.findItem(R.id.item_close_discussion).setVisible(viewModel.canCloseDiscussion());
        menu.findItem(R.id.item_settings).setVisible(viewModel.isNotSold());
        menu.findItem(R.id.item_change_status).setVisible(viewModel.canAskLawyer());
        menu.findItem(R.id.item_ask_lawyer).setVisible(viewModel.canAskLawyer());

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Close-discussion asks for confirmation first, while every other item calls the presenter
        // at once. The superclass result is returned in all cases.
        switch (item.getItemId()) {
            case R.id.item_settings:
                viewModel.showDomainSettings();
                break;
            case R.id.item_log_note:
                viewModel.logNote();
                break;
            case R.id.item_log_call:
                viewModel.logPhoneCall();
                break;
            case R.id.item_ask_lawyer:
                viewModel.askLawyer();
                break;
            case R.id.item_change_status:
                viewModel.saveTicketAndChangeStatus();
                break;
            case R.id.item_close_discussion:
                showCloseDiscussionConfirmDialog();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (closeFAB()) {
            return;
        }
        if (closeTags()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter's subscriptions so no callback reaches this activity after it is
        // destroyed.
        super.onDestroy();
        viewModel.unsubscribeAll();
    }

    private void onDismissFabAction() {
        viewModel.dismissInquiry();
    }

    /**
     * Reloads, relabels the dismiss action, then closes the screen 600 ms later.
     */
    private void onInquiryDismissed() {
        viewModel.loadInquiryDetail();
        binding.fabMenu.dismissLabel.setText(R.string.dismissed);
        new Handler().postDelayed(this::finish, 600);
    }

    private void onFabMenuClick(View v) {
        // The overlay's visibility is the only open/closed state of the action menu, so it is
        // flipped before animating in the new direction.
        boolean isOpened = binding.fabMenu.overlay.getVisibility() == View.VISIBLE;
        binding.fabMenu.overlay.setVisibility(isOpened ? View.GONE : View.VISIBLE);
        fabAnimation(!isOpened);
    }

    private void onConfidentialToggle() {
        changeConfidential(true);
    }

    private void onFlagAttached() {
        // Each of the four attach callbacks reloads the inquiry unless the presenter reports a
        // schedule change, updates its label from the presenter's current state, and closes the
        // menu after 600 ms.
        if (!viewModel.isScheduleChanged()) {
            viewModel.loadInquiryDetail();
        }
        binding.fabMenu.flagLabel.setText(viewModel.isInquiryFlagged() ? R.string.unflag_inquiry : R.string.flag_inquiry);
        new Handler().postDelayed(this::closeFabAfterDelay, 600);
    }

    private void onReminderAttached() {
        if (!viewModel.isScheduleChanged()) {
            viewModel.loadInquiryDetail();
        }
        binding.fabMenu.reminderLabel.setText(viewModel.hasReminderSet() ? R.string.remove_reminder : R.string.set_reminder);
        new Handler().postDelayed(this::closeFabAfterDelay, 600);
    }

    private void onScheduleAttached() {
        if (!viewModel.isScheduleChanged()) {
            viewModel.loadInquiryDetail();
        }
        binding.fabMenu.scheduleLabel.setText(viewModel.hasScheduledResponseSet() ? R.string.edit_schedule_response : R.string.schedule_response);
        new Handler().postDelayed(this::closeFabAfterDelay, 600);
    }

    private void onConfidentialAttached() {
        if (!viewModel.isScheduleChanged()) {
            viewModel.loadInquiryDetail();
        }
        binding.fabMenu.confidentialLabel.setText(viewModel.isConfidential() ? R.string.remove_confidential : R.string.make_confidential);
        new Handler().postDelayed(this::closeFabAfterDelay, 600);
    }

    private void changeConfidential(boolean showDialog) {
        // Removing confidentiality with showDialog true asks for confirmation, and the confirm
        // handler calls back with false to skip the dialog. The arc colour shows the target state:
        // grey when turning confidentiality off, error colour when turning it on.
        if (viewModel.isConfidential() && showDialog) {
            showConfirmDialog();
            return;
        }
        int color = ContextCompat.getColor(getBaseContext(),
                viewModel.isConfidential() ? R.color.info_grey : R.color.error);
        binding.fabMenu.confidentialProgress.setArcColor(color);
        binding.fabMenu.confidentialProgress.show();
        viewModel.toggleConfidential();
    }

    private void changeFabReminder(boolean isDeleting, boolean hasReminder) {
        // Grey while deleting. Otherwise the warning colour is used when no reminder is set yet or
        // hasReminder is true; for example, isDeleting false with no reminder set gives warning.
        int color = ContextCompat.getColor(getBaseContext(), R.color.info_grey);
        if (!isDeleting) {
            color = ContextCompat.getColor(getBaseContext(),
                    !viewModel.hasReminderSet() || hasReminder ? R.color.warning : R.color.info_grey);
        }
        binding.fabMenu.reminderProgress.setArcColor(color);
        binding.fabMenu.reminderProgress.show();
        onExtraContentLoading(true);
    }

    private void changeFlag() {
        int color = ContextCompat.getColor(getBaseContext(),
                viewModel.isInquiryFlagged() ? R.color.info_grey : R.color.error);
        binding.fabMenu.flagProgress.setArcColor(color);
        binding.fabMenu.flagProgress.show();
        viewModel.toggleFlag();
    }

    private void changeReminder(int idEmail, ReminderPeriod period,
                                ReminderTime hour, ReminderTimeZone zone, boolean isDeleteTap, boolean hasReminder) {
        viewModel.setScheduleChanged(false);
        changeFabReminder(isDeleteTap, hasReminder);
        if (isDeleteTap) {
            viewModel.deleteReminder();
            return;
        }
        viewModel.createReminder(idEmail, period, hour, zone);
    }

    private void changeScheduleResponse() {
        // Grey when no scheduled response is set and the info colour when one is, read from the
        // presenter at the time of the call.
        int color = ContextCompat.getColor(getBaseContext(),
                !viewModel.hasScheduledResponseSet() ? R.color.info_grey : R.color.info);
        binding.fabMenu.scheduleProgress.setArcColor(color);
        binding.fabMenu.scheduleProgress.show();
        onExtraContentLoading(true);
    }

    private void playDismissAnimation() {
        binding.fabMenu.dismissProgress.beginFinalAnimation();
    }

    private void playReminderAnimation() {
        binding.fabMenu.reminderProgress.beginFinalAnimation();
    }

    private void playScheduleAnimation() {
        binding.fabMenu.scheduleProgress.beginFinalAnimation();
    }

    private void showContentView() {
        binding.contentLayout.setVisibility(View.VISIBLE);
    }

    private void hideReminderFab() {
        binding.fabMenu.reminderProgress.hide();
    }

    private void hideScheduleFab() {
        binding.fabMenu.scheduleProgress.hide();
    }

    private void disablePriceBar() {
        // Greys out the price texts and stops the offer and contact rows from reacting to taps.
        binding.floorPriceText.setTextColor(ContextCompat.getColor(this, R.color.content));
        binding.buyersOfferText.setTextColor(ContextCompat.getColor(this, R.color.content));
        binding.floorPriceLabel.setTextColor(ContextCompat.getColor(this, R.color.content));
        binding.buyersOfferLabel.setTextColor(ContextCompat.getColor(this, R.color.content));
        binding.buyersOfferLayout.setClickable(false);
        binding.contactLayout.setClickable(false);
    }


    private void fabAnimation(boolean fadeIn) {
        // Every ring and label in the menu gets the same fab animation, and the main fab rotates
        // to 135 degrees when opening or -90 when closing, over 300 ms with an overshoot.
        // withLayer renders the fab on a hardware layer while it turns.
        changeStatusBarColor(fadeIn);
        binding.fabMenu.overlay.startAnimation(fadeIn ? this.fadeIn : this.fadeOut);
        binding.fabMenu.confidentialProgress.startAnimation(fadeIn ? this.fabIn : this.fabOut);
        binding.fabMenu.flagProgress.startAnimation(fadeIn ? this.fabIn : this.fabOut);
        binding.fabMenu.reminderProgress.startAnimation(fadeIn ? this.fabIn : this.fabOut);
        binding.fabMenu.scheduleProgress.startAnimation(fadeIn ? this.fabIn : this.fabOut);
        binding.fabMenu.dismissProgress.startAnimation(fadeIn ? this.fabIn : this.fabOut);
        binding.fabMenu.confidentialLabel.startAnimation(fadeIn ? this.fabIn : this.fabOut);
        binding.fabMenu.flagLabel.startAnimation(fadeIn ? this.fabIn : this.fabOut);
        binding.fabMenu.reminderLabel.startAnimation(fadeIn ? this.fabIn : this.fabOut);
        binding.fabMenu.scheduleLabel.startAnimation(fadeIn ? this.fabIn : this.fabOut);
        binding.fabMenu.dismissLabel.startAnimation(fadeIn ? this.fabIn : this.fabOut);

        OvershootInterpolator weightInterpolator = new OvershootInterpolator();
        ViewPropertyAnimatorCompat viewPropertyAnimatorCompat = ViewCompat
                .animate(binding.fabContainer.fab);
        viewPropertyAnimatorCompat.rotation(fadeIn ? 135f : -90f);
        viewPropertyAnimatorCompat.withLayer();
        viewPropertyAnimatorCompat.setDuration(300);
        viewPropertyAnimatorCompat.setInterpolator(weightInterpolator);
        viewPropertyAnimatorCompat.start();
    }

    private void tagsAnimation(boolean fadeIn) {
        changeStatusBarColor(fadeIn);
        binding.tagsOverlay.startAnimation(fadeIn ? this.fadeIn : this.fadeOut);
    }

    private void closeFabAfterDelay() {
        closeFAB();
    }

    private boolean closeFAB() {
        // Returns whether it closed the menu, which lets onBackPressed consume the press.
        boolean isOpened = binding.fabMenu.overlay.getVisibility() == View.VISIBLE;
        if (isOpened) {
            binding.fabMenu.overlay.setVisibility(View.GONE);
            fabAnimation(false);
            return true;
        }
        return false;
    }

    private boolean closeTags() {
        // Same pattern as closeFAB for the tag overlay.
        boolean isOpened = binding.tagsOverlay.getVisibility() == View.VISIBLE;
        if (isOpened) {
            binding.tagsOverlay.setVisibility(View.GONE);
            tagsAnimation(false);
            return true;
        }
        return false;
    }

    public void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomThemeDialog);
        builder.setTitle(R.string.remove_confidential_dialog_confirm_title);
        builder.setMessage(R.string.remove_confidential_dialog_message);
        builder.setPositiveButton(getString(R.string.dialog_remove), this::onRemoveConfidentialConfirmed);
        // Cancel has no listener, so the confidential state stays unchanged.
        builder.setNegativeButton(getString(R.string.dialog_cancel), null);
        builder.show();
    }

    private void onRemoveConfidentialConfirmed(DialogInterface dialog, int which) {
        changeConfidential(false);
    }

    private void onContactSheetClick(View v) {
        bottomSheetDialog.show();
    }

    private void onContactOption0Click(View v) {
        loadContact(0);
    }

    private void onContactOption1Click(View v) {
        loadContact(1);
    }

    private void onContactOption2Click(View v) {
        loadContact(2);
    }

    private void onContactOption3Click(View v) {
        loadContact(3);
    }

    private void onOfferClick(View v) {
        showOfferDialog();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onTagsToggleClick(View v) {
        // The tag panel is placed with its right edge on the button's horizontal centre. For
        // example, a button at x 300 and 48 wide with a 200-wide panel gives x = 300 - 200 + 24 =
        // 124. The vertical position uses the button's on-screen y plus half its height, while the
        // horizontal one uses its x within its parent.
        boolean isOpened = binding.tagsOverlay.getVisibility() == View.VISIBLE;

        int[] location = new int[]{0, 0};
        binding.tagsButton.getLocationOnScreen(location);
        binding.tagsContainer.setX(binding.tagsButton.getX() - binding.tagsContainer.getWidth() + binding.tagsButton.getWidth() / 2);
        binding.tagsContainer.setY(location[1] + binding.tagsButton.getHeight() / 2);

        binding.tagsOverlay.setVisibility(isOpened ? View.GONE : View.VISIBLE);
        tagsAnimation(!isOpened);
    }

    private void onDismissClick(View v) {
        // The label, the fab and the ring's own tap all call dismissInquiry.
        viewModel.dismissInquiry();
    }

    private void onDismissFabClick(View v) {
        viewModel.dismissInquiry();
    }

    private void onFabScrimClick(View v) {
        onBackPressed();
    }

    private void onConfidentialClick(View v) {
        changeConfidential(true);
    }

    private void onScheduleClick(View v) {
        viewModel.showScheduledResponse();
    }

    private void onFlagClick(View v) {
        changeFlag();
    }

    private void onReminderPanelClick(View v) {
        viewModel.manageReminder();
    }

    private void onReminderLinkClick(View v) {
        viewModel.manageReminder();
    }

    private void onReminderFabAction() {
        viewModel.manageReminder();
    }

    private void onScheduleFabClick(View v) {
        viewModel.showScheduledResponse();
    }

    private void onScheduleFabAction() {
        viewModel.showScheduledResponse();
    }

    /**
     * The list parameters share their names with the adapter fields, so "this." selects the field.
     * The int position selects the timezone, and hasReminder switches the dialog to edit mode.
     */
    private void showReminderDialog(List<ReminderPeriod> adapterDate, List<ReminderTime> adapterTimeHour,
                                    List<ReminderTimeZone> adapterTimeZone, int position, String emailOrPhone,
                                    final boolean hasReminder) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomThemeDialog);
        builder.setTitle(R.string.remind_me_to);
        View v = getLayoutInflater().inflate(R.layout.view_reminder_dialog, null);
        // The layout is inflated without a parent and bound, then used as the whole dialog view.
        final AbstractFilterBinding abstractFilterBinding = DataBindingUtil.bind(v);

        this.adapterDate = new ReminderDateAdapter(v.getContext(), adapterDate);
        this.adapterTimeHour = new ReminderHourAdapter(v.getContext(), adapterTimeHour);
        this.adapterTimeZone = new ReminderTimeZoneAdapter(v.getContext(), adapterTimeZone);

        spinnerDate = abstractFilterBinding.firstSpinner;
        spinnerDate.setAdapter(this.adapterDate);
        spinnerDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Any entry but the last pushes its preset date to the presenter straight away.
                // The last entry opens the date picker only when the callback arrives with both
                // the view and the parent null.
                if (InquiryDetailSellerActivity.this.adapterDate.getCount() - 1 != position) {
                    viewModel.changeReminderDays(InquiryDetailSellerActivity.this.adapterDate.getItem(position).getDate());
                    return;
                }
                // The custom option opens the picker only on a manual selection
                if (InquiryDetailSellerActivity.this.adapterDate.getCount() - 1 == position &&
                        view == null && adapterView == null) {
                    showDatePicker();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The date spinner starts on its second entry; this call runs after the listener is
        // attached, so that entry's preset date is sent to the presenter.
        spinnerDate.setManualSelection(1);

        spinnerHour = abstractFilterBinding.secondSpinner;
        spinnerHour.setAdapter(this.adapterTimeHour);
        spinnerHour.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Only the last hour entry has behaviour here, and only under the same null-view
                // and null-parent condition as the date spinner; other hours are read when Save is
                // pressed.
                if (InquiryDetailSellerActivity.this.adapterTimeHour.getCount() - 1 == position && view == null
                        && adapterView == null) {
                    showHourPicker();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerTimezone = abstractFilterBinding.thirdSpinner;
        spinnerTimezone.setAdapter(this.adapterTimeZone);
        spinnerTimezone.setSelection(position);

        // The email radio is checked when the channel string equals "email" in any case; any other
        // value checks the second radio.
        if ("email".equalsIgnoreCase(emailOrPhone)) {
            abstractFilterBinding.emailRadio.setChecked(true);
        } else {
            abstractFilterBinding.otherRadio.setChecked(true);
        }
        builder.setView(abstractFilterBinding.getRoot());

        etDays = abstractFilterBinding.inputField;
        // Each non-empty edit of the day field reaches onReminderDaysTyped on the main thread, and
        // empty text is filtered out, so clearing the field never calls the presenter.
        RxTextView.textChanges(etDays).filter(t -> !TextUtils.isEmpty(t))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(t -> onReminderDaysTyped(t));

        // In edit mode a Delete button is added and both spinners jump to their custom last entry.
        // The day hint is computed from that entry's date the same way onReminderDaysChange does.
        if (hasReminder) {
            builder.setNeutralButton(R.string.delete, ((dialog, which) -> onDeleteReminderConfirmed(hasReminder, dialog, which)));
            spinnerDate.setManualSelection(this.adapterDate.getCount() - 1);
            spinnerHour.setManualSelection(this.adapterTimeHour.getCount() - 1);
            int days = Days.daysBetween(new LocalDate(), new LocalDate(this.adapterDate.getItem(this.adapterDate.getCount() - 1).getDate())).getDays();
            etDays.setHint(String.valueOf(days));
        }
        builder.setNegativeButton(R.string.dialog_cancel, null);
        builder.setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The checked radio button's view id is passed as idEmail, and the three spinners'
                // current items are cast to their model types and passed unchanged.
                int idEmail = abstractFilterBinding.radioGroup
                        .getCheckedRadioButtonId();
                ReminderPeriod adDate = (ReminderPeriod) abstractFilterBinding.firstSpinner
                        .getSelectedItem();
                ReminderTime adTimeHour = (ReminderTime) abstractFilterBinding.secondSpinner
                        .getSelectedItem();
                ReminderTimeZone adTimeZone = (ReminderTimeZone) abstractFilterBinding.thirdSpinner
                        .getSelectedItem();

                changeReminder(idEmail, adDate, adTimeHour, adTimeZone, false, hasReminder);
            }
        });
        builder.show();
    }

    private void onReminderDaysTyped(CharSequence t) {
        viewModel.changeReminderDaysFromText(t.toString());
    }

    private void loadContact(int position) {
        // The sheet is dismissed before the presenter call, so it is closed even if the call opens
        // another screen.
        bottomSheetDialog.dismiss();
        viewModel.contactBuyer(position);
    }

    private void onDeleteReminderConfirmed(boolean hasReminder, DialogInterface dialog, int which) {
        // Delete passes zero and nulls because changeReminder returns before using them on the
        // delete path.
        changeReminder(0, null, null, null, true, hasReminder);
    }

    private void showCloseDiscussionConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomThemeDialog);
        builder.setTitle(getString(R.string.mark_message_as_read));
        builder.setMessage(getString(R.string.are_you_sure_close_discussion));
        builder.setPositiveButton(getString(R.string.mark_as_read), this::onCloseDiscussionConfirmed);
        builder.setNegativeButton(getString(R.string.dialog_cancel), null);
        builder.show();
    }

    private void onCloseDiscussionConfirmed(DialogInterface dialog, int which) {
        viewModel.closeDiscussion();
    }

    private void showOfferDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomThemeDialog);
        builder.setTitle(getString(R.string.buyer_s_offer));
        builder.setMessage(R.string.buyer_offer_dialog);

        View v = getLayoutInflater().inflate(R.layout.view_til_edittext_dialog, null);
        builder.setView(v);

        // The price is read through the TextInputLayout's edit text when Save is pressed, so its
        // text is passed to recordBuyerOffer as typed and watched.
        final TextInputLayout til = v.findViewById(R.id.til);
        final TextInputEditText et = v.findViewById(R.id.editText);
        til.setHint(getString(R.string.price));
        til.setHintAnimationEnabled(false);

        // Number input with a decimal point allowed, plus a CurrencyTextWatcher attached to the
        // same field.
        et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et.addTextChangedListener(new CurrencyTextWatcher(et));

        builder.setNegativeButton(getString(R.string.dialog_cancel), null);
        builder.setPositiveButton(getString(R.string.save), ((dialog, which) -> onOfferSubmitted(til, dialog, which)));
        builder.show();

        // Runs after show so the keyboard is toggled for the dialog now on screen.
        AppUtils.toggleKeyboard(this);
    }

    private void onOfferSubmitted(TextInputLayout til, DialogInterface dialog, int which) {
        viewModel.recordBuyerOffer(til.getEditText().getText().toString());
    }

    private void changeStatusBarColor(boolean opening) {
        // 150 ms status bar colour animation toward the scrim colour when an overlay opens, and
        // the same pair reversed when it closes.
        if (opening) {
            AppUtils.animateStatusBarColor(this, R.color.background, R.color.tooltip_background, 150);
        } else {
            AppUtils.animateStatusBarColor(this, R.color.tooltip_background, R.color.background, 150);
        }
    }

    private void startScaleAnimation(final View view, boolean toShow) {
        // Returns early when the alpha already equals the target, which stops indicators that are
        // already shown or hidden from replaying. A view caught mid-fade matches neither check and
        // animates from the full start values.
        if (view.getAlpha() == 1 && toShow) return;
        if (view.getAlpha() == 0 && !toShow) return;

        // Showing scales from 0.5 to 1 while alpha goes 0 to 1; hiding runs the reverse. All three
        // animators play together under one overshoot interpolator.
        ObjectAnimator scaleAnimationX = ObjectAnimator.ofFloat(view, View.SCALE_X, toShow ? 0.5f : 1f, toShow ? 1f : 0.5f);
        ObjectAnimator scaleAnimationY = ObjectAnimator.ofFloat(view, View.SCALE_Y, toShow ? 0.5f : 1f, toShow ? 1f : 0.5f);
        ObjectAnimator fadeAnimation = ObjectAnimator.ofFloat(view, View.ALPHA, toShow ? 0f : 1f, toShow ? 1f : 0f);
        AnimatorSet animationSet = new AnimatorSet();
        animationSet.setInterpolator(new OvershootInterpolator());
        animationSet.play(scaleAnimationX).with(scaleAnimationY).with(fadeAnimation);
        animationSet.start();
    }
}
