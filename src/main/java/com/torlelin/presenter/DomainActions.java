/*
 * Presents and edits the account's default domain settings: WHOIS privacy, auto-renew, transfer
 * lock, registration period and name servers. fetchSystemSettings has to run first. It stores the
 * fetched system settings, or locally loaded defaults on error, in SystemSettingsManager, and only
 * then loads the account defaults, whose application reads the system and market name-server lists
 * from there. The loaded defaults are kept as savedDefaults and a clone as editedDefaults. Setters
 * change the clone, and the save button is enabled while the two differ. saveAccountDefaults sends
 * the clone and adopts the server's reply as the new saved state.
 */
package com.torlelin.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.torlelin.R;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.SystemSettingsManager;
import com.torlelin.manager.TorlelinApplication;
import com.torlelin.model.AccountDefaults;
import com.torlelin.model.DnsServerName;
import com.torlelin.model.SystemSettings;
import com.torlelin.viewmodel.ApiViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import rx.schedulers.Schedulers;

public class DomainActions extends ApiViewModel {
    private Context context;
    private DnsSettingsView view;

    /**
     * Last state known to the server; replaced on load and after each successful save.
     */
    private AccountDefaults savedDefaults = new AccountDefaults();
    /**
     * Working copy the setters change; updateSaveButton compares it with savedDefaults by equals.
     */
    private AccountDefaults editedDefaults = new AccountDefaults();
    /**
     * Sorted in applyAccountDefaults so that the order-sensitive List.equals in
     * getCurrentDnsOption can match it against the sorted edited list.
     */
    private List<String> systemNameservers;
    private List<String> marketNameservers;
    /**
     * Ten slots, one per period of 1 to 10 years, filled by buildPeriodLabels.
     */
    private CharSequence[] periodLabels = new CharSequence[10];

    /**
     * 0 = Torlelin, 1 = market, 2 = custom name servers, matching the order of
     * getDnsOptionLabels.
     */
    private int dnsOption = 0;
    /**
     * Zero-based position among the period choices; applyPeriod turns it into years as periodIndex
     * + 1.
     */
    private int periodIndex = 0;

    public DomainActions(Context context, DnsSettingsView view) {
        this.context = context;
        this.view = view;
        compositeSubscription = new CompositeSubscription();

    }

    /* --------------------------- Form events --------------------------- */

    public void onRegistrationClick(View v) {
        view.onRegistrationButtonClick();
    }

    public void onSaveButtonClick(View v) {
        view.onSaveClick();
    }

    /* --------------------------- Form message change --------------------------- */

    private String getDnsOptionLabel() {
        Context c = TorlelinApplication.getContext();
        // Derived from the current name-server lists, not from the dnsOption field, so the label
        // follows what the lists actually contain.
        switch (getCurrentDnsOption()) {
            case 0:
                return c.getString(R.string.dns_option_torlelin);
            case 1:
                return c.getString(R.string.torlelin_market_dns);
            default:
                return c.getString(R.string.dns_option_set_new_server);
        }
    }

    private String getYearsLabel(int years) {
        Context c = TorlelinApplication.getContext();
        // The count both selects the plural form and fills it, e.g. 1 gives the singular text with
        // 1 and 3 gives the plural text with 3.
        return c.getResources()
                .getQuantityString(R.plurals.numberOfYears, years, years);
    }

    /* --------------------------- Methods --------------------------- */

    // 0: Torlelin name servers, 1: market name servers, 2: custom name servers
    private int getCurrentDnsOption() {
        List<String> editedDnsServerNames = editedDefaults.getNameservers();
        // Sorts the edited list in place, so the entry order does not matter: [b, a] matches a
        // system list [a, b].
        Collections.sort(editedDnsServerNames);
        if (editedDnsServerNames.equals(systemNameservers)) {
            return 0;
        }
        if (editedDnsServerNames.equals(marketNameservers)) {
            return 1;
        }
        // Anything matching neither list counts as custom, including a list holding only some of
        // the system servers.
        return 2;
    }

    private boolean nameserversChanged(List<DnsServerName> serverNames) {
        // A missing list on either side counts as a change, which keeps saving possible.
        if (serverNames == null || savedDefaults.getNameservers() == null) {
            return true;
        }

        Object[] savedNs = savedDefaults.getNameservers().toArray();
        List<String> changedHosts = new ArrayList<>();
        for (DnsServerName s : serverNames) {
            changedHosts.add(s.getHost());
        }
        Object[] changedNs = changedHosts.toArray();

        // Hosts are compared in order without sorting, so the same hosts in another order also
        // count as changed.
        return !Arrays.equals(savedNs, changedNs);
    }

