/*
 * Lets a caller receive transfer list results through one Listener instead of subclassing
 * TorlelinCallback. The listener given to the constructor receives every event, so it must be
 * non-null before any callback fires; otherwise the first event throws a NullPointerException.
 */
package com.torlelin.network;

import com.torlelin.model.TransferListDomainsResponse;
import com.torlelin.model.TorlelinCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Forwards each TorlelinCallback event to the matching onTransferList... Listener method and
 * adds no logic.
 */
public class TransferListCallback extends TorlelinCallback<TransferListDomainsResponse> {

    /**
     * The field is package-private and not final, so code in this package can replace the listener
     * after construction.
     */
    Listener listener;

    public TransferListCallback(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onTransferListLoaded(TransferListDomainsResponse serviceResponse);

        void onTransferListFatalError(Call<TransferListDomainsResponse> call, Throwable t);

        void onTransferListCancel(Call<TransferListDomainsResponse> call);

        /**
         * Gets both the Retrofit response and the parsed body, forwarded unchanged from
         * onRequestError.
         */
        void onTransferListRequestError(Call<TransferListDomainsResponse> call, Response<TransferListDomainsResponse> response,
                             TransferListDomainsResponse serviceResponse);
    }

    @Override
    public void onRequestError(Call<TransferListDomainsResponse> call, Response<TransferListDomainsResponse> response,
            TransferListDomainsResponse serviceResponse) {
        listener.onTransferListRequestError(call, response, serviceResponse);
    }

    @Override
    public void onSuccess(TransferListDomainsResponse serviceResponse) {
        listener.onTransferListLoaded(serviceResponse);
    }

    @Override
    public void onCancel(Call<TransferListDomainsResponse> call) {
        listener.onTransferListCancel(call);
    }

    @Override
    public void onFatalError(Call<TransferListDomainsResponse> call, Throwable t) {
        listener.onTransferListFatalError(call, t);
    }
}
