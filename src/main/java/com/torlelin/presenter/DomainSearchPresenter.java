/*
 * Backs a domain search and transfer screen: it decodes an optional JSON list of bulk domain
 * names, watches two text fields and calls the API as they are edited. Edits in the domain field
 * run a prefix search whose matches go to the view as suggestions. The email field is checked
 * against a pattern locally and then sent to an existence lookup. Both requests run asynchronously
 * through Retrofit and answer through the DomainSearchView callbacks, and failures go to the
 * inherited loadGenericError.
 */
package com.torlelin.presenter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppLogger;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.AdvancedFilters;
import com.torlelin.model.Domain;
import com.torlelin.model.FilterValue;
import com.torlelin.model.PaginatedGlobalDomainsResponse;
import com.torlelin.model.PaginationHeader;
import com.torlelin.model.RegisteredDomain;
import com.torlelin.network.TorlelinApi;
import com.torlelin.viewmodel.ApiViewModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DomainSearchPresenter extends ApiViewModel {

    private DomainSearchView view;
    /**
     * Reused across searches: it is cleared and refilled only on a successful reply, so after a
     * failed search the view keeps what it was last given.
     */
    private ArrayList<String> suggestions = new ArrayList<>();
    /**
     * Stays null when the constructor gets no JSON.
     */
    private List<String> bulkDomains;
    /**
     * Holds the most recent address sent for lookup, so replies for older addresses that arrive
     * after a newer edit can be dropped.
     */
    private String lastEmail;

    /**
     * With a non-empty JSON array of names, the list is decoded and shown to the view straight
     * away; otherwise the view is not told anything here.
     */
    public DomainSearchPresenter(String bulkDomainsJson, DomainSearchView view) {
        this.view = view;
        if (!TextUtils.isEmpty(bulkDomainsJson)) {
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            bulkDomains = TorlelinApi.getGson().fromJson(bulkDomainsJson, listType);
            view.onDomainsBulkLoad(bulkDomains);
        }
    }

    private void validateEmail(String email) {
        lastEmail = email;
        String token = SessionManager.getInstance().refreshUser().getToken();
        TorlelinApi.getInstance().createEndpoint().existTorlelinEmail(token, email).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (!email.equals(lastEmail)) {
                    return;
                }
                // Any 2xx status counts as the address existing; every other status, whatever its
                // body, is reported as not existing.
                boolean exists = response.isSuccessful();
                view.onTorlelinEmailValidation(exists);
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // The failure is logged before the staleness check, so errors for superseded
                // addresses are still reported though not shown.
                AppLogger.reportError(DomainSearchPresenter.this.getClass().getSimpleName(), t, call.request().toString());
                if (!email.equals(lastEmail)) {
                    return;
                }
                loadGenericError(null, call.request().toString(), t, view);
            }
        });
    }

    public String getBulkDomainsJson() {
        // Each stored name becomes a Domain built from that name alone, and the list is serialised
        // with the shared Gson instance.
        List<Domain> requestDomains = new ArrayList<>();
        for (String name : bulkDomains) {
            requestDomains.add(new Domain(name));
        }
        return TorlelinApi.getGson().toJson(requestDomains);
    }

    public TextWatcher getEmailWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // The button follows the pattern check only. The server answer arrives later
                // through onTorlelinEmailValidation, and each valid edit starts a new lookup.
                boolean isValidAddress = Patterns.EMAIL_ADDRESS.matcher(text).matches();
                view.onTransferButtonEnable(isValidAddress);
                if (isValidAddress) {
                    validateEmail(text);
                } else {
                    view.onClearError();
                }
            }
        };
    }

    public TextWatcher getDomainWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int afterW) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable text) {
                // Pipe characters are stripped and the ends trimmed before the length check.
                // Example: "a| " becomes "a" (length 1) and is skipped, "x+y" is skipped, and "Ab"
                // searches for "ab".
                String query = text.toString()
                        .replace("|", "")
                        .trim();
                if (query.length() <= 1 || query.contains("+")) {
                    return;
                }
                searchDomains(query.toLowerCase());
            }
        };
    }

    public void searchDomains(String name) {
        PaginationHeader requestHeader = new PaginationHeader("name", 1, 5, "asc");
        List<FilterValue> filterValues = new ArrayList<>();
        List<String> filterItems = new ArrayList<>();
        // The leading caret anchors the regex, so only names that start with the query match; "ab"
        // becomes "^ab", which matches abc.com but not cab.com.
        filterItems.add("^" + name);
        filterValues.add(new FilterValue(FilterValue.COMPARISON_REGEX, filterItems));
        requestHeader.getAdvancedFilters().getGlobalFilters().add(new AdvancedFilters.GlobalFilter("name", filterValues));
        String token = SessionManager.getInstance().refreshUser().getToken();
        TorlelinApi.getInstance().createEndpoint().globalDomains(token, requestHeader).enqueue(new Callback<PaginatedGlobalDomainsResponse>() {
            @Override
            public void onResponse(Call<PaginatedGlobalDomainsResponse> call, Response<PaginatedGlobalDomainsResponse> response) {
                if (response.isSuccessful()) {
                    suggestions.clear();
                    // The reply holds a list of lists; each inner entry's id is appended in order,
                    // flattening them into one list of strings.
                    for (List<RegisteredDomain> registeredDomains : response.body().getGlobalDomains().getRegisteredDomains()) {
                        for (RegisteredDomain registeredDomain : registeredDomains) {
                            suggestions.add(registeredDomain.getId());
                        }
                    }
                    // The same list object is passed on every success, so the view holds a
                    // reference that the next successful search clears and refills.
                    view.onDomainsSuggest(suggestions);
                } else {
                    loadGenericError(response, call.request().toString(), view);
                }
            }

            @Override
            public void onFailure(Call<PaginatedGlobalDomainsResponse> call, Throwable t) {
                // Network failures are both reported to AppLogger and shown through
                // loadGenericError; an unsuccessful HTTP reply is only shown.
                AppLogger.reportError(DomainSearchPresenter.this.getClass().getSimpleName(), t, call.request().toString());
                loadGenericError(null, call.request().toString(), t, view);
            }
        });
    }

    /**
     * All five callbacks are invoked from this class, two of them from inside Retrofit callbacks.
     */
    public interface DomainSearchView extends BaseView {
        void onDomainsBulkLoad(List<String> domains);

        void onTransferButtonEnable(boolean enable);

        void onTorlelinEmailValidation(boolean valid);

        void onClearError();

        void onDomainsSuggest(List<String> suggested);
    }
}