    private void applyAccountDefaults() {
        SystemSettingsManager manager = SystemSettingsManager.getInstance();
        SystemSettings settings = manager.getSettings();

        this.systemNameservers = settings.getSystemNameservers();
        this.marketNameservers = settings.getMarketNameservers();

        Boolean whoisPrivacy = savedDefaults.isWhoisPrivacy();
        // A null WHOIS privacy flag is shown as enabled.
        view.onWhoisLoad(whoisPrivacy != null ? whoisPrivacy : true);
        view.onRenewLoad(savedDefaults.isAutorenew());
        view.onTransferLoad(savedDefaults.isTransferLocked());
        view.onPeriodLoad(getYearsLabel(savedDefaults.getPeriod()));
        periodIndex = savedDefaults.getPeriodIndex();

        // All three lists are put in sorted order before applyNameservers, so its equality checks
        // compare them in the same order.
        Collections.sort(savedDefaults.getNameservers());
        Collections.sort(systemNameservers);
        Collections.sort(marketNameservers);

        // Classifying the saved servers sets dnsOption, the shown server lists, the option label
        // and the save button state.
        applyNameservers(savedDefaults.getNameservers());
    }

    private void loadAccountDefaults() {
        Subscription subscription = getAccountDefaults()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AccountDefaults>() {
                    @Override
                    public void onNext(AccountDefaults accountDefaults) {
                        savedDefaults = accountDefaults;
                        try {
                            // If cloning throws, only the stack trace is printed and
                            // editedDefaults keeps its previous value, which on the first load is
                            // the empty instance created with the field.
                            editedDefaults = savedDefaults.clone();
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                        // The success callback reaches the view before the individual field values
                        // are loaded into it.
                        view.onSuccessAccountDefault();
                        applyAccountDefaults();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context, e, view);
                    }
                });
        compositeSubscription.add(subscription);

    }

    private void applyNameservers(List<String> servers) {
        // Stored first because getCurrentDnsOption reads the edited list to classify it.
        editedDefaults.setNameservers(servers);

        switch (getCurrentDnsOption()) {
            case 0:
                dnsOption = 0;
                view.onDnsServerNameChanged(true, false, false);
                view.onTorlelinNameServers(servers);
                break;

            case 1:
                dnsOption = 1;
                view.onDnsServerNameChanged(false, true, false);
                view.onMarketNameServers(servers);
                break;

            case 2:
                dnsOption = 2;
                view.onDnsServerNameChanged(false, false, true);
                // Custom servers are wrapped as DnsServerName objects for the editable form; the
                // other two options pass the plain strings.
                List<DnsServerName> customServers = new ArrayList<>();
                for (String s : servers) {
                    customServers.add(new DnsServerName(s));
                }
                view.onCustomNameServers(customServers);
                break;
        }

        view.onNameServerChange(getDnsOptionLabel());
        updateSaveButton();
    }

    private void updateSaveButton() {
        // The save button is enabled exactly while AccountDefaults.equals sees a difference
        // between the saved and edited state.
        view.onSaveButtonEnable(!savedDefaults.equals(editedDefaults));
    }

    /* --------------------------- Setters & getters --------------------------- */

    public int getDnsOption() {
        return dnsOption;
    }

    public int getPeriodIndex() {
        return periodIndex;
    }

    public CharSequence[] getDnsOptionLabels() {
        Context c = TorlelinApplication.getContext();
        // Label order matches the option numbers 0, 1 and 2 used by dnsOption.
        CharSequence[] dnsLabels = {c.getString(R.string.dns_option_torlelin),
                c.getString(R.string.torlelin_market_dns),
                c.getString(R.string.dns_option_set_new_server)};

        return dnsLabels;
    }

    /* --------------------------- Requests --------------------------- */

    public void fetchSystemSettings() {
        String token = sessionManager.refreshUser().getToken();

        Subscription subscription = service.systemSettingsRx(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SystemSettings>() {
                    @Override
                    public void onNext(SystemSettings systemSettings) {
                        // Whether this succeeds or fails, loadAccountDefaults follows, so the
                        // account defaults load even without fresh settings.
                        SystemSettingsManager.getInstance().setSettings(systemSettings);

                        loadAccountDefaults();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        SystemSettingsManager.getInstance().loadDefaultSettings();

                        loadAccountDefaults();
                    }
                });
        compositeSubscription.add(subscription);
    }

    public void saveAccountDefaults(List<DnsServerName> serverNames) {
        // The form's hosts are copied in only in custom mode, with blank entries dropped: ["a",
        // "", "b"] becomes ["a", "b"]. If every entry is blank, an error is shown and nothing is
        // sent.
        if (dnsOption == 2) {
            List<String> servers = new ArrayList<>();
            for (DnsServerName s : serverNames) {
                if (!TextUtils.isEmpty(s.getHost())) {
                    servers.add(s.getHost());
                }
            }

            if (servers.isEmpty()) {
                view.onGenericError(
                        TorlelinApplication.getContext().getString(R.string.empty_name_server));
                return;
            } else {
                editedDefaults.setNameservers(servers);
            }
        }

        view.onLoading(true);

        String token = sessionManager.refreshUser().getToken();
        Subscription subscription = service.updateAccountDefaultsRx(token, editedDefaults.getId(),
                editedDefaults)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AccountDefaults>() {
                    @Override
                    public void onNext(AccountDefaults defaults) {
                        view.onLoading(false);
                        // The server's reply becomes the saved state and is also handed to the
                        // session manager; editedDefaults is left unchanged.
                        savedDefaults = defaults;
                        sessionManager.setAccountDefaults(savedDefaults);
                        view.onSuccessSave();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoading(false);
                        loadGenericError(context, e, view);
                    }
                });
        compositeSubscription.add(subscription);
    }

    /* --------------------------- Events --------------------------- */

    public void setDnsOption(int dnsOption) {
        // Only records the choice; resetNameservers then applies it.
        this.dnsOption = dnsOption;
    }

    public void setPeriodIndex(int periodIndex) {
        this.periodIndex = periodIndex;
    }

    /**
     * Replaces the edited servers with the list for the chosen option: copies of the system or
     * market list, or [""] for custom.
     */
    public void resetNameservers() {
        List<String> nameservers = new ArrayList<>();
        if (this.dnsOption == 0) {
            nameservers.addAll(systemNameservers);
        }
        if (this.dnsOption == 1) {
            nameservers.addAll(marketNameservers);
        }
        if (this.dnsOption == 2) {
            nameservers.add("");
        }
        applyNameservers(nameservers);
        updateSaveButton();
    }

    public void applyPeriod() {
        //plus 1 for next year
        int years = this.periodIndex + 1;
        // e.g. index 2 gives 3 years, which are stored in the edited defaults and shown through
        // the plural label.
        editedDefaults.setPeriod(years);

        view.onPeriodLoad(getYearsLabel(years));
        updateSaveButton();
    }

    public void setAutorenew(boolean autorenew) {
        editedDefaults.setAutorenew(autorenew);
        updateSaveButton();
    }

    public void setTransferLocked(boolean transferLocked) {
        editedDefaults.setTransferLocked(transferLocked);
        updateSaveButton();
    }

    public void setWhoisPrivacy(boolean whoisPrivacy) {
        editedDefaults.setWhoisPrivacy(whoisPrivacy);
        updateSaveButton();
    }

    public void checkSaveEnabled(List<DnsServerName> serverNames) {
        // Unlike the setters, this compares only the form's hosts with the saved name servers, not
        // the whole edited object.
        view.onSaveButtonEnable(nameserversChanged(serverNames));
    }

    public CharSequence[] buildPeriodLabels() {
        int years;
        // i advances to years, which is i + 1, so indexes 0 to 9 receive the labels for 1 to 10
        // years; the same array is refilled and returned on every call.
        for (int i = 0; i < 10; i = years) {
            years = i + 1;
            String label = getYearsLabel(years);
            periodLabels[i] = label;
        }

        return periodLabels;
    }

    public interface DnsSettingsView extends BaseView {
        void onRegistrationButtonClick();

        void onSaveClick();

        void onNameServerChange(String message);

        void onDnsServerNameChanged(boolean isTorlelin, boolean isMarket, boolean isCustom);

        void onLoading(boolean show);

        void onSuccessSave();

        void onWhoisLoad(boolean enabled);

        void onRenewLoad(boolean enabled);

        void onTransferLoad(boolean enabled);

        void onSaveButtonEnable(boolean enabled);

        void onPeriodLoad(String text);

        void onTorlelinNameServers(List<String> servers);

        void onMarketNameServers(List<String> nameservers);

        void onCustomNameServers(List<DnsServerName> servers);

        void onSuccessAccountDefault();
    }
}
