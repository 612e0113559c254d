/*
 * Checks the server status of a list of jobs and hands the listener three lists: completed, failed
 * and pending. fetchJobs and retryFetch send one Retrofit call per job with this object as
 * callback, while pollJobs and pollProductJobs use Rx streams observed on the main thread; both
 * paths sort each reply by status and lower a shared pendingCount. When that count falls to zero
 * or below, the listener gets the lists, which the next retry or poll clears and refills.
 * fetchJobs does not reset the count or lists, so it relies on the constructor's values.
 */
package com.torlelin.manager;

import com.torlelin.model.Job;
import com.torlelin.model.User;
import com.torlelin.network.TorlelinApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.schedulers.Schedulers;

public class JobStatusFetcher implements Callback<Job> {

    /**
     * onJobsCollected receives the fetcher's own list objects, which a later retry or poll clears,
     * so a listener that keeps them should copy them.
     */
    public interface JobResultListener {
        void onJobsCollected(List<Job> completed, List<Job> failed, List<Job> pending);
        void onRetryLimitReached();
    }

    private List<Job> jobs;
    private List<Job> failedJobs = new ArrayList<>();
    private List<Job> completedJobs = new ArrayList<>();
    private List<Job> pendingJobs = new ArrayList<>();
    /**
     * Replies still expected this round, set to jobs.size() by the constructors, retryFetch and
     * the poll methods. With an empty job list no request is sent and the listener is never
     * called.
     */
    private int pendingCount;
    /**
     * Maps each Retrofit call back to its job so a failed call can still list the job; entries are
     * added on every fetch and not removed here.
     */
    private HashMap<Call<Job>, Job> callJobs = new HashMap<>();
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Null with the two-argument constructor, meaning no limit. The poll methods lower it once per
     * poll, so it holds the polls left.
     */
    private Integer retryLimit;

    private JobResultListener listener;

    /**
     * @param retryLimit - limit the number of calls
     * @param jobs - jobs to check for completion
     */
    public JobStatusFetcher(int retryLimit, List<Job> jobs, JobResultListener listener) {
        this.retryLimit = retryLimit;
        this.jobs = jobs;
        this.listener = listener;
        this.pendingCount = jobs.size();
    }

    public JobStatusFetcher(List<Job> jobs, JobResultListener listener) {
        this.jobs = jobs;
        this.listener = listener;
        this.pendingCount = jobs.size();
    }

    /**
     * Called for every finished job request.
     * Checks whether there are no more
     * pending jobs.
     */
    private void onJobFinished() {
        pendingCount--;
        // Delivers once the count reaches zero; a reply arriving after that takes it below zero
        // and delivers again.
        if (pendingCount <= 0) {
            deliverResults();
        }
    }

    private void deliverResults() {
        listener.onJobsCollected(completedJobs, failedJobs, pendingJobs);
    }

    public List<Job> getJobs() {
        return jobs;
    }

    public void fetchJobs() {
        // Without a user no request is sent, so the listener is not called.
        User user = SessionManager.getInstance().refreshUser();
        if (user == null) return;

        String token = user.getToken();
        for (Job j : jobs) {
            Call<Job> call = TorlelinApi.getInstance().createEndpoint().job(token, j.getId());
            call.enqueue(this);
            callJobs.put(call, j);
        }
    }

    /**
     * Retry numbers up to and including retryLimit are sent. With a limit of 3, retries 1 to 3
     * fetch and retry 4 reports the limit. Like the poll methods, this resets pendingCount and
     * clears the lists before sending.
     */
    public void retryFetch(int retry) {
        if (retryLimit != null && retry > retryLimit) {
            listener.onRetryLimitReached();
        } else {
            User user = SessionManager.getInstance().refreshUser();
            if (user == null) return;

            String token = user.getToken();
            // Reset before sending so this round's replies count against a fresh total.
            pendingCount = jobs.size();
            completedJobs.clear();
            failedJobs.clear();
            pendingJobs.clear();
            for (Job j : jobs) {
                Call<Job> call = TorlelinApi.getInstance().createEndpoint().job(token, j.getId());
                call.enqueue(this);
                callJobs.put(call, j);
            }
        }
    }

