/*
 * Keeps the domain search filter and sort choices in one DomainFilterRealm record, the first one a
 * query finds, and serves them through a shared instance made on first use. Readers such as
 * getSearchOrderBy open the default Realm, read that record, fall back to a default when it is
 * missing or the field is unset, and close the Realm. The setters for extensions, availability,
 * premium and search order open Realm, start a fresh write through prepareRealm, update the record
 * or create it when none exists, then commit and close. The result limit alone lives in memory, so
 * it is 100 whenever an instance is made and after resetFilters.
 */
package com.torlelin.manager;

import android.content.Context;
import android.text.TextUtils;

import com.torlelin.R;
import com.torlelin.model.DomainFilterRealm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;

public class DomainFilterStore {

    /**
     * Shared instance, created on the first getInstance call.
     */
    private static DomainFilterStore instance;

    /**
     * In memory only; 100 is the default, and countActiveFilters counts any other value as one
     * active filter.
     */
    private int resultLimit;

    public static DomainFilterStore getInstance() {
        if (instance == null) {
            instance = new DomainFilterStore();
        }

        return instance;
    }

    public DomainFilterStore() {
        super();
        /**
         * Result limit is not saved in Realm,
         * so it starts at the default on every launch.
         */
        this.resultLimit = 100;
    }

    /**
     * Run before the setters change the record. cancelTransaction runs only when isInTransaction is true.
     */
    private void prepareRealm(Realm realm) {
        // Realm's beginTransaction throws when a transaction is already open on that instance, so
        // an open one is cancelled first; any uncommitted changes in it are dropped.
        if (realm.isInTransaction()) {
            realm.cancelTransaction();
        }
        realm.beginTransaction();
    }
    /**
     *
     * @return saved search order view id, R.id.rlRelevancy by default
     */
    public int getSearchOrderBy() {
        // A stored 0 is treated as unset, so a record whose searchOrderBy is 0, or no record at
        // all, yields R.id.rlRelevancy.
        int orderBy = R.id.rlRelevancy;

        Realm d = Realm.getDefaultInstance();
        DomainFilterRealm realmFilter = d.where(DomainFilterRealm.class).findFirst();

        if (realmFilter != null && realmFilter.getSearchOrderBy() != 0) {
            orderBy = realmFilter.getSearchOrderBy();
        }

        d.close();

        return orderBy;
    }

    /**
     *
     * @return saved manage order view id, R.id.rlDateAdded by default
     */
    public int getManageOrderBy() {
        // Same record as the search order, but the manageOrderBy field; 0 or a missing record
        // gives R.id.rlDateAdded.
        int orderBy = R.id.rlDateAdded;
        Realm d = Realm.getDefaultInstance();
        DomainFilterRealm realmFilter = d.where(DomainFilterRealm.class).findFirst();
        if (realmFilter != null && realmFilter.getManageOrderBy() != 0) {
            orderBy = realmFilter.getManageOrderBy();
        }
        d.close();
        return orderBy;
    }

    /**
     *
     * @param context - for translations
     * @param orderBy - selected radioButton resId
     * @return sort order label
     */
    public String getSortLabel(Context context, int orderBy) {
        // Ids not listed here, including R.id.rlRelevancy and manage-only ids such as
        // R.id.rlDateAdded, fall through to the relevancy label.
        switch(orderBy) {
            case R.id.rlPriceLH:
                // Price labels fill the direction text into the price_order format string; name
                // labels join two strings with a space.
                return context.getString(R.string.price_order, context.getString(R.string.low_high));
            case R.id.rlPriceHL:
                return context.getString(R.string.price_order, context.getString(R.string.high_low));
            case R.id.rlNameAZ:
                return context.getString(R.string.name) + " " + context.getString(R.string.filter_order_a_z);
            case R.id.rlNameZA:
                return context.getString(R.string.name) + " " + context.getString(R.string.filter_order_z_a);
            case R.id.rlNameSL:
                return context.getString(R.string.filter_shortest_longest);
            case R.id.rlNameLS:
                return context.getString(R.string.filter_longest_shortest);
            default:
                return context.getString(R.string.relevancy);
        }
    }

    public int getResultLimit() {
        return resultLimit;
    }

    /** The price limit of the search filter, which is the result limit. */
    public int getMaxPrice() {
        // After setResultLimit(250) this returns 250.
        return getResultLimit();
    }

    public int getOrderBy() {
        return getSearchOrderBy();
    }

    /**
     * The methods ending in 2 forward their argument unchanged to the plain setters.
     */
    public void setAvailable2(boolean avail) {
        setAvailable(avail);
    }

    public void setPremium2(boolean premium) {
        setPremium(premium);
    }

    public void setSearchExtensions2(String selectedTLDs) {
        setSearchExtensions(selectedTLDs);
    }

    public void setSearchOrderBy2(int orderBy) {
        setSearchOrderBy(orderBy);
    }

    public String getSearchExtensions() {
        Realm d = Realm.getDefaultInstance();
        DomainFilterRealm realmFilter = d.where(DomainFilterRealm.class).findFirst();
        // Stays empty when there is no record or the stored text is null or empty, so this never
        // returns null.
        String extensions = "";

        if (realmFilter != null && !TextUtils.isEmpty(realmFilter.getSearchExtensions())) {
            extensions = realmFilter.getSearchExtensions();
            d.close();
        } else {
            d.close();
        }

        return extensions;
    }


