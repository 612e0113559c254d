/*
 * Reuses the parent contact information screen for several domains given as a string in the
 * "domains_ids" extra. CommonContactsPresenter loads the contacts these domains share into the
 * inherited adapter. Contact updates go through a ContactUpdatePresenter built from the
 * presenter's current domain ids. An UNSUPPORTED_TLDS event drops the listed domains and passes
 * the shorter id list on to the update presenter.
 */
package com.torlelin.view.activity;

import com.torlelin.model.Contact;
import com.torlelin.model.Contacts;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.presenter.CommonContactsPresenter;
import com.torlelin.presenter.ContactUpdatePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MultipleDomainContactInformationActivity extends DomainContactInformationActivity implements
        CommonContactsPresenter.CommonContactsView {

    private CommonContactsPresenter viewModel;
    private ContactUpdatePresenter contactInformationViewModel;
    private String domainsJson;

    @Override
    protected void doOnCreated() {
        domainsJson = getIntent().getStringExtra("domains_ids");
        // viewModel must exist before super.doOnCreated, because
        // getDomainContactInformationActivityViewModel dereferences it.
        viewModel = new CommonContactsPresenter(domainsJson, this);
        super.doOnCreated();
        viewModel.loadCommonContacts();
    }

    @Override
    public Contacts getContacts() {

        // Returns an empty Contacts. The shared contacts arrive later through
        // onCommonContactsLoad.
        return new Contacts(new ArrayList<>());
    }

    @Override
    public ContactUpdatePresenter getDomainContactInformationActivityViewModel(Contacts contacts, String domainName) {
        // Kept in a field so onEventBusReceive can narrow its domain list later.
        contactInformationViewModel = new ContactUpdatePresenter(this, viewModel.getDomainIds(), contacts, this);
        return contactInformationViewModel;
    }

    @Override
    public void onLongBulkActionMessage(int totalDomains) {
        // Posts the same event on both EventBus and RxBus, then closes the screen. totalDomains is
        // not used here.
        EventBus.getDefault().post(new Event(Event.LONG_BULK_ACTION));
        RxBus.getDefault().send(new Event(Event.LONG_BULK_ACTION));
        finish();
    }

    @Override
    public void onCommonContactsLoad(List<Contact> contacts, int totalDomains) {
        adapter.clear();
        // The domain total is set before the contacts are added, so it is already in place when
        // the rows are filled in.
        adapter.setTotalDomains(totalDomains);
        adapter.addAll(contacts);
    }

    @Override
    public void onEventBusReceive(Event event) {
        super.onEventBusReceive(event);
        if (event.getType() == Event.UNSUPPORTED_TLDS) {
            List<String> excludedDomains = (List<String>) event.getData();
            // contactInformationViewModel is set only by
            // getDomainContactInformationActivityViewModel, so that method must have run before
            // this event arrives.
            viewModel.removeDomainsWithSuffix(excludedDomains);
            contactInformationViewModel.setDomainNames(viewModel.getDomainIds());
        }
    }

    @Override
    public void onEmptyDomains() {
        finish();
    }

    @Override
    public void onGenericError(String error) {
        showErrorDialog(error);
    }

    @Override
    public void onGenericErrorRetryable(String error) {
    }
}
