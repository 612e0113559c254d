/*
 * Runs the checkout summary screen: it shows the domains being bought or renewed, the payment
 * method, the terms switch and a button that submits the order. doOnCreated binds the layout,
 * builds a RenewCheckoutPresenter with this activity as its CheckoutListener, starts loading
 * payments and wires the action button through validate() to submit(). The presenter then drives
 * the UI through callbacks: onDomainsLoad and onPaymentProfileLoad build sections, and
 * onCheckoutComplete, onRequireWhoisRegistration, onLongJob or the error callbacks end a submit
 * attempt. EventBus registration runs in onStart and ends in onDestroy, and bus events can
 * resubmit the order or close the screen.
 */
package com.torlelin.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.snackbar.Snackbar;
import com.torlelin.R;
import com.torlelin.binding.ButtonGridBinding2;
import com.torlelin.binding.ItemDetailBinding;
import com.torlelin.binding.RelativeBinding;
import com.torlelin.binding.ScrollFormBinding2;
import com.torlelin.manager.IntentFactory;
import com.torlelin.manager.TorlelinApplication;
import com.torlelin.model.Domain;
import com.torlelin.model.Event;
import com.torlelin.view.custom.SmartButton;
import com.torlelin.view.fragment.RegistrationYearsDialogFragment;
import com.torlelin.viewmodel.DomainPriceViewModel;
import com.torlelin.viewmodel.PaymentMethodViewModel;
import com.torlelin.viewmodel.RenewCheckoutPresenter;
import com.torlelin.transfer.actions.MoreLinkItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SummaryActivity extends BaseIntersectableActivity implements RenewCheckoutPresenter.CheckoutListener {

    /**
     * Assigned in doOnCreated; every callback below writes into this binding, so none may run
     * before it is set.
     */
    public ScrollFormBinding2 binding;
    /**
     * Gains one binding for each domain row inflated in onDomainsLoad.
     */
    List<RelativeBinding> domainItemBindingList;
    /**
     * Null until onPaymentProfileLoad inflates the payment section; onAddPaymentMethodClick checks
     * for that.
     */
    ButtonGridBinding2 paymentMethodBinding;
    RenewCheckoutPresenter viewModel;

    public SummaryActivity() {
        this.domainItemBindingList = new ArrayList<>();
    }

    @Override
    protected void doOnCreated() {
        this.binding = (ScrollFormBinding2) getDataBinding();
        // The presenter is kept for the activity's lifetime; onDestroy releases its subscriptions
        // and timer.
        this.viewModel = getBaseSummaryViewModel();
        setupIntersectionViews(this.binding.coordinator, this.binding.toolbar.toolbar(), this.binding.sectionSeven, this.binding.sectionOne);
        this.binding.setFormModel(this.viewModel);
        // Called only after binding and the form model are in place, because the listener
        // callbacks that follow use this.binding.
        this.viewModel.loadPayments();
        // Each failure path below (failed validation, generic error, whois redirect, failed
        // checkout) calls actionButton.setEnabled(true), so the button can be pressed again after
        // a failed attempt.
        this.binding.actionButton.setOnClickListener(new SmartButton.OnSingleClickListener(true) {
            @Override
            public void onOneClick(View v) {
                onCompleteOrderClick();
            }
        });
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(this.binding.toolbar.toolbar());
        // getSupportActionBar() is non-null here because setSupportActionBar was just called.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.summary_toolbar_title);
    }

    private void runIntersectionCheck() {
        getIntersectionViews().checkIntersection();
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_summary;
    }

    /**
     * Forwards the snackbar's action to the add button inside the payment section; nothing happens
     * if that section has not been inflated yet.
     */
    private void onAddPaymentMethodClick(View v) {
        if (this.paymentMethodBinding != null) {
            this.paymentMethodBinding.addButton.performClick();
        }
    }

    /**
     * Only turns the switch on; the order is not submitted until the action button is pressed
     * again.
     */
    private void onAcceptTermsClick(View v) {
        this.binding.enabledSwitch.setChecked(true);
    }

    /**
     * Also reached through bus event TURN_OFF_WHOIS_PROCESS_PAYMENT. The loading dialog is shown before submit so it is up
     * while the payment is processed; later callbacks hide it.
     */
    private void onCompleteOrderClick() {
        if (!validate()) {
            this.binding.actionButton.setEnabled(true);
            return;
        }
        showLoadingDialog(getString(R.string.processing_your_payment));
        this.viewModel.submit();
    }

    private void showConfirmDialog(String title, String message) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.CustomThemeDialog);
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        // A null listener still dismisses the dialog when OK is tapped.
        dialogBuilder.setPositiveButton(getString(R.string.dialog_ok), null);
        dialogBuilder.show();
    }

    /**
     * Payment is checked before terms, so at most one snackbar shows and a missing payment method
     * is reported first. Snackbar.LENGTH_INDEFINITE keeps the snackbar until it is acted on or
     * dismissed.
     */
    private boolean validate() {
        // Example: a payment is set and the switch is off, so the terms snackbar shows and false
        // is returned.
        boolean acceptTerms = this.binding.enabledSwitch.isChecked();
        if (this.viewModel.getPayment() == null) {
            Snackbar snack = Snackbar.make(this.binding.getRoot(), R.string.snack_add_new_payment_method, Snackbar.LENGTH_INDEFINITE);
            snack.setAction(R.string.add, view -> onAddPaymentMethodClick(view));
            snack.show();
            return false;
        } else if (acceptTerms) {
            return true;
        } else {
            Snackbar snack = Snackbar.make(this.binding.getRoot(), R.string.snack_accept_terms, Snackbar.LENGTH_INDEFINITE);
            snack.setAction(R.string.accept, view -> onAcceptTermsClick(view));
            snack.show();
            return false;
        }
    }

    /**
     * Builds a new presenter with an empty list on each call; doOnCreated calls it once and keeps
     * the result.
     */
    public RenewCheckoutPresenter getBaseSummaryViewModel() {
        return new RenewCheckoutPresenter(this, new ArrayList(), this);
    }

    public MoreLinkItem getViewSummaryExpandDomainsViewModel(List<Domain> domains, int listSize) {
        // Number of domains left out of the list. Example: 7 domains with listSize 4 gives an
        // expand row for 3.
        return new MoreLinkItem(domains.size() - listSize);
    }

    @Override
    public void onGenericErrorRetryable(String message) {
    }

    @Override
    public void onGenericError(String message) {
        // The loading dialog is not hidden here; only the button is re-enabled.
        showErrorDialog(message);
        this.binding.actionButton.setEnabled(true);
    }

    @Override
    public void onDomainsLoad(List<Domain> domains) {
        // The progress indicator is hidden and the summary sections shown.
        this.binding.progress.setVisibility(View.GONE);
        this.binding.scroll.setVisibility(View.VISIBLE);
        this.binding.sectionFive.setVisibility(View.VISIBLE);
        this.binding.sectionOne.setVisibility(View.VISIBLE);
        // At most four domains are listed; the rest are summarized in an expand row
        boolean isExpanded = domains.size() > 4;
        // Example: 6 domains give limit 4 and an expand row for 2; 3 domains give limit 3 and
        // leave sectionFour untouched.
        int limit = isExpanded ? 4 : domains.size();
        // Cleared first so that a repeated load replaces the rows instead of adding more.
        this.binding.sectionTwo.removeAllViews();
        for (int i = 0; i < limit; i++) {
            // Inflated without a parent; addView below attaches it to sectionTwo.
            View view = getLayoutInflater().inflate(R.layout.adapter_summary_domain_item, (ViewGroup) null);
            RelativeBinding relativeBinding = (RelativeBinding) DataBindingUtil.bind(view);
            // Each row shows the price for purchase or renewal, as isPurchase() reports.
            relativeBinding.setViewModel(new DomainPriceViewModel(this, domains.get(i), this.viewModel.isPurchase()));
            this.binding.sectionTwo.addView(view);
            this.domainItemBindingList.add(relativeBinding);
        }
        if (isExpanded) {
            this.binding.sectionFour.removeAllViews();
            View expandView = getLayoutInflater().inflate(R.layout.view_summary_expand_domains, (ViewGroup) null);
            ((ItemDetailBinding) DataBindingUtil.bind(expandView)).setViewModel(getViewSummaryExpandDomainsViewModel(domains, limit));
            this.binding.sectionFour.addView(expandView);
        }
        // The terms string is rendered as HTML, and LinkMovementMethod makes its links tappable.
        this.binding.hintText.setText(Html.fromHtml(getString(R.string.torlelin_terms_agreement)));
        this.binding.hintText.setMovementMethod(LinkMovementMethod.getInstance());
        // Posted 10 ms later so the check runs on a later pass of the message loop, after the new
        // rows are added.
        this.binding.sectionSeven.postDelayed(() -> runIntersectionCheck(), 10);
    }

    @Override
    public void onPaymentProfileLoad(boolean hasPrivacy, int privacyDiff, String priceTotal) {
        // The section is replaced, not appended to, so each profile load shows exactly one payment
        // view.
        this.binding.sectionSix.removeAllViews();
        View view = getLayoutInflater().inflate(R.layout.adapter_summary_payment_method, (ViewGroup) null);
        this.paymentMethodBinding = (ButtonGridBinding2) DataBindingUtil.bind(view);
        this.paymentMethodBinding.setViewModel(new PaymentMethodViewModel(this, this.viewModel.getPayment(), privacyDiff, this.viewModel.isPurchase(), priceTotal, priceTotal));
        this.binding.sectionSix.addView(view);
    }

    @Override
    public void onJobsStepsLoadingChange(String message) {
        // Any progress message simply closes the loading dialog; the message text is not shown.
        hideLoadingDialog();
    }

    @Override
    public void onRequireWhoisRegistration() {
        hideLoadingDialog();
        // Leaves checkout for the registrant screen; a later TURN_OFF_WHOIS_PROCESS_PAYMENT event
        // received by onEventBusReceive runs the submit path again.
        startActivity(IntentFactory.intentForRegistrantCentric(this));
        this.binding.actionButton.setEnabled(true);
    }

    @Override
    public void onEditPeriodClick(Bundle args) {
        RegistrationYearsDialogFragment fragment = new RegistrationYearsDialogFragment();
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomThemeDialog);
        fragment.setArguments(args);
        // The tag names the dialog inside the fragment manager.
        fragment.show(getSupportFragmentManager(), "FragmentDialogRegistration");
    }

    @Override
    public void onEmptyRenewPricing(String message) {
        // Hides the summary, progress and scroll views and shows only sectionThree with the
        // message.
        this.binding.sectionOne.setVisibility(View.GONE);
        this.binding.sectionFive.setVisibility(View.GONE);
        this.binding.scroll.setVisibility(View.GONE);
        this.binding.progress.setVisibility(View.GONE);
        this.binding.sectionThree.setVisibility(View.VISIBLE);
        this.binding.titleText.setText(message);
    }

    @Override
    public void onCheckoutComplete(boolean success, String errorMessage) {
        // The result can arrive after the activity is destroyed; no dialog or navigation is
        // attempted then.
        if (!isDestroyed()) {
            hideLoadingDialog();
            if (success) {
                // Opens the receipt for the invoice; the third argument is the negation of
                // isPurchase(). This method does not finish the activity.
                startActivity(IntentFactory.intentForReceipt(this, this.viewModel.getInvoiceId(), !this.viewModel.isPurchase(), false));
                return;
            }
            showConfirmDialog(getString(R.string.dialog_error_title), errorMessage);
            this.binding.actionButton.setEnabled(true);
        }
    }

    @Override
    public void onLongJob() {
        // The UI work is posted to the main thread, since the dialog calls below must run there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SummaryActivity.this.hideLoadingDialog();
                SummaryActivity.this.showOkDialog(SummaryActivity.this.getString(R.string.checkout), SummaryActivity.this.getString(R.string.this_update_is_taking_a_while_order), SummaryActivity.this.getString(R.string.continue_using_the_app))
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // onEventBusReceive finishes on event CHECKOUT_FINISHED or REGISTERED_DOMAIN_UPDATE, so dismissing this dialog
                        // closes the checkout screen.
                        EventBus.getDefault().post(new Event(Event.CHECKOUT_FINISHED));
                        EventBus.getDefault().post(new Event(Event.REGISTERED_DOMAIN_UPDATE, TorlelinApplication.getContext().getString(R.string.registration_renew_set)));
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        // The presenter's subscriptions and timer stop with the screen, so no callback outlives
        // it; the bus is unregistered too.
        super.onDestroy();
        this.viewModel.unsubscribeAll();
        this.viewModel.cancelTimer();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible, and EventBus rejects a second
        // registration of the same subscriber, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onEventBusReceive(Event e) {
        int type = e.getType();
        // Event TURN_OFF_WHOIS_PROCESS_PAYMENT resubmits through the same validation path as the button; CHECKOUT_FINISHED and REGISTERED_DOMAIN_UPDATE close the
        // screen.
        if (type == Event.TURN_OFF_WHOIS_PROCESS_PAYMENT) {
            onCompleteOrderClick();
        }
        // Separate from the check above, so an event type matches at most one branch.
        if (type == Event.CHECKOUT_FINISHED || type == Event.REGISTERED_DOMAIN_UPDATE) {
            finish();
        }
    }
}
