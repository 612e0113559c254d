/*
 * Turns Retrofit's two-method Callback into four outcome hooks that subclasses implement.
 * Transport failures split into cancellation and fatal error. Completed responses split by HTTP
 * status into a success hook that gets only the body, and a request-error hook that keeps the
 * call, the response and the body.
 */
package com.torlelin.model;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class TorlelinCallback<T> implements Callback<T> {

    public abstract void onSuccess(T responseModel);

    public abstract void onFatalError(Call<T> call, Throwable t);

    public abstract void onRequestError(Call<T> call, Response<T> response, T responseModel);

    public abstract void onCancel(Call<T> call);


    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // A cancelled call also arrives through onFailure, so it is checked first to keep
        // cancellations out of onFatalError.
        if (call.isCanceled()) {
            onCancel(call);
        } else {
            onFatalError(call, t);
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // isSuccessful covers status codes 200 to 299. On any other code Retrofit leaves body()
        // null, so onRequestError receives a null responseModel and the error content sits in
        // response.errorBody().
        if (response.isSuccessful()) {
            onSuccess(response.body());
            return;
        }

        onRequestError(call, response, response.body());
    }
}
