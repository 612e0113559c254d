package com.torlelin.view.activity;

import com.google.gson.reflect.TypeToken;
import com.torlelin.model.Domain;
import com.torlelin.model.DomainPricingEvent;
import com.torlelin.model.Event;
import com.torlelin.network.TorlelinApi;
import com.torlelin.viewmodel.RenewCheckoutPresenter;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * The checkout summary of a renewal: the domains to renew come as a JSON list under
 * "domains_list". DOMAINS_JSON keeps the current list for the screens that show or edit it
 * (DomainsRenewActivity, RenewCartActivity); the edited list comes back as event type RENEW_DOMAINS_LIST, the
 * period editor's pick as event type REGISTRATION_YEAR_SELECTED.
 */
public class RenewSummaryActivity extends SummaryActivity {

    public static String DOMAINS_JSON;

    @Override
    public RenewCheckoutPresenter getBaseSummaryViewModel() {
        DOMAINS_JSON = getIntent().getStringExtra("domains_list");
        List<Domain> domains = TorlelinApi.getGson().fromJson(DOMAINS_JSON, new TypeToken<List<Domain>>() {
        }.getType());
        return new RenewCheckoutPresenter(this, domains == null ? new ArrayList<>() : domains, this);
    }

    /** The priced list replaces the named one, so that the renewal pays for the pricings shown. */
    @Override
    public void onDomainsLoad(List<Domain> domains) {
        viewModel.setDomains(domains);
        super.onDomainsLoad(domains);
    }

    @Subscribe
    @Override
    @SuppressWarnings("unchecked")
    public void onEventBusReceive(Event e) {
        super.onEventBusReceive(e);
        if (e.getType() == Event.RENEW_DOMAINS_LIST) {
            List<Domain> domains = (List<Domain>) e.getData();
            DOMAINS_JSON = TorlelinApi.getGson().toJson(domains);
            viewModel.setDomains(domains);
            viewModel.refreshDomains();
        }
        // the period editor's answer: the term picked for the first domain
        if (e.getType() == Event.REGISTRATION_YEAR_SELECTED) viewModel.selectPricing(((DomainPricingEvent) e.getData()).getPricing());
    }
}
