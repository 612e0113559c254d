package com.torlelin.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.torlelin.R;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.manager.JobStatusFetcher;
import com.torlelin.manager.SystemSettingsManager;
import com.torlelin.model.BulkRegDomainsChange;
import com.torlelin.model.BulkRegDomainsResponse;
import com.torlelin.model.DnsRecords;
import com.torlelin.model.DnsServerName;
import com.torlelin.model.DnsTemplate;
import com.torlelin.model.Event;
import com.torlelin.model.Job;
import com.torlelin.model.RegisteredDomainDetails;
import com.torlelin.model.RxBus;
import com.torlelin.network.TorlelinApi;
import com.torlelin.viewmodel.ApiViewModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import org.greenrobot.eventbus.EventBus;

import rx.schedulers.Schedulers;

/**
 * Edits one domain's DNS records and nameservers in place on domainDetails and saves them in a
 * single bulk request. nameserverType is 0 for system, 1 for market and 2 for custom nameservers;
 * any other value is treated like 0.
 */
public class DnsPresenter extends ApiViewModel implements JobStatusFetcher.JobResultListener {

    // The context
    private Context context;
    private DnsView view;

    private RegisteredDomainDetails domainDetails;

    /**
     * nameserverType is the current choice; initialNameserverType is the detected value that the
     * save button compares against.
     */
    private int nameserverType;
    private int initialNameserverType;

    private JobStatusFetcher jobProcessor;

    private List<DnsTemplate> templates = new ArrayList<DnsTemplate>();

    private String changeLabel;
    /**
     * Snapshots taken in initialize, used only to decide whether the save button shows.
     */
    private List<DnsRecords> originalRecords = new ArrayList<>();
    private List<String> originalNameservers = new ArrayList<>();

    /**
     *  Create new presenter
     *
     * @param context The context
     * @param uniqueCallerIdentifier The unique id key for this request
     */
    public DnsPresenter(Context context, String uniqueCallerIdentifier, DnsView view) {

        this.view = view;
        this.context = context;
        this.compositeSubscription = new CompositeSubscription();
        // domainDetails can be null; most methods then return early, and initialize reports a
        // generic error.
        this.domainDetails = (RegisteredDomainDetails)dataHolder.get(uniqueCallerIdentifier);

        //  Load predefined DNS templates from JSON settings
        String dnsTemplates = AppUtils.readAssetFile("dns_templates.json");

        Type type = new TypeToken<List<DnsTemplate>>() {}.getType();
        // Parsed once; getTemplateLabels and applyTemplate index this same list, so label
        // positions match template positions.
        templates = gsonApi.fromJson(dnsTemplates, type);
    }

    /**
     * Check if any changes have been made to the DNS records.
     *
     * @return TRUE if any records have been added, removed, or changed FALSE otherwise.
     */
    private boolean hasRecordChanges() {
        // Compares element by element with DnsRecords.equals, so reordering counts as a change.
        // originalRecords holds the same record objects, so a record edited in place rather than
        // replaced is not seen as a change.
        return !Arrays.equals(originalRecords.toArray(),domainDetails.getDnsRecords().toArray()) ;
    }

    /**
     * Check if any changes have been made to the nameservers.
     *
     * @param nameservers A list of nameservers.
     * @return TRUE if any nameservers have been added, removed, or changed FALSE otherwise.
     */
    private boolean hasServerChanges(List<DnsServerName> nameservers) {

        return !Arrays.equals(originalNameservers.toArray(), hostsOf(nameservers).toArray()) ;
    }

    /**
     * The hosts of the rows that hold one, in order. Null and empty hosts are skipped;
     * whitespace-only hosts are kept.
     */
    private static List<String> hostsOf(List<DnsServerName> nameservers) {
        List<String> hosts = new ArrayList<>();
        for (DnsServerName name : nameservers) {
            if (!TextUtils.isEmpty(name.getHost())) {
                hosts.add(name.getHost());
            }
        }
        return hosts;
    }

