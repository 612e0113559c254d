/*
 * Loads the pricing terms of one domain, looked up by id in the inherited dataHolder, and reports
 * them together with the position of the selected term.
 */
package com.torlelin.viewmodel;

import com.torlelin.model.Domain;
import com.torlelin.model.Pricing;

import java.util.List;

public class YearsPresenter extends ApiViewModel{

    private YearsListener listener;
    private Domain domain;

    public YearsPresenter(String domainId, YearsListener listener) {
        this.domain = (Domain) dataHolder.get(domainId);
        this.listener = listener;
    }

    public void loadYears() {
        int initialPeriod = 0;
        boolean foundSelection = false;

        // Finds the first selected pricing. If the second of three is selected, the listener gets
        // position 2, since the index is passed plus one.
        for (int i = 0; i < domain.getPricings().size(); i++) {
            if (domain.getPricings().get(i).isSelected()) {
                initialPeriod = i;
                foundSelection = true;
                break;
            }
        }

        // With nothing selected, the first pricing is marked and position 1 is reported; an empty
        // list still reports 1.
        if (!foundSelection) {

            //select the first pricing by default
            if(!domain.getPricings().isEmpty()) {
                domain.getPricings().get(0).setSelected(true);
            }
        }

        // subList over the full range is a view backed by the Domain's own list, not a copy.
        List<Pricing> items = domain.getPricings().subList(0, domain.getPricings().size());

        listener.onRegistrationYearsLoad(items, initialPeriod + 1);
    }

    public interface YearsListener {
        void onRegistrationYearsLoad(List<Pricing> pricings, int initialPeriod);
    }
}
