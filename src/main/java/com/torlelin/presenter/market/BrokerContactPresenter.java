/*
 * Shows a broker's contact details and prepares the hand-off for contacting the seller. The
 * constructor parses the broker JSON and pushes its fields to the view at once. The contact bundle
 * stays raw JSON until contactSeller parses it, stores it in dataHolder and passes the view only
 * the storage key.
 */
package com.torlelin.presenter.market;

import android.content.Context;
import android.text.TextUtils;

import com.torlelin.manager.AppUtils;
import com.torlelin.model.market.ContactBundle;
import com.torlelin.model.market.inquiry.Broker;
import com.torlelin.viewmodel.ApiViewModel;

public class BrokerContactPresenter extends ApiViewModel {

    private BrokerContactView view;
    private Broker broker;
    private String contactBundleJson;

    public BrokerContactPresenter(String brokerJson, String contactBundleJson, Context context, BrokerContactView view) {
        this.view = view;
        broker = gsonApi.fromJson(brokerJson, Broker.class);
        this.contactBundleJson = contactBundleJson;
        bindBrokerInfo();
    }

    private void bindBrokerInfo() {
        view.name(broker.getAlias());
        // The alias is always sent; the title, email and Skype reach the view only when non-empty,
        // and the phone number is also trimmed.
        if (!TextUtils.isEmpty(broker.getProfileTitle())) view.titlePosition(broker.getProfileTitle());
        if (!TextUtils.isEmpty(broker.getPhoneNo())) view.phone(broker.getPhoneNo().trim());
        if (!TextUtils.isEmpty(broker.getEmail())) view.email(broker.getEmail());
        if (!TextUtils.isEmpty(broker.getProfileSkype())) view.skype(broker.getProfileSkype());
    }

    public void contactSeller(){
        ContactBundle contactBundle = gsonApi.fromJson(contactBundleJson, ContactBundle.class);
        // The key comes from this presenter's hashCode, so repeated calls on the same instance
        // reuse one key and overwrite the stored bundle.
        String key = String.valueOf(super.hashCode());
        dataHolder.put(key, contactBundle);
        view.onContactSeller(key);
    }

    public String getEncodedBrokerId(){
        return AppUtils.encode(String.valueOf(broker.getId()));
    }

    public String getAvatarUrl() {
        return AppUtils.getAvatarUrl(getEncodedBrokerId());
    }

    public interface BrokerContactView{
        void name(String name);
        void titlePosition(String title);
        void phone(String trim);
        void email(String email);
        void skype(String profileSkype);
        void onContactSeller(String systemHashCode);
    }
}
