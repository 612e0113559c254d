/*
 * Parses an optional JSON array of domains and hands the result to the callback once, from inside
 * the constructor. The listener therefore fires before the caller even holds the loader, and
 * nothing is kept or sent again later.
 */
package com.torlelin.presenter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.torlelin.manager.CartManager;
import com.torlelin.model.Domain;
import com.torlelin.network.TorlelinApi;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DomainListLoader {

    private DomainListCallback listener;
    private List<Domain> domains = new ArrayList<>();

    public DomainListLoader(String jsonDomainList, DomainListCallback listener) {
        this.listener = listener;
        if (!TextUtils.isEmpty(jsonDomainList)) {
            Type listType = new TypeToken<List<Domain>>() {
            }.getType();
            domains = TorlelinApi.getGson().fromJson(jsonDomainList, listType);
        }
        notifyDomains();
    }

    private void notifyDomains() {
        // An empty or missing string and an empty parsed array are treated alike: both fall back
        // to CartManager.getAllDomains().
        listener.onDomainsLoad(domains.isEmpty() ? CartManager.getAllDomains() : domains);
    }

    public interface DomainListCallback {
        void onDomainsLoad(List<Domain> domains);
    }
}
