package com.torlelin.network;

import com.torlelin.model.TransferListDomainsResponse;
import com.torlelin.model.TorlelinCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Forwards each TorlelinCallback event to the matching Listener method with a "2" suffix and
 * adds no logic.
 */
public class TransferListCallback extends TorlelinCallback<TransferListDomainsResponse> {

    Listener listener;

    /**
     * listener must be non-null; every callback dereferences it without a check.
     */
    public TransferListCallback(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onSuccess2(TransferListDomainsResponse serviceResponse);

        void onFatalError2(Call<TransferListDomainsResponse> call, Throwable t);

        void onCancel2(Call<TransferListDomainsResponse> call);

        void onRequestError2(Call<TransferListDomainsResponse> call, Response<TransferListDomainsResponse> response,
                             TransferListDomainsResponse serviceResponse);
    }

    @Override
    public void onRequestError(Call<TransferListDomainsResponse> call, Response<TransferListDomainsResponse> response,
            TransferListDomainsResponse serviceResponse) {
        listener.onRequestError2(call, response, serviceResponse);
    }

    @Override
    public void onSuccess(TransferListDomainsResponse serviceResponse) {
        listener.onSuccess2(serviceResponse);
    }

    @Override
    public void onCancel(Call<TransferListDomainsResponse> call) {
        listener.onCancel2(call);
    }

    @Override
    public void onFatalError(Call<TransferListDomainsResponse> call, Throwable t) {
        listener.onFatalError2(call, t);
    }
}
