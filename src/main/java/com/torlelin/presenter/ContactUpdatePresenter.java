/*
 * Lets the user pick new addresses for a domain's contacts and submit them as one bulk change,
 * either as a plain contact update or together with a transfer password and lock opt-out. Each
 * submit collects the contacts whose selected address differs from the current one, builds a
 * single JSON change object and posts it for either the single domain or the domain list. Accepted
 * requests return jobs that JobStatusFetcher checks and reports to onJobsCollected. That method
 * schedules another round 300 ms later until the completed list is empty, or until the poll limit
 * hands the jobs to a background service.
 */
package com.torlelin.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torlelin.R;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.manager.JobStatusFetcher;
import com.torlelin.manager.SessionManager;
import com.torlelin.manager.ViewUtils;
import com.torlelin.model.ApiError;
import com.torlelin.model.BulkRegDomainsChange;
import com.torlelin.model.BulkRegDomainsResponse;
import com.torlelin.model.Contact;
import com.torlelin.model.Contacts;
import com.torlelin.model.Event;
import com.torlelin.model.Job;
import com.torlelin.model.RxBus;
import com.torlelin.network.TorlelinApi;
import com.torlelin.viewmodel.ApiViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUpdatePresenter extends ApiViewModel implements JobStatusFetcher.JobResultListener {
    private Context context;
    /**
     * Refilled on each submit with just the contacts whose chosen address differs from their
     * current one.
     */
    private List<Contact> changedContacts = new ArrayList<>();
    /**
     * Starts empty and the String constructors leave it empty, so their submits fall back to the
     * single domainName.
     */
    private List<String> domainNames = new ArrayList<>();
    private Contacts contacts;
    private ContactUpdateView view;
    private Timer pollTimer;
    /**
     * Counts onJobsCollected callbacks since the last resetPolling, and is checked by
     * isPollLimitReached.
     */
    private int pollCount;
    /**
     * The fetcher for the newest polling round. It is replaced every round, so the hand-off to the
     * background service sends the newest round's jobs.
     */
    private JobStatusFetcher jobTracker;
    private String domainName;

    /**
     * Multi-domain form: submits target the whole list. Like the single-domain form with a view,
     * it shows the contact list at once.
     */
    public ContactUpdatePresenter(Context context, List<String> domainName, Contacts contacts, ContactUpdateView view) {
        this.context = context;
        this.contacts = contacts;
        this.view = view;
        this.domainNames = domainName;

        loadContacts();
    }

    public ContactUpdatePresenter(Context context, String domainName, Contacts contacts, ContactUpdateView view) {
        this.context = context;
        this.domainName = domainName;
        this.contacts = contacts;
        this.view = view;

        loadContacts();
    }

    /**
     * Sets no view and does not call loadContacts, so an instance made this way can only use
     * methods that never reach the view.
     */
    public ContactUpdatePresenter(Context context, String domainName, Contacts contacts) {
        this.context = context;
        this.domainName = domainName;
        this.contacts = contacts;
    }

    /**
     * When there is more than one contact, a blank Contact labelled with the contact_information
     * string is inserted at index 0 of the list from getContactList as a heading entry. With zero
     * or one contact the list goes to the view unchanged.
     */
    private void loadContacts() {
        List<Contact> list = contacts.getContactList();

        if (list.size() > 1) {
            Contact contact = new Contact();
            contact.setTypeLabelDescription(context.getString(R.string.contact_information));
            list.add(0, contact);
        }

        view.onAddressesLoad(list);
    }

    @Override
    public void onJobsCollected(List<Job> failedJobs, List<Job> pendingJobs, List<Job> completedJobs) {
        // Every callback counts as one poll, including the one that ends polling.
        pollCount++;

        // An empty completed list ends loading and sends the same event on both buses. Polling
        // stops here.
        if (completedJobs.isEmpty()) {
            view.onLoading(false);
            EventBus.getDefault().post(new Event(Event.CONTACT_INFORMATION_CHANGED));
            RxBus.getDefault().send(new Event(Event.CONTACT_INFORMATION_CHANGED));
            return;
        }

        // Polled too often: hand the remaining jobs over to the background service
        if (isPollLimitReached()) {
            // The limit is passed on the 11th callback since the last reset. Polling then stops,
            // the view gets the id of the last completed job, and the newest fetcher's jobs go to
            // the jobs service as JSON, labelled bulk, with -1.
            resetPolling();
            view.onLoading(false);
            view.onLongBulkActionMessage(completedJobs.get(completedJobs.size() - 1).getId());
            String json = TorlelinApi.getGson().toJson(jobTracker.getJobs());
            Intent intent = IntentFactory.intentForJobsService(context, json, "bulk", -1);
            // From Android 8.0 (API 26) a service started while the app may be in the background
            // has to go through startForegroundService.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
                context.startForegroundService(intent);
            else
                context.startService(intent);
            return;
        }

        // Any pending round is cancelled before a new Timer schedules the next one 300 ms later.
        // That round's fetcher is built from the jobs just reported as completed and reports back
        // here.
        if (pollTimer != null)
            pollTimer.cancel();
        pollTimer = new Timer();
        pollTimer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        jobTracker = new JobStatusFetcher(completedJobs, ContactUpdatePresenter.this);
                        jobTracker.fetchJobs();
                    }
                }, 300);
    }

    @Override
    public void onRetryLimitReached() {
    }

    /**
     * Zeroes the counter and cancels and purges any pending timer. A later onJobsCollected still
     * schedules rounds, since it creates a fresh Timer.
     */
    public void resetPolling() {
        pollCount = 0;

        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer.purge();
        }
    }

    /**
     * True from the 11th counted poll, because the test is strictly greater than 10.
     */
    public boolean isPollLimitReached() {
        return pollCount > 10;
    }

    /**
     * Contacts with no address are skipped. The loop breaks at the first contact whose current
     * address id differs from its address id. So the view gets true if any contact differs, and
     * false otherwise, including for an empty list.
     */
    public void checkAddressChanges(List<Contact> list) {
        boolean hasChanges = false;

        for (Contact contact : list) {
            if (contact.getAddress() == null)
                continue;

            if (contact.getCurrentAddress().getId() != contact.getAddress().getId()) {
                hasChanges = true;
            } else {
                hasChanges = false;
            }

            if (hasChanges)
                break;
        }

        view.onAddressChange(hasChanges);
    }

    /**
     * Same test as checkAddressChanges, but the result is returned instead of sent to the view, at
     * the first difference found.
     */
    public boolean hasAddressChanges(List<Contact> list) {
        for (Contact contact : list) {
            if (contact.getAddress() == null)
                continue;

            if (contact.getCurrentAddress().getId() != contact.getAddress().getId())
                return true;
        }

        return false;
    }

    public void onSaveClicked(View v) {
        view.onSaveClick();
    }

    /**
     * After a successful response loading stays on until onJobsCollected ends polling; a failure
     * turns it off at once.
     */
    public void submitBulkRegistration(List<Contact> contacts, boolean acceptTermsPolicy, List<JsonObject> information) {
        view.onLoading(true);
        changedContacts.clear();

        for (Contact contact : contacts) {
            if (contact.getAddress() == null)
                continue;

            if (contact.getCurrentAddress().getId() != contact.getAddress().getId()) {
                changedContacts.add(contact);
            }
        }

        // For a contact labelled Admin whose current address id is 42, with terms accepted, the
        // body becomes {"registrant_agreement":true,"contacts":{"admin":{"address_id":42}}}. The
        // label is lower-cased to form the key.
        JsonObject jsonObject = new JsonObject();

        if (acceptTermsPolicy) {
            jsonObject.addProperty("registrant_agreement", true);
        }

        jsonObject.add("contacts", new JsonObject());

        for (Contact contact : changedContacts) {
            JsonObject contactJson = new JsonObject();
            contactJson.addProperty("address_id", contact.getCurrentAddress().getId());

            jsonObject.getAsJsonObject("contacts").add(contact.getTypeLabelDescription().toLowerCase(), contactJson);
        }

        if (information != null) {
            JsonObject informationJson = new JsonObject();

            JsonObject extensionsJson = new JsonObject();

            // All information objects are merged into one extensions object; a key found in
            // several keeps the value from the last one.
            for (JsonObject json : information) {
                for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                    extensionsJson.add(entry.getKey(), entry.getValue());
                }
            }

            informationJson.add("extensions", extensionsJson);
            jsonObject.add("information", informationJson);
        }

        // With no domain list, the request targets only domainName.
        List<String> um = new ArrayList<>();
        um.add(domainName);
        String token = SessionManager.getInstance().getUser().getToken();
        BulkRegDomainsChange request = new BulkRegDomainsChange(jsonObject, domainNames.isEmpty() ? um : domainNames);
        TorlelinApi.getInstance().getService().bulkRegDomains(token, request)
                .enqueue(new Callback<BulkRegDomainsResponse>() {
                    @Override
                    public void onFailure(Call<BulkRegDomainsResponse> call, Throwable t) {
                        view.onLoading(false);
                        loadGenericError(context, t, view);
                    }

                    @Override
                    public void onResponse(Call<BulkRegDomainsResponse> call, Response<BulkRegDomainsResponse> response) {
                        // The jobs from a successful response seed the first polling round.
                        if (response.isSuccessful()) {
                            List<Job> jobs = response.body().getJobs();
                            jobTracker = new JobStatusFetcher(jobs, ContactUpdatePresenter.this);
                            jobTracker.fetchJobs();
                        } else {
                            view.onLoading(false);
                            ApiError apiError = AppUtils.parseApiError(response);
                            JsonObject m = apiError.getJsonObjectError();
                            JsonObject jsonObject = m.getAsJsonObject("errors");

                            // Error checks run in order and the first match wins: a transfer-lock
                            // opt-out or agreement error under errors.changes, then an information
                            // block passed on as raw JSON, then a parsed message.
                            if (jsonObject != null && jsonObject.has("changes")) {
                                jsonObject = jsonObject.getAsJsonObject("changes");
                                if (jsonObject.has("registrant_transfer_lock_opt_out")) {
                                    view.onTransferLockOptOut();
                                    return;
                                }

                                if (jsonObject.has("registrant_agreement")) {
                                    view.onUserAgreementError();
                                    return;
                                }
                            }

                            if (m.getAsJsonObject("errors") != null && m.getAsJsonObject("errors").has("information")) {
                                String pattern = m.getAsJsonObject("errors").get("information").getAsJsonObject().toString();
                                view.onAdditionalInformationError(pattern);
                            } else {
                                // A null errors object or an unparsable message falls back to the
                                // HTTP status message.
                                try {
                                    String pattern = ViewUtils.parseErrorMessage(apiError.getErrors().toString());
                                    loadGenericError(context, new Throwable(pattern), view);
                                } catch (Exception ex) {
                                    view.onGenericError(response.message());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Same flow as submitBulkRegistration, but the body also carries the transfer password and
     * lock opt-out. A parsed error message goes straight to onGenericError rather than through
     * loadGenericError.
     */
    public void submitBulkTransfer(String authCode, boolean optoutTransferLock, List<Contact> contacts, boolean acceptTermsPolicy, List<JsonObject> information) {
        view.onLoading(true);
        changedContacts.clear();

        for (Contact contact : contacts) {
            if (contact.getAddress() == null)
                continue;

            if (contact.getCurrentAddress().getId() != contact.getAddress().getId()) {
                changedContacts.add(contact);
            }
        }

        JsonObject jsonObject = new JsonObject();

        if (acceptTermsPolicy) {
            jsonObject.addProperty("registrant_agreement", true);
        }

        // Both keys are sent on every call, and an empty contacts object is included even when no
        // contact changed.
        jsonObject.addProperty("registrant_transfer_password", authCode);
        jsonObject.addProperty("registrant_transfer_lock_opt_out", optoutTransferLock);
        jsonObject.add("contacts", new JsonObject());

        for (Contact contact : changedContacts) {
            JsonObject contactJson = new JsonObject();
            contactJson.addProperty("address_id", contact.getCurrentAddress().getId());

            jsonObject.getAsJsonObject("contacts").add(contact.getTypeLabelDescription().toLowerCase(), contactJson);
        }

        if (information != null) {
            JsonObject informationJson = new JsonObject();

            JsonObject extensionsJson = new JsonObject();

            for (JsonObject json : information) {
                for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                    extensionsJson.add(entry.getKey(), entry.getValue());
                }
            }

            informationJson.add("extensions", extensionsJson);
            jsonObject.add("information", informationJson);
        }

        List<String> um = new ArrayList<>();
        um.add(domainName);
        String token = SessionManager.getInstance().getUser().getToken();
        BulkRegDomainsChange request = new BulkRegDomainsChange(jsonObject, domainNames.isEmpty() ? um : domainNames);
        TorlelinApi.getInstance().getService().bulkRegDomains(token, request)
                .enqueue(new Callback<BulkRegDomainsResponse>() {
                    @Override
                    public void onFailure(Call<BulkRegDomainsResponse> call, Throwable t) {
                        view.onLoading(false);
                        loadGenericError(context, t, view);
                    }

                    @Override
                    public void onResponse(Call<BulkRegDomainsResponse> call, Response<BulkRegDomainsResponse> response) {
                        if (response.isSuccessful()) {
                            List<Job> jobs = response.body().getJobs();
                            jobTracker = new JobStatusFetcher(jobs, ContactUpdatePresenter.this);
                            jobTracker.fetchJobs();
                        } else {
                            view.onLoading(false);
                            ApiError apiError = AppUtils.parseApiError(response);
                            JsonObject m = apiError.getJsonObjectError();
                            JsonObject jsonObject = m.getAsJsonObject("errors");

                            if (jsonObject != null && jsonObject.has("changes")) {
                                jsonObject = jsonObject.getAsJsonObject("changes");
                                if (jsonObject.has("registrant_transfer_lock_opt_out")) {
                                    view.onTransferLockOptOut();
                                    return;
                                }

                                if (jsonObject.has("registrant_agreement")) {
                                    view.onUserAgreementError();
                                    return;
                                }
                            }

                            if (m.getAsJsonObject("errors") != null && m.getAsJsonObject("errors").has("information")) {
                                String pattern = m.getAsJsonObject("errors").get("information").getAsJsonObject().toString();
                                view.onAdditionalInformationError(pattern);
                            } else {
                                try {
                                    String pattern = ViewUtils.parseErrorMessage(apiError.getErrors().toString());
                                    view.onGenericError(pattern);
                                } catch (Exception ex) {
                                    view.onGenericError(response.message());
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Replaces the target list; an empty list makes submits fall back to domainName.
     */
    public void setDomainNames(List<String> domainNames) {
        this.domainNames = domainNames;
    }

    /**
     * onLongBulkActionMessage receives the id of the last completed job when polling hands off to
     * the background service.
     */
    public interface ContactUpdateView extends BaseView {
        void onAddressesLoad(List<Contact> addresses);

        void onLoading(boolean status);

        void onSaveClick();

        void onAddressChange(boolean hasChanges);

        void onLongBulkActionMessage(int jobId);

        void onAdditionalInformationError(String message);

        void onUserAgreementError();

        void onTransferLockOptOut();
    }

}
