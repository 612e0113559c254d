/*
 * Persists the settings of the domain management screen: the filter as a JSON string in the first
 * ManageFilterRealm record, and the sort choice in the manageOrderBy field of the first
 * DomainFilterRealm record, the record DomainFilterStore also reads. getPaginationHeader turns the
 * saved sort view id into the field and direction sent with a page request. The save methods open
 * the default Realm, start a fresh write through closeRealm, update or create the record, then
 * commit and close.
 */
package com.torlelin.manager;

import android.text.TextUtils;

import com.torlelin.R;
import com.torlelin.model.DomainFilterRealm;
import com.torlelin.model.ManageDomainFilter;
import com.torlelin.model.ManageFilterRealm;
import com.torlelin.model.PaginationHeader;
import com.torlelin.network.TorlelinApi;

import io.realm.Realm;

public class ManageFilterStore {

    private static ManageFilterStore instance;

    public static ManageFilterStore getInstance() {
        if (instance == null) {
            instance = new ManageFilterStore();
        }

        return instance;
    }

    /**
     * Run by the save methods before changing the record. cancelTransaction runs only when isInTransaction is true.
     */
    private void closeRealm(Realm realm) {
        // Despite its name this begins a write: it cancels any transaction open on this Realm,
        // then begins a new one that the caller commits.
        if (realm.isInTransaction()) {
            realm.cancelTransaction();
        }
        realm.beginTransaction();
    }

    /**
     *
     * @return ManageDomainFilter - saved filter or default filter
     */
    public ManageDomainFilter getManageFilter() {
        Realm d = Realm.getDefaultInstance();
        ManageFilterRealm realmFilter = d.where(ManageFilterRealm.class).findFirst();
        ManageDomainFilter filter;

        // A missing record or empty text gives a new default filter; otherwise the JSON is parsed
        // with TorlelinApi.getGson().
        if (realmFilter != null && !TextUtils.isEmpty(realmFilter.getFilter())) {
            filter = TorlelinApi.getGson().fromJson(realmFilter.getFilter(), ManageDomainFilter.class);
            d.close();
        } else {
            d.close();
            filter = new ManageDomainFilter();
        }
        return filter;
    }

    /**
     *
     * @return saved manage order view id, R.id.rlDateAdded by default
     */
    public int getManageOrderBy() {
        // Reads the same field as DomainFilterStore.getManageOrderBy, with 0 treated as unset.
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
     * Returns pagination header for sortOrder (the view holding radio button)
     * follows the order UI of the manage filter
     * Possible sort field values :
     *      name
     *      name_prefix_length
     *      reg_create_date
     *      expiry_date
     *
     * Possible direction values:
     *     asc
     *     desc
     */
    public PaginationHeader getPaginationHeader(int page, int pageSize) {
        PaginationHeader paginationHeader;
        // Page and pageSize pass through unchanged. With rlNameSL saved the header sorts by
        // name_prefix_length ascending; an unsaved or unlisted id gives reg_create_date
        // descending.
        switch (getManageOrderBy()) {
            case R.id.rlNameZA:
                paginationHeader = new PaginationHeader("name", page, pageSize, "desc");
                break;
            case R.id.rlNameAZ:
                paginationHeader = new PaginationHeader("name", page, pageSize, "asc");
                break;
            case R.id.rlNameSL:
                paginationHeader = new PaginationHeader("name_prefix_length", page, pageSize, "asc");
                break;
            case R.id.rlNameLS:
                paginationHeader = new PaginationHeader("name_prefix_length", page, pageSize, "desc");
                break;
            case R.id.rlDateAddedOF:
                paginationHeader = new PaginationHeader("reg_create_date", page, pageSize, "asc");
                break;
            case R.id.rlExpirySoon:
                paginationHeader = new PaginationHeader("expiry_date", page, pageSize, "asc");
                break;
            default:
                paginationHeader = new PaginationHeader("reg_create_date", page, pageSize, "desc");
                break;
        }
        return paginationHeader;
    }

    /**
     *
     * @param managefilter - manage domain filter, stored as JSON
     */
    public void saveManageFilter(ManageDomainFilter managefilter) {
        // Serialized with the same Gson that getManageFilter uses to parse, so the stored JSON
        // reads back into the same type.
        Realm d = Realm.getDefaultInstance();
        ManageFilterRealm realmFilter = d.where(ManageFilterRealm.class).findFirst();
        closeRealm(d);
        if (realmFilter != null) {
            realmFilter.setFilter(TorlelinApi.getGson().toJson(managefilter));
        } else {
            d.createObject(ManageFilterRealm.class).setFilter(TorlelinApi.getGson().toJson(managefilter));
        }
        d.commitTransaction();
        d.close();
    }

    /**
     *
     * @param orderBy - manage order view id to save
     */
    public void saveManageOrderBy(int orderBy) {
        Realm d = Realm.getDefaultInstance();
        // A record created here has no availability set, and ensureDefaults no longer creates its
        // own record once this one exists.
        DomainFilterRealm realmFilter = d.where(DomainFilterRealm.class).findFirst();
        closeRealm(d);
        if (realmFilter != null) {
            realmFilter.setManageOrderBy(orderBy);
        } else {
            d.createObject(DomainFilterRealm.class).setManageOrderBy(orderBy);
        }
        d.commitTransaction();
        d.close();
    }
}
