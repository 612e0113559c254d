/*
 * Stores a MarketUser in Realm as one JSON string made by the app's shared Gson, so callers must
 * parse getMarketUser back; Realm requires the empty constructor.
 */
package com.torlelin.model.market;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlelin.network.TorlelinApi;

import io.realm.RealmObject;

public class MarketUserRealm extends RealmObject {

    @SerializedName("marketUser")
    @Expose
    private String marketUser;

    public MarketUserRealm() {
    }

    public String getMarketUser() {
        return marketUser;
    }

    public MarketUserRealm(MarketUser marketUser) {
        this.marketUser = TorlelinApi.getGson().toJson(marketUser);
    }
}
