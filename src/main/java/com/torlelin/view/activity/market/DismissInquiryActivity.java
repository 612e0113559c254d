/*
 * Shows the actions for an inquiry (archive, move to trash or remove the domain), a set of
 * switches and an optional email, and sends the choice to the server. Two presenters are built
 * from the same "inquiry_contact_bundle" extra. InquiryActionPresenter handles option selection
 * and the final submit, and its callbacks show or hide option rows and buttons. The email form is
 * filled through the view callbacks from onEmailTo to onTemplate. Picking a template opens
 * EmailTemplatesActivity, and the choice comes back as an RxBus event. A successful submit posts
 * DISMISS_INQUIRY and closes the screen, and onDestroy releases the presenter's subscriptions and
 * the bus subscription.
 */
package com.torlelin.view.activity.market;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;

import com.torlelin.R;
import com.torlelin.binding.OptionsLayoutBinding;
import com.torlelin.manager.IntentFactory;
import com.torlelin.presenter.inquiry.MessageInquiryPresenter;
import com.torlelin.presenter.inquiry.SellInquiryPresenter;
import com.torlelin.presenter.market.InquiryActionPresenter;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.model.market.ApiErrorResponse;
import com.torlelin.model.market.EmailTemplate;

import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class DismissInquiryActivity extends BaseActivityMarket<OptionsLayoutBinding>
        implements InquiryActionPresenter.InquiryActionView, SellInquiryPresenter.SellInquiryView {

    /**
     * Handles the option choice and the submit. The onDismissSelected, onDomainSoldSelected and
     * onMoveToTrashSelected callbacks update the rows to match the chosen option.
     */
    private InquiryActionPresenter viewModel;
    /**
     * Holds the response mode whose template feeds the preview button. A template picked on the
     * bus replaces it.
     */
    private MessageInquiryPresenter viewModelEmail;
    private OptionsLayoutBinding binding;

    /**
     * Kept so onDestroy can end the bus listener. Without it, onNext could still write to this
     * screen's bindings after the activity is gone.
     */
    private Subscription subscriptionTemplate;

    /**
     * Both are loaded once in doOnCreated. rotate turns the toggle button when the email section
     * opens, and rotateReverse turns it back when the section closes.
     */
    private Animation rotate, rotateReverse;

    private void onToggleEmailClick(View view){
        expand();
    }

    /**
     * Opens the template list with the current template. A pick comes back on the bus as event EMAIL_TEMPLATE_SELECTED,
     * handled in doOnCreated.
     */
    private void onPreviewEmailClick(View view){
        startActivity(IntentFactory.intentForEmailTemplates(this, viewModelEmail.getResponseMode().getTemplate()));
    }

    /**
     * Reads the three switches: switchFirst is the dismiss flag, switchSecond is archive and
     * switchThird is trash. They are passed in the order dismiss, trash, archive. The message body
     * goes through Html.toHtml, so styled spans become HTML. The other fields are sent as plain
     * text.
     */
    private void dismiss() {
        boolean dismiss = binding.switchFirst.isChecked();
        boolean archive = binding.switchSecond.isChecked();
        boolean trash = binding.switchThird.isChecked();

        viewModel.submitEmailAction(dismiss, trash, archive, Html.toHtml(binding.emailBinding.messageInput.getText()),
                binding.emailBinding.toInput.getText().toString(),
                binding.emailBinding.ccInput.getText().toString(),
                binding.emailBinding.bccInput.getText().toString(),
                binding.emailBinding.subjectInput.getText().toString());
    }

    /**
     * Works as a toggle. A visible section is collapsed with the reverse animation, and any other
     * state, GONE or INVISIBLE, is opened through expandCollapsedEmail.
     */
    private void expand(){
        if (binding.emailBinding.expandableLayout.getVisibility() == View.VISIBLE) {
            //already expanded, collapse
            binding.emailBinding.toggleButton.startAnimation(rotateReverse);
            binding.emailBinding.expandableLayout.setVisibility(View.GONE);
        } else {
            expandCollapsedEmail();
        }
    }

    /**
     * Opens the section without checking its current state. onEmailCC and onEmailBCC call it on
     * every value they get, even an empty one.
     */
    private void expandCollapsedEmail(){
        binding.emailBinding.toggleButton.startAnimation(rotate);
        binding.emailBinding.expandableLayout.setVisibility(View.VISIBLE);
    }

    private void onSaveClick(View view){
        dismiss();
    }

    @Override
    public void onFieldsError(ApiErrorResponse errorResponse) {
        fieldsError(errorResponse);
    }

    /**
     * The dialog with the general error always appears, even when the per-field map is null. Keys
     * that contain "email.to[" (for example "email.to[0]") mark the To field. Any other key is
     * looked up as a view tag under the root. An unmatched key is ignored, and a matched view must
     * be an AppCompatEditText or the cast fails.
     */
    private void fieldsError(ApiErrorResponse errorResponse){
        showErrorDialog(errorResponse.getError());
        EditText tempView;
        if (errorResponse.getErrors() != null) {
            for (Map.Entry<String, String> entry : errorResponse.getErrors().entrySet()) {
                if (entry.getKey().contains("email.to[")) {
                    binding.emailBinding.toInput.setError(entry.getValue());
                } else {
                    tempView = binding.getRoot().findViewWithTag(entry.getKey());
                    if (tempView != null) {
                        ((AppCompatEditText)tempView).setError(entry.getValue());
                    }
                }
            }
        }
    }

    private void onConfirmClick(View view){
        dismiss();
    }

    private void onArchiveOptionClick(View view){
        viewModel.selectArchive();
    }

    private void onTrashOptionClick(View view){
        viewModel.selectTrash();
    }

    private void onSoldOptionClick(View view){
        viewModel.selectRemoveDomain();
    }

    /**
     * The rows act as larger touch targets for their switches. setChecked also fires any
     * checked-change listener, and switchThird has one that shows or hides the email layout.
     */
    private void onToggleSecondSwitchClick(View view){
        binding.switchSecond.setChecked(!binding.switchSecond.isChecked());
    }

    private void onToggleThirdSwitchClick(View view){
        binding.switchThird.setChecked(!binding.switchThird.isChecked());
    }

    private void onToggleFirstSwitchClick(View view){
        binding.switchFirst.setChecked(!binding.switchFirst.isChecked());
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true);
    }

    @Override
    protected void doOnCreated(OptionsLayoutBinding binding, Bundle savedInstanceState) {
        // This one serialized extra seeds both presenters, so they work on the same inquiry.
        String bundle = getIntent().getStringExtra("inquiry_contact_bundle");
        this.binding = binding;
        viewModel = new InquiryActionPresenter(this, bundle, this);
        viewModelEmail = new MessageInquiryPresenter(this, bundle, this);
        viewModelEmail.applyTemplate("", false);
        // Archive is the starting option. optionRowTwo is checked here, and selectArchive below
        // lets the presenter set up the matching rows and buttons.
        binding.optionRowTwo.setChecked(true);

        rotate = AnimationUtils.loadAnimation(this, R.anim.rotate_180);
        rotateReverse = AnimationUtils.loadAnimation(this, R.anim.rotate_180_reverse);

        // Both email buttons are wired before the bus subscription. The preview button starts the
        // trip that ends in onNext below.
        binding.emailBinding.toggleButton.setOnClickListener(this::onToggleEmailClick);
        binding.emailBinding.previewButton.setOnClickListener(this::onPreviewEmailClick);

        // Type EMAIL_TEMPLATE_SELECTED is the event EmailTemplatesActivity sends with the chosen EmailTemplate. The
        // cast in onNext relies on that pairing.
        subscriptionTemplate = RxBus.getDefault().toObservable()
        .filter(t-> Event.EMAIL_TEMPLATE_SELECTED == t.getType())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Event>() {
            @Override public void onCompleted() {    }
            @Override public void onError(Throwable e) { }
            // The template is stored on the response mode first, so populateMessageFields and
            // applyTemplate then work from the new template and not the old one.
            @Override public void onNext(Event event) {
                EmailTemplate template = (EmailTemplate)event.getData();
                viewModelEmail.getResponseMode().setEmailTemplate(template);
                viewModelEmail.populateMessageFields();
                viewModelEmail.applyTemplate("", false);
            }
        });

        viewModel.selectArchive();

        binding.optionRowTwo.setOnClickListener(this::onArchiveOptionClick);
        binding.optionRowSix.setOnClickListener(this::onTrashOptionClick);
        binding.optionRowFive.setOnClickListener(this::onSoldOptionClick);

        binding.optionRowThree.setOnClickListener(this::onToggleSecondSwitchClick);
        binding.optionRowFour.setOnClickListener(this::onToggleThirdSwitchClick);
        binding.optionRowOne.setOnClickListener(this::onToggleFirstSwitchClick);

        // Captured for the lambda below. The whole email form follows switchThird, so the form is
        // shown only while the trash switch is on.
        View emailLayout = binding.emailBinding.getRoot();
        // Default label until onTemplate writes the current template's name.
        binding.emailBinding.templateInput.setText(R.string.send_custom_message);

        binding.switchThird.setOnCheckedChangeListener((buttonView, isChecked) -> {
            emailLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });

        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // canScrollVertically(1) is true while more content lies below. topPanel is then
                // raised to 30 and drops to 0 at the bottom. This runs only on scroll events, so
                // before the first scroll the layout's own elevation applies.
                if (v.canScrollVertically(1)) {
                    androidx.core.view.ViewCompat.setElevation(binding.topPanel, 30.0F);
                } else {
                    androidx.core.view.ViewCompat.setElevation(binding.topPanel, 0.0F);
                }
            }
        });

        // Both buttons submit the same way. The on*Selected callbacks decide which of them is
        // visible.
        binding.secondButton.setOnClickListener(this::onSaveClick);
        binding.firstButton.setOnClickListener(this::onConfirmClick);

    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_dismiss_inquiry;
    }

    @Override
    public void onLoadingRequest(boolean isLoading) {
        // The loading dialog is shown with an empty message. The early return keeps
        // hideLoadingDialog from running right after it.
        if(isLoading) {
            showLoadingDialog("");
            return;
        }
        hideLoadingDialog();
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's Rx work and the template listener. subscriptionTemplate is
        // always set in doOnCreated before this can run.
        viewModel.unsubscribeAll();
        subscriptionTemplate.unsubscribe();
    }

    @Override
    public void onDismissCompleted(boolean completed) {
        if (completed) {
            // Event DISMISS_INQUIRY carries TRUE and is sent before finish() so listeners learn the action
            // completed.
            RxBus.getDefault().send(new Event(Event.DISMISS_INQUIRY, Boolean.TRUE));
            finish();
        } else {
            // On failure the screen stays open, so the user can retry with the same settings.
            showErrorDialog(getString(R.string.we_had_trouble_loading_the_data_please_try_again));
        }
    }

    @Override
    public void onDismissSelected() {
        // Dismiss mode: firstButton and the switchFirst row are shown, and secondButton and the
        // switchSecond row are hidden. Among rows Two, Five and Six only Two stays checked, so
        // they behave like a radio group. switchSecond is cleared, so a hidden archive flag can't
        // be submitted.
        binding.secondButton.setVisibility(View.GONE);
        binding.optionRowThree.setVisibility(View.GONE);
        binding.optionRowThree.setVisibility(View.GONE);
        binding.firstButton.setVisibility(View.VISIBLE);
        binding.optionRowOne.setVisibility(View.VISIBLE);
        binding.optionRowTwo.setChecked(true);
        binding.optionRowSix.setChecked(false);
        binding.optionRowFive.setChecked(false);
        binding.switchSecond.setChecked(false);
    }

    @Override
    public void onDomainSoldSelected() {
        // Sold mode: secondButton is relabelled remove_domain and the archive switch row is shown.
        // The dismiss row is hidden and its switch cleared, so dismiss is sent as false.
        binding.firstButton.setVisibility(View.GONE);
        binding.secondButton.setVisibility(View.VISIBLE);
        binding.optionRowOne.setVisibility(View.GONE);
        binding.optionRowThree.setVisibility(View.VISIBLE);
        binding.optionRowThree.setVisibility(View.VISIBLE);
        binding.optionRowTwo.setChecked(false);
        binding.optionRowSix.setChecked(false);
        binding.optionRowFive.setChecked(true);
        binding.secondButton.setText(R.string.remove_domain);
        binding.switchFirst.setChecked(false);
    }

    @Override
    public void onGenericErrorRetryable(String message) {

    }

    @Override
    public void onMoveToTrashSelected() {
        // Trash mode hides both the dismiss and archive rows and clears both switches. Of the
        // three switches, only switchThird (with its email form) can still be set.
        binding.firstButton.setVisibility(View.GONE);
        binding.secondButton.setVisibility(View.VISIBLE);
        binding.optionRowThree.setVisibility(View.GONE);
        binding.optionRowThree.setVisibility(View.GONE);
        binding.optionRowOne.setVisibility(View.GONE);
        binding.optionRowTwo.setChecked(false);
        binding.optionRowSix.setChecked(true);
        binding.optionRowFive.setChecked(false);
        binding.secondButton.setText(R.string.trash);
        binding.switchSecond.setChecked(false);
        binding.switchFirst.setChecked(false);
    }

    @Override
    public void onLastQuoted(Double quoted) {

    }

    @Override
    public void onLastOffer(Double offer) {

    }

    @Override
    public void onEmailTo(String to) {
        binding.emailBinding.toInput.setText(to);
    }

    @Override
    public void onEmailCC(String cc) {
        binding.emailBinding.ccInput.setText(cc);
        // Any CC value, even an empty one, opens the email section so the field is visible.
        expandCollapsedEmail();
    }

    @Override
    public void onEmailBCC(String bcc) {
        binding.emailBinding.bccInput.setText(bcc);
        // Same as CC: receiving a BCC value always opens the section.
        expandCollapsedEmail();
    }

    @Override
    public void onSubject(String subject) {
        binding.emailBinding.subjectInput.setText(subject);
    }

    @Override
    public void onMessageTemplate(CharSequence message) {
        binding.emailBinding.messageInput.setText(message);
    }

    @Override
    public void onOnlyMessageTab() {
        //Not used
    }

    @Override
    public void onTemplate(final String template) {
        binding.emailBinding.templateInput.setText(template);
    }

}
