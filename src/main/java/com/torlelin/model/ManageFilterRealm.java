/*
 * Realm-stored holder for one filter string. The getter and setter go through the realmGet$ and
 * realmSet$ methods so that a Realm proxy subclass can override them to read and write the
 * database. The constructor attaches the object context when the instance is such a proxy.
 */
package com.torlelin.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_torlelin_model_ManageFilterRealmRealmProxyInterface;

public class ManageFilterRealm extends RealmObject implements com_torlelin_model_ManageFilterRealmRealmProxyInterface {
    private String filter;

    public String getFilter() {
        return realmGet$filter();
    }

    public void setFilter(String filter) {
        realmSet$filter(filter);
    }

    @Override
    public String realmGet$filter() {
        return this.filter;
    }

    @Override
    public void realmSet$filter(String filter) {
        this.filter = filter;
    }

    public ManageFilterRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