    /**
     * Refresh the DNS Records in the view.
     */
    private void refreshView() {

        // Only record changes and type changes decide the save button here; nameserver edits are
        // checked in onNameserversChanged.
        if(domainDetails == null){
            return;
        }
            // sets new records to adapter to refresh view
            view.onDnsRecordsAddNew(domainDetails.getDnsRecords());

            //  Check if current values have changed and make save button visible
            view.onSaveButtonVisibilityChange(((nameserverType != initialNameserverType) || hasRecordChanges()));

    }

    /**
     * Check and set the type of nameserver that will be shown when the
     * screen is displayed. This method may not be the most efficient.
     *
     * @return 0 for Torlelin nameservers, 1 for market DNS, or 2 for custom nameservers.
     */
    private int detectNameserverType() {

        if(domainDetails == null){
            // With no details the type falls back to custom.
            return 2;
        }

        List<String> domainNameservers = domainDetails.getNameservers();
        List<String> torlelinNameservers = SystemSettingsManager.getInstance().getSettings().getSystemNameservers();
        List<String> marketNameservers = SystemSettingsManager.getInstance().getSettings().getMarketNameservers();

        // Sort the lists so a standard match can be made
        Collections.sort(domainNameservers);
        // Sorting is in place, so the domain's nameserver list and both settings lists stay
        // reordered after this call. Order then stops mattering: [b, a] equals [a, b], but
        // spelling and case must still match exactly.
        Collections.sort(torlelinNameservers);
        Collections.sort(marketNameservers);

        final int nameserverType;
        // System nameservers are tested first, so if both settings lists are equal the type is 0.
        if (domainNameservers.equals(torlelinNameservers)) {
            //  Torlelin nameservers detected
            nameserverType = 0;
        } else if (domainNameservers.equals(marketNameservers)) {
            //  Market nameservers detected
            nameserverType = 1;
        } else {
            //  Custom nameservers detected
            nameserverType = 2;
        }

        return nameserverType;
    }

    /**
     * Collect the preliminary data required to use and display DNS entries.
     */
    public void initialize() {
        if(domainDetails == null){
            loadGenericError(context,new Throwable(),view);
            return;
        }
        // Both start equal; the save button appears once they differ or the records change.
        initialNameserverType = nameserverType = detectNameserverType();

        // Copies taken before any edit, so later in-place changes to the domainDetails lists can
        // be compared against them.
        originalRecords.addAll(domainDetails.getDnsRecords());
        originalNameservers.addAll(domainDetails.getNameservers());
        view.onNameServerTypeChanged(nameserverType);
    }

    /**
     * Load DNS records into the adapter to be displayed in the recycler view.
     */
    public void loadDnsRecords() {
        if(domainDetails == null){
            return;
        }
        // sets all records to the adapter
        view.onDnsRecordsLoad(domainDetails.getDnsRecords());
    }

    /**
     * Load all predefined Torlelin market nameservers into the adapter.
     */
    public void loadMarketServers() {
        view.onMarketServersLoad(SystemSettingsManager.getInstance().getSettings().getMarketNameservers());
    }

    /**
     * Load all predefined Torlelin system nameservers into the adapter.
     */
    public void loadSystemServers() {
        view.onServersLoad(SystemSettingsManager.getInstance().getSettings().getSystemNameservers());
    }

    /**
     * Load existing values if they exist into the adapter and add an empty row so that the user
     * can add a new entry.
     */
    public void loadCustomServers() {
        List<DnsServerName> dnsServerList = new ArrayList<>();

        // Include pre-selected values, if any are available
        if (detectNameserverType() != 1 && detectNameserverType() != 0) {

            // Reached when details are missing, since detection then returns 2; the view receives
            // no list in that case.
            if(domainDetails == null){
                return;
            }

            for (String nameserver : domainDetails.getNameservers()) {
                dnsServerList.add(new DnsServerName(nameserver));
            }
        }

        // Add an empty entry for the user so they can select them.
        dnsServerList.add(new DnsServerName(""));

        //  Collect the values and pass them into the adapter
        view.onAddCustomServersLoad(dnsServerList);
    }

