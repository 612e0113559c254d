/*
 * Fetches every email template with "email_template_get_all", merging the company list and then
 * the personal list into one stream. Only the three negotiation sections are kept. Each kept
 * template is marked checked when its name equals templateName, ignoring case, and is filed into
 * an EmailTemplate.Defaults by section. The view receives that Defaults object, not the list the
 * stream emits. Loading is shown before the call and cleared in onNext or onError.
 */
package com.torlelin.presenter.market;

import android.content.Context;

import com.torlelin.listener.BaseView;
import com.torlelin.viewmodel.ApiViewModel;
import com.torlelin.model.market.BaseDnsEndpointResponseObject;
import com.torlelin.model.market.DnsEndpointRequest;
import com.torlelin.model.market.EmailTemplate;
import com.torlelin.model.market.request.EmailTemplatesResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import rx.schedulers.Schedulers;

public class EmailTemplatesPresenter extends ApiViewModel {

	private Context context;

	private String templateName;

	private TemplatesView view;

	public EmailTemplatesPresenter(Context context, String templateName, TemplatesView view) {
		this.context = context;
		this.templateName = templateName;
		this.view = view;
		this.compositeSubscription = new CompositeSubscription();
	}

	private EmailTemplatesResponse parseTemplates(final BaseDnsEndpointResponseObject r) {
		return gsonApi.fromJson(r.getData(), EmailTemplatesResponse.class);
	}

	public void loadTemplates() {
		view.onLoading(true);

		String token = sessionManager.getUser().getToken();

		// A new Defaults is made on each call. doOnNext fills it before observeOn hands the list
		// to the main thread, so onNext sees it complete.
		final EmailTemplate.Defaults defaultTemplates = new EmailTemplate.Defaults();

		Subscription subscription = service.dnsEndpoint(token, "email_template_get_all", new DnsEndpointRequest(null, "email_template_get_all"))
				.subscribeOn(Schedulers.io())
				.map(this::parseTemplates)
				.flatMap(r -> {
					List<EmailTemplate> templateList = new ArrayList<>();
					// Company templates are added before personal ones, so within each section the
					// company entries are filed first.
					templateList.addAll(r.getCompany());
					templateList.addAll(r.getPersonal());
					return Observable.from(templateList);
				})
				.filter(r -> {
					String section = r.getSection();
					// Switching on a null section throws NullPointerException, which ends the
					// stream in onError.
					switch (section) {
						case "negotiation/cordiality":
						case "negotiation/user_custom":
						case "negotiation/general":
							return true;
						default:
							return false;
					}
				})
				.toList()
				.doOnNext(list -> {
					for (EmailTemplate t : list) {
						// The checked flag is set on every kept template, so a template checked
						// earlier is cleared unless it matches. Duplicate names can leave more
						// than one template checked.
						t.setChecked(templateName.equalsIgnoreCase(t.getName()));

						String section = t.getSection();
						switch (section) {
							case "negotiation/user_custom":
								// user custom
								defaultTemplates.addCustom(t);
								break;
							case "negotiation/general":
								defaultTemplates.addGeneral(t);
								// general
								break;
							case "negotiation/cordiality":
								defaultTemplates.addCordiality(t);
								// cordial
								break;
						}
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<List<EmailTemplate>>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						view.onLoading(false);
						loadGenericError(context, e, view);
					}

					@Override
					public void onNext(List<EmailTemplate> emailTemplates) {
						// The view gets defaultTemplates, which the doOnNext step filled from this
						// same list.
						view.onLoading(false);
						view.onTemplates(defaultTemplates);
					}
				});

		compositeSubscription.add(subscription);
	}

	public interface TemplatesView extends BaseView {
		void onLoading(boolean loading);

		void onTemplates(EmailTemplate.Defaults templates);
	}
}
