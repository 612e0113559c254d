/*
 * Cancels a market transaction through a server job, then polls until the job is settled.
 * cancelTransaction sends the stored payload as a "create" job request and hands the returned jobs
 * to a JobStatusFetcher whose listener is this presenter, so results arrive in onJobsCollected.
 * That callback either reports the outcome on the main thread or, while jobs are still pending,
 * waits one second and starts a new fetcher for them, repeating the cycle. Each Rx subscription
 * goes into compositeSubscription, and the latest fetcher is kept in jobPoller so unsubscribeAll
 * can stop it.
 */
package com.torlelin.presenter.market;

import android.content.Context;
import android.text.TextUtils;

import com.torlelin.listener.BaseView;
import com.torlelin.viewmodel.ApiViewModel;
import com.torlelin.manager.JobStatusFetcher;
import com.torlelin.model.Job;
import com.torlelin.model.JobCreateRequest;
import com.torlelin.model.JobsResponse;
import com.torlelin.model.market.inquiry.CancelTransactionPayload;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class CancelTransactionPresenter extends ApiViewModel implements JobStatusFetcher.JobResultListener {

    // =============================================================================================
    //  ATTRIBUTES
    // =============================================================================================

    private Context context;
    private CancelTransactionView view;
    /**
     * Replaced on every polling round, so it only ever refers to the newest fetcher.
     */
    private JobStatusFetcher jobPoller;
    /**
     * Parsed once in the constructor and changed by cancelTransaction, so a later call resends it
     * with the latest rescind flag.
     */
    private CancelTransactionPayload payload;

    // =============================================================================================
    //  LISTENERS
    // =============================================================================================

    public interface CancelTransactionView extends BaseView {
        void onLoading(boolean loading);
        void onSuccess();
    }

    @Override
    public void onJobsCollected(List<Job> jobs, List<Job> completedJobs, List<Job> pendingJobs) {
        // An empty pending list ends polling; otherwise this round is only a wait before the next
        // one.
        if (pendingJobs.isEmpty()) {
            // Observable.empty emits nothing and just completes, so its only role is to run the
            // result handling below on the main thread.
            Subscription subscription =  Observable.empty()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onCompleted() {
                            // Only the first completed job is examined, and a non-empty list is
                            // always reported through an error path here; view.onSuccess is
                            // reached only when both lists are empty.
                            if (!completedJobs.isEmpty()) {
                                view.onLoading(false);
                                // Error text is picked in order: the response error, then its
                                // non-empty details, then a generic error built from the
                                // response's toString.
                                if (completedJobs.get(0).getResponse().getError() != null) {
                                    view.onGenericError(completedJobs.get(0).getResponse().getError());
                                } else if (!TextUtils.isEmpty(completedJobs.get(0).getResponse().getDetails())){
                                    view.onGenericError(completedJobs.get(0).getResponse().getDetails());
                                } else {
                                    loadGenericError(context, new Throwable(completedJobs.get(0).getResponse().toString()), view);
                                }
                                return;
                            }
                            view.onLoading(false);
                            view.onSuccess();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.onLoading(false);
                            loadGenericError(context, e, view);
                        }

                        @Override
                        public void onNext(Object o) {
                        }
                    });
            compositeSubscription.add(subscription);
        } else {
            // take(1) turns the pending list into a single emission and delay holds it back one
            // second, so onNext below fires once per round no matter how many jobs are pending.
            Subscription polling = Observable
                    .from(pendingJobs)
                    .take(1)
                    .delay(1000L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<Job>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.onLoading(false);
                            loadGenericError(context, e, view);
                        }

                        @Override
                        public void onNext(Job job) {
                            // The new fetcher gets the whole pending list, not just the emitted
                            // job, and reports back to onJobsCollected.
                            jobPoller = new JobStatusFetcher(pendingJobs, CancelTransactionPresenter.this);
                            jobPoller.pollJobs();
                        }
                    });
            compositeSubscription.add(polling);

        }
    }

    // =============================================================================================
    //  CONSTRUCTORS
    // =============================================================================================

    public CancelTransactionPresenter(Context context, String payloadJson, CancelTransactionView view) {
        this.context = context;
        this.view = view;
        this.payload = gsonApi.fromJson(payloadJson, CancelTransactionPayload.class);
        this.compositeSubscription = new CompositeSubscription();
    }

    // =============================================================================================
    //  HTTP CALLS
    // =============================================================================================

    public void cancelTransaction(boolean rescind) {
        // rescind is stored on the payload as the removeQuoted flag before the payload is
        // serialised.
        payload.setRemoveQuoted(rescind);
        view.onLoading(true);
        String jobAction = "sse_transaction_cancel";
        // The payload is converted to a JSON object tree and wrapped together with the job action
        // name.
        JobCreateRequest job = new JobCreateRequest(gsonApi.toJsonTree(payload).getAsJsonObject(), jobAction);
        Subscription subscription = service
                .jobsRx(sessionManager.getUser().getToken(), "create", job)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JobsResponse>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        view.onLoading(false);
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(JobsResponse jobsResponse) {
                        // The jobs the server created seed the first polling round.
                        jobPoller = new JobStatusFetcher(jobsResponse.getJobs(), CancelTransactionPresenter.this);
                        jobPoller.pollJobs();
                    }
                });
        compositeSubscription.add(subscription);
    }

    // =============================================================================================
    //  MISCELANEOUS METHODS
    // =============================================================================================

    @Override
    public void onRetryLimitReached() {
        // Nothing at the moment
    }

    @Override
    public void unsubscribeAll() {
        // The fetcher is not part of compositeSubscription, so it is cancelled separately; only
        // the latest one stored in jobPoller is reached.
        super.unsubscribeAll();
        if (null != jobPoller) {
            jobPoller.cancelPolling();
        }
    }
}
