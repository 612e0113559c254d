/*
 * Edits the contact addresses of a registered domain and submits them. The intent's contacts and
 * domain id go to a ContactUpdatePresenter, which fills the adapter through onAddressesLoad and
 * reports back through the ContactUpdateView callbacks. Picked addresses arrive as CHANGE_ADDRESS
 * events and are written into the adapter's items, which then go to checkAddressChanges; the
 * onAddressChange callback toggles the save buttons. Saving calls submitBulkRegistration.
 * Presenter callbacks can open an agreement dialog that resubmits, an additional-information
 * screen followed by a MANAGE_PAGE_TLD_FORM_BODY event that resubmits, or a transfer-lock screen
 * whose result calls submitBulkTransfer.
 */
package com.torlelin.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.torlelin.R;
import com.torlelin.binding.RecyclerBinding4;
import com.torlelin.adapter.ContactAdapter;
import com.torlelin.presenter.ContactUpdatePresenter;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.Address;
import com.torlelin.model.Contact;
import com.torlelin.model.Contacts;
import com.torlelin.model.Event;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DomainContactInformationActivity extends BaseIntersectableActivity
        implements ContactUpdatePresenter.ContactUpdateView{
    private RecyclerBinding4 binding;
    private ContactUpdatePresenter viewModel;
    /**
     * Its items are the working copy of the contacts: address events write into them, and every
     * change check and submit reads them.
     */
    public ContactAdapter adapter;
    /**
     * Filled only by event type MANAGE_PAGE_TLD_FORM_BODY. Until then every submit passes this empty list.
     */
    private List<JsonObject> jsonTLDFormResponses = new ArrayList<>();

    @Override
    protected void doOnCreated() {
        // getContacts rereads the intent extra on each call.
        Contacts contacts = getContacts();
        String domainUniqueID = getIntent().getStringExtra("registered_domain_id");

        binding = (RecyclerBinding4) getDataBinding();
        // Starts empty; rows appear only when the presenter calls onAddressesLoad.
        adapter = new ContactAdapter(this, new ArrayList<Contact>());
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.listView.setAdapter(adapter);

        viewModel = getDomainContactInformationActivityViewModel(contacts, domainUniqueID);
        binding.setModel(viewModel);

        setupIntersectionViews(binding.coordinatorLayout, binding.toolbar.toolbar(),
                binding.listView, binding.buttonsContainer);
    }

    public Contacts getContacts() {
        return getIntent().getParcelableExtra("contact_address");
    }

    public ContactUpdatePresenter getDomainContactInformationActivityViewModel(Contacts contacts,
                                                                               String domainUniqueID){
        return new ContactUpdatePresenter(this, domainUniqueID, contacts, this);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_domain_contact_information;
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setTitle(getString(R.string.addresses_contact_information_toolbar_title));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the screen started with request 43707 is handled, and its result Intent must carry
        // extras with the password and the transfer_lock_registrant flag.
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == 43707) {
                Bundle bundle = data.getExtras();
                String password = bundle.getString("password");
                boolean transferLockRegistrant = bundle.getBoolean("transfer_lock_registrant");
                // Submits as a transfer with the current items and any TLD form responses already
                // stored.
                viewModel.submitBulkTransfer(password, transferLockRegistrant,
                        adapter.getItems(), true, jsonTLDFormResponses);
            }
        }
    }

    @Override
    public void onAddressesLoad(List<Contact> contactAdapterItems) {
        // Replaces the rows with the presenter's list rather than merging them.
        adapter.clearItems();
        adapter.addAllItems(contactAdapterItems);
    }

    @Override
    public void onAdditionalInformationError(String additionalFieldsJson) {
        startActivity(IntentFactory.
                intentForRegisteredDomainInformation(this, additionalFieldsJson,
                        getString(R.string.button_continue)));
    }

    @Override
    public void onAddressChange(boolean addressesChanged) {
        binding.buttonsContainer.setVisibility(addressesChanged ? View.VISIBLE : View.GONE);
        // The intersection check is posted 10 ms later on the list's queue instead of run now, so
        // it happens after this callback has changed the container's visibility.
        binding.listView.postDelayed(this::checkViewIntersection, 10);
    }

    @Override
    public void onBackPressed() {
        // Leaving with unsaved address edits asks first; only confirming the discard finishes the
        // screen.
        if (viewModel.hasAddressChanges(adapter.getItems())){
            showDiscardChangesDialog();
        }
        else{
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Lets the presenter reset its polling as the screen is destroyed, alongside unregistering
        // from EventBus.
        viewModel.resetPolling();
    }

    @Subscribe
    public void onEventBusReceive(Event event) {
        int type = event.getType();

        // Type CHANGE_ADDRESS carries the Address chosen for the currently selected row.
        if (type == Event.CHANGE_ADDRESS) {
            Address address = (Address) event.getData();
            // Captured now; the animation listener below uses this value even if the selection
            // changes before the pulse ends.
            int selectedItemPosition = adapter.getSelectedIndex();

            // Selecting the first item applies the address to every contact
            if (adapter.getItemCount() > 2 && selectedItemPosition == 0){
                for (int i = 1; i < adapter.getItems().size(); i++){
                    adapter.getItems().get(i).setCurrentAddress(address);
                }

                adapter.notifyDataSetChanged();
                viewModel.checkAddressChanges(adapter.getItems());
            }
            else{
                // Only the selected row is updated, and only once its pulse animation ends, so the
                // row and the change check lag the event by the animation's length.
                View view = binding.listView.getLayoutManager().findViewByPosition(selectedItemPosition);
                view.setAnimation(adapter.createPulseAnimation());
                view.getAnimation().setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        adapter.getItems().get(selectedItemPosition).setCurrentAddress(address);
                        adapter.notifyItemChanged(selectedItemPosition);
                        viewModel.checkAddressChanges(adapter.getItems());
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                view.getAnimation().start();
            }
        }
        if (type == Event.MANAGE_PAGE_TLD_FORM_BODY) {
            // Unchecked cast, so the event data must be a List of JsonObject. The list is kept so
            // later saves, agreement resubmits and transfer submits send the same responses.
            jsonTLDFormResponses = (List<JsonObject>) event.getData();
            viewModel.submitBulkRegistration(adapter.getItems(), false, jsonTLDFormResponses);
        }
        if (type == Event.CONTACT_INFORMATION_CHANGED) {
            finish();
        }
    }

    @Override
    public void onGenericError(String errorMessage) {
        showErrorDialog(errorMessage);
    }

    @Override
    public void onLoading(boolean show) {
        if (show){
            // Shown with an empty message.
            showLoadingDialog("");
        }
        else{
            hideLoadingDialog();
        }
    }

    @Override
    public void onLongBulkActionMessage(int actionID) {
        // Tells the user the update is slow and closes the screen without waiting for it.
        Toast.makeText(this, R.string.this_update_is_taking_a_while, Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onSaveClick() {
        // Sends false; the agreement path resubmits the same items with true once the user accepts
        // the terms.
        viewModel.submitBulkRegistration(adapter.getItems(), false, jsonTLDFormResponses);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onTransferLockOptOut() {
        // Request code 43707 must match the check in onActivityResult.
        startActivityForResult(IntentFactory.intentForAcceptChangeRegistrant(this),
                43707);
    }

    @Override
    public void onUserAgreementError() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomThemeDialog);
        builder.setTitle(getString(R.string.torlelin_agreement));
        builder.setMessage(Html.fromHtml(getString(R.string.torlelin_terms_agreement)));
        builder.setNegativeButton(getString(R.string.dialog_cancel), null);
        // Cancel only dismisses; agreeing resubmits the current items with true.
        builder.setPositiveButton(getString(R.string.yes_agree), (dialog, which) -> onAgreementConfirmed(dialog, which));
        AppCompatDialog alertDialog = builder.show();

        // The message is HTML, and LinkMovementMethod makes its links tappable; the null check
        // covers a dialog without the standard message view.
        if (alertDialog.findViewById(android.R.id.message) != null){
            ((TextView)alertDialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public void onGenericErrorRetryable(String errorMessage) {

    }
    
    private void checkViewIntersection() {
        getIntersectionViews().checkIntersection();
    }

    private void onAgreementConfirmed(DialogInterface dialog, int which) {
        viewModel.submitBulkRegistration(adapter.getItems(), true, jsonTLDFormResponses);
    }

    private void onDiscardConfirmed(DialogInterface dialog, int which){
        // Finishes without saving, so the edited adapter items are dropped with the screen.
        finish();
    }

    private void showDiscardChangesDialog(){
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomThemeDialog);
        builder.setTitle(getString(R.string.continue_anyway_dialog_title));
        builder.setMessage(getString(R.string.your_changes_have_not_been_saved));
        builder.setNegativeButton(getString(R.string.dialog_cancel), null);
        builder.setPositiveButton(getString(R.string.discard),
                (dialog, which) -> onDiscardConfirmed(dialog, which));
        builder.show();
    }
}
