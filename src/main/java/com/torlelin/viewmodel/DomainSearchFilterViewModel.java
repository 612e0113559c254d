/*
 * Holds the domain search filter screen's state on top of the shared DomainFilterStore.
 * loadSettings copies the stored values into fields and pushes them to the view. Price range,
 * order, availability and premium are written to the store at once. The extension summary text is
 * kept locally and written only by saveFilter. hasChanges and hasOrderByChanged compare the fields
 * with the store, so loadSettings must run before either of them is called.
 */
package com.torlelin.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.torlelin.manager.DomainFilterStore;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.Extension;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class DomainSearchFilterViewModel extends ApiViewModel {

    private final DomainFilterStore manager;
    public Context context;
    private Callback callback;
    /**
     * Comma-joined extension descriptions waiting to be saved; it differs from the store until
     * saveFilter is called.
     */
    private String text;

    private int priceRange;
    private boolean available;
    private boolean premium;
    private int orderBy;

    public DomainSearchFilterViewModel(Callback callback, Context context) {
        this.callback = callback;
        this.manager = DomainFilterStore.getInstance();
        this.context = context;
    }

    /**
     * Example: descriptions "com" and "net" produce "com, net", which is shown and kept for
     * saveFilter.
     */
    private void updateSummary(List list) {
        text = TextUtils.join(", ", list);
        callback.onExtensionsChange(text);
    }

    public void setExtensions(ArrayList<Extension> mExtensions) {
        // The descriptions are collected on a new thread. The summary is delivered on the main
        // thread because it updates the view.
        Observable.from(mExtensions)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).map(Extension::getDescription)
                .toList().subscribe(list -> updateSummary(list));
    }

    public void setPriceRange(int mPriceRange) {
        manager.setResultLimit(mPriceRange);
    }

    public void setOrderBy(int orderBy) {
        manager.setSearchOrderBy(orderBy);
    }

    public void saveFilter() {
        manager.setSearchExtensions(text);
    }

    /**
     * Compares the pending text with the stored extensions. The other three values are checked
     * against the snapshot taken in loadSettings, because their setters write to the store
     * directly.
     */
    public boolean hasChanges() {
        return (
                !text.equals(manager.getSearchExtensions()) ||
                        priceRange != manager.getResultLimit() ||
                        available != manager.ensureAvailable() ||
                        premium != manager.isPremium()
        );
    }

    public boolean hasOrderByChanged() {
        return orderBy != manager.getSearchOrderBy();
    }

    public void loadSettings() {
        text = manager.getSearchExtensions();
        priceRange = manager.getResultLimit();
        available = manager.ensureAvailable();
        premium = manager.isPremium();
        orderBy = manager.getSearchOrderBy();
        callback.onOrderBy(manager.getSortLabel(context, orderBy));
        callback.onExtensionsChange(text);
        callback.onPriceRangeChange(priceRange);
        callback.onAvailableChange(available);
        callback.onPremiumChange(premium);
    }

    public void onApplyClick(View view) {
        callback.onApply();
    }

    public void onToggleAvailable(View view) {
        // Flips the stored value and calls the no-argument callback, so the view has to read the
        // new state itself.
        manager.setAvailable(!manager.ensureAvailable());
        callback.onAvailableChange();
    }

    public void setAvailable(boolean available) {
        manager.setAvailable(available);
        callback.onAvailableChange(available);
    }

    public void onShareClick(View view) {
        // Shares the pending summary text, which may not have been saved yet.
        view.getContext().startActivity(IntentFactory.intentForExtensions(view.getContext(), text));
    }

    public void onTogglePremium(View view) {
        manager.setPremium(!manager.isPremium());
        callback.onPremiumChange();
    }

    public void setPremium(boolean premium) {
        manager.setPremium(premium);
        callback.onPremiumChange(premium);
    }

    /**
     * Resets only the pending text and the view, and leaves the store untouched.
     */
    public void onClearClick(View view) {
        text = "";
        callback.onAvailableChange(false);
        callback.onPremiumChange(false);
        callback.onExtensionsChange("");
        callback.onReset();
    }

    public interface Callback {
        void onExtensionsChange(String text);

        void onAvailableChange();

        void onPremiumChange();

        void onOrderBy(String label);

        void onReset();

        void onApply();

        void onPriceRangeChange(int priceRange);

        void onAvailableChange(boolean available);

        void onPremiumChange(boolean premium);
    }
}
