/*
 * Presents one MarketDomain at a given list position: display name, a 1-based position label, sale
 * method text and list price. A tap opens market domain details with the domain serialized to JSON
 * through gsonApi, plus its position.
 */
package com.torlelin.f.q1.market;

import android.content.Context;
import android.view.View;

import com.torlelin.R;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.market.ticket.MarketDomain;
import com.torlelin.viewmodel.ApiViewModel;

public class MarketDomainItem extends ApiViewModel {

    private Context context;
    private MarketDomain domain;
    private int position;

    public MarketDomainItem(Context context, MarketDomain domain, int position) {
        this.context = context;
        this.domain = domain;
        this.position = position;
    }

    public String getDomainName() {
        return domain.getDisplayDomain();
    }

    public String getPositionLabel() {
        // Position is 0-based, so the label adds one: position 0 shows "1" and position 9 shows
        // "10".
        return String.valueOf(position + 1);
    }

    public String getSaleMethodText() { return domain.getSaleMethod(context); }

    public String getListPriceText() {
        // A null list price gives the no_list_price string. Otherwise the amount is formatted as
        // US currency and inserted into list_price.
        if (domain.getListPrice() == null) {
            return context.getString(R.string.no_list_price);
        }

        String displayPrice = AppUtils.getUsCurrencyFormat().format(domain.getListPrice());
        return context.getString(R.string.list_price, displayPrice);
    }

    public void onDomainClick(View view) {
        context.startActivity(IntentFactory.intentForMarketDomainDetails(context,
                gsonApi.toJson(domain),
                position));
    }
}
