/*
 * Lets a seller set the price, commission and expiry for a checkout before choosing a payment
 * method. SseFeesPresenter is built from the "initiate_checkout_bundle" extra and supplies the
 * avatars, domain name and starting amount. It loads fee data, after which onBrokerViewer wires up
 * the fields. secondField holds the price and firstField the commission. Debounced text streams
 * recompute the commission from the price and relabel the commission field from both values. The
 * spinner offers preset expiry dates plus a final custom entry backed by a date picker. Submitting
 * validates the price and sends the price, commission and selected PickerDate to the presenter,
 * which replies with onNextClick or field errors.
 */
package com.torlelin.view.activity.market;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.widget.RxTextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torlelin.R;
import com.torlelin.binding.AbstractSpinnerFormBinding;
import com.torlelin.adapter.ReminderDateAdapter2;
import com.torlelin.presenter.market.SseFeesPresenter;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.market.inquiry.PickerDate;
import com.torlelin.view.custom.CurrencyTextWatcher;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.LocalDate;

public class InitiateCheckoutSellerActivity extends BaseActivityMarket<AbstractSpinnerFormBinding> implements SseFeesPresenter.SseFeesView {
    private SseFeesPresenter viewModel;
    private AbstractSpinnerFormBinding binding;
    /**
     * Records whether the open date picker produced a date; the dismiss listener reads it to
     * decide whether to revert the spinner.
     */
    private boolean hasDate;
    /**
     * Created only in onBrokerViewer, so the spinner callbacks and onExpireDateChange depend on
     * fee data having arrived.
     */
    private ReminderDateAdapter2 spinAdapterDate;

    private void onNextButtonClick(View v) {
        next();
    }

    private void updateCommission(CharSequence ch) {
        // The presenter derives the commission amount from the price text, and the result is
        // written into the commission field.
        binding.firstField.setText(viewModel.getCommissionAmount(ch.toString()));
    }

    private void onPriceStreamError(Throwable throwable) {
        showErrorDialog(throwable.getMessage());
    }

    private void updateCommissionHint(CharSequence ch) {
        // The hint combines the commission text with the current price; for instance, typing a new
        // commission relabels the field from that commission and the price.
        binding.firstLayout.setHint(viewModel.getCommissionLabel(ch.toString(), binding.secondField.getText().toString()));
    }

    private void onCommissionStreamError(Throwable throwable) {
        showErrorDialog(throwable.getMessage());
    }

    private void next() {
        // Errors from a previous onInvalidCommission are cleared on both the layout and its inner
        // EditText, so a stale message does not remain after the user retries.
        binding.firstLayout.setErrorEnabled(false);
        binding.firstLayout.setError(null);
        binding.firstLayout
                .getEditText()
                .setError(null);
        // Only the price is checked for emptiness here; the presenter judges the commission and
        // can report back through onInvalidCommission or onInvalidPrice.
        if (validate()) {
            // The spinner's adapter holds PickerDate items, so the selected item is cast directly.
            PickerDate pickerDate = (PickerDate) binding.countrySpinner.getSelectedItem();
            AppUtils.hideKeyboard(binding.getRoot(), this);
            viewModel.submitCheckout(binding.secondField.getText().toString(), binding.firstField.getText().toString(), pickerDate);
        }
    }

