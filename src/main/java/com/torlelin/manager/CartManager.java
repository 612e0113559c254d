/*
 * Static cart operations over the default Realm plus read helpers that derive totals, currency and
 * requirement lists from the domain list that getDomains returns. clearCart is the widest path: it
 * captures the current ids, starts an asynchronous DomainStore clear, deletes requirement, pricing
 * and string rows, then announces the change on both EventBus and RxBus. The formatting helpers
 * expect prices in hundredths and count at most one selected pricing per domain. The current
 * payment is held in a static field that any caller can replace.
 */
package com.torlelin.manager;

import android.content.Context;
import android.text.TextUtils;

import com.torlelin.manager.database.DomainStore;
import com.torlelin.model.Domain;
import com.torlelin.model.DomainRequiredInformation;
import com.torlelin.model.DomainRequirements;
import com.torlelin.model.Event;
import com.torlelin.model.Payment;
import com.torlelin.model.Pricing;
import com.torlelin.model.RealmString;
import com.torlelin.model.RxBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import io.realm.Realm;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

import rx.schedulers.Schedulers;

/**
 * Static cart helpers. Every write method takes a Realm, calls resetRealmTransaction, makes its
 * changes, then calls commitTransaction() and close() on the same thread.
 */
public class CartManager {

	/**
	 * Held only in memory for the life of the process and shared by every caller of getPayment and
	 * setPayment, with no synchronization.
	 */
	private static Payment currentPayment;

	public static void clearCart() {
		// The ids are copied into new Domain objects before anything is deleted, so the events
		// below carry the ids that were in the cart.
		List<Domain> freshDomains = new ArrayList<>();
		List<Domain> allDomains = CartManager.getAllDomains();
		for (int i = 0; i < allDomains.size(); i++) {
			final String id = allDomains.get(i).getId();
			final Domain domain = new Domain(id);
			freshDomains.add(domain);
		}
		Realm realm = Realm.getDefaultInstance();
		try {
			// Returns at once; DomainStore.clearAll runs later on an io thread, so it may still be
			// running when the Realm deletes commit and the CART_ITEM_UPDATE events go out.
			reloadDomainData(TorlelinApplication.getContext());
			resetRealmTransaction(realm);

			// These deletes remove every row of each class, not only rows tied to the captured
			// domains.
			realm.delete(DomainRequirements.class);
			realm.delete(Pricing.class);
			realm.delete(RealmString.class);

			realm.commitTransaction();
			realm.close();
			// The same type CART_ITEM_UPDATE event goes to both EventBus and RxBus, so listeners on either bus
			// receive the id list.
			EventBus.getDefault().post(new Event(Event.CART_ITEM_UPDATE, freshDomains));
			RxBus.getDefault().send(new Event(Event.CART_ITEM_UPDATE, freshDomains));

		} catch (Exception e) {
			// Only cancels when the failure came before commitTransaction; the instance is closed
			// in either case before the error is reported.
			if (realm.isInTransaction()) realm.cancelTransaction();
			realm.close();
			AppLogger.reportError("CartManager", e, "");
		}
	}

	/**
	 * Event CART_TOTAL_PRICE_UPDATE is sent from the first callback. The second callback reports its error, so a failed
	 * clear sends nothing.
	 */
	private static void reloadDomainData(final Context context) {
		// The single emitted item is ignored; it only drives one pass of clearAll on the io thread
		// and one callback on the main thread.
		Observable
				.just("")
				.subscribeOn(Schedulers.io())
				.doOnNext(s -> DomainStore.clearAll(context))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(s -> {
							RxBus.getDefault().send(new Event(Event.CART_TOTAL_PRICE_UPDATE));
						},
						e -> {
							AppLogger.reportError("CartManager", new Exception(e), "");
						});
	}

	public static void clearPricing() {
		Realm realm = Realm.getDefaultInstance();
		resetRealmTransaction(realm);
		// Deletes every Pricing row; requirements and strings are left as they are.
		realm.delete(Pricing.class);
		realm.commitTransaction();
		realm.close();
	}

