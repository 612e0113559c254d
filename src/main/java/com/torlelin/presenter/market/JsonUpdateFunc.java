package com.torlelin.presenter.market;

import com.google.gson.JsonObject;

import rx.functions.Func1;

/**
 * Passes the JsonObject to the presenter's attachAvatar and returns that same instance.
 */
public final class JsonUpdateFunc implements Func1 {
    public final MarketSetupPresenter presenter;

    public JsonUpdateFunc(MarketSetupPresenter marketSetupPresenter) {
        presenter = marketSetupPresenter;
    }

    @Override // Func1
    public final Object call(Object json) {
        JsonObject jsonObject = (JsonObject) json;
        this.presenter.attachAvatar(jsonObject);
        return jsonObject;
    }
}
