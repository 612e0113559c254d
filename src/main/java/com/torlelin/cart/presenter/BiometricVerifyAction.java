package com.torlelin.cart.presenter;

import rx.functions.Func1;

// Passes the result on to the presenter for the given query and returns it unchanged.
public final class BiometricVerifyAction implements Func1 {

    public final DomainSearchPresenter presenter;
    public final String searchQuery;

    public BiometricVerifyAction(DomainSearchPresenter presenter, String searchQuery) {
        this.presenter = presenter;
        this.searchQuery = searchQuery;
    }

    @Override
    public final Object call(Object success) {
        // The incoming value must be a Boolean or null; any other type throws ClassCastException.
        Boolean inCart = (Boolean) success;
        // The presenter receives the same value that is returned.
        this.presenter.toggleStoredDomain(this.searchQuery, inCart);
        return inCart;
    }
}
