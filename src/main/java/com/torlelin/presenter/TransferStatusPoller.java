/*
 * Polls transfer status every 15 seconds while active. Each poll fetches all transfer details,
 * passed to the inherited showCriteria, and the processing count, shown through onProcessing, and
 * then the Handler schedules the next poll. startPolling runs the first poll at once, stopPolling
 * removes pending polls, and cancelRequests also cancels the latest two calls.
 */
package com.torlelin.presenter;

import android.os.Handler;

import com.torlelin.manager.SessionManager;
import com.torlelin.model.CriteriaDetailResponse;
import com.torlelin.model.TransferProcessing;
import com.torlelin.network.TorlelinApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransferStatusPoller extends TransferIssuesPresenter {
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the poller, so
     * later polls run on that thread.
     */
    private Handler handler;
    /**
     * Only the most recent calls are held; each poll replaces them, so cancel reaches only the
     * latest pair.
     */
    private Call<CriteriaDetailResponse> criteriaCall;
    private Call<TransferProcessing> processingCall;
    private Runnable pollRunnable;
    private TransferStatusView statusView;

    public TransferStatusPoller(TransferStatusView viewInterface) {
        super(viewInterface);
        this.statusView = viewInterface;
        handler = new Handler();

        pollRunnable = new Runnable() {
            public void run() {
                try {
                    // Both requests are enqueued, not awaited, so the next poll is scheduled
                    // without waiting for their responses.
                    loadAllTransfers();
                    loadProcessing();
                } finally {
                    // Always schedule the next poll, even if
                    // loading throws an exception:
                    handler.postDelayed(pollRunnable, 15000);
                }
            }
        };

    }

    private void loadProcessing() {
        String accessToken = SessionManager.getInstance().refreshUser().getToken();
        TorlelinApi.EndpointInterface endpoint = TorlelinApi.getInstance().createEndpoint();
        processingCall = endpoint.transfersProcessing(accessToken);
        processingCall.enqueue(new Callback<TransferProcessing>() {
            @Override
            public void onResponse(Call<TransferProcessing> call, Response<TransferProcessing> response) {
                if (response.isSuccessful()) {
                    TransferProcessing transfer = response.body();
                    statusView.onProcessing(transfer.getProcessing(), transfer.getTotal());
                } else {
                    loadGenericError(response, call.request().toString(), statusView);
                }

            }

            @Override
            public void onFailure(Call<TransferProcessing> call, Throwable t) {
                // A cancelled call ends here silently, so cancelRequests does not show an error.
                if (call.isCanceled())
                    return;
                loadGenericError(null, call.request().toString(), t, statusView);
            }
        });
    }

    private void loadAllTransfers() {
        statusView.onLoading(true);
        String accessToken = SessionManager.getInstance().refreshUser().getToken();
        TorlelinApi.EndpointInterface endpoint = TorlelinApi.getInstance().createEndpoint();
        criteriaCall = endpoint.allTransfersDetails(accessToken);
        criteriaCall.enqueue(new Callback<CriteriaDetailResponse>() {
            @Override
            public void onResponse(Call<CriteriaDetailResponse> call, Response<CriteriaDetailResponse> response) {
                statusView.onLoading(false);
                if (response.isSuccessful()) {
                    CriteriaDetailResponse responseBody = response.body();
                    showCriteria(responseBody.getCriteriaDetail());
                } else {
                    loadGenericError(response, call.request().toString(), statusView);
                }

            }

            @Override
            public void onFailure(Call<CriteriaDetailResponse> call, Throwable t) {
                statusView.onLoading(false);
                if (call.isCanceled())
                    return;
                loadGenericError(null, call.request().toString(), t, statusView);
            }
        });
    }

    /**
     * Requires startPolling to have run at least once, because both calls are only created during
     * a poll.
     */
    public void cancelRequests() {
        criteriaCall.cancel();
        processingCall.cancel();
        stopPolling();
    }

    public void startPolling() {
        statusView.onLoading(true);
        // The first poll runs on the calling thread right away; calling this again while polling
        // starts a second chain of posts, though removeCallbacks clears every pending post of this
        // runnable.
        pollRunnable.run();
    }

    public void stopPolling() {
        statusView.onLoading(false);
        // Removes pending polls only; requests already in flight still complete and reach the
        // view.
        handler.removeCallbacks(pollRunnable);
    }

    public interface TransferStatusView extends IssuesView {
        void onLoading(boolean visibility);
    }

}