    /**
     * Launch the DNS editor to modify existing DNS records.
     *
     * @param view The view this event was fired from
     */
    public void onEditRecordsClick(View view) {
        Context context = view.getContext();

        //  Save the current records under a unique key
        String recordsJson = getRecordsJson();
        // The key is this presenter's hash code, so repeated clicks overwrite the same stored
        // entry.
        String uniqueKey = String.valueOf(hashCode());
        dataHolder.put(uniqueKey, recordsJson);

        //  Launch editor for existing DNS records
        Intent intent = IntentFactory.intentForAddEditDnsRecordWithCaller(context, uniqueKey);
        context.startActivity(intent);
    }

    /**
     * The user has clicked to load a DNS template.
     *
     * @param view The view this event was fired from
     */
    public void onTemplateButtonClick(View view) {
        this.view.onTemplateClick();
    }

    /**
     * The user has indicated they intend to remove a DNS entry. Tell the adapter
     * to remove the entry and refresh the view to display the result.
     *
     * @param position The row index of the DNS entry to be removed.
     */
    public void removeRecord(int position) {

        if (domainDetails == null) {
            return;
        }

        // remove the record at the given location and inform the user of any changes to view
        domainDetails.getDnsRecords().remove(position);
        refreshView();
    }

    /**
     * The user is finished making updates and wishes to save their changes.
     *
     * @param nameservers Selected nameservers.
     */
    public void saveDnsChanges(List<DnsServerName> nameservers) {

        JsonObject body = new JsonObject();
        view.onLoading(true);

        //  Build the JSON body for the bulk update request based on the selected nameserver type.
        final String dns;
        final String nameServers;
        final JsonArray dnsRecords;
        final JsonArray nameserverArray;

        // Only the default branch sends DNS records; market and custom modes send nameservers
        // only. Type 0 and any unknown value both use the default branch.
        switch (nameserverType) {

            //  User selected Market DNS
            case 1:
                nameServers = gsonApi.toJson(SystemSettingsManager.getInstance().getSettings().getMarketNameservers());
                nameserverArray = new JsonParser().parse(nameServers).getAsJsonArray();
                body.add("nameservers", nameserverArray);
                changeLabel = "Market DNS set";
                break;

            //  User edited custom nameservers
            case 2:

                // Only save entries with valid hostnames.
                List<String> currentValues = hostsOf(nameservers);

                //  Build expected JSON structure
                String customValues = gsonApi.toJson(currentValues);
                nameserverArray = new JsonParser().parse(customValues).getAsJsonArray();
                body.add("nameservers", nameserverArray);

                changeLabel = "Custom name set";
                break;

            //  User selected Torlelin nameservers and edited DNS records
            default:
                nameServers = gsonApi.toJson(SystemSettingsManager.getInstance().getSettings().getSystemNameservers());

                // Requires domainDetails to be non-null.
                dns = gsonApi.toJson(domainDetails.getDnsRecords());
                dnsRecords = new JsonParser().parse(dns).getAsJsonArray();

                body.add("dns_records", dnsRecords);
                nameserverArray = new JsonParser().parse(nameServers).getAsJsonArray();
                body.add("nameservers", nameserverArray);

                // All DNS records were deleted by the user so set the delete all flag to TRUE
                if (dnsRecords.size() == 0) {

                    body.addProperty("dns_records_delete_all", Boolean.TRUE);
                }

                changeLabel = "DNS set";
                break;
        }

        List<String> domainIds = new ArrayList<>();
        // The request always targets exactly one domain, and for every type it needs domainDetails
        // to be non-null.
        domainIds.add(domainDetails.getId());

        String token = sessionManager.getUser().getToken();

        Subscription subscription = service.bulkRegDomainsRx(token, new BulkRegDomainsChange(body, domainIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BulkRegDomainsResponse>() {

                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        // On success loading stays shown until the job results arrive in
                        // onJobsCollected.
                        view.onLoading(false);
                        loadGenericError(context, e, view);
                    }
                    @Override
                    public void onNext(BulkRegDomainsResponse bulkRegDomainsResponse) {
                        // The response only starts jobs; their outcome is reported through
                        // onJobsCollected.
                        List<Job> jobList = bulkRegDomainsResponse.getJobs();

                        jobProcessor = new JobStatusFetcher(jobList, DnsPresenter.this);
                        jobProcessor.pollJobs();
                    }
                });

        compositeSubscription.add(subscription);
    }

