/*
 * Splits a JSON array of domain validation results, held as text, into valid and conflicting
 * domains and reports the outcome to a view. loadConflictingDomains shows the results whose status
 * is not "valid" and keeps them in conflictingDomains. removeDomain takes entries out of that
 * list, and once the list is empty it calls continueWithValidDomains. validateAndContinue and
 * continueWithValidDomains each parse the same text again, keep the "valid" results and pass them
 * to onContinue as serialized JSON. Parsing and filtering run on an io thread, and view callbacks
 * arrive on the main thread.
 */
package com.torlelin.presenter.market;

import android.content.Context;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.torlelin.listener.BaseView;
import com.torlelin.model.market.ValidateDomainsResponse;
import com.torlelin.viewmodel.ApiViewModel;

import java.lang.reflect.Type;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

public class DomainValidationPresenter extends ApiViewModel {

    public interface DomainValidationView extends BaseView {

        void onDomainsConflict(List<ValidateDomainsResponse.ValidateDomainResult> validationBundleList);

        void onContinue(String validDomains);

        void onDomainRemoved(View view);
    }

    private Context context;
    private DomainValidationView view;
    private String domainsText;
    private List<ValidateDomainsResponse.ValidateDomainResult> conflictingDomains;
    /**
     * Gson needs this captured generic type so that fromJson builds a List of ValidateDomainResult
     * objects rather than generic maps, which it would do with a raw List class because of type
     * erasure.
     */
    private Type listType = new TypeToken<List<ValidateDomainsResponse.ValidateDomainResult>>(){}.getType();

    public DomainValidationPresenter(Context context, String domainsText, DomainValidationView view) {
        this.context = context;
        this.domainsText = domainsText;
        this.view = view;
    }

    /**
     * Emits one item for each element of the parsed array, so the filter and sort steps that
     * follow work on single results.
     */
    private Observable<ValidateDomainsResponse.ValidateDomainResult> parseInvalidDomains(String response) {
        List<ValidateDomainsResponse.ValidateDomainResult> conflicts =
                (List<ValidateDomainsResponse.ValidateDomainResult>) gsonApi.fromJson(response, listType);
        return Observable.from(conflicts);
    }

    private String serializeDomains(List value) {
        return gsonApi.toJson(value);
    }

    /**
     * Gives the same per-result stream as the other two parse methods, here feeding the sorted
     * flow of validateAndContinue.
     */
    private Observable<ValidateDomainsResponse.ValidateDomainResult> parseSortedValidDomains(String domainsText) {
        List<ValidateDomainsResponse.ValidateDomainResult> domains = gsonApi.fromJson(domainsText, listType);
        return Observable.from(domains);
    }

    private Observable<ValidateDomainsResponse.ValidateDomainResult> parseValidDomains(String response) {
        List<ValidateDomainsResponse.ValidateDomainResult> domains =
                (List<ValidateDomainsResponse.ValidateDomainResult>) gsonApi.fromJson(response, listType);
        return Observable.from(domains);
    }

    /**
     * Appends the conflicting results still listed after the valid ones. conflictingDomains must
     * already hold the list set by loadConflictingDomains, because addAll needs a collection to
     * copy from.
     */
    private void addConflictingDomains(List list) {
        list.addAll(conflictingDomains);
    }

    private String serializeValidDomains(List list) {
        return gsonApi.toJson(list);
    }

    public void validateAndContinue() {
        // Only results whose status equals "valid", ignoring case, pass the filter, so "VALID"
        // passes and a null status does not. The list is sorted by display name and serialized as
        // one JSON array, and conflicting results are left out. If none are valid, onContinue
        // receives "[]".
        Observable.just(domainsText)
                .subscribeOn(Schedulers.io())
                .flatMap(domains -> parseSortedValidDomains(domains))
                .filter(validationResult -> "valid".equalsIgnoreCase(validationResult.getStatus()))
                .toSortedList((lhs, rhs) -> lhs.getDomainDisplay().compareTo(rhs.getDomainDisplay()))
                .map(validatedDomains -> serializeDomains(validatedDomains))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                loadGenericError(context, e, view);
            }

            @Override
            public void onNext(String validDomains) {
                view.onContinue(validDomains);
            }
        });
    }

    /**
     * Removes the first conflicting result whose domain matches the argument, ignoring case. A
     * name that matches nothing changes nothing. The View parameter is only handed back to say
     * which row went, while this.view is the listener.
     */
    public void removeDomain(String domain, View view) {
        for (ValidateDomainsResponse.ValidateDomainResult result : conflictingDomains) {
            //Identify the domain
            if (result.getDomain().equalsIgnoreCase(domain)) {
                // Removing inside the for-each loop works only because the break below ends the
                // loop at once. Iterating further after the change would throw
                // ConcurrentModificationException.
                conflictingDomains.remove(result);
                // Once the last conflict is gone, the flow continues with the valid domains alone,
                // because the list appended there is now empty.
                if (conflictingDomains.isEmpty()) {
                    continueWithValidDomains();
                } else {
                    //Notify the view that this domain was removed
                    this.view.onDomainRemoved(view);
                }

                break;
            }
        }
    }

    /**
     * Parse all valid domains and bind conflicting domains
     */
    public void continueWithValidDomains() {
        // Unlike validateAndContinue, the valid results keep their parsed order and are not
        // sorted. The remaining conflicts follow them in their sorted order. Example: valid b and
        // a with conflict c are serialized as [b, a, c].
        Observable.just(domainsText)
                .subscribeOn(Schedulers.io())
                .flatMap(domains -> parseValidDomains(domains))
                .filter(validationResult -> "valid".equalsIgnoreCase(validationResult.getStatus()))
                .toList()
                .doOnNext(list -> {
                    // doOnNext changes the collected list in place before map serializes it, so
                    // the conflicts are included in the JSON passed to onContinue.
                    addConflictingDomains(list);
                })
                .map(validatedDomains -> serializeValidDomains(validatedDomains))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                loadGenericError(context, e, view);
            }

            @Override
            public void onNext(String validDomains) {
                view.onContinue(validDomains);
            }
        });
    }

    /**
     * Load all conflicting domains to let user know the reason
     */
    public void loadConflictingDomains() {
        // Keeps every result whose status is anything other than "valid", null included.
        // String.compareTo sorts case-sensitively, so "Zeta.com" comes before "alpha.com" because
        // 'Z' is 90 and 'a' is 97.
        Observable.just(domainsText)
                .subscribeOn(Schedulers.io())
                .flatMap(domains -> parseInvalidDomains(domains))
                .filter(validationResult -> !"valid".equalsIgnoreCase(validationResult.getStatus()))
                .toSortedList((lhs, rhs) -> lhs.getDomainDisplay().compareTo(rhs.getDomainDisplay()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ValidateDomainsResponse.ValidateDomainResult>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(List<ValidateDomainsResponse.ValidateDomainResult> list) {
                        // Stored before the view is told, so removeDomain and
                        // continueWithValidDomains act on this same list object.
                        conflictingDomains = list;
                        view.onDomainsConflict(conflictingDomains);
                    }
                });
    }
}
