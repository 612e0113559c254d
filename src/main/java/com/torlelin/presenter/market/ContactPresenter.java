/*
 * Holds one contact, parsed from JSON when the presenter is built, and uses it both to fill an
 * edit form and to save edits. populateForm builds the time-zone choices and picks the one to
 * preselect, then pushes the contact's email, name, phone and unsubscribe flag to the view.
 * saveContact sends an "inquiry_update" request and reads a Boolean from the response. Only when
 * that Boolean is true does it update the held contact and broadcast it on the bus. The save
 * subscription is added to compositeSubscription.
 */
package com.torlelin.presenter.market;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import com.google.gson.JsonObject;
import com.torlelin.manager.AppUtils;
import com.torlelin.viewmodel.ApiViewModel;
import com.torlelin.listener.BaseView;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.model.market.BaseDnsEndpointResponseObject;
import com.torlelin.model.market.ContactBundle;
import com.torlelin.model.market.DnsEndpointRequest;
import com.torlelin.model.market.inquiry.ReminderTimeZone;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import org.joda.time.DateTimeZone;

import rx.schedulers.Schedulers;

public class ContactPresenter extends ApiViewModel {

	private Context context;

	private ContactBundle contact;

	private ContactView view;

	public ContactPresenter(Context context, String contactJson, ContactView view) {
		this.context = context;
		this.contact = gsonApi.fromJson(contactJson, ContactBundle.class);
		this.view = view;
		this.compositeSubscription = new CompositeSubscription();
	}

	/**
	 * Turns the response's data element into a Boolean with gsonApi. It runs as saveContact's map
	 * step, so anything it throws reaches that subscriber's onError instead of onNext.
	 */
	private Boolean extractBoolean(final BaseDnsEndpointResponseObject r) {
		return gsonApi.fromJson(r.getData(), Boolean.class);
	}

	public void validateEmail(CharSequence s) {
		view.onValidEmail(Patterns.EMAIL_ADDRESS.matcher(s).matches());
	}

	public void populateForm() {
		List<ReminderTimeZone> timeZoneList = new ArrayList<>();
		String[] ids = TimeZone.getAvailableIDs();
		for (int i = 0; i < ids.length; i++) {
			String id = ids[i];
			// Keeps only ids that Joda also lists, so DateTimeZone.forTimeZone gets a zone it can
			// map; the label shown comes from AppUtils.formatTimeZone.
			if (DateTimeZone.getAvailableIDs().contains(ids[i])) {
				// id appears in both lists, use it
				timeZoneList.add(new ReminderTimeZone(AppUtils.formatTimeZone(TimeZone.getTimeZone(id)),
						DateTimeZone.forTimeZone(TimeZone.getTimeZone(id))));
			}
		}

		// toBlocking().single() makes the caller wait for the one sorted list even though the work
		// is subscribed on the io scheduler. distinct keeps only the first zone seen for each
		// label, in TimeZone.getAvailableIDs order.
		List<ReminderTimeZone> list = Observable.from(timeZoneList)
				.subscribeOn(Schedulers.io())
				.distinct(ReminderTimeZone::getLabel)
				.toSortedList((tz1, tz2) -> {
					// toHours truncates toward zero, so +5:30 (19,800,000 ms) sorts as 5, next to
					// the +5:00 zones, and -3:30 sorts as -3. getRawOffset leaves daylight saving
					// out.
					int offset1 = (int) TimeUnit.MILLISECONDS.toHours(tz1.getTimeZone().toTimeZone().getRawOffset());
					int offset2 = (int) TimeUnit.MILLISECONDS.toHours(tz2.getTimeZone().toTimeZone().getRawOffset());
					if (offset1 == offset2) {
						return tz1.getTimeZone().toTimeZone().getDisplayName().compareTo(tz2.getTimeZone().toTimeZone().getDisplayName());
					}
					// A lower whole-hour offset sorts first, so -5 comes before +1; zones with
					// equal hours are ordered by display name.
					return offset1 - offset2;
				})
				.toBlocking()
				.single();

		// preselect the contact's time zone, or the device's one when none is set; first entry if not found
		int index = 0;

		// With no saved zone, the device's default zone is matched by formatted label, ignoring
		// case, and the first matching entry wins.
		if (TextUtils.isEmpty(contact.getTimeZone())) {

			for (int i = 0; i < list.size(); i++) {

				String id = list.get(i).getTimeZone().getID();

				String currentTz = AppUtils.formatTimeZone(TimeZone.getDefault());
				String idTz = AppUtils.formatTimeZone(TimeZone.getTimeZone(id));

				if (idTz.equalsIgnoreCase(currentTz)) {
					index = i;
					break;
				}
			}
		}
		else {

			// A saved zone matches either by exact id, ignoring case, or by its formatted label;
			// the first hit wins.
			for (int i = 0; i < list.size(); i++) {

				String id = list.get(i).getTimeZone().getID();

				// The saved id may have been dropped by the distinct step, so its label also matches.
				if (contact.getTimeZone().equalsIgnoreCase(id)
						|| list.get(i).getLabel().equalsIgnoreCase(AppUtils.formatTimeZone(TimeZone.getTimeZone(contact.getTimeZone())))) {
					index = i;
					break;
				}
			}
		}

		view.onTimeZones(list, index);
		view.onEmail(contact.getEmail());
		view.onName(contact.getName());
		// saveContact stores an empty phone locally as "0", so a formatted "0" is shown as an
		// empty field here.
		String phone = AppUtils.formatPhoneNumber(context, contact.getPhone());
		if ("0".equalsIgnoreCase(phone)) {
			phone = "";
		}
		view.onPhone(phone);

		// The unsubscribe flag is pushed only when the contact has an email; with no email the
		// view never gets onUnsubscribed.
		if (!TextUtils.isEmpty(contact.getEmail())) {
			view.onUnsubscribed(contact.isUnsubscribedEmail());
		}
	}

