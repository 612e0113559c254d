/*
 * Backs the filter screen for the managed domain list. It holds a ManageDomainFilter that view
 * callbacks edit in place and reports changes back through DomainFilterView. loadSettings pushes
 * every stored value to the view, and most on…Changed and on…Selected methods then write user
 * input into the filter. The sort order and extension text stay in fields until applyFilter or
 * applyExtensions copies them in. applyFilter saves to ManageFilterStore, and onClearClick swaps
 * in a fresh filter of the same kind. Dates are stored as yyyy-MM-dd and shown as MMM dd, yyyy.
 */
package com.torlelin.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.torlelin.R;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.manager.ManageFilterStore;
import com.torlelin.model.Extension;
import com.torlelin.model.ManageDomainFilter;
import com.torlelin.model.registrar.TrackerFilter;
import com.torlelin.viewmodel.DomainSearchFilterViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DomainFilterPresenter extends DomainSearchFilterViewModel {
    private ManageDomainFilter filter;
    private DomainFilterView view;
    /**
     * Comma-separated extension descriptions. loadExtensionNames and loadSettings write it,
     * onClearClick empties it, and applyExtensions and onShareClick read it.
     */
    private String selectedExtensions = "";
    /**
     * Holds the sort choice apart from the filter; it starts from the filter's value in the
     * constructor. onOrderBySelected changes only this field, and the filter sees it only once
     * saveOrderBy or applyFilter runs.
     */
    private int orderBy;

    public interface DomainFilterView extends Callback {
        void onTransferringStatusChange(int status);
        void onEnabledCustomFilters(List<View> customViews);
        void onLockingClick();
        void onLockingStatusChange(String status);
        void onAutoRenewStatusChange(String status);
        void onMarketListedStatusChange(int checkedId);
        void onDomainStatusChange(String label, boolean[] status);
        void onAdminEmail(String email);
        void onHideUnsupportedDomainsChange(boolean isHide);
        void onExpiringChange(String days);
        void onHideExpiredDomainsChange(boolean isHide);
        void onDomainContainsNumbers(boolean contains);
        void onDomainContainsHyphens(boolean contains);
        void onDateBetween(String fromDate, String toDate);
        void onDomainBeginsWith(String text);
        void onDomainEndsWith(String text);
        void onDomainLengthGreater(String text);
        void onDomainLengthEqual(String text);
        void onDomainLengthLess(String text);
        void onNameServersList(String text);
        void onNameServerContains(String text);
        void onRegistrars(String text);
        void onHideLayoutClick();
        void onRegistrantEmail(String email);
        void onRemoveCustomFilters();
    }

    public DomainFilterPresenter(DomainFilterView view, ManageDomainFilter filter, Context context) {
        super(view, context);
        this.filter = filter;
        this.view = view;
        this.orderBy = filter.getOrderBy();
    }

    // Converts an API date (yyyy-MM-dd) to the display format
    private String formatDisplayDate(String date) {
        // An empty or null stored date gives an empty string, so the field shows blank. A
        // non-empty value that is not in yyyy-MM-dd form makes parseDateTime throw
        // IllegalArgumentException.
        if (TextUtils.isEmpty(date)) return "";
        DateTimeFormatter apiDateFormat = DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.ENGLISH);
        DateTimeFormatter displayDateFormat = DateTimeFormat.forPattern("MMM dd, yyyy").withLocale(Locale.ENGLISH);
        return displayDateFormat.print(apiDateFormat.parseDateTime(date));
    }

    private String getOrderByLabel(int orderBy) {
        // Maps the selected sort row id to its label. Any id outside the six name and date rows
        // falls through to the expiring-soon label.
        switch (orderBy) {
            case R.id.rlNameAZ:
                return context.getString(R.string.name_filter, context.getString(R.string.filter_order_a_z));
            case R.id.rlNameZA:
                return context.getString(R.string.name_filter, context.getString(R.string.filter_order_z_a));
            case R.id.rlNameSL:
                return context.getString(R.string.filter_shortest_longest);
            case R.id.rlNameLS:
                return context.getString(R.string.filter_longest_shortest);
            case R.id.rlDateAdded:
                return context.getString(R.string.date_added_value, context.getString(R.string.recent_first));
            case R.id.rlDateAddedOF:
                return context.getString(R.string.date_added_value, context.getString(R.string.oldest_first));
            default:
                return context.getString(R.string.expiring_soon);
        }
    }

    private void updateExtensionsText(List extensions) {
        // TextUtils.join calls toString on each element, so two descriptions become "first,
        // second", and an empty list gives an empty string.
        selectedExtensions = TextUtils.join(", ", extensions);
        this.view.onExtensionsChange(selectedExtensions);
    }

    private void updateRegistrarsText() {
        int size = filter.getRegistrars().size();
        // With no registrars selected the label is the any string; otherwise it is items_selected
        // formatted with the count, for example 3.
        String text = size == 0 ? context.getString(R.string.any) : context.getString(R.string.items_selected, size);
        view.onRegistrars(text);
    }

    public void onTransferringStatusSelected(int index) {
        // Index 0 of getTransferringStatusOptions stores null, meaning no constraint; 1 stores
        // true, and any other index, such as 2, stores false. loadSettings maps these back the
        // same way.
        filter.setTransferringStatus(index == 0 ? null : index == 1);
        view.onTransferringStatusChange(index);
    }

    public void onOrderBySelected(int type, String label) {
        this.orderBy = type;
        view.onOrderBy(label);
    }

    public void onCustomFiltersEnabled(List<View> listView) {
        view.onEnabledCustomFilters(listView);
    }

    public int getAutoRenewStatusIndex() {
        return filter.getAutoRenewStatus();
    }

    public CharSequence[] getAutoRenewOptions() {
        return new CharSequence[] {
                context.getString(R.string.any),
                context.getString(R.string.on),
                context.getString(R.string.off)
        };
    }

    public int getOrderBy() {
        return this.orderBy;
    }

    public DateTime parseDisplayDate(String date) {
        // A blank value gives the current moment, so callers get today for an empty field.
        if (TextUtils.isEmpty(date)) return new DateTime();
        DateTimeFormatter displayDateFormat = DateTimeFormat.forPattern("MMM dd, yyyy").withLocale(Locale.ENGLISH);
        return displayDateFormat.parseDateTime(date);
    }

    public CharSequence[] getTransferStatusOptions() {
        return new CharSequence[] {
                context.getString(R.string.transferable),
                context.getString(R.string.pending),
                context.getString(R.string.unregistered),
                context.getString(R.string.unsupported)
        };
    }

    public String getDomainStatusLabel(List<String> checked) {
        List<String> titles = new ArrayList<>();
        for (String status : checked) {
            switch (status) {
                case "active":
                    titles.add(context.getString(R.string.transferable));
                    break;
                case "pending":
                    titles.add(context.getString(R.string.pending));
                    break;
                case "unregistered":
                    titles.add(context.getString(R.string.unregistered));
                    break;
                case "tld_not_supported":
                    titles.add(context.getString(R.string.unsupported));
                    break;
            }
        }
        // Labels keep the order of the given codes and unknown codes add nothing. If no code
        // matches, the label falls back to the any string.
        return titles.isEmpty() ? context.getString(R.string.any) : TextUtils.join(", ", titles);
    }

    public CharSequence[] getExpiringOptions() {
        return new CharSequence[]{
                context.getString(R.string.any),
                context.getString(R.string.count_days, 15),
                context.getString(R.string.count_days, 30),
                context.getString(R.string.count_days, 45),
                context.getString(R.string.count_days, 60),
                context.getString(R.string.count_days, 90),
                context.getString(R.string.count_days, 120)
        };
    }

    // Position of the stored expiring days within getExpiringOptions()
    public int getExpiringDateIndex() {
        // Mirrors the order of getExpiringOptions, so 45 maps to 3. A stored value of 0, or any
        // unlisted value, selects index 0, the any entry.
        switch (filter.getExpiringDate()) {
            case 15:
                return 1;
            case 30:
                return 2;
            case 45:
                return 3;
            case 60:
                return 4;
            case 90:
                return 5;
            case 120:
                return 6;
            default:
                return 0;
        }
    }

    public ManageDomainFilter getFilter() {
        return this.filter;
    }

    public String formatDate(int year, int month, int day) {
        DateTimeFormatter formatter = AppUtils.getMonthDayYearFormatter();
        // The incoming month is zero-based, as the + 1 shows, while Joda months start at 1, so
        // month 0 becomes January. The time is set to midnight.
        return new DateTime(year, month + 1, day, 0, 0).toString(formatter);
    }

    public int getLockingStatus() {
        return filter.getLockingStatus();
    }

    public CharSequence[] getLockingOptions() {
        return new CharSequence[] {
                context.getString(R.string.any),
                context.getString(R.string.locked),
                context.getString(R.string.not_locked)
        };
    }

    public ArrayList<String> getNameServers() {
        // The cast requires the filter to hold an ArrayList; any other List implementation makes
        // it throw ClassCastException.
        return (ArrayList<String>) filter.getNameServerHostnames();
    }

    public CharSequence[] getTransferringStatusOptions() {
        return new CharSequence[] {
                context.getString(R.string.any),
                context.getString(R.string.transferring),
                context.getString(R.string.not_transferring)
        };
    }

    public void onHideLayoutClicked(View view) {
        this.view.onHideLayoutClick();
    }

    public void onLockingClicked(View view) {
        this.view.onLockingClick();
    }

    // Registrars can only be filtered on tracker filters
    public void onRegistrarsSelected(String data) {
        if (filter instanceof TrackerFilter) {
            // data is a key into the inherited dataHolder, and the value stored under that key
            // becomes the registrar list.
            List registrarsData = (List) dataHolder.get(data);
            filter.setRegistrars(registrarsData);
            updateRegistrarsText();
        }
    }

    public void onDomainStatusSelected(boolean[] checked) {
        List<Integer> checkedIndexes = new ArrayList<>();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < checked.length; i++) {
            if (checked[i]) {
                checkedIndexes.add(i);
            }
        }

        // Positions follow getTransferStatusOptions, so [true, false, true, false] stores
        // ["active", "unregistered"], and indexes above 3 are dropped. The result replaces the
        // filter's status list without notifying the view.
        for (int index: checkedIndexes) {
            switch (index) {
                case 0:
                    items.add("active");
                    break;
                case 1:
                    items.add("pending");
                    break;
                case 2:
                    items.add("unregistered");
                    break;
                case 3:
                    items.add("tld_not_supported");
                    break;
            }
        }
        filter.setDomainStatus(items);
    }

    public void applyExtensions() {
        filter.setManageExtensions(selectedExtensions);
    }

    public void applyFilter() {
        // The order is written into the filter first so the saved filter carries it, and it is
        // also saved separately.
        saveOrderBy();
        ManageFilterStore.getInstance().saveManageOrderBy(orderBy);
        ManageFilterStore.getInstance().saveManageFilter(filter);
    }

    public void saveOrderBy() {
        filter.setOrderBy(orderBy);
    }

    public void setCreatedDateRange(String fromDate,String toDate) {
        // Both ends are required; if either is empty, the stored range is left unchanged.
        if (TextUtils.isEmpty(fromDate) || TextUtils.isEmpty(toDate)) return;

        DateTimeFormatter displayFormatter = DateTimeFormat.forPattern("MMM dd, yyyy").withLocale(Locale.ENGLISH);
        DateTimeFormatter apiFormatter = DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.ENGLISH);
        DateTime start = displayFormatter.parseDateTime(fromDate);
        DateTime end = displayFormatter.parseDateTime(toDate);
        // Display dates go back to yyyy-MM-dd, the form formatDisplayDate reads in loadSettings.
        filter.setCreatedDateStart(apiFormatter.print(start));
        filter.setCreatedDateEnd(apiFormatter.print(end));
    }

    public void onAdminEmailChanged(String email) {
        filter.setAdminEmail(email);
    }

    public void onAutoRenewStatusSelected(String status) {
        view.onAutoRenewStatusChange(status);
    }

    public void onContainsHyphensChanged(Boolean checked) {
        filter.setContainsHyphens(checked);
    }

    public void onContainsNumbersChanged(Boolean checked) {
        filter.setContainsNumbers(checked);
    }

    public void onBeginsWithChanged(String begin) {
        filter.setDomainNameBeginsWith(begin);
    }

    public void onEndsWithChanged(String end) {
        filter.setDomainNameEndsWith(end);
    }

    @Override
    public void loadSettings() {
        // The stored locking and auto-renew values index the three-item option arrays. They must
        // lie in 0..2, or the lookup throws ArrayIndexOutOfBoundsException.
        onLockingStatusSelected(getLockingOptions()[filter.getLockingStatus()].toString());
        onAutoRenewStatusSelected(getAutoRenewOptions()[filter.getAutoRenewStatus()].toString());
        view.onHideExpiredDomainsChange(filter.isHideExpiredNames());
        view.onHideUnsupportedDomainsChange(filter.isHideUnsupportedNames());
        // An expiring value of 0 means no limit and shows the any string. Otherwise, for example,
        // 30 gives count_days formatted with 30.
        view.onExpiringChange(filter.getExpiringDate() == 0 ? context.getString(R.string.any) : context.getString(R.string.count_days, filter.getExpiringDate()));
        view.onDomainContainsNumbers(filter.getContainsNumbers());
        view.onDomainContainsHyphens(filter.getContainsHyphens());
        view.onDateBetween(formatDisplayDate(filter.getCreatedDateStart()), formatDisplayDate(filter.getCreatedDateEnd()));
        view.onDomainBeginsWith(filter.getDomainNameBeginsWith());
        view.onDomainEndsWith(filter.getDomainNameEndsWith());
        // A length of 0 means unset and shows as an empty field, which is the same value the
        // onLength…Changed methods store for empty input.
        view.onDomainLengthGreater(filter.getPrefixLengthGreaterThan() != 0 ? String.valueOf(filter.getPrefixLengthGreaterThan()) : "");
        view.onDomainLengthEqual(filter.getPrefixLengthEqualTo() != 0 ? String.valueOf(filter.getPrefixLengthEqualTo()) : "");
        view.onDomainLengthLess(filter.getPrefixLengthLessThan() != 0 ? String.valueOf(filter.getPrefixLengthLessThan()) : "");
        view.onAdminEmail(filter.getAdminEmail());
        // null maps to 0 (any), true to 1 and false to 2, the reverse of the mapping used when
        // these statuses are selected.
        view.onMarketListedStatusChange(filter.getMarketListed() == null ? 0 : filter.getMarketListed() ? 1 : 2);
        view.onTransferringStatusChange(filter.getTransferringStatus() == null ? 0 : filter.getTransferringStatus() ? 1 : 2);
        view.onDomainStatusChange(getDomainStatusLabel(filter.getDomainStatus()), filter.getDomainStatusCheckedStatus(filter.getDomainStatus()));
        view.onRegistrantEmail(filter.getRegistrantEmail());
        view.onNameServerContains(filter.getNameServerContains());
        view.onExtensionsChange(filter.getManageExtensions());
        view.onOrderBy(getOrderByLabel(filter.getOrderBy()));
        // Reloaded from the filter so that applyExtensions and onShareClick use the stored text
        // until new extensions are loaded.
        selectedExtensions = filter.getManageExtensions();
        int size = filter.getNameServerHostnames().size();
        // Unlike registrars, an empty name-server list shows an empty text rather than the any
        // string.
        String text = size == 0 ? "" : context.getString(R.string.items_selected, size);
        view.onNameServersList(text);
        updateRegistrarsText();
    }

    public void onDomainStatusFilterSelected(boolean[] checked) {
        List<Integer> checkedIndexes = new ArrayList<>();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < checked.length; i++) {
            if (checked[i]) {
                checkedIndexes.add(i);
            }
        }

        for (int index: checkedIndexes) {
            switch (index) {
                case 0:
                    items.add("active");
                    break;
                case 1:
                    items.add("pending");
                    break;
                case 2:
                    items.add("unregistered");
                    break;
                case 3:
                    items.add("tld_not_supported");
                    break;
            }
        }
        // Only refreshes the label and checked flags on the view; the filter itself is changed by
        // onDomainStatusSelected.
        view.onDomainStatusChange(getDomainStatusLabel(items), filter.getDomainStatusCheckedStatus(items));
    }

    public void onExpiringDateSelected(int days) {
        // Zero days means no limit, shown as the any string, and 0 is stored.
        String text = days == 0 ? context.getString(R.string.any) : context.getString(R.string.count_days, days);
        view.onExpiringChange(text);
        filter.setExpiringDate(days);
    }

    public void onHideExpiredChanged(boolean isHide) {
        filter.setHideExpiredNames(isHide);
    }

    public void onHideUnsupportedChanged(boolean isHide) {
        filter.setHideUnsupportedNames(isHide);
    }

    public void onLengthEqualChanged(String length) {
        // Empty input stores 0, meaning unset; text that is not an integer makes Integer.parseInt
        // throw NumberFormatException.
        filter.setPrefixLengthEqualTo(TextUtils.isEmpty(length) ? 0 : Integer.parseInt(length));
    }

    @Override
    public void onApplyClick(View view) {
        this.view.onApply();
    }

    public void onLengthGreaterChanged(String length) {
        filter.setPrefixLengthGreaterThan(TextUtils.isEmpty(length) ? 0 : Integer.parseInt(length));
    }

    public void onLengthLessChanged(String length) {
        filter.setPrefixLengthLessThan(TextUtils.isEmpty(length) ? 0 : Integer.parseInt(length));
    }

    public void onLockingStatusSelected(String status) {
        view.onLockingStatusChange(status);
    }

    public void loadExtensionNames(ArrayList<Extension> extensions) {
        // Items are emitted on a new thread, but observeOn comes before map. The mapping to
        // descriptions, the list collection and updateExtensionsText therefore all run on the main
        // thread. toList emits once after the last item, so an empty input yields an empty text.
        Observable
                .from(extensions)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(Extension::getDescription)
                .toList()
                .subscribe(this::updateExtensionsText);
    }

    public void onMarketListedSelected(int checkedId) {
        // Uses the same mapping as transferring status: 0 stores null, 1 true, anything else
        // false. Unlike onMarketListedStatusSelected, it does not notify the view.
        filter.setMarketListed(checkedId == 0 ? null : checkedId == 1);
    }

    @Override
    public void onShareClick(View view) {
        // The parameter view shadows the field. Its Context starts the extensions intent built
        // from the current selectedExtensions text.
        view.getContext().startActivity(IntentFactory.intentForExtensions(view.getContext(), selectedExtensions));
    }

    public void onMarketListedStatusSelected(int checkedId) {
        filter.setMarketListed(checkedId == 0 ? null : checkedId == 1);
        view.onMarketListedStatusChange(checkedId);
    }

    public void onNameServerContainsChanged(String name) {
        filter.setNameServerContains(name);
    }

    public void onNameServersSelected(List<String> data) {
        filter.setNameServerHostnames(data);
        int size = filter.getNameServerHostnames().size();
        String text = size == 0 ? "" : context.getString(R.string.items_selected, size);
        view.onNameServersList(text);
    }

    @Override
    public void onClearClick(View view) {
       // A new filter of the same kind replaces the old one, so a tracker filter keeps registrar
       // filtering available. The old object is no longer edited, and nothing is saved until
       // applyFilter runs.
       if (filter instanceof TrackerFilter) {
           filter = new TrackerFilter();
       } else {
           filter = new ManageDomainFilter();
       }
        selectedExtensions = "";
        this.view.onHideExpiredDomainsChange(false);
        this.view.onHideUnsupportedDomainsChange(false);
        // Index 0 of each option array is the any entry. onExpiringDateSelected(0) also resets the
        // expiring days on the new filter.
        onLockingStatusSelected(getLockingOptions()[0].toString());
        onAutoRenewStatusSelected(getAutoRenewOptions()[0].toString());
        onExpiringDateSelected(0);
        this.view.onExtensionsChange("");
        this.view.onReset();
        this.view.onRemoveCustomFilters();
    }

    public void onRegistrantEmailChanged(String s) {
        filter.setRegistrantEmail(s);
    }
}
