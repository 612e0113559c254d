package com.torlelin.presenter.market;

import com.google.gson.JsonObject;

import k.o.e_2;

/**
 * Passes the JsonObject to MarketSetupPresenter.addAvatarTo and returns that same instance.
 */
public final class JsonUpdateFunc implements e_2 {
    public final MarketSetupPresenter presenter;

    public JsonUpdateFunc(MarketSetupPresenter marketSetupPresenter) {
        presenter = marketSetupPresenter;
    }

    @Override // k.o.e_2
    public final Object call(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;
        MarketSetupPresenter.addAvatarTo(this.presenter, jsonObject);
        return jsonObject;
    }
}
