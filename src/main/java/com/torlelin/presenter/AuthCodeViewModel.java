/*
 * Drives a screen that sets a new password for one bulk-registration id. The screen enables saving
 * only for a changed, non-empty value, can fill in a code from a RandomStringGenerator, and
 * submits the password through the bulkRegDomains endpoint. The jobs in the response go to a
 * JobStatusFetcher, which reports back through onJobsCollected. That method either ends with an
 * error, posts a success event and ends, or waits 300 ms and polls the still-pending jobs with a
 * new fetcher. Results and loading state reach the UI only through the BulkRegView callbacks.
 */
package com.torlelin.presenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.JsonObject;
import com.torlelin.R;
import com.torlelin.manager.JobStatusFetcher;
import com.torlelin.manager.RandomStringGenerator;
import com.torlelin.manager.SessionManager;
import com.torlelin.manager.TorlelinApplication;
import com.torlelin.model.BulkRegDomainsChange;
import com.torlelin.model.BulkRegDomainsResponse;
import com.torlelin.model.Event;
import com.torlelin.model.Job;
import com.torlelin.network.TorlelinApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthCodeViewModel implements JobStatusFetcher.JobResultListener {

    /**
     * The password the screen started with; the watcher compares edits against it and
     * showGeneratedCode shows it again.
     */
    private String originalPassword;
    private int bulkRegId;
    private JobStatusFetcher jobPoller;
    private BulkRegView view;
    private RandomStringGenerator codeGenerator = new RandomStringGenerator(12);
    /**
     * Timer for the delayed re-poll; each onJobsCollected call that still has pending jobs
     * replaces it with a new one.
     */
    private Timer pollTimer;

    public AuthCodeViewModel(String origPassword, int bulkRegId, BulkRegView view) {
        originalPassword = origPassword;
        this.bulkRegId = bulkRegId;
        this.view = view;
    }

    public TextWatcher createPasswordWatcher() {
        // Saving is only enabled for a non-empty value that differs from the current one.
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // e.g. with original "abc", typing "abc" yields false and saving stays disabled;
                // "abcd" yields true and, being non-empty, enables saving.
                boolean newPassword = !s.toString().equals(originalPassword);
                boolean nonEmpty = s.toString().length() > 0;
                view.onSaveEnableChange(newPassword && nonEmpty);
            }
        };
    }

    @Override
    public void onJobsCollected(List<Job> completedJobs, List<Job> failedJobs, List<Job> pendingJobs) {
        // Failure takes precedence: a single failed job ends the flow with an error message, even
        // if other jobs completed or are still pending.
        if (!failedJobs.isEmpty()) {
            view.onLoading(false);
            view.onJobFinish(false, TorlelinApplication.getContext().getString(R.string.auth_code_set_error_try_again));
            return;
        }

        if (pendingJobs.isEmpty()) {
            // Success is posted on the event bus as event REGISTERED_DOMAIN_UPDATE once no job is pending.
            EventBus.getDefault().post(new Event(Event.REGISTERED_DOMAIN_UPDATE, TorlelinApplication.getContext().getString(R.string.auth_code_set)));
            view.onLoading(false);
            view.onJobFinish(true, "");
            return;
        }

        // Poll the pending jobs again after a short delay
        pollTimer = new Timer();
        pollTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                pollTimer.cancel();
                jobPoller = new JobStatusFetcher(pendingJobs, AuthCodeViewModel.this);
                jobPoller.fetchJobs();
            }
        }, 300);
    }

    @Override
    public void onRetryLimitReached() {
    }

    /* --------------------------- Click listeners --------------------------- */

    public void onEnterPasswordClick(View view) {
        this.view.onEnterPasswordButtonClick();
    }

    public void onGenerateCodeClick(View view) {
        String pass = codeGenerator.generate();
        this.view.onCodeGenerated(pass);
    }

    public void onSaveClick(View view) {
        this.view.onSaveButtonClick();
    }

    /* --------------------------- Requests --------------------------- */

    public void submitBulkReg(String password) {
        view.onLoading(true);
        // A token is taken from refreshUser() on each submission.
        String token = SessionManager.getInstance().refreshUser().getToken();

        // Request body: {"password": ...} plus a one-element id list holding the bulk-registration
        // id as a string, e.g. id 42 becomes ["42"].
        JsonObject newPassword = new JsonObject();
        newPassword.addProperty("password", password);

        List<String> ids = new ArrayList<>();
        ids.add(String.valueOf(bulkRegId));

        TorlelinApi.getInstance().createEndpoint().bulkRegDomains(token, new BulkRegDomainsChange(newPassword, ids)).enqueue(new Callback<BulkRegDomainsResponse>() {
            @Override
            public void onResponse(Call<BulkRegDomainsResponse> call, Response<BulkRegDomainsResponse> response) {
                if (response.isSuccessful()) {
                    List<Job> jobs = response.body().getJobs();

                    // Polling starts on the jobs the server returned; the outcome arrives in
                    // onJobsCollected.
                    jobPoller = new JobStatusFetcher(jobs, AuthCodeViewModel.this);
                    jobPoller.fetchJobs();
                } else {
                    // An unsuccessful status, like a network failure, only hides the loading
                    // indicator; onJobFinish is not called on these paths.
                    view.onLoading(false);
                }
            }

            @Override
            public void onFailure(Call<BulkRegDomainsResponse> call, Throwable t) {
                view.onLoading(false);
            }
        });
    }

    public void showGeneratedCode() {
        // Shows the original password through the same callback used for generated codes.
        view.onCodeGenerated(originalPassword);
    }

    /* --------------------------- Interface --------------------------- */

    public static interface BulkRegView {
        void onEnterPasswordButtonClick();

        void onCodeGenerated(String code);

        void onSaveButtonClick();

        void onSaveEnableChange(boolean enabled);

        void onJobFinish(boolean success, String message);

        void onLoading(boolean show);
    }
}