	public static void resetFormResponses() {
		Realm realm = Realm.getDefaultInstance();
		resetRealmTransaction(realm);
		// The results are live Realm objects read inside the open transaction, so each
		// setFormResponse is written by the commit below.
		for (Iterator iterator = realm.where(DomainRequirements.class).findAll().iterator(); iterator.hasNext(); ) {
			DomainRequirements result = (DomainRequirements) iterator.next();
			// Every requirement gets the same empty form response, whatever domain it belongs to.
			result.setFormResponse(CartManager.getEmptyValue());
		}
		realm.commitTransaction();
		realm.close();
	}

	public static void setWhoisPrivacyForAll(final boolean whoisPrivacy) {
		Realm realm = Realm.getDefaultInstance();
		resetRealmTransaction(realm);
		List<Domain> domains = CartManager.getDomainsSnapshot();
		for (Domain domain : domains) {
			List<DomainRequirements> requirementsForDomain = domain.getRequirementsInformation();
			for (DomainRequirements reqInfo : requirementsForDomain) {
				// Only requirements that report support are changed; the rest keep their current
				// privacy value.
				if (reqInfo.isWhoisPrivacySupported())
					reqInfo.setWhoisPrivacy(whoisPrivacy);
			}
		}
		realm.commitTransaction();
		realm.close();
	}

	/**
	 * Cancels any open transaction and begins a new one.
	 */
	private static void resetRealmTransaction(final Realm realm) {
		// Realm throws IllegalStateException from beginTransaction when a transaction is already
		// open, so a leftover one is cancelled first and its uncommitted changes are lost.
		if (realm.isInTransaction()) realm.cancelTransaction();
		realm.beginTransaction();
	}

	public static int getDomainCount() {
		return getDomains().size();
	}

	public static List<Domain> getDomains() {
		// An empty immutable list is passed in, so the result is whatever ViewUtils.prepareDomains
		// builds from it; getAllDomains and getDomainsSnapshot return the same.
		List<Domain> domains = Collections.emptyList();
		return ViewUtils.prepareDomains(domains);
	}

	public static String getCurrencyCode(final List<Domain> domains) {
		String code = "USD";
		// Only the first domain's first pricing is consulted: a display code of "EUR" returns
		// "EUR", while an empty list, null or empty pricings, or an empty display code all keep
		// "USD".
		if (!domains.isEmpty()) {
			if (domains.get(0).getPricings() != null && !domains.get(0).getPricings().isEmpty()) {
				final String displayCode = domains.get(0).getPricings().get(0).getDisplayCode();
				code = TextUtils.isEmpty(displayCode) ? code : displayCode;
			}
		}
		return code;
	}

	public static List<Domain> getAllDomains() {
		return getDomains();
	}

	public static List<Domain> getDomainsSnapshot() {
		return getDomains();
	}

	public static List<DomainRequiredInformation> getRequiredInformation() {
		List<DomainRequiredInformation> requiredInformation = new ArrayList<>();
		for (Domain domain : getAllDomains()) {
			List<DomainRequirements> requirementsForDomain = domain.getRequirementsInformation();

			for (DomainRequirements requirements : requirementsForDomain) {
				DomainRequiredInformation requiredInfo = new DomainRequiredInformation(requirements);
				requiredInformation.add(requiredInfo);
			}
		}
		// The TreeSet keeps one entry per requirement key, compared case-sensitively; TreeSet.add
		// does not replace, so the first requirement seen for a key wins.
		SortedSet<DomainRequiredInformation> uniqueRequirements = new TreeSet<>((a, b) ->
				a.getRequirements().getKey().compareTo(b.getRequirements().getKey()));
		for (DomainRequiredInformation requirement : requiredInformation) {
			uniqueRequirements.add(requirement);
		}
		requiredInformation.clear();
		requiredInformation.addAll(uniqueRequirements);
		// Each unique requirement collects the domains whose keys match its key ignoring case; the
		// contains check stops a domain from being added twice. For example, domain A with keys
		// ["contacts","idn"] and domain B with ["Contacts"] give a "contacts" entry listing A and
		// B and an "idn" entry listing only A.
		for (DomainRequiredInformation requirement : requiredInformation) {
			for (Domain domain : getAllDomains()) {
				for (String s : domain.getKeys()) {
					if (!requirement.getDomains().contains(domain) && requirement.getRequirements().getKey().equalsIgnoreCase(s)) {
						requirement.getDomains().add(domain);
					}
				}
			}
		}
		// The list leaves the TreeSet ordered by key; this comparator returns -1 only when its
		// first argument's key is exactly "contacts" and 0 otherwise, so the stable sort can only
		// move that entry earlier and keeps the others in key order.
		Collections.sort(requiredInformation, (o1, o2) -> o1.getRequirements().getKey().equals("contacts") ? -1 : 0);
		return requiredInformation;
	}

