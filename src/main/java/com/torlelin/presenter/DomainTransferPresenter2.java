/*
 * Shows the domains queued for transfer into the account, keeps their price total current and
 * starts the transfer job. loadDomains also fetches a suggested job name alongside the list.
 * startTransfer works on a new thread: it stamps the presenter's whois settings onto every
 * domain's requirements, then sends the matched domains with the chosen job name. The new transfer
 * is announced on EventBus and RxBus after the view is told.
 */
package com.torlelin.presenter;

import static com.torlelin.view.activity.TransferToTorlelinDomainInformationActivity.DOMAINS_TRANSFER_TORLELIN;

import com.torlelin.manager.SessionManager;
import com.torlelin.model.DomainRequirements;
import com.torlelin.model.DomainTransferTorlelin;
import com.torlelin.model.Event;
import com.torlelin.model.JobNameSuggest;
import com.torlelin.model.RxBus;
import com.torlelin.model.TransferJob;
import com.torlelin.model.TransferToTorlelinRequest;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppUtils;
import com.torlelin.network.TorlelinApi;
import com.torlelin.viewmodel.ApiViewModel;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Works directly on the static list DOMAINS_TRANSFER_TORLELIN, so removals and whois settings
 * made here are seen by every holder of that list.
 */
public class DomainTransferPresenter2 extends ApiViewModel {
    /**
     * Both whois values are written onto every requirement of every queued domain when a transfer
     * starts.
     */
    private boolean whoisPrivacy;
    private String whoisDisplayType;
    DomainTransferView view;

    public DomainTransferPresenter2(DomainTransferView view, boolean whoisPrivacy, String whoisDisplayType) {
        this.view = view;
        this.whoisPrivacy = whoisPrivacy;
        this.whoisDisplayType = whoisDisplayType;
    }

    /**
     * For each given domain, adds the first static-list entry with the same name, ignoring case,
     * and keeps the input order; names with no match are dropped. Called with the static list
     * itself, entries a.com and A.COM yield the a.com entry twice, since both names match it
     * first.
     */
    private List<DomainTransferTorlelin> matchKnownDomains(List<DomainTransferTorlelin> domains) {
        List<DomainTransferTorlelin> transferDomains = new ArrayList<>();
        for (DomainTransferTorlelin d : domains) {
            for (DomainTransferTorlelin a : DOMAINS_TRANSFER_TORLELIN)
                if (d.getDomain().equalsIgnoreCase(a.getDomain())) {
                    transferDomains.add(a);
                    break;
                }
        }

        return transferDomains;
    }

    /**
     * Overwrites the whois fields on the shared requirement objects, so the values stay in the
     * static list after the transfer.
     */
    private void applyWhoisSettings() {
        for (DomainTransferTorlelin domainTransfer : DOMAINS_TRANSFER_TORLELIN) {
            for (DomainRequirements domainRequirements : domainTransfer.getInformation()) {
                domainRequirements.setWhoisPrivacy(whoisPrivacy);
                domainRequirements.setWhoisDisplayType(whoisDisplayType);
            }
        }
    }

    /**
     * The job-name request runs asynchronously and is not awaited. An exception while showing or
     * totalling the list goes to loadGenericError with its message.
     */
    public void loadDomains() {
        loadJobNameSuggestion();

        try {
            view.onDomainsLoad(DOMAINS_TRANSFER_TORLELIN);
            updateTotal();
        } catch (Exception e) {
            loadGenericError(null, e.getMessage(), view);
        }
    }

    void loadJobNameSuggestion() {
        String authToken = SessionManager.getInstance().getUser().getToken();
        TorlelinApi.getInstance().getService().jobNameSuggest(authToken)
                .enqueue(new Callback<JobNameSuggest>() {
                    @Override
                    public void onFailure(Call<JobNameSuggest> call, Throwable t) {
                        loadGenericError(null, call.request().toString(), t, view);
                    }

                    @Override
                    public void onResponse(Call<JobNameSuggest> call, Response<JobNameSuggest> response) {
                        if (response.isSuccessful()) {
                            view.onJobSuggestedNameLoad(response.body().getJobName());
                        } else {
                            loadGenericError(response, call.request().toString(), view);
                        }
                    }
                });
    }

    public void updateTotal() {
        // An empty list posts EMPTY_DOMAINS_REGISTRAR_TRANSFER on EventBus only and skips the
        // total.
        if (DOMAINS_TRANSFER_TORLELIN.isEmpty()) {
            EventBus.getDefault().post(new Event(Event.EMPTY_DOMAINS_REGISTRAR_TRANSFER));
            view.onEmptyDomains();
            return;
        }

        // Prices are summed into an int and divided by 100 before formatting. For example, prices
        // 1299 and 899 give 2198, formatted as 21.98 in the US currency format.
        int total = 0;
        for (DomainTransferTorlelin d : DOMAINS_TRANSFER_TORLELIN) {
            total += d.getPrice();
        }

        NumberFormat formatter = AppUtils.getUsCurrencyFormat();
        view.onTotalChanged(formatter.format(total / 100.0));
    }

    /**
     * Same steps as loadDomains, without the job-name request or the error handling.
     */
    public void refreshDomains() {
        view.onDomainsLoad(DOMAINS_TRANSFER_TORLELIN);
        updateTotal();
    }

    /**
     * Removes from the shared list only; the view and total change when refreshDomains or
     * updateTotal runs.
     */
    public void removeDomain(DomainTransferTorlelin domainTransfer) {
        DOMAINS_TRANSFER_TORLELIN.remove(domainTransfer);
    }

    /**
     * Loading turns on at once. The whois update and request building happen on a fresh thread,
     * and both callbacks turn loading off.
     */
    public void startTransfer(String jobName) {
        view.onLoading(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                applyWhoisSettings();
                String authToken = SessionManager.getInstance().getUser().getToken();
                TransferToTorlelinRequest requestBody = new TransferToTorlelinRequest(false, jobName, matchKnownDomains(DOMAINS_TRANSFER_TORLELIN));

                service.transferToTorlelin(authToken, requestBody)
                        .enqueue(new Callback<TransferJob>() {
                            @Override
                            public void onFailure(Call<TransferJob> call, Throwable t) {
                                view.onLoading(false);
                                loadGenericError(null, call.request().toString(), t, view);
                            }

                            @Override
                            public void onResponse(Call<TransferJob> call, Response<TransferJob> response) {
                                view.onLoading(false);
                                if (response.isSuccessful()) {
                                    TransferJob job = response.body();
                                    String transferJson = TorlelinApi.getGson().toJson(job);
                                    // The view gets the job id and the whole job as JSON before
                                    // the buses announce NEW_TRANSFER_CREATED_FINISHED.
                                    view.onTransferStarts(job.getId(), transferJson);
                                    EventBus.getDefault().post(new Event(Event.NEW_TRANSFER_CREATED_FINISHED));
                                    RxBus.getDefault().send(new Event(Event.NEW_TRANSFER_CREATED_FINISHED));
                                } else {
                                    loadGenericError(response, call.request().toString(), view);
                                }
                            }
                        });
            }
        }).start();
    }

    public interface DomainTransferView extends BaseView {

        void onDomainsLoad(List<DomainTransferTorlelin> domains);

        void onTotalChanged(String totalFormatted);

        void onLoading(boolean status);

        void onTransferStarts(int jobId, String json);

        void onJobSuggestedNameLoad(String jobName);

        void onEmptyDomains();
    }
}
