/*
 * Submits a forwarding change for one registered domain and then polls the jobs it creates until
 * none are pending. submitForwarding builds two DNS records for the apex "@" and "www" plus the
 * system nameservers, and sends them in one bulk change request. A successful response hands the
 * returned jobs to a JobStatusFetcher, with this presenter as its listener. Each onJobsCollected
 * either finishes the flow or schedules another fetch of only the still-pending jobs. The Timer
 * and poller fields are shared across these rounds, and cancelTimer is the only way shown to stop
 * a scheduled round.
 */
package com.torlelin.presenter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.torlelin.R;
import com.torlelin.manager.AppLogger;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.JobStatusFetcher;
import com.torlelin.manager.SessionManager;
import com.torlelin.manager.SystemSettingsManager;
import com.torlelin.manager.TorlelinApplication;
import com.torlelin.model.ApiError;
import com.torlelin.model.BulkRegDomainsChange;
import com.torlelin.model.BulkRegDomainsResponse;
import com.torlelin.model.DnsRecords;
import com.torlelin.model.Job;
import com.torlelin.model.RegisteredDomainDetails;
import com.torlelin.network.TorlelinApi;
import com.torlelin.listener.BaseView;
import com.torlelin.viewmodel.ApiViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter class to handle Domain Forwarding
 */
public class ForwardingPresenter extends ApiViewModel implements JobStatusFetcher.JobResultListener {

    private ForwardingView view;
    private int forwardingType;
    private String target;
    private RegisteredDomainDetails domainDetails;
    /**
     * The application context is used, so icon and string lookups do not depend on the calling
     * screen.
     */
    private Context context = TorlelinApplication.getContext();

    //for dns  polling
    private JobStatusFetcher jobPoller;//checks the status of the submitted jobs
    /**
     * Holds the Timer for the next polling round, or the last one after it has run.
     */
    private Timer timer;

    public ForwardingPresenter(int forwardingType,
                               String target,
                               RegisteredDomainDetails domainDetails,
                               ForwardingView view) {
        this.forwardingType = forwardingType;
        this.target = target;
        this.domainDetails = domainDetails;
        this.view = view;

    }


    /**
     * Looks for errors.changes.dns_records and shows its first entry. If any step along that path
     * is missing or has the wrong type, the resulting exception falls back to the HTTP status
     * message. The message argument is only shown when there is no response at all.
     */
    private void handleError(Response<?> response, String message) {
        if (response != null) {
            ApiError error = AppUtils.parseApiError(response);
            try {
                JsonObject changesError = error.getErrors().getAsJsonObject("changes");
                JsonArray dnsError = changesError.getAsJsonArray("dns_records");
                List<?> dnsErrors = AppUtils.parseList(dnsError.toString());
                view.onGenericError(dnsErrors.get(0).toString());
            } catch (Exception e) {
                view.onGenericError(response.message());
            }
        } else {
            view.onGenericError(message);
        }
    }