    /**
     * Execute any tasks after the nameserver type changes, including refreshing the view
     * and checking if modifications have taken place.
     *
     * @param nameServerType Torlelin, Market, or Custom nameservers.
     */
    public void setNameserverType(int nameServerType) {
        this.nameserverType = nameServerType;
        view.onNameServerTypeChanged(nameServerType);

        //  Check if current values have changed and make save button visible
        view.onSaveButtonVisibilityChange(((nameServerType != initialNameserverType) || hasRecordChanges()));
    }

    /**
     * Add preset template entries to the list.
     *
     * @param context The context.
     * @param position The row order.
     */
    public void applyTemplate(Context context, int position) {

        //  Collect selected template and temporarily apply it to the UI.
        List<DnsRecords> list = templates.get(position).getDnsRecords();

        //  Open the editor if there is only one record type in the template
        if (list.size() == 1) {

            //  Pass the single record to the editor
            DnsRecords dnsRecord = list.get(0);

            String addRecordJson = TorlelinApi.getGson().toJson(dnsRecord);

            String recordsJson = getRecordsJson();

            //  Load new DNS templates into editor
            String domainName = domainDetails.getName();
            // A one-record template is not added to the list; it opens the editor prefilled with
            // that record and the current records. Needs domainDetails to be non-null.
            Intent intent = IntentFactory.intentForAddEditDnsRecord(context, domainName, addRecordJson, recordsJson, -1);
            context.startActivity(intent);
        } else {

            //  Add entry to the adapter and refresh the view. The user will have to manually
            //  save to persist the data and verify correctness first.
            domainDetails.getDnsRecords().addAll(list);
            // Multi-record templates are appended unsaved; refreshView then shows the save button
            // because the list now differs.
            refreshView();
        }
    }

    @Override
    public void onRetryLimitReached() {}

