// Stand-in for the interface that Realm's annotation processor generates for
// com.torlelin.model.ManageFilterRealm (accessors of its stored field).
package io.realm;

public interface com_torlelin_model_ManageFilterRealmRealmProxyInterface {
    String realmGet$filter();

    void realmSet$filter(String value);
}
