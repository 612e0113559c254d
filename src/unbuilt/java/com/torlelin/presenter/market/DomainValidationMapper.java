/*
 * A singleton raw Func1 for an Rx map step. It casts each element to ValidateDomainResult, passes
 * it to the static DomainValidationPresenter.handleValidationResult and returns it unchanged; any
 * other element type throws ClassCastException.
 */
package com.torlelin.presenter.market;

import com.torlelin.model.market.ValidateDomainsResponse;

import rx.functions.Func1;

public final class DomainValidationMapper implements Func1 {

    public static final DomainValidationMapper INSTANCE = new DomainValidationMapper();

    private DomainValidationMapper() {
    }

    // Hands each result to the presenter and passes it on unchanged
    @Override
    public final Object call(Object o) {
        ValidateDomainsResponse.ValidateDomainResult validateDomainResult = (ValidateDomainsResponse.ValidateDomainResult) o;
        DomainValidationPresenter.handleValidationResult(validateDomainResult);
        return validateDomainResult;
    }
}
