/*
 * Shows the status of a transfer going out from this account and lets the user cancel it.
 * doOnCreated reads the job id, registered domain id and domain name from the intent, builds the
 * presenter through the overridable getViewModel, and calls loadTransfer. The presenter then fills
 * the screen through callbacks such as onJobName, onStatus, onStartDate and onRecipientEmail, and
 * onExpandDomain adds a view for the overflow domains. A cancel request passes through a
 * confirmation dialog to cancelTransfer, and onTransferCancelled opens the cancelled screen and
 * broadcasts ACCOUNT_TRANSFER. onDestroy unsubscribes the presenter and unregisters from the
 * EventBus.
 */
package com.torlelin.view.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.torlelin.R;
import com.torlelin.binding.AbstractDialogBinding;
import com.torlelin.binding.ToolbarCoordinatorBinding2;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.Event;
import com.torlelin.model.RegisteredDomain;
import com.torlelin.model.RxBus;
import com.torlelin.presenter.OutgoingTransferPresenter;
import com.torlelin.transfer.actions.ParameterizedLinkItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Status screen for a transfer going out from this account. It lets the user cancel the transfer
 * and, on cancellation, sends event type ACCOUNT_TRANSFER, which closes the transfer screens.
 */
public class OutgoingTransferActivity extends BaseActivity implements OutgoingTransferPresenter.OutgoingTransferView {

    /**
     * Set from the intent in doOnCreated, 0 if absent, and reused by onExpandDomain.
     */
    public int transferJobId;
    public OutgoingTransferPresenter viewModel;
    private ToolbarCoordinatorBinding2 binding;

    private void onCancelConfirmed(final DialogInterface dialogInterface, final int i) {
        viewModel.cancelTransfer();
    }

    private void showCancelDialog() {
        androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.CustomThemeDialog);
        alert.setTitle(R.string.cancel_transfer);
        alert.setMessage(R.string.are_you_sure_cancel_transfer);
        // Only the positive button cancels; the negative button has a null listener, so it just
        // dismisses the dialog.
        alert.setPositiveButton(R.string.yes_cancel, (dialogInterface, i) -> onCancelConfirmed(dialogInterface,i));
        alert.setNegativeButton(R.string.nope, null);
        alert.show();
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_outgoing_transfer;
    }

    @Override
    protected void doOnCreated() {
        transferJobId = getIntent().getIntExtra("account_transfer_job_id", 0);
        final int regDomainId = getIntent().getIntExtra("registered_domain_id", 0);
        final String name = getIntent().getStringExtra("domain_name");
        // getViewModel is called before binding is assigned on the next line, so an override must
        // not use binding.
        viewModel = getViewModel(transferJobId, regDomainId, name);
        binding = (ToolbarCoordinatorBinding2) getDataBinding();
        binding.setViewModel(viewModel);
        viewModel.loadTransfer();
    }

    /**
     * Protected so a subclass can supply a different presenter built from the same three intent
     * values.
     */
    protected OutgoingTransferPresenter getViewModel(final int transferJobId, final int regDomainId, final String name) {
        return new OutgoingTransferPresenter(this, name, regDomainId, transferJobId, this);
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onCancelOutgoingClick() {
        showCancelDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter's subscriptions are released together with the EventBus registration.
        viewModel.unsubscribeAll();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDomainName(String domainName) {
        binding.domainNameText.setText(domainName);
    }

    @Override
    public void onEmailResent() {
        Toast.makeText(this, R.string.email_resent, Toast.LENGTH_SHORT).show();
    }

    @Subscribe
    public void onEventBusReceive(final Event event) {
        switch (event.getType()) {
            case Event.ACCOUNT_TRANSFER:
                finish();
                break;
        }
    }

    @Override
    public void onExpandDomain(final int count) {
        // Inflated with a null parent, then bound and appended to middleContainer; each call
        // appends one more view.
        final View view = getLayoutInflater().inflate(R.layout.view_transfer_history_expand_domains, null);
        final AbstractDialogBinding dialogBinding = (AbstractDialogBinding) DataBindingUtil.bind(view);
        final String json = viewModel.getOverflowDomainsJson();
        // The item gets the presenter's overflow JSON, the count passed in and this screen's job
        // id.
        final ParameterizedLinkItem item = new ParameterizedLinkItem(json, count, transferJobId);
        dialogBinding.setViewModel(item);
        binding.middleContainer.addView(view);
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onGenericErrorRetryable(String initialActionName) {

    }

    @Override
    public void onJobName(String jobName) {
        binding.jobNameText.setText(jobName);
    }

    @Override
    public void onLoading(boolean loading) {
        // INVISIBLE keeps the progress bar's space in the layout, while both containers are set to
        // GONE during loading.
        binding.progressBar.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
        binding.bottomContainer.setVisibility(loading ? View.GONE : View.VISIBLE);
        binding.topContainer.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onLoadingCancel(boolean loading) {
        // Kept apart from onLoading: cancelling shows a loading dialog, while the first load swaps
        // the containers for the progress bar.
        if (loading) {
            showLoadingDialog("");
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    public void onRecipientEmail(String recipientEmail) {
        final String desc = getString(R.string.outbound_account_transfer_status_description, recipientEmail);
        binding.descriptionText.setText(desc);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStartDate(String startDate) {
        binding.startDateText.setText(startDate);
    }

    @Override
    public void onStatus(String status) {
        binding.statusText.setText(status);
    }

    @Override
    public void onTransferCancelled(int transferJobId, int regDomainId, String domainName, String recipientEmail) {
        startActivity(IntentFactory.intentForTransferCancelled(this, domainName, recipientEmail));
        // A new RegisteredDomain carrying only the id, with the transfer job id and recipient
        // email set to null, gives listeners the domain's state after cancelling.
        final RegisteredDomain domain = new RegisteredDomain();
        domain.setAccountTransferJobId(null);
        domain.setAccountTransferToEmail(null);
        domain.setRegDomainId(regDomainId);
        // Event ACCOUNT_TRANSFER goes out on both buses. This screen and the new-account transfer screens finish
        // on it, leaving the cancellation screen started above on top.
        EventBus.getDefault().post(new Event(Event.ACCOUNT_TRANSFER, domain));
        // The same event type is sent on RxBus for listeners subscribed there.
        RxBus.getDefault().send(new Event(Event.ACCOUNT_TRANSFER, domain));
    }

}
