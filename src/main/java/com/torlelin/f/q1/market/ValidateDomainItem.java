/*
 * Row for one domain validation result. It shows the domain and, on a delete click, passes the
 * domain and the row view stored at construction to a DomainDeleteListener for confirmation.
 */
package com.torlelin.f.q1.market;

import android.view.View;

import com.torlelin.model.market.ValidateDomainsResponse;
import com.torlelin.viewmodel.ApiViewModel;

public class ValidateDomainItem extends ApiViewModel {

    private View view;
    private DomainDeleteListener listener;
    private ValidateDomainsResponse.ValidateDomainResult validateResult;

    public ValidateDomainItem(View view, ValidateDomainsResponse.ValidateDomainResult validateResult, DomainDeleteListener listener) {
        view.getContext();
        this.view = view;
        this.validateResult = validateResult;
        this.listener = listener;
    }

    public String getDomain() {
        return validateResult.getDomain();
    }

    public void onDeleteClick(View view) {
        // Passes the view stored at construction rather than the clicked view argument, so the
        // listener always receives the row view.
        listener.onDomainDeleteConfirmation(validateResult.getDomain(), this.view);
    }

    /**
     * Called once per delete click with the domain string and that row view.
     */
    public interface DomainDeleteListener {
        void onDomainDeleteConfirmation(String domain, View view);
    }

}
