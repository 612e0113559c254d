/*
 * Shows a transfer job's details and polls the server for updates to them. The constructor parses
 * the job JSON and binds it to the view at once; startRefreshing then posts refreshTask, which
 * calls loadData and reposts itself every 5000 ms. Each loadData run sends a criteria-details
 * request and a job-details request, and a successful job-details response chains a processing
 * request, which calls stopRefreshing once nothing is left processing. The fields criteriaDetails,
 * jobDetails and processing hold the last response bodies, and every result or error goes to the
 * TransferView.
 */
package com.torlelin.presenter;

import android.content.Context;
import android.os.Handler;

import com.google.gson.JsonParser;
import com.torlelin.R;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.CriteriaDetail;
import com.torlelin.model.CriteriaDetailResponse;
import com.torlelin.model.TransferJob;
import com.torlelin.model.TransferProcessing;
import com.torlelin.network.TorlelinApi;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransferDetailsPresenter extends TransferIssuesPresenter {
    private Context context;
    private TransferView transferView;
    private Runnable refreshTask;
    private Handler handler;
    private List<CriteriaDetail> criteriaDetails;
    private TransferProcessing processing;
    private TransferJob jobDetails;

    /**
     * After construction only getJobName reads this; refreshed data goes into jobDetails instead.
     */
    private TransferJob job;

    public TransferDetailsPresenter(Context context, TransferView view, final int transferId, String
            job) {
        super(view);
        this.context = context;
        this.transferView = view;
        // The JSON text goes through JsonParser into a tree and then Gson into a TransferJob,
        // which is bound right away so the view has data without waiting for a network load.
        this.job = TorlelinApi.getGson().fromJson(new JsonParser().parse(job), TransferJob.class);
        bindJob(this.job);
        // The no-argument Handler uses the constructing thread's Looper, so refreshTask runs on
        // that thread; this needs a thread with a Looper, such as the main thread.
        handler = new Handler();
        refreshTask = new Runnable() {
            @Override
            public void run() {
                // The finally block reposts the task even if loadData throws, so polling continues
                // every 5000 ms until stopRefreshing removes the pending post.
                try {
                    loadData(transferId);
                } finally {
                    handler.postDelayed(refreshTask, 5000);
                }
            }
        };
    }

    private void loadCriteriaDetails(int transferId) {
        // -1 marks a missing transfer id: the view gets the generic error and no request is sent.
        if (transferId == -1) {
            transferView.onGenericError(context.getString(R.string
                    .we_had_trouble_loading_the_data_please_try_again));
            return;
        }

        // Only this request drives the loading indicator; it is switched off in both onResponse
        // and onFailure.
        transferView.onLoading(true);
        // The token is read through refreshUser on every request, so each poll uses the current
        // session.
        String token = SessionManager.getInstance().refreshUser().getToken();
        TorlelinApi.getInstance().createEndpoint().transferToTorlelinDetailsExtra(token,
                transferId).enqueue(new Callback<CriteriaDetailResponse>() {
            @Override
            public void onResponse(Call<CriteriaDetailResponse> call, Response<CriteriaDetailResponse>
                    response) {
                transferView.onLoading(false);
                if (response.isSuccessful()) {
                    // Compares the new list with the cached one by reference; on a different
                    // object the cache is replaced and the criteria are shown again through
                    // showCriteria.
                    if (criteriaDetails != response.body()
                            .getCriteriaDetail()) {
                        criteriaDetails = response.body().getCriteriaDetail();
                        showCriteria(criteriaDetails);
                    }
                } else {
                    // Non-success responses and transport failures both go to the inherited
                    // loadGenericError with the request text.
                    loadGenericError(response,
                            call.request().toString(), transferView);
                }
            }

            @Override
            public void onFailure(Call<CriteriaDetailResponse> call, Throwable t) {
                transferView.onLoading(false);
                loadGenericError(null,
                        call.request().toString(), t, transferView);
            }
        });
    }

    private void loadProcessing(int transferId) {
        String token = SessionManager.getInstance().refreshUser().getToken();
        TorlelinApi.getInstance().createEndpoint().transferToTorlelinProcessing(token,
                transferId)
                .enqueue(new Callback<TransferProcessing>() {
                    @Override
                    public void onResponse(Call<TransferProcessing> call, Response<TransferProcessing>
                            response) {
                        if (response.isSuccessful()) {
                            if (response.body() != processing) {
                                processing = response.body();
                                // The view gets the processing count and the total, e.g. 3 of 10
                                // domains still processing.
                                transferView.onProcessing(processing.getProcessing(), processing.getTotal());
                                // A count of 0 means nothing is left to process, so polling stops
                                // and stays stopped until startRefreshing is called again.
                                if (processing.getProcessing() == 0) {
                                    stopRefreshing();
                                }
                            }
                        } else {
                            loadGenericError(response,
                                    call.request().toString(), transferView);
                        }
                    }

                    @Override
                    public void onFailure(Call<TransferProcessing> call, Throwable t) {
                        loadGenericError(null,
                                call.request().toString(), t, transferView);
                    }
                });
    }

    private void loadJobDetails(final int transferId) {
        // Same -1 check as loadCriteriaDetails; on it neither the job-details nor the processing
        // request runs.
        if (transferId == -1) {
            transferView.onGenericError(context.getString(R.string
                    .we_had_trouble_loading_the_data_please_try_again));
            return;
        }

        String token = SessionManager.getInstance().refreshUser().getToken();

        TorlelinApi.getInstance().createEndpoint().transferToTorlelinDetails(token,
                transferId).enqueue(new Callback<TransferJob>() {
            @Override
            public void onResponse(Call<TransferJob> call, Response<TransferJob> response) {
                if (response.isSuccessful()) {
                    // Rebinds only when the body is a different object from the cached jobDetails.
                    if (response.body() != jobDetails) {
                        jobDetails = response.body();
                        bindJob(jobDetails);
                    }

                    // The processing request follows every successful job-details response,
                    // changed or not, so a failed job-details call also skips the processing check
                    // for that cycle.
                    loadProcessing(transferId);
                } else {
                    loadGenericError(response,
                            call.request().toString(), transferView);
                }
            }

            @Override
            public void onFailure(Call<TransferJob> call, Throwable t) {
                loadGenericError(null,
                        call.request().toString(), t, transferView);
            }
        });
    }

    /**
     * The two requests are sent back to back without waiting, so their callbacks can arrive in
     * either order.
     */
    private void loadData(int transferId) {
        loadCriteriaDetails(transferId);
        loadJobDetails(transferId);
    }

    private void bindJob(final TransferJob job) {
        transferView.onTransferName(job.getJobName());
        // The job name is shown at once; the other fields are posted on a new Handler 300 ms
        // later, all read from the same job object.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A status of "has_issues", in any case, shows the outstanding-issues text. Other
                // values go through AppUtils.capitalizeWords.
                transferView.onStatus(job.getStatus().equalsIgnoreCase(TransferJob.HAS_ISSUES) ?
                        context.getString(R.string.outstanding_issues) :
                        AppUtils.capitalizeWords(job.getStatus()));
                transferView.onStartDate(AppUtils.formatDateTime(job.getCreatedDate()));
                transferView.onDomainsCount(job.getTotalDomains());
                // Issues are the domains neither complete nor pending: 10 total, 6 complete and 3
                // pending give 1 issue.
                transferView.onIssues(job.getTotalDomains() - job.getCompleteDomains() - job
                        .getPendingDomains());
                transferView.onInProgress(job.getPendingDomains());
                transferView.onComplete(job.getCompleteDomains());
            }
        }, 300);
    }

    public String getJobName() {
        return job.getJobName();
    }

    public void startRefreshing() {
        // The first run waits 700 ms on handler, so calling stopRefreshing within that window
        // cancels it.
        handler.postDelayed(refreshTask, 700);
    }

    public void stopRefreshing() {
        // Removes only pending posts of refreshTask; requests already enqueued still deliver their
        // callbacks to the view.
        handler.removeCallbacks(refreshTask);
    }

    /**
     * Callbacks the presenter calls to update the transfer details screen, on top of those in
     * IssuesView.
     */
    public interface TransferView extends IssuesView {
        void onLoading(boolean isLoading);

        void onStatus(String status);

        void onStartDate(String startDate);

        void onDomainsCount(int domainsCount);

        void onIssues(int issues);

        void onInProgress(int inProgress);

        void onComplete(int complete);

        void onTransferName(String transferName);
    }
}
