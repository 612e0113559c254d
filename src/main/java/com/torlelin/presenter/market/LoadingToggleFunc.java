/*
 * A shared function that calls LoadingPresenter.toggleLoading with its Boolean and returns that
 * same value, for use inside Rx steps.
 */
package com.torlelin.presenter.market;

import rx.functions.Func1;

public final class LoadingToggleFunc implements Func1<Boolean, Boolean> {
    public static final LoadingToggleFunc INSTANCE = new LoadingToggleFunc();
    private LoadingToggleFunc() {
    }

    @Override
    public final Boolean call(Boolean shouldTop) {
        LoadingPresenter.toggleLoading(shouldTop);
        return shouldTop;
    }
}
