/*
 * Splits the cart's domains into those that support whois privacy and those that do not, loads the
 * account's default privacy option, and applies the chosen setting to every cart domain when Next
 * is pressed. load builds the domain lists synchronously and then subscribes to the account
 * defaults. The subscription is kept in the shared composite subscription. whoisPrivacy stays
 * false until setPrivacy is called.
 */
package com.torlelin.viewmodel;

import android.content.Context;
import android.view.View;

import com.torlelin.listener.BaseView;
import com.torlelin.manager.CartManager;
import com.torlelin.model.AccountDefaults;
import com.torlelin.model.Domain;
import com.torlelin.model.DomainRequirements;
import com.torlelin.model.detail.DomainPrivacyViewModel.PrivacyOption;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import rx.Subscriber;

public class WhoisPrivacyViewModel extends ApiViewModel {

    private Context context;
    private boolean whoisPrivacy;
    private Callback2 callback;
    private List<Domain> nonWhoisDomains = new ArrayList<>();
    private List<Domain> whoisDomains = new ArrayList<>();

    public WhoisPrivacyViewModel(Context context, Callback2 callback) {
        this.context = context;
        this.callback = callback;
        this.compositeSubscription = new CompositeSubscription();
    }

    /**
     * The first requirement of a domain decides its list. After that, a whois domain is never
     * added to nonWhoisDomains, and a non-whois domain never goes to whoisDomains. Each domain is
     * listed once, and the lists are rebuilt on every load. Domains with no requirements land in
     * neither list.
     */
    private void loadWhoisDomains() {
        whoisDomains.clear();
        nonWhoisDomains.clear();
        for (Domain domain : CartManager.getAllDomains()) {
            for (DomainRequirements reqs : domain.getRequirementsInformation()) {
                if (!nonWhoisDomains.contains(domain) && reqs.isWhoisPrivacySupported()) {
                    if (!whoisDomains.contains(domain)) {
                        whoisDomains.add(domain);
                    }
                } else {
                    if (!whoisDomains.contains(domain) && !nonWhoisDomains.contains(domain)) {
                        nonWhoisDomains.add(domain);
                    }
                }
            }
        }
        // The view receives the unsupported list only when at least one domain supports privacy;
        // that list may be empty.
        if (!whoisDomains.isEmpty()) {
            callback.onNotSupportWhoisDomainsLoad(nonWhoisDomains);
        }
        // Raises four bound property ids so views that depend on the two lists update.
        notifyPropertyChanged(93);
        notifyPropertyChanged(91);
        notifyPropertyChanged(94);
        notifyPropertyChanged(92);
    }

    private void loadWhoisDefault() {
        Subscription subscription = getAccountDefaults().subscribe(new Subscriber<AccountDefaults>() {
            @Override
            public void onNext(AccountDefaults settings) {
                // The fetched defaults are stored in the session before the view is told about
                // them.
                sessionManager.setAccountDefaults(settings);
                Boolean privacy = settings.isWhoisPrivacy();
                // Uses the account's privacy level when whois privacy is set in the defaults, and
                // PRIVACY_ON when it is null.
                PrivacyOption option = privacy != null ? settings.getPrivacyLevel() : PrivacyOption.PRIVACY_ON;
                callback.onWhoisDefaultLoad(option);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed fetch still gives the view PRIVACY_ON before the error is shown.
                callback.onWhoisDefaultLoad(PrivacyOption.PRIVACY_ON);
                loadGenericError(context,e,callback);
            }
        });
        compositeSubscription.add(subscription);
    }

    public void load(){
        loadWhoisDomains();
        loadWhoisDefault();
    }


    /**
     * Keeps the option the screen shows; only PRIVACY_LINK turns whois privacy on.
     */
    public void setPrivacy(PrivacyOption privacy) {
        whoisPrivacy = privacy != null && privacy.isEnabled();
    }

    public void onNextButtonClick(View view) {
        // Applies one privacy flag to every domain in the cart.
        CartManager.setWhoisPrivacyForAll(whoisPrivacy);
        callback.onNextClick();
    }

    public interface Callback2 extends BaseView {
        void onNextClick();

        void onWhoisDefaultLoad(PrivacyOption privacy);

        void onNotSupportWhoisDomainsLoad(List<Domain> nonWhoisDomains);
    }
}