	public static double getNoPriceValue() {
		return -1d;
	}

	public static String getEmptyValue() {
		return "";
	}

	public static Payment getPayment() {
		return currentPayment;
	}

	public static void onEventIgnored(String type) {

	}

	public static void setPayment(Payment currentPayment) {
		CartManager.currentPayment = currentPayment;
	}

	public static void saveRequirements(List<DomainRequiredInformation> requiredInformation) {
		Realm realm = Realm.getDefaultInstance();
		resetRealmTransaction(realm);
		for (DomainRequiredInformation information : requiredInformation) {
			// copyToRealmOrUpdate inserts each requirement or overwrites the stored row with the
			// same primary key, so when two entries share a key the later one is what remains.
			realm.copyToRealmOrUpdate(information.getRequirements());
		}
		realm.commitTransaction();
		realm.close();
	}

	public static String getFormattedTotal(final List<Domain> allDomains) {
		String formattedTotal;
		double totalVal = 0d;
		// For each domain only the first selected pricing is added; the break skips any further
		// selected pricings of that domain.
		for (int i = 0; i < allDomains.size(); i++) {
			final Domain domain = allDomains.get(i);
			for (int j = 0; j < domain.getPricings().size(); j++) {
				Pricing pricing = domain.getPricings().get(j);
				if (!pricing.isSelected()) continue;
				totalVal += pricing.getDisplayPrice();
				break;
			}
		}
		// Amounts are in hundredths: display prices of 1299 and 500 sum to 1799 and format as
		// 17.99 in the first domain's currency, while a total of 0 returns an empty string rather
		// than a formatted zero.
		formattedTotal = totalVal == 0d ? "" : AppUtils.getCurrencyFormat(getCurrencyCode(allDomains)).format(totalVal / 100);
		return formattedTotal;
	}

	public static String getFormattedPrice(final List<Domain> allDomains) {
		String formattedTotal;
		double totalVal = 0d;
		for (int i = 0; i < allDomains.size(); i++) {
			final Domain domain = allDomains.get(i);
			for (int j = 0; j < domain.getPricings().size(); j++) {
				Pricing pricing = domain.getPricings().get(j);
				if (!pricing.isSelected()) continue;
				totalVal += pricing.getPrice();
				break;
			}
		}
		// Unlike getFormattedTotal this uses getPrice, always formats in US currency, and formats
		// a zero total instead of returning an empty string.
		formattedTotal = AppUtils.getUsCurrencyFormat().format(totalVal / 100);
		return formattedTotal;
	}

	public static boolean hasWhoisPrivacySupport() {
		boolean whoisPrivacySupported = false;
		List<Domain> allDomains = CartManager.getAllDomains();
		for (Domain anAllDomains : allDomains) {
			List<DomainRequirements> requirementsForDomain = anAllDomains.getRequirementsInformation();
			for (DomainRequirements reqInfo : requirementsForDomain) {
				boolean isSupported = reqInfo.isWhoisPrivacySupported();
				if (isSupported) {
					whoisPrivacySupported = true;
					// This break leaves only the inner loop; the outer loop keeps going but cannot
					// change a result that is already true.
					break;
				}
			}
		}
		return whoisPrivacySupported;
	}
}