    private void showDatePicker(LocalDate expireDate) {
        AppUtils.hideKeyboard(binding.getRoot(), this);

        // The flag is reset before each picker opens, so only a date set in this session counts.
        hasDate = false;
        LocalDate localDate = new LocalDate(expireDate);
        int year = localDate.getYear();
        // Joda months run 1 to 12, but DatePickerDialog expects 0 to 11, so March (3) is passed as
        // 2.
        int month = localDate.getMonthOfYear() - 1;
        int day = localDate.getDayOfMonth();

        DatePickerDialog mDatePicker;
        mDatePicker = new DatePickerDialog(InitiateCheckoutSellerActivity.this, R.style.CustomThemeDialog, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int date_) {
                viewModel.setExpireDateFromPicker(year, month, date_);
                // When a date is set, the flag is raised so the dismiss that follows leaves the
                // custom entry selected.
                hasDate = true;
            }
        }, year, month, day);
        mDatePicker.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!hasDate) {
                    // If the picker closes without a date, the selection goes back to the first
                    // preset. Without this, the custom entry would stay selected with no new date
                    // behind it.
                    binding.countrySpinner.setSelection(0);
                }
            }
        });
        // The minimum is one second before now, so today can still be picked but earlier days
        // cannot.
        mDatePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        mDatePicker.show();
    }

    private boolean validate() {
        return AppUtils.validateNotEmpty(binding.secondLayout, this);
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.toolbarLayout.toolbar(), true);
    }

    @Override
    public void onBrokerViewer(List<PickerDate> list, String currency, double fixedCommission, int percentCommission) {
        // Price edits are debounced by 100 ms and observed on the main thread before the
        // commission field is rewritten.
        RxTextView.textChanges(binding.secondField)
                .debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((ch) -> updateCommission(ch), (throwable) -> onPriceStreamError(throwable));

        // Commission edits, including those written by updateCommission, feed a second debounced
        // stream that updates the commission hint.
        RxTextView.textChanges(binding.firstField)
                .debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((ch) -> updateCommissionHint(ch), (throwable) -> onCommissionStreamError(throwable));
        binding.firstLayout.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.VISIBLE);
        // The currency is shown as the initial hint; once the commission stream emits,
        // updateCommissionHint replaces it.
        binding.firstLayout.setHint(currency);
        // The commission is filled immediately from the current price instead of waiting for the
        // first debounced emission.
        binding.firstField.setText(viewModel.getCommissionAmount(binding.secondField.getText().toString()));
        spinAdapterDate = new ReminderDateAdapter2(this, list);
        binding.countrySpinner.setAdapter(spinAdapterDate);
        binding.countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View v, int i, long l) {
                // Any entry but the last is a preset whose date goes straight to the presenter.
                if (spinAdapterDate.getCount() - 1 != i) {
                    viewModel.setExpireDate(spinAdapterDate.getItem(i).getDate());
                } else if (spinAdapterDate.getCount() - 1 == i && v == null && adapterView == null) {
                    // The last entry lets the user pick a custom expiry date
                    showDatePicker(spinAdapterDate.getItem(i).getDate());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void onCheckoutSent() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.unsubscribeAll();
    }

    @Override
    public void onExpireDateChange(LocalDate localDate) {
        // The chosen date is stored in the last adapter item, so the custom entry now displays it.
        // setManualSelection then selects that entry.
        spinAdapterDate.getItem(spinAdapterDate.getCount() - 1).setDate(localDate);
        spinAdapterDate.notifyDataSetChanged();
        binding.countrySpinner.setManualSelection(spinAdapterDate.getCount() - 1);
        LocalDate date = new LocalDate();
        LocalDate expires = new LocalDate(localDate);

        // Both dates are taken at the start of their day, so the relative text counts whole days
        // regardless of the time of day.
        String days = AppUtils.getRelativeTime(date.toDateTimeAtStartOfDay().getMillis(), expires.toDateTimeAtStartOfDay().getMillis());
        binding.labelText.setText(getString(R.string.expires_on, days));
    }

    @Override
    public void onGenericError(String error) {
        showErrorDialog(error);
    }

    @Override
    public void onInvalidCommission(String errorCommission) {
        binding.firstLayout.setErrorEnabled(true);
        binding.firstLayout.setError(errorCommission);
    }

    @Override
    public void onInvalidPrice(String errorPrice) {
        binding.secondLayout.setError(errorPrice);
    }

    @Override
    public void onLoadingSseFees(boolean loading) {
        // The progress bar and submit button swap visibility, so the button cannot be pressed
        // while fees load.
        binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.submitButton.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onNextClick(String fees, Double price, Double commission, int expiresDays, String checkoutHash, String contactBundle) {
        startActivity(IntentFactory.intentForInitiateCheckoutSellerPaymentMethod(this, fees, price, commission, expiresDays, checkoutHash, contactBundle));
    }

    @Override
    protected void doOnCreated(AbstractSpinnerFormBinding binding, Bundle savedInstanceState) {
        String initiateCheckoutBundle = getIntent().getStringExtra("initiate_checkout_bundle");
        this.binding = binding;

        viewModel = new SseFeesPresenter(this, initiateCheckoutBundle, this);
        // Fee loading starts at once; wiring of the price and commission fields waits for
        // onBrokerViewer.
        viewModel.loadSseFees();

        com.bumptech.glide.DrawableRequestBuilder bur = Glide.with(this)
                .load(viewModel.getBuyerAvatar());
        bur.signature(new com.bumptech.glide.signature.StringSignature(String.valueOf(AppUtils.getCoarseTimestamp())));
        bur.bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(this));
        bur.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        bur.placeholder(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.ic_profile_avatar_24dp));
        bur.into(this.binding.leftIcon);

        Drawable placeholder;
        // On API 21 and up the seller placeholder comes from ContextCompat; older versions use
        // AppCompatResources, which can also load vector drawables there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            placeholder = ContextCompat.getDrawable(this, R.drawable.ic_profile_avatar);
        } else {
            placeholder = androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.ic_profile_avatar);
        }

        com.bumptech.glide.DrawableRequestBuilder sur = Glide.with(this)
                .load(viewModel.getSellerAvatar());
        sur.signature(new com.bumptech.glide.signature.StringSignature(String.valueOf(AppUtils.getCoarseTimestamp())));
        sur.bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(this));
        sur.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        sur.placeholder(placeholder);
        sur.into(this.binding.rightIcon);

        CharSequence title = AppUtils.styleText(this, getString(R.string.seller_checkout_title, viewModel.getDomainName()));
        this.binding.hintText.setText(title);
        // Currency watchers are attached before the amount is set, so the starting price is
        // formatted by the watcher.
        this.binding.firstField.addTextChangedListener(new CurrencyTextWatcher(this.binding.firstField));
        this.binding.secondField.addTextChangedListener(new CurrencyTextWatcher(this.binding.secondField));
        this.binding.secondField.setText(String.valueOf(viewModel.getAmount()));
        this.binding.submitButton.setOnClickListener((view) -> onNextButtonClick(view));
        this.binding.secondField.setOnEditorActionListener(new EditText.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The keyboard's Go action on the price field submits the form the same way the
                // button does.
                if (i == EditorInfo.IME_ACTION_GO) {
                    next();
                    return true;
                }
                return false;
            }
        });

        // The left avatar slides in from +200 px and the right from -200 px on the X axis, both
        // ending at their layout positions.
        ObjectAnimator avatarAnimFirst = ObjectAnimator.ofFloat(this.binding.leftIcon, View.TRANSLATION_X, 200, 0f);

        ObjectAnimator avatarAnimSecond = ObjectAnimator.ofFloat(this.binding.rightIcon, View.TRANSLATION_X, -200, 0f);

        ObjectAnimator fadeFirst = ObjectAnimator.ofFloat(this.binding.leftIcon, View.ALPHA, 0f, 1f);
        ObjectAnimator fadeSecond = ObjectAnimator.ofFloat(this.binding.rightIcon, View.ALPHA, 0f, 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        // All four animators run together over 800 ms with one shared accelerate-decelerate
        // interpolator.
        animatorSet
                .setDuration(800)
                .play(fadeFirst)
                .with(fadeSecond)
                .with(avatarAnimFirst)
                .with(avatarAnimSecond);
        animatorSet.start();
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_initiate_checkout_seller;
    }


    @Override
    public void onGenericErrorRetryable(String error) {

    }
}
