/*
 * Shows the domain requirements a checkout still needs and moves the user on to the next checkout
 * step once they are met. The intent's "requirements_information" and "green_button_description"
 * extras seed a DomainInformationPresenter. The presenter reports back through the view callbacks,
 * which fill the list, the progress bar and the buttons. EventBus events from other screens feed
 * responses back in: a TLD form result is matched to one requirement and saved to the presenter,
 * the list item and Realm, before contacts are resubmitted. Registration happens in onStart and
 * lasts until onDestroy, which also clears the presenter's saved forms.
 */
package com.torlelin.view.activity;

import android.content.DialogInterface;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.torlelin.R;
import com.torlelin.binding.CoordinatorFormBinding;
import com.torlelin.manager.CartManager;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.Address;
import com.torlelin.model.DomainRequiredInformation;
import com.torlelin.model.DomainRequirements;
import com.torlelin.model.Event;
import com.torlelin.model.Information;
import com.torlelin.adapter.DomainInfoAdapter;
import com.torlelin.viewmodel.DomainInformationPresenter;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DomainInformationActivity extends BaseIntersectableActivity implements DomainInformationPresenter.DomainInformationView {

    /**
     * Public so that subclasses and other code can reach the bound views; it is set in doOnCreated
     * and must not be read before then.
     */
    public CoordinatorFormBinding binding;

    /**
     * Passed as given to the adapter; nothing in this class assigns it.
     */
    public Boolean showRemoveMenuButton;

    private DomainInfoAdapter adapter;

    private DomainInformationPresenter viewModel;

    private MenuItem infoMenuItem;

    /**
     * Set by onOnlyContactAddress. When true, the requirement list and the info menu item stay
     * hidden.
     */
    public boolean hasOnlyContacts;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_domain_information;
    }

    @Override
    protected void doOnCreated() {
        // Empty defaults are used when the activity is opened without the requirements extra; the
        // description is read only when that extra is present.
        String information = "";
        String description = "";

        if (getIntent().hasExtra("requirements_information")) {
            information = getIntent().getStringExtra("requirements_information");
            description = getIntent().getStringExtra("green_button_description");
        }

        binding = (CoordinatorFormBinding) getDataBinding();

        adapter = new DomainInfoAdapter(new ArrayList<>(), showRemoveMenuButton);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        // The presenter holds a reference to this activity as its view, so every callback below
        // can arrive before or after the menu exists.
        viewModel = new DomainInformationPresenter(information, description, this);

        binding.setViewModel(viewModel);
        // Bound now, not on the next frame, so that a listener a subclass sets on the next button
        // afterwards is not replaced by onNextClick.
        binding.executePendingBindings();

        // The first argument is passed as null here, where DomainsReadyTransferSummaryActivity
        // passes its coordinator.
        setupIntersectionViews(null,
                binding.toolbar.toolbar(),
                binding.recyclerView,
                binding.footer);

        // Called last so the adapter, binding and intersection views already exist when the
        // presenter's callbacks start arriving.
        viewModel.loadInformation();
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_domain_information_menu, menu);
        infoMenuItem = menu.findItem(R.id.menu_info);
        // Covers the case where onOnlyContactAddress ran before the menu was built; the opposite
        // order is handled inside that callback.
        infoMenuItem.setVisible(!hasOnlyContacts);
        return true;
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible again, and EventBus rejects a second
        // registration of the same subscriber, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saved forms are dropped only when the screen is destroyed, not when it is merely
        // stopped.
        viewModel.clearSavedForms();
        EventBus.getDefault().unregister(this);
    }

    public DomainInformationPresenter getViewModel() {
        return viewModel;
    }

    private void setProgressVisible(boolean isVisible) {
        binding.progress.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    // Discards any pending transaction before opening a new one
    private void startTransaction(Realm realm) {
        // Realm does not allow nested transactions, so a transaction that was left open on this
        // thread is cancelled, and its changes are lost, before a new one begins.
        if (realm.isInTransaction()) {
            realm.cancelTransaction();
        }
        realm.beginTransaction();
    }


    @Subscribe
    public void onEventBusReceive(Event event) {
        // Each type is checked on its own. Types CHECKOUT_FINISHED and NEW_TRANSFER_CREATED_FINISHED both close the screen.
        if (event.getType() == Event.CONTACT_INFORMATION_DOMAINS_REMOVED) {
            // A null information makes the presenter rebuild its state after contact domains were
            // removed elsewhere.
            viewModel.processInformation(null);
        }
        if (event.getType() == Event.CONTACT_INFORMATION_TLD_SUCCESS) updateDomainRequirements(event);
        if (event.getType() == Event.MANAGE_PAGE_TLD_CHANGE_ADDRESS) {
            // The event payload is expected to be an Address for this type; any other payload
            // fails the cast.
            viewModel.setAddress((Address) event.getData());
        }
        if (event.getType() == Event.CHECKOUT_FINISHED
                || event.getType() == Event.NEW_TRANSFER_CREATED_FINISHED) {
            finish();
        }
    }

    /**
     * Finds the first list item whose requirement the event JSON answers and stores the JSON as
     * that requirement's form response. The response goes in three places: the presenter, the item
     * (marked checked and redrawn) and the Realm DomainRequirements row with the same key. Because
     * && binds tighter than ||, an item matches when the JSON has its key at top level, or under
     * json[type][group]. For example, key "k", type "t" and group "g" match both {"k":…} and
     * {"t":{"g":{"k":…}}}. Only one item is updated because of the break. The response is saved
     * and contacts are submitted even when nothing matched.
     */
    private void updateDomainRequirements(Event event) {

        String key;
        String group;
        JsonObject tos_event_data = (JsonObject) event.getData();

        for (int i = 0; i < adapter.getItems().size(); i++) {
            DomainRequiredInformation item = adapter.getItems().get(i);
            key = item.getRequirements().getKey();
            group = item.getRequirements().getGroup();
            // Gson returns null when the member is absent, and the null checks in the next
            // condition depend on that.
            JsonObject tos = tos_event_data.getAsJsonObject(item.getRequirements().getType());
            if (tos_event_data.has(key) || tos != null && tos.getAsJsonObject(group) != null && tos.getAsJsonObject(group).has(key)) {
                viewModel.addFormResponse(tos_event_data);
                item.getRequirements().setFormResponse(tos_event_data.toString());
                item.setChecked(true);
                adapter.refreshItem(i);
                // Each getDefaultInstance is balanced by the close below, including when no row is
                // found.
                Realm realm = Realm.getDefaultInstance();
                RealmQuery<DomainRequirements> query = realm.where(DomainRequirements.class);
                query.equalTo("key", key);
                DomainRequirements domainRequirements = query.findFirst();
                if (domainRequirements != null) {
                    // The row is changed only when it exists; with no stored requirement for this
                    // key, only the in-memory item and the presenter see the response.
                    startTransaction(realm);
                    domainRequirements.setFormResponse(tos_event_data.toString());
                    realm.commitTransaction();
                }
                realm.close();
                break;
            }
        }
        // Runs after the loop whether or not an item matched, so the presenter always gets the
        // latest response and contact list.
        viewModel.saveResponse(tos_event_data);
        viewModel.submitContacts(adapter.getItems());
    }


    @Override
    public void onRequestDomainInformation(Information information) {
        viewModel.processInformation(information);
    }


    @Override
    public void onNextButtonEnable() {
        // Presenter callbacks may come from a background thread, so view changes are posted to the
        // UI thread. This applies to all the callbacks that use runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.primaryButton.setEnabled(true);
                binding.primaryButton.setBackground(ContextCompat.getDrawable(DomainInformationActivity.this, R.drawable.touch_feedback_primary_button_green));
                binding.secondaryButton.setEnabled(true);
                binding.secondaryButton.setBackground(ContextCompat.getDrawable(DomainInformationActivity.this, R.drawable.touch_feedback_primary_button_green));
            }
        });
    }

    @Override
    public void onDomainsLoad(List<DomainRequiredInformation> domains) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (domains.isEmpty()) {
                    finish();
                }
                // The list is replaced rather than appended to, so repeated loads do not duplicate
                // requirements.
                adapter.clearItems();
                adapter.addAllItems(domains);
                binding.content.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(hasOnlyContacts ? View.GONE : View.VISIBLE);

                if (!hasOnlyContacts) {
                    // The check is delayed so the newly added rows can be laid out before the
                    // intersection views measure them.
                    binding
                            .recyclerView
                            .postDelayed(this::checkIntersection, 100);
                }
            }

            private void checkIntersection() {
                getIntersectionViews().checkIntersection();
            }
        });
    }

    @Override
    public void onLoading(boolean isLoading) {
        runOnUiThread(() -> setProgressVisible(isLoading));
    }


    @Override
    public void onGenericErrorRetryable(String message) {

    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onNextButtonClick() {
        // Carts whose domains support privacy go to the WHOIS step first; all others go straight
        // to payment.
        if (CartManager.hasWhoisPrivacySupport()) startActivity(IntentFactory.intentForWhois(this));
        else startActivity(IntentFactory.intentForPaymentMethods(this));
    }

    @Override
    public void onUnsupportedTld(List<String> tlds) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The plural resource picks its wording from the count, which is also passed as
                // the format argument.
                String numberOfTlds = getResources().getQuantityString(R.plurals.numberOfTlds, tlds.size(), tlds.size());
                // The message is the count sentence followed by a blank line and one TLD per line.
                // For ["a","b"] the suffix is "\n\na\nb".
                String domains = "\n";
                for (String tld : tlds) {
                    domains += "\n" + tld;
                }
                showOkDialog(getString(R.string.unsupported_tlds), getString(R.string.app_not_support_tld, numberOfTlds) + domains)
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // The unsupported domains are removed only after the dialog
                                // closes, whichever way it is dismissed.
                                viewModel.removeDomains(tlds);
                            }
                        });
            }
        });
    }

    @Override
    public void onOnlyContactAddress(int numberOfDomains, ArrayList<String> completeAddressString) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hasOnlyContacts = true;
                binding.content.setVisibility(View.VISIBLE);
                // The menu may not have been created yet; in that case onCreateOptionsMenu hides
                // the item using hasOnlyContacts.
                if(infoMenuItem != null) infoMenuItem.setVisible(false);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home goes back but does not return here, so the item is still passed to super below.
        if (id == android.R.id.home) onBackPressed();

        if (id == R.id.menu_info) {
            startActivity(IntentFactory.intentForTldInfo(this));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
