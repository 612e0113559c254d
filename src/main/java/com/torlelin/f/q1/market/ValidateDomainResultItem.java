/*
 * Exposes one domain validation result for display: its display name, whether it is for sale, and
 * a price text.
 */
package com.torlelin.f.q1.market;

import android.content.Context;

import com.torlelin.model.market.ValidateDomainsResponse;
import com.torlelin.viewmodel.ApiViewModel;

public class ValidateDomainResultItem extends ApiViewModel {

    private ValidateDomainsResponse.ValidateDomainResult result;

    public ValidateDomainResultItem(Context context, ValidateDomainsResponse.ValidateDomainResult result) {
        this.result = result;
    }

    public String getDisplayName() {
        return result.getDomainDisplay();
    }

    public String getPriceText() {
        // The price is converted to a double and multiplied by 10 before String.valueOf. For
        // example, 2.5 gives "25.0", and a null price gives "0".
        return result.getPrice() != null ?
                String.valueOf(result.getPrice().doubleValue()*10) :
                "0";
    }

    public boolean isForSale() {
        return result.isForSale();
    }

}
