package com.torlelin.view.activity.market;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.gson.JsonElement;
import com.torlelin.R;
import com.torlelin.binding.SpinnerFormBinding3;
import com.torlelin.adapter.ReminderDateAdapter;
import com.torlelin.adapter.ReminderHourAdapter;
import com.torlelin.adapter.ReminderTimeZoneAdapter;
import com.torlelin.presenter.market.ReminderPresenter;
import com.torlelin.presenter.inquiry.ReminderInquiryPresenter;
import com.torlelin.presenter.inquiry.SellInquiryPresenter;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.model.market.ApiErrorResponse;
import com.torlelin.model.market.EmailTemplate;
import com.torlelin.model.market.inquiry.ReminderPeriod;
import com.torlelin.model.market.inquiry.ReminderTime;
import com.torlelin.model.market.inquiry.ReminderTimeZone;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Observable;

import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

/**
 * Activity where a User can set scheduled message
 */
public class ScheduledResponseActivity extends BaseActivityMarket<SpinnerFormBinding3> implements
        ReminderPresenter.ReminderView,
        SellInquiryPresenter.SellInquiryView {

    private SpinnerFormBinding3 binding;
    private ReminderPresenter viewModel;
    private ReminderInquiryPresenter viewModelEmail;
    private rx.subscriptions.CompositeSubscription compositeSubscription;
    private ReminderDateAdapter adapterDate;
    private ReminderHourAdapter adapterTimeHour;
    private ReminderTimeZoneAdapter adapterTimeZone;
    private Animation rotate;
    private Animation rotateReverse;
    /* Flag to check out if date is changed */
    private boolean hasDate;
    /* Flag to check out if time is changed */
    private boolean hasHour;
    /* Flag to check out if has editing */
    private boolean editMode;
    /* Menu item for removing */
    private MenuItem menuRemove;

    @Override
    protected void doOnCreated(SpinnerFormBinding3 binding, Bundle savedInstanceState) {
        compositeSubscription = new rx.subscriptions.CompositeSubscription();
        // extract data from extras
        String inquiryBundle = getIntent().getStringExtra("inquiry_contact_bundle");
        String scheduledResponse = getIntent().getStringExtra("inquiry_scheduled_response");
        // isInquiry is true only when this activity was started for a result, because only then is
        // there a calling activity.
        boolean isInquiry = getCallingActivity() != null;
        this.binding = binding;
        rotate = AnimationUtils.loadAnimation(this, R.anim.rotate_180);
        rotateReverse = AnimationUtils.loadAnimation(this, R.anim.rotate_180_reverse);
        // set tag message
        this.binding.emailLayout.emailBody.setTag("scheduled_response.email.body");
        // set expand click
        this.binding.emailLayout.ivExpand.setOnClickListener(this::onExpandClicked);

        // initialize view model
        viewModel = new ReminderPresenter(this, scheduledResponse, inquiryBundle, isInquiry, this);
        // Both presenters get the same two extras. viewModel creates and deletes the reminder, and
        // viewModelEmail holds the template and contact bundle that are read on send.
        viewModelEmail = new ReminderInquiryPresenter(this, scheduledResponse, inquiryBundle, this);
        // text changed days
        rx.Subscription nameObservable = com.jakewharton.rxbinding.widget.RxTextView.textChanges(this.binding.editDays)
                .skip(1)
                .filter(s -> !TextUtils.isEmpty(s)) // only non-empty text
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onDaysTextChanged); // call when text is changed
        // set on click to send message
        this.binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // get values for request creation
                String bundle = viewModelEmail.getContactBundle().getHash();
                // Until onHeaderLoaded sets the adapters, getSelectedItem returns null for each
                // spinner. Once they are set, the casts rely on each adapter yielding these model
                // types.
                String template = viewModelEmail.getResponseMode().getTemplate();
                ReminderPeriod days = (ReminderPeriod) binding.spinnerDate.getSelectedItem();
                ReminderTime hour = (ReminderTime) binding.spinnerHour.getSelectedItem();
                ReminderTimeZone time = (ReminderTimeZone) binding.spinnerTimeZone.getSelectedItem();

                // The body is sent as HTML built from the styled text, so template formatting is
                // kept. The address and subject fields go as plain strings.
                viewModel.createReminder(bundle, template,
                        Html.toHtml(binding.emailLayout.emailBody.getText()),
                        binding.emailLayout.emailTo.getText().toString(), binding.emailLayout.emailCc.getText().toString(),
                        binding.emailLayout.emailBcc.getText().toString(),
                        binding.emailLayout.emailSubject.getText().toString(), days, hour, time);
            }
        });
        // open email templates
        this.binding.emailLayout.rlTemplate.setOnClickListener(this::openEmailTemplates);

        // listen for template change
        rx.Subscription templateObservable = RxBus.getDefault().toObservable()
                .filter(event -> Event.EMAIL_TEMPLATE_SELECTED == event.getType())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<Event>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Event event) {
                        // Only events of type EMAIL_TEMPLATE_SELECTED get here, and their data must be an
                        // EmailTemplate. It is stored on the response mode before the fields are
                        // refilled and the template applied.
                        EmailTemplate template = (EmailTemplate) event.getData();
                        viewModelEmail.getResponseMode().setEmailTemplate(template);
                        viewModelEmail.populateReminderFields();
                        viewModelEmail.applyTemplate("", false);
                    }
                });
        // add elevation transition
        setBottomLayoutElevation(this.binding.scrollView, this.binding.containerA);
        // set the initial template to load
        viewModelEmail.getResponseMode().setEmailTemplate(new EmailTemplate("email_comp_send_message"));
        // populate inquiry with templates
        viewModelEmail.applyTemplate("", false);
        // Both subscriptions are collected here so onDestroy can release them together.
        compositeSubscription.add(templateObservable);
        compositeSubscription.add(nameObservable);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_scheduled_response;
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true);
    }

    @Override
    public void onCalledForResult(JsonElement result, Observable<Boolean> onError) {
        // send result and finish to client
        Pair<JsonElement, Observable<Boolean>> calling = Pair.create(result, onError);
        // The result and its error callback travel as one pair in an event of type SCHEDULED_RESPONSE_RESULT. The
        // activity finishes right after, so the receiver cannot rely on this screen.
        RxBus.getDefault().send(new Event(Event.SCHEDULED_RESPONSE_RESULT, calling));
        finish();
    }

    /**
     * Called when the email body expand toggle is clicked
     *
     * @param view {@link View} off the event
     */
    private void onExpandClicked(View view) {
        expand();
    }

    /**
     * When Day text field changes, it`s essential to get the numeric value
     * and send it to presenter
     *
     * @param s {@link CharSequence} representing the days
     */
    private void onDaysTextChanged(CharSequence s) {
        // Empty text never arrives here because the stream drops it. Any other text, non-numeric
        // too, is passed on unchanged.
        viewModel.setReminderDaysFromInput(s.toString());
    }


    /**
     * Collapse or expand email body
     */
    private void expand() {
        // Only VISIBLE collapses, with the reverse rotation. GONE or INVISIBLE both expand.
        if (binding.emailLayout.llEmailMore.getVisibility() == View.VISIBLE) {
            binding.emailLayout.ivExpand.startAnimation(rotateReverse);
            binding.emailLayout.llEmailMore.setVisibility(View.GONE);
        } else {
            expandCollapsedEmail();
        }
    }

    /**
     * Expand email body collapsed
     */
    private void expandCollapsedEmail() {
        binding.emailLayout.ivExpand.startAnimation(rotate);
        binding.emailLayout.llEmailMore.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMessageTemplate(CharSequence messageTemplate) {
        binding.emailLayout.emailBody.setText(messageTemplate);
    }

    @Override
    public void onTemplate(String template) {
        binding.emailLayout.tvTemplate.setText(template);
    }

    @Override
    public void onEmailTo(String to) {
        binding.emailLayout.emailTo.setText(to);
    }

    @Override
    public void onEmailCC(String cc) {
        binding.emailLayout.emailCc.setText(cc);
        // Any cc value expands the section, even an empty one, so the field is shown whenever the
        // presenter reports it. The same holds for bcc.
        expandCollapsedEmail();
    }

    @Override
    public void onEmailBCC(String bcc) {
        binding.emailLayout.emailBcc.setText(bcc);
        expandCollapsedEmail();
    }

    @Override
    public void onSubject(String subject) {
        binding.emailLayout.emailSubject.setText(subject);
    }

    @Override
    public void onFieldsError(ApiErrorResponse error) {
        fieldsError(error);
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }

    /**
     * Validate the fields. Any failing field will be highlighted
     *
     * @param error {@link ApiErrorResponse} the response of the api
     */
    private void fieldsError(ApiErrorResponse error) {
        // The general message is shown first, then each field error is attached. Every key
        // containing "email.to[" (one per recipient index) lands on the single To field, so the
        // last one wins. Other keys are matched to views whose tag equals the key, like the body
        // tagged in doOnCreated. Keys with no matching view are skipped, and the cast assumes
        // tagged views are edit texts.
        showErrorDialog(error.getError());
        // if we get an on field validation error, mark the right field
        if (error.getErrors() != null) {
            // loop over error set of the field to perform validations
            for (Map.Entry<String, String> errorset : error.getErrors().entrySet()) {
                if (errorset.getKey().contains("email.to[")) {
                    binding.emailLayout.emailTo.setError(errorset.getValue());
                } else {
                    AppCompatEditText editTxt = (AppCompatEditText) binding.getRoot().findViewWithTag(errorset.getKey());
                    if (editTxt != null) {
                        editTxt.setError(errorset.getValue());
                    }
                }
            }
        }
    }

    /**
     * Open email template activity
     *
     * @param view the {@link View} listening
     */
    private void openEmailTemplates(View view) {
        startActivity(IntentFactory.intentForEmailTemplates(this, viewModelEmail.getResponseMode().getTemplate()));
    }

    @Override
    public void onHeaderLoaded(List<ReminderPeriod> days, List<ReminderTime> hours, List<ReminderTimeZone> timeZones, int index) {
        adapterDate = new ReminderDateAdapter(this, days);
        adapterTimeHour = new ReminderHourAdapter(this, hours);
        adapterTimeZone = new ReminderTimeZoneAdapter(this, timeZones);
        // link elements with spinner
        binding.spinnerDate.setAdapter(adapterDate);
        binding.spinnerDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Every row but the last carries a fixed date that goes straight to the presenter.
                // The last row is the custom date and opens the picker only when both the row view
                // and adapter view are null.
                if (adapterDate.getCount() - 1 != i) {
                    viewModel.setReminderDate(adapterDate.getItem(i).getDate());
                } else if (adapterDate.getCount() - 1 == i && view == null && adapterView == null) {
                    // selected manually set date
                    showDatePicker();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        binding.spinnerHour.setAdapter(adapterTimeHour);
        binding.spinnerHour.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the last row reacts here. Fixed hours are not pushed to the presenter; they
                // are read from the spinner when scheduling.
                if (adapterTimeHour.getCount() - 1 == i && view == null && adapterView == null) {
                    // selected manually set hour
                    showHourPicker();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        binding.spinnerTimeZone.setAdapter(adapterTimeZone);
        // index picks the initial time zone row and must be within the list.
        binding.spinnerTimeZone.setSelection(index);
    }

    @Override
    public void onOnlyMessageTab() {
    }


    @Override
    public void onLastOffer(Double offer) {
        // nothing to do
    }

    @Override
    public void onLastQuoted(Double last) {
        // nothing to do
    }

    @Override
    public void onLoadingRequest(boolean start) {
        loadingDialog(start);
    }

    @Override
    public void onScheduledComplete(boolean success) {
        // The outcome is broadcast as event type SCHEDULED_RESPONSE on success and failure alike, before finishing
        // or showing the error.
        RxBus.getDefault().send(new Event(Event.SCHEDULED_RESPONSE, success));
        if (success) {
            finish();
        } else {
            showErrorDialog(getString(R.string.we_had_trouble_loading_the_data_please_try_again));
        }
    }

    @Override
    public void onGenericErrorRetryable(String message) {
        // nothing to do
    }

    @Override
    public void onEditMode(boolean remove) {
        // The menu is rebuilt so the remove item's visibility follows this flag.
        editMode = remove;
        supportInvalidateOptionsMenu();
        // preselect the custom option
        if (!remove) {
            binding.spinnerDate.postDelayed(this::selectCustomOption, 500);
        }
    }

    @Override
    public void onEditTextReminderDaysChange(Date date) {
        // set date
        adapterDate.getItem(adapterDate.getCount() - 1).setDate(date);
        // The custom last row is changed in place, so the adapter has to redraw it.
        adapterDate.notifyDataSetChanged(); // force refresh
        binding.spinnerDate.setManualSelection(adapterDate.getCount() - 1);
        // The typed number stays in the field here, so only the hint is cleared.
        binding.editDays.setHint("");
    }

    @Override
    public void onReminderDaysChange(Date date) {
        // set date
        adapterDate.getItem(adapterDate.getCount() - 1).setDate(date);
        adapterDate.notifyDataSetChanged(); // force refresh
        binding.spinnerDate.setManualSelection(adapterDate.getCount() - 1);
        // Counts whole days from today, e.g. a date three days ahead gives 3 and a past date gives
        // a negative count.
        int days = Days.daysBetween(new LocalDate(), new LocalDate(date)).getDays();
        // Clearing yields empty text, which the days stream filters out, so this update does not
        // feed back into setReminderDaysFromInput.
        binding.editDays.getText().clear();
        binding.editDays.setHint(String.valueOf(days));
        binding.editDays.clearFocus();
    }

    @Override
    public void onReminderHourChange(LocalTime time) {
        // set hour
        adapterTimeHour.getItem(adapterTimeHour.getCount() - 1).setTime(time);
        adapterTimeHour.notifyDataSetChanged();
        binding.spinnerHour.setManualSelection(adapterTimeHour.getCount() - 1);
    }

    /**
     * Selects the custom option of the date spinner
     */
    private void selectCustomOption() {
        // Uses fixed index 1, not the last row, so the date list needs at least two rows when this
        // runs.
        binding.spinnerDate.setManualSelection(1);
    }


    /**
     * Show Loading progress dialog
     *
     * @param show determine if show dialog or not
     */
    private void loadingDialog(boolean show) {
        if (show) {
            showLoadingDialog("");
        } else {
            hideLoadingDialog();
        }
    }

    public void showConfirmDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.CustomThemeDialog);
        builder.setTitle(R.string.remove_response);
        builder.setMessage(R.string.remove_scheduled_response_confirmation);
        builder.setPositiveButton(getString(R.string.dialog_remove), this::onConfirmRemove);
        builder.setNegativeButton(getString(R.string.dialog_cancel), null);
        builder.show();
    }

    // remove reminder if remove button was click
    private void onConfirmRemove(DialogInterface dialogInterface, int i) {
        viewModel.deleteReminder();
    }

    /**
     * Show dialog of date picker.
     */
    private void showDatePicker() {
        // clear focus for editText
        binding.editDays.clearFocus();
        // hide keyboard when editText loose focus
        AppUtils.hideKeyboard(binding.getRoot(), this);
        // Reset per opening so onDismiss can tell a picked date from a cancel.
        hasDate = false; // initialize flag
        // get calendar
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // show the dialog
        DatePickerDialog picker = new DatePickerDialog(this,
                R.style.CustomThemeDialog,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int y, int m, int d) {
                        // m is zero-based like Calendar.MONTH, so March arrives as 2.
                        viewModel.setReminderDateFromPicker(y, m, d);
                        hasDate = true;
                    }
                },year, month, day);
        // DatePickerDialog calls onDateSet before dismissing, so a confirmed pick is already
        // flagged here. A cancel or back press returns the spinner to row 0.
        picker.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // set back to first index
                if (!hasDate) {
                    binding.spinnerDate.setSelection(0);
                }
            }
        });
        // Past days cannot be picked. The one-second margin keeps the minimum no later than the
        // moment read into cal above.
        picker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        picker.show();
    }

    /**
     * Opens hour picker
     */
    private void showHourPicker() {
        hasHour = false; // reset flag
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        TimePickerDialog picker = new TimePickerDialog(this, R.style.CustomThemeDialog, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int h, int m) {
                // h is 0 to 23 even when the dialog shows a 12-hour clock.
                viewModel.setReminderHour(h, m);
                hasHour = true;
            }
        }, hour, minute, DateFormat.is24HourFormat(this));
        picker.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // set back to first index
                if (!hasHour) {
                    // Without a set time the spinner goes back to row 0, so the custom row never
                    // stays selected with a stale time.
                    binding.spinnerHour.setSelection(0);
                }
            }
        });
        picker.show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Removal only asks for confirmation here; deletion happens in onConfirmRemove.
        if (item.getItemId() == R.id.item_remove) {
            showConfirmDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_scheduled_response_menu, menu);
        // Called again after supportInvalidateOptionsMenu, so visibility tracks the latest
        // editMode.
        menuRemove = menu.findItem(R.id.item_remove);
        // menus is only visible if is editing
        menuRemove.setVisible(editMode);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        viewModel.unsubscribeAll();
        viewModelEmail.unsubscribeAll();
        // The null check covers a destroy before doOnCreated assigned the container.
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
            compositeSubscription.clear();
        }
        super.onDestroy();
    }
}