    /**
     * Called with the latest job states. Polling repeats while any job is pending; success or
     * failure is decided only once pendingJobs is empty.
     */
    @Override
    public void onJobsCollected(final List<Job> completedJobs, final List<Job> failedJobs, final List<Job> pendingJobs) {

        if (pendingJobs.isEmpty()) {

            Subscription subscription = Observable.empty()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onCompleted() {

                            //  There are no jobs left to process. Check for any completed
                            //  jobs that failed. If successful return to the calling activity.
                            if (!failedJobs.isEmpty()) {

                                view.onLoading(false);

                                // Only the first failed job is reported: its error text first,
                                // then its details, then the whole response as a generic error.
                                if (failedJobs.get(0).getResponse().getError() != null) {

                                    view.onGenericError(failedJobs.get(0).getResponse().getError());
                                } else if (!TextUtils.isEmpty(failedJobs.get(0).getResponse().getDetails())) {

                                    view.onGenericError(failedJobs.get(0).getResponse().getDetails());
                                } else {

                                    loadGenericError(context, new Throwable(failedJobs.get(0).getResponse().toString()), view);
                                }

                            } else {

                                view.onLoading(false);

                                // The same event, id REGISTERED_DOMAIN_UPDATE with changeLabel, goes to both EventBus
                                // and RxBus, so listeners on either receive it. changeLabel is set
                                // by the latest saveDnsChanges call.
                                EventBus.getDefault().post(new Event(Event.REGISTERED_DOMAIN_UPDATE, changeLabel));

                                //  Trigger RxBus
                                RxBus.getDefault().send(new Event(Event.REGISTERED_DOMAIN_UPDATE, changeLabel));

                                //  Return to calling activity.
                                view.onDnsUpdateFinish();
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            view.onLoading(false);
                            loadGenericError(context, e, view);
                        }
                        @Override
                        public void onNext(Object someObject) {
                        }
                    });

            compositeSubscription.add(subscription);
        } else {

            //  There are still jobs to process, restart after one second delay
            Subscription subscription = Observable.from(pendingJobs)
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
                            // pendingJobs is the list passed to this call, so each new fetcher
                            // polls only the jobs still pending.
                            jobProcessor = new JobStatusFetcher(pendingJobs, DnsPresenter.this);
                            jobProcessor.pollJobs();
                        }
                    });

            compositeSubscription.add(subscription);
        }
    }

    /**
     * Update the provided record. If this is a new record add it to the list.
     *
     * @param dnsRecords The updated record.
     */
    public void updateRecord(DnsRecords dnsRecords) {

        if (domainDetails == null) {
            return;
        }
        boolean found = false;

        //  Replace the record with the same id if found
        for (int i = 0; i < domainDetails.getDnsRecords().size(); i++) {
            // A record with the same id replaces the old one at its position; a new record (id 0,
            // none given yet) or an unknown id is appended. Either way the view refreshes once.
            if (dnsRecords.getId() != 0 && domainDetails.getDnsRecords().get(i).getId() == dnsRecords.getId()) {
                domainDetails.getDnsRecords().set(i, dnsRecords);
                found = true;
                refreshView();
                break;
            }
        }

        if (!found) {
            domainDetails.getDnsRecords().add(dnsRecords);
            refreshView();
        }
    }

    /**
     * Compare the provided nameservers with the list of values we have on file
     * and display appropriate messages to the user.
     *
     * @param nameservers A list of selected nameservers.
     */
    public void onNameserversChanged(List<DnsServerName> nameservers) {
        //  Check if current values have changed and make save button visible
        view.onSaveButtonVisibilityChange(((nameserverType != initialNameserverType) || hasServerChanges(nameservers)));
    }

    /**
     * @return A list of pre-defined DNS templates.
     */
    public ArrayList<String> getTemplateLabels() {
        final ArrayList<String> labels = new ArrayList<>();

        for (DnsTemplate template : templates) {
            labels.add(template.getLabel());
        }

        return labels;
    }

    /**
     * @return The name of the Domain.
     */
    public String getDomainName(){

        if (domainDetails == null) {
            return "";
        }
        return  domainDetails.getName();
    }

    /**
     * @return The title for the current DNS view.
     */
    public String getNameserverTypeTitle() {

        final String title;
        // Mirrors saveDnsChanges: anything other than 1 or 2 gets the system nameserver title.
        switch (nameserverType) {

            //  Market DNS title
            case 1:
                title = context.getString(R.string.torlelin_market_dns);
                break;

            //  Custom nameserver title
            case 2:
                title = context.getString(R.string.custom_name_servers);
                break;

            default:
                title = context.getString(R.string.torlelin_name_servers);
                break;
        }

        return title;
    }

    /**
     * @return The list of DNS records in the adapter as a JSON response, or an empty string.
     */
    public String getRecordsJson(){

        if (domainDetails == null) {
            // Empty string when there are no details; onEditRecordsClick stores it as is.
            return "";
        }
        return TorlelinApi.getGson().toJson(domainDetails.getDnsRecords());
    }

    public interface DnsView extends BaseView {

        void onNameServerTypeChanged(int nameServerType);
        void onSaveButtonVisibilityChange(boolean visible);
        void onDnsRecordsLoad(List<DnsRecords> dnsRecords);
        void onDnsRecordsAddNew(List<DnsRecords> dnsRecords);
        void onMarketServersLoad(List<String> marketNameservers);
        void onServersLoad(List<String> systemNameservers);
        void onAddCustomServersLoad(List<DnsServerName> dnsServers);
        void onTemplateClick();
        void onLoading(boolean loading);
        void onDnsUpdateFinish();
        @Override
        void onGenericError(String message);
    }

}