    public void pollJobs() {
        User user = SessionManager.getInstance().refreshUser();
        if (user == null) return;

        // Each poll uses one unit: with a limit of 2, polls one and two run and the third reports
        // the limit and cancels polling. With no limit every call polls.
        if (retryLimit != null) {
            if (retryLimit == 0) {
                listener.onRetryLimitReached();
                this.cancelPolling();
                return;
            }
            retryLimit -= 1;
        }
        String token = user.getToken();
        pendingCount = jobs.size();
        completedJobs.clear();
        failedJobs.clear();
        pendingJobs.clear();
        for (Job j : jobs) {
            final Job temp = j;

            // Each request is delayed one second, run on the io scheduler and observed on the main
            // thread, so the lists and listener are touched there. The subscription is kept so
            // cancelPolling can stop it.
            rx.Subscription m = TorlelinApi.getInstance().createEndpoint().jobRx(token, j.getId())
                    .delay(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new rx.Subscriber<Job>() {
                        @Override
                        public void onCompleted() {
                            // Reached after onNext has sorted the job, so the count drops once per
                            // job.
                            onJobFinished();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The original job is listed because no server job arrived.
                            failedJobs.add(temp);
                            onJobFinished();
                        }

                        @Override
                        public void onNext(Job serverJob) {
                            // A status outside these five cases goes into no list, yet the job
                            // still counts as finished.
                            switch (serverJob.getStatus()) {
                                case Job.STATUS_SUBMITTED:
                                case Job.STATUS_PROCESSING:
                                case Job.STATUS_INITIALIZING:
                                    pendingJobs.add(serverJob);
                                    break;
                                case Job.STATUS_COMPLETED:
                                    completedJobs.add(serverJob);
                                    break;
                                case Job.STATUS_FAILED:
                                    failedJobs.add(serverJob);
                                    break;
                            }
                        }
                    });
            subscriptions.add(m);
        }
    }



    /**
     * Same as pollJobs but asks the productJob endpoint; both share retryLimit, so mixing them
     * draws from one budget.
     */
    public void pollProductJobs() {
        User user = SessionManager.getInstance().refreshUser();
        if (user == null) return;

        if (retryLimit != null) {
            if (retryLimit == 0) {
                listener.onRetryLimitReached();
                this.cancelPolling();
                return;
            }
            retryLimit -= 1;
        }
        String token = user.getToken();
        pendingCount = jobs.size();
        completedJobs.clear();
        failedJobs.clear();
        pendingJobs.clear();
        for (Job j : jobs) {
            final Job temp = j;

            rx.Subscription m = TorlelinApi.getInstance().createEndpoint().productJob(token, j.getId())
                    .delay(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new rx.Subscriber<Job>() {
                        @Override
                        public void onCompleted() {
                            onJobFinished();
                        }

                        @Override
                        public void onError(Throwable e) {
                            failedJobs.add(temp);
                            onJobFinished();
                        }

                        @Override
                        public void onNext(Job serverJob) {
                            switch (serverJob.getStatus()) {
                                case Job.STATUS_SUBMITTED:
                                case Job.STATUS_PROCESSING:
                                case Job.STATUS_INITIALIZING:
                                    pendingJobs.add(serverJob);
                                    break;
                                case Job.STATUS_COMPLETED:
                                    completedJobs.add(serverJob);
                                    break;
                                case Job.STATUS_FAILED:
                                    failedJobs.add(serverJob);
                                    break;
                            }
                        }
                    });
            subscriptions.add(m);
        }
    }

    /**
     * Unsubscribing stops Rx requests still outstanding, so their jobs never finish and that round
     * is not delivered. A new CompositeSubscription is made because an unsubscribed one would
     * unsubscribe anything added later. Retrofit calls from fetchJobs and retryFetch are not
     * affected.
     */
    public void cancelPolling() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions.clear();
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void onResponse(Call<Job> call, Response<Job> response) {
        // A non-success HTTP code lists the job from callJobs as failed; a successful body is
        // sorted by status like the poll path.
        if (response.isSuccessful()) {
            Job serverJob = response.body();
            switch (serverJob.getStatus()) {
                case Job.STATUS_SUBMITTED:
                case Job.STATUS_PROCESSING:
                case Job.STATUS_INITIALIZING:
                    pendingJobs.add(serverJob);
                    break;
                case Job.STATUS_COMPLETED:
                    completedJobs.add(serverJob);
                    break;
                case Job.STATUS_FAILED:
                    failedJobs.add(serverJob);
                    break;
            }
        } else {
            failedJobs.add(callJobs.get(call));
        }
        onJobFinished();
    }

    @Override
    public void onFailure(Call<Job> call, Throwable throwable) {
        // The call gave no response, so its job is found through callJobs.
        failedJobs.add(callJobs.get(call));
        onJobFinished();
    }
}