	public void saveContact(String name,
							String email,
							String phone,
							String timeZone,
							final boolean subscribed,
							final boolean allowedToChange) {

		view.onLoading(true);

		final JsonObject root = new JsonObject();
		final JsonObject params = new JsonObject();

		params.addProperty("name", name);
		params.addProperty("email", email);
		params.addProperty("phone", phone);
		params.addProperty("client_tz", timeZone);
		// The value sent as "unsubscribed" is subscribed && allowedToChange, so subscribed=true
		// with allowedToChange=false sends false.
		params.addProperty("unsubscribed", subscribed && allowedToChange);

		// The server finds the record by the contact's ticket hash. The phone goes out exactly as
		// entered, while the local copy keeps only its digits.
		root.addProperty("ticket_hash", contact.getHash());
		root.add("update", params);

		String token = sessionManager.getUser().getToken();

		Subscription subscription = service.dnsEndpoint(token, "inquiry_update", new DnsEndpointRequest(root, "inquiry_update"))
				.subscribeOn(Schedulers.io())
				.map(this::extractBoolean)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<Boolean>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						// On failure the view gets onComplete(false) before the generic error
						// handling; the held contact stays unchanged.
						view.onLoading(false);
						view.onComplete(false);
						loadGenericError(context, e, view);
					}

					@Override
					public void onNext(Boolean success) {

						// The local contact changes only after the server reports success. The
						// phone is kept as digits only, so "(555) 123-4567" becomes "5551234567",
						// and an empty phone becomes "0". Event BUYER_EDIT_UPDATE then carries the updated
						// contact on the bus.
						if (success) {
							contact.setName(name);
							contact.setPhone(TextUtils.isEmpty(phone) ? "0" : phone.replaceAll("[^0-9]", ""));
							contact.setEmail(email);
							contact.setUnsubscribedEmail(subscribed && allowedToChange);
							contact.setTimeZone(timeZone);

							RxBus.getDefault().send(new Event(Event.BUYER_EDIT_UPDATE, contact));
						}
						view.onLoading(false);
						// onComplete gets the server's Boolean as is, so a false reply ends
						// loading without touching the contact or the bus.
						view.onComplete(success);
					}
				});

		compositeSubscription.add(subscription);
	}

	/**
	 * populateForm and saveContact call these methods on the view; the view is also passed as the
	 * BaseView to loadGenericError.
	 */
	public interface ContactView extends BaseView {
		void onValidEmail(boolean valid);

		void onEmail(String email);

		void onTimeZones(List<ReminderTimeZone> list, int defaultIndex);

		void onName(String name);

		void onPhone(String phone);

		void onUnsubscribed(boolean isUnsubscribed);

		void onLoading(boolean loading);

		void onComplete(boolean success);
	}

}
