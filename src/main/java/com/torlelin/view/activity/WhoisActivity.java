/*
 * Lets the user choose a WHOIS privacy option before moving on to payment methods.
 * WhoisPrivacyViewModel loads the default option and the domains that do not support it, and hands
 * them to the bottom sheet's own DomainPrivacyViewModel. Tapping the sheet opens a privacy-level
 * screen; the current option goes out through DataHolder and the chosen one comes back through
 * onActivityResult, which applies it to both models. Checkout and transfer events on the EventBus
 * close the screen.
 */
package com.torlelin.view.activity;

import android.content.Intent;
import android.view.View;

import com.torlelin.R;
import com.torlelin.binding.CardActionsBinding;
import com.torlelin.manager.IntentFactory;
import com.torlelin.manager.database.DataHolder;
import com.torlelin.model.Domain;
import com.torlelin.model.Event;
import com.torlelin.viewmodel.WhoisPrivacyViewModel;
import com.torlelin.model.detail.DomainPrivacyViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WhoisActivity extends BaseIntersectableActivity implements WhoisPrivacyViewModel.Callback2 {

	CardActionsBinding binding;
	WhoisPrivacyViewModel viewModel;

	@Override
	protected int layoutToInflate() {
		return R.layout.activity_whois;
	}

	/**
	 * All three option handlers do the same thing: open the picker with the sheet's current
	 * option.
	 */
	private void onFirstPrivacyClick(View view) {
		startPrivacyLevelActivity(binding.bottomSheet.getViewModel());
	}

	private void onSecondPrivacyClick(View view) {
		startPrivacyLevelActivity(binding.bottomSheet.getViewModel());
	}

	private void onThirdPrivacyClick(View view) {
		startPrivacyLevelActivity(binding.bottomSheet.getViewModel());
	}

	/**
	 * Sets the option on both the sheet model and the screen model so the two stay in step.
	 */
	private void applyPrivacyLevel(DomainPrivacyViewModel.PrivacyOption privacyOption) {
		binding.bottomSheet.getViewModel().setPrivacy(privacyOption);
		viewModel.setPrivacy(privacyOption);
	}

	private void startPrivacyLevelActivity(DomainPrivacyViewModel model) {
		// The current privacy option is handed over under a key unique to this activity
		String id = String.valueOf(super.hashCode());

		// Parks the option in the shared DataHolder under the key; for example, a hash of 12345
		// gives the key "12345". Only the key travels in the intent.
		DataHolder.INSTANCE.put(id, model.getPrivacy());
		Intent intent = IntentFactory.intentForPrivacyLevel(this, id);
		// The same request code is matched in onActivityResult to pick up the answer.
		startActivityForResult(intent, 48042);
	}

	@Override
	protected void doOnCreated() {
		binding = (CardActionsBinding) getDataBinding();
		viewModel = new WhoisPrivacyViewModel(this, this);

		binding.setViewModel(viewModel);
		// The sheet's root takes clicks on any part of the sheet not covered by a child with its
		// own listener.
		binding.bottomSheet.getRoot().setOnClickListener(view -> onFirstPrivacyClick(view));
		binding.bottomSheet.secondPrivacyOption.setOnClickListener(view -> onSecondPrivacyClick(view));
		binding.bottomSheet.thirdPrivacyOption.setOnClickListener(view -> onThirdPrivacyClick(view));

		setupIntersectionViews(binding.coordinator, binding.toolbar.toolbar(),
				binding.footerLayout, binding.contentLayout);
		// Loading starts last, so the callbacks find the binding and listeners ready.
		viewModel.load();
	}


	@Override
	protected void initToolbar() {
		setSupportActionBar(binding.toolbar.toolbar());
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public void onGenericErrorRetryable(String message) {

	}

	@Override
	public void onNextClick() {
		startActivity(IntentFactory.intentForPaymentMethods(this));
	}

	@Override
	public void onGenericError(String message) {
		showErrorDialog(message);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled result is ignored and the sheet keeps its previous option.
		if (resultCode == RESULT_OK) {
			if (requestCode == 48042) {
				// The key is read back from the result's "class_caller_id" extra and used to load
				// the chosen option from DataHolder.
				String id = data.getStringExtra("class_caller_id");
				DomainPrivacyViewModel.PrivacyOption privacyOption = (DomainPrivacyViewModel.PrivacyOption) DataHolder.INSTANCE.load(id);

				// post queues the update on the view's message queue, so it runs after
				// onActivityResult returns.
				binding.bottomSheet.getRoot().post(() -> applyPrivacyLevel(privacyOption));
			}
		}
	}

	@Override
	public void onNotSupportWhoisDomainsLoad(List<Domain> domains) {
		binding.bottomSheet.getViewModel().setDomains(domains);
	}

	@Override
	public void onWhoisDefaultLoad(DomainPrivacyViewModel.PrivacyOption privacy) {
		// The sheet's model is first created here. The click handlers, applyPrivacyLevel and
		// onNotSupportWhoisDomainsLoad all read it through getViewModel.
		binding.bottomSheet.setViewModel(new DomainPrivacyViewModel(this, privacy, null));
		viewModel.setPrivacy(privacy);
		binding.bottomSheet.getRoot().setVisibility(View.VISIBLE);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		viewModel.unsubscribeAll();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe
	public void onEvent(Event event) {
		// Any of these three events ends this flow and closes the screen.
		if (Event.CHECKOUT_FINISHED == event.getType() ||
				Event.NEW_TRANSFER_CREATED_FINISHED == event.getType() ||
				Event.EMPTY_DOMAINS_REGISTRAR_TRANSFER == event.getType()) {
			finish();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Guards against registering twice, because onStart runs on every return to the
		// foreground.
		if (!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);
	}
}
