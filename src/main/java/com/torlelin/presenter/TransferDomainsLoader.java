/*
 * Hands the listener the domain list that DomainTransferPresenter.loadDomainInformation stored in
 * a static field. The call happens synchronously inside the constructor, so the callback runs
 * before the new object is assigned anywhere.
 */
package com.torlelin.presenter;

import com.torlelin.listener.BaseView;
import com.torlelin.model.DomainTransferTorlelin;
import com.torlelin.view.activity.TransferToTorlelinDomainInformationActivity;
import com.torlelin.viewmodel.ApiViewModel;

import java.util.List;

public class TransferDomainsLoader extends ApiViewModel {

    public TransferDomainsLoader(OnDomainsLoadListener listener) {
        listener.onDomainsLoad(TransferToTorlelinDomainInformationActivity.DOMAINS_TRANSFER_TORLELIN);
    }


    public interface OnDomainsLoadListener extends BaseView {
        void onDomainsLoad(List<DomainTransferTorlelin> domains);
    }


}
