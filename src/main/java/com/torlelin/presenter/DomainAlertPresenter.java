/*
 * Passes the domain name to the view as soon as it is built, and forwards the enter-required and
 * turn-off button clicks straight to the matching view callbacks.
 */
package com.torlelin.presenter;

import android.view.View;

public class DomainAlertPresenter {
    private DomainAlertView view;

    public DomainAlertPresenter(String displayName, DomainAlertView view) {
        this.view = view;
        view.onDomainLoad(displayName);
    }

    public void onEnterRequiredClicked(View v) {
        view.onEnterRequiredClick();
    }

    public void onTurnOffClicked(View v) {
        view.onTurnOffClick();
    }

    public interface DomainAlertView {
        void onDomainLoad(String displayName);

        void onEnterRequiredClick();

        void onTurnOffClick();
    }
}
