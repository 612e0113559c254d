// Stand-in for the Tealium Android SDK's consent manager (com.tealium.library.ConsentManager).
// The user's consent status and categories are kept in SharedPreferences, so they survive restarts.
package com.tealium.library;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ConsentManager {

    public static final String CONSENTED = "consented";
    public static final String NOT_CONSENTED = "notConsented";
    public static final String UNKNOWN = "unknown";

    /** The categories a user can consent to. */
    private static final String[] ALL_CONSENT_CATEGORIES = {
            "analytics", "affiliates", "display_ads", "email", "personalization", "search",
            "social", "big_data", "mobile", "engagement", "monitoring", "crm", "cdp",
            "cookiematch", "misc"};

    private static final String KEY_STATUS = "status";
    private static final String KEY_CATEGORIES = "categories";

    private final SharedPreferences preferences;
    private final Tealium tealium;

    ConsentManager(Context context, String instanceName, Tealium tealium) {
        this.preferences = context.getSharedPreferences("tealium.consent." + instanceName, Context.MODE_PRIVATE);
        this.tealium = tealium;
    }

    /** CONSENTED, NOT_CONSENTED, or UNKNOWN while the user has not chosen. */
    public String getUserConsentStatus() {
        return preferences.getString(KEY_STATUS, UNKNOWN);
    }

    public String[] getUserConsentCategories() {
        String stored = preferences.getString(KEY_CATEGORIES, "");
        return stored.isEmpty() ? new String[0] : stored.split(",");
    }

    /** Every category the user can consent to. */
    public String[] getConsentCatergories() {
        return ALL_CONSENT_CATEGORIES.clone();
    }

    /**
     * Consent with no categories named means consent to all of them; any status other than
     * CONSENTED leaves no category consented.
     */
    public void setUserConsentStatusWithCategories(String userConsentStatus, String... userConsentCategories) {
        if (!CONSENTED.equals(userConsentStatus) && !NOT_CONSENTED.equals(userConsentStatus)
                && !UNKNOWN.equals(userConsentStatus)) {
            throw new IllegalArgumentException("Invalid consent status: " + userConsentStatus);
        }
        Set<String> categories = new LinkedHashSet<>();
        if (CONSENTED.equals(userConsentStatus)) {
            categories.addAll(Arrays.asList(userConsentCategories == null || userConsentCategories.length == 0
                    ? ALL_CONSENT_CATEGORIES : userConsentCategories));
        }
        preferences.edit()
                .putString(KEY_STATUS, userConsentStatus)
                .putString(KEY_CATEGORIES, TextUtils.join(",", categories))
                .apply();
        tealium.onConsentChanged(userConsentStatus);
    }
}