    @Override
    public void onJobsCollected(final List<Job> completedJobs, List<Job> failedJobs, final List<Job> pendingJobs) {
        // Finishing depends only on pendingJobs being empty; failedJobs is not inspected here.
        if (pendingJobs.isEmpty()) {
            view.onLoading(false);
            view.onForwardingFinish();
            return;
        }
        // The previous Timer is cancelled before a new one replaces the field, so only one
        // Timer is alive at a time.
        cancelTimer();
        timer = new Timer();
        // Runs once after 300 ms on the Timer's own thread, with a fresh fetcher for the pending
        // jobs only. That fetcher reports back here, so rounds repeat until nothing is pending or
        // cancelTimer stops them.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                jobPoller = new JobStatusFetcher(pendingJobs, ForwardingPresenter.this);
                jobPoller.fetchJobs();
            }
        }, 300L);

    }

    /**
     * The field is not cleared, so this can be called any number of times. cancel stops future
     * runs, and purge drops the cancelled tasks from the queue.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }

    @Override
    public void onRetryLimitReached() {

    }

    /**
     * forwardingType 0 and 1 have their own icons; any other value, negative included, gets the
     * free-forwarding icon.
     */
    public Drawable getIcon() {
        switch (forwardingType) {
            case 0:
                return ContextCompat.getDrawable(context, R.drawable.facebook_black);
            case 1:
                return ContextCompat.getDrawable(context, R.drawable.twitter_black);
            default:
                return ContextCompat.getDrawable(context, R.drawable.free_forwardblack);
        }
    }

    public String getDomainUrl() {
        return context.getString(R.string.and_domain_url, domainDetails.getName());
    }

    public String getDomainName() {
        return domainDetails.getName();
    }

    /**
     * Uses the same type mapping as getIcon: 0 and 1 are fixed names, and anything else gives the
     * localized free-forwarding label.
     */
    public String getProviderName() {
        switch (forwardingType) {
            case 0:
                return "Facebook";
            case 1:
                return "Twitter";
            default:
                return context.getString(R.string.free_forwarding);
        }
    }

    /**
     * The View parameter is only the click source and is not read.
     */
    public void submitForwarding(View view) {
        this.view.onLoading(true);

        List<DnsRecords> records = new ArrayList<>();
        JsonObject changes = new JsonObject();
        // The nameserver list is serialized here and parsed back below, so it can be added to the
        // changes object as a JSON tree.
        String nameservers = gsonApi.toJson(SystemSettingsManager.getInstance().getSettings().getSystemNameservers(),
                List.class);
        String forwardTarget = target;
        // For type 1, target is treated as a handle and appended to a fixed profile URL base;
        // other types send it unchanged.
        if (forwardingType == 1) {
            forwardTarget = "https://twitter.com/" + target;
        }
        // Both records carry identical values except the last argument, so the apex and the www
        // host forward alike.
        records.add(new DnsRecords(forwardTarget,
                "PERMANENT", "replace", forwardTarget, "@"));
        records.add(new DnsRecords(forwardTarget,
                "PERMANENT", "replace", forwardTarget, "www"));

        String recordsJson = TorlelinApi.getGson().toJson(records,
                new TypeToken<List<DnsRecords>>() {
                }.getType());
        changes.add("nameservers", new JsonParser().parse(nameservers));
        changes.add("dns_records", new JsonParser().parse(recordsJson));
        List<String> domainIds = new ArrayList<>();
        domainIds.add(domainDetails.getId());
        String token = SessionManager.getInstance().refreshUser().getToken();
        TorlelinApi.getInstance().getService().bulkRegDomains(token, new BulkRegDomainsChange(changes, domainIds)
        ).enqueue(new Callback<BulkRegDomainsResponse>() {
            @Override
            public void onResponse(Call<BulkRegDomainsResponse> call, Response<BulkRegDomainsResponse> response) {
                // Loading stays on after success; it is cleared only when onJobsCollected sees no
                // pending jobs.
                if (response.isSuccessful()) {
                    List<Job> jobs = response.body().getJobs();
                    jobPoller = new JobStatusFetcher(jobs, ForwardingPresenter.this);
                    jobPoller.fetchJobs();
                    return;
                }
                ForwardingPresenter.this.view.onLoading(false);
                handleError(response, "");
            }

            @Override
            public void onFailure(Call<BulkRegDomainsResponse> call, Throwable t) {
                ForwardingPresenter.this.view.onLoading(false);
                // The failure is logged together with the request text before the generic error is
                // shown to the view.
                AppLogger.reportError(ForwardingPresenter.this.getClass().getSimpleName(), t, call.request().toString());
                loadGenericError(null, call.request().toString(), t, ForwardingPresenter.this.view);
            }
        });
    }

    /**
     * View interface for Domain forwarding
     */
    public interface ForwardingView extends BaseView {
        /**
         * Set to true when a submit starts and set to false on finish or on any error.
         */
        void onLoading(boolean isLoading);

        void onForwardingFinish();
    }

}
