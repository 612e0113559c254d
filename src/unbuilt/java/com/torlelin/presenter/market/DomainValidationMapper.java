package com.torlelin.presenter.market;

import com.torlelin.model.market.ValidateDomainsResponse;

import k.o.e_2;

/**
 * Singleton. It forwards each result to DomainValidationPresenter.handleValidationResult and
 * returns the same object. Any other input type makes the cast throw.
 */
public final class DomainValidationMapper implements e_2 {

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
