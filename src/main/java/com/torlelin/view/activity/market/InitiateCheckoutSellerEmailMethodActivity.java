/*
 * Collects the seller's checkout options and, when the first switch is on, a custom email, then
 * hands both to CheckoutEmailPresenter through sendCheckout. MessageInquiryPresenter fills the
 * email fields by calling back into the on* view methods, and it builds the email request on send.
 * A template chosen on another screen arrives as an RxBus event, is stored in that presenter's
 * template request and is applied again. doOnCreated wires the presenters, listeners and bus
 * subscription, and onDestroy releases all three.
 */
package com.torlelin.view.activity.market;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;

import androidx.core.view.ViewCompat;

import com.torlelin.R;
import com.torlelin.binding.SettingsBinding5;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.model.market.ApiErrorResponse;
import com.torlelin.model.market.DnsEndpointRequest;
import com.torlelin.model.market.EmailTemplate;
import com.torlelin.presenter.market.CheckoutEmailPresenter;
import com.torlelin.presenter.inquiry.MessageInquiryPresenter;
import com.torlelin.presenter.inquiry.SellInquiryPresenter;

import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class InitiateCheckoutSellerEmailMethodActivity extends BaseActivityMarket<SettingsBinding5> implements CheckoutEmailPresenter.CheckoutEmailView, SellInquiryPresenter.SellInquiryView {

    /**
     * Kept from doOnCreated's parameter because the click listeners and presenter callbacks read
     * the views long after setup.
     */
    private SettingsBinding5 binding;
    /**
     * Sends the checkout and reports back through onCheckoutSent and onNextClick.
     */
    private CheckoutEmailPresenter viewModel;
    /**
     * Fills and builds the email; its template request is shared by the preview button and the bus
     * handler.
     */
    private MessageInquiryPresenter viewModelEmail;
    private Subscription subscriptionTemplate;

    /**
     * Played on expandIcon when the email section opens (rotate) or closes (rotateReverse); both
     * are loaded in doOnCreated before any listener can fire.
     */
    private Animation rotate;
    private Animation rotateReverse;
    /**
     * Click target for iconImage; it only explains the default email in a dialog.
     */
    private void showDefaultEmailInfo(View view) {
        showOkDialog(getString(R.string.default_email), getString(R.string.default_email_info));
    }
    /**
     * Lets a tap anywhere on secondRow flip its switch, so the row and the switch act as one
     * control.
     */
    private void toggleSellerSwitch(View view) {
        binding.secondSwitch.setChecked(!binding.secondSwitch.isChecked());
    }

    /**
     * Works as a toggle: a visible section is hidden with the reverse rotation, and any other
     * state (GONE or INVISIBLE) is shown through expandCollapsedEmail.
     */
    private void expand()
    {
        if (binding.toolbarInclude.emailSection.getVisibility() == View.VISIBLE)
        {
            binding.toolbarInclude.expandIcon.startAnimation(rotateReverse);
            binding.toolbarInclude.emailSection.setVisibility(View.GONE);
        }
        else expandCollapsedEmail();
    }

    /**
     * Also called by onEmailCC and onEmailBCC, so a prefilled CC or BCC value opens the section
     * where it can be seen.
     */
    private void expandCollapsedEmail()
    {
        binding.toolbarInclude.expandIcon.startAnimation(rotate);
        binding.toolbarInclude.emailSection.setVisibility(View.VISIBLE);
    }
    /**
     * Same row-to-switch pairing as toggleSellerSwitch, for firstRow and firstSwitch.
     */
    private void toggleBuyerSwitch(View view) {
        binding.firstSwitch.setChecked(!binding.firstSwitch.isChecked());
    }

    /**
     * Shows the general message first, then routes each field error: any key containing
     * "email.to[" (for example "email.to[0]") goes to toField, and any other key is looked up as a
     * view tag in the layout. Keys with no matching tagged view are skipped.
     */
    private void fieldsError(ApiErrorResponse error)
    {
        showErrorDialog(error.getError());
        if (error.getErrors() != null)
        {
            for (Map.Entry<String, String> errorEntry : error.getErrors().entrySet())
            {
                if (errorEntry.getKey().contains("email.to["))
                {
                    binding.toolbarInclude.toField.setError(errorEntry.getValue());
                }
                else
                {
                    EditText field = (AppCompatEditText) binding.getRoot().findViewWithTag(errorEntry.getKey());
                    if (field != null)
                    {
                        field.setError(errorEntry.getValue());
                    }
                }


            }
        }
    }

    /**
     * firstSwitch decides whether the whole email form is shown; the action button checks the same
     * switch to choose between sending with or without an email.
     */
    private void onEmailSectionToggled(CompoundButton buttonView, boolean isChecked)
    {
        binding.toolbarInclude.getRoot().setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private void onExpandClick(View view)
    {
        expand();
    }

    /**
     * Opens the template list for the template currently held in viewModelEmail's request, which
     * the bus handler may have replaced.
     */
    private void onPreviewClick(View view)
    {
        startActivity(IntentFactory.intentForEmailTemplates(this, viewModelEmail.getTemplateRequest().getTemplate()));
    }

    /**
     * Only To and Subject are required; CC, BCC and the message body may be empty.
     */
    private boolean validate()
    {
        boolean isValid = AppUtils.validateEditTextNotEmpty(binding.toolbarInclude.toField, this);
        // both fields are always validated so each one shows its own error
        isValid = AppUtils.validateEditTextNotEmpty(binding.toolbarInclude.subjectField, this) && isValid;

        return isValid;
    }

    @Override
    public void onCheckoutSent() {
        finish();
    }

    @Override
    protected void doOnCreated(SettingsBinding5 binding, Bundle savedInstanceState) {
        // Both presenters receive the same contact bundle from the intent.
        String checkoutPayload = getIntent().getStringExtra("checkout_payload");
        String bundle = getIntent().getStringExtra("inquiry_contact_bundle");
        rotate = AnimationUtils.loadAnimation(this, R.anim.rotate_180);
        rotateReverse = AnimationUtils.loadAnimation(this, R.anim.rotate_180_reverse);
        this.binding = binding;
        this.viewModel = new CheckoutEmailPresenter(this, checkoutPayload, bundle, this);
        viewModelEmail = new MessageInquiryPresenter(this, bundle, this);
        // The same call the bus handler repeats after a template arrives, so the fields are filled
        // once before the user edits anything.
        viewModelEmail.applyTemplate("", false);


        this.binding.iconImage.setOnClickListener(v -> showDefaultEmailInfo(v));
        this.binding.secondRow.setOnClickListener(v -> toggleSellerSwitch(v));
        this.binding.firstRow.setOnClickListener(v -> toggleBuyerSwitch(v));
        this.binding.firstSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onEmailSectionToggled(buttonView, isChecked));
        // Starting label; onTemplate replaces it once the presenter reports a template.
        binding.toolbarInclude.templateText.setText(R.string.send_custom_message);
        binding.toolbarInclude.expandIcon.setOnClickListener(v -> onExpandClick(v));
        binding.toolbarInclude.previewButton.setOnClickListener(v -> onPreviewClick(v));

        // Only bus events of type EMAIL_TEMPLATE_SELECTED reach onNext. The subscription is kept so onDestroy can
        // unsubscribe it.
        subscriptionTemplate = RxBus.getDefault()
                .toObservable()
                .filter(event -> Event.EMAIL_TEMPLATE_SELECTED == event.getType())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Event>() {
                    // Completion and errors are ignored. Under RxJava an error still ends the
                    // subscription, so no later template selection would reach onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Event event) {
                        // The event data is cast directly, so a type EMAIL_TEMPLATE_SELECTED event carrying anything
                        // but an EmailTemplate throws here.
                        EmailTemplate emailTemplate = (EmailTemplate) event.getData();
                        // The order matters: the new template is stored first so that
                        // populateMessageFields and applyTemplate work from it.
                        viewModelEmail.getTemplateRequest().setEmailTemplate(emailTemplate);
                        viewModelEmail.populateMessageFields();
                        viewModelEmail.applyTemplate("", false);


                    }
                });

        // The content layout is raised (elevation 30) while more content lies below and is
        // flattened to 0 once the view cannot scroll further down.
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (v.canScrollVertically(1)) {
                    // not bottom
                    ViewCompat.setElevation(InitiateCheckoutSellerEmailMethodActivity.this.binding.contentLayout, 30);
                } else {
                    // bottom
                    ViewCompat.setElevation(InitiateCheckoutSellerEmailMethodActivity.this.binding.contentLayout, 0);
                }
            }
        });

        // With the email switch off, the checkout is sent with no email (false, null). With it on,
        // nothing is sent until validate passes, and then a "send-message" request built from the
        // form goes along with true.
        this.binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!InitiateCheckoutSellerEmailMethodActivity.this.binding.firstSwitch.isChecked()) {
                    viewModel.sendCheckout(binding.secondSwitch.isChecked(), false, null);
                } else {
                    if (validate()) {
                        // Html.toHtml turns the styled text in the message field into an HTML
                        // string; the address and subject fields are sent as plain text.
                        DnsEndpointRequest request = viewModelEmail.buildRespondRequest("send-message",
                                Html.toHtml(binding.toolbarInclude.messageField.getText()),
                                binding.toolbarInclude.toField.getText().toString(),
                                binding.toolbarInclude.ccField.getText().toString(),
                                binding.toolbarInclude.bccField.getText().toString(),
                                binding.toolbarInclude.subjectField.getText().toString());

                        viewModel.sendCheckout(binding.secondSwitch.isChecked(), true, request);
                    }


                }
            }
        });


        setBottomLayoutElevation(this.binding.scrollView, this.binding.contentLayout);
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Both presenters' subscriptions are released, along with the bus subscription below, so
        // no callback reaches a destroyed activity.
        viewModel.unsubscribeAll();
        viewModelEmail.unsubscribeAll();

        if (subscriptionTemplate != null)
            subscriptionTemplate.unsubscribe();
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.toolbarLayout.toolbar(), true);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_initiate_checkout_seller_email;
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onGenericErrorRetryable(String message) {

    }

    @Override
    public void onFieldsError(ApiErrorResponse response)
    {
        fieldsError(response);
    }

    @Override
    public void onTemplate(String text)
    {
        // Replaces the custom-message label set in doOnCreated.
        binding.toolbarInclude.templateText.setText(text);
    }

    @Override
    public void onMessageTemplate(CharSequence text)
    {
        binding.toolbarInclude.messageField.setText(text);
    }

    @Override
    public void onEmailTo(String text)
    {
        binding.toolbarInclude.toField.setText(text);
    }

    @Override
    public void onEmailCC(String text)
    {
        binding.toolbarInclude.ccField.setText(text);
        expandCollapsedEmail();
    }

    @Override
    public void onEmailBCC(String text)
    {
        binding.toolbarInclude.bccField.setText(text);
        expandCollapsedEmail();
    }

    @Override
    public void onSubject(String text)
    {
        binding.toolbarInclude.subjectField.setText(text);
    }


    /**
     * The remaining offer-related callbacks of SellInquiryView have no use on this screen and do
     * nothing.
     */
    @Override
    public void onOnlyMessageTab()
    {

    }

    @Override
    public void onLastOffer(Double offer)
    {

    }

    @Override
    public void onLastQuoted(Double quoted)
    {

    }

    @Override
    public void onNextClick(String checkoutPayload, String contactBundle, String emailPayload) {
        startActivity(IntentFactory.intentForInitiateCheckoutSellerReceipt(this, checkoutPayload, contactBundle, emailPayload));
    }
}