    public List<String> getSearchExtensionList() {
        List<String> extensions = new ArrayList<>();
        // The split trims spaces around each comma, so ".com , .net" gives [".com", ".net"]. The
        // Arrays.asList result is fixed-size, so callers cannot add or remove items when
        // extensions exist; otherwise a new empty ArrayList is returned.
        if (!TextUtils.isEmpty(DomainFilterStore.getInstance().getSearchExtensions())) {
            String[] exts = DomainFilterStore.getInstance().getSearchExtensions().split("\\s*,\\s*");

            extensions = Arrays.asList(exts);
        }
        return extensions;
    }

    public int countActiveFilters() {
        int count = 0;
        // Counts up to four filters: available, premium, a limit other than 100, and non-empty
        // extensions. For example available true, limit 50 and no extensions gives 2; with no
        // record it gives 0 even if the limit was changed.
        DomainFilterRealm realmFilter = Realm.getDefaultInstance().where(DomainFilterRealm.class).findFirst();
        if (realmFilter != null) {
            if (realmFilter.isAvailable()) {
                count++;
            }

            if (realmFilter.isPremium()) {
                count++;
            }

            if (resultLimit != 100) {
                count++;
            }

            if (!TextUtils.isEmpty(realmFilter.getSearchExtensions())) {
                count++;
            }
        }

        return count;
    }

    /**
     * Make sure we have a default object in Realm,
     * with availability set to true
     */
    public void ensureDefaults() {
        Realm d = Realm.getDefaultInstance();
        DomainFilterRealm realmFilter = d.where(DomainFilterRealm.class).findFirst();
        // Only a missing record is created; an existing one keeps its values, including
        // availability false.
        if (realmFilter == null) {
            prepareRealm(d);
            d.createObject(DomainFilterRealm.class).setAvailable(true);
            d.commitTransaction();
        }
        d.close();
    }

    /**
     * Make sure we have a default object in Realm
     *
     * If no object, then set availablility to true.Returns true.
     */
    public boolean ensureAvailable() {
        // True when the record had to be created, otherwise the stored availability flag.
        boolean ensure = true;
        Realm d = Realm.getDefaultInstance();
        DomainFilterRealm realmFilter = d.where(DomainFilterRealm.class).findFirst();
        if (realmFilter == null) {
            prepareRealm(d);
            d.createObject(DomainFilterRealm.class).setAvailable(true);
            d.commitTransaction();
            d.close();
        } else {
            ensure = realmFilter.isAvailable();
            d.close();
        }
        return ensure;
    }

    public boolean isPremium() {
        boolean isPremium = false;
        Realm realm = Realm.getDefaultInstance();
        DomainFilterRealm realmFilter = realm.where(DomainFilterRealm.class).findFirst();
        // With no record the answer is false.
        if (realmFilter == null) {
            return isPremium;
        } else {
            isPremium = realmFilter.isPremium();
            realm.close();
        }
        return isPremium;
    }

    public void resetFilters() {
        // The limit resets even without a record; with one, premium, availability and extensions
        // are cleared while both order-by values stay as saved.
        resultLimit  = 100;
        Realm d = Realm.getDefaultInstance();
        DomainFilterRealm realmFilter = d.where(DomainFilterRealm.class).findFirst();
        if (realmFilter != null) {
            prepareRealm(d);
            realmFilter.setPremium(false);
            realmFilter.setAvailable(false);
            realmFilter.setSearchExtensions("");
            d.commitTransaction();
            d.close();
        }
    }

    public void setSearchExtensions(String selectedTLDs) {
        Realm d = Realm.getDefaultInstance();
        DomainFilterRealm realmFilter = d.where(DomainFilterRealm.class).findFirst();
        // The query runs before the write opens, and the found record is then changed inside it.
        // The text should be comma separated, since getSearchExtensionList splits on commas.
        prepareRealm(d);
        if (realmFilter != null) {
            realmFilter.setSearchExtensions(selectedTLDs);
        } else {
            d.createObject(DomainFilterRealm.class).setSearchExtensions(selectedTLDs);
        }
        d.commitTransaction();
        d.close();
    }

    public void setAvailable(boolean avail) {
        Realm d = Realm.getDefaultInstance();
        DomainFilterRealm realmFilter = d.where(DomainFilterRealm.class).findFirst();
        prepareRealm(d);
        if (realmFilter != null) {
            realmFilter.setAvailable(avail);
        } else {
            d.createObject(DomainFilterRealm.class).setAvailable(avail);
        }
        d.commitTransaction();
        d.close();
    }

    public void setPremium(boolean premium) {
        Realm d = Realm.getDefaultInstance();
        DomainFilterRealm realmFilter = d.where(DomainFilterRealm.class).findFirst();
        prepareRealm(d);
        if (realmFilter != null) {
            realmFilter.setPremium(premium);
        } else {
            d.createObject(DomainFilterRealm.class).setPremium(premium);
        }
        d.commitTransaction();
        d.close();
    }

    public void setResultLimit(int resultLimit) {
        //we don'Realm store this, as we should always reset it on launch.
        this.resultLimit = resultLimit;
    }

    /**
     * Storing 0 makes getSearchOrderBy and getOrderBy return the relevancy default again.
     */
    public void setSearchOrderBy(int orderBy) {
        Realm d = Realm.getDefaultInstance();
        DomainFilterRealm realmFilter = d.where(DomainFilterRealm.class).findFirst();
        prepareRealm(d);
        if (realmFilter != null) {
            realmFilter.setSearchOrderBy(orderBy);
        } else {
            d.createObject(DomainFilterRealm.class).setSearchOrderBy(orderBy);
        }
        d.commitTransaction();
        d.close();
    }
}
