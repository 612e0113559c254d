/*
 * Supplies the fixed texts of a transfer agreement screen: showAgreement reads three string
 * resources through the application context and hands them to the view as toolbar title, header
 * and description.
 */
package com.torlelin.presenter;

import android.content.Context;

import com.torlelin.R;
import com.torlelin.manager.TorlelinApplication;
import com.torlelin.listener.BaseView;
import com.torlelin.viewmodel.ApiViewModel;

public class AuTransferAgreementPresenter extends ApiViewModel {
    private AgreementView view;

    public AuTransferAgreementPresenter(String regDomainList, String transferType, AgreementView view) {
        this.view = view;
    }

    /**
     * This method reads no network or stored state, so it can be called again at any time, for
     * example after the view is recreated.
     */
    public void showAgreement() {
        Context context = TorlelinApplication.getContext();
        view.onToolbarValue(context.getString(R.string.au_transfer_agreement));
        view.onHeader(context.getString(R.string.auext_header_transfer));
        view.onDescription(context.getString((R.string.auext_description_transfer)));
    }

    public interface AgreementView extends BaseView{
        void onHeader(String header);
        void onDescription(String description);
        void onToolbarValue(String toolbarValue);
    }
}
