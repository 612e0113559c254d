/*
 * Turns a broker JSON string into view calls, and hands a stored contact bundle to the view on
 * request. The constructor parses the broker and pushes its fields at once, so the view must
 * accept calls before construction returns. The bundle JSON is kept raw and is parsed only when
 * contactBroker runs.
 */
package com.torlelin.presenter.market;

import android.content.Context;
import android.text.TextUtils;

import com.torlelin.manager.AppUtils;
import com.torlelin.model.market.ContactBundle;
import com.torlelin.model.market.inquiry.Broker;
import com.torlelin.viewmodel.ApiViewModel;

public class BrokerContactPresenter2 extends ApiViewModel{

    public interface BrokerContactView {

        void onContactBroker(String bundleKey);

        void name(String name);

        void titlePosition(String position);

        void phone(String phone);

        void email(String email);

        void skype(String skype);

    }


    private BrokerContactView view;

    private Broker broker;

    private String bundleJson;

    public BrokerContactPresenter2(String brokerJson,String bundleJson, Context context,
                                  BrokerContactView view) {
        this.view = view;
        this.broker = gsonApi.fromJson(brokerJson, Broker.class);
        this.bundleJson = bundleJson;
        populateBrokerInfo();
    }

    private void populateBrokerInfo() {
        // The alias is always sent, even when empty; each later field is sent only when
        // TextUtils.isEmpty rejects both null and "".
        view.name(broker.getAlias());

        if (!TextUtils.isEmpty(broker.getProfileTitle())) {
            view.titlePosition(broker.getProfileTitle());
        }

        if (!TextUtils.isEmpty(broker.getPhoneNo())) {
            view.phone(broker.getPhoneNo());
        }

        if (!TextUtils.isEmpty(broker.getEmail())) {
            view.email(broker.getEmail());
        }

        if (!TextUtils.isEmpty(broker.getProfileSkype())) {
            view.skype(broker.getProfileSkype());
        }

    }

    public void contactBroker() {
        ContactBundle bundle = gsonApi.fromJson(bundleJson, ContactBundle.class);

        // The key is this presenter's hashCode as a string, so repeated calls on one presenter use
        // the same key; the view receives only the key and reads the bundle back from dataHolder.
        String key = String.valueOf(super.hashCode());
        dataHolder.put(key, bundle);
        view.onContactBroker(key);
    }

    public String getBrokerIdKey() {
        return AppUtils.encode(String.valueOf(broker.getId()));
    }

}
