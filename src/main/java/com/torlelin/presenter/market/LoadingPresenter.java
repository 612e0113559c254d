package com.torlelin.presenter.market;

/**
 * The loading state of the market lists, set from inside an Rx chain by LoadingToggleFunc.
 */
public final class LoadingPresenter {

    private static boolean loading;

    private LoadingPresenter() {
    }

    public static void toggleLoading(Boolean loading) {
        LoadingPresenter.loading = loading;
    }
}
